package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class interfazFiltrarProteinas extends JDialog implements ActionListener {
	private JLabel label1, label2, label3, label4;
	private JPanel panel1, panel2,panel3;
	private JPanel panelBotones;
	private JTextArea ta;
	private JScrollPane scroll;
	private JButton seek,all,cancel,cargar,help;
   	private JButton relacionarSwpToPDB,motivosCoincidentes;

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
	private JTable table;
	private Vector columnHeads;
	private Vector rows;
	/**
	 * The two filter panels, proteina first and motivo_rel second; previsualizarDatos reads them
	 * in this order, so it also sets the order of the and-joined groups.
	 */
	private Vector vector_de_paso=new Vector();
	/**
	 * Rows of the most recent query, one String array per row with one entry per selected column;
	 * Cargar acts only when this is non-empty.
	 */
	private Vector vector_para_panel=new Vector();
	
	private consultaBD consulta;
	private util utilidades=new util();
	private mensajes miMensajes=new mensajes();
	private formulariosFrame frame;
     private boolean is_motivo=false,is_proteina=false;
     private String consulta_construida;
     private PopMenuToUniprot miPop;
     /**
      * Labels sent to the frame with vector_para_panel; every query path rewrites them, and
      * Cantidad Motivos puts Coincidencias in the second slot in place of Sector.
      */
     private String [] head;
	public String getRespuesta(){
		return this.respuesta;
	}
	public void setRespuesta(String res){
		this.respuesta=res;	
	}
	/**
	 * The content pane is stacked vertically as button panel, filter panels, then the text area's
	 * scroll pane; displayResultSet later swaps that third component for the result table, so this
	 * add order must be kept.
	 */
	public interfazFiltrarProteinas(formulariosFrame el_frame) {
		this.frame=el_frame;
		setTitle("Realizar Filtro");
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
		cancel=new JButton("Cancelar");
		cancel.addActionListener(this);
		
		help=new JButton("Ayuda");
		help.addActionListener(this);
		
	    relacionarSwpToPDB=new JButton("Relación PDB");
		relacionarSwpToPDB.addActionListener(this);
		
		motivosCoincidentes=new JButton("Cantidad Motivos");
		motivosCoincidentes.setToolTipText("Filtrar por cantidad de motivos coincidentes");
		motivosCoincidentes.addActionListener(this);
		
		ta = new JTextArea();
		ta.setEditable(false);
		scroll = new JScrollPane(ta);

		panel1=new JPanel();
		panel2=new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		panel3=new JPanel(new GridLayout(1,2));
		panelBotones=new JPanel();
		
		
		panel1.add(Box.createRigidArea(new Dimension(0,20)));
		panel1.add(Box.createRigidArea(new Dimension(0,20)));
		panel1.add(Box.createRigidArea(new Dimension(0,20)));
		panel1.add(Box.createRigidArea(new Dimension(0,20)));
		
		
		panelBotones.add(seek);
		panelBotones.add(all);
		panelBotones.add(cargar);
		panelBotones.add(cancel);
		panelBotones.add(motivosCoincidentes);
		panelBotones.add(relacionarSwpToPDB);
		
		panel2.add(panel1);
		panel2.add(panelBotones);
		
		// Each vector holds the first column of every row that sacarDatosDistinct returns; the
		// field name is passed with its leading space as written.
		Vector v1=datosVectorConsulta("proteinas_tmp"," proteina","");
		Vector v2=datosVectorConsulta("proteinas_tmp"," motivo_rel","");
		
		miniPanelFiltro panel_filtro1=new miniPanelFiltro(v1,"proteina");
		miniPanelFiltro panel_filtro2=new miniPanelFiltro(v2,"motivo_rel");
		        
		panel3.add(panel_filtro1);
		panel3.add(panel_filtro2);
		
		contenedor.add(panel2);
		contenedor.add(panel3);
		contenedor.add(scroll);

		vector_de_paso.add(panel_filtro1);
		vector_de_paso.add(panel_filtro2);
		// Shows rows matching whatever the panels report as checked right after creation; with
		// nothing checked the restriction is empty and the whole table is listed.
		this.previsualizarDatos(vector_de_paso);
	}
	
    /**
     * The branches are independent ifs compared against the event source, so only the branch for
     * the pressed button runs.
     */
    public void actionPerformed(ActionEvent evento) {
		
	   if (evento.getSource() == seek){
		   System.out.println("Boton: seek");
		  previsualizarDatos(vector_de_paso);
		  
		 	
	   }
	 	   
	   if (evento.getSource() == all){
	  
		   try {
				String campos=" id_prosite,proteina,sector,motivo_rel ";
				// The query is run a second time because convertirRStoVector reads its ResultSet
				// to the end, leaving nothing for the table to read.
				rs = consulta.sacarDatosCampos("proteinas_tmp",campos,"");
				this.vector_para_panel=this.convertirRStoVector(consulta.sacarDatosCampos("proteinas_tmp",campos,""));
				displayResultSet(rs);
				head=new String[5];
				head[0]="Proteina";
				head[1]="Sector";
				head[2]="Id Prosite";
				head[3]="Motivo Relación";
				head[4]="Seleccionar";
				
			} catch (SQLException sqlex) {
				sqlex.printStackTrace();
				
			} 
	   }
	   	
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
		   // An empty result, or a query that failed before filling the vector, leaves the dialog
		   // open and the frame unchanged.
		   if(vector_para_panel.size()>0){
			frame.reconstruirPanelSecuenciaProteinas(vector_para_panel,head);
			frame.seleccionarTab("PROTEINAS DADO MOTIVOS");
			this.dispose();
		   }
		}
	   
	   if (evento.getSource() == help) {			
		   this.miMensajes.aboutTuto();			
		}
		
	   if (evento.getSource() == this.relacionarSwpToPDB) {		
		 String tabla="proteinas_tmp";
		 // Keeps only rows whose id_prosite also appears as swp_code in pdbtoswp.
		 String restricciones="where exists (select * from pdbtoswp where pdbtoswp.swp_code= proteinas_tmp.id_prosite)";
		 
		    try {
				String campos=" id_prosite,proteina,sector,motivo_rel ";
				rs = consulta.sacarDatosCampos(tabla,campos,restricciones);
				ResultSet rs_para_panel = consulta.sacarDatosCampos(tabla,campos,restricciones);
				this.vector_para_panel=this.convertirRStoVector(rs_para_panel);
				displayResultSet(rs);
				head=new String[5];
				head[0]="Proteina";
				head[1]="Sector";
				head[2]="Id Prosite";
				head[3]="Motivo Relación";
				head[4]="Seleccionar";
				
			} catch (SQLException sqlex) {
				sqlex.printStackTrace();
				
			}
		   
		   
		}
	   
	   
	   
	   if (evento.getSource() == this.motivosCoincidentes) {		
		   
		   String cantidad=JOptionPane.showInputDialog(null, "Filtrar con coincidencia mayor a cuanto?");
		   // Null means the user cancelled the input box, so no query runs.
		   if(cantidad==null){
			   return;
		   }
		   
		   try{
			   	if(cantidad.length()==0 || cantidad.equalsIgnoreCase("")){
			   		cantidad="1";
			   	}
			   	// only a whole number may go into the query
			   	try{
			   		// Parsing and re-printing drops spaces and anything that is not an integer.
			   		// For example, " 3 " becomes "3", while "abc" returns without any message. An
			   		// empty answer was already set to "1", which keeps groups of two or more rows.
			   		cantidad=String.valueOf(Integer.parseInt(cantidad.trim()));
			   	}catch(NumberFormatException nfe){
			   		return;
			   	}
		   
					String tabla="proteinas_tmp";
					
					// Rows are grouped by protein, motif and id, and a group is kept only if it
					// has strictly more rows than cantidad. With cantidad "3", a triple that
					// occurs 4 times is listed with count 4 and one that occurs 3 times is
					// dropped. Results come largest count first, then by protein name.
					String restricciones="group by proteina,motivo_rel,id_prosite having count(id_prosite)>"+cantidad+" order by cantidad desc,proteina asc";
					String campos=" id_prosite,proteina,count(id_prosite) as cantidad,motivo_rel ";
					rs = consulta.sacarDatosCampos(tabla,campos,restricciones);
					ResultSet rs_para_panel = consulta.sacarDatosCampos(tabla,campos,restricciones);
					this.vector_para_panel=this.convertirRStoVector(rs_para_panel);
					System.out.println("tamaño "+ this.vector_para_panel.size());
					
					displayResultSet(rs);
					head=new String[5];
					head[0]="Proteina";
					head[1]="Coincidencias";
					head[2]="Id Prosite";
					head[3]="Motivo Relación";
					head[4]="Seleccionar";
			   }
		   catch (SQLException sqlex) {
			   sqlex.printStackTrace();
		   }
	   }
		   
	}

	 /**
	  * Collects only column 1 of each row, since the loop runs for i equal to 1 alone. A
	  * SQLException is printed and the values read so far are returned, possibly none.
	  */
	 private Vector datosVectorConsulta(String tabla,String campo,String restriccion){
		 //tabla=proteinas_tmp, campo=motivo_rel,proteina	
		  Vector v_respuesta=new Vector();
		  		ResultSet rs_local=consulta.sacarDatosDistinct(tabla,campo,restriccion);
		  		try {
					while(rs_local.next()){
							for (int i=1; i <= 1; i++) {
								
								v_respuesta.add(rs_local.getString(i));
								
							}	
					}
				} catch (SQLException sqlex) {
					sqlex.printStackTrace();
					
				}
		
		  	
		  
		 return v_respuesta;
	 } 
	 
	 /**
	  * Each row becomes a String array sized to the column count, filled by a switch on each
	  * column's SQL type. Numeric types are read as numbers and turned into text; DATE uses
	  * java.sql.Date's yyyy-mm-dd text. A column of any other type stays null in the array, and
	  * its type name is printed. On SQLException the rows built so far are returned.
	  */
	 private Vector convertirRStoVector(ResultSet rs_local){
		 Vector v_respuesta=new Vector();
		  
		  		try {
		  			ResultSetMetaData rsmd = rs_local.getMetaData();  
		  			
					while(rs_local.next()){
							// one String per column of the row
							String[] respuestaRow=new String[rsmd.getColumnCount()];
							for (int i=1; i <= rsmd.getColumnCount(); i++) {
								// get the designated column's SQL type.  
							      switch (rsmd.getColumnType(i))  
							        {  
							          case Types.BIGINT:  
							        	  
							        	  respuestaRow[i-1]=""+rs_local.getInt(i);
										  break;
							        	 
							          case Types.LONGVARCHAR:  
							        	 
							        	  respuestaRow[i-1]=""+rs_local.getString(i);
							        	  
							 			 break;
							          case Types.CHAR:
							        	  respuestaRow[i-1]=rs_local.getString(i);
							        	  v_respuesta.addElement(rs_local.getString(i));
							 			 break;
							          case Types.NUMERIC:
							        	  respuestaRow[i-1]=""+rs_local.getInt(i);
							 			 break;
							          case Types.INTEGER:
							        	  respuestaRow[i-1]=""+rs_local.getInt(i);
							 			 break;
							          case Types.SMALLINT:
							        	  respuestaRow[i-1]=""+rs_local.getLong(i);
							 			 break;
							         case Types.VARCHAR:
							        	 respuestaRow[i-1]=rs_local.getString(i);
							 			 break;
							         case Types.DATE:
							        	 respuestaRow[i-1]=rs_local.getDate(i).toString();
							 			 break;
							          default:  
							        	  System.out.println("Type was: " + rsmd.getColumnTypeName(i)); 
							         
							        }  
		 					}
							v_respuesta.add(respuestaRow);
							
					}
				} catch (SQLException sqlex) {
					sqlex.printStackTrace();
					
				}
		
		  	
		  
		 return v_respuesta;
	 } 
	 int contador=0;
	 /**
	  * Values checked in one panel are joined with or inside parentheses, and panels are joined
	  * with and. For example, proteina X and Y with motivo M give "where ( proteina='X' or
	  * proteina='Y') and ( motivo_rel='M')".
	  */
	 public void previsualizarDatos(Vector paneles){
		// tabla=proteinas_tmp, campo=motivo_rel o proteina	
		 
		   try {
			   String restriccion="";
			   // restriccion_puesta makes "where " appear once; p_restriccion puts " and " only
			   // before the second and later groups, never before the first.
			   boolean restriccion_puesta=false,p_restriccion=false;
			   for(int j=0;j<paneles.size();j++){
				   miniPanelFiltro mipanel=(miniPanelFiltro)paneles.get(j);
				   Vector valores1=mipanel.cuales_chekeados();
				   if(valores1.size()>0){						   
					   if(!restriccion_puesta){
						   restriccion="where ";
						   restriccion_puesta=true;
					   }
					   if(p_restriccion){
						   restriccion+=" and ";
					   }
					   restriccion+="(";
						   for(int i=0;i<valores1.size();i++){
								if(i==0){
									// Doubling single quotes keeps a value inside its SQL string
									// literal; a value O'X is written as 'O''X'.
									restriccion+=" "+mipanel.cual_campo()+"='"+String.valueOf(valores1.get(i)).replace("'","''")+"'";
								}else{
									restriccion+=" or "+mipanel.cual_campo()+"='"+String.valueOf(valores1.get(i)).replace("'","''")+"'";
								}
						   }
						   restriccion+=")";
						   p_restriccion=true;
				   }
			   }
			   
				head=new String[5];
				head[0]="Proteina";
				head[1]="Sector";
				head[2]="Id Prosite";
				head[3]="Motivo Relación";
				head[4]="Seleccionar";

					String campos=" id_prosite,proteina,sector,motivo_rel ";
					rs = consulta.sacarDatosCampos("proteinas_tmp",campos,restriccion);
					ResultSet rs_para_panel = consulta.sacarDatosCampos("proteinas_tmp",campos,restriccion);
					this.vector_para_panel=this.convertirRStoVector(rs_para_panel);
					displayResultSet(rs);
				
				
			} catch (Exception sqlex) {
				sqlex.printStackTrace();
				
			} 

		
	 } 
	 	
		/**
		 * The content pane's first two children are the button and filter panels. A third child,
		 * when present, is removed, and the new table's scroll pane is appended in its place, so
		 * each query replaces the previous view instead of stacking.
		 */
		private void displayResultSet(ResultSet rs) throws SQLException {
			   System.out.println("displayResultSet con datos ");
			  
			table = utilidades.createTableResultSet(rs);
			
			JScrollPane scroller = new JScrollPane(table);	
			
			
			Container contenedor = this.getContentPane();
			if(contenedor.getComponentCount()>2){
				contenedor.remove(2);
			}
			contenedor.add(scroller, BorderLayout.CENTER);
			contenedor.validate();
			
			
			}
	
	/**
	 * Opens the dialog over a new formulariosFrame at 700 by 650, centered on the screen.
	 */
	public static void main(String args[]) {
		formulariosFrame fram=new formulariosFrame();
		interfazFiltrarProteinas ventana = new interfazFiltrarProteinas(fram);		
		ventana.setSize(700, 650);
		ventana.setVisible(true);
		ventana.setLocationRelativeTo(null);
		
	}
}
