package task;

import Ixnemex.formulariosFrame;

import Util.request;
import Util.util;

import java.util.Vector;

import objetos_tablas.motivos;

/**
 * Runs one motif scan for a single sequence, then rebuilds the sequence panel and stores every
 * result row in the temporary motif table.
 */
public class WorkFlowMotivo {

	private int lengthOfTask;
	private int current = 0; 
	private String statMessage; 
	private String currentString = "";
	private boolean estadoDetenido = false;
	private util utilidades=new util();
	private motivos mi_motivo=new motivos();
	/** usada para la pantalla **/
	private formulariosFrame miFrame;
	/** usada para la busqueda **/
	private String secuencia;
	private String nHits;
	private String taxonomy;
	private request mi_request;
	
	public WorkFlowMotivo(formulariosFrame miFrame,String secuencia,String nHits,String taxonomy){
		this.lengthOfTask=1000;
		this.miFrame=miFrame;
		this.secuencia=secuencia;
		this.nHits=nHits;
		this.taxonomy=taxonomy;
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
	
	String getCurrString() {
		return currentString;
	}
	
	private void setCurrString(String valor) {
		currentString=valor;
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

	/**
	 * Returns true if the task completed.
	 */
	public boolean done() {
		if (currentString != "") {
			return true;
		} else {
			return false;
		}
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
			String url="http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?seq="+secuencia+"&output=fasta&minhits="+nHits+"&lineage="+taxonomy+"&skip";
			
			mi_request=new request(url);			
			
			// Waits one second before each attempt and keeps resending until currentString changes
			// from its initial value, or until the task is stopped (setEstadoDetenido or an
			// interrupt).
			while (currentString == "" && !detenido()) {
				try {
					Thread.sleep(1000);
					currentString=mi_request.enviar();
					
					// Progress is cosmetic: Math.random()*100 is below 100 and truncates to int,
					// so each pass adds 0 to 99, e.g. 0.4567 adds 45.
					current += Math.random() * 100;
					statMessage = "EN EJECUCION LA CONSULTA";
				} catch (InterruptedException e) {
					estadoDetenido = true;
				}
			}
			
			System.out.println("currentString \n"+currentString);
			// A stop flagged through setEstadoDetenido skips parsing and the table writes. The
			// response is still printed.
			if (!detenido()) {

				datos=utilidades.sacarDatosDelRequestMotivos(currentString);
				miFrame.reconstruirPanelSecuenciaMotivos(datos);
				
								
				// Clears old temporary rows first, so results from an earlier search are not mixed
				// in.
				mi_motivo.limpiarMotivosTmp();
				
				// Row 0 is skipped. Each later row must be a String[] of at least five entries:
				// sequence, sector, prosite id, family, motif.
				for(int i=1;i<datos.size();i++){
					String respuesta_split[]=(String[]) datos.get(i);
					mi_motivo.setSecuencia(respuesta_split[0]);
					mi_motivo.setSector(respuesta_split[1]);
					mi_motivo.setIdprosite(respuesta_split[2]);
					mi_motivo.setFamilia(respuesta_split[3]);
					mi_motivo.setMotivo(respuesta_split[4]);
					mi_motivo.ingresarMotivosTmp();
				}
				
			}
		}
	}
}
