/*
 * Shows the hits of an earlier protein search as a checkable, sortable table and offers follow-up
 * actions on them. The constructor empties the two panels it is given, turns each String[] hit
 * into a table row, hands the same hit to the frame with addProteina, and lays out a header above
 * a fixed-size scrolling table. Every button routes through actionPerformed, which toggles all
 * check cells in the table model, opens modal filter or report dialogs, exports the row vector to
 * a text file, or starts an interaction search. That search runs a BuscarInterProteinaEnDB task
 * watched by a one-second Swing timer. Right-clicking a row opens a popup built from that row's
 * Prosite id column.
 */
package Ixnemex;

import Util.MyTableModel;
import Util.processGif;
import Util.util;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import task.BuscarInterProteinaEnDB;

/**
 * The panel is its own listener: inicializarBotones registers it on each button and the
 * constructor registers it on the table, so clicks arrive in actionPerformed and mousePressed.
 */
public class panelRespuestaProteinas extends javax.swing.JPanel implements ActionListener,MouseListener{

    /**
     * Only one of this button and desSeleccionarTodas is visible at a time; actionPerformed swaps
     * them after each press.
     */
    private JButton seleccionarTodas=new JButton();
    
    private JButton desSeleccionarTodas=new JButton();

    private JButton enviarMotivos =new JButton();
    private JButton enviarProteinas =new JButton();
    
    private JButton generarArchivoTXT =new JButton();

    /**
     * Database access used only by sepuedeMostrar to count report rows.
     */
    private consultaBD consulta =new consultaBD();

    private JButton reporteProteina=new JButton();

    private JButton filtrarProteinas=new JButton();

    private JLabel program=new JLabel();

    private JLabel numero_hits=new JLabel();

    //para los checks
    private JPanel panel_check=new JPanel();

   public JCheckBox[] check_respuesta ;

   private JCheckBox check_todas;

    private String[] lista_respuestas;

    private JComboBox      jComboBox1;

    private JLabel[] hlabel_response;

    private JPanel programPanel;

    private JPanel encabezado;

    private JPanel cuerpo;

    private JPanel panelBotones;
    
    private JScrollPane verticalPane;

    private JTable tablaProteinas;
    //Cabecera de la tabla JTable
    private String[] heads;
    //Vector para almacenar los datos
    private Vector rows=new Vector();
    /**
     * Built from heads and the rows vector, which the text export also writes out; its check
     * column is what select-all, deselect-all and ejecutarConsulta read and write.
     */
    private MyTableModel miTablaModel;

    private formulariosFrame elFrame;

    private JTextField linage;

    private JLabel labelLinage;

    private util utilidades=new util();

    private processGif mensajeProceso;

    private BuscarInterProteinaEnDB task ;

    /**
     * Milliseconds, used as the Swing timer delay so the running task is polled once a second.
     */
    public static final int ONE_SECOND = 1000;

    private javax.swing.Timer timer;

    /**
     * Counts timer ticks for the console trace; it is only incremented, so a second search
     * continues from the previous total.
     */
    private int tiempoTrascurrido=0;

    private PopMenuToUniprot miPop;

    private Vector vectorReporte=new Vector();
    
    private static final Dimension appWindowSize =new Dimension(500,500);

    /**
     * Preferred size shared by the two header labels, program and numero_hits.
     */
    private static final Dimension labelPreferSize =new Dimension(57,16);

    private static final Dimension comboPreferredSize =new Dimension(410,20);

    private static final Dimension cpPrefSize = new Dimension(480,480);

    
    /**
     * Takes over both containers passed in: paramPanel and panelBotones are emptied and refilled
     * by this constructor. Each element of respuestas must be a String[] with at least four
     * entries.
     */
    public panelRespuestaProteinas(Vector respuestas,JPanel paramPanel,formulariosFrame elFrame,JPanel panelBotones,String[] head) {

        // The frame is kept because each hit is registered with it and the dialogs and the search
        // task are attached to it.
        this.elFrame=elFrame;

        // Clearing first drops the buttons of whatever view used this panel before; the new
        // buttons are added at the end of the try block.
        panelBotones.removeAll();

        this.panelBotones=panelBotones;

        programPanel=new JPanel();

        encabezado =new JPanel();

        cuerpo=new JPanel();

        verticalPane=new JScrollPane();

        program=new JLabel();

        Color color_panel=new Color(204, 232, 255);

        programPanel.setBackground(new java.awt.Color(255, 255, 255));

        encabezado.setBackground(color_panel);

        // The caller's panel is emptied so its previous content is replaced; it receives a new
        // GroupLayout further down.
        paramPanel.removeAll();

        paramPanel.setBackground(color_panel);

		programPanel.setBorder(null);

       encabezado.setBorder(null);

        paramPanel.setSize(400, 400);

        program.setPreferredSize(labelPreferSize);
        numero_hits.setPreferredSize(labelPreferSize);

		check_todas=new JCheckBox("Todos");
        
        desSeleccionarTodas=new JButton("Desmarcar Todas");
        
      
        inicializarBotones(seleccionarTodas, "Seleccionar Todos", "seleccionarTodas", Color.BLACK,0,"SELECCIONA TODAS LAS CASILLAS OBTENIDAS");

        inicializarBotones(desSeleccionarTodas, "Desmarcar Todas", "desSeleccionarTodas", Color.BLACK,0,"DESMARCA TODAS LAS CASILLAS OBTENIDAS");
        desSeleccionarTodas.setVisible(false);

        inicializarBotones(generarArchivoTXT, "Exportar respuesta", "generarArchivoTXT", Color.BLACK,0,"Exporta los resultados a un archivo separado por tabulación ");
        
        inicializarBotones(enviarProteinas, "Buscar Interacción con otras proteinas", "enviarProteinas", Color.BLACK,0,"Busca las proteinas con las que pueda interactuar las proteinas seleccionadas usando una base de datos");

        program.setFont(new Font("Tahoma",Font.BOLD,11));
        program.setForeground(new java.awt.Color(153, 153, 153));

        numero_hits.setFont(new Font("Tahoma",Font.BOLD,11));
        numero_hits.setForeground(new java.awt.Color(91, 157, 239));
        check_todas.setFont(new Font("Tahoma",Font.BOLD,11));
        check_todas.setForeground(new java.awt.Color(91, 157, 239));

        encabezado.add(Box.createRigidArea(new Dimension(60,20)));
        encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS)); 
        encabezado.add(program);
        encabezado.add(Box.createRigidArea(new Dimension(60,20)));
        encabezado.add(seleccionarTodas);
        encabezado.add(desSeleccionarTodas);
        encabezado.add(Box.createRigidArea(new Dimension(60,20)));
        encabezado.add(numero_hits);
        // The count is the number of hits received, for example 12 entries give "HALLADOS: 12
        // HITS".
        numero_hits.setText("HALLADOS: "+respuestas.size()+" HITS");

        try {          
            heads=head;

            hlabel_response=new JLabel[respuestas.size()];
            program.setText("PROTÉINAS ENCONTRADAS DE LA ANTERIOR BÚSQUEDA");

            inicializarBotones(filtrarProteinas, "Filtrar Resultado", "filtrarProteinas", Color.BLACK,0,"Permite filtrar los resultado para una mero selección.");

            inicializarBotones(reporteProteina, "Reporte Proteinas", "reporteProteina", Color.BLACK,0,"Permite averiguar cuales proteínas estan mas de una vez y cuantas veces.");

          // llenar la tabla aqui
            String[] res;
            Vector rows1;

            // Each hit is reordered into a table row: for res = {a, b, c, d} the row is [b, c, a,
            // d, false], so res[0] lands in column 2 and the last column is the check cell.
            for(int i=0;i<respuestas.size();i++){
                res=(String[]) respuestas.get(i);
                
                rows1=new Vector();
                rows1.add(res[1]);
                rows1.add(res[2]);
                rows1.add(res[0]);
                rows1.add(res[3]);
                rows1.add(new Boolean(false));
                
                rows.add(rows1);
                
                // The frame receives the original array, not the reordered row.
                elFrame.addProteina(res);
                
            }

           miTablaModel=new MyTableModel(heads, rows);
            tablaProteinas=new JTable(miTablaModel);

            Color color_panel2=new Color(193, 208, 230);
            
            JPanel panelBotonesAux1=new JPanel();
            JPanel panelBotonesAux2=new JPanel();
            
            panelBotonesAux2.setLayout(new BoxLayout(panelBotonesAux2, BoxLayout.X_AXIS));
	          panelBotonesAux2.setBackground(color_panel2);
            panelBotonesAux2.add(generarArchivoTXT);
            panelBotonesAux2.add(Box.createRigidArea(new Dimension(90,20)));
            panelBotonesAux2.add(reporteProteina);
            
            panelBotonesAux1.setLayout(new BoxLayout(panelBotonesAux1, BoxLayout.X_AXIS));
	          panelBotonesAux1.setBackground(color_panel2);
            panelBotonesAux1.add(filtrarProteinas);
            panelBotonesAux1.add(Box.createRigidArea(new Dimension(60,20)));
            panelBotonesAux1.add(enviarProteinas);
            
            panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.Y_AXIS));
            panelBotones.add(panelBotonesAux2);
            panelBotones.add(Box.createRigidArea(new Dimension(60,20)));
            panelBotones.add(panelBotonesAux1);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With a row sorter the view order can differ from rows; JTable.getValueAt in mousePressed
        // converts the clicked view row to the model row, so the popup uses the row the user sees.
        tablaProteinas.setAutoCreateRowSorter(true);

        tablaProteinas.addMouseListener(this);
        
        tablaProteinas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    
        // Horizontal scrolling is off, so the columns are squeezed to the scroll pane's width,
        // while the vertical bar is always shown.
        verticalPane=new JScrollPane(tablaProteinas, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        verticalPane.setBackground(new java.awt.Color(255, 255, 255));

       cuerpo.add(Box.createRigidArea(new Dimension(60,20)));
       cuerpo.setLayout(new BoxLayout(cuerpo, BoxLayout.Y_AXIS));
        cuerpo.add(verticalPane);
        cuerpo.add(Box.createRigidArea(new Dimension(60,20)));
        
        // The header sits at the left; the body is fixed at 560 wide and 190 high, pushed right by
        // a flexible gap of at least 40 and kept 29 from the right edge.
        GroupLayout panel_secuenciaLayout = new GroupLayout(paramPanel);
        paramPanel.setLayout(panel_secuenciaLayout);
        panel_secuenciaLayout.setHorizontalGroup(
            panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                        .addComponent(encabezado)
                        .addContainerGap(531, GroupLayout.DEFAULT_SIZE))
            .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap(40, Short.MAX_VALUE)
                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE))
                
                .addGap(29, 29, 29))
        );
      
        
        panel_secuenciaLayout.setVerticalGroup(
            panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(encabezado)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addContainerGap(36, Short.MAX_VALUE))
        );
       
    }
    
    /**
     * Selecciona o no dependiendo del valor de la variable todos los check que se obtienen
     * @param boxes checks
     * @param value verdadero o falso
     */
    private void seleccionarTodas(JCheckBox[] boxes,boolean value){
	
	System.out.println("tamaño arreglo"+boxes.length);
        for (int i=0;i<boxes.length;i++){			
            System.out.println("valor i"+i);
            // Each box is set inside its own try so one failing element does not stop the rest.
            try {
                
                boxes[i].setSelected(value);
                
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        } 
    }
	
    //eventos sobre los elementos del formulario
    public void actionPerformed(ActionEvent evento){
        
      // Select-all marks every check cell through the model, then shows the deselect button in its
      // place; the next branch does the reverse.
      if (evento.getSource()==seleccionarTodas){
          System.out.println("bton undido");
          miTablaModel.setCheckeoTodas(true);
          desSeleccionarTodas.setVisible(true);
          seleccionarTodas.setVisible(false);
          
      }
      
      if (evento.getSource()==desSeleccionarTodas){
          
          System.out.println("bton undido");
          //deseleccionado todas
          miTablaModel.setCheckeoTodas(false);
          
          desSeleccionarTodas.setVisible(false);
          seleccionarTodas.setVisible(true);
          
      }
      
      if (evento.getSource()==filtrarProteinas){
          
          interfazFiltrarProteinas mi_fil=new interfazFiltrarProteinas(elFrame);
            mi_fil.setModal(true);
            mi_fil.setSize(700, 500);
            mi_fil.setLocationRelativeTo(elFrame);
            // The dialog is modal, so setVisible blocks here until it is closed.
            mi_fil.setVisible(true);
      }
      if (evento.getSource()==reporteProteina){
          System.out.println("BOTON reporteProteina");
          
          // The count is only printed inside sepuedeMostrar; the report dialog below opens
          // whatever it returns.
          sepuedeMostrar();
          //proceso para llamar al formulario de filtar las proteinas
      
            interfazFiltrarProteinasReport mi_fil=new interfazFiltrarProteinasReport(elFrame);
            mi_fil.setModal(true);
            mi_fil.setSize(550, 500);
            mi_fil.setLocationRelativeTo(elFrame);
            mi_fil.setVisible(true);
      }
      
      if (evento.getSource()==enviarProteinas){
          System.out.println("BOTON ENVIAR PROTEINAS PRESIONADO");
          
         // Starts the search for the checked rows and shows the progress dialog; see
         // ejecutarConsulta.
         ejecutarConsulta();
        
      }
      
      if (evento.getSource()==generarArchivoTXT){
          //proceso para generar el archivo respaldo
        String nombrearchivo=JOptionPane.showInputDialog("Que nombre desea para el archivo de resguardo");
         // After the name is printed, ".txt" is appended unless the dialog was cancelled, so
         // typing "hits" saves the rows as "hits.txt".
         System.out.println(nombrearchivo);
        // null: se cancelo el nombre y no se exporta
        if(nombrearchivo!=null)
            utilidades.crearResguardo(rows,nombrearchivo+".txt");
        
      }
      
    }

    /**
     * Counts rows by walking the whole result set; both failures are swallowed, so a failing query
     * returns 0 and one that fails part way returns the rows read so far, for example 2 after two
     * successful next() calls.
     */
    public int sepuedeMostrar(){
        //cuenta las filas del reporte de la db; los errores se ignoran y se devuelve lo contado
        int contador=0;
       
        try{
            ResultSet rs_local =consulta.reporteProteinasNEncontradas();
                System.out.println("displayResultSet con datos ");
                
                try {
                    
                while (rs_local.next()) {
                    contador++;
                    
                }
                
                System.out.println("contador numero panelRespuestaProteinas"+contador);
        }catch(Exception es){}
        
                }catch(Exception e){}
        return contador;
}
    
    
    

    public void mousePressed(MouseEvent me){
        
        // The left button only writes a trace; the right button opens the popup.
        if (me.getButton() == MouseEvent.BUTTON1){
            System.out.println("usuarioejemplo");
        }
        
        if (me.getButton() == MouseEvent.BUTTON3){
     
            tablaProteinas.rowAtPoint(me.getPoint());
         // Column index the model reports for the Prosite id; the cell at the clicked row in that
         // column becomes the popup's argument, and string concatenation turns a null cell into
         // "null".
         int idProsite=miTablaModel.columnaIdProsite();
         String valor=""+tablaProteinas.getValueAt(tablaProteinas.rowAtPoint(me.getPoint()), idProsite);


        
         System.out.println("valor obtenido de la tabla motivos "+valor);


        // A new popup is built on every right click and anchored at the click point inside the
        // table.
        miPop=new PopMenuToUniprot(valor);
        
        // mostrando el pop menu
        miPop.show(tablaProteinas, me.getX(),me.getY());

       }

    }
    /**
     * Empty bodies complete the MouseListener interface; only presses are handled.
     */
    public void mouseReleased(MouseEvent e){}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    @Override
    public void mouseClicked(MouseEvent me){}
    
    
    /**
     * Configures a button and registers this panel as its listener; colorFondo is applied as the
     * text colour and evento as the mnemonic, and the button never takes focus or becomes the
     * default button.
     */
    private void inicializarBotones(JButton boton,String etiqueta,String comando,Color colorFondo,int evento,String toolTip){
		boton.setText(etiqueta);
		boton.setFocusable(false);
		boton.setActionCommand(comando);
                boton.addActionListener(this);
                boton.setForeground(colorFondo);
                boton.setMnemonic(evento);
                boton.setDefaultCapable(false);
                boton.setToolTipText(toolTip);
                boton.setFont(new Font("DejaVu Sans",Font.BOLD,13));
		
    }
  
    /**
     * The model is asked with argument 2 for the checked rows, the column the constructor filled
     * from res[0]; the resulting vector goes to the task together with the frame.
     */
    public void ejecutarConsulta(){
        //se buscan los elementos seleccionados en la tabla y se lanza la busqueda de interacciones
        Vector nSecuencias=new Vector();
       try{
            nSecuencias=miTablaModel.getCualesChequeados(2);

            System.out.println("tamaño de nSecuencias ="+nSecuencias.size());

            task = new BuscarInterProteinaEnDB(elFrame,nSecuencias);
            // A Swing timer's first tick comes after the same one-second delay, and its ticks run
            // on the event thread.
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());

            // The task is started and then polled; the timer listener decides when the progress
            // dialog closes.
            task.go();
            timer.start();

         // The progress dialog is modal and centred on the frame; it is closed by TimerListener
         // once the task is done or the user cancels, which esCancelado reports.
         mensajeProceso=new processGif();
         mensajeProceso.setModal(true);
         mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame,mensajeProceso));
         mensajeProceso.open();
       }catch(Exception ex){ex.printStackTrace();}

    }

    /**
     * Runs once per tick on the event thread and reads the outer panel's task, timer and dialog
     * fields.
     */
    class TimerListener implements ActionListener {
         public void  actionPerformed(java.awt.event.ActionEvent evt){
             System.out.println(" tiempo transcurrido "+tiempoTrascurrido);
             
             tiempoTrascurrido++;
               //Check if the task completed or the user canceled the task
              //before proceeding.
             if (mensajeProceso.esCancelado() || task.done()){
                  mensajeProceso.cerrar();
                 task.stop();
                 Toolkit.getDefaultToolkit().beep();
                 timer.stop();

             }
         }
     }

}
