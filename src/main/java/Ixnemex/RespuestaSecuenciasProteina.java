/*
 * Shows the sequences of each chain of one PDB entry and lets the user send one of them to a
 * TabBuscarMotivos. The list index i maps directly to secuencias.get(i). Selecting an entry shows
 * its sequence in the read-only area, and Escoger passes the selected sequence to tab.setSecuencia
 * and closes the dialog. The constructor neither sizes nor shows the dialog.
 */
package Ixnemex;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialogo con las secuencias de cada cadena de una proteina del PDB; la escogida pasa al area de
 * secuencia de la pestaña MOTIVOS.
 */
public class RespuestaSecuenciasProteina extends JDialog implements ActionListener, ListSelectionListener {

    private TabBuscarMotivos tab;
    private Vector secuencias;
    private JList listaCadenas;
    private JTextArea areaSecuencia;
    private JButton botonEscoger, botonCancelar;

    public RespuestaSecuenciasProteina(TabBuscarMotivos tab, Vector secuencias, String pdbCode) {
        this.tab = tab;
        this.secuencias = secuencias;
        setTitle("Secuencias de la proteína " + pdbCode);

        Vector cadenas = new Vector();
        for (int i = 0; i < secuencias.size(); i++) {
            // Labels are 1-based while indexes are 0-based, so "Cadena 3" shows secuencias.get(2).
            cadenas.add("Cadena " + (i + 1));
        }
        listaCadenas = new JList(cadenas);
        // Single selection ensures getSelectedIndex names the one sequence shown and chosen.
        listaCadenas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaCadenas.addListSelectionListener(this);

        areaSecuencia = new JTextArea();
        areaSecuencia.setEditable(false);
        areaSecuencia.setLineWrap(true);

        botonEscoger = new JButton("Escoger secuencia");
        botonEscoger.addActionListener(this);
        botonCancelar = new JButton("Cancelar");
        botonCancelar.addActionListener(this);

        JPanel panelBotones = new JPanel();
        panelBotones.add(botonEscoger);
        panelBotones.add(botonCancelar);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(secuencias.size() + " secuencia(s) de " + pdbCode), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(listaCadenas), BorderLayout.WEST);
        getContentPane().add(new JScrollPane(areaSecuencia), BorderLayout.CENTER);
        getContentPane().add(panelBotones, BorderLayout.SOUTH);
        if (secuencias.size() > 0) {
            // Selecting index 0 fires valueChanged, so the first sequence is already displayed.
            // With an empty vector the area stays blank and Escoger does nothing.
            listaCadenas.setSelectedIndex(0);
        }
    }

    public void valueChanged(ListSelectionEvent evento) {
        int i = listaCadenas.getSelectedIndex();
        // The index is -1 when the selection is cleared, and the text is then left as it was.
        if (i >= 0) {
            areaSecuencia.setText(String.valueOf(secuencias.get(i)));
        }
    }

    public void actionPerformed(ActionEvent evento) {
        // Pressing Escoger with nothing selected is ignored, and the dialog stays open.
        if (evento.getSource() == botonEscoger && listaCadenas.getSelectedIndex() >= 0) {
            tab.setSecuencia(String.valueOf(secuencias.get(listaCadenas.getSelectedIndex())));
            dispose();
        }
        if (evento.getSource() == botonCancelar) {
            dispose();
        }
    }
}
