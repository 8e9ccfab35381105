package Ixnemex;

import static Ixnemex.Ayuda.*;

import org.junit.After;
import org.junit.Before;

/**
 * Base de las pruebas de la interfaz: abre la ventana principal y al final cierra todo y revisa
 * que ninguna excepcion haya escapado.
 */
public abstract class PruebaVentana {

    protected formulariosFrame frame;

    @Before
    public void abrirVentana() {
        frame = ventana();
    }

    @After
    public void cerrarVentana() {
        cerrarVentanas();
        sinErrores();
    }
}
