/*
 * Builds the main window: a toolbar, a menu bar and a tabbed pane with four search tabs (motifs,
 * proteins given motifs, protein interactions in the database, docking), and routes every toolbar
 * and menu click through one actionPerformed. Search threads hand their results to the
 * reconstruirPanel methods, which run the tab update on the event thread and set a per-search
 * "done" flag that the tabs can read back. Tabs add rows to two shared vectors, one of motif rows
 * and one of protein rows, through addMotivo and addProteina. save later reads one of those
 * vectors and writes it to the database under a user-chosen backup name, choosing the vector by
 * the selected tab's title. Tabs are always found by their title rather than by index, because
 * "Nuevo" removes a tab and appends a fresh one at the end.
 */
package Ixnemex;

import Util.RunPymol;
import Util.mensajes;
import Util.processGif;
import Util.util;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import objetos_tablas.motivos;
import objetos_tablas.proteinas;

/**
 * Acts as its own ActionListener for all toolbar buttons and menu items, so actionPerformed tells
 * the controls apart by comparing the event source against each field.
 */
public class formulariosFrame extends JFrame implements ActionListener {

    /**
     * Crea la ventana principal de formularios
     */
    public formulariosFrame() {
        // Field initializers run before this constructor body, so initComponents already sees the
        // buttons, the menus and the screen-size fields built.
        initComponents();
        // Set after the pack call inside initComponents, so it overrides the packed size: the
        // window is fixed at 750 wide and as tall as the whole screen.
        setSize(750, height_screen);
        // The icon is loaded from the classpath; every getResource path in this class must exist
        // in the jar, or the ImageIcon constructor receives null and construction fails.
        setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
        setLocationRelativeTo(null);
    }
    //objeto para el manejo de las consultas a la BD
    private consultaBD miconsulta = new consultaBD();
    //menu
    private JMenu archivo = new JMenu("Archivo");
    private JMenu ayuda = new JMenu("Ayuda");
    private JMenuItem item_creditos = new JMenuItem("Creditos");
    private JMenuItem item_manual = new JMenuItem("Manual");
    private JMenuItem item_salir = new JMenuItem("Salir");
    //botones para la barra menu
    private JButton boton_nuevo = new JButton("  Nuevo ", new ImageIcon(getClass().getResource("/imagenes/document-new_escala.png")));
    private JButton boton_abrir = new JButton("Abrir .txt", new ImageIcon(getClass().getResource("/imagenes/document-open_escala.png")));
    private JButton boton_save = new JButton("Guardar", new ImageIcon(getClass().getResource("/imagenes/document-save_escala.png")));
    private JButton boton_salir = new JButton("  Salir  ", new ImageIcon(getClass().getResource("/imagenes/cancel.png")));
    private JButton boton_help = new JButton(" Ayuda ", new ImageIcon(getClass().getResource("/imagenes/help-faq_escala.png")));
    private JButton boton_info = new JButton("  Info  ", new ImageIcon(getClass().getResource("/imagenes/document-properties_escala.png")));
    private JButton boton_cargarBD = new JButton("Resguardos", new ImageIcon(getClass().getResource("/imagenes/file-manager.png")));
    private JButton boton_vista3dproteina = new JButton("3D-Proteina", new ImageIcon(getClass().getResource("/imagenes/mol.png")));
    private JMenuBar jMenuBar = new JMenuBar();
    private JToolBar jToolBar1 = new JToolBar();
    private JTabbedPane tab_general = new JTabbedPane();
    private JFileChooser fc = new JFileChooser(); //dialogo para cargar archivo
    /**
     * Screen size is read once, when the frame is created; later resolution changes are not picked
     * up.
     */
    private Dimension tv = Toolkit.getDefaultToolkit().getScreenSize();
    private int width_screen = tv.width;
    private int height_screen = tv.height;
    private processGif miPgif;
    /**
     * Holds String[] rows of motif data that save() reads. Each row needs at least five entries:
     * sequence, sector, prosite id, family, motif.
     */
    private Vector vector_motivos; // vector que contiene los motivos que se necesitan guardar
    /**
     * Holds String[] rows of protein data that save() reads. Each row needs at least four entries:
     * prosite id, protein, sector, related motif.
     */
    private Vector vector_proteinas; // vector que contiene las proteinas que se necesitan guardar
    private JButton boton_buscar_proteinas;
    private static final Dimension APP_WINDOW_SIZE = new Dimension(500, 500);
    private static final Dimension LABEL_PREFERRED_SIZE = new Dimension(57, 16);
    private static final Dimension COMBO_PREFERRED_SIZE = new Dimension(410, 20);
    private static final Dimension CP_PREF_SIZE = new Dimension(480, 480);
    private JButton openButton;
    private JButton selec_todas;
    private JButton des_seleccionar_todas;
    private JLabel program = new JLabel();
    private JLabel numero_hits = new JLabel();
    private JPanel panel_check = new JPanel();
    public JCheckBox[] check_respuesta;
    private JCheckBox check_todas;
    private String[] lista_respuestas;
    private JComboBox jComboBox1;
    private resBuscarMotivos prbm;
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    private TabBuscarMotivos tabBuscarMotivos;
    private TabDocking tabDocking;
    private TabBuscarProteinas tabBuscarProteinas;
    private TabBuscarInteraccionBD tabBuscarInteraccion;
    private panelRespuestaMotivos pRespuesta;
    private RunPymol rpy;

    /**
     * Protein code used to build the .pdb path for the 3D viewer; it is set only by botonvista3d.
     */
    private String codigoproteinasecuencia;
    //confirmarn si ya una base de motivos, proteinas, o proteinas-drugbank ya fue hecha.
    private Boolean estadoBusquedaMotivos = false;
    private Boolean estadoBusquedaProteinas = false;
    private Boolean estadoBusquedaInteracciones = false;

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Formularios");
        setBackground(new java.awt.Color(204, 232, 255));
        // Tabs are created in this order, so the initial indices are MOTIVOS 0, PROTEINAS DADO
        // MOTIVOS 1, INTERACCION PROTEINAS BD 2 and DOCKING 3. MOTIVOS is selected by default.
        tab_motivos();
        tab_proteinas();
        tab_interaccionDB();
        tab_docking();

        //inicializando el vector de motivos vacio
        vector_motivos = new Vector();
        //inicializando el vector de proteinas vacio
        vector_proteinas = new Vector();

        //JToolBar
        jToolBar1.setRollover(true);
        boton_nuevo.setBorder(BorderFactory.createEtchedBorder());
        boton_nuevo.setFocusable(false);
        boton_nuevo.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_nuevo.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_abrir.setBorder(BorderFactory.createEtchedBorder());
        boton_abrir.setFocusable(false);
        boton_abrir.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_abrir.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_save.setBorder(BorderFactory.createEtchedBorder());
        boton_save.setFocusable(false);
        boton_save.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_save.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_salir.setBorder(BorderFactory.createEtchedBorder());
        boton_salir.setFocusable(false);
        boton_salir.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_salir.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_help.setBorder(BorderFactory.createEtchedBorder());
        boton_help.setFocusable(false);
        boton_help.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_help.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_info.setBorder(BorderFactory.createEtchedBorder());
        boton_info.setFocusable(false);
        boton_info.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_info.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton_cargarBD.setBorder(BorderFactory.createEtchedBorder());
        boton_cargarBD.setFocusable(false);
        boton_cargarBD.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_cargarBD.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Toolbar order follows the add calls. The 3D button is left out here and appended later,
        // by botonvista3d.
        jToolBar1.add(boton_nuevo);
        jToolBar1.add(boton_abrir);
        jToolBar1.add(boton_cargarBD);
        jToolBar1.add(boton_save);
        jToolBar1.add(boton_info);
        jToolBar1.add(boton_help);
        jToolBar1.add(boton_salir);
        jToolBar1.setEnabled(false);
        //menu
        jMenuBar.setBackground(new Color(17, 9, 9));
        //items del menu
        archivo.setForeground(new Color(247, 245, 245));
        archivo.setMnemonic(KeyEvent.VK_A);
        item_salir.setMnemonic(KeyEvent.VK_S);
        archivo.add(item_salir);
        ayuda.setForeground(new Color(247, 245, 245));
        ayuda.setMnemonic(KeyEvent.VK_A);
        ayuda.add(item_manual);
        ayuda.add(item_creditos);
        //menu
        jMenuBar.add(archivo);
        jMenuBar.add(ayuda);
        //ActionListener
        item_creditos.addActionListener(this);
        item_manual.addActionListener(this);
        item_salir.addActionListener(this);
        boton_nuevo.addActionListener(this);
        boton_abrir.addActionListener(this);
        boton_salir.addActionListener(this);
        boton_save.addActionListener(this);
        boton_info.addActionListener(this);
        boton_help.addActionListener(this);
        boton_cargarBD.addActionListener(this);
        boton_vista3dproteina.addActionListener(this);
        //Add al frame
        setJMenuBar(jMenuBar);
        //Crear las distintas combinaciones entre paneles
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Toolbar and tabs share a fixed 700 px column, indented 20 px, with a flexible right gap
        // of at least 162 px.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jToolBar1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 700, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tab_general, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 700, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(162, Short.MAX_VALUE))
        );
        // Vertically it stacks an 18 px gap, the toolbar at its preferred height, another 18 px
        // and then the tab pane at a fixed 600 px.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(tab_general, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        //Empaqueta la ventana
        pack();
    }

    private void tab_proteinas() {
        // Passes this frame so the tab can call back into addProteina,
        // reconstruirPanelSecuenciaProteinas and the other shared methods.
        tabBuscarProteinas = new TabBuscarProteinas(this);
        tab_general.addTab("PROTEINAS DADO MOTIVOS", tabBuscarProteinas);
    }

    private void tab_motivos() {
        tabBuscarMotivos = new TabBuscarMotivos(this);
        tab_general.addTab("MOTIVOS", tabBuscarMotivos);
    }

    private void tab_docking() {
        // Unlike the other tabs, TabDocking is not itself the component; its crearPanel(this)
        // builds and returns the panel that is added.
        tabDocking = new TabDocking();
        tab_general.addTab("DOCKING", tabDocking.crearPanel(this));
    }

    private void tab_interaccionDB() {
        tabBuscarInteraccion = new TabBuscarInteraccionBD(this);
        tab_general.addTab("INTERACCION PROTEINAS BD", tabBuscarInteraccion);
    }

    /**
     * Called with a protein code to show the 3D-Proteina button. A repeated call moves the button
     * to the toolbar's end instead of duplicating it, because Container.add first removes a child
     * from its current parent; the stored code is replaced each time.
     */
    public void botonvista3d(String cod) {

        boton_vista3dproteina.setBorder(BorderFactory.createEtchedBorder());
        boton_vista3dproteina.setFocusable(false);
        boton_vista3dproteina.setHorizontalTextPosition(SwingConstants.CENTER);
        boton_vista3dproteina.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(boton_vista3dproteina);
        // updateUI refreshes the toolbar's look so the newly added button is painted.
        jToolBar1.updateUI();
        codigoproteinasecuencia = cod;
        System.out.println("dentro del metodo botonvista");

    }

    /**
     * Builds a white, etched panel holding the "Buscar Proteinas" button, which is right-aligned
     * with a 99 px trailing gap and a flexible leading gap of at least 201 px. Clicks on it reach
     * actionPerformed, because the frame is registered as the listener.
     */
    private void createPanelBotones1(JPanel panel) {
        //panel de botones
        Color color_panel = new Color(255, 255, 255);
        panel.setBackground(color_panel);
        panel.setBorder(BorderFactory.createEtchedBorder());
        boton_buscar_proteinas = new JButton("Buscar Proteinas");
        boton_buscar_proteinas.addActionListener(this);
        boton_buscar_proteinas.setToolTipText("BUSCAR LAS PROTEINAS RELACIONADAS CON LOS MOTIVOS SELECCIONADOS");
        GroupLayout panel_botonesLayout = new GroupLayout(panel);
        panel.setLayout(panel_botonesLayout);
        panel_botonesLayout.setHorizontalGroup(
                panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup()
                        .addContainerGap(201, Short.MAX_VALUE)
                        .addComponent(boton_buscar_proteinas)
                        .addGap(99, 99, 99))
        );
        panel_botonesLayout.setVerticalGroup(
                panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_botonesLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(boton_buscar_proteinas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(15, 15, 15))
        );
    }

    /**
     * Walks every box and collects the labels of the selected ones into a local vector. An
     * exception from any single box is printed and does not stop the loop.
     */
    private String cualesSeleccionadasCheckBox(final JCheckBox[] boxes) {
        String selecionadas = "";
        Vector sel = new Vector();
        for (int i = 0; i < boxes.length; i++) {
            try {
                if (boxes[i].isSelected() == true) {
                    sel.addElement(boxes[i].getLabel());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return selecionadas;
    }

    /**
     * Sets the text of the program label field.
     */
    public void setTitulo(String titulo) {
        program.setText(titulo);
    }
    int cont = 0;

    /**
     * Each source gets its own independent if. A click matches at most one branch, because every
     * control is a distinct object compared by identity.
     */
    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == item_salir) {
            System.exit(0);
        }
        if (evento.getSource() == item_creditos) {
            miMensaje.aboutProyect();
        }
        if (evento.getSource() == item_manual) {
            miMensaje.aboutTuto();
        }
        // Resets the selected tab by removing it and building a fresh one of the same kind. addTab
        // appends, so the new tab lands at the end. For example, resetting MOTIVOS at index 0 puts
        // it at index 3, which is why seleccionarTab searches by title.
        if (evento.getSource() == boton_nuevo) {
            int valor_tab = tab_general.getSelectedIndex();
            // The title has to be read before removeTabAt, because after removal the index points
            // at a different tab.
            String nombre_tab = tab_general.getTitleAt(valor_tab);
            tab_general.removeTabAt(tab_general.getSelectedIndex());

            if (nombre_tab.equals("MOTIVOS")) {
                tab_general.updateUI();
                tab_motivos();
                // Resetting the motif tab also empties the shared motif vector, so an earlier
                // search can no longer be saved.
                limpiarMotivos();
                seleccionarTab("MOTIVOS");
            }
            if (nombre_tab.equals("DOCKING")) {
                tab_general.updateUI();
                tab_docking();
                // The docking reset clears the motif vector too, not the protein vector.
                limpiarMotivos();
                seleccionarTab("DOCKING");
            }

            if (nombre_tab.equals("PROTEINAS DADO MOTIVOS")) {
                tab_general.updateUI();
                tab_proteinas();
                // Resetting the protein tab empties the shared protein vector.
                limpiarProteinas();
                seleccionarTab("PROTEINAS DADO MOTIVOS");
            }

            // This reset rebuilds the interaction tab but leaves both shared vectors untouched.
            if (nombre_tab.equals("INTERACCION PROTEINAS BD")) {
                tab_general.updateUI();
                tab_interaccionDB();
                seleccionarTab("INTERACCION PROTEINAS BD");
            }
        }
        // Delegates "Abrir .txt" to the selected tab's own loader. The DOCKING tab has no branch,
        // so the button does nothing there.
        if (evento.getSource() == boton_abrir) {
            int valor_tab = tab_general.getSelectedIndex();
            String nombre_tab = tab_general.getTitleAt(valor_tab);
            if (nombre_tab.equals("MOTIVOS")) {
                tabBuscarMotivos.cargarInfoTextArea();
            }
            if (nombre_tab.equals("PROTEINAS DADO MOTIVOS")) {
                tabBuscarProteinas.cargarInfoTextArea();
            }
            if (nombre_tab.equals("INTERACCION PROTEINAS BD")) {
                tabBuscarInteraccion.cargarInfoTextArea();
            }

        }
        if (evento.getSource() == boton_info) {
            miMensaje.aboutProyect();
        }
        if (evento.getSource() == boton_help) {
            miMensaje.aboutTuto();
        }
        if (evento.getSource() == boton_salir) {
            // With a null parent the dialog is centred on the screen. OK_OPTION has the same value
            // as YES_OPTION, so only "Yes" exits, while "No", "Cancel" and closing the dialog keep
            // the application open.
            int re = JOptionPane.showConfirmDialog(null, "Desea cerrar la aplicación");
            if (re == JOptionPane.OK_OPTION) {
                System.exit(0);
            }
        }

        if (evento.getSource() == boton_cargarBD) {
            // The backup browser gets this frame so that it can call back into it, for example
            // through addMotivo, addProteina or the reconstruirPanel methods.
            InterfazBuscarResguardo mi_busca_guardados = new InterfazBuscarResguardo(this);
            // Modality and position must be set before setVisible. setVisible then blocks this
            // handler until the dialog is closed.
            mi_busca_guardados.setModal(true);
            mi_busca_guardados.setSize(600, 270);
            //me centro en la ventana principal
            mi_busca_guardados.setLocationRelativeTo(this);
            mi_busca_guardados.setVisible(true);
        }

        if (evento.getSource() == boton_save) {
            save();
        }

        if (evento.getSource() == boton_vista3dproteina) {
            // The path is relative to the process's working directory, so the .pdb file is found
            // only when the program runs from the project root. An example code 1abc gives
            // src/repositorio/1abc.pdb.
            String direccion = "src/repositorio/" + codigoproteinasecuencia + ".pdb";
            RunPymol.ejecutarComando(direccion);
        }
    }

    /**
     * Entry point for the motif search results. The tab is filled, selected and titled, and only
     * then is the done flag set, all in one event-thread runnable, so readers never see the flag
     * true before the panel exists.
     */
    public void reconstruirPanelSecuenciaMotivos(final Vector respuestas) {
        enHiloDeEventos(new Runnable() {
            public void run() {
                tabBuscarMotivos.mostrarResultadoMotivos(respuestas);
                seleccionarTab("MOTIVOS");
                setTitulo("\t RESPUESTA A LA BÚSQUEDA DE MOTIVOS");
                estadoBusquedaMotivos = true;
            }
        });
    }

    /**
     * Same sequence as the motif version, but it also passes the column headers along to the
     * proteins tab.
     */
    public void reconstruirPanelSecuenciaProteinas(final Vector respuestas, final String[] heads) {
        System.out.println("Dentro de reconstruirPanelProteinas");
        enHiloDeEventos(new Runnable() {
            public void run() {
                tabBuscarProteinas.mostrarResultadoProteinas(respuestas, heads);
                seleccionarTab("PROTEINAS DADO MOTIVOS");
                setTitulo("\t RESPUESTA A LA BÚSQUEDA DE PROTEINAS DADO MOTIVO");
                estadoBusquedaProteinas = true;
            }
        });
    }

    /**
     * Forwards the dato flag to the interaction tab's mostrarResultadoProteinas and marks the
     * interaction search as done.
     */
    public void reconstruirPanelInteraProteinaDB(final Vector respuestas, final boolean dato) {
        System.out.println("Dentro de reconstruirPanelProteinas");
        enHiloDeEventos(new Runnable() {
            public void run() {
                tabBuscarInteraccion.mostrarResultadoProteinas(respuestas, dato);
                seleccionarTab("INTERACCION PROTEINAS BD");
                setTitulo("\t RESPUESTA A LA BÚSQUEDA DE PROTEINAS DADO MOTIVO");
                estadoBusquedaInteracciones = true;
            }
        });
    }

    /**
     * The results arrive from the tasks' threads; the panels are built on the event thread, so
     * that it never lays out a panel half built.
     */
    private void enHiloDeEventos(Runnable r) {
        // When the caller is already on the event thread, the runnable runs directly; calling
        // invokeAndWait from that thread would throw.
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            try {
                // Blocks the calling worker thread until the runnable finishes on the event
                // thread. An interruption, or an exception thrown inside the runnable, is printed
                // and swallowed, so the caller continues either way.
                EventQueue.invokeAndWait(r);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // añade un motivo -> para el caso en cargo o guardo proteinas  
    protected void addMotivo(String[] motivo) {
        // The array is stored as is, with no copy and no length check. save() later assumes index
        // 0 through 4 are filled.
        vector_motivos.addElement(motivo);
    }

    //Verificar si el vector esta vacio y puede o no guardar
    protected boolean sePuedeGuardarMotivos() {
        // True only when at least one motif row has been added since the last clear.
        if (vector_motivos.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    protected Vector getMotivos() {
        // Returns the live vector itself, so callers that change it change what save() will write.
        return vector_motivos;
    }

    protected void limpiarMotivos() {
        // Empties the vector in place; references handed out earlier by getMotivos see the empty
        // vector too.
        vector_motivos.removeAllElements();
    }

    //---------------------------------------------------------------------------
    // añade un proteina -> para el caso en cargo o guardo interacciones 
    protected void addProteina(String[] proteina) {
        // Stored without a copy or length check; save() reads index 0 through 3.
        vector_proteinas.addElement(proteina);
    }

    //Verificar si el vector esta vacio y puede o no guardar
    protected boolean sePuedeGuardarProteinas() {
        // True only when at least one protein row has been added since the last clear.
        if (vector_proteinas.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    protected Vector getProteinas() {
        // Returns the live protein vector, not a copy.
        return vector_proteinas;
    }

    private void limpiarProteinas() {
        vector_proteinas.removeAllElements();
    }

    /**
     * The Boolean fields are unboxed here; they are never null, because they start false and are
     * only ever set to true.
     */
    public boolean getEstadoBusquedaMotivos() {
        return this.estadoBusquedaMotivos;
    }

    public boolean getEstadoBusquedaProteinas() {
        return this.estadoBusquedaProteinas;
    }

    public boolean getEstadoBusquedaInteracciones() {
        return this.estadoBusquedaInteracciones;
    }

    /**
     * Any tab other than MOTIVOS, DOCKING included, takes the protein branch. A new consultaBD is
     * created for each save instead of reusing the miconsulta field.
     */
    private void save() {
        int valor_tab = tab_general.getSelectedIndex();
        String nombre_tab = tab_general.getTitleAt(valor_tab);
        consultaBD mi_con = new consultaBD();
        if (nombre_tab.equals("MOTIVOS")) {
            if (vector_motivos.size() > 0) {
                // The backup name is asked for only when there is data. The name is passed
                // straight to autenticaResguardo, and rows are written only when that call returns
                // false, so the check must come before the index row is inserted.
                String resguardo = JOptionPane.showInputDialog(null, "Dele un nombre al resguardo", "Guardando", JOptionPane.PLAIN_MESSAGE);
                if (!mi_con.autenticaResguardo(resguardo)) {
                    // The index entry is tagged "motivos" and inserted before any row, so each
                    // row's save name refers to an existing backup.
                    mi_con.ingresarIndexResguardo(resguardo, "motivos");
                    //hago el resguardo

                    for (int i = 0; i < vector_motivos.size(); i++) {

                        motivos mi_motivo = new motivos();
                        // Rows were added as String[]; a different element type would fail this
                        // cast with ClassCastException.
                        String[] respuesta_split = (String[]) vector_motivos.get(i);

                        //llenando los datos para ingresar
                        mi_motivo.setSecuencia(respuesta_split[0]);
                        mi_motivo.setSector(respuesta_split[1]);
                        mi_motivo.setIdprosite(respuesta_split[2]);
                        mi_motivo.setFamilia(respuesta_split[3]);
                        mi_motivo.setMotivo(respuesta_split[4]);
                        mi_motivo.setSave(resguardo);

                        // Each row is inserted separately. A failure partway through leaves the
                        // backup holding only the earlier rows.
                        mi_motivo.ingresarMotivosSave();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "No hay datos para guardar,\n primero debe de hacer una busqueda de motivos");
            }
        } else {
            if (vector_proteinas.size() > 0) {
                String resguardo = JOptionPane.showInputDialog(null, "Dele un nombre al resguardo", "Guardando", JOptionPane.PLAIN_MESSAGE);
                if (!mi_con.autenticaResguardo(resguardo)) {
                    // Tagged "proteinas"; the backup browser can use this tag to tell the two
                    // kinds of backup apart.
                    mi_con.ingresarIndexResguardo(resguardo, "proteinas");
                    //guardo el resguardo
                    for (int i = 0; i < vector_proteinas.size(); i++) {
                        //guardando proteinas
                        String[] respuesta_split = (String[]) vector_proteinas.get(i);
                        proteinas mi_proteina = new proteinas();

                        // The column order differs from the motif rows: index 1 holds the protein,
                        // 2 the sector, 0 the prosite id and 3 the related motif.
                        mi_proteina.setProteina(respuesta_split[1]);
                        mi_proteina.setSector(respuesta_split[2]);
                        mi_proteina.setIdprosite(respuesta_split[0]);
                        mi_proteina.setMotivo_Rel(respuesta_split[3]);
                        mi_proteina.setSave(resguardo);

                        mi_proteina.ingresarProteinasSave();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "No hay datos para guardar,\n primero debe de hacer una busqueda de proteinas dado algún motivo");
            }
        }
    }

    /**
     * Selects the tab whose title equals tipo exactly. With no match it falls back to index 0, and
     * with duplicate titles the last match wins, because the loop keeps overwriting the index.
     */
    public void seleccionarTab(String tipo) {
        int valor_a_seleccionar = 0;
        for (int i = 0; i < tab_general.getTabCount(); i++) {
            String nombre_tab = tab_general.getTitleAt(i);
            if (nombre_tab.equals(tipo)) {
                valor_a_seleccionar = i;
            }
        }
        tab_general.setSelectedIndex(valor_a_seleccionar);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The frame is built and shown on the event thread, as Swing requires, rather than on the
        // main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new formulariosFrame().setVisible(true);
            }
        });
    }
}
