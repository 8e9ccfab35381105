package task;

import Util.request;

import java.util.Vector;

/**
 * Busca los ligandos de una entrada del PDB: deja en sdfs la direccion del SDF de cada ligando
 * (residuos HETATM que no son agua) y marca terminoSDF al terminar.
 */
public class WorkFlowLigandos {

	public static boolean terminoSDF = false;
	public static Vector sdfs = new Vector();
	private String pdbCode;

	public WorkFlowLigandos(String pdbCode) {
		this.pdbCode = pdbCode;
	}

	public void go() {
		SwingWorker worker = new SwingWorker() {
			public Object construct() {
				return new ActualTask();
			}
		};
	}

	/**
	 * Texto del archivo PDB de la entrada.
	 */
	public String traerArchivoPDB(String code) {
		return new request("http://www.pdb.org/pdb/files/" + code.trim() + ".pdb").enviar();
	}

	/**
	 * Texto del SDF de la direccion dada.
	 */
	public String traerArchivoSDF(String url) {
		return new request(url).enviar();
	}

	class ActualTask {

		ActualTask() {
			Vector ligandos = new Vector();
			String[] lineas = traerArchivoPDB(pdbCode).split("\n");
			for (int i = 0; i < lineas.length; i++) {
				if (lineas[i].startsWith("HETATM") && lineas[i].length() >= 20) {
					String residuo = lineas[i].substring(17, 20).trim();
					String url = "http://www.pdb.org/pdb/files/ligand/" + residuo + ".sdf";
					if (!residuo.equals("HOH") && !ligandos.contains(url)) {
						ligandos.add(url);
					}
				}
			}
			sdfs = ligandos;
			terminoSDF = true;
		}
	}
}
