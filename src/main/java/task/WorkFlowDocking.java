package task;

import Ixnemex.TabDocking;

import Util.processGif;

/**
 * Runs the docking of the receptor and the ligand of a TabDocking on a thread of its own.
 */
public class WorkFlowDocking {

	private int lengthOfTask;
	private int current = 0;
	private boolean terminado = false;
	private String receptor;
	private String ligando;

	public WorkFlowDocking(String receptor, String ligando) {
		this.lengthOfTask = 1000;
		this.receptor = receptor;
		this.ligando = ligando;
	}

	/**
	 * The dialog is closed by the tab's timer once done() is true.
	 */
	public void go(final TabDocking tab, processGif mensajeProceso) {
		current = 0;
		SwingWorker worker = new SwingWorker() {
			public Object construct() {
				try {
					tab.hacerDocking();
				} finally {
					terminado = true;
				}
				return null;
			}
		};
	}

	/**
	 * Only moves progress to full. The docking is not interrupted.
	 */
	public void stop() {
		current = lengthOfTask;
	}

	public boolean done() {
		return terminado;
	}
}
