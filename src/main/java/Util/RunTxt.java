/*
 * Opens a text file in a desktop editor once the file exists on disk. The path given to the
 * constructor is read by ejecutarComando, which first waits for the file and then chooses by
 * os.name. On Mac OS it calls com.apple.eio.FileManager.openURL via reflection, on Windows it runs
 * Notepad, and elsewhere it uses the first of kate or gedit found on the PATH. Any exception is
 * reported in a message dialog.
 */
package Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Se encarga de abrir un archivo con los programas; KATE, GEDIT NOTEPAD
 */
public class RunTxt implements ActionListener {
	public static final int ONE_SECOND = 1000;
	private Timer timer;
	private int tiempoTrascurrido = 0;
	private String url;

	public RunTxt(String url){
		this.url=url;
		
	}
	public void ejecutarComando() {

		String nombreSO = System.getProperty("os.name");

		boolean archivonoesta=true;
		System.out.println("dir "+url);
		try {
			
			// The loop ends only once the file exists, rechecking at once and printing a line on
			// each miss, so the call does not return while the file is absent.
			while(archivonoesta){
				File fichero = new File(url); 
				//comprobamos si el archivo existe o no 
				if ( fichero.exists() ) {
					archivonoesta=false;
							
				}
				else{
					System.out.println("archivo no encontrado");
				}
			}

			if (nombreSO.startsWith("Mac OS")) {

				Class manager = Class.forName("com.apple.eio.FileManager");

				Method openURL = manager.getDeclaredMethod("openURL",
						new Class[] { String.class });

				openURL.invoke(null, new Object[] { url });
				
			} else if (nombreSO.startsWith("Windows")) {

				String comando = "C:\\Windows\\System32\\notepad.exe";
				Process proceso = Runtime.getRuntime().exec(new String[] { comando, url });
				BufferedReader input = new BufferedReader(new InputStreamReader(
						proceso.getInputStream()));
				String line;
		        // Blocks until Notepad closes its output stream, normally when it exits.
		        while ((line = input.readLine()) != null) {
		            System.out.println(line);
		        }
		        input.close();
			
				
			} else {

				String[] editores = { "kate", "gedit"  };

				String editor = null;
				// kate is tried before gedit; gedit is checked only if which fails for kate.
				for (int contador = 0; contador < editores.length
						&& editor == null; contador++) {

					Process proceso = Runtime.getRuntime().exec(
							new String[] { "which", editores[contador] });

					if (proceso.waitFor() == 0) {
						editor = editores[contador];
					}
				}
				if (editor == null) {

					throw new Exception("No se encuentro editores recomendado");

				} else

					Runtime.getRuntime().exec(new String[] { editor, url });
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "No se pudo abrir archivo:\n"
					+ e.getLocalizedMessage());
		}
	}

	public void actionPerformed(ActionEvent evento) {
		
	}

	public static void main(String[] args) {
		RunTxt view = new RunTxt("src/repositorio/interacciones 1.txt");
		view.ejecutarComando();
	}
}
