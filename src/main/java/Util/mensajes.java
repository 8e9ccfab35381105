/*
 * Groups the application's dialogs: each method shows one modal JOptionPane with fixed Spanish
 * text, and some append a string from the caller. Error and warning dialogs use icons loaded from
 * /imagenes/ on the classpath when an instance is created.
 */
package Util;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * se encarga de mostrar los mensajes pertinentes durante la accion del programa;
 */
public class mensajes {

	private static final String APP_NAME = "PROYECTOTAX VS PROTEÍNAS";
	private static final String APP_VERSION = "v0.10 Beta ";
	private static final String urlImagenes = "/imagenes/";

	/**
	 * Built per instance from classpath resources. If an image is missing, getResource returns
	 * null and the ImageIcon constructor throws, so creating mensajes fails.
	 */
	private final ImageIcon icoUnivalle = new ImageIcon(this.getClass()
			.getResource("/imagenes/univalle.png"));

	private final ImageIcon icoError = new ImageIcon(this.getClass()
			.getResource("/imagenes/error.png"));

	private final ImageIcon icoWarn = new ImageIcon(this.getClass()
			.getResource("/imagenes/Warning2.png"));

	/**
	 * Shows the application name and version with the project credits, titled About followed by
	 * the name.
	 */
	public void aboutProyect() {

		JOptionPane
				.showMessageDialog(
						null,
						APP_NAME
								+ " "
								+ APP_VERSION
								+ "\nGrupo de BIOINFORMÁTICA\nCARLOS LOPEZ COD 1234567\nLUIS TORRES ",

						"About " + APP_NAME,
						JOptionPane.INFORMATION_MESSAGE, icoUnivalle);
	}

	public void aboutTuto() {

		JOptionPane
				.showMessageDialog(
						null,
						"EN CONSTRUCCIÓN ",
						"About Tutorial ",
						JOptionPane.INFORMATION_MESSAGE, icoUnivalle);
	}

	/**
	 * These two use the look and feel's standard error icon rather than icoError.
	 */
	public void datosInvalidosMensaje() {

		JOptionPane.showMessageDialog(null, "Datos invalidos", "ERROR!",
				JOptionPane.ERROR_MESSAGE);
	}

	public void datosNoIngresados() {

		JOptionPane.showMessageDialog(null,
				"Se Presento un error al ingresar los datos en la base de datos",
				"ERROR!", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Informational dialogs that carry the warning icon instead of the default information icon.
	 */
	public void sinRegistros() {

		JOptionPane.showMessageDialog(null, "No se encontraron registros!",
				"MENSAJE AVISO", JOptionPane.INFORMATION_MESSAGE, icoWarn);
	}

	public void faltanDatos() {

		JOptionPane.showMessageDialog(null, "Hacen Falta Datos!",
				"MENSAJE AVISO", JOptionPane.INFORMATION_MESSAGE, icoWarn);
	}

	/**
	 * The password, identity-number and user-code errors share the ERROR! title and icoError.
	 */
	public void errorPass() {
		JOptionPane.showMessageDialog(null, "Contraseña Es invalida!!",
				"ERROR!", JOptionPane.ERROR_MESSAGE, icoError);

	}

	public void errorCedula() {

		JOptionPane.showMessageDialog(null,
				"La Cedula debe ser un valor numerico", "ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);

	}

	public void errorCodigo() {

		JOptionPane.showMessageDialog(null, "Porgavor Ingrese Codigo del Usuario",
				"ERROR!",JOptionPane.ERROR_MESSAGE, icoError);

	}

	public void errorCodigoInvalido() {

		JOptionPane.showMessageDialog(null,
				"Porgavor Ingrese un Codigo de Usuario valido", "ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);

	}
	public void errorGeneral() {

		JOptionPane.showMessageDialog(null, "ERROR!",
				"MANEJO DE ERROR!", JOptionPane.ERROR_MESSAGE, icoError);

	}
	
	/**
	 * Unlike errorGeneral, the status text goes into the dialog title, while the message stays
	 * ERROR!.
	 */
	public void errorGeneral2(String status) {

		JOptionPane.showMessageDialog(null, "ERROR!",
				"MANEJO DE ERROR! "+status, JOptionPane.ERROR_MESSAGE, icoError);

	}
	
	/**
	 * Here the status is appended to the message body, and the title is fixed.
	 */
	public void errorConexionHttp(String Status) {

			JOptionPane.showMessageDialog(null, "ERROR! Metodo Fallido "+Status,
					"MANEJO DE ERROR!", JOptionPane.ERROR_MESSAGE, icoError);

	}
	public void fatalProtocoloViolation(String error) {

		JOptionPane.showMessageDialog(null, "ERROR! Fatal Violacion de Protocolo "+error,
				"MANEJO DE ERROR!", JOptionPane.ERROR_MESSAGE, icoError);

	}
	public void fatalTransportError(String error) {

		JOptionPane.showMessageDialog(null, "ERROR! Fatal Error de Transporte "+error,
				"MANEJO DE ERROR!", JOptionPane.ERROR_MESSAGE, icoError);

	}

	/**
	 * Reports a file with no content, with its own title and the error icon.
	 */
	public void errorCargandoArchivo() {
		 JOptionPane.showMessageDialog(null, "EL ARCHIVO NO CONTIENE INFORMACIÓN.",
                 "ERROR CARGANDO EL ARCHIVO",
                 JOptionPane.ERROR_MESSAGE, icoError);
		
	}

}
