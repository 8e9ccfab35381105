package GUI_principal;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Ventana con la respuesta de un servidor en formato texto, de solo lectura. Se crea sin
 * mostrarse; el texto tambien se imprime en la salida.
 */
public class resultadoFormatoTxt extends JFrame {

    private JTextArea areaRespuesta;

    public resultadoFormatoTxt(String respuesta) {
        super("RESPUESTA DEL SERVIDOR");
        System.out.println(respuesta);
        areaRespuesta = new JTextArea(respuesta);
        areaRespuesta.setEditable(false);
        getContentPane().add(new JScrollPane(areaRespuesta), BorderLayout.CENTER);
        setSize(600, 400);
    }
}
