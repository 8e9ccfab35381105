package Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class util {

    private static final String APP_NAME = "PROYECTOTAX VS PROTEÍNAS";
    private static final String APP_VERSION = "v0.10 Beta ";
    private static final String urlImagenes = "/imagenes/";
    private final ImageIcon icoUnivalle = new ImageIcon( getClass().getResource( "/imagenes/univalle.png" ) );
    private final ImageIcon icoError = new ImageIcon( getClass().getResource( "/imagenes/error.png" ) );
    private final ImageIcon icoWarn = new ImageIcon( getClass().getResource( "/imagenes/Warning2.png" ) );
    /**
     * Static, so the path of the last file loaded through cargarArchivoEnTextArea is shared by
     * every instance; file_string likewise holds that file's text.
     */
    public static String archivo;
    private DataOutputStream stream;
    private mensajes miMensaje = new mensajes( );
    private processGif miPgif;
    private RunTxt runtext;
    public static String file_string; // variable que guarda el contenido del archivo aunque este en un JtextArea
    
    //con este metodo se cierra la aplicacion
    public void cerrarVentana(){
        System.exit(0);
    }
    //con este metodo se oculta la ventana
    public void ocultarVentana( JFrame miframe){
        miframe.setVisible(false);
    }
    //CON  ESTO  SE LIMPIA EL VALOR DE UN TEXTAREA
    public void limpiarTextArea( JTextArea miArea){
        miArea.setText( "" );
    }//fin limpiarTextArea
    /////CON ESTO SE LE DA UN VALOR AL TEXTAREA
    public void setValueTextArea( JTextArea miArea , String valor){
       miArea.setText(valor);
    }//FIN SETVALUETEXTAREA
    //CON ESTO SE LOGRA LEER EL CONTENIDO DE UN ARCHIVO Y DEVOLVERSELO AL TEXTAREA
    public String leerArchivo( File direccion ) { 
        String texto="";
        try {
           FileReader fr= new FileReader(direccion);
           BufferedReader br=new BufferedReader(fr);
           String s;
           while ( ( s = br.readLine( ) ) != null ){
              // Each line is preceded by "\n", so a file with lines "a" and "b" gives "\na\nb" and
              // an empty file gives "". On error the text read so far is returned.
              texto+="\n"+s;
           }//FIN WHILE
           fr.close();
        } catch( Exception e ) {
            miMensaje.errorCargandoArchivo();
            System.out.println( "Exception: " + e );
        }  // fin  catch de lectura
       return texto;
    }  // fin  metodo
    /**************************************
     * Con este metodo se lee el contenido del archivo PDB
     */
    public String leerArchivoPDB(File direccion){
        System.out.println("ejecutanfo leerArchivoPDB");
        StringBuffer contenidoPDF=new StringBuffer();
        BufferedReader br = null;
        String NL = System.getProperty("line.separator");       
        try {
           FileReader fr= new FileReader(direccion);
           br = new BufferedReader(fr);
           String s;
           while ( ( s = br.readLine( ) ) != null ) {
              // Every line, including the last, is followed by the platform line separator. On
              // error the content read so far is returned.
              contenidoPDF.append(s);contenidoPDF.append(NL);
           }//FIN WHILE
           br.close();
        } catch( Exception e ) {
            miMensaje.errorCargandoArchivo();
            System.out.println( "Exception: " + e );
        }  // fin  catch de lectura
       return contenidoPDF.toString();
    }  // fin  metodo
    //CON ESTO SE LOGRA crear un archivo y sobreescribir su contenido
    public void archivoConfiguracionDocking(String path, String texto) {   
        System.out.println("textoooooooo:\n"+texto);
        try {
            File archivo = new File(path);
            // Deleting first makes the append-mode stream start a new file; if the delete fails,
            // the text is appended to the old content.
            if ( archivo.exists( ) )
                archivo.delete( );
            stream = new DataOutputStream( new FileOutputStream( path,true ) );
            // writeBytes keeps only the low eight bits of each char.
            stream.writeBytes( texto );           
            stream.close( );
        } catch ( IOException ex ) {
            Logger.getLogger( util.class.getName( ) ).log( Level.SEVERE, null, ex );
        }
    }
    //con esto SE CARGA UN ARCHIVO DE DATOS A UN TEXTAREA
    public void cargarArchivoEnTextArea( JTextArea miArea , JFileChooser fc ) {
        int returnVal = fc.showOpenDialog( null );
        if ( returnVal == JFileChooser.APPROVE_OPTION ) {
                File file = fc.getSelectedFile( );
                archivo= file.toString( );
                // The title only applies the next time this chooser is shown.
                fc.setDialogTitle( "Open File" );
                file_string= leerArchivo( file );
                if ( file_string != null )
                    miArea.setText( file_string );
               else
                    miMensaje.errorCargandoArchivo( );              
        }
     }//fin cargarArchivoEnTextArea
    /********************************************
     * se saca la informacion del request html y se cargan a un vector respuesta depuradas
     * @return vectorRespuesta son las datos de los motivos obtenidos de la llamada
     * */
    public Vector sacarDatosDelRequestMotivos(String request){       
        Vector vectorRespuesta= new Vector();
        String match= "";
        try {
            int begin=request.indexOf("found");            
            // Keeps the text from "found" through "sequence" plus the next character, then skips
            // to just past the line break found at least 15 characters after "sequence", and
            // continues up to the first "</pre>" after "found". If "found" is absent, substring
            // throws and the catch shows a message and returns null.
            match =  request.substring( begin, request.indexOf( "sequence", begin + 1 )+9 ) + "" + request.substring( request.indexOf( "\n", request.indexOf( "sequence", begin + 1 ) + 15)+1, request.indexOf( "</pre>", begin + 1) );
            
            String[] match_split= match.split(">");        
            // Element 0 is the header String and every later element is a String[] for one record.
            // With no '>' at all the vector stays empty.
            if(match_split.length > 1){
                vectorRespuesta.addElement (match_split[0]);            
                for( int i= 1 ;i< match_split.length; i++){
                      // Only the first line break becomes a separator, so later lines stay inside
                      // the last field.
                      match_split[i]= match_split[i].replaceFirst("\n", "/");
                      match_split[i]= match_split[i].replace("|", "/");  
                      String[] depaso = match_split[i].split("/");
                      vectorRespuesta.addElement( depaso);
                }//fin for
            }//fin if
        return vectorRespuesta;
        } catch (Exception ex) {            
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se hallaron motivos");
            return null;
        }
    }//fin sacarDatosDelRequest

    /******************************************
     * se saca la informacion del request html y se cargan a un vector respuestas depuradas
     * @return vectorRespuesta contiene las proteinas obtenidas a partir de la llamada http
     * */
    public Vector sacarDatosDelRequestProteinas(String request){       
        Vector vectorRespuesta= new Vector();
        String match= "";
        try {
            int begin2=request.indexOf(">sp");
            // Begins at the first ">sp"; if there is none, substring throws and the empty vector
            // is returned.
            match = request.substring( begin2,request.indexOf("</pre>", begin2 + 1 ) );
            String[] match_split= match.split(">sp");
            if(match_split.length > 1){
                for( int i= 1 ;i< match_split.length; i++){
                      // Example: the record "|A1|B|C\nD|E" becomes "/A1/B/C/D/E", split to ["",
                      // "A1", "B", "C", "D", "E"]; indexes 1, 2, 3 and 5 are kept. A record with
                      // fewer than six pieces throws, and rows added before it are still returned.
                      match_split[i]= match_split[i].replace("\n", "/");
                      match_split[i]= match_split[i].replace("|", "/");
                      String[] depaso = match_split[i].split("/");
                      String[] depaso2 = new String [4];
                      depaso2[0]= depaso[1]; // id
                      depaso2[1]= depaso[2]; // protein name
                      depaso2[2]= depaso[3]; // gene name
                      depaso2[3]= depaso[5].replace(" ", ""); // Organismo
                      vectorRespuesta.addElement( depaso2);
                }//fin for
            }//fin if
        return vectorRespuesta;
        } catch (Exception ex) {            
            ex.printStackTrace();
            return vectorRespuesta;
        }
    }//fin sacarDatosDelRequest
    /******************************************
     * se saca la  secuencia  obtenida dentro del request de la busqueda de la proteina en la base de datos de pdb 
     * @request es el texto que contiene el request html 
     */
    public Vector sacarDatosDelRequestTraerSecuenciaPDB(String request){        
        Vector vectorRespuesta= new Vector();
        try {
            // Text before the first '>' is ignored; in each record the header line is dropped and
            // every other line keeps a trailing newline, so ">h\nAC\nGT" gives "AC\nGT\n".
            String[] match_split= request.split(">");        
            if(match_split.length > 1){
                for( int i= 1 ;i< match_split.length; i++){
                    String[] m_split= match_split[i].split("\n");
                    String secuencia="";
                    for(int j=1;j<m_split.length;j++)
                        secuencia+=m_split[j]+"\n";
                    
                    System.out.println("\nsecuencia "+i+"\n"+secuencia);
                    vectorRespuesta.add(secuencia);
                }//fin for
            }//fin if
            return vectorRespuesta;
            
        } catch (Exception ex) {            
            ex.printStackTrace();
            return vectorRespuesta;
        }
    }//fin sacarDatosDelRequestTraerSecuenciaPDB
  /**
   * Cells follow column order, with indexes starting at 1. INTEGER is stored as a String, NUMERIC
   * as Integer, and BIGINT and SMALLINT as Long. Any other type is stored as its text.
   */
  public Vector getNextRow( ResultSet rs, ResultSetMetaData rsmd ) throws SQLException {
    Vector currentRow = new Vector( );
    for ( int i = 1; i <= rsmd.getColumnCount( ); i++ ) {
      switch ( rsmd.getColumnType( i ) ){
	case Types.VARCHAR : case Types.CHAR: case Types.LONGVARCHAR: currentRow.addElement( rs.getString( i ) ); break;
        case Types.BIGINT: currentRow.addElement( new Long( rs.getLong( i ) ) ); break;
        case Types.NUMERIC: currentRow.addElement( new Integer( rs.getInt( i ) ) ); break;
        case Types.INTEGER: currentRow.addElement( ""+rs.getInt( i ) ); break;
        case Types.SMALLINT: currentRow.addElement( new Long( rs.getLong( i ) ) ); break;
        // A null DATE stays null instead of becoming text.
        case Types.DATE: { java.sql.Date fecha = rs.getDate( i ); currentRow.addElement( fecha != null ? fecha.toString( ) : null ); } break;
	default: System.out.println( "Type was: " + rsmd.getColumnTypeName( i ) ); currentRow.addElement( rs.getString( i ) );
      }//FIN SWITCH
    }//FIN FOR;
    return currentRow;
  }//FIN GETNEXTROW
/**
 * Este metodo se recibe un objeto ResultSet y lo convierte a una estructura de datos tabla(JTable)
 * @param rs es el resultado de la  consulta SQL 
 * @return JTable un JTable con todos los registros del rs.
 */
  public JTable createTableResultSet( ResultSet rs ) throws SQLException {
    // The first row is consumed here, which is why the loop below is a do-while. An SQLException
    // from this call propagates, while later ones are printed and give null. No rows gives a
    // message and null.
    boolean moreRecords = rs.next( );
    if ( !moreRecords ) {
        miMensaje.sinRegistros( );
        return null;
    }//fin sino hay registros que mostar
    Vector columnHeads = new Vector( );
    Vector rows = new Vector( );
    try {
      ResultSetMetaData rsmd = rs.getMetaData( );
      for ( int i = 1; i <= rsmd.getColumnCount( ); i++ ) {
        columnHeads.addElement( rsmd.getColumnName( i ) );
      }//fin for
      do {
        rows.addElement( getNextRow( rs, rsmd ) );
      } while ( rs.next( ) );
      JTable table = new JTable( rows, columnHeads );
      return table;
    } catch ( SQLException sqlex ) {
        sqlex.printStackTrace( );
        return null;
    }//fin catch
  }//fin createTableResultSet

  /*
     Este metodo calcula las coordenadas del top left corner (tlc) de un central hijo
      con respecto a un padre. El hijo ya debe estar reajustado a su tamano preferido
  */
  public Point calculaPosicionCentral(Component componentePadre, Component componenteHijo) {
      // toolkit
      Toolkit tk = Toolkit.getDefaultToolkit();
      // obtener tamano de la pantalla
      Dimension tamanoPantalla = tk.getScreenSize();
      // origen x (izquiert to right) 0 ; origen y (top to botton) 0; fin punto ; en (max_x, max_y)
      int max_y = tamanoPantalla.height;
      // Only y is kept on screen; x is never clamped. The bottom check runs before the top check,
      // so a child taller than the screen ends at y = 0.
      int min_y = 0;
      // tamano padre y obtener su locacion
      Dimension tamanoPadre = componentePadre.getSize();
      // Example: screen height 768, parent at y 600 with height 200, child height 300: y = (200 -
      // 300) / 2 + 600 = 550, and 550 + 300 > 768 gives y = 468.
      Point localizacionPadre = componentePadre.getLocation();
      // tamano hijo
      Dimension tamanoHijo = componenteHijo.getSize();
      // Calcula x
      int x = (tamanoPadre.width - tamanoHijo.width) / 2 + localizacionPadre.x;
      // Calcula y
      int y = (tamanoPadre.height - tamanoHijo.height) / 2 + localizacionPadre.y;
      // para los casos que vayan a salir de la pantalla por la altura
      if ( (y + tamanoHijo.height) > max_y )
        y = max_y - tamanoHijo.height;
      // para los casos que vayan a salir de la pantalla por la parte de arriba
      if ( y < min_y)
        y=0;
    // retorna como punto el top left corner del central hijo
    return new Point(x,y);
} // calculaPosicionCentral

/*******************************************
 * Este metodo permite crear un archivo dado un nombre y texto
 * @param nameArchivo es el nombre del archivo
 * @param infoArchivo es la informacion que se agregara al archivo
 */
public void crearArchivo(String nameArchivo, String infoArchivo){
    // The path is relative to the working directory, and the folder must already exist or the
    // IOException is printed. An existing file is left untouched.
    String sFichero = "src/repositorio/"+nameArchivo;
    File fichero = new File(sFichero);
      if (fichero.exists())
         System.out.println("El fichero " + sFichero + " ya existe");
      else{
         try{
            // Create file
            BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));
            bw.write(infoArchivo);
            System.out.println("El fichero se creo"+sFichero);
            bw.close();
         }//FIN TRY
         catch (IOException ioe){
            ioe.printStackTrace();
         }//FIN CATCH
      }//FIN ELSE
}//FIN CREAR ARCHIVO
public boolean crearArchivoR(String nameArchivo, String infoArchivo){
    String sFichero = "src/repositorio/"+nameArchivo;
        // Every occurrence of "xmlns" is removed, wherever it appears. Unlike crearArchivo, an
        // existing file is overwritten.
        infoArchivo= infoArchivo.replace("xmlns", "");
        try{
            // Create file
            BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));
            bw.write(infoArchivo);
            System.out.println("El fichero se creo "+sFichero);
            bw.close();
            return true;
         }//FIN TRY
         catch (IOException ioe){
            ioe.printStackTrace();
            return false;
         }//FIN CATCH
}//FIN CREAR ARCHIVO

public void crearResguardo(Vector row, String nameArchivo){
    String texto="";
    runtext= new RunTxt( "src/repositorio/"+nameArchivo );
      if( row.size() > 0){
           for(int i=0; i< row.size(); i++){
               Vector registro = (Vector)row.get(i);
                   // The last field of each row is skipped, line breaks inside fields are removed,
                   // and each field ends with a tab, so ["a", "b\nc", "z"] gives "a\tbc\t\n".
                   // Every other cell must be a String or the cast fails.
                   for(int j=0; j< (registro.size() -1 ); j++){
                       String campos= (String)registro.get(j);
                       campos= campos.replace("\n", "");
                       texto+=campos+"\t";
                   }//fin for de campos del registro
               texto+="\n";
           }//FIN PRINCIPAL
            // With no rows nothing is written, and the command runs only when the file was
            // written.
            boolean valor=crearArchivoR(nameArchivo, texto);
            if(valor)
                runtext.ejecutarComando();
      }//fin if de validacion
}
    
}//FIN CLASS
