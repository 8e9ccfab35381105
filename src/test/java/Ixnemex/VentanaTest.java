/*
 * Checks the main window's fixed layout and its toolbar actions: four tabs in a set order, icons
 * on seven buttons, and two menus. It loads a text file into each of three tabs and clears it,
 * checks that Nuevo replaces a tab with a fresh one, and answers the Info, Ayuda and Salir
 * prompts.
 */
package Ixnemex;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * La ventana principal: pestañas, barra y menu; cargar un archivo de texto, Limpiar, Nuevo, Info,
 * Ayuda y Salir.
 */
public class VentanaTest extends PruebaVentana {

    @Test
    public void abreConCuatroPestanasBarraYMenu() {
        enEventos(() -> {
            JTabbedPane tabs = uno(frame.getContentPane(), JTabbedPane.class);
            assertEquals(4, tabs.getTabCount());
            assertEquals("MOTIVOS|PROTEINAS DADO MOTIVOS|INTERACCION PROTEINAS BD|DOCKING",
                    tabs.getTitleAt(0) + "|" + tabs.getTitleAt(1) + "|" + tabs.getTitleAt(2) + "|" + tabs.getTitleAt(3));
            for (String b : new String[] {"Nuevo", "Abrir .txt", "Resguardos", "Guardar", "Info", "Ayuda", "Salir"}) {
                // Each of the seven buttons, found by its text, must carry an icon.
                assertNotNull(boton(frame.getContentPane(), b).getIcon());
            }
            assertEquals("Archivo", frame.getJMenuBar().getMenu(0).getText());
            assertEquals("Ayuda", frame.getJMenuBar().getMenu(1).getText());
            return null;
        });
    }

    @Test
    public void abrirTxtYLimpiarEnCadaPestana() throws Exception {
        // One temporary file is reused for all three tabs.
        Path archivo = Files.createTempFile("codigos", ".txt");
        Files.write(archivo, "P10001\nP10003\n".getBytes());
        for (String titulo : new String[] {"MOTIVOS", "PROTEINAS DADO MOTIVOS", "INTERACCION PROTEINAS BD"}) {
            Container tab = pestana(frame, titulo);
            clic(frame.getContentPane(), "Abrir .txt");
            JDialog d = dialogo("Open");
            enEventos(() -> {
                JFileChooser fc = uno(d.getContentPane(), JFileChooser.class);
                fc.setSelectedFile(archivo.toFile());
                fc.approveSelection();
                return null;
            });
            // The expected text starts with a newline and drops the file's trailing one: the file
            // P10001\nP10003\n shows as \nP10001\nP10003.
            esperar("texto cargado en " + titulo, () -> uno(tab, JTextArea.class).getText().equals("\nP10001\nP10003"));
            clic(tab, "Limpiar");
            esperar("area limpia en " + titulo, () -> uno(tab, JTextArea.class).getText().isEmpty());
        }
    }

    @Test
    public void nuevoRehaceLaPestana() {
        Container tab = pestana(frame, "PROTEINAS DADO MOTIVOS");
        enEventos(() -> {
            uno(tab, JTextArea.class).setText("RGD");
            return null;
        });
        clic(frame.getContentPane(), "Nuevo");
        // This is an identity check: Nuevo must put a different container under the same title,
        // not just clear the old one.
        esperar("pestaña nueva", () -> pestana(frame, "PROTEINAS DADO MOTIVOS") != tab);
        assertEquals("", enEventos(() -> uno(pestana(frame, "PROTEINAS DADO MOTIVOS"), JTextArea.class).getText()));
        // The count stays at four, so the replacement does not add a tab.
        assertEquals(4, (int) enEventos(() -> uno(frame.getContentPane(), JTabbedPane.class).getTabCount()));
    }

    @Test
    public void infoAyudaYSalirContestan() {
        clic(frame.getContentPane(), "Info");
        aceptar("About PROYECTOTAX");
        clic(frame.getContentPane(), "Ayuda");
        aceptar("About Tutorial");
        clic(frame.getContentPane(), "Salir");
        // Answering No must keep the window showing.
        responder("Desea cerrar la aplicación", null, "No");
        assertTrue(enEventos(() -> frame.isShowing()));
    }
}
