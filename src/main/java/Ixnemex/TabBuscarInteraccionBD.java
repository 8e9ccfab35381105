/*
 * Builds a Swing tab where the user types or loads protein codes, one per line, and looks up their
 * interactions either in a local database or on the BioGRID and MINT websites. The "Realizar
 * búsqueda" button drives realizarBusqueda, which checks that the text area is not empty and that
 * one of three grouped radio buttons is chosen. It then either starts a background search through
 * ejecutarConsulta or opens one browser page per code. The local search runs a
 * BuscarInterProteinaEnDB task, polled once per second by a Swing timer while a modal progress
 * dialog is shown. The public mostrarResultadoProteinas replaces the two sub-panels with a result
 * table.
 */
package Ixnemex;

import Util.UtilNavegador;
import Util.mensajes;
import Util.paginaDelServidor;
import Util.processGif;
import Util.util;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import task.BuscarInterProteinaEnDB;

/**
 * Acts as its own ActionListener for every button set up through inicializarBotones, so one
 * actionPerformed method handles every click by comparing the event source.
 */
public class TabBuscarInteraccionBD extends JPanel implements ActionListener {

    private JButton botonCargarProteinas;
    private JButton botonBuscarProteinaDB;
    private JButton botonLimpiarProteinas;
    private JTextArea areaProteina;
    private JScrollPane jScrollPaneProteinas;
    private JLabel labelProteina;
    private JLabel labelBuscar;
    private JPanel panelProteinasDB;
    private JPanel panelSecProteinasDB;
    private JLabel[] hJLabelResponse;
    /**
     * Kept as a field so the same chooser instance is passed to the util helper on each load.
     */
    private JFileChooser fc = new JFileChooser();
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    private formulariosFrame elFrame;
    /**
     * Progress dialog of the current local search; TimerListener reads it to detect cancellation
     * and closes it when the search ends.
     */
    private processGif mensajeProceso;
    /**
     * Background search created by ejecutarConsulta; each new search replaces it, and
     * TimerListener polls done() on it.
     */
    private BuscarInterProteinaEnDB task;
    /**
     * Timer period in milliseconds, so the running task is checked once per second.
     */
    public static final int ONE_SECOND = 1000;
    private javax.swing.Timer timer;
    private JTextField linage;
    private JLabel labelLinage;
    private JButton botonBuscarInteraccionesWebMINT;
    private JButton botonBuscarInteraccionesWebBIOGRID;
    private paginaDelServidor mostrarMINT;
    private JRadioButton buscarBiogridLocal;
    private JRadioButton buscarBiogridWeb;
    private JRadioButton buscarMintWeb;
    /**
     * Makes the three search radios exclusive, so realizarBusqueda runs at most one of its search
     * branches.
     */
    private ButtonGroup groupoBuscar = new ButtonGroup();
    /**
     * Static, so one browser helper is shared by every instance of this tab; the web searches open
     * their URLs through it.
     */
    private static UtilNavegador view = new UtilNavegador();
    private consultaBD consultar = new consultaBD();
    /**
     * Holds the result set last read by cargarProteinasTMP.
     */
    private ResultSet rs;
    private ResultSet rs2;

    /**
     * Builds the whole tab: two etched sub-panels stacked vertically, the upper with the code area
     * and its clear and load buttons, the lower with the search-type radios, their heading and the
     * search button.
     */
    public TabBuscarInteraccionBD(formulariosFrame elFrame) {

        //formulario y panel
        this.elFrame = elFrame;
        panelSecProteinasDB = new JPanel();
        panelProteinasDB = new JPanel();

        //JlabeL
        labelProteina = new JLabel();
        labelLinage = new JLabel("");
        labelBuscar = new JLabel("");
        //JTextField
        linage = new JTextField(15);
        linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");

        //scroll y text
        jScrollPaneProteinas = new JScrollPane();
        areaProteina = new JTextArea();

        //botones
        botonCargarProteinas = new JButton();
        botonLimpiarProteinas = new JButton();
        botonBuscarProteinaDB = new JButton();
        botonBuscarInteraccionesWebMINT = new JButton();
        botonBuscarInteraccionesWebBIOGRID = new JButton();
        //Color
        Color color_panel = new Color(62, 79, 132);
        //RadioButton
        buscarBiogridLocal = new JRadioButton("BioGrid local");
        buscarBiogridWeb = new JRadioButton("BioGrid Web");
        buscarMintWeb = new JRadioButton("MINT web");
        //inicializando colores de los radios
        buscarBiogridLocal.setBackground(color_panel);
        buscarBiogridWeb.setBackground(color_panel);
        buscarMintWeb.setBackground(color_panel);
        //Inicializando fuentes del los radios
        buscarBiogridLocal.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        buscarBiogridLocal.setForeground(new java.awt.Color(255, 255, 255));
        buscarBiogridWeb.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        buscarBiogridWeb.setForeground(new java.awt.Color(255, 255, 255));
        buscarMintWeb.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        buscarMintWeb.setForeground(new java.awt.Color(255, 255, 255));
        //inicializar label
        labelBuscar.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        labelBuscar.setForeground(new java.awt.Color(255, 255, 255));
        labelBuscar.setText("Buscar interacción con");
        //agregando los botones al grupo
        groupoBuscar.add(buscarBiogridLocal);
        // Grouping means selecting one radio clears the others; none is selected at start, a case
        // realizarBusqueda warns about.
        groupoBuscar.add(buscarBiogridWeb);
        groupoBuscar.add(buscarMintWeb);

        // The tab, both sub-panels and the radios share the RGB (62, 79, 132) background, with
        // bold white text on top.
        this.setBackground(color_panel);

        panelSecProteinasDB.setBackground(color_panel);
        panelSecProteinasDB.setBorder(BorderFactory.createEtchedBorder());

        labelProteina.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        labelProteina.setForeground(new java.awt.Color(255, 255, 255));
        labelProteina.setText("Códido de la Protéina:");

        areaProteina.setColumns(20);
        areaProteina.setRows(5);
        areaProteina.setToolTipText("Aqui se escribe el codigo de la proteina ya sea ac_number o pdbcode, para buscarle si posee interacción registrada");
        areaProteina.setWrapStyleWord(true);
        // The layouts size the scroll pane, 540 wide by 188 high, rather than the text area inside
        // it.
        jScrollPaneProteinas.setViewportView(areaProteina);

        inicializarBotones(botonCargarProteinas, "Cargar lista proteínas ", "botonCargar", Color.BLACK, 0, "Carga un archivo de texto dentro del text area con los codigos de las proteínas");

        inicializarBotones(botonLimpiarProteinas, "Limpiar", "botonLimpiar", Color.BLACK, 0, "Limpia la informacion del formulario");

        inicializarBotones(botonBuscarProteinaDB, "Buscar en BIOGRID", "botonEnviar", Color.BLACK, 0, "Busca con que proteinas interactua usando el BIOGRID local ");

        inicializarBotones(botonBuscarInteraccionesWebMINT, "Buscar en MINT WEB", "botonEnviarMINT", Color.BLACK, 0, "Busca con que proteinas interactua usando el MINT web ");

        // Placed in the lower panel; its click runs realizarBusqueda, which follows whichever
        // radio is chosen.
        inicializarBotones(botonBuscarInteraccionesWebBIOGRID, "Realizar búsqueda", "botonEnviarBIOGRID", Color.BLACK, 0, "Busca con que proteinas interactua usando el BIOGRID web ");
        //Icono de los botones
        botonCargarProteinas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Open16.gif"))); // NOI18N

        /*-------------------------GroupLayaut panel_secs------------------------------------*/
        GroupLayout panel_secuenciaLayout = new GroupLayout(panelSecProteinasDB);
        // Upper panel: label on top, the scroll area below, then Limpiar on the left and Cargar on
        // the right, pushed apart by a stretchable gap.
        panelSecProteinasDB.setLayout(panel_secuenciaLayout);
        panel_secuenciaLayout.setHorizontalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addComponent(labelProteina)
                .addContainerGap(535, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap(30, Short.MAX_VALUE)
                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jScrollPaneProteinas, GroupLayout.PREFERRED_SIZE, 540, GroupLayout.PREFERRED_SIZE)
                .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addComponent(botonLimpiarProteinas)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonCargarProteinas)))
                .addGap(52, 52, 52))
                );
        panel_secuenciaLayout.setVerticalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelProteina)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneProteinas, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(botonCargarProteinas)
                .addComponent(botonLimpiarProteinas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        /*-------------------Groupayalut del panel panel_dos--------------------------------*/
        panelProteinasDB.setBackground(color_panel);
        panelProteinasDB.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout panel_botones2Layout = new GroupLayout(panelProteinasDB);
        panelProteinasDB.setLayout(panel_botones2Layout);
        // Lower panel: heading, three radios and the search button in one left-aligned column
        // indented 64 pixels, with an 18-pixel gap above the button.
        panel_botones2Layout.setHorizontalGroup(
                panel_botones2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_botones2Layout.createSequentialGroup()
                .addGap(64, 64, 64)
                .addGroup(panel_botones2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(botonBuscarInteraccionesWebBIOGRID)
                .addComponent(buscarBiogridLocal)
                .addComponent(buscarBiogridWeb)
                .addComponent(buscarMintWeb)
                .addComponent(labelBuscar))
                .addContainerGap(437, Short.MAX_VALUE))
                );
        panel_botones2Layout.setVerticalGroup(
                panel_botones2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_botones2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelBuscar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buscarBiogridLocal)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buscarBiogridWeb)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buscarMintWeb)
                .addGap(18, 18, 18)
                .addComponent(botonBuscarInteraccionesWebBIOGRID)
                .addContainerGap())
                );

        /*----------------------GroupLayaout del form_b_proteinas------------------*/
        GroupLayout panel_form_b_proteinasLayout = new GroupLayout(this);
        // Outer layout stacks the two sub-panels with vertical gaps of 24, 18 and 36 pixels and
        // margins of 64 left and 119 right; both stretch sideways but keep their preferred height.
        this.setLayout(panel_form_b_proteinasLayout);
        panel_form_b_proteinasLayout.setHorizontalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panel_form_b_proteinasLayout.createSequentialGroup()
                .addGap(64, 64, 64)
                .addGroup(panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(panelSecProteinasDB, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(panelProteinasDB, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(119, 119, 119))
                );
        panel_form_b_proteinasLayout.setVerticalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_proteinasLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(panelSecProteinasDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(panelProteinasDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36))
                );

    }

    /**
     * Applies the shared button setup and registers this panel as listener, so each button passed
     * here is handled by actionPerformed. The colorFondo argument sets the text colour, not the
     * background; every caller passes black and mnemonic 0, which is KeyEvent.VK_UNDEFINED and
     * sets no shortcut key.
     */
    private void inicializarBotones(JButton boton, String etiqueta, String comando, Color colorFondo, int evento, String toolTip) {
        boton.setText(etiqueta);
        // Not focusable, so a click leaves keyboard focus where it was, for example in the text
        // area.
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        boton.addActionListener(this);
        boton.setForeground(colorFondo);
        boton.setMnemonic(evento);
        // Cannot become the root pane's default button, so pressing Enter does not trigger it.
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.BOLD, 13));
    }

    /**
     * Replaces the tab contents with a panelRespuestaInteraccionDB table, in one of three cases. A
     * non-empty result with datosNo false gets seven interaction columns. A non-empty result with
     * datosNo true shows a not-found message and lists each element as an ID with an unchecked
     * selection cell. An empty result shows the same message and, only when the frame's
     * getEstadoBusquedaProteinas() is true, lists the proteinas_tmp rows; otherwise the current
     * panels stay untouched.
     */
    public void mostrarResultadoProteinas(Vector resultado, boolean datosNo) {

        if (resultado.size() > 0) {
            if (datosNo == false) {
                System.out.println("Dentro de mostrarResultadoProteinas en TabBuscarInteraccionBD");
                // Both panels are emptied and refreshed first, then handed to the
                // panelRespuestaInteraccionDB constructor.
                panelSecProteinasDB.removeAll();
                panelSecProteinasDB.updateUI();
                panelProteinasDB.removeAll();
                panelProteinasDB.updateUI();
                String[] heads = {
                    "INTERACTOR A",
                    "INTERACTOR B",
                    "SINONIMO INT A",
                    "SINONIMO INT B",
                    "METODO",
                    "AUTOR",
                    "TIPO"
                };

                // The field now refers to the new panel object, so later calls clear and pass that
                // object instead of the first upper panel.
                panelSecProteinasDB = new panelRespuestaInteraccionDB(resultado, heads, panelSecProteinasDB, elFrame, panelProteinasDB);
            } else {
                System.out.println("datosNo " + datosNo);
                JOptionPane.showMessageDialog(null, "No fueron halladas protéinas, en la consulta");
                panelSecProteinasDB.removeAll();
                panelSecProteinasDB.updateUI();
                panelProteinasDB.removeAll();
                panelProteinasDB.updateUI();
                String heads[] = {
                    "ID SWISSPROT",
                    "SELECCIONAR"
                };
                // Two headers, two cells: each element becomes a row of the element and false.
                Vector respuesta = addTrueVector(resultado);

                panelSecProteinasDB = new panelRespuestaInteraccionDB(respuesta, heads, panelSecProteinasDB, elFrame, panelProteinasDB);
            }
        } else {
            JOptionPane.showMessageDialog(null, "No fueron halladas protéinas, en la consulta");
            if (elFrame.getEstadoBusquedaProteinas() == true) {
                panelSecProteinasDB.removeAll();
                panelSecProteinasDB.updateUI();
                panelProteinasDB.removeAll();
                panelProteinasDB.updateUI();

                String heads[] = {
                    "ID SWISSPROT",
                    "NOMBRE",
                    "SECTOR",
                    "CON MOTIVO",
                    "SELECCIONAR"
                };
                // Each row carries four database columns plus a false selection flag, matching the
                // five headers.
                Vector respuesta = cargarProteinasTMP();
                panelSecProteinasDB = new panelRespuestaInteraccionDB(respuesta, heads, panelSecProteinasDB, elFrame, panelProteinasDB);
            }
        }
    }

    /**
     * Reads every row that sacarDatos returns for table proteinas_tmp with an empty restriction
     * string, copying id_prosite, proteina, sector and motivo_rel, then Boolean false. On any
     * exception the trace is printed and the rows gathered so far are returned, so a failed query
     * yields an empty or partial vector, never null.
     */
    private Vector cargarProteinasTMP() {
        String nombreTabla = "proteinas_tmp";
        String restricciones = "";
        Vector respuesta = new Vector();
        try {
            rs = consultar.sacarDatos(nombreTabla, restricciones);
            Vector respuesta_p;
            while (rs.next()) {
                respuesta_p = new Vector();
                respuesta_p.add(rs.getString("id_prosite"));
                respuesta_p.add(rs.getString("proteina"));
                respuesta_p.add(rs.getString("sector"));
                respuesta_p.add(rs.getString("motivo_rel"));
                respuesta_p.add(new Boolean(false));
                respuesta.add(respuesta_p);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return respuesta;
    }

    /**
     * Despite its name, every wrapped row gets false, so each entry starts unselected. Example:
     * [P04637, Q00987] becomes [[P04637, false], [Q00987, false]]; an empty input gives an empty
     * vector. The parameter rs shadows the ResultSet field of the same name.
     */
    private Vector addTrueVector(Vector rs) {
        Vector rsmodificado = new Vector();
        for (int i = 0; i < rs.size(); i++) {
            Vector respuesta_p = new Vector();
            respuesta_p.add(rs.get(i));
            respuesta_p.add(false);
            rsmodificado.add(respuesta_p);
        }
        return rsmodificado;
    }

    /**
     * Public entry that does the same as the load button, using the same shared chooser.
     */
    public void cargarInfoTextArea() {
        utilidades.cargarArchivoEnTextArea(areaProteina, fc);
    }

    /**
     * Each test compares the event source by identity and the tests are independent, so a click
     * runs only the branch of its own button.
     */
    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() == botonCargarProteinas) {
            utilidades.cargarArchivoEnTextArea(areaProteina, fc);
        }
        if (evento.getSource() == botonLimpiarProteinas) {
            utilidades.limpiarTextArea(areaProteina);
        }

        if (evento.getSource() == botonBuscarProteinaDB) {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();
        }

        if (evento.getSource() == botonBuscarInteraccionesWebMINT) {
            String proteina = areaProteina.getText().toString();
            String[] nSecuencias = proteina.split("\n");
            areaProteina.setText("");
            if (nSecuencias.length > 1) {

                int respuesta = JOptionPane.showConfirmDialog(areaProteina, "La búsqueda se realizara solo para una proteína,\n en su defecto la primer proteína ingresada. \n desea continuar?", "Desea Continuar", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                if (respuesta == javax.swing.JOptionPane.YES_OPTION) {
                    System.out.println("confirmado");
                    String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[0] + "&organism=&queryType=protein&selectedStatus=clean";
                    mostrarMINT = new paginaDelServidor(url);
                    mostrarMINT.setSize(Toolkit.getDefaultToolkit().getScreenSize());
                }
            } else {
                System.out.println("confirmado");
                String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[0] + "&organism=&queryType=protein&selectedStatus=clean";
                mostrarMINT = new paginaDelServidor(url);
                mostrarMINT.setSize(Toolkit.getDefaultToolkit().getScreenSize());
            }
        }

        // The lower panel's search button; all of its checks live in realizarBusqueda.
        if (evento.getSource() == botonBuscarInteraccionesWebBIOGRID) {
            realizarBusqueda();
        }
    }

    /**
     * Upper-cases the area text, splits it on newlines into a Vector and hands it, with the frame,
     * to a new BuscarInterProteinaEnDB. Example: "p04637\nq00987\n" becomes [P04637, Q00987],
     * since split drops trailing empty strings. The task starts first, then the one-second timer,
     * then the progress dialog is created, made modal and centred over the frame before open().
     * Any exception is printed, and if it comes before open() no dialog is shown.
     */
    public void ejecutarConsulta() {

        String secuencia = areaProteina.getText().toString().toUpperCase();

        try {
            String[] nSecuencias = secuencia.split("\n");
            Vector nSecu = new Vector();
            for (int i = 0; i < nSecuencias.length; i++) {
                nSecu.add(nSecuencias[i]);
            }
            System.out.println("tamaño de nSecuencias =" + nSecuencias.length);

            // task and timer are fields because TimerListener reads both when the timer fires.
            task = new BuscarInterProteinaEnDB(elFrame, nSecu);
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
            task.go();
            timer.start();
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
            mensajeProceso.open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs on each timer tick, on the Swing event thread. Once the user cancels the progress
     * dialog or the task reports done, it closes the dialog, stops the task, beeps and stops the
     * timer, which ends the polling. Until then each tick does nothing.
     */
    class TimerListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();
            }
        }
    }

    /**
     * Checks the input and acts on the chosen radio. Because the radios share a ButtonGroup, at
     * most one of the three search branches runs; with none chosen only the warning appears. The
     * local branch delegates to ejecutarConsulta, which reads and upper-cases the area again and
     * has no ten-code limit. The two web branches open one browser page per line.
     */
    private void realizarBusqueda() {

        String proteina = areaProteina.getText().toString();
        // split drops trailing empty strings, so "P1\nP2\n" gives two codes, but a blank line in
        // the middle gives an empty code that is still sent.
        String[] nSecuencias = proteina.split("\n");
        // un area vacia da una sola entrada vacia
        if (proteina.trim().length() < 1) {
            //no se ingresaron proteinas
            JOptionPane.showMessageDialog(null, "DEBES DE INGRESAR PRIMERO UN CODIGO DE PROTEINAS");
        } else {
            if (!buscarBiogridLocal.isSelected() && !buscarBiogridWeb.isSelected() && !buscarMintWeb.isSelected()) {
                //si no hay nada seleccionado
                JOptionPane.showMessageDialog(null, "DEBES DE SELECCIONAR QUE TIPO DE BUSQUEDA DESEA REALIZAR");
            }

            //se realiza la busqueda con biogrid local
            if (buscarBiogridLocal.isSelected()) {
                ejecutarConsulta();
            }

            //se realiza la busqueda con un servidor web en este caso biodrig web
            if (buscarBiogridWeb.isSelected()) {
                // More than 10 codes asks for confirmation first. With 12 lines, OK opens pages
                // for entries 0 to 9 and Cancel opens none; with 10 or fewer, all of them open
                // without asking.
                if (nSecuencias.length > 10) {
                    int respuesta = JOptionPane.showConfirmDialog(areaProteina, "La búsqueda se realizara solo para las primeras 10 proteínas,\n en su defecto la primeras 10 proteína ingresadas. \n desea continuar?", "Desea Continuar", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                    // With OK_CANCEL_OPTION the OK button returns OK_OPTION, which equals
                    // YES_OPTION (both 0), so this test matches OK.
                    if (respuesta == javax.swing.JOptionPane.YES_OPTION) {
                        for (int i = 0; i < 10; i++) {
                            // Each code is put into the BioGRID search URL with all organisms,
                            // giving one browser page per code.
                            String url = "http://thebiogrid.org/search.php?search=" + nSecuencias[i] + "&organism=all";
                            view.abrirURL(url);
                        }
                    }
                } else {
                    for (int i = 0; i < nSecuencias.length; i++) {
                        String url = "http://thebiogrid.org/search.php?search=" + nSecuencias[i] + "&organism=all";
                        view.abrirURL(url);
                    }
                }
            }

            //se realiza la busqueda con un servidor web en este caso MINT web
            if (buscarMintWeb.isSelected()) {

                // Same ten-code limit and confirmation as the BioGRID branch, also matching OK
                // through YES_OPTION.
                if (nSecuencias.length > 10) {
                    int respuesta = JOptionPane.showConfirmDialog(areaProteina, "La búsqueda se realizara solo para las primeras 10 proteínas,\n en su defecto la primeras 10 proteína ingresadas. \n desea continuar?", "Desea Continuar", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (respuesta == javax.swing.JOptionPane.YES_OPTION) {
                        for (int i = 0; i < 10; i++) {
                            String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[i] + "&organism=&queryType=protein&selectedStatus=clean";
                            view.abrirURL(url);
                        }
                    }
                } else {
                    for (int i = 0; i < nSecuencias.length; i++) {
                        // Each code is sent as the accession in a MINT protein query, giving one
                        // browser page per code.
                        String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[i] + "&organism=&queryType=protein&selectedStatus=clean";
                        view.abrirURL(url);
                    }
                }

            }
        }
    }
}
