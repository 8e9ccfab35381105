/*
 * Opens a structure file in the PyMOL viewer, picking the launch method from the os.name property.
 * On Mac OS it calls com.apple.eio.FileManager.openURL through reflection, on Windows it runs an
 * executable at a fixed install path, and elsewhere it looks up pymol on the PATH. Any failure
 * ends in a message dialog with the exception text.
 */
package Util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

/**
 * Cargar programa 3D pymol y  proteinas 3D
 */
public class RunPymol {

	public static void ejecutarComando(String url) {

		String nombreSO = System.getProperty("os.name");

		System.out.print(nombreSO);
		try {

			if (nombreSO.startsWith("Mac OS")) {

				Class manager = Class.forName("com.apple.eio.FileManager");

				Method openURL = manager.getDeclaredMethod("openURL",
						new Class[] { String.class });

				openURL.invoke(null, new Object[] { url });

			} else if(nombreSO.startsWith("Windows")){
				String comando = "C:\\Program Files (x86)\\DeLano Scientific\\PyMOL\\PyMOL.exe";
				Process proceso = Runtime.getRuntime().exec(new String[] { comando, "-x", url });
				BufferedReader input =new BufferedReader(new InputStreamReader(proceso.getInputStream()));
				String line;
		        // Reading until readLine returns null keeps this call blocked until the viewer
		        // closes its output stream, normally when it exits.
		        while ((line = input.readLine()) != null) {
		            System.out.println(line);
		        }
		        input.close();
						
			} else {

				String[] programa3d = { "pymol" };

				String visualizador = null;
				// Stops at the first candidate for which which exits with status 0.
				for (int contador = 0; contador < programa3d.length
						&& visualizador == null; contador++) {

					Process proceso = Runtime.getRuntime().exec(
							new String[] { "which", programa3d[contador] });

					if (proceso.waitFor() == 0) {
						visualizador = programa3d[contador];
					}
				}
				if (visualizador == null) {

					JOptionPane.showMessageDialog(null,
							"No se encuentro pymol");
					// Caught by the handler below, so a second dialog with this text follows the
					// first.
					throw new Exception("No se encuentra navegador web");

				} else

					Runtime.getRuntime().exec(
							new String[] { visualizador, "-dx", "load", url });
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "No se pudo abrir pymol:\n"
					+ e.getLocalizedMessage());
		}
	}

	public RunPymol() {

	}

	public static void main(String[] args) {
		new RunPymol();
		ejecutarComando("src/repositorio/1bl8.pdb");
	}

}
