package task;

import Ixnemex.formulariosFrame;

import conexiondb.consultaBD;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Busca en el BioGRID local las interacciones de cada codigo, como interactor A o B, y las
 * muestra en la pestaña de interacciones; si ningun codigo tiene interacciones muestra los codigos.
 */
public class BuscarInterProteinaEnDB {

	private int lengthOfTask;
	private int current = 0;
	private boolean terminado = false;
	private consultaBD consulta = new consultaBD();
	/** usada para la pantalla **/
	private formulariosFrame miFrame;
	/** usada para la busqueda **/
	private Vector codigos;

	public BuscarInterProteinaEnDB(formulariosFrame miFrame, Vector codigos) {
		this.lengthOfTask = 1000;
		this.miFrame = miFrame;
		this.codigos = codigos;
	}

	public void go() {
		current = 0;
		SwingWorker worker = new SwingWorker() {
			public Object construct() {
				return new ActualTask();
			}
		};
	}

	/**
	 * Only moves progress to full. The search is not interrupted.
	 */
	public void stop() {
		current = lengthOfTask;
	}

	/**
	 * Returns true if the task completed.
	 */
	public boolean done() {
		return terminado;
	}

	class ActualTask {

		ActualTask() {
			Vector filas = new Vector();
			Vector nCodigos = new Vector();
			try {
				Thread.sleep(1000);
				for (int i = 0; i < codigos.size(); i++) {
					String codigo = String.valueOf(codigos.get(i)).trim();
					if (codigo.length() == 0) {
						continue;
					}
					nCodigos.add(codigo);
					ResultSet rs = consulta.sacarInteracciones(codigo);
					while (rs.next()) {
						Vector fila = new Vector();
						for (int j = 1; j <= 7; j++) {
							fila.add(rs.getString(j));
						}
						filas.add(fila);
					}
				}
				if (filas.size() > 0) {
					miFrame.reconstruirPanelInteraProteinaDB(filas, false);
				} else {
					miFrame.reconstruirPanelInteraProteinaDB(nCodigos, true);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				current = lengthOfTask;
				terminado = true;
			}
		}
	}
}
