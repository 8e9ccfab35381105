/*
 * Downloads the PDB file for one structure code and writes it as "<code>.pdb" under the working
 * directory. go() hands construction of ActualTask to a SwingWorker, and that constructor does the
 * whole fetch and write. done() turns true once currentBoolean is set at the end of a pass, and
 * current grows by a random step for the progress display.
 */
package task;

import Util.request;
import Util.util;

import java.io.File;
import java.io.IOException;

public class WorkFlowPDBDownload {

	private int lengthOfTask;
	private int current = 0; 
	private String statMessage; 
	private boolean currentBoolean = false;
	
	private util utilidades=new util();
	private String pdbCode;
	private request mi_request;
	
	public WorkFlowPDBDownload(String pdbCode){
		this.lengthOfTask=1000;
		this.pdbCode=pdbCode;
	}

	public void go() {
		current = 0;
		SwingWorker worker = new SwingWorker() {
			public Object construct() {
				return new ActualTask();
			}
		};
	}

	int getLengthOfTask() {
		return lengthOfTask;
	}

	int getCurrent() {
		return current;
	}
	
	boolean getCurrentBool() {
		return currentBoolean;
	}
	
	public void stop() {
		current = lengthOfTask;
	}

	/**
	 * Returns true if the task completed.
	 */
	public boolean done() {
		if (currentBoolean) {
			return true;
		} else {
			return false;
		}
	}

	/** Returns the most recent status message, or null if there is no current status message. */
	public String getMessage() {
		return statMessage;
	}

	/**
	 * Resolves nombre against the canonical working directory and accepts it only if the result
	 * stays inside. For "../x.pdb" the path leaves the base, so the answer is false, and an
	 * IOException also yields false.
	 */
	private boolean dentroDeDirectorio(String nombre) {
		try {
			File base = new File("").getCanonicalFile();
			File destino = new File(base, nombre).getCanonicalFile();
			return destino.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}

	class ActualTask {
		
		ActualTask() {
			// An InterruptedException skips the rest of the pass and leaves currentBoolean false,
			// so the loop tries again.
			while (!currentBoolean) {
				try {
					Thread.sleep(1000);
					pdbCode=pdbCode.replace("\n", "");
					String url="http://www.pdb.org/pdb/files/"+pdbCode+".pdb";
					request mi_request=new request(url);
					String resRequest=mi_request.enviar();
					String nombreFile=pdbCode+".pdb";
					if (dentroDeDirectorio(nombreFile)) {
						utilidades.crearArchivo(nombreFile,resRequest);
					}
					mi_request.stop();
					currentBoolean = true;
					current += Math.random() * 100;
					statMessage = "EN EJECUCION LA CONSULTA";
					
				} catch (InterruptedException e) {}
			}
		}
	}
}
