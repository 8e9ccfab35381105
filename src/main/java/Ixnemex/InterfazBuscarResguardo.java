package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Dialogo de los resguardos: lista los guardados (por tipo o todos) y carga el escogido en su
 * pestaña.
 */
public class InterfazBuscarResguardo extends JDialog implements ActionListener {

	private JPanel panel1, panelBotones;
	private JLabel label1;
	private JButton seek, all, cancel, cargar, help;
	private Container contenedor;

	/** Items for the JComboBox menu. */
	static String[] lista = { "MOTIVOS", "PROTEINAS" };

	/**
	 * Items are lowercased before being matched against the tipo column, and cargarResguardo tests
	 * for "motivos", so a new item must lowercase to a stored type.
	 */
	private JComboBox resguardos = new JComboBox(lista);
	private JTable table;
	private consultaBD consulta;
	private util utilidades = new util();
	private mensajes miMensajes = new mensajes();
	private formulariosFrame frame;

	public InterfazBuscarResguardo(formulariosFrame el_frame) {
		this.frame = el_frame;
		setTitle("Resguardos");
		setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
		consulta = new consultaBD();
		contenedor = getContentPane();
		contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.Y_AXIS));

		label1 = new JLabel("Tipo de resguardo");
		resguardos.setToolTipText("Seleccionar el tipo de resguardo un Motivo de alguna secuencia o Proteinas relacionas con motivos");
		resguardos.setEditable(false);

		seek = new JButton("Buscar");
		seek.addActionListener(this);
		all = new JButton("Todos");
		all.addActionListener(this);
		cargar = new JButton("Cargar");
		cargar.addActionListener(this);
		cancel = new JButton("Cancelar");
		cancel.addActionListener(this);
		help = new JButton("Ayuda");
		help.addActionListener(this);

		panel1 = new JPanel();
		panel1.add(label1);
		panel1.add(resguardos);
		panelBotones = new JPanel();
		panelBotones.add(seek);
		panelBotones.add(all);
		panelBotones.add(cargar);
		panelBotones.add(cancel);
		panelBotones.add(help);

		contenedor.add(panel1);
		contenedor.add(panelBotones);
		// The empty scroll pane fills index 2 so that displayResultSet can always call remove(2);
		// adding or reordering components above it would make that call drop the wrong one.
		contenedor.add(new JScrollPane());
	}

	public void actionPerformed(ActionEvent evento) {
		try {
			if (evento.getSource() == seek) {
				// For example, choosing "PROTEINAS" queries resguardos where tipo = 'proteinas'.
				String tipo = String.valueOf(resguardos.getSelectedItem()).toLowerCase();
				displayResultSet(consulta.sacarResguardos(tipo));
			}
			if (evento.getSource() == all) {
				displayResultSet(consulta.sacarResguardos(null));
			}
			if (evento.getSource() == cargar) {
				// This covers both a list that was never loaded and a loaded list with no row
				// selected.
				if (table == null || table.getSelectedRow() < 0) {
					JOptionPane.showMessageDialog(this, "Debe escoger primero un resguardo");
				} else {
					String nombre = String.valueOf(table.getValueAt(table.getSelectedRow(), 0));
					String tipo = String.valueOf(table.getValueAt(table.getSelectedRow(), 1));
					cargarResguardo(nombre, tipo);
					// The dialog is disposed only after loading succeeds; if cargarResguardo
					// throws, the catch below runs and the dialog stays open.
					this.dispose();
				}
			}
		} catch (SQLException sqlex) {
			// SQL errors are only printed, and the user sees no message.
			sqlex.printStackTrace();
		}
		// Cancelar and Ayuda are handled outside the try because they touch no database.
		if (evento.getSource() == cancel) {
			this.dispose();
		}
		if (evento.getSource() == help) {
			this.miMensajes.aboutTuto();
		}
	}

	/**
	 * Carga un resguardo en su pestaña: los motivos con la linea de encabezado primero, las
	 * proteinas con las cinco cabeceras de la busqueda de proteinas.
	 */
	private void cargarResguardo(String nombre, String tipo) throws SQLException {
		Vector respuesta = new Vector();
		// Any type other than "motivos" falls through to the protein branch.
		if (tipo.equals("motivos")) {
			ResultSet rs = consulta.sacarMotivosGuardados(nombre);
			// The header string goes in at index 0, so the motif list holds the header first and
			// then one String[] of the five motivos_save columns per row.
			respuesta.add("resguardo " + nombre);
			while (rs.next()) {
				respuesta.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5) });
			}
			frame.reconstruirPanelSecuenciaMotivos(respuesta);
		} else {
			ResultSet rs = consulta.sacarProteinasGuardadas(nombre);
			while (rs.next()) {
				// Each protein row holds the four proteinas_save columns in query order, and no
				// header entry precedes them.
				respuesta.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4) });
			}
			String[] head = { "Proteina", "Sector", "Id Prosite", "Motivo Relación", "Seleccionar" };
			frame.reconstruirPanelSecuenciaProteinas(respuesta, head);
		}
	}

	/**
	 * Replaces the list of saved names, the third component of the content pane.
	 */
	private void displayResultSet(ResultSet rs) throws SQLException {
		table = utilidades.createTableResultSet(rs);
		// The first call removes the empty placeholder, and later calls remove the previous table.
		// BoxLayout ignores the CENTER constraint, so the new pane is appended and lands at index
		// 2 again.
		contenedor.remove(2);
		contenedor.add(new JScrollPane(table), BorderLayout.CENTER);
		// validate lays out the swapped component so that the new table appears without resizing
		// the dialog.
		contenedor.validate();
	}
}
