/*
 * Tests of the protein filter dialog, the protein report dialog and the resguardo name checks,
 * against a database refilled before each test. datos empties the tables, inserts six
 * proteinas_tmp rows through proteinas and links P10003 to 1IXN in pdbtoswp. Dialogs are shown
 * modal through invokeLater so the test thread keeps running, then driven with Ayuda's helpers.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import conexiondb.consultaBD;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import objetos_tablas.proteinas;

import org.junit.Before;
import org.junit.Test;

/**
 * Dialogos de filtro y de reporte de las proteinas halladas y los nombres de resguardo.
 */
public class FiltroProteinasTest extends PruebaVentana {

    @Before
    public void datos() throws Exception {
        limpiarBD();
        // Six rows: KIN1_HUMAN has NGSA twice at 13-16 plus RGD, ADH3_MOUSE has NGSA and RGD, and
        // SEC6_HUMAN has RGD once. The duplicate row feeds the count checks.
        String[][] filas = {
            {"P10001", "KIN1_HUMAN", "13-16", "NGSA"},
            {"P10001", "KIN1_HUMAN", "13-16", "NGSA"},
            {"P10001", "KIN1_HUMAN", "57-59", "RGD"},
            {"P10003", "ADH3_MOUSE", "26-29", "NGSA"},
            {"P10003", "ADH3_MOUSE", "11-13", "RGD"},
            {"P10006", "SEC6_HUMAN", "12-14", "RGD"},
        };
        for (String[] f : filas) {
            proteinas p = new proteinas();
            p.setIdprosite(f[0]);
            p.setProteina(f[1]);
            p.setSector(f[2]);
            p.setMotivo_Rel(f[3]);
            p.ingresarProteinasTmp();
        }
        // Only P10003, ADH3_MOUSE, has a PDB code, which decides the Relación PDB result.
        sql("insert into pdbtoswp (swp_code, pdb_code) values ('P10003', '1IXN')");
    }

    private static List<String> columna(JTable t, int col) {
        List<String> valores = new ArrayList<String>();
        for (int i = 0; i < t.getRowCount(); i++) {
            valores.add(String.valueOf(t.getValueAt(i, col)));
        }
        return valores;
    }

    private interfazFiltrarProteinas abrirFiltro() {
        interfazFiltrarProteinas d = enEventos(() -> new interfazFiltrarProteinas(frame));
        SwingUtilities_mostrar(d);
        return d;
    }

    /**
     * setVisible on a modal dialog blocks until it closes, so it runs later on the event thread
     * while the test thread waits until the dialog is showing.
     */
    private static void SwingUtilities_mostrar(javax.swing.JDialog d) {
        javax.swing.SwingUtilities.invokeLater(() -> {
            d.setModal(true);
            d.setSize(700, 500);
            d.setVisible(true);
        });
        esperar("dialogo a la vista", d::isShowing);
    }

    private static JTable tablaDe(javax.swing.JDialog d) {
        return enEventos(() -> todos(d.getContentPane(), JTable.class).get(0));
    }

    @Test
    public void filtroPorValoresMarcadosTodosCantidadYRelacionPDB() throws Exception {
        interfazFiltrarProteinas d = abrirFiltro();
        assertEquals(6, tablaDe(d).getRowCount());

        // proteinas KIN1_HUMAN o ADH3_MOUSE, y motivo RGD
        enEventos(() -> {
            for (JCheckBox c : todos(d.getContentPane(), JCheckBox.class)) {
                // Ticks only the boxes with these texts; KIN1_HUMAN or ADH3_MOUSE together with
                // RGD leaves the sectors 57-59 and 11-13.
                c.setSelected(List.of("KIN1_HUMAN", "ADH3_MOUSE", "RGD").contains(c.getText()));
            }
            return null;
        });
        clic(d.getContentPane(), "Buscar");
        esperar("filtrado", () -> tablaDe(d).getRowCount() == 2);
        List<String> sectores = columna(tablaDe(d), 2);
        sectores.sort(null);
        assertEquals("[11-13, 57-59]", sectores.toString());

        clic(d.getContentPane(), "Todos");
        esperar("todas las filas", () -> tablaDe(d).getRowCount() == 6);

        clic(d.getContentPane(), "Cantidad Motivos");
        // With 1 entered, only the group with count 2 remains: KIN1_HUMAN with NGSA, which appears
        // twice.
        responder("Filtrar con coincidencia", "1", "OK");
        esperar("grupos repetidos", () -> tablaDe(d).getRowCount() == 1);
        assertEquals("[KIN1_HUMAN|2|NGSA]", List.of(columna(tablaDe(d), 1).get(0) + "|" + columna(tablaDe(d), 2).get(0) + "|" + columna(tablaDe(d), 3).get(0)).toString());

        clic(d.getContentPane(), "Relación PDB");
        esperar("relacion pdb", () -> tablaDe(d).getRowCount() == 2);
        // Both ADH3_MOUSE rows remain, the protein tied to 1IXN.
        assertEquals("[ADH3_MOUSE, ADH3_MOUSE]", columna(tablaDe(d), 1).toString());

        // Cargar lleva al panel de proteinas las filas de la ultima consulta
        clic(d.getContentPane(), "Cargar");
        esperar("cierre del filtro", () -> !d.isShowing());
        Container tab = pestana(frame, "PROTEINAS DADO MOTIVOS");
        // The protein table of the tab has 5 columns: column 0 is the protein and column 2 the id.
        JTable t = tabla(tab, 5);
        assertEquals("[ADH3_MOUSE, ADH3_MOUSE]", columna(t, 0).toString());
        assertEquals("[P10003, P10003]", columna(t, 2).toString());
    }

    @Test
    public void todosLuegoCargarLlevaTodasLasFilas() throws Exception {
        interfazFiltrarProteinas d = abrirFiltro();
        clic(d.getContentPane(), "Relación PDB");
        esperar("relacion pdb", () -> tablaDe(d).getRowCount() == 2);
        clic(d.getContentPane(), "Todos");
        esperar("todas las filas", () -> tablaDe(d).getRowCount() == 6);
        clic(d.getContentPane(), "Cargar");
        esperar("cierre del filtro", () -> !d.isShowing());
        assertEquals(6, tabla(pestana(frame, "PROTEINAS DADO MOTIVOS"), 5).getRowCount());
    }

    @Test
    public void reporteCuentaRepetidasYListaLosMotivosDeLaPulsada() throws Exception {
        interfazFiltrarProteinasReport d = enEventos(() -> new interfazFiltrarProteinasReport(frame));
        SwingUtilities_mostrar(d);
        JTable t1 = tablaDe(d);
        // The report counts rows per protein: KIN1_HUMAN 3 and ADH3_MOUSE 2. SEC6_HUMAN, with a
        // single row, is absent.
        assertEquals("[KIN1_HUMAN, ADH3_MOUSE]", columna(t1, 0).toString());
        assertEquals("[3, 2]", columna(t1, 1).toString());
        enEventos(() -> {
            java.awt.Rectangle celda = t1.getCellRect(1, 0, true);
            // A press at row 1 (ADH3_MOUSE), column 0, 2 pixels inside the cell, dispatched
            // straight to the table as a MOUSE_PRESSED event.
            t1.dispatchEvent(new java.awt.event.MouseEvent(t1, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0,
                    celda.x + 2, celda.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            return null;
        });
        // The press adds a second table with that protein's motifs, NGSA and RGD.
        esperar("motivos de la proteina", () -> todos(d.getContentPane(), JTable.class).size() == 2);
        JTable t2 = enEventos(() -> todos(d.getContentPane(), JTable.class).get(1));
        List<String> motivos = columna(t2, 0);
        motivos.sort(null);
        assertEquals("[NGSA, RGD]", motivos.toString());
    }

    @Test
    public void nombreDeResguardoTomadoOCancelado() {
        consultaBD c = new consultaBD();
        // autenticaResguardo returns true for null, false for mio before ingresarIndexResguardo
        // registers it, and true afterwards.
        assertTrue(c.autenticaResguardo(null));
        assertFalse(c.autenticaResguardo("mio"));
        assertTrue(c.ingresarIndexResguardo("mio", "proteinas"));
        assertTrue(c.autenticaResguardo("mio"));
    }
}
