package Ixnemex;

import Util.mensajes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class resBuscarMotivos extends JPanel implements ActionListener {

	private mensajes miMensajes = new mensajes();

	private static final Dimension APP_WINDOW_SIZE = new Dimension(500, 500);
	private static final Dimension LABEL_PREFERRED_SIZE = new Dimension(57,
			16);
	/**
	 * Used as the maximum size of each checkbox, so BoxLayout caps them at 180 by 20 pixels
	 * instead of stretching them to the column width.
	 */
	private static final Dimension COMBO_PREFERRED_SIZE = new Dimension(180,
			20);
	private static final Dimension CP_PREF_SIZE = new Dimension(480, 480);

	private JButton openButton;
	private JButton selec_todas;
	private JButton des_seleccionar_todas;
	/**
	 * The title label is a field so that setTitulo can change its text after the panel is built;
	 * createProgramPanel places it in the header.
	 */
	private JLabel program = new JLabel();
	private JPanel panel_check = new JPanel();
	private JCheckBox[] check_respuesta;
	private JCheckBox check_todas;

	private String[] lista_respuestas;
	private JComboBox jComboBox1;

	JFileChooser fc;

	/**
	 * A null array throws NullPointerException when createProgramPanel reads its length; an empty
	 * array yields a panel with the buttons but no checkboxes.
	 */
	public resBuscarMotivos(String[] respuestas) {
		this.lista_respuestas = respuestas;
		initComponents(lista_respuestas);

	}

	private void initComponents(String[] respuestas) {

		JPanel jPanel = new JPanel();
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel panelButon = new JPanel();
		JPanel panelCargar = new JPanel();

		fc = new JFileChooser();
		openButton = new JButton("Cargar Archivo");
		jComboBox1 = new JComboBox();

		// panel for title
		jPanel1.setBackground(new Color(194, 230, 244));
		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));
		jPanel1.add(Box.createRigidArea(new Dimension(15, 2)));

		// buttonsPanel
		panelButon.setLayout(new BoxLayout(panelButon, BoxLayout.LINE_AXIS));
		panelButon.add(Box.createHorizontalGlue());
		panelButon.add(Box.createRigidArea(new Dimension(3, 0)));

		// panel cargar
		openButton.setIcon(new ImageIcon(this.getClass().getResource(
				"/imagenes/Open16.gif")));
		openButton.setToolTipText("Permite cargar desde un archivo la secuencia");
		openButton.addActionListener(this);

		panelCargar.add(openButton);

		jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));
		jPanel2.add(Box.createVerticalGlue());
		jPanel2.add(Box.createRigidArea(new Dimension(4, 0)));

		jPanel2.add(panelButon);

		jPanel.setLayout(new BorderLayout());
		jPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		jPanel.add(jPanel1, BorderLayout.NORTH);

		// The panel returned here replaces the initial empty panel_check, and the same call fills
		// check_respuesta, which actionPerformed later selects and clears.
		panel_check = createProgramPanel(respuestas);
		jPanel.add(panel_check, BorderLayout.CENTER);

		jPanel.add(jPanel2, BorderLayout.SOUTH);

		add(jPanel, BorderLayout.CENTER);
		setPreferredSize(CP_PREF_SIZE);

	}

	/**
	 * Each call creates new checkboxes and buttons and stores them in the fields, so only controls
	 * from the latest call match the sources tested in actionPerformed. The shared title label
	 * moves into the new header, since a Swing component has only one parent.
	 */
	public JPanel createProgramPanel(String[] respuestas) {

		JPanel paramPanel = new JPanel();
		JPanel programPanel = new JPanel();
		JPanel encabezado = new JPanel();
		program.setPreferredSize(LABEL_PREFERRED_SIZE);
		// One checkbox per answer, index for index, so check_respuesta[i] carries respuestas[i] as
		// its text.
		check_respuesta = new JCheckBox[respuestas.length];
		check_todas = new JCheckBox("Todos");
		selec_todas = new JButton("Todos");
		selec_todas.setBackground(new Color(144, 191, 222));
		selec_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		selec_todas.setForeground(new Color(44, 36, 193));
		selec_todas.setMnemonic('T');
		selec_todas.setToolTipText("SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
		selec_todas.addActionListener(this);

		des_seleccionar_todas = new JButton("Desmarcar Todas");
		des_seleccionar_todas.setBackground(new Color(144, 191, 222));
		des_seleccionar_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		des_seleccionar_todas.setForeground(new Color(44, 36, 193));
		des_seleccionar_todas.setMnemonic('D');
		des_seleccionar_todas
				.setToolTipText("DESMARCA TODAS LAS CASILLAS OBTENIDAS");
		des_seleccionar_todas.addActionListener(this);
		des_seleccionar_todas.setVisible(false);

		program.setFont(new Font("Tahoma", Font.BOLD, 11));
		program.setForeground(new Color(153, 153, 153));
		check_todas.setFont(new Font("Tahoma", Font.BOLD, 11));
		check_todas.setForeground(new Color(153, 153, 153));

		encabezado.add(Box.createRigidArea(new Dimension(0, 20)));
		encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
		encabezado.add(program);
		encabezado.add(Box.createRigidArea(new Dimension(0, 20)));
		encabezado.add(selec_todas);
		encabezado.add(des_seleccionar_todas);

		int i;
		// For {"1","2","3"} this builds three checkboxes labelled 1, 2 and 3, which the next loop
		// stacks top to bottom in the same order below a 20-pixel gap.
		for (i = 0; i < respuestas.length; i++) {
			String label_check = respuestas[i];
			check_respuesta[i] = new JCheckBox(label_check);
			check_respuesta[i].setMaximumSize(COMBO_PREFERRED_SIZE);
			check_respuesta[i].setFont(new Font("Tahoma", Font.BOLD, 11));
			check_respuesta[i].setForeground(new Color(153, 153, 153));

		}

		programPanel.setLayout(new BoxLayout(programPanel, BoxLayout.Y_AXIS));
		programPanel.add(Box.createRigidArea(new Dimension(0, 20)));

		for (i = 0; i < respuestas.length; i++)
			programPanel.add(check_respuesta[i]);

		programPanel.add(Box.createHorizontalGlue());
		paramPanel.setLayout(new BoxLayout(paramPanel, BoxLayout.Y_AXIS));
		paramPanel.add(encabezado);
		paramPanel.add(programPanel);
		paramPanel.add(Box.createRigidArea(new Dimension(0, 5)));

		return paramPanel;

	}

	private static void setchb(JCheckBox[] check, boolean valor) {

		for (int i = 0; i < check.length; i++) {
			check[i].setEnabled(valor);
			check[i].setSelected(false);
		}

	}

	private static void setCob(JComboBox combo, boolean valor) {
		combo.setEnabled(valor);
		combo.setSelectedIndex(0);
	}

	/**
	 * Sets every checkbox in the array to the same selected state without touching whether it is
	 * enabled.
	 */
	private static void seleccionarTodas(JCheckBox[] check, boolean valor) {

		for (int i = 0; i < check.length; i++) {
			check[i].setSelected(valor);
		}

	}

	public void setTitulo(String titulo) {

		program.setText(titulo);
	}

	/**
	 * The three checks are separate ifs, but an event has one source, so at most one branch runs.
	 * Ticking checkboxes one by one does not change which toggle button is visible.
	 */
	public void actionPerformed(ActionEvent evento) {
		if (evento.getSource() == openButton) {
			System.out.println("bton undido");

		}

		if (evento.getSource() == selec_todas) {
			System.out.println("bton undido");

			seleccionarTodas(check_respuesta, true);
			des_seleccionar_todas.setVisible(true);
			selec_todas.setVisible(false);

		}

		if (evento.getSource() == des_seleccionar_todas) {
			System.out.println("bton undido");

			seleccionarTodas(check_respuesta, false);
			des_seleccionar_todas.setVisible(false);
			selec_todas.setVisible(true);

		}

	}

	/**
	 * Shows the panel in its own frame with three sample answers; closing the frame exits the JVM.
	 */
	public static void main(String[] args) {
		String[] respuestas = { "1", "2", "3" };
		resBuscarMotivos view = new resBuscarMotivos(respuestas);
		view.setTitulo("RESPUESTA A LA BÚSQUEDA DE MOTIVAS");
		view.setVisible(true);
		javax.swing.JFrame ventana = new javax.swing.JFrame("RESPUESTA A LA BÚSQUEDA DE MOTIVAS");
		ventana.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		ventana.add(view);
		ventana.pack();
		ventana.setVisible(true);

	}

}
