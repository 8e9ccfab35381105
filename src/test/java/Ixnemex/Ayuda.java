package Ixnemex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas: manejan la interfaz como un usuario (clics, dialogos) y leen la base.
 */
public class Ayuda {

    /** Excepciones que escaparon de algun hilo, el de eventos incluido. */
    public static final List<Throwable> errores = new ArrayList<Throwable>();

    static {
        // Installed once when the class loads and used by every thread without its own handler, so
        // exceptions on the event thread, which the test thread would not otherwise see, are kept
        // for sinErrores.
        Thread.setDefaultUncaughtExceptionHandler((hilo, e) -> {
            e.printStackTrace();
            // Synchronized because the handler can run on several threads while the test thread
            // reads the list.
            synchronized (errores) {
                errores.add(e);
            }
        });
    }

    public static void sinErrores() {
        synchronized (errores) {
            // Copies and clears before asserting, so one test's exceptions are reported once and
            // do not carry into the next test.
            List<Throwable> copia = new ArrayList<Throwable>(errores);
            errores.clear();
            assertTrue("excepciones sin atrapar: " + copia, copia.isEmpty());
        }
    }

    public static void esperar(String que, BooleanSupplier condicion) {
        // The deadline is 20000 ms from now; with 100 ms sleeps that gives roughly 200 checks. The
        // condition runs on the event thread, so it reads Swing state without racing with it.
        long fin = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fin) {
            if (enEventos(() -> condicion.getAsBoolean())) {
                return;
            }
            dormir(100);
        }
        fail("no paso a tiempo: " + que);
    }

    public static void dormir(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs c on the event dispatch thread and returns its result. Already on that thread it calls
     * c directly, because invokeAndWait throws an Error when called from the event thread. Checked
     * exceptions come back wrapped in RuntimeException.
     */
    public static <T> T enEventos(Callable<T> c) {
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final variables.
        final Object[] r = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    r[0] = c.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Unchecked cast: the type the caller expects decides T.
        return (T) r[0];
    }

    /** Clic sin esperar: el boton puede abrir un dialogo modal. */
    public static void clic(AbstractButton boton) {
        SwingUtilities.invokeLater(boton::doClick);
    }

    public static void clic(Container raiz, String texto) {
        clic(boton(raiz, texto));
    }

    /**
     * Returns the first button in depth-first order whose trimmed text equals texto exactly, and
     * fails with AssertionError if there is none.
     */
    public static AbstractButton boton(Container raiz, String texto) {
        List<AbstractButton> b = todos(raiz, AbstractButton.class);
        for (AbstractButton x : b) {
            if (texto.equals(x.getText().trim())) {
                return x;
            }
        }
        throw new AssertionError("no hay boton " + texto);
    }

    /**
     * Depth-first search: a matching container is added and then its children are searched too, so
     * nested matches are all returned, parents before children.
     */
    public static <T extends Component> List<T> todos(Container raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<T>();
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) {
                lista.add(tipo.cast(c));
            }
            if (c instanceof Container) {
                lista.addAll(todos((Container) c, tipo));
            }
        }
        return lista;
    }

    public static <T extends Component> T uno(Container raiz, Class<T> tipo) {
        List<T> lista = todos(raiz, tipo);
        assertTrue("no hay " + tipo.getSimpleName(), lista.size() > 0);
        return lista.get(0);
    }

    /** Un item de un menu emergente a la vista, en cualquier ventana. */
    public static javax.swing.JMenuItem itemDeMenu(String texto) {
        final javax.swing.JMenuItem[] hallado = new javax.swing.JMenuItem[1];
        esperar("item " + texto, () -> {
            // Searches every window, because a popup menu can sit in a window of its own. It
            // matches by text prefix and only among items currently showing.
            for (Window w : Window.getWindows()) {
                for (javax.swing.JMenuItem i : todos(w, javax.swing.JMenuItem.class)) {
                    if (i.isShowing() && i.getText().startsWith(texto)) {
                        hallado[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        return hallado[0];
    }

    /** El campo de texto cuyo tooltip empieza con el texto. */
    public static JTextField campo(Container raiz, String tooltip) {
        for (JTextField c : todos(raiz, JTextField.class)) {
            if (c.getToolTipText() != null && c.getToolTipText().startsWith(tooltip)) {
                return c;
            }
        }
        throw new AssertionError("no hay campo " + tooltip);
    }

    /** Un dialogo visible cuyo titulo o mensaje contiene el texto. */
    public static JDialog dialogo(String texto) {
        final JDialog[] hallado = new JDialog[1];
        esperar("dialogo " + texto, () -> {
            for (Window w : Window.getWindows()) {
                // Matches a substring of the title or of the message, and only among dialogs that
                // are showing.
                if (w instanceof JDialog && w.isShowing() && (((JDialog) w).getTitle().contains(texto) || mensaje((JDialog) w).contains(texto))) {
                    hallado[0] = (JDialog) w;
                    return true;
                }
            }
            return false;
        });
        return hallado[0];
    }

    /**
     * Returns the option pane's message, or, for a dialog without a JOptionPane, the text of every
     * label, each followed by a newline.
     */
    public static String mensaje(JDialog d) {
        List<JOptionPane> p = todos(d.getContentPane(), JOptionPane.class);
        if (p.isEmpty()) {
            StringBuilder s = new StringBuilder();
            for (JLabel l : todos(d.getContentPane(), JLabel.class)) {
                s.append(l.getText()).append('\n');
            }
            return s.toString();
        }
        return String.valueOf(p.get(0).getMessage());
    }

    /** Responde un dialogo: escribe el valor (si lo hay) y pulsa el boton. */
    public static void responder(String texto, String valor, String botonTexto) {
        // Waits for the dialog, then on the event thread types valor into its first text field if
        // valor is given, and clicks. doClick here runs synchronously, unlike clic.
        JDialog d = dialogo(texto);
        enEventos(() -> {
            if (valor != null) {
                uno(d.getContentPane(), JTextField.class).setText(valor);
            }
            boton(d.getContentPane(), botonTexto).doClick();
            return null;
        });
        // Waits for the dialog to close, so the next step sees the state after the answer.
        esperar("cierre de " + texto, () -> !d.isShowing());
    }

    public static void aceptar(String texto) {
        responder(texto, null, "OK");
    }

    /** Espera a que el dialogo de proceso se abra y se cierre. */
    public static void esperarProceso() {
        // The progress dialog has to appear before its closing is awaited; otherwise the wait for
        // !isShowing would pass at once.
        JDialog d = dialogo("Enviando formulario");
        esperar("fin del proceso", () -> !d.isShowing());
    }

    /**
     * Tables are told apart only by column count; the first match in tree order wins.
     */
    public static JTable tabla(Container raiz, int columnas) {
        for (JTable t : todos(raiz, JTable.class)) {
            if (t.getColumnCount() == columnas) {
                return t;
            }
        }
        throw new AssertionError("no hay tabla de " + columnas + " columnas");
    }

    public static void cerrarVentanas() {
        enEventos(() -> {
            // Disposes every window the JVM knows of, dialogs and popups included, so the next
            // test starts without leftovers.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /** La ventana principal, abierta como la abre su main. */
    public static formulariosFrame ventana() {
        return enEventos(() -> {
            formulariosFrame f = new formulariosFrame();
            f.setVisible(true);
            return f;
        });
    }

    /** Selecciona la pestaña y devuelve su panel. */
    public static Container pestana(formulariosFrame f, String titulo) {
        return enEventos(() -> {
            f.seleccionarTab(titulo);
            // The panel is read from the first JTabbedPane in the content pane after
            // seleccionarTab has picked the tab by title.
            javax.swing.JTabbedPane tabs = uno(f.getContentPane(), javax.swing.JTabbedPane.class);
            return (Container) tabs.getSelectedComponent();
        });
    }

    // ---------------------------------------------------------------- base de datos

    private static Connection conexion;

    public static Connection bd() throws Exception {
        // Opened on first use and reused for the whole run; there is no locking, so it is meant to
        // be called from the test thread.
        if (conexion == null) {
            conexion = DriverManager.getConnection("jdbc:postgresql://localhost:5432/ixnemex", "ixnemex", "ixnemex");
        }
        return conexion;
    }

    public static void sql(String... sentencias) throws Exception {
        // All statements share one Statement and run in the given order; the first failure stops
        // the rest, and try-with-resources closes the Statement.
        try (Statement st = bd().createStatement()) {
            for (String s : sentencias) {
                st.execute(s);
            }
        }
    }

    /**
     * Each row becomes its column values joined by '|', for example P10003|1IXN; a SQL NULL
     * becomes the text null.
     */
    public static List<String> filas(String consulta) throws Exception {
        List<String> filas = new ArrayList<String>();
        try (Statement st = bd().createStatement(); ResultSet rs = st.executeQuery(consulta)) {
            while (rs.next()) {
                StringBuilder f = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    f.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                filas.add(f.toString());
            }
        }
        return filas;
    }

    public static void limpiarBD() throws Exception {
        // Empties the seven tables the tests touch, the temporary, saved and lookup tables alike.
        sql("delete from motivos_save", "delete from proteinas_save", "delete from resguardos", "delete from motivos_tmp",
                "delete from proteinas_tmp", "delete from pdbtoswp", "delete from biogrid");
    }

    // ---------------------------------------------------------------- stand-ins

    public static final Path LLAMADAS = Paths.get("stubs/llamadas.log");

    public static List<String> llamadas() throws Exception {
        // Reads the whole call log; a missing file means no calls yet and gives an empty list.
        return Files.exists(LLAMADAS) ? Files.readAllLines(LLAMADAS) : new ArrayList<String>();
    }

    public static int lineasLlamadas() throws Exception {
        return llamadas().size();
    }

    /** Lineas del registro de los stand-ins escritas despues de la linea desde. */
    public static List<String> llamadasDesde(int desde) throws Exception {
        List<String> l = llamadas();
        // Math.min keeps subList valid when desde is past the end: desde 5 with 3 lines gives
        // subList(3, 3), which is empty.
        return l.subList(Math.min(desde, l.size()), l.size());
    }
}
