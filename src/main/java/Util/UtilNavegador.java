package Util;

import java.lang.reflect.Method;

import javax.swing.JOptionPane;

/**
 * Abre direcciones web en el navegador del sistema
 */
public class UtilNavegador {

	/**
	 * Opens url in the web browser. On Mac OS it uses com.apple.eio.FileManager through
	 * reflection, on Windows the url handler of the system, and elsewhere the first browser found
	 * by which.
	 */
	public static void abrirURL(String url) {

		String nombreSO = System.getProperty("os.name");

		try {

			if (nombreSO.startsWith("Mac OS")) {

				Class manager = Class.forName("com.apple.eio.FileManager");

				Method openURL = manager.getDeclaredMethod("openURL",
						new Class[] { String.class });

				openURL.invoke(null, new Object[] { url });

			} else if (nombreSO.startsWith("Windows")) {

				Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", url });

			} else {

				String[] navegadores = { "firefox", "mozilla", "konqueror", "epiphany", "opera" };

				String navegador = null;
				for (int contador = 0; contador < navegadores.length
						&& navegador == null; contador++) {

					Process proceso = Runtime.getRuntime().exec(
							new String[] { "which", navegadores[contador] });

					if (proceso.waitFor() == 0) {
						navegador = navegadores[contador];
					}
				}
				if (navegador == null) {
					throw new Exception("No se encuentra navegador web");
				} else
					Runtime.getRuntime().exec(new String[] { navegador, url });
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "No se pudo abrir el navegador:\n"
					+ e.getLocalizedMessage());
		}
	}

	public UtilNavegador() {

	}
}
