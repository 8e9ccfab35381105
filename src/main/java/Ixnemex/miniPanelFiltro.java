/*
 * Filter panel for one field: each value in the list becomes a checkbox, stacked in a scrollable
 * column under a border titled with the field name. cuales_chekeados returns the text of the
 * ticked boxes in list order, and cual_campo returns the field name, so a caller can pair the
 * chosen values with their field.
 */
package Ixnemex;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel de filtro: una casilla por cada valor de un campo, bajo el nombre del campo.
 */
public class miniPanelFiltro extends JPanel {

    private String campo;
    private JCheckBox[] casillas;

    public miniPanelFiltro(Vector valores, String campo) {
        this.campo = campo;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(campo));
        JPanel panelCasillas = new JPanel();
        panelCasillas.setLayout(new BoxLayout(panelCasillas, BoxLayout.Y_AXIS));
        casillas = new JCheckBox[valores.size()];
        for (int i = 0; i < valores.size(); i++) {
            // String.valueOf turns a null value into the text "null", and that text is what
            // cuales_chekeados would return for it.
            casillas[i] = new JCheckBox(String.valueOf(valores.get(i)));
            panelCasillas.add(casillas[i]);
        }
        add(new JScrollPane(panelCasillas), BorderLayout.CENTER);
    }

    /**
     * Valores de las casillas marcadas.
     */
    public Vector cuales_chekeados() {
        Vector marcados = new Vector();
        // The result is empty when no box is ticked, and it is also empty when the value list was
        // empty.
        for (int i = 0; i < casillas.length; i++) {
            if (casillas[i].isSelected()) {
                marcados.add(casillas[i].getText());
            }
        }
        return marcados;
    }

    public String cual_campo() {
        return campo;
    }
}
