/*
 * Runs one ScanProsite query per signature in secuencia, restricted to linage, and collects the
 * parsed rows from all responses. The rows go to the frame's protein panel under five headers.
 * After the temporary proteins table is cleared, they are inserted into it one by one. All the
 * work happens in ActualTask's constructor, started through go(), and done() turns true when
 * currentString becomes "terminado".
 */
package task;

import Ixnemex.formulariosFrame;

import Util.request;
import Util.util;

import java.util.Vector;

import objetos_tablas.proteinas;

public class WorkFlowProteinas {
	
	private int lengthOfTask;
	private int current = 0; 
	private String statMessage; 
	private String currentString = "";
	private util utilidades=new util();
	private proteinas miProteina=new proteinas();
	/** usada para la pantalla **/
	private formulariosFrame miFrame;
	/** usada para la busqueda **/
	private Vector secuencia;
	private String linage;
	private request mi_request;
	
	public WorkFlowProteinas(formulariosFrame miFrame,Vector secuencia,String linage){
		this.lengthOfTask=1000;
		this.miFrame=miFrame;
		this.secuencia=secuencia;
		this.linage=linage;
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
	
	/**
	 * Sets progress to full and releases the current request, if the task has made one yet.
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

	/**
	 * Flattens a vector of vectors one level, keeping the order: [[a, b], [c]] gives [a, b, c]. An
	 * empty input gives an empty result, and any element that is not a Vector throws
	 * ClassCastException.
	 */
	public Vector sacarDatosVector(Vector miVector){
		Vector respuesta=new Vector();
		for(int i=0;i<miVector.size();i++){
			Vector registroN=(Vector) miVector.get(i);
			for(int j=0;j<registroN.size();j++){
				respuesta.add(registroN.get(j));
			}
		}
		return respuesta;
	}

	class ActualTask {
		
		ActualTask() {
			Vector nResultados=new Vector();
			Vector datosTotales=new Vector();
			
			// An InterruptedException skips the rest of the pass and leaves currentString empty,
			// so the loop repeats it.
			while (currentString == "") {
				try {
					Thread.sleep(1000);

					for(int i=0;i<secuencia.size();i++){
						String parametro=(String) secuencia.get(i);
						parametro=parametro.replace("\n", "");
						String url="http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?sig="+parametro+"&output=fasta&skip=true&lineage="+linage;
						// mi_request holds the latest request so that stop() can release it while
						// the batch is running.
						mi_request=new request(url);
						String resRequest=mi_request.enviar();
						mi_request.stop();
						Vector datos=utilidades.sacarDatosDelRequestProteinas(resRequest);
						nResultados.add(datos);	
					}
					currentString="terminado";
					current += Math.random() * 100;
					statMessage = "EN EJECUCION LA CONSULTA";
					
				} catch (InterruptedException e) {}
			}
			
			datosTotales=sacarDatosVector(nResultados);
			String heads[]=new String[5];
			heads[0]="Proteina";
			heads[1]="Sector";
			heads[2]="Id Prosite";
			heads[3]="Motivo Relaci\u00F3n";
			heads[4]="Seleccionar";
			miFrame.reconstruirPanelSecuenciaProteinas(datosTotales,heads);
			miProteina.limpiarProteinasTmp();
			
			for(int i=0;i<datosTotales.size();i++){
				// Row fields are read as 0 Id Prosite, 1 protein, 2 sector and 3 related motif,
				// which is a different order from heads. Each row needs at least four entries.
				String respuesta_split[]=(String[]) datosTotales.get(i);
				miProteina.setProteina(respuesta_split[1]);
				miProteina.setSector(respuesta_split[2]);
				miProteina.setIdprosite(respuesta_split[0]);
				miProteina.setMotivo_Rel(respuesta_split[3]);
				miProteina.ingresarProteinasTmp();
			}			
		}
	}
}
