/*
 * Shows, in a 400×300 window, the web page at the URL passed to the constructor, read-only. The
 * constructor does all the work and makes the window visible before it returns. main opens one
 * window for a fixed search query.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class paginaDelServidor extends JFrame
{
   private JEditorPane areaContenido;

   public paginaDelServidor( String  url )
   {
      super( "RESPUESTA OBTENIDA DEL SERVIDOR MINT" ); 

      try {
           Container contenedor = getContentPane();
           areaContenido = new JEditorPane();
           // se establece false para sólo lectura de página Web
           areaContenido.setEditable( false ); 
           // establecer la página web
           areaContenido.setPage( url );

           contenedor.add( new JScrollPane( areaContenido ), BorderLayout.CENTER );
      } 
      catch ( IOException excepcionES ){
           // If loading the URL throws an IOException, the scroll pane is never added, so the
           // window still opens but is empty behind this error dialog.
           JOptionPane.showMessageDialog( this,
           "Error al recuperar el URL especificado",
           "URL incorrecto", JOptionPane.ERROR_MESSAGE );
      }

      setSize( 400, 300 );	
      setVisible( true );  
   } // fin del constructor 

   public static void main( String args [] )
   {
     JFrame.setDefaultLookAndFeelDecorated( true );

     paginaDelServidor aplicacion = new paginaDelServidor("http://mint.bio.uniroma2.it/mint/search/search.do?ac=Q96KQ7&organism=&queryType=protein&selectedStatus=clean");
    
     // This is set only after the constructor has shown the window, so closing it exits the
     // program.
     aplicacion.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
   } // fin de main
} // fin de la clase
