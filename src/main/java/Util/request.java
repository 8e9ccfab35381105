package Util;

import GUI_principal.resultadoFormatoTxt;

import java.io.IOException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class request {

    String url="";    
    String parametros="";
    resultadoFormatoTxt mip;
    HttpClient client;
    GetMethod metodoGET;
    
    public request( String url )
    {
        this.url=url;
    }//fin constructor
    /*****************
     * establece la url de la peticion
     * @param u es la url de la peticion
     */
    public void setRequest(String u){
        url=u;
    }
    /*****************
     * retorna la url de la peticion
     * @return url es la direccion de la peticion
     */
    public String getRequest(){
        return url;
    }
    /******************************
     * con este metodo envio una peticion a la url de la base de datos contenida en el campo url  mediante el metodo get  
     */
    public String enviar( ){        
        // Stays empty when the status is not OK or either exception is caught, so callers get ""
        // on failure, after the user is shown the error.
        String resp = "";
        client = new HttpClient();     
        // The GET is set up to retry up to 10 times on transport failure, even when the request
        // was already fully sent.
        try {
          //se crea el metodo GET con la url; lo que no puede ir tal cual en ella (como los
          // [ ] { } de un patron PROSITE) se escapa
          metodoGET = new GetMethod( );
          metodoGET.setURI( new URI( url, false ) );
          System.out.println( url );
          // configura el metodo para reintentos  
          metodoGET.getParams().setParameter(
          HttpMethodParams.RETRY_HANDLER, 
          new DefaultHttpMethodRetryHandler( 10, true ) );
          
          // ejecuta el metodo paerticion
          int statusCode = client.executeMethod( metodoGET);         
          System.out.println("form get: "+  metodoGET.getStatusLine().toString() );
          // A non-200 status is shown to the user, and its body is not returned.
          if ( statusCode != HttpStatus.SC_OK ) {
              System.err.println( "Method failed: " + metodoGET.getStatusLine() );  
              new mensajes().errorConexionHttp( metodoGET.getStatusLine().toString() );
              return resp;
          }//fin if
          // se optiene el contenido del archivo html
          byte[] responseBody = metodoGET.getResponseBody();
          // The bytes are decoded with the platform default charset.
          resp = new String(responseBody);

        } //fin try
        catch( HttpException e ){
            System.err.println( "Fatal protocol violation: " 
            + e.getMessage() );
            e.printStackTrace();
            new mensajes().fatalProtocoloViolation( e.getMessage() );
        }//fin catch 1
        catch( IOException e ) {
          System.err.println( "Fatal transport error: " + e.getMessage() );
          e.printStackTrace();
          new mensajes().fatalTransportError( e.getMessage() );
        }//fin catch 2
        finally{
            // getResponseBody has already buffered the whole body, so the connection can be
            // released here on every path.
            this.stop();
        }//fin finally
        // The result window is built even for an empty response.
        mip= new resultadoFormatoTxt(resp);
        return resp;
    }//fin EnviarRequestGet

    public void stop(){
        // Needs enviar() to have created the method first.
        metodoGET.releaseConnection();
    }//fin stop

    public static void main( String[] args )
    {
        request mi_r = new request( "http://thebiogrid.org/search.php?search=Q96KQ7&organism=all" );
        mi_r.enviar();
    }
}
// fin clase
