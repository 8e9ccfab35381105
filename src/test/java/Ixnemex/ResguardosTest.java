/*
 * Saves motif and protein results under a name and loads them back through the Resguardos dialog,
 * then compares the table before and after. filasDe turns a table into one string per row. cargar
 * drives the dialog: choose a type, search, require one saved entry with the given name, select it
 * and load. Each test starts from an emptied database, so the saved tables hold only what that
 * test writes.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/**
 * Guardar los resultados bajo un nombre y cargarlos de nuevo.
 */
public class ResguardosTest extends PruebaVentana {

    @Before
    public void abrir() throws Exception {
        limpiarBD();
    }

    /**
     * Joins every column but the last, which is the selection cell. Each value is trimmed and
     * followed by '|', so a six-column motif row becomes five values each ending in '|'.
     */
    private static List<String> filasDe(JTable t) {
        return enEventos(() -> {
            List<String> filas = new ArrayList<String>();
            for (int i = 0; i < t.getRowCount(); i++) {
                StringBuilder f = new StringBuilder();
                for (int j = 0; j < t.getColumnCount() - 1; j++) {
                    f.append(String.valueOf(t.getValueAt(i, j)).trim()).append('|');
                }
                filas.add(f.toString());
            }
            return filas;
        });
    }

    /**
     * The dialog must list exactly one entry, equal to nombre. This holds because each test saves
     * one name into an emptied database. The row is selected before Cargar, and the method returns
     * only once the dialog is gone.
     */
    private void cargar(String tipo, String nombre) {
        clic(frame.getContentPane(), "Resguardos");
        JDialog d = dialogo("Resguardos");
        enEventos(() -> {
            uno(d.getContentPane(), JComboBox.class).setSelectedItem(tipo);
            boton(d.getContentPane(), "Buscar").doClick();
            return null;
        });
        esperar("lista de resguardos", () -> todos(d.getContentPane(), JTable.class).size() == 1);
        enEventos(() -> {
            JTable t = uno(d.getContentPane(), JTable.class);
            assertEquals(1, t.getRowCount());
            assertEquals(nombre, t.getValueAt(0, 0));
            t.setRowSelectionInterval(0, 0);
            return null;
        });
        clic(d.getContentPane(), "Cargar");
        esperar("cierre de resguardos", () -> !d.isShowing());
    }

    @Test
    public void motivosGuardadosSeCarganComoEran() throws Exception {
        Container tab = pestana(frame, "MOTIVOS");
        enEventos(() -> {
            uno(tab, JTextArea.class).setText("MKTNGSARGDLV");
            return null;
        });
        clic(tab, "Enviar");
        esperarProceso();
        esperar("tabla de motivos", () -> todos(tab, JTable.class).size() == 1);
        List<String> antes = filasDe(tabla(tab, 6));

        clic(frame.getContentPane(), "Guardar");
        responder("Guardando", "escaneo uno", "OK");
        // Four rows are expected, one per motif hit of MKTNGSARGDLV.
        assertEquals(4, filas("select * from motivos_save where resguardo = 'escaneo uno'").size());

        // un nombre ya usado no guarda nada
        clic(frame.getContentPane(), "Guardar");
        // Saving again under the same name must leave the total at four, not eight.
        responder("Guardando", "escaneo uno", "OK");
        assertEquals(4, filas("select * from motivos_save").size());

        clic(frame.getContentPane(), "Nuevo");
        Container nuevo = pestana(frame, "MOTIVOS");
        // The new tab must hold no table before loading, so any table seen afterwards can only
        // come from the load.
        esperar("pestaña nueva", () -> todos(nuevo, JTable.class).isEmpty());
        cargar("MOTIVOS", "escaneo uno");
        Container cargada = pestana(frame, "MOTIVOS");
        esperar("tabla cargada", () -> todos(cargada, JTable.class).size() == 1);
        assertEquals(antes, filasDe(tabla(cargada, 6)));
    }

    @Test
    public void proteinasGuardadasSeCarganComoEran() throws Exception {
        Vector filas = new Vector();
        filas.add(new String[] {"P10001", "KIN1_HUMAN", "13-16", "NGSA"});
        filas.add(new String[] {"P10003", "ADH3_MOUSE", "26-29", "NGSA"});
        String[] heads = {"Proteina", "Sector", "Id Prosite", "Motivo Relación", "Seleccionar"};
        enEventos(() -> {
            // The panel is filled directly with two rows, so this test needs no scan.
            frame.reconstruirPanelSecuenciaProteinas(filas, heads);
            return null;
        });
        Container tab = pestana(frame, "PROTEINAS DADO MOTIVOS");
        List<String> antes = filasDe(tabla(tab, 5));
        clic(frame.getContentPane(), "Guardar");
        responder("Guardando", "proteinas uno", "OK");
        // The saved rows keep the four values of each panel row, ordered here by code.
        assertEquals("[P10001|KIN1_HUMAN|13-16|NGSA, P10003|ADH3_MOUSE|26-29|NGSA]",
                filas("select id_prosite, proteina, sector, motivo_rel from proteinas_save order by id_prosite").toString());

        clic(frame.getContentPane(), "Nuevo");
        cargar("PROTEINAS", "proteinas uno");
        Container cargada = pestana(frame, "PROTEINAS DADO MOTIVOS");
        esperar("tabla cargada", () -> todos(cargada, JTable.class).size() == 1);
        assertEquals(antes, filasDe(tabla(cargada, 5)));
    }

    @Test
    public void guardarSinDatosAvisa() {
        // The motif tab holds no results, so Guardar warns instead of asking for a name.
        pestana(frame, "MOTIVOS");
        clic(frame.getContentPane(), "Guardar");
        aceptar("No hay datos para guardar");
    }
}
