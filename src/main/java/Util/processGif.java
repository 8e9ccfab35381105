package Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class processGif extends JDialog implements ActionListener
{
    private JLabel label1, label2, imagen;
    private JPanel panel1, panel2, panelCenter, panelBotones, panelCenterPrincipal;    
    private JTextArea miarea;
    private JButton ok, cancel, help;
    private Container contenedor;
    private boolean resp=false;
    private String usuario="";
    private final ImageIcon ico = new ImageIcon(getClass().getResource("/imagenes/cargando.gif")); 
    private final ImageIcon icon_frame = new ImageIcon(getClass().getResource("/imagenes/univalle.png"));  
    private  boolean estadoCancelado=false; 
    private util utilidades;
        
    public processGif(){
        // The dialog stays hidden until open() sizes and shows it.
        proceso();
    }

    /**
     * Field initializers run before the constructor body, so this is ready when proceso() runs
     * even though it is declared below the constructor.
     */
    private mensajes miMensajes= new mensajes();
    /**********************************************************
     * con este metodo se crea la interfaz de la ventana de proceso en ejecucion
     */
    public boolean proceso() {        
        // Builds the layout only; it neither sizes nor shows the dialog, and always returns true.
        // Each call adds another full set of components to the content pane.
        setTitle("Enviando formulario");
        setIconImage(icon_frame.getImage());
        contenedor = getContentPane( );
        contenedor.setLayout( new BorderLayout() );
        utilidades = new util();        
        label1 = new JLabel( "Procesando..." );    
        imagen = new JLabel();
        imagen.setIcon(ico);
        ok = new JButton( "Aceptar" );     
        ok.addActionListener( this );                                                     
        cancel = new JButton( "Cancelar" );     
        cancel.addActionListener( this );   
        help = new JButton( "Ayuda" );     
        help.addActionListener( this );   
        panel1 = new JPanel( new GridLayout( 1, 2 ) );
        panelCenter = new JPanel( new GridLayout( 2, 1 ) );
        panelBotones = new JPanel( );     
                      
        panel1.add( label1 );
        panelCenter.add( panel1 );

        panelBotones.add( ok );         
        panelBotones.add( cancel );    
        panelBotones.add( help );    

        panelCenterPrincipal = new JPanel( );  
        panelCenterPrincipal.add( imagen);        
        panelCenterPrincipal.add( panelCenter);  

        contenedor.add( panelCenterPrincipal, BorderLayout.CENTER );
        contenedor.add( panelBotones, BorderLayout.SOUTH );
        
        return true;
    }//fin proceso
    /*************************************************************************************
     * con este metotodo se modifica el estado del cancelado de la ventana
     * @param valor es el estado de la ventana
     */
    private void modificarEstadoCancelado(boolean valor){
         estadoCancelado=valor;
    }//fin modificarEstadoCancelado
    /**************************************************
     * con este metodo se devuelve el estado del cancelado de la ventana
     * @return este valor depende si el usuario cancelo o no la entrada del proceso
     */
    public boolean esCancelado(){
        return estadoCancelado;
    }//fin esCancelado
    /*******
     * con este metodo   se termina el proceso de la ventana
     */
    public void cerrar(){
       dispose();      
    }//fin cerrar
    /********
     * con este metotodo se abre la ventana de proceso
     */
    public void open() {
        try {
            setSize( 400, 280 );
            setVisible( true );
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }//fin open
    /************************************************
     * con este metodo se maneja todo el proceso de la ventana que depende de la accion que implemente el usuario
     * @param evento es la accion que se ejecuta con la ventana
     */
    public void actionPerformed( ActionEvent evento ) {
         if( evento.getSource( ) == cancel ){  
             // The flag is set before disposing so a caller reading esCancelado() after the dialog
             // closes sees true; nothing ever sets it back to false.
             modificarEstadoCancelado(true);
             cerrar();
         }//fin if     
         if( evento.getSource( ) == help ){  
             // Help leaves the dialog open and the cancel state unchanged.
             miMensajes.aboutTuto();
         }//fin if     
    }//fin actionPerformed


    /*******************************************   
     * Con este metodo se muestra la ventana de proceso
     */
    public static void main( String[] args ) {       
        processGif mip = new processGif( );
        mip.setSize( 400, 280);
        mip.setVisible( true );    
        // Centering happens after the dialog is already shown, and the null argument centers it on
        // the screen.
        mip.setLocationRelativeTo(null);
    }//fin main
}//Fin Clase
