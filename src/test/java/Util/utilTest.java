package Util;

import static Ixnemex.Ayuda.*;
import static org.junit.Assert.assertEquals;

import java.sql.Statement;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Las fallas de request llegan al usuario y util arma las tablas de cualquier consulta.
 */
public class utilTest {

    @After
    public void cerrar() {
        cerrarVentanas();
        sinErrores();
    }

    /** Envia la peticion en otro hilo, contesta el aviso de error y devuelve la respuesta. */
    private static String enviarConAviso(String url, String aviso) throws Exception {
        final String[] respuesta = {null};
        Thread hilo = new Thread(() -> respuesta[0] = new request(url).enviar());
        hilo.start();
        aceptar(aviso);
        hilo.join(20000);
        return respuesta[0];
    }

    @Test
    public void paginaNoHalladaOServidorCaidoAvisanYNoDanRespuesta() throws Exception {
        assertEquals("", enviarConAviso("http://www.pdb.org/pdb/files/9ZZZ.pdb", "Metodo Fallido"));
        assertEquals("", enviarConAviso("http://localhost:1/pdb/files/1IXN.pdb", "Error de Transporte"));
    }

    @Test
    public void columnaDeTipoNoListadoNoCorreLasDemas() throws Exception {
        try (Statement st = bd().createStatement()) {
            JTable t = new util().createTableResultSet(st.executeQuery("select 2.5::float8 as a, 'b'::varchar as b"));
            assertEquals("2.5", t.getValueAt(0, 0));
            assertEquals("b", t.getValueAt(0, 1));
        }
    }
}
