package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Docking: traer el receptor y su ligando del PDB, las coordenadas y la corrida.
 */
public class DockingTest extends PruebaVentana {

    /**
     * Folder where the tab writes the fetched receptor and ligand and the docking files.
     */
    private static final Path CASA = Paths.get("/home/usuario");
    private Container tab;

    @Before
    public void abrir() throws Exception {
        // Removes leftovers from earlier runs so that the file-existence waits reflect only this
        // test.
        for (String f : new String[] {"1IXN.pdb", "1IXN.pdbqt", "BEN.sdf", "BEN.mol2", "BEN.pdbqt", "BEN_out.pdbqt", "parametros"}) {
            Files.deleteIfExists(CASA.resolve(f));
        }
        tab = pestana(frame, "DOCKING");
    }

    private List<JTextField> campos() {
        return todos(tab, JTextField.class);
    }

    private JRadioButton radio(int i) {
        return todos(tab, JRadioButton.class).get(i);
    }

    /**
     * Fetches 1IXN, expects exactly one ligand in the choice dialog, picks it and waits until both
     * files are written.
     */
    private void traerPDB() {
        enEventos(() -> {
            campos().get(0).setText("1IXN");
            return null;
        });
        clic(tab, "Traer PDB");
        JDialog d = dialogo("Ligandos de la proteina: 1IXN");
        enEventos(() -> {
            JComboBox c = uno(d.getContentPane(), JComboBox.class);
            assertEquals(1, c.getItemCount());
            c.setSelectedItem("http://www.pdb.org/pdb/files/ligand/BEN.sdf");
            boton(d.getContentPane(), "OK").doClick();
            return null;
        });
        esperar("receptor y ligando escritos", () -> Files.exists(CASA.resolve("BEN.sdf")) && Files.exists(CASA.resolve("1IXN.pdb")));
    }

    /**
     * Text fields 1 to 3 hold x, y and z, and field 0 holds the PDB code. Parsing throws on an
     * empty field, so callers wait for text first.
     */
    private double[] coordenadas() {
        return enEventos(() -> new double[] {Double.parseDouble(campos().get(1).getText()),
            Double.parseDouble(campos().get(2).getText()), Double.parseDouble(campos().get(3).getText())});
    }

    @Test
    public void traerPDBTodoYDockingTerminaEnPymol() throws Exception {
        traerPDB();
        assertTrue(new String(Files.readAllBytes(CASA.resolve("BEN.sdf"))).contains("V2000"));

        // Todo: el centro de los atomos del receptor
        clic(radio(1));
        esperar("centro", () -> !campos().get(1).getText().isEmpty());
        double[] centro = coordenadas();
        // Al Azar: un punto dentro de los limites de los atomos del receptor
        double[] min = {1e9, 1e9, 1e9}, max = {-1e9, -1e9, -1e9};
        // Reads x, y and z from the fixed PDB columns of each ATOM line (substring 30 to 38, then
        // steps of 8) and keeps the per-axis minimum and maximum.
        for (String l : Files.readAllLines(Paths.get("stubs/datos/1IXN.pdb"))) {
            for (int i = 0; l.startsWith("ATOM") && i < 3; i++) {
                double v = Double.parseDouble(l.substring(30 + 8 * i, 38 + 8 * i));
                min[i] = Math.min(min[i], v);
                max[i] = Math.max(max[i], v);
            }
        }
        for (int i = 0; i < 3; i++) {
            // The centre is the midpoint of the bounds: bounds -2 and 6 give -2 + 8 / 2 = 2.
            assertEquals(min[i] + (max[i] - min[i]) / 2, centro[i], 0.01);
        }
        clic(radio(2));
        // A change is detected on x or y only.
        esperar("punto al azar", () -> coordenadas()[0] != centro[0] || coordenadas()[1] != centro[1]);
        double[] azar = coordenadas();
        for (int i = 0; i < 3; i++) {
            assertTrue(azar[i] + " fuera de " + min[i] + ".." + max[i], azar[i] >= min[i] && azar[i] <= max[i]);
        }
        clic(radio(1));
        esperar("centro otra vez", () -> coordenadas()[0] == centro[0]);

        // Mark in the call log: only lines after it count as calls from this run.
        int desde = lineasLlamadas();
        clic(tab, "Realizar DOCKING");
        esperarProceso();
        String parametros = new String(Files.readAllBytes(CASA.resolve("parametros")));
        // The parameters file starts with the .pdbqt paths of receptor and ligand, then center_x
        // as Double.toString of the centre.
        assertTrue(parametros, parametros.startsWith("receptor = /home/usuario/1IXN.pdbqt\nligand = /home/usuario/BEN.pdbqt\ncenter_x = " + centro[0]));
        esperar("pymol recibe el resultado", () -> {
            try {
                // An error while reading the log counts as not yet, so polling continues.
                return llamadasDesde(desde).contains("  /home/usuario/BEN_out.pdbqt: existe");
            } catch (Exception e) {
                return false;
            }
        });
        // el centro del ligando acoplado es el centro pedido
        double suma = 0;
        int n = 0;
        // Averages x over the ATOM lines of the output: 9 atoms are expected, and their mean must
        // equal the requested centre within 0.01.
        for (String l : Files.readAllLines(CASA.resolve("BEN_out.pdbqt"))) {
            if (l.startsWith("ATOM")) {
                suma += Double.parseDouble(l.substring(30, 38));
                n++;
            }
        }
        assertEquals(9, n);
        assertEquals(centro[0], suma / n, 0.01);
    }

    /**
     * Clicks the load button, waits for the dialog titled Open, sets the file in its JFileChooser
     * and approves it.
     */
    private void cargarArchivo(String boton, Path archivo) {
        clic(tab, boton);
        JDialog d = dialogo("Open");
        enEventos(() -> {
            javax.swing.JFileChooser fc = uno(d.getContentPane(), javax.swing.JFileChooser.class);
            fc.setSelectedFile(archivo.toFile());
            fc.approveSelection();
            return null;
        });
        esperar("archivo cargado", () -> !d.isShowing());
    }

    @Test
    public void archivosPropiosYCoordenadasManuales() throws Exception {
        Path dir = Files.createTempDirectory("docking");
        Path receptor = dir.resolve("receptor.pdb");
        // lineas sin el relleno a 80 columnas: las TER entre cadenas quedan cortas
        List<String> lineas = Files.readAllLines(Paths.get("stubs/datos/2IXN.pdb"));
        // Strips trailing spaces so that short lines such as TER are read without padding.
        lineas.replaceAll(String::stripTrailing);
        Files.write(receptor, lineas);
        Path ligando = dir.resolve("etanol.sdf");
        // Downloads the ethanol ligand SDF directly, so this test needs network access.
        try (java.io.InputStream in = new java.net.URL("http://www.pdb.org/pdb/files/ligand/EOH.sdf").openStream()) {
            Files.copy(in, ligando);
        }
        cargarArchivo("Cargar Receptor", receptor);
        cargarArchivo("Cargar Ligando", ligando);
        // Todo: el centro de los atomos del receptor, x de -25.446 a 34.720
        clic(radio(1));
        esperar("centro", () -> !campos().get(1).getText().isEmpty());
        // Midpoint of x: (-25.446 + 34.720) / 2 = 9.274 / 2 = 4.637.
        assertEquals(4.637, coordenadas()[0], 0.01);
        clic(radio(0));
        enEventos(() -> {
            campos().get(1).setText("1.5");
            campos().get(2).setText("-2.25");
            campos().get(3).setText("7");
            return null;
        });
        int desde = lineasLlamadas();
        clic(tab, "Realizar DOCKING");
        esperarProceso();
        String parametros = new String(Files.readAllBytes(dir.resolve("parametros")));
        // The receptor path plus qt gives receptor.pdbqt next to the receptor. Typed values appear
        // as entered, with a space after 1.5, and 7 becomes 7.0.
        assertTrue(parametros, parametros.startsWith("receptor = " + receptor + "qt\nligand = " + dir.resolve("etanol.pdbqt")
                + "\ncenter_x = 1.5 \ncenter_y = -2.25\ncenter_z = 7.0\n"));
        esperar("pymol recibe el resultado", () -> {
            try {
                return llamadasDesde(desde).contains("  " + dir.resolve("etanol_out.pdbqt") + ": existe");
            } catch (Exception e) {
                return false;
            }
        });
        // The ethanol output holds 3 ATOM lines.
        assertEquals(3, Files.readAllLines(dir.resolve("etanol_out.pdbqt")).stream().filter(l -> l.startsWith("ATOM")).count());
    }

    @Test
    public void sinTipoDeCoordenadasAvisa() {
        // With no radio button chosen, the tab warns before looking at receptor or ligand.
        clic(tab, "Realizar DOCKING");
        aceptar("Debe escoger el tipo de coordenadas");
    }

    @Test
    public void sinReceptorNiLigandoNoHaceDocking() throws Exception {
        clic(radio(0));
        enEventos(() -> {
            campos().get(1).setText("1");
            campos().get(2).setText("2");
            campos().get(3).setText("3");
            return null;
        });
        clic(tab, "Realizar DOCKING");
        // Coordinates are set but nothing is loaded, so the run is refused.
        aceptar("EL receptor o el ligando esta vacio");

        // cancelar la eleccion del ligando no trae nada
        enEventos(() -> {
            campos().get(0).setText("1IXN");
            return null;
        });
        clic(tab, "Traer PDB");
        // Cancelling the ligand choice writes nothing: the text area stays empty and 1IXN.pdb is
        // not created.
        responder("Ligandos de la proteina: 1IXN", null, "Cancel");
        assertEquals("", enEventos(() -> todos(tab, javax.swing.JTextArea.class).get(0).getText()));
        assertTrue(!Files.exists(CASA.resolve("1IXN.pdb")));

        // una entrada que el PDB no tiene: se avisa y la interfaz sigue atendiendo
        enEventos(() -> {
            campos().get(0).setText("9ZZZ");
            return null;
        });
        clic(tab, "Traer PDB");
        // For an unknown code the failure message comes first; the ligand dialog still opens
        // afterwards and is cancelled.
        aceptar("Metodo Fallido");
        responder("Ligandos de la proteina: 9ZZZ", null, "Cancel");
    }
}
