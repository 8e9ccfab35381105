/*
 * Builds a form for entering a sequence: a labelled text area with a load button, an empty filter
 * area, clear and send buttons and a progress bar, stacked vertically. initComponents creates
 * every component first, gives each sub-panel its own GroupLayout, and then lays the four
 * sub-panels out inside this panel. A Beans Binding group links the label to the text area and
 * takes effect only when bind() runs at the end of initComponents.
 */
package Ixnemex;

import Util.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ObjectProperty;

/**
 * Declared as an ActionListener; actionPerformed compares the event source with the three buttons.
 */
public class prueba extends javax.swing.JPanel implements ActionListener{

    private util utilidades;

    //componentes
    private JTextArea area_sequence;

    private JLabel label_sequence;

    private JButton boton_cargar;

    private JButton boton_limpiar;

    private JButton boton_enviar;

    //paneles
    private JPanel panel_secuencia;

    private JScrollPane jScrollPane1;

    private JPanel panel_filtro;

    private JPanel panel_botones;

    private JPanel jPanel1;

    private JProgressBar jProgressBar1;

    /**
     * utilidades is created before the components are built.
     */
    public prueba(){
      utilidades=new util();
      initComponents();
    }

      /**
       * All components are created before any is configured, because the binding and the layouts
       * refer to several of them at once.
       */
      private void initComponents() {

        // The group must exist before the binding below is added to it.
        bindingGroup = new BindingGroup();
        panel_secuencia = new JPanel();
        label_sequence = new JLabel();
        jScrollPane1 = new JScrollPane();
        area_sequence = new JTextArea();
        boton_cargar = new JButton();
        panel_filtro = new JPanel();
        panel_botones = new JPanel();
        boton_limpiar = new JButton();
        boton_enviar = new JButton();
        jPanel1 = new JPanel();
        jProgressBar1 = new JProgressBar();

        // Same light blue as the three sub-panels, with an etched border in a darker blue.
        setBackground(new Color(204, 232, 255));
        setBorder(BorderFactory.createEtchedBorder(null, new Color(87, 88, 198)));

        panel_secuencia.setBackground(new Color(204, 232, 255));
        panel_secuencia.setBorder(BorderFactory.createEtchedBorder());

        label_sequence.setFont(new Font("SansSerif", Font.BOLD, 14));
        label_sequence.setForeground(new Color(153, 153, 153));
        label_sequence.setText("Secuencia:");

        // ObjectProperty.create() makes the source value the text area itself, so once bound this
        // READ_WRITE binding sets the label's labelFor property to area_sequence; the label then
        // names the text area for accessibility and mnemonic focus.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, area_sequence, ObjectProperty.create(), label_sequence, BeanProperty.create("labelFor"));
        bindingGroup.addBinding(binding);

        // 20 columns by 5 rows is only the area's preferred size; the layout fixes its scroll pane
        // at 486 by 188.
        area_sequence.setColumns(20);
        area_sequence.setRows(5);
        area_sequence.setToolTipText("Aqui debe poner la secuencia, para buscarle los motivos");
        jScrollPane1.setViewportView(area_sequence);

        // The icon is read from the classpath root under /imagenes, so the image must be packaged
        // there for construction to succeed.
        boton_cargar.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif"))); // NOI18N
        boton_cargar.setText("Cargar Secuencia");

        GroupLayout panel_secuenciaLayout = new GroupLayout(panel_secuencia);
        panel_secuencia.setLayout(panel_secuenciaLayout);
        // The label stays at the left edge; the scroll pane (486 wide) and the load button share a
        // right-aligned column with a 29-pixel right margin and a flexible left gap of at least
        // 80.
        panel_secuenciaLayout.setHorizontalGroup(
            panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                        .addComponent(label_sequence)
                        .addContainerGap(508, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap(80, Short.MAX_VALUE)
                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(boton_cargar)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29))
        );
        // Top to bottom: label, the 188-high scroll pane, then the load button, with a flexible
        // bottom gap of at least 16.
        panel_secuenciaLayout.setVerticalGroup(
            panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label_sequence)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(boton_cargar)
                .addContainerGap(16, Short.MAX_VALUE))
        );

        panel_filtro.setBackground(new Color(204, 232, 255));
        panel_filtro.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout panel_filtroLayout = new GroupLayout(panel_filtro);
        panel_filtro.setLayout(panel_filtroLayout);
        // The filter panel holds no components; these gaps only give it a preferred size of 595 by
        // 100, free to shrink to zero or grow.
        panel_filtroLayout.setHorizontalGroup(
            panel_filtroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 595, Short.MAX_VALUE)
        );
        panel_filtroLayout.setVerticalGroup(
            panel_filtroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        panel_botones.setBackground(new Color(204, 232, 255));
        panel_botones.setBorder(BorderFactory.createEtchedBorder());

        boton_limpiar.setBackground(new Color(144, 191, 222));
        // 'L' and 'E' are the keyboard mnemonics of the two buttons.
        boton_limpiar.setMnemonic('L');
        boton_limpiar.setText("Limpiar");
        boton_limpiar.setToolTipText("Limpia la informacion del formulario");

        boton_enviar.setBackground(new Color(144, 191, 222));
        boton_enviar.setMnemonic('E');
        boton_enviar.setText("Enviar");
        boton_enviar.setToolTipText("Permite enviar la informacion del formulario");

        GroupLayout panel_botonesLayout = new GroupLayout(panel_botones);
        panel_botones.setLayout(panel_botonesLayout);
        // The buttons sit toward the right: a flexible gap of at least 199, Limpiar, a fixed 99
        // gap, Enviar, then a fixed 179 margin.
        panel_botonesLayout.setHorizontalGroup(
            panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup()
                .addContainerGap(199, Short.MAX_VALUE)
                .addComponent(boton_limpiar)
                .addGap(99, 99, 99)
                .addComponent(boton_enviar)
                .addGap(179, 179, 179))
        );
        // Both buttons share a baseline; Limpiar may stretch vertically since its maximum height
        // is unbounded.
        panel_botonesLayout.setVerticalGroup(
            panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_botonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(boton_limpiar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(boton_enviar))
                .addGap(15, 15, 15))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The progress bar is fixed at 480 wide after an 88-pixel indent.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(88, 88, 88)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(31, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All four sub-panels share one column and stretch to the panel's width inside standard
        // container gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel_secuencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_filtro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_botones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The trailing alignment and the leading flexible gap push the stack to the bottom,
        // leaving 44 pixels below the progress bar; each sub-panel keeps its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(panel_secuencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_filtro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panel_botones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(44, 44, 44))
        );

        // Activates the binding; until this call the label's labelFor is not set by it.
        bindingGroup.bind();
    }
   
    /**
     * Declared after initComponents, which Java permits; that method assigns it first.
     */
    private BindingGroup bindingGroup;

    //action performed
    public void actionPerformed(ActionEvent evento){
        
      if (evento.getSource()==boton_cargar){
        
      }
      
      if (evento.getSource()==boton_limpiar){
        
      }
      
      if (evento.getSource()==boton_enviar){
        
      }
      
    }
    
}
