/*
 * Fetches the chains of a PDB entry into the motif tab, downloads the entry's file and hands it to
 * the 3D view. It also checks the fetch task on its own and the warning for an empty code. The
 * code is typed in lowercase, while the dialog title and the file name use it in uppercase.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Secuencias de una entrada del PDB y la vista 3D.
 */
public class SecuenciaPDBTest extends PruebaVentana {

    @Test
    public void traerSecuenciaListaCadenasYAbreLaVista3D() throws Exception {
        Path pdb = Paths.get("src/repositorio/1IXN.pdb");
        // Deleting the file first means the wait for its existence proves that this run downloaded
        // it.
        Files.deleteIfExists(pdb);
        Container tab = pestana(frame, "MOTIVOS");
        enEventos(() -> {
            campo(tab, "Ingresa el pdb_code").setText("1ixn");
            return null;
        });
        clic(tab, "Traer Secuencia del PDB");
        JDialog d = dialogo("Secuencias de la proteína 1IXN");
        JList lista = uno(d.getContentPane(), JList.class);
        // The dialog lists two sequences. Choosing index 1 puts the second one into the sequence
        // area.
        assertEquals(2, (int) enEventos(() -> lista.getModel().getSize()));
        enEventos(() -> {
            lista.setSelectedIndex(1);
            boton(d.getContentPane(), "Escoger secuencia").doClick();
            return null;
        });
        assertEquals("GSTKRLESAQW", enEventos(() -> uno(tab, JTextArea.class).getText().trim()));
        esperar("archivo PDB descargado", () -> Files.exists(pdb));
        esperar("boton 3D", () -> boton(frame.getContentPane(), "3D-Proteina").isShowing());
        // The downloaded file must contain HETATM records, not just arrive empty.
        assertTrue(new String(Files.readAllBytes(pdb)).contains("HETATM"));

        int desde = lineasLlamadas();
        clic(frame.getContentPane(), "3D-Proteina");
        esperar("pymol recibe el archivo", () -> {
            try {
                // The awaited line reports that the path handed to the 3D view exists.
                return llamadasDesde(desde).contains("  src/repositorio/1IXN.pdb: existe");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void tareaTerminaCuandoLlegaLaRespuesta() {
        TabBuscarMotivos tab = (TabBuscarMotivos) pestana(frame, "MOTIVOS");
        // The task is built directly. done() is false before go() and true once the dialog has
        // opened.
        task.WorkFlowTraerSecuenciaPDB tarea = new task.WorkFlowTraerSecuenciaPDB(tab, "2IXN", frame);
        assertFalse(tarea.done());
        tarea.go();
        JDialog d = dialogo("Secuencias de la proteína 2IXN");
        assertTrue(tarea.done());
        clic(d.getContentPane(), "Cancelar");
        // cerrado el dialogo, la tarea termina poniendo el boton 3D
        esperar("boton 3D", () -> todos(frame.getContentPane(), javax.swing.AbstractButton.class).stream()
                .anyMatch(b -> "3D-Proteina".equals(b.getText().trim())));
    }

    @Test
    public void codigoVacioPideCodigo() {
        Container tab = pestana(frame, "MOTIVOS");
        clic(tab, "Traer Secuencia del PDB");
        aceptar("Debe de ingresarse primero un pdbCode");
    }
}
