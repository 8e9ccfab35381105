/*
 * Popup menu with one item that opens the UniProt page of the protein code it was built with,
 * through UtilNavegador.abrirURL, which chooses how to launch a browser according to the operating
 * system.
 */
package Ixnemex;

import Util.UtilNavegador;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Menu del clic derecho sobre una proteina: abre su pagina de UniProt.
 */
public class PopMenuToUniprot extends JPopupMenu implements ActionListener {

    private JMenuItem itemUniprot;
    private String codigo;

    public PopMenuToUniprot(String codigo) {
        this.codigo = codigo;
        itemUniprot = new JMenuItem("Ver " + codigo + " en UniProt");
        itemUniprot.addActionListener(this);
        add(itemUniprot);
    }

    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == itemUniprot) {
            // The code is appended to the address as given, without encoding.
            UtilNavegador.abrirURL("http://www.uniprot.org/uniprot/" + codigo);
        }
    }
}
