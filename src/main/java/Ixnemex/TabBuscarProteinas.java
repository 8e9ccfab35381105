/*
 * Swing tab where the user types or loads one motif per line and an optional lineage taxonomy
 * text, then sends them as a protein query. ejecutarConsulta splits the text area into a Vector of
 * lines, builds a WorkFlowProteinas with the parent frame and lineage, and starts it with go(). It
 * then starts a one-second Swing Timer and opens a modal processGif dialog. The TimerListener
 * polls on every tick until the dialog reports a cancel or the task reports done, then closes the
 * dialog and stops the task and the timer. mostrarResultadoProteinas empties both panels of the
 * tab and passes them to panelRespuestaProteinas to display results.
 */
package Ixnemex;

import Util.mensajes;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

import task.WorkFlowProteinas;

/**
 * The panel is its own listener, so the three buttons share one actionPerformed that tells them
 * apart by event source.
 */
public class TabBuscarProteinas extends JPanel implements ActionListener {

    private JButton botonCargarMotivos,botonEnviarMotivos, botonLimpiarMotivos;
    private JTextArea areaSecuenciaMotivo;
    private JScrollPane jScrollPaneMotivos;
    private JLabel labelSequenceMotivos;
    private JPanel panelBotonesMotivos;
    private JPanel panelSecuenciaMotivos;
    /**
     * Tick counter, incremented once per second by TimerListener and only printed; nothing resets
     * it, so it keeps counting across queries.
     */
    private int tiempoTrascurrido = 0;

    private JLabel[] hJLabelResponse;

    /**
     * One chooser instance is used both by the load button and by cargarInfoTextArea.
     */
    private JFileChooser fc = new JFileChooser(); //creo el fileChooser
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    /**
     * Parent frame, passed to the query task and to the result panel, and used to center the
     * progress dialog.
     */
    private formulariosFrame elFrame;

    /**
     * Assigned in ejecutarConsulta and read on every timer tick; ticks run on the event thread, so
     * none can run before the handler that starts the timer has assigned this field.
     */
    private processGif mensajeProceso;

    /**
     * Replaced with a new task each time a query is sent; TimerListener always polls the most
     * recent one.
     */
    private WorkFlowProteinas task ;

    /**
     * Timer delay in milliseconds, so the listener polls once per second.
     */
    public final static int ONE_SECOND = 1000;
    /**
     * A new timer is created for each query; the listener stops it when the work finishes or is
     * cancelled.
     */
    private javax.swing.Timer timer ;

    /**
     * Optional lineage filter; its text is sent unchanged with the motifs.
     */
    private JTextField linage;
    private JLabel labelLinage;

    //==================================metodo constructor=======================
    public TabBuscarProteinas(formulariosFrame elFrame) {

        this.elFrame = elFrame;
        panelSecuenciaMotivos = new JPanel();
        panelBotonesMotivos = new JPanel();
        labelSequenceMotivos = new JLabel();
        labelLinage = new JLabel("Linage Taxonomy:");
        linage = new JTextField(15);
        linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
        jScrollPaneMotivos = new JScrollPane();
        areaSecuenciaMotivo = new JTextArea();
        botonCargarMotivos = new JButton();
        botonLimpiarMotivos = new JButton();
        botonEnviarMotivos = new JButton();
        //color del formulario

        Color color_panel = new Color(193, 208, 230);
        // The same background color is applied to this tab and to both inner panels, so they blend
        // together.
        setBackground(color_panel);

        //primer panel
        panelSecuenciaMotivos.setBackground(color_panel);
        panelSecuenciaMotivos.setBorder(BorderFactory.createEtchedBorder());

        labelSequenceMotivos.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelSequenceMotivos.setForeground(new Color(148, 142, 129));
        labelSequenceMotivos.setText("Motivo:");

        areaSecuenciaMotivo.setColumns(20);
        areaSecuenciaMotivo.setRows(5);
        areaSecuenciaMotivo.setToolTipText("Aqui debe poner el motivo(1), para buscarle las proteinas relacionadas a el");
        areaSecuenciaMotivo.setWrapStyleWord(true);

        jScrollPaneMotivos.setViewportView(areaSecuenciaMotivo);

        // Mnemonic 0 is passed for every button, so none of them gets a keyboard shortcut.
        inicializarBotones(botonCargarMotivos, "Cargar lista Motivos", "botonCargar", Color.BLACK, 0, "Carga un archivo de texto dentro del text area");

        inicializarBotones(botonLimpiarMotivos, "Limpiar", "botonLimpiar", Color.BLACK, 0, "Limpia la informacion del formulario");
        inicializarBotones(botonEnviarMotivos, "Enviar", "botonEnviar", Color.BLACK, 0, "Envia el formulario ");

       
        // The icon must be on the classpath; getResource returns null when it is absent, and the
        // ImageIcon URL constructor then fails.
        botonCargarMotivos.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif")));


        GroupLayout panel_secuenciaLayout = new GroupLayout(panelSecuenciaMotivos);
        panelSecuenciaMotivos.setLayout(panel_secuenciaLayout);
        // The text area is fixed at 540 pixels wide, with Limpiar aligned left and Cargar aligned
        // right below it.
        panel_secuenciaLayout.setHorizontalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addComponent(labelSequenceMotivos).addContainerGap(535, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup().addContainerGap(30, Short.MAX_VALUE).addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 540, GroupLayout.PREFERRED_SIZE).addGroup(panel_secuenciaLayout.createSequentialGroup().addComponent(botonLimpiarMotivos).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(botonCargarMotivos))).addGap(52, 52, 52)));
        // Label, 188-pixel-high text area, then the two buttons on one baseline, top to bottom.
        panel_secuenciaLayout.setVerticalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addContainerGap().addComponent(labelSequenceMotivos).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(botonCargarMotivos).addComponent(botonLimpiarMotivos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));


        //segundo panel
        panelBotonesMotivos.setBackground(color_panel);
        panelBotonesMotivos.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout panel_botones1Layout = new GroupLayout(panelBotonesMotivos);
        panelBotonesMotivos.setLayout(panel_botones1Layout);

        // The lineage label sits at the left, and a second column holds the send button above the
        // lineage field.
        panel_botones1Layout.setHorizontalGroup(
            panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_botones1Layout.createSequentialGroup()
                    .addGap(83)
                    .addComponent(labelLinage, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)
                    .addGap(79)
                    .addGroup(panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(botonEnviarMotivos)
                        .addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(74, Short.MAX_VALUE))
        );
        panel_botones1Layout.setVerticalGroup(
            panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_botones1Layout.createSequentialGroup()
                    .addGap(18)
                    .addGroup(panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(labelLinage)
                        .addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18)
                    .addComponent(botonEnviarMotivos)
                    .addGap(31))
        );
        //Panel principal
        GroupLayout panel_form_b_proteinasLayout = new GroupLayout(this);
        // The two inner panels are stacked vertically and stretch to the width of the tab.
        this.setLayout(panel_form_b_proteinasLayout);
        panel_form_b_proteinasLayout.setHorizontalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_form_b_proteinasLayout.createSequentialGroup().addGap(64, 64, 64).addGroup(panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(panelSecuenciaMotivos, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(panelBotonesMotivos, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(119, 119, 119)));
        panel_form_b_proteinasLayout.setVerticalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_proteinasLayout.createSequentialGroup().addGap(24, 24, 24).addComponent(panelSecuenciaMotivos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(panelBotonesMotivos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(36, 36, 36)));

    }//------------------------------------------------------------------------------
    // aqui le doy las propiedades correspondientes a cada boton que se
    //encuentra en el formulario
    //-------------------------------------------------------------------------------

    private void inicializarBotones(JButton boton,
            String etiqueta,
            String comando,
            Color colorFondo,
            int evento,
            String toolTip) {

        boton.setText(etiqueta);
        // Non-focusable buttons leave keyboard focus in the text field or area after a click.
        boton.setFocusable(false);
        // The command string is set, but actionPerformed compares event sources and never reads
        // it.
        boton.setActionCommand(comando);
        boton.addActionListener(this);
        boton.setForeground(colorFondo);
        boton.setMnemonic(evento);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));


    }//-----------------------------------

    //=============método que invoca a los paneles de respuesta TAB segun lo desee
    //el usuario=================================
    public void mostrarResultadoProteinas(Vector resultado, String[] heads) {

        // An empty result only shows a notice and leaves the form as it is; a null Vector would
        // fail here.
        if (resultado.size() > 0) {
            System.out.println("Dentro de mostrarResultadoProteinas en TabBuscarProteinas");
            // Both panels are emptied and refreshed before the result panel is built, so the
            // form's widgets are gone from then on.
            panelSecuenciaMotivos.removeAll();
            panelSecuenciaMotivos.updateUI();
            this.panelBotonesMotivos.removeAll();
            this.panelBotonesMotivos.updateUI();
            // The new object is not stored; it only takes effect through the panels it is given.
            new panelRespuestaProteinas(resultado, this.panelSecuenciaMotivos, elFrame, panelBotonesMotivos, heads);
        } else {
            // A null parent centers the notice on the screen rather than on the frame.
            JOptionPane.showMessageDialog(null, "No fueron halladas protéinas, en la consulta");
        }

    }//========================================================================

    //==================cargo los contenido del archivo dentro del text area=========
    public void cargarInfoTextArea() {
        // Does the same as the load button, for callers outside this panel.
        utilidades.cargarArchivoEnTextArea(areaSecuenciaMotivo, fc);
    }
    //=======================metodo que escucha o espera por un evento=============================
    //donde el parametro evento es el objeto que detecta el evento
    //========================================================================== 

    public void actionPerformed(ActionEvent evento) {

        // The checks are independent ifs, but each source matches at most one button, so only one
        // branch runs per click.
        if (evento.getSource() == botonCargarMotivos) {
            utilidades.cargarArchivoEnTextArea(this.areaSecuenciaMotivo, fc);
        }
        if (evento.getSource() == this.botonLimpiarMotivos) {
            utilidades.limpiarTextArea(this.areaSecuenciaMotivo);
        }
        if (evento.getSource() == this.botonEnviarMotivos) {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();
        }

    }

    //=====================================================
    //método que ejecuta a la consulta
    //======================================================

    public void ejecutarConsulta() {

        String secuencia = this.areaSecuenciaMotivo.getText().toString();

        // At least two characters are required; empty text or a single character such as "A"
        // reaches the warning branch instead.
        if (secuencia.length() > 1) {

            try {


                // Each line becomes one motif; for example "M1\nM2\n" gives ["M1", "M2"] because
                // split drops trailing empty strings, while blank lines in the middle stay as
                // empty entries and Windows line ends leave a trailing "\r".
                String[] nSecuencias = secuencia.split("\n");
                
                Vector nSecu = new Vector();
                
                for (int i=0; i<nSecuencias.length; i++ ){
                nSecu.add(nSecuencias[i]);
                }

                System.out.println("tamaño de nSecuencias =" + nSecuencias.length);

                String oslinage = "";
                if (this.linage.getText().toString() != null) {
                    oslinage = this.linage.getText().toString();
                }
                //Creo el objeto que ejecuta las consultas
                task = new WorkFlowProteinas(this.elFrame, nSecu, oslinage);

                // The timer, task and dialog are all created before any tick can be handled,
                // because TimerListener reads all three.
                timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());

                // The task is started before the polling timer so that the first done() check
                // refers to work already under way.
                task.go();

                timer.start();

                //      panel mensaje de proceso
                mensajeProceso = new processGif();

                // Modal, so the rest of the application is blocked until the timer closes the
                // dialog or the user cancels.
                mensajeProceso.setModal(true);

                // Position is computed from the frame and dialog sizes so the dialog appears over
                // the frame.
                mensajeProceso.setLocation(utilidades.calculaPosicionCentral(this.elFrame, mensajeProceso));

                mensajeProceso.open();

            } catch (Exception ex) {

                // Failures are only printed; depending on where the exception occurs, the timer
                // may already be running while the dialog never opens.
                ex.printStackTrace();

            }
        } else {

            // Shown for input shorter than two characters, parented on the frame.
            JOptionPane.showMessageDialog(this.elFrame,
                    "Debe de ingresarse primero un codigo de proteina");

        }

    }

    /**
     * The inner class reads the outer panel's task, timer and dialog fields directly, so it always
     * acts on the current query.
     */
    class TimerListener implements ActionListener {

        //La clase TimerListener para manejar los eventos generados por el Timer
        public void actionPerformed(ActionEvent evt) {

            System.out.println(" tiempo transcurrido " + tiempoTrascurrido);

            // Counts ticks only; it does not end the process, which depends solely on the check
            // below.
            tiempoTrascurrido++;


            // Final del proceso o cancelado por el usuario
            if (mensajeProceso.esCancelado() || task.done()) {

              mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                // Stopping the timer last ends polling; without it, later ticks would call cerrar
                // and stop again.
                timer.stop();

            }
        }
    }
}//=================================================================================
