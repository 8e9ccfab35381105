/*
 * A two-table report dialog. The left table, table1, is filled once at construction from
 * consulta.reporteProteinasNEncontradas. A left-button press on one of its rows takes the value in
 * column 0 and fills the right table, table2, from reporteMotivoSeleccionado. Both tables sit side
 * by side in panel3, which displayRSTabla2 clears and rebuilds on each selection. sepuedeMostrar
 * reruns the report query and returns only its row count.
 */
package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class interfazFiltrarProteinasReport extends JDialog implements ActionListener, MouseListener {
	private JLabel label1, label2, label3, label4;
	private JPanel panel1, panel2,panel3;
	private JPanel panelBotones;
	private JTextArea ta;
	private JScrollPane scroll,scroll2;
	private JButton seek,all,cancel,cargar,help;

	private Container contenedor;
	private boolean resp = false;
	private String usuario = "";
   	/** Items for the JComboBox menu. */

	static String[] lista = { "", "MOTIVOS", "PROTEINAS" };

	/** Create the combo box and fill it. */
   static JComboBox resguardos = new JComboBox(lista);
 
   private String respuesta="";
   private Statement st;
	private ResultSet rs;
	private ResultSetMetaData rsMetaData;
	private JTable table1;
	private JTable table2;
	private Vector columnHeads;
	private Vector rows;
	private Vector vector_de_paso=new Vector();
	private Vector vector_para_panel=new Vector();
	
	private consultaBD consulta;
	private util utilidades=new util();
	private mensajes miMensajes=new mensajes();
	private formulariosFrame frame;
     private boolean is_motivo=false,is_proteina=false;
     private String consulta_construida;
     private PopMenuToUniprot miPop;
     
	public String getRespuesta(){
		return this.respuesta;
	}
	public void setRespuesta(String res){
		this.respuesta=res;	
	}
	public interfazFiltrarProteinasReport(formulariosFrame el_frame) {
		this.frame=el_frame;
		setTitle("Reporte Proteína-Cantidad Encontrada-Relación Motivo");
		setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
		consulta = new consultaBD();
		columnHeads = new Vector();
		rows = new Vector();
		System.out.println("Se realizo la conexion con la BD!");
		contenedor = getContentPane();
		contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.Y_AXIS));

		// Create the label.
		label1 = new JLabel("Tipo de resguardo");
		label1.setHorizontalAlignment(SwingConstants.CENTER);
		label1.setVerticalAlignment(SwingConstants.TOP);
		label1.setVerticalTextPosition(SwingConstants.TOP);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
	
		resguardos.setToolTipText("Seleccionar el tipo de resguardo un Motivo de alguna secuencia o Proteinas relacionas con motivos");
		resguardos.setSize(38, 80);
		resguardos.setEditable(false);
		
		

		seek=new JButton("Buscar");
		seek.addActionListener(this);
		
		all=new JButton("Todos");
		all.addActionListener(this);
		
		cargar=new JButton("Cargar");
		cargar.addActionListener(this);
		cancel=new JButton("Cerrar");
		cancel.addActionListener(this);
		
		help=new JButton("Ayuda");
		help.addActionListener(this);
		
	
		
		ta = new JTextArea();
		ta.setEditable(false);
		
		 // When displayRSTabla1 leaves table1 null (a failed query, already shown to the user, or
		 // no rows), the following addMouseListener call throws into the catch, which prints it,
		 // and the dialog opens without content.
		 try {
			 	displayRSTabla1();
			 	table1.addMouseListener(this);
			 	table1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			 	scroll = new JScrollPane(table1);
				// table2 is still null here, so the right pane stays empty until a row of table1
				// is pressed.
				scroll2 = new JScrollPane(table2);
				panel1=new JPanel();
				panel2=new JPanel();
				panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
				panel3=new JPanel(new GridLayout(1,2));
				panelBotones=new JPanel();
				
				panel1.add(Box.createRigidArea(new Dimension(0,20)));
				panel1.add(Box.createRigidArea(new Dimension(0,20)));
				panel1.add(Box.createRigidArea(new Dimension(0,20)));
				panel1.add(Box.createRigidArea(new Dimension(0,20)));
				
				// Cerrar is the one button placed in the dialog.
				panelBotones.add(cancel);
				panel2.add(panel1);
				panel2.add(panelBotones);
				panel3.add(scroll);
				panel3.add(scroll2);
				
				 contenedor.add(panel2);
				 contenedor.add(panel3);
			} catch (Exception ex) {
				ex.printStackTrace();
		}
		
	}
	
    public void actionPerformed(ActionEvent evento) {
		
	   if (evento.getSource() == seek){
		   System.out.println("Boton: seek");
		  
		 	
	   }
	   
	   // Removes panel3, the second child of the content pane, then disposes the dialog.
	   if (evento.getSource() == cancel) {
			System.out.println("Boton: cancel");

			Container contenedor = this.getContentPane();
			contenedor.remove(1);
			contenedor.add(scroll, BorderLayout.CENTER);
			contenedor.validate();
			this.dispose();
		}
	   
	   if (evento.getSource() == cargar) {
		   System.out.println("ejecutar cargar");		   
		   if(vector_para_panel.size()>0){
			 String [] heads=new String[5];
		      heads[0]="Proteina";
		      heads[1]="Sector";
		      heads[2]="Id Prosite";
		      heads[3]="Motivo Relación";
		      heads[4]="Seleccionar";
			frame.reconstruirPanelSecuenciaProteinas(vector_para_panel,heads);
			frame.seleccionarTab("PROTEINAS DADO MOTIVOS");
			this.dispose();
		   }
		}
	   
	   if (evento.getSource() == help) {			
		   this.miMensajes.aboutTuto();			
		}
		
	   
	}

	/**
	 * A failure is printed and shown to the user, and table1 keeps its previous value, null on
	 * first use.
	 */
	private void displayRSTabla1() throws SQLException {
	try{	   
		ResultSet rs = consulta.reporteProteinasNEncontradas();
		System.out.println("displayResultSet con datos ");
		  table1 = utilidades.createTableResultSet(rs);
		
		 
			
	}catch(Exception es){
		es.printStackTrace();
		miMensajes.errorGeneral2(es.getMessage());
	}			   
	
	}
	
	
	/**
	 * Called with the column-0 text of the pressed row. It replaces table2, then wraps both tables
	 * in new scroll panes and refills panel3 with them. The updateUI calls make the emptied and
	 * refilled panel redraw. A query failure propagates to mousePressed, which prints it.
	 */
	private void displayRSTabla2(String proteina) throws SQLException {
		   
		ResultSet rs = consulta.reporteMotivoSeleccionado(proteina);
	  				
		  table2 = utilidades.createTableResultSet(rs);
		 
		JScrollPane scroll1 = new JScrollPane(table1);
		JScrollPane scroll2 = new JScrollPane(table2);
		panel3.removeAll();
		panel3.updateUI();
		panel3.add(scroll1);
		panel3.add(scroll2);
		panel3.updateUI();
	
		}
	
	
	/**
	 * Only the left button is handled. The cell is turned into text by string concatenation, so a
	 * null cell is passed on as "null".
	 */
	public void mousePressed(MouseEvent me) {
	 if (me.getButton() == MouseEvent.BUTTON1) {
		table1.rowAtPoint(me.getPoint());
		String valor = ""+table1.getValueAt(table1.rowAtPoint(me.getPoint()), 0);
		try {
			displayRSTabla2(valor);
		} catch (Exception ex) {
		
		ex.printStackTrace();
		}
		
	  }
	
	}
	
	public void mouseReleased(MouseEvent e) {
	} 

	public void mouseEntered(MouseEvent e) { 
	}  

	public void mouseExited(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent me) {		
     }
   
	 int contador=0;
	
	
	/**
	 * The local counter hides the field of the same name. Any exception ends counting silently,
	 * returning the rows counted so far, or 0 when the query itself fails.
	 */
	public int sepuedeMostrar(){	
		int  contador=0;
		try{	   
			ResultSet rs_local = consulta.reporteProteinasNEncontradas();
			System.out.println("displayResultSet con datos ");
			  while(rs_local.next()){
				  contador++;
			  }
			  
			   System.out.println("contador numero "+contador);
				
		}catch(Exception es){
		}		
		return contador;
	}
	
	/**
	 * Opens the report over a new formulariosFrame at 600 by 650, centered on the screen.
	 */
	public static void main(String args[]) {
		formulariosFrame fram=new formulariosFrame();
		interfazFiltrarProteinasReport ventana = new interfazFiltrarProteinasReport(fram);		
		ventana.setSize(600, 650);
		ventana.setVisible(true);
		ventana.setLocationRelativeTo(null);
		
	}
	
	
}
