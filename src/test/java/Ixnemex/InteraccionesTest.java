/*
 * Drives the protein-interaction tab against three seeded BioGRID rows and checks each search
 * mode. Every test starts from abrir, which empties the database and inserts rows linking P10001
 * with P10002, P10006 with P10001, and P10003 with P10004. Each search goes through buscar, which
 * fills the code area, picks a radio button by its label and presses the search button. The column
 * count of the tab's JTable shows which view appeared: seven columns for interactions, two for
 * codes without interactions and five for stored proteins. Web searches are checked on the lines
 * llamadasDesde returns after a count taken by lineasLlamadas.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

import objetos_tablas.proteinas;

import org.junit.Before;
import org.junit.Test;

/**
 * Interacciones de proteinas en el BioGRID local y en la web.
 */
public class InteraccionesTest extends PruebaVentana {

    @Before
    public void abrir() throws Exception {
        // The database is emptied before the inserts, so the row counts asserted below see only
        // these three rows.
        limpiarBD();
        sql("insert into biogrid values ('P10001', 'P10002', 'KIN1', 'GLY2', 'Two-hybrid', 'Lopez C', 'fisica')",
            "insert into biogrid values ('P10006', 'P10001', 'SEC6', 'KIN1', 'Affinity Capture-MS', 'Torres L', 'fisica')",
            "insert into biogrid values ('P10003', 'P10004', 'ADH3', 'KIN4', 'Reconstituted Complex', 'Lopez C', 'fisica')");
    }

    /**
     * Returns the tab so callers can wait on it. A null radio leaves every button untouched, which
     * sinTipoDeBusquedaPideEscoger uses. Otherwise each radio is set to whether its text equals
     * the label, so the matching button is selected and the others are cleared.
     */
    private Container buscar(String codigos, String radio) {
        Container tab = pestana(frame, "INTERACCION PROTEINAS BD");
        enEventos(() -> {
            uno(tab, JTextArea.class).setText(codigos);
            if (radio != null) {
                for (JRadioButton r : todos(tab, JRadioButton.class)) {
                    r.setSelected(r.getText().equals(radio));
                }
            }
            return null;
        });
        clic(tab, "Realizar búsqueda");
        return tab;
    }

    @Test
    public void codigosConInteraccionDanLaTablaDeSiete() throws Exception {
        // The lowercase code still finds both rows where P10001 appears: as interactor A in the
        // first insert and as interactor B in the second, so two rows are expected.
        Container tab = buscar("p10001\n", "BioGrid local");
        esperarProceso();
        esperar("tabla de interacciones", () -> todos(tab, JTable.class).size() == 1);
        JTable t = tabla(tab, 7);
        assertEquals(2, t.getRowCount());
        assertEquals("INTERACTOR A", t.getColumnName(0));
        // Columns 0, 1 and 5 hold interactor A, interactor B and the sixth inserted value, so each
        // row is compared as A|B|sixth value.
        assertEquals("[P10001|P10002|Lopez C, P10006|P10001|Torres L]", enEventos(() -> List.of(
                t.getValueAt(0, 0) + "|" + t.getValueAt(0, 1) + "|" + t.getValueAt(0, 5),
                t.getValueAt(1, 0) + "|" + t.getValueAt(1, 1) + "|" + t.getValueAt(1, 5)).toString()));

        // el exporte lleva las siete columnas
        java.nio.file.Path archivo = java.nio.file.Paths.get("src/repositorio/prueba_interacciones.txt");
        java.nio.file.Files.deleteIfExists(archivo);
        clic(frame.getContentPane(), "Exportar respuesta");
        responder("Que nombre", "prueba_interacciones", "OK");
        // The exported line carries all seven inserted values of the first row, each followed by a
        // tab, including a trailing one.
        assertEquals("P10001\tP10002\tKIN1\tGLY2\tTwo-hybrid\tLopez C\tfisica\t", java.nio.file.Files.readAllLines(archivo).get(0));
    }

    @Test
    public void codigosSinInteraccionSeListanParaEscoger() throws Exception {
        // Neither code appears in the seeded rows, so the search reports none found and lists both
        // codes in a two-column table for choosing.
        Container tab = buscar("P10005\nQ99999", "BioGrid local");
        aceptar("No fueron halladas");
        esperar("lista de codigos", () -> todos(tab, JTable.class).size() == 1);
        JTable t = tabla(tab, 2);
        assertEquals("[P10005, Q99999]", enEventos(() -> List.of(t.getValueAt(0, 0), t.getValueAt(1, 0)).toString()));

        // se marca uno que si tiene interacciones y se busca de nuevo
        sql("insert into biogrid values ('Q99999', 'P10003', 'Q9', 'ADH3', 'Two-hybrid', 'Lopez C', 'fisica')");
        // A row linking Q99999 to P10003 was inserted just before. Ticking column 1 of the second
        // listed row, Q99999, then gives the repeated search something to return.
        enEventos(() -> {
            t.setValueAt(Boolean.TRUE, 1, 1);
            return null;
        });
        clic(frame.getContentPane(), "Buscar Interacción");
        esperarProceso();
        // The wait looks for any showing seven-column table because the earlier two-column table
        // may still be among the tab's tables.
        esperar("tabla de interacciones", () -> todos(tab, JTable.class).stream().anyMatch(x -> x.isShowing() && x.getColumnCount() == 7));
    }

    @Test
    public void ningunaProteinaMarcadaOfreceLasDeProteinasTmp() throws Exception {
        // Two proteins are stored through ingresarProteinasTmp while the panel shows only P10001.
        // The two-row result therefore shows the list comes from the stored rows and not from the
        // panel.
        for (String[] f : new String[][] {{"P10001", "KIN1_HUMAN"}, {"P10003", "ADH3_MOUSE"}}) {
            proteinas p = new proteinas();
            p.setIdprosite(f[0]);
            p.setProteina(f[1]);
            p.setSector("1-4");
            p.setMotivo_Rel("NGSA");
            p.ingresarProteinasTmp();
        }
        java.util.Vector filas = new java.util.Vector();
        filas.add(new String[] {"P10001", "KIN1_HUMAN", "1-4", "NGSA"});
        String[] heads = {"Proteina", "Sector", "Id Prosite", "Motivo Relación", "Seleccionar"};
        enEventos(() -> {
            // The panel is rebuilt with one row and nothing marked, which makes the interaction
            // search offer the stored proteins instead.
            frame.reconstruirPanelSecuenciaProteinas(filas, heads);
            return null;
        });
        clic(pestana(frame, "PROTEINAS DADO MOTIVOS"), "Buscar Interacción con otras proteinas");
        aceptar("No fueron halladas");
        Container tab = pestana(frame, "INTERACCION PROTEINAS BD");
        esperar("lista de proteinas_tmp", () -> todos(tab, JTable.class).size() == 1);
        JTable t = tabla(tab, 5);
        assertEquals(2, t.getRowCount());
    }

    @Test
    public void webAbreUnaPaginaPorCodigoHastaDiez() throws Exception {
        // The line count taken before the search marks where this test's calls begin, so earlier
        // calls are not counted.
        int antes = lineasLlamadas();
        buscar("P10001\nP10003", "MINT web");
        esperar("dos paginas de MINT", () -> {
            try {
                // An exception while reading the lines makes the condition false instead of
                // failing the test.
                return llamadasDesde(antes).stream().filter(l -> l.startsWith("firefox http://mint.bio.uniroma2.it/mint/search/search.do?ac=")).count() == 2;
            } catch (Exception e) {
                return false;
            }
        });

        int desde = lineasLlamadas();
        // Builds twelve codes, P20001 to P20012, joined by newlines. Any i below 10 gets an extra
        // zero, so i=3 gives P20003 and i=12 gives P20012.
        String doce = java.util.stream.IntStream.rangeClosed(1, 12).mapToObj(i -> "P200" + (i < 10 ? "0" : "") + i).collect(Collectors.joining("\n"));
        buscar(doce, "BioGrid Web");
        // More than ten codes brings a notice about the first ten.
        aceptar("primeras 10");
        int d = desde;
        esperar("diez paginas de BioGRID", () -> {
            try {
                return llamadasDesde(d).stream().filter(l -> l.startsWith("firefox http://thebiogrid.org/search.php?search=")).count() == 10;
            } catch (Exception e) {
                return false;
            }
        });
        // The pause lets any extra page show up before the exact count of ten is asserted.
        dormir(500);
        // los diez primeros codigos, cada uno una vez (los navegadores corren a la vez)
        List<String> abiertas = llamadasDesde(desde);
        // The calls are sorted because they can arrive in any order. After sorting, index 0 is
        // P20001 and index 9 is P20010, which shows that P20011 and P20012 were not opened.
        abiertas.sort(null);
        assertEquals(10, abiertas.size());
        assertEquals("firefox http://thebiogrid.org/search.php?search=P20001&organism=all", abiertas.get(0));
        assertEquals("firefox http://thebiogrid.org/search.php?search=P20010&organism=all", abiertas.get(9));
    }

    @Test
    public void sinTipoDeBusquedaPideEscoger() {
        // With no radio selected, the search asks the user to choose a search type.
        buscar("P10001", null);
        aceptar("DEBES DE SELECCIONAR");
    }
}
