/*
 * Builds a Swing form where a user types, loads or fetches a sequence, optionally sets a minimum
 * hit count and a lineage filter, and submits it for a motif search. A button press reaches
 * actionPerformed, which for Enviar calls ejecutarConsulta. That method starts a WorkFlowMotivo
 * task, a one-second Swing Timer and a modal progress dialog. The inner TimerListener polls the
 * shared fields task, mensajeProceso and timer on each tick until the dialog reports cancellation
 * or the task reports done, then shuts all three down. traerSecuencia instead hands this panel to
 * a WorkFlowTraerSecuenciaPDB task, and mostrarResultadoMotivos swaps both sub-panels' contents
 * for a panelRespuestaMotivos when results are non-empty.
 */
package Ixnemex;

import Util.mensajes;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import task.WorkFlowMotivo;
import task.WorkFlowTraerSecuenciaPDB;

public class TabBuscarMotivos extends JPanel implements ActionListener 
{
    /**
     * Holds the minimum-hits row, the lineage row and the Enviar button; mostrarResultadoMotivos
     * empties it and passes it on to the result view.
     */
    private JPanel panelBotones;
    /**
     * Holds the sequence text area, the clear and load buttons and the PDB code row; like
     * panelBotones, it is emptied and reused when results are shown.
     */
    private JPanel panelSecuencia;
    /**
     * actionPerformed tells buttons apart by comparing the event source with these fields, because
     * inicializarBotones registers this panel as the listener of each one.
     */
    private JButton botonBuscarProteinas,botonCargar,botonEnviar,botonLimpiar,botonTraerSecuencia;
    private JTextArea areaSequencia;
    private JScrollPane jScrollPaneMotivos;
    private JLabel labelSequence,labelSequencePDB;
    /**
     * A single chooser is kept for the panel's lifetime and passed to the load helper, so every
     * load reuses the same instance.
     */
    private JFileChooser fc = new JFileChooser();
    private mensajes miMensaje=new mensajes();
    private util utilidades= new util();  
    private formulariosFrame elFrame;
    /**
     * Created anew for each query in ejecutarConsulta; TimerListener reads its cancel flag and
     * closes it.
     */
    private processGif mensajeProceso;
    /**
     * Replaced on each submit and polled by TimerListener, which must therefore see the instance
     * created by the latest ejecutarConsulta.
     */
    private WorkFlowMotivo task;
    /**
     * Started by traerSecuencia and not polled by the timer, so the fetch runs without the
     * progress dialog.
     */
    private WorkFlowTraerSecuenciaPDB task2;
    /**
     * Delay in milliseconds given to the Timer, so TimerListener fires about once per second.
     */
    public static final int ONE_SECOND = 1000;    // Arg. para hilo.    
    private Timer timer;
    /**
     * Incremented on every timer tick and only printed to standard output.
     */
    private int tiempoTrascurrido=0;
    /**
     * minHits and linage are read as raw text and passed unchanged to WorkFlowMotivo; pdbCode is
     * upper-cased and stripped of spaces and newlines in traerSecuencia.
     */
    private JTextField pdbCode,minHits,linage;
    private JLabel labelMinHits,labelLinage;
    

    /**
     * All components are created and styled before the GroupLayout groups are built, because the
     * groups take the component instances directly; the frame is kept for dialog placement and is
     * passed to both workflow tasks.
     */
    @SuppressWarnings("element-type-mismatch")
    public TabBuscarMotivos(formulariosFrame elFrame)
    {
       this.elFrame=elFrame;

       panelSecuencia = new javax.swing.JPanel();
       panelBotones = new javax.swing.JPanel();
       labelSequence = new javax.swing.JLabel("Secuencia:");
       labelSequencePDB = new javax.swing.JLabel("Cargar Secuencia usando codigo PDB ");       
       labelLinage= new javax.swing.JLabel("Linage Taxonomy:");
       labelMinHits = new javax.swing.JLabel("Secuencia con almenos estos hits:");       
       // These column counts set each field's preferred width in characters: 5 for hits, 15 for
       // lineage and 10 for the PDB code.
       minHits=new javax.swing.JTextField(5);
       linage= new javax.swing.JTextField(15);
       pdbCode=new javax.swing.JTextField(10);
       
       minHits.setToolTipText("Número minimo de match con el que se buscara resultados");
       linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
       pdbCode.setToolTipText("Ingresa el pdb_code de una proteína");

       jScrollPaneMotivos = new javax.swing.JScrollPane();
       areaSequencia = new javax.swing.JTextArea();
       botonCargar = new javax.swing.JButton();
       botonLimpiar= new javax.swing.JButton();
       botonEnviar= new javax.swing.JButton();
       botonTraerSecuencia=new javax.swing.JButton();


       // The panel and both sub-panels share this background so the etched borders are the only
       // visible separation.
       Color color_panel=new Color(236,239,248);
       setBackground(color_panel);
       
       panelSecuencia.setBackground(color_panel);
       panelSecuencia.setBorder(javax.swing.BorderFactory.createEtchedBorder());

       labelSequence.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
       labelSequence.setForeground(new java.awt.Color(148, 142, 129));
       
       labelSequencePDB.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
       labelSequencePDB.setForeground(new java.awt.Color(148, 142, 129));

       // 20 columns by 5 rows only sets a preferred size; the vertical layout below fixes the
       // scroll pane at 188 pixels high.
       areaSequencia.setColumns(20);
       areaSequencia.setRows(5);
       areaSequencia.setToolTipText("Aqui debe poner la secuencia, para buscarle los motivos");

       // The text area sits inside the scroll pane, so a long sequence scrolls instead of pushing
       // the layout larger.
       jScrollPaneMotivos.setViewportView(areaSequencia);

       // Each call passes 0 as the mnemonic, so none of the four buttons gets a keyboard shortcut.
       inicializarBotones(botonCargar, "Cargar Secuencia", "botonCargar", Color.BLACK, 0, "Carga un archivo de texto dentro del text area");
       inicializarBotones(botonLimpiar, "Limpiar", "botonLimpiar", Color.BLACK, 0, "Limpia la informacion del formulario");
       inicializarBotones(botonEnviar, "Enviar", "botonEnviar", Color.BLACK, 0, "Envia el formulario ");
       inicializarBotones(botonTraerSecuencia, "Traer Secuencia del PDB", "botonTraerSecuencia", Color.BLACK, 0, "Trae la(s) secuencia(s) de una proteína del pdb usando un pdb_code");
      
       javax.swing.GroupLayout panel_secuenciaLayout = new javax.swing.GroupLayout(panelSecuencia);
       // The icon is loaded from the classpath, so /imagenes/Open16.gif must be packaged with the
       // classes.
       botonCargar.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif")));
       panelSecuencia.setLayout(panel_secuenciaLayout);
       // Horizontally: the title label sits alone on its row; the PDB row indents the code field
       // 25 px and keeps a stretchable gap of preferred width 157 px before the fetch button; the
       // clear and load buttons are pushed to opposite ends above the 540-px scroll pane; 52 px is
       // left on the right.
       panel_secuenciaLayout.setHorizontalGroup(
            panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addComponent(labelSequence)
                .addContainerGap(535, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                .addGroup(panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                     .addComponent(labelSequencePDB, javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(javax.swing.GroupLayout.Alignment.LEADING,panel_secuenciaLayout.createSequentialGroup().addGap(25, 25, 25)
                     .addComponent(pdbCode, javax.swing.GroupLayout.PREFERRED_SIZE, 232, javax.swing.GroupLayout.PREFERRED_SIZE)                     
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 157, Short.MAX_VALUE)
                     .addComponent(botonTraerSecuencia))
                     .addGroup(panel_secuenciaLayout.createSequentialGroup().addContainerGap(30,Short.MAX_VALUE)                     
                         .addGroup(panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                             .addGroup(panel_secuenciaLayout.createSequentialGroup()
                                 .addComponent(botonLimpiar)
                                 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                              .addComponent(botonCargar))
                              .addComponent(jScrollPaneMotivos, javax.swing.GroupLayout.PREFERRED_SIZE, 540, javax.swing.GroupLayout.PREFERRED_SIZE))))
                  
                .addGap(52, 52, 52)));
        // Vertically the order is: title label, the 188-px scroll pane, a 10-px gap, the clear and
        // load buttons on one baseline, the PDB label, then the code field and fetch button on a
        // shared baseline.
        panel_secuenciaLayout.setVerticalGroup(
            panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelSequence)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)                
                .addComponent(jScrollPaneMotivos, javax.swing.GroupLayout.PREFERRED_SIZE, 188, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonLimpiar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonCargar))                
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelSequencePDB)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_secuenciaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pdbCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)                    
                    .addComponent(botonTraerSecuencia)) 
                .addContainerGap()));
       
        panelBotones.setBackground(color_panel);
        panelBotones.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout panel_botonesLayout = new javax.swing.GroupLayout(panelBotones);
        panelBotones.setLayout(panel_botonesLayout);
        // Labels form a first column indented 81 px; after a 36-px gap the Enviar button, hits
        // field and lineage field form a second column.
        panel_botonesLayout.setHorizontalGroup(
            panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_botonesLayout.createSequentialGroup()
                .addGap(81, 81, 81)
               .addGroup(panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(labelMinHits)
                            .addComponent(labelLinage))
                .addGap(36, 36, 36)
                 .addGroup(panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                           .addComponent(botonEnviar)
                           .addComponent(minHits, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(linage, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(59, 59, 59)));
        
        // The hits row and the lineage row are each aligned on their baselines, 6 px apart, with
        // Enviar below them and 16 px of bottom padding.
        panel_botonesLayout.setVerticalGroup(
            panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(minHits, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelMinHits))              
                .addGap(6, 6, 6)
                .addGroup(panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                	.addComponent(labelLinage)
                        .addComponent(linage, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))                
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonEnviar)
                .addGap(16, 16, 16)));

        
        // The outer layout stacks panelSecuencia above panelBotones with 64-px left and 119-px
        // right margins; both stretch horizontally, with vertical gaps of 24, 18 and 36 px.
        javax.swing.GroupLayout panel_form_b_proteinasLayout = new javax.swing.GroupLayout(this);
        setLayout(panel_form_b_proteinasLayout);
        panel_form_b_proteinasLayout.setHorizontalGroup(
            panel_form_b_proteinasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_form_b_proteinasLayout.createSequentialGroup()
                .addGap(64, 64, 64)
                .addGroup(panel_form_b_proteinasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(panelBotones, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelSecuencia, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(119, 119, 119)));
        panel_form_b_proteinasLayout.setVerticalGroup(
            panel_form_b_proteinasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_form_b_proteinasLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(panelSecuencia, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(panelBotones, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36))
        );
    }
    
    
    /**
     * setFocusable(false) keeps keyboard focus in the text fields when a button is clicked, and
     * setDefaultCapable(false) stops any of these buttons from becoming the root pane's default
     * button that Enter would press.
     */
    private void inicializarBotones(javax.swing.JButton boton, String etiqueta, String comando, Color colorFondo, int evento, String toolTip) 
    {    
            boton.setText(etiqueta);
            boton.setFocusable(false);
            boton.setActionCommand(comando);
            boton.addActionListener(this);
            boton.setForeground(colorFondo);
            boton.setMnemonic(evento);
            boton.setDefaultCapable(false);
            boton.setToolTipText(toolTip);
            boton.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.BOLD, 13));
    }
    
    
    /**
     * Non-empty results replace the form with the result view; an empty vector only shows a
     * message dialog with no parent, centered on screen; a null vector throws NullPointerException
     * at size().
     */
    public void mostrarResultadoMotivos(Vector resultado)
    {
        if(resultado.size()>0)
        {
            // Both panels are emptied before being handed to panelRespuestaMotivos, so the result
            // view does not land on top of the old form components.
            panelSecuencia.removeAll();    
            panelSecuencia.updateUI();
            
            panelBotones.removeAll();    
            panelBotones.updateUI();
            
            new panelRespuestaMotivos(resultado,panelSecuencia,"1",elFrame,panelBotones);
        }
        else
            JOptionPane.showMessageDialog(null,"No fueron hallados motivos, en la consulta");
    }
    
    
    /**
     * Does the same load as the botonCargar path, for callers outside this panel.
     */
    public void cargarInfoTextArea()
    {
        utilidades.cargarArchivoEnTextArea(areaSequencia, fc);
    }
    
    /**
     * The checks are separate ifs rather than else-ifs, but the sources are distinct buttons, so
     * each event runs at most one branch.
     */
    public void actionPerformed(ActionEvent evento) 
    {
        if (evento.getSource() == botonCargar)
            utilidades.cargarArchivoEnTextArea(areaSequencia, fc);
        
        if (evento.getSource() == botonLimpiar)
            utilidades.limpiarTextArea(areaSequencia);
        
        if (evento.getSource() == botonEnviar)
        {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();
        }
        
         if (evento.getSource() == botonTraerSecuencia)
        {
            System.out.println("boton traer");
            traerSecuencia();
        }
    }
    
    public void ejecutarConsulta()
    {
        String secuencia=areaSequencia.getText().toString();
        // The length is checked once spaces and newlines are removed. Only " " and "\n" are
        // stripped; tabs and "\r" are kept.
        secuencia=secuencia.replace(" ", "");
        secuencia=secuencia.replace("\n", "");
        // For example "A\n B" becomes "AB", length 2, and is submitted, while "A " becomes "A",
        // length 1, and is rejected.
        if(secuencia.length()>1) // con una secuencia de mas de una letra
        {
            try
            {
                // Empty fields are sent to the task as empty strings.
                String numeroHits="";
                String oslinage="";
                
                if(minHits.getText().toString()!=null)
                   numeroHits=minHits.getText().toString(); 
                
                if(linage.getText().toString()!=null)
                   oslinage=linage.getText().toString();
                
                // The task receives the cleaned sequence. It is started before the timer and
                // dialog, and TimerListener is the code that later closes the dialog once the task
                // ends or the user cancels.
                task = new WorkFlowMotivo(elFrame,secuencia,numeroHits,oslinage);
                timer=new Timer(ONE_SECOND, new TimerListener()); // Agrega el proceso de ejecución del hilo.
                task.go();
                timer.start();   
                mensajeProceso=new processGif();   
                mensajeProceso.setModal(true);
                // The dialog is centered on the frame by the shared utility before it is opened.
                mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame,mensajeProceso));
                mensajeProceso.open();   
            }catch(Exception ex){ ex.printStackTrace();}                    
        }
        else
            JOptionPane.showMessageDialog(elFrame,"Debe de ingresarse primero una secuencia");
    }
    
    
     /**
      * No timer or progress dialog is used here. For example " 1abc\n" becomes "1ABC", length 4,
      * and is fetched; this panel is passed to the task along with the frame.
      */
     public void traerSecuencia()
    {
        // The code is upper-cased, and spaces and newlines are stripped before the length check.
        String secuencia=pdbCode.getText().toString().toUpperCase();
        secuencia=secuencia.replace(" ", "");
        secuencia=secuencia.replace("\n", "");
        if(secuencia.length()>1) // con una secuencia de mas de una letra
        {            
                task2=new WorkFlowTraerSecuenciaPDB(this,secuencia,elFrame);
                task2.go(); 
        }
        else
            JOptionPane.showMessageDialog(elFrame,"Debe de ingresarse primero un pdbCode para traer la secuencia");
    }
    
    
    /**
     * Replaces the whole text of the area, so anything the user had typed is discarded.
     */
    public void setSecuencia(String valor)
    {        
         areaSequencia.setText(valor);
    }
    
    // Manejador de evento de tiempo para el Timer
    class TimerListener implements ActionListener
    {
        /**
         * Because the || short-circuits, task.done() is not checked once the dialog reports
         * cancellation. When either condition holds, the dialog is closed, the task stopped, a
         * beep sounds and the timer is stopped. Stopping the timer last ends the polling; without
         * it the shutdown steps would repeat every second.
         */
        public void actionPerformed(ActionEvent evt)
        {
            System.out.println(" tiempo transcurrido "+tiempoTrascurrido);
            tiempoTrascurrido++;            
            if (mensajeProceso.esCancelado() || task.done())
            {
                // al cancelar, la tarea deja de reintentar
                task.setEstadoDetenido(mensajeProceso.esCancelado());
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();    
            } 
        }
    }
}
