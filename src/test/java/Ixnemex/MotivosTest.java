/*
 * Exercises the motif scan of a sequence, the search for proteins given motifs, and export. Each
 * test checks both the JTable shown and the rows written to motivos_tmp or proteinas_tmp. Every
 * test starts from an emptied database. escanear fills the sequence area and the minimum-hits
 * field, presses Enviar and returns the tab. Exported files are read from src/repositorio, and
 * calls to outside programs are checked on llamadasDesde from a count taken by lineasLlamadas
 * beforehand.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Busqueda de motivos, de proteinas dado motivos y el panel de proteinas.
 */
public class MotivosTest extends PruebaVentana {

    @Before
    public void abrir() throws Exception {
        limpiarBD();
    }

    /**
     * Both values are set in one enEventos block before Enviar is clicked, so the scan sees them
     * together. An empty minHits leaves the field blank.
     */
    private Container escanear(String secuencia, String minHits) {
        Container tab = pestana(frame, "MOTIVOS");
        enEventos(() -> {
            uno(tab, JTextArea.class).setText(secuencia);
            campo(tab, "Número minimo").setText(minHits);
            return null;
        });
        clic(tab, "Enviar");
        return tab;
    }

    @Test
    public void escaneoLlenaPanelYTablaTemporal() throws Exception {
        // The expected sectors 4-7 and 8-10 are the positions of NGSA and RGD counted in
        // MKTNGSARGDLV (N=4 … A=7, R=8 … D=10), so neither the space nor the newline in the input
        // is counted.
        Container tab = escanear("MKTNGSA RGDLV\n", "");
        esperarProceso();
        esperar("tabla de motivos", () -> todos(tab, JTable.class).size() == 1);
        // The motif table has six columns: column 1 holds the sector, column 2 the PROSITE id and
        // column 5 the selection cell.
        JTable t = tabla(tab, 6);
        assertEquals(4, t.getRowCount());
        assertEquals("PS00001", t.getValueAt(0, 2));
        assertEquals("4-7", t.getValueAt(0, 1));
        // The test waits on motivos_tmp rather than reading it at once, since its four rows may be
        // written after the table appears.
        esperar("filas en motivos_tmp", () -> {
            try {
                return filas("select id_prosite from motivos_tmp").size() == 4;
            } catch (Exception e) {
                return false;
            }
        });
        // The trim of e'\\n' strips newlines from both ends of the stored motif, so it compares as
        // plain RGD.
        assertEquals("[USERSEQ1|8-10|PS00016|RGD|RGD]", filas("select secuencia, sector, id_prosite, familia, trim(e'\\n' from motivo) from motivos_tmp where id_prosite = 'PS00016'").toString());
    }

    @Test
    public void menosHitsQueElMinimoAvisaSinMotivos() throws Exception {
        // A minimum of 5 is more than the hits this sequence gives, so nothing is shown and
        // motivos_tmp stays empty.
        escanear("MKTNGSARGDLV", "5");
        aceptar("No fueron hallados motivos");
        assertEquals(0, filas("select * from motivos_tmp").size());
    }

    @Test
    public void secuenciaVaciaPideSecuencia() {
        escanear("", "");
        aceptar("Debe de ingresarse primero una secuencia");
    }

    @Test
    public void proteinasDadoMotivoLlenaPanelYProteinasTmp() throws Exception {
        Container tab = pestana(frame, "PROTEINAS DADO MOTIVOS");
        enEventos(() -> {
            // Three motif forms are entered at once: a PROSITE id, a literal sequence and a
            // pattern. The text field is set to Human.
            uno(tab, JTextArea.class).setText("PS00016\nGGLCSA\nN-{P}-[ST]-{P}");
            uno(tab, JTextField.class).setText("Human");
            return null;
        });
        clic(tab, "Enviar");
        esperarProceso();
        esperar("tabla de proteinas", () -> todos(tab, JTable.class).size() == 1);
        // The protein table has five columns: name, sector, code, motif and a selection cell, so
        // column 0 holds the name and column 2 the code.
        JTable t = tabla(tab, 5);
        assertEquals(6, t.getRowCount());
        assertEquals("KIN1_HUMAN", t.getValueAt(0, 0));
        assertEquals("P10001", t.getValueAt(0, 2));
        esperar("filas en proteinas_tmp", () -> {
            try {
                return filas("select * from proteinas_tmp").size() == 6;
            } catch (Exception e) {
                return false;
            }
        });
        // NVSW matches the pattern N-{P}-[ST]-{P}: N, then V (not P), then S (in ST), then W (not
        // P). The sector 27-30 spans those four residues.
        assertEquals("[P10002|GLY2_HUMAN|27-30|NVSW]", filas("select id_prosite, proteina, sector, motivo_rel from proteinas_tmp where motivo_rel = 'NVSW'").toString());
        assertEquals("[P10001|KIN1_HUMAN|39-44|GGLCSA]", filas("select id_prosite, proteina, sector, motivo_rel from proteinas_tmp where motivo_rel = 'GGLCSA'").toString());

        // exportar y cancelar el nombre no escribe archivo
        Path sinNombre = Paths.get("src/repositorio/null.txt");
        // The file is removed first so that the later absence check shows that cancelling wrote
        // nothing.
        Files.deleteIfExists(sinNombre);
        clic(tab, "Exportar respuesta");
        responder("Que nombre", null, "Cancel");
        assertTrue(!Files.exists(sinNombre));

        // clic derecho sobre una proteina: su pagina de UniProt en el navegador
        int desde = lineasLlamadas();
        // A button-3 press with the popup-trigger flag is dispatched on the second row's first
        // cell, two pixels inside its corner, to open that row's menu.
        enEventos(() -> {
            java.awt.Rectangle celda = t.getCellRect(1, 0, true);
            t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0,
                    celda.x + 2, celda.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
            return null;
        });
        clic(itemDeMenu("Ver "));
        // The second row's code in column 2 is read so the expected UniProt address can be built
        // from it.
        String segunda = enEventos(() -> String.valueOf(t.getValueAt(1, 2)));
        esperar("el navegador recibe la pagina", () -> {
            try {
                return llamadasDesde(desde).contains("firefox http://www.uniprot.org/uniprot/" + segunda);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void tareaDeProteinasSeDetieneAntesDeEmpezar() {
        // Stopping a WorkFlowProteinas that was built with an empty Vector and never started must
        // not throw. Any escaped error fails the sinErrores check in the base class teardown.
        new task.WorkFlowProteinas(frame, new java.util.Vector(), "").stop();
    }

    @Test
    public void buscarProteinasDeLosMotivosMarcados() throws Exception {
        Container tab = escanear("MKTNGSARGDLV", "");
        esperarProceso();
        esperar("tabla de motivos", () -> todos(tab, JTable.class).size() == 1);
        JTable t = tabla(tab, 6);
        enEventos(() -> {
            // Column 5 is the selection cell. Row 0 is the NGSA hit, whose protein search yields
            // two proteins.
            t.setValueAt(Boolean.TRUE, 0, 5); // NGSA
            return null;
        });
        clic(tab, "Buscar Proteinas");
        esperarProceso();
        Container tabProteinas = pestana(frame, "PROTEINAS DADO MOTIVOS");
        esperar("tabla de proteinas", () -> todos(tabProteinas, JTable.class).size() == 1);
        assertEquals(2, tabla(tabProteinas, 5).getRowCount());
        esperar("proteinas_tmp", () -> {
            try {
                // The order by makes the comparison independent of insert order.
                return filas("select proteina from proteinas_tmp order by proteina").toString().equals("[ADH3_MOUSE, KIN1_HUMAN]");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void exportarEscribeUnaLineaPorMotivo() throws Exception {
        Path archivo = Paths.get("src/repositorio/prueba_exporte.txt");
        Files.deleteIfExists(archivo);
        int desde = lineasLlamadas();
        Container tab = escanear("MKTNGSARGDLV", "");
        esperarProceso();
        esperar("tabla de motivos", () -> todos(tab, JTable.class).size() == 1);
        clic(tab, "Seleccionar Todos");
        // Waiting on row 3, the last of the four, confirms that select-all has reached every row
        // before the export.
        esperar("todas marcadas", () -> Boolean.TRUE.equals(tabla(tab, 6).getValueAt(3, 5)));
        clic(tab, "Exportar respuesta");
        responder("Que nombre", "prueba_exporte", "OK");
        List<String> lineas = Files.readAllLines(archivo);
        assertEquals(4, lineas.size());
        // Each line is the row's five values, each followed by a tab.
        assertEquals("USERSEQ1\t4-7\tPS00001\tASN_GLYCOSYLATION\tNGSA\t", lineas.get(0));
        esperar("el editor recibe el archivo", () -> {
            try {
                // After the file is written, its path is passed to the editor command.
                return llamadasDesde(desde).contains("gedit src/repositorio/prueba_exporte.txt");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
