package task;

import Ixnemex.RespuestaSecuenciasProteina;
import Ixnemex.TabBuscarMotivos;
import Ixnemex.formulariosFrame;

import Util.request;
import Util.util;

import java.util.Vector;

import objetos_tablas.motivos;

/**
 * Fetches the FASTA sequence for a PDB code, shows it in a dialog and asks the frame for the 3D
 * view of that code.
 */
public class WorkFlowTraerSecuenciaPDB {
	
	private int lengthOfTask;
	private int current = 0; 
	private String statMessage; 
	/**
	 * True until the request has returned, false afterwards; done() returns its negation.
	 */
	private boolean currentBool = true;
	private boolean estadoDetenido = false;
	private util utilidades=new util();
	private motivos 						mi_motivo=new motivos();
	private TabBuscarMotivos 							tab;
	private String pdbCode;
	private RespuestaSecuenciasProteina 				respSecuencia;
	private request 									mi_request;
	private formulariosFrame							elFrame;

	
	public WorkFlowTraerSecuenciaPDB(TabBuscarMotivos tab, String pdbCod, formulariosFrame elFrame){
		this.elFrame = elFrame;
		this.lengthOfTask=1000;
		this.tab=tab;
		this.pdbCode=pdbCod;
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
		return currentBool;
	}
	
	/**
	 * Sets progress to full and releases the request, if ActualTask has created it yet.
	 */
	public void stop() {
		current = lengthOfTask;
		if (mi_request != null) {
			mi_request.stop();
		}
	}

	public boolean done() {
		return !currentBool;
	}

	/** Returns the most recent status message, or null if there is no current status message. */
	public String getMessage() {
		return statMessage;
	}

	private boolean detenido() {
		return estadoDetenido;
	}

	public void setEstadoDetenido(boolean estado) {
		estadoDetenido = estado;
	}

	class ActualTask {
		
		ActualTask() {
			Vector datos=new Vector();
			String respuesta="";
			
			String url="http://www.pdb.org/pdb/files/fasta.txt?structureIdList="+pdbCode;
			
			mi_request=new request(url);			
			
			// A single pass, since the flag is cleared after the first response. An interrupt
			// during the sleep retries it.
			while (currentBool) {
				try {
					Thread.sleep(1000);
					respuesta=mi_request.enviar();
					current += Math.random() * 100;
					statMessage = "EN EJECUCION LA CONSULTA";
					currentBool=false;
				} catch (InterruptedException e) {}
			}
			
			// A stop flagged through setEstadoDetenido skips both the dialog and the 3D view.
			if (!detenido()) {
				
				datos=utilidades.sacarDatosDelRequestTraerSecuenciaPDB(respuesta);
				respSecuencia=new RespuestaSecuenciasProteina(tab, datos, pdbCode);
				// 600 by 550 pixels. Passing null to setLocationRelativeTo centres it on the
				// screen. Being modal, setVisible returns once the dialog is closed.
				respSecuencia.setSize(600, 550);
				respSecuencia.setLocationRelativeTo(null);
				respSecuencia.setModal(true);
				respSecuencia.setVisible(true);
				// el boton 3D abre el archivo que deja esta descarga
				new WorkFlowPDBDownload(pdbCode).go();
				elFrame.botonvista3d(pdbCode);
			}
		}
	}
}
