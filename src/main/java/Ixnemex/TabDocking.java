/*
 * Builds a Swing panel where a receptor and a ligand file are loaded, either from disk or fetched
 * by a PDB code, a search center is set, and an external docking pipeline is started. crearPanel
 * places the widgets at fixed positions and routes every button and radio event to
 * actionPerformed, which keeps the receptor and ligando paths and the three coordinate fields
 * current. The docking button starts a WorkFlowDocking task with this panel and a modal progress
 * dialog, and a one-second Timer closes the dialog once the task finishes or is cancelled.
 * hacerDocking reads those same paths and fields, converts the files through external commands,
 * writes a parameter file next to the receptor, then launches the docking and display commands.
 */
package Ixnemex;

import Util.EncontrarMINMAX;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.Border;

import task.WorkFlowDocking;
import task.WorkFlowLigandos;

/**
 * The panel returned for display is panelGeneral, built in crearPanel, not this object; this
 * object only serves as the shared listener and holds the state.
 */
public class TabDocking extends JPanel implements ActionListener {

    private JTextArea textReceptor, textLigando;
    private JPanel panelGeneral, panelCargar, panelDocking;
    private JLabel labelReceptor, labelLigando, labelPDB, labelDocking, labelCoordenadas, labelManual,labelTodo, labelAlAzar, labelCenter_x, labelCenter_y, labelCenter_z;
    private JButton bLimpiarReceptor, bCargarReceptor, bLimpiarLigando, bCargarLigando,bPDB, bDocking;
    private JTextField fieldPDB, field_x, field_y, field_z;
    private Border raisedbevel;
    private util utilidades = new util();
    /**
     * One chooser instance is passed to both load actions.
     */
    private JFileChooser fc = new JFileChooser();
    private JScrollPane scrollReceptor, scrollLigando;
    /**
     * receptor and ligando hold file paths, not contents: they come from util.archivo after a load
     * or from the files written after a PDB fetch, and hacerDocking derives every output name from
     * them; they stay empty until one of those happens.
     */
    private String receptor = "", ligando = "", subLigando,nombrePDB;
    private WorkFlowDocking task;
    private Timer timer;
    /**
     * Milliseconds; used for the progress polling timer and for each one-second wait while ligands
     * are fetched.
     */
    public static final int ONE_SECOND = 1000;
    private processGif mensajeProceso;
    formulariosFrame elFrame;
    private EncontrarMINMAX minmax;
    private JRadioButton radioManual,radioTodo,radioAlAzar;
    /**
     * x, y, z only hold the values parsed when docking is requested; center_x, center_y and
     * center_z are parsed again from the fields in hacerDocking for the parameter file.
     */
    private double x,y,z  ,center_x , center_y ,center_z;
    /**
     * Filled by the whole-protein option; crearPanel allocates it with three null entries.
     */
    private Double[] center_xyz;
    private WorkFlowLigandos ligandos;

    /**
     * Must run before the panel receives events, since actionPerformed uses the widgets created
     * here and elFrame is used to center the progress dialog.
     */
    public JPanel crearPanel(formulariosFrame elFrame) {
        System.out.println("tabDockinggggg");
        this.elFrame = elFrame;
        //Paneles------------------------------
        panelGeneral = new JPanel();
        // Null layouts mean every component is placed only by the reshape calls below; a component
        // added without bounds keeps a zero size and does not show.
        panelGeneral.setLayout(null);
        panelCargar = new JPanel();
        panelCargar.setLayout(null);
        panelDocking = new JPanel();
        panelDocking.setLayout(null);
        //label---------------------------------
        labelReceptor = new JLabel("Receptor");
        labelLigando = new JLabel("Ligando");
        //--text---------------------------
        textReceptor = new JTextArea();
        textLigando = new JTextArea();
        //Botones------------------------------
        bLimpiarReceptor = new JButton("Limpiar");
        bCargarReceptor = new JButton("Cargar Receptor");
        bLimpiarLigando = new JButton("Limpiar");
        bCargarLigando = new JButton("Cargar Ligando");
        //PDB--------------------------------
        labelPDB = new JLabel("CODE PDB");
        fieldPDB = new JTextField();
        bPDB = new JButton("Traer PDB");
        //docking------------------------------
        labelDocking = new JLabel("DOCKING");
        labelCoordenadas = new JLabel("Coordenadas:");
        labelManual = new JLabel("Manual");
        labelTodo = new JLabel("Todo la proteina");
        labelAlAzar = new JLabel("Al Azar");
        radioManual = new JRadioButton();
        radioTodo = new JRadioButton();
        radioAlAzar = new JRadioButton();
        labelCenter_x = new JLabel("center_x");
        labelCenter_y = new JLabel("center_y");
        labelCenter_z = new JLabel("center_z");
        field_x = new JTextField();
        field_y = new JTextField();
        field_z = new JTextField();
        bDocking = new JButton("Realizar DOCKING");

        minmax = new EncontrarMINMAX();
        //scroll de los text ---------------------------
        scrollReceptor = new JScrollPane();
        scrollLigando = new JScrollPane();

        //agregar componentes--------------------------------
        panelGeneral.add(panelCargar);
        panelGeneral.add(panelDocking);

        //agregar componentes de paneles----------------------------------------------------
        panelCargar.add(scrollReceptor);
        panelCargar.add(scrollLigando);
        panelCargar.add(labelReceptor);
        panelCargar.add(labelLigando);
        panelCargar.add(bLimpiarReceptor);
        panelCargar.add(bLimpiarLigando);
        panelCargar.add(bCargarReceptor);
        panelCargar.add(bCargarLigando);
        panelCargar.add(labelPDB);
        panelCargar.add(fieldPDB);
        panelCargar.add(bPDB);
        panelDocking.add(labelDocking);
        panelDocking.add(labelCoordenadas);
        panelDocking.add(labelManual);
        panelDocking.add(labelTodo);
        panelDocking.add(labelAlAzar);
        panelDocking.add(radioManual);
        panelDocking.add(radioTodo);
        panelDocking.add(radioAlAzar);
        panelDocking.add(labelCenter_x);
        panelDocking.add(labelCenter_y);
        panelDocking.add(labelCenter_z);
        panelDocking.add(field_x);
        panelDocking.add(field_y);
        panelDocking.add(field_z);
        panelDocking.add(bDocking);

        //SET BOUNDS-----------------------------------------------------------------------
        panelCargar.reshape(20, 20, 655, 330);
        panelDocking.reshape(20, 360, 655, 180);

        labelReceptor.reshape(25, 5, 200, 30);
        labelLigando.reshape(370, 5, 200, 30);
        scrollReceptor.reshape(20, 40, 290, 180);
        scrollLigando.reshape(345, 40, 290, 180);

        bLimpiarReceptor.reshape(30, 240, 90, 25);
        bCargarReceptor.reshape(140, 240, 160, 25);
        bLimpiarLigando.reshape(355, 240, 90, 25);
        bCargarLigando.reshape(465, 240, 160, 25);

        labelPDB.reshape(20, 300, 100, 25);
        fieldPDB.reshape(120, 300, 270, 20);
        bPDB.reshape(425, 295, 200, 25);

        labelDocking.reshape(20, 10, 180, 30);
        labelCoordenadas.reshape(20, 40, 100, 30);
        labelManual.reshape(140, 40, 180, 30);
        labelTodo.reshape(140, 65, 180, 30);
        labelAlAzar.reshape(140, 90, 180, 30);
        radioManual.reshape(280, 40, 20, 20);
        radioTodo.reshape(280, 70, 20, 20);
        radioAlAzar.reshape(280, 100, 20, 20);
        labelCenter_x.reshape(400, 40, 180, 30);
        labelCenter_y.reshape(400, 65, 180, 30);
        labelCenter_z.reshape(400, 90, 180, 30);
        field_x.reshape(480, 40, 100, 25);
        field_y.reshape(480, 65, 100, 25);
        field_z.reshape(480, 90, 100, 25);
        bDocking.reshape(237, 140, 180, 25);

        // The coordinate fields start disabled and become editable only when Manual is chosen; the
        // other two options fill them from code.
        field_x.disable();
        field_y.disable();
        field_z.disable();
        panelGeneral.setBorder(BorderFactory.createEtchedBorder());
        panelCargar.setBorder(BorderFactory.createEtchedBorder());
        panelCargar.setBackground(new Color(226, 226, 226));
        panelDocking.setBorder(BorderFactory.createEtchedBorder());
        panelDocking.setBackground(new Color(226, 226, 226));

        bLimpiarReceptor.addActionListener(this);
        bLimpiarLigando.addActionListener(this);
        bCargarReceptor.addActionListener(this);
        bCargarLigando.addActionListener(this);
        bDocking.addActionListener(this);
        bPDB.addActionListener(this);
        // The radio buttons are not in a ButtonGroup, so actionPerformed clears the other two by
        // hand to keep the choice exclusive.
        radioManual.addActionListener(this);
        radioTodo.addActionListener(this);
        radioAlAzar.addActionListener(this);

        scrollReceptor.setViewportView(textReceptor);
        scrollLigando.setViewportView(textLigando);
        
        center_xyz=new Double[3];
        return panelGeneral;
    }

    /**
     * Dispatches on the event source; the coordinate, clear, load, PDB and docking branches are
     * separate if-chains, and only one of them matches a given source.
     */
    public void actionPerformed(ActionEvent evento) {
        //tipo de coordenadas
        if (evento.getSource() == radioManual) {
            radioTodo.setSelected(false);
            radioAlAzar.setSelected(false);
            field_x.enable();
            field_y.enable();
            field_z.enable();
        } else if (evento.getSource() == radioTodo) {
            radioManual.setSelected(false);
            radioAlAzar.setSelected(false);

            field_x.disable();
            field_y.disable();
            field_z.disable();
            // Both text areas must be non-empty before a center is computed; otherwise the
            // selection is undone, so the docking check sees no option chosen.
            if (textReceptor.getText().equals("") || textLigando.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Debe cargar primero el receptor (proteina)");
                radioTodo.setSelected(false);
            } else {
                System.out.println("eeeeeeeentro evento todo");
                // The center comes from the receptor text shown in the area, not from the file at
                // receptor; the three values go into the fields, where docking reads them.
                center_xyz = minmax.center(textReceptor.getText());
                System.out.println("ssssssssssssssalio evento todo");
                field_x.setText(String.valueOf(center_xyz[0]));
                field_y.setText(String.valueOf(center_xyz[1]));
                field_z.setText(String.valueOf(center_xyz[2]));
            }
        }else if(evento.getSource() == radioAlAzar){
            radioTodo.setSelected(false);
            radioManual.setSelected(false);

            field_x.disable();
            field_y.disable();
            field_z.disable();
            if (textReceptor.getText().equals("") || textLigando.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Debe cargar primero el receptor (proteina)");
                radioAlAzar.setSelected(false);
            } else {
                // The six values are read in pairs: elements 0 and 1 for x, 2 and 3 for y, 4 and 5
                // for z, each pair passed to numeroAzar as inferior and superior.
                Double[] minMAX = minmax.minMAX(textReceptor.getText());
                for(int i=0;i<minMAX.length;i++)
                    System.out.println("minMAX: "+i+"  "+minMAX[i]);
                field_x.setText(String.valueOf(numeroAzar(minMAX[0], minMAX[1])));
                field_y.setText(String.valueOf(numeroAzar(minMAX[2], minMAX[3])));
                field_z.setText(String.valueOf(numeroAzar(minMAX[4], minMAX[5])));
            }
        }

        /**
         * limpiar o cargar los text_Area que incluyen al receptor y al ligando
         */
        if (evento.getSource() == bLimpiarReceptor) {
            this.utilidades.limpiarTextArea(textReceptor);
        } else if (evento.getSource() == bLimpiarLigando) {
            this.utilidades.limpiarTextArea(textLigando);
        }

        if (evento.getSource() == bCargarReceptor) {
            System.out.println("entro cargar Receptor");
            // After the load, the path is read from the static util.archivo, so it must be taken
            // right after this call, before another load replaces it.
            textReceptor.setText("Cargando Archivo Receptor...");
            this.utilidades.cargarArchivoEnTextArea(textReceptor, fc);
            receptor = util.archivo;
            System.out.println("Cargo Receptor: " + receptor);
        } else if (evento.getSource() == bCargarLigando) {
            textLigando.setText("Cargando Archivo Ligando...");
            this.utilidades.cargarArchivoEnTextArea(textLigando, fc);
            ligando = util.archivo;
            System.out.println("Cargo Ligando: " + ligando);
        }
        if (evento.getSource() == bPDB) {
            //1, traer del PDB el string y guardarlo
            nombrePDB=fieldPDB.getText();
            ligandos = new WorkFlowLigandos(nombrePDB);
            // The static completion flag is reset before go(), so a true value left from an
            // earlier fetch cannot end the wait below at once.
            WorkFlowLigandos.terminoSDF=false;
            ligandos.go();
            boolean termino=false;
            // Each pass creates a new SecondaryLoop and a one-shot Timer; enter() blocks this
            // handler while events keep being dispatched, and the Timer's exit() releases it. The
            // loop has no time limit and ends only when terminoSDF becomes true.
            while(!termino){
                // espera un segundo atendiendo los eventos, asi la interfaz no se congela
                final SecondaryLoop espera = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
                Timer unSegundo = new Timer(ONE_SECOND, e -> espera.exit());
                unSegundo.setRepeats(false);
                unSegundo.start();
                espera.enter();
                if(WorkFlowLigandos.terminoSDF)termino=true;
                System.out.println("wwwwwwwwwwwwwwwwww");
            }
            //2. mostrar un dialogo de seleccion de los ligandos del PDB
             String escoger = (String) JOptionPane.showInputDialog(this,
                    "Ligandos de la proteina: "+fieldPDB.getText(),
                    "DOCKING MOLECULAR",
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    WorkFlowLigandos.sdfs.toArray(),
                    "Titan");
             // The choice list shows the entries of WorkFlowLigandos.sdfs, each cast to String;
             // Cancel or closing the dialog yields null, which ends the handler before any file is
             // written.
             System.out.println("rrr"+escoger);
             if (escoger == null) {
                 return; // se cancelo la eleccion del ligando
             }
            //3. imprimir la proteina en textReceptor
             textReceptor.setText(ligandos.traerArchivoPDB(fieldPDB.getText()));
            //4. crear archivo con el nombre pdb con la terminacion pdb y colocar su direccion en receptor
            FileWriter ficheroPDB = null;
            PrintWriter pwPDB = null;
            try {
                // rutaDentroDe rejects a code that would resolve outside the base directory with
                // an IOException. Because the protein text is already set, that failure returns
                // with the new text shown while receptor keeps its previous value, as the throw
                // comes before the assignment.
                receptor = rutaDentroDe("/home/usuario/", fieldPDB.getText() + ".pdb");
                ficheroPDB = new FileWriter(receptor);
                pwPDB = new PrintWriter(ficheroPDB);
                pwPDB.write(textReceptor.getText());
                // Closing the PrintWriter flushes it and closes the FileWriter beneath it, so the
                // second close does nothing further.
                pwPDB.close();
                ficheroPDB.close();
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "No se pudo escribir el receptor: " + e.getMessage());
                return;
            }
           //5. traer el archivo ligando
            String archivoSDF = ligandos.traerArchivoSDF(escoger);
            textLigando.setText(archivoSDF);
           //6.  escribirlo y colocar su direccion en ligando
            FileWriter fichero = null;
            PrintWriter pw = null;
             // The file name is the chosen entry without its first 36 characters. This substring
             // runs outside the try, so an entry shorter than 36 characters throws
             // StringIndexOutOfBoundsException out of the handler. The value assigned here is
             // replaced by the checked path inside the try.
             String path = "/home/usuario/" + escoger.substring(36, escoger.length());

            try {
                path = rutaDentroDe("/home/usuario/", escoger.substring(36, escoger.length()));
                // ligando is set before the file is written, so if writing fails it still points
                // at the intended path while the exception is only printed.
                ligando = path; //se considera el path para realizar el docking
                fichero = new FileWriter(path);
                pw = new PrintWriter(fichero);
                pw.write(archivoSDF);
                pw.close();
                fichero.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (evento.getSource() == bDocking) {
            System.out.println("BOTON DOCKINGGGGGGG");
            //si los radioButton estan todos en deselect ejecutar una alerta
            if(!radioManual.isSelected() && !radioTodo.isSelected() && !radioAlAzar.isSelected()){
                JOptionPane.showMessageDialog(this, "Debe escoger el tipo de coordenadas (Manual, Todo, Azar)");
            }else{
                //cargar los datos en nro por si las moscas sean numero
                try {
                    x= Double.parseDouble(field_x.getText());
                    y= Double.parseDouble(field_y.getText());
                    z= Double.parseDouble(field_z.getText());
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Error en las coordenadas");
                    return;
                }
                //verificar si el receptor y el ligando no estan vacios
                if (textReceptor.getText().equals("") || textLigando.getText().equals("")) {
                    JOptionPane.showMessageDialog(this, "EL receptor o el ligando esta vacio");
                } else {
                    if (revisaCoordenadas(x, y, z)) {
                        task = new WorkFlowDocking(receptor, ligando); //LANZAR CADENA                                
                        timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
                        mensajeProceso = new processGif();
                        task.go(this, mensajeProceso);
                        // The timer starts before open() because the dialog is modal: open()
                        // blocks here until the dialog closes, while the timer's events are still
                        // dispatched and can close it.
                        timer.start();
                        mensajeProceso.setModal(true);
                        mensajeProceso.setLocation(this.utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
                        mensajeProceso.open();
                    } else {
                        JOptionPane.showMessageDialog(this, "Hay un error en las coordenadas");
                    }
                }
            }
        }
    }

    // corre el comando y espera que termine; su salida se descarta, asi no se llena su tuberia
    private static void ejecutarYEsperar(String comando) throws IOException, InterruptedException {
        // Arguments come from splitting on whitespace, so a path with spaces becomes several
        // arguments. The exit status returned by waitFor is not used, so the caller's next step
        // runs whatever the command returned.
        new ProcessBuilder(comando.split("\\s+")).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    /**
     * Both paths are resolved canonically, following .. and symbolic links, and the target must
     * lie strictly inside base. An empty name resolves to base itself and is rejected. With name
     * "1abc.pdb" the result is base + "1abc.pdb", while "../1abc.pdb" throws. The result is plain
     * concatenation, so base must end with a separator.
     */
    private static String rutaDentroDe(String base, String nombre) throws IOException {
        File dir = new File(base).getCanonicalFile();
        File destino = new File(dir, nombre).getCanonicalFile();
        if (destino.equals(dir) || !destino.toPath().startsWith(dir.toPath())) {
            throw new IOException("Ruta fuera de " + base + ": " + nombre);
        }
        return base + nombre;
    }

    /**
     * Trace: inferior 2 and superior 5 give rango = round(3 - 5) = -2. random()*-2 lies in (-2,
     * 0], its absolute value lies in [0, 2), so the result lies in [2, 4) before truncation. The
     * float cast and round also drop fractional parts from the width.
     */
    private double numeroAzar(double inferior, double superior){
        int rango =Math.round((float)((1+inferior)-superior));
        System.out.println("minMAXxx11111: "+rango);
        double aleat =Math.abs((Math.random()*rango));
        System.out.println("minMAXxx22222: "+aleat);
        double azar = aleat+inferior;
        System.out.println("minMAXxx3333: "+azar);
        // dos decimales, sin redondear
        azar=java.math.BigDecimal.valueOf(azar).setScale(2, java.math.RoundingMode.DOWN).doubleValue();
        return azar;
    }
 /*
  * prepara el receptor y el ligando como pdbqt, escribe el archivo de
  * parametros, ejecuta vina y muestra el resultado en pymol
  */
    public void hacerDocking(){
        //preparar el Receptor --proteina
            try {
                // receptor is expected to end in .pdb, so appending "qt" gives the .pdbqt name
                // used in the parameter file. An IOException, meaning the command could not start,
                // ends the method; an interruption is only logged and the steps continue.
                ejecutarYEsperar("python2.5 /usr/lib/python2.5/site-packages/AutoDockTools/Utilities24/prepare_receptor4.py -r " + receptor + " -o " + receptor + "qt -v");
                System.out.println(" python2.5 /usr/lib/python2.5/site-packages/AutoDockTools/Utilities24/prepare_receptor4.py -r " + receptor + " -o " + receptor + "qt -v");
                
            } catch (InterruptedException ex) {
                Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("error Receptor: \n" + ex.getMessage());
            } catch (IOException ex) {
                Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("error Receptor: \n" + ex.getMessage());
                return;
            }            
            
       
        //preparar el Ligando
        //quitarle el sdf
        subLigando = ligando.substring(0, ligando.length() - 4);
        //pasarlo a mol2 y luego de este a pdbqt
        try {
            // The two commands run in order: the SDF is turned into mol2, then the mol2 into
            // pdbqt. The second reads the file the first wrote, which works because
            // ejecutarYEsperar waits for each to end.
            ejecutarYEsperar("babel -isdf " + ligando + " -omol2 " + subLigando + ".mol2");
            System.out.println("babel -isdf " + ligando + " -omol2 " + subLigando + ".mol2");
            ejecutarYEsperar("python2.5 /usr/lib/python2.5/site-packages/AutoDockTools/Utilities24/prepare_ligand4.py -l " + subLigando + ".mol2 -o " + subLigando + ".pdbqt -v");
            System.out.println("python2.5 /usr/lib/python2.5/site-packages/AutoDockTools/Utilities24/prepare_ligand4.py -l " + subLigando + ".mol2 -o " + subLigando + ".pdbqt -v");
        } catch (InterruptedException ex) {
            Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error Ligando: \n" + ex.getMessage());
        } catch (IOException ex) {
            Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error Ligando: \n" + ex.getMessage());
            return;
        }

        // The fields are parsed again rather than reusing x, y, z, so text edited after the check
        // that is not a number throws NumberFormatException here.
        center_x=Double.parseDouble(field_x.getText());
        center_y=Double.parseDouble(field_y.getText());
        center_z=Double.parseDouble(field_z.getText());
        
        // The search box is fixed at 10 in each dimension around the chosen center; only the
        // center changes between runs.
        String parametros = "receptor = " + receptor + "qt" + "\n"
                + "ligand = " + subLigando + ".pdbqt" + "\n"
                + "center_x = " + center_x + " \n"
                + "center_y = " + center_y + "\n"
                + "center_z = " + center_z + "\n"
                + "size_x = 10" + "\n"
                + "size_y = 10" + "\n"
                + "size_z = 10";        
        // The parameter file goes in the receptor's directory. receptor must contain a '/', or
        // lastIndexOf returns -1 and substring throws.
        String path =receptor.substring(0, receptor.lastIndexOf("/")) + "/" + "parametros";
        
        utilidades.archivoConfiguracionDocking(path, parametros);
        System.out.println("pathhhhh: "+path+" conffff "+parametros);
        //EJECUTAR VINA
            try {
                // --config names the parameter file just written. An IOException or an
                // interruption here is only logged, and the display command is still started.
                String comando ="/home/usuario/tesis/usuario/tesis/docking/autodock/autodockVina/bin/vina --config " + path;
                System.out.println("pathhhhh:" + comando);
                ejecutarYEsperar(comando);
                System.out.println(comando);
            } catch (InterruptedException ex) {
                Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("error Vina: \n" + ex.getMessage());
            }
            
        //EJECUTAR PYMOL
            try {
                // Runtime.exec starts the command without waiting, so this method returns while it
                // runs. exec splits on whitespace with no empty tokens, so the double spaces add
                // no arguments. It opens the stem + "_out.pdbqt" result together with the
                // receptor.
                Runtime.getRuntime().exec("pymol  " + subLigando + "_out.pdbqt  " + receptor);
                System.out.println("pymol");
            } catch (IOException ex) {
            Logger.getLogger(TabDocking.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error Receptor: \n" + ex.getMessage());
        }
        
    }

    // las coordenadas aun no se validan; siempre se aceptan
    private boolean revisaCoordenadas(double x, double y, double z) {
        return true;
    }

    /**
     * Runs once per second on the event dispatch thread while the modal dialog is open. The first
     * tick that sees cancel or completion closes the dialog, calls task.stop() in both cases,
     * beeps and stops the timer, so the cleanup runs once.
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
}
