/*
 * Builds the interaction-search result view. The constructor empties paramPanel and places itself
 * there with a hit count and a sortable table over the given rows. It then refills panelBotones
 * with an export button and, only when the last heading is "SELECCIONAR", a button that searches
 * interactions. That search takes column 0 of the ticked rows and runs a BuscarInterProteinaEnDB
 * task, while a one-second Swing timer watches for completion or cancellation from a modal
 * progress dialog.
 */
package Ixnemex;

import Util.MyTableModel;
import Util.processGif;
import Util.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import task.BuscarInterProteinaEnDB;

/**
 * Respuesta de la busqueda de interacciones: una tabla de filas (un Vector por fila, un valor por
 * cabecera) que se coloca dentro del panel que recibe. Si la ultima cabecera es SELECCIONAR se
 * puede buscar la interaccion de los codigos chequeados (columna 0).
 */
public class panelRespuestaInteraccionDB extends JPanel implements ActionListener {

    private JButton generarArchivoTXT = new JButton();
    private JButton buscarInteraccion = new JButton();
    private JLabel numero_hits = new JLabel();
    private JTable tablaInteracciones;
    /**
     * This is the same Vector the table model wraps, so ticks made in the table are visible here
     * and in the export.
     */
    private Vector rows;
    private boolean conSeleccion;
    private MyTableModel miTablaModel;
    private formulariosFrame elFrame;
    private util utilidades = new util();
    private processGif mensajeProceso;
    private BuscarInterProteinaEnDB task;
    public static final int ONE_SECOND = 1000;
    private javax.swing.Timer timer;

    public panelRespuestaInteraccionDB(Vector filas, String[] heads, JPanel paramPanel, formulariosFrame elFrame, JPanel panelBotones) {
        this.elFrame = elFrame;
        this.rows = filas;
        // heads must not be empty; the match is exact and case-sensitive.
        this.conSeleccion = heads[heads.length - 1].equals("SELECCIONAR");
        Color color_panel = new Color(204, 232, 255);
        setBackground(color_panel);
        setLayout(new BorderLayout());

        numero_hits.setFont(new Font("Tahoma", Font.BOLD, 11));
        numero_hits.setForeground(new java.awt.Color(91, 157, 239));
        // The count is fixed at construction.
        numero_hits.setText("HALLADOS: " + filas.size() + " HITS");
        add(numero_hits, BorderLayout.NORTH);

        miTablaModel = new MyTableModel(heads, filas);
        tablaInteracciones = new JTable(miTablaModel);
        // Sorting reorders only the view; getCualesChequeados walks the model rows, so sorting
        // does not change which codes are read.
        tablaInteracciones.setAutoCreateRowSorter(true);
        JScrollPane verticalPane = new JScrollPane(tablaInteracciones);
        verticalPane.setPreferredSize(new Dimension(560, 250));
        add(verticalPane, BorderLayout.CENTER);

        // paramPanel is cleared first so this panel replaces whatever result was shown before.
        paramPanel.removeAll();
        paramPanel.setLayout(new BorderLayout());
        paramPanel.add(this, BorderLayout.CENTER);
        paramPanel.updateUI();

        inicializarBotones(generarArchivoTXT, "Exportar respuesta", "Exporta los resultados a un archivo separado por tabulación ");
        inicializarBotones(buscarInteraccion, "Buscar Interacción", "Busca las interacciones de las proteinas seleccionadas en el BIOGRID local");
        panelBotones.removeAll();
        panelBotones.setBackground(new Color(193, 208, 230));
        panelBotones.setBorder(BorderFactory.createEtchedBorder());
        panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.X_AXIS));
        panelBotones.add(Box.createRigidArea(new Dimension(40, 50)));
        panelBotones.add(generarArchivoTXT);
        // Without a selection column there is nothing to tick, so the search button is left out.
        if (conSeleccion) {
            panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotones.add(buscarInteraccion);
        }
        panelBotones.updateUI();
    }

    private void inicializarBotones(JButton boton, String etiqueta, String toolTip) {
        boton.setText(etiqueta);
        boton.setFocusable(false);
        boton.addActionListener(this);
        boton.setForeground(Color.BLACK);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
    }

    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == generarArchivoTXT) {
            String nombrearchivo = JOptionPane.showInputDialog("Que nombre desea para el archivo de resguardo");
            // crearResguardo deja fuera el ultimo valor de cada fila, que solo es la casilla
            // cuando hay columna SELECCIONAR
            Vector exporte = rows;
            if (!conSeleccion) {
                exporte = new Vector();
                for (int i = 0; i < rows.size(); i++) {
                    // Each row is copied before padding so the Vectors shared with the table model
                    // are not modified; for example, [a, b, c] is exported as [a, b, c, ""].
                    Vector fila = new Vector((Vector) rows.get(i));
                    fila.add("");
                    exporte.add(fila);
                }
            }
            // A cancelled input dialog returns null and nothing is written; an empty name writes
            // ".txt".
            if (nombrearchivo != null) {
                utilidades.crearResguardo(exporte, nombrearchivo + ".txt");
            }
        }
        if (evento.getSource() == buscarInteraccion) {
            ejecutarConsulta();
        }
    }

    /**
     * Busca las interacciones de los codigos chequeados, con el timer y el dialogo de proceso.
     */
    public void ejecutarConsulta() {
        try {
            // Only ticked rows count; with none ticked the task receives an empty Vector.
            task = new BuscarInterProteinaEnDB(elFrame, miTablaModel.getCualesChequeados(0));
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
            task.go();
            // The timer must already be running before the modal dialog opens, because the timer
            // is what closes that dialog once the task ends or is cancelled.
            timer.start();
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
            mensajeProceso.open();
        } catch (Exception ex) {
            // Any failure is only printed; the user gets no message.
            ex.printStackTrace();
        }
    }

    /**
     * Swing timer ticks run on the event thread, so the first tick cannot run before
     * ejecutarConsulta has assigned mensajeProceso.
     */
    class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // The check runs once per second; on cancel or completion it closes the dialog, stops
            // the task, beeps and stops the timer so the check does not repeat.
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();
            }
        }
    }
}
