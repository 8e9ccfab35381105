package Util;

import java.text.DecimalFormat;

/**
 * Se encarga de buscar las coordenadas xyz necesarias para generar el scriptpymon, de acuerdo a la proteina
 */
public class EncontrarMINMAX {

	/**
	 * Shared by all instances. center reads the values minMAX last stored here, in the order xmin,
	 * xmax, ymin, ymax, zmin, zmax.
	 */
	static Double[] minmaxXYZ = new Double[6];

	/**
	 * Encuentra las coordenadas medias de los valores minimos maximos de x,y,z enviados mediante array
	 * @param archivoPDB
	 */
	public Double[] center(String archivoPDB) {
		System.out.println("entro  encontrarMINMAX" + archivoPDB);
		Double[] center_xyz = new Double[3];

		// center relies on this call filling minmaxXYZ before reading it.
		minMAX(archivoPDB);

		for (int i = 0; i < minmaxXYZ.length; i++) {

			System.out.println("indice: " + i + "  " + minmaxXYZ[i]);
		}
		// Keeps at most two decimals, so 3.14159 becomes "3.14". Locales with a decimal comma give
		// "3,14", which is why the comma is replaced before parsing.
		DecimalFormat formateador = new DecimalFormat("########.##");
		// Midpoint of the range: min 2.0 and max 10.0 give 2.0 + 8.0 / 2 = 6.0.
		center_xyz[0] = Double
				.parseDouble(formateador.format(
						(minmaxXYZ[0] + Math
								.abs(minmaxXYZ[1] - minmaxXYZ[0]) / 2))
						.replace(",", "."));
		center_xyz[1] = Double
				.parseDouble(formateador.format(
						(minmaxXYZ[2] + Math
								.abs(minmaxXYZ[3] - minmaxXYZ[2]) / 2))
						.replace(",", "."));
		center_xyz[2] = Double
				.parseDouble(formateador.format(
						(minmaxXYZ[4] + Math
								.abs(minmaxXYZ[5] - minmaxXYZ[4]) / 2))
						.replace(",", "."));

		return center_xyz;
	}

	/**
	 * Busca las coordenadas minimas y maximas de x,y,z desde un String
	 * @param archivoPDB
	 */
	public Double[] minMAX(String archivoPDB) {
		
		// Only the text from the first "ATOM " to the end of the line holding the last one (or the
		// end of the text) is scanned. Without "ATOM ", indexOf returns -1 and substring throws.
		int inicio=archivoPDB.indexOf("ATOM ");
		int fin=archivoPDB.indexOf("\n",archivoPDB.lastIndexOf("ATOM "));
		if (fin < 0) {
			fin = archivoPDB.length();
		}
		String atom=archivoPDB.substring(inicio, fin);

		String[] filaSplit = atom.split("\n");
		// Each pair is a character range [inicio, fin) of every ATOM line; the lines between them
		// (TER, ANISOU and others) are passed over.
		Double[] x = minMAXColumnas(filaSplit, 28, 38);
		Double[] y = minMAXColumnas(filaSplit, 38, 46);
		Double[] z = minMAXColumnas(filaSplit, 46, 54);
		minmaxXYZ[0] = x[0];
		minmaxXYZ[1] = x[1];
		minmaxXYZ[2] = y[0];
		minmaxXYZ[3] = y[1];
		minmaxXYZ[4] = z[0];
		minmaxXYZ[5] = z[1];
		return minmaxXYZ;

	}

	/**
	 * Encuentra el minimo y maximo del array de String expuesto
	 * @param filaSplit
	 * @param inicio
	 * @param fin
	 */
	public Double[] minMAXColumnas(String[] filaSplit, int inicio, int fin) {

		Double min = 0.0;
		Double max = 0.0;
		Double anteriorMIN = 0.0;
		Double anteriorMAX = 0.0;
		// If no line has a value in the range, both results stay 0.0.
		boolean primero = true;

		System.out.println("tamaño ATOM: " + filaSplit.length);
		for (int i = 0; i < filaSplit.length; i++) {

			if (!filaSplit[i].startsWith("ATOM")) {
				continue;
			}
			String coordenada = filaSplit[i].substring(inicio, fin).trim();

			if (!coordenada.equals("")) {

				min = max = Double.parseDouble(coordenada);
				// el primer valor leido inicializa el minimo y el maximo
				if (primero) {
					anteriorMIN = min;
					anteriorMAX = max;
					primero = false;
				}
			}

			if (min < anteriorMIN) {
				anteriorMIN = min;
			}

			if (max > anteriorMAX) {

				anteriorMAX = max;

			}

		}

		System.out.println("minmax: " + anteriorMIN + "  " + anteriorMAX);
		Double[] minmax = new Double[2];
		minmax[0] = anteriorMIN;
		minmax[1] = anteriorMAX;
		return minmax;

	}

}
