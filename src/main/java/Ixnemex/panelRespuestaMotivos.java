/*
 * Fills the two panels it receives with the result of a motif search. paramPanel gets a header
 * (the search line, select and deselect buttons, and the hit count) above a 560 x 190 table.
 * panelBotones gets the export and protein-search buttons. Each motif array becomes a table row
 * ending in an unticked Boolean and is also passed to formulariosFrame.addMotivo. Buscar Proteinas
 * reads the Motivo column of ticked rows and runs a WorkFlowProteinas task, and a one-second Swing
 * timer closes the modal progress dialog when that task ends or is cancelled.
 */
package Ixnemex;

import Util.MyTableModel;
import Util.processGif;
import Util.util;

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

import task.WorkFlowProteinas;

/**
 * Respuesta de la busqueda de motivos: llena los dos paneles que recibe con la tabla de motivos y
 * sus botones. El elemento 0 de respuestas es la linea "found"; los demas, un String[] por motivo
 * (secuencia, sector, idprosite, familia, motivo).
 */
public class panelRespuestaMotivos extends javax.swing.JPanel implements ActionListener {

    private JButton seleccionarTodas = new JButton();

    private JButton desSeleccionarTodas = new JButton();

    private JButton generarArchivoTXT = new JButton();

    private JButton buscarProteinas = new JButton();

    private JLabel program = new JLabel();

    private JLabel numero_hits = new JLabel();

    private JTable tablaMotivos;
    //Vector para almacenar los datos
    private Vector rows = new Vector();
    /**
     * The model wraps the rows Vector itself, so setCheckeoTodas and clicks on the checkboxes
     * change rows in place, and the export writes the current ticks.
     */
    private MyTableModel miTablaModel;

    private formulariosFrame elFrame;

    private util utilidades = new util();

    private processGif mensajeProceso;

    private WorkFlowProteinas task;

    public static final int ONE_SECOND = 1000;

    private javax.swing.Timer timer;

    /**
     * The tick counter is never reset, so it keeps counting across later searches from the same
     * panel.
     */
    private int tiempoTrascurrido = 0;

    public panelRespuestaMotivos(Vector respuestas, JPanel paramPanel, String tipo, formulariosFrame elFrame, JPanel panelBotones) {

        this.elFrame = elFrame;

        JPanel encabezado = new JPanel();
        JPanel cuerpo = new JPanel();
        Color color_panel = new Color(204, 232, 255);

        paramPanel.removeAll();
        paramPanel.setBackground(color_panel);
        encabezado.setBackground(color_panel);

        inicializarBotones(seleccionarTodas, "Seleccionar Todos", "seleccionarTodas", Color.BLACK, 0, "SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
        inicializarBotones(desSeleccionarTodas, "Desmarcar Todas", "desSeleccionarTodas", Color.BLACK, 0, "DESMARCA TODAS LAS CASILLAS OBTENIDAS");
        // Only one of the two buttons is visible at a time, and the panel starts by offering
        // "select all".
        desSeleccionarTodas.setVisible(false);
        inicializarBotones(generarArchivoTXT, "Exportar respuesta", "generarArchivoTXT", Color.BLACK, 0, "Exporta los resultados a un archivo separado por tabulación ");
        inicializarBotones(buscarProteinas, "Buscar Proteinas", "buscarProteinas", Color.BLACK, 0, "BUSCAR LAS PROTEINAS RELACIONADAS CON LOS MOTIVOS SELECCIONADOS");

        program.setFont(new Font("Tahoma", Font.BOLD, 11));
        program.setForeground(new java.awt.Color(153, 153, 153));
        numero_hits.setFont(new Font("Tahoma", Font.BOLD, 11));
        numero_hits.setForeground(new java.awt.Color(91, 157, 239));

        // la linea "found" es el encabezado de la respuesta
        program.setText(String.valueOf(respuestas.get(0)).trim());
        // respuestas must hold at least the header line, or get(0) throws. For example, four
        // elements give "HALLADOS: 3 HITS".
        numero_hits.setText("HALLADOS: " + (respuestas.size() - 1) + " HITS");

        encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
        encabezado.add(program);
        encabezado.add(Box.createRigidArea(new Dimension(60, 10)));
        encabezado.add(seleccionarTodas);
        encabezado.add(desSeleccionarTodas);
        encabezado.add(Box.createRigidArea(new Dimension(60, 10)));
        encabezado.add(numero_hits);

        String[] heads = {"Secuencia", "Sector", "Id Prosite", "Familia", "Motivo", "Seleccionar"};
        for (int i = 1; i < respuestas.size(); i++) {
            // Every element after 0 must be a String[] with at least five entries; any extra
            // entries are ignored.
            String[] res = (String[]) respuestas.get(i);
            Vector rows1 = new Vector();
            for (int j = 0; j < 5; j++) {
                rows1.add(res[j]);
            }
            // A Boolean in the last column is what makes MyTableModel render that cell as a
            // checkbox and allow it to be edited.
            rows1.add(Boolean.FALSE);
            rows.add(rows1);
            // cada motivo queda pendiente para Guardar
            elFrame.addMotivo(res);
        }
        miTablaModel = new MyTableModel(heads, rows);
        tablaMotivos = new JTable(miTablaModel);

        // Because horizontal scrolling is disabled, the six columns are squeezed into the
        // 560-pixel width.
        JScrollPane verticalPane = new JScrollPane(tablaMotivos, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        cuerpo.setLayout(new BoxLayout(cuerpo, BoxLayout.Y_AXIS));
        cuerpo.add(verticalPane);
        // como en el panel de proteinas: la tabla mide 560 x 190
        cuerpo.setPreferredSize(new Dimension(560, 190));
        cuerpo.setMaximumSize(new Dimension(560, 190));

        cuerpo.setAlignmentX(LEFT_ALIGNMENT);
        encabezado.setAlignmentX(LEFT_ALIGNMENT);
        // The layout is reset after removeAll, so each new result replaces the previous one rather
        // than adding below it.
        paramPanel.setLayout(new BoxLayout(paramPanel, BoxLayout.Y_AXIS));
        paramPanel.add(encabezado);
        paramPanel.add(Box.createRigidArea(new Dimension(20, 10)));
        paramPanel.add(cuerpo);

        panelBotones.removeAll();
        panelBotones.setBackground(Color.WHITE);
        panelBotones.setBorder(BorderFactory.createEtchedBorder());
        panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.X_AXIS));
        panelBotones.add(Box.createRigidArea(new Dimension(40, 50)));
        panelBotones.add(generarArchivoTXT);
        panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
        panelBotones.add(buscarProteinas);
        paramPanel.updateUI();
        panelBotones.updateUI();
    }

    private void inicializarBotones(JButton boton, String etiqueta, String comando, Color colorFondo, int evento, String toolTip) {
        boton.setText(etiqueta);
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        boton.addActionListener(this);
        boton.setForeground(colorFondo);
        boton.setMnemonic(evento);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
    }

    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() == seleccionarTodas) {
            // Every row is ticked, and the buttons swap so the next press undoes it; ticking rows
            // one by one does not change which button is shown.
            miTablaModel.setCheckeoTodas(true);
            desSeleccionarTodas.setVisible(true);
            seleccionarTodas.setVisible(false);
        }

        if (evento.getSource() == desSeleccionarTodas) {
            miTablaModel.setCheckeoTodas(false);
            desSeleccionarTodas.setVisible(false);
            seleccionarTodas.setVisible(true);
        }

        if (evento.getSource() == generarArchivoTXT) {
            String nombrearchivo = JOptionPane.showInputDialog("Que nombre desea para el archivo de resguardo");
            if (nombrearchivo != null) {
                // A cancelled name dialog returns null and nothing is exported; otherwise the
                // shared rows are written together with their current ticks.
                utilidades.crearResguardo(rows, nombrearchivo + ".txt");
            }
        }

        if (evento.getSource() == buscarProteinas) {
            ejecutarConsulta();
        }
    }

    /**
     * Busca las proteinas de los motivos chequeados (columna Motivo), como TabBuscarProteinas.
     */
    public void ejecutarConsulta() {
        // Column 4 is Motivo, so the task receives the motif strings of the ticked rows, or an
        // empty Vector when none are ticked.
        Vector nMotivos = miTablaModel.getCualesChequeados(4);
        try {
            task = new WorkFlowProteinas(elFrame, nMotivos, "");
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
            task.go();
            timer.start();
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
            mensajeProceso.open();
        } catch (Exception ex) {
            // Any failure is only printed, and the progress dialog is not opened.
            ex.printStackTrace();
        }
    }

    /**
     * Runs once per second on the event thread, after mensajeProceso has been assigned. Each tick
     * prints and advances the counter, and on cancel or completion it closes the dialog, stops the
     * task, beeps and stops itself.
     */
    class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            System.out.println(" tiempo transcurrido " + tiempoTrascurrido);
            tiempoTrascurrido++;
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();
            }
        }
    }
}
