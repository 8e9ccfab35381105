/*
 * Queries the PROSITE scan service on the Expasy site and splits the FASTA text inside the
 * returned page into fields. Each method sends its query through the shared static mi_request,
 * which is replaced on every call. It returns a Vector holding each record as a String array.
 */
package Util;

import java.util.Vector;

/**
 * Se encarga de trasferir la informacion global Tax-Proteina y Motivos
 */
public class enviar_busquedas {

	public static util mi_util = new util();
	public static request mi_request;

	public enviar_busquedas() {

	}

	public static Vector proteina2Motivos(String proteina) {
		String url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?seq="
				+ proteina + "&output=fasta";

		String match = "";

		mi_request = new request(url);
		Vector vector_respuesta = new Vector();
		int n = 0;
		String respuesta = "";

		respuesta = mi_request.enviar();

		int begin = respuesta.indexOf("found");

		// Keeps the text from "found" to one character past "sequence" (8 letters, hence +9). It
		// then appends from the line after the next newline, searched from 15 characters past
		// "sequence", up to "</pre>". A missing marker makes indexOf return -1 and substring
		// throw.
		match = respuesta.substring(begin,
				respuesta.indexOf("sequence", begin + 1) + 9)
				+ ""
				+ respuesta.substring(
						respuesta.indexOf("\n", respuesta.indexOf("sequence",
								begin + 1) + 15) + 1, respuesta.indexOf(
								"</pre>", begin + 1));

		String[] match_split = match.split(">");
		n = match_split.length;

		vector_respuesta.addElement(match_split[0]);

		for (int i = 1; i < n; i++) {
			// A record "a|b c\nSEQ" becomes "a/b c/SEQ" and then the array {a, b c, SEQ}. Element
			// 0 of the Vector is the header String, not an array.
			match_split[i] = match_split[i].replaceFirst("\n", "/");
			match_split[i] = match_split[i].replace("|", "/");
			String[] depaso = match_split[i].split("/");
			vector_respuesta.addElement(depaso);
			System.out.println("resultado " + i + " " + match_split[i]);

		}
		return vector_respuesta;

	}

	public static Vector motivos2Proteinas(String motivo) {

		String url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?sig="
				+ motivo + "&output=fasta&lineage=human&skip=true";

		String match = "";
		Vector vector_respuesta = new Vector();
		int n = 0;
		String[] match_split_response = null;
		mi_request = new request(url);
		String respuesta = mi_request.enviar();
		
		System.out.println(respuesta);

		int begin2 = respuesta.indexOf(">sp");

		match = respuesta.substring(begin2,
				respuesta.indexOf("</pre>", begin2 + 1));

		System.out.println(match);
		// The text starts with ">sp", so element 0 is empty and the loop starts at 1.
		String[] match_split = match.split(">sp");
		n = match_split.length;

		match_split_response = new String[n - 1];

		for (int i = 1; i < n; i++) {
			match_split[i] = match_split[i].replaceFirst("\n", "/");
			match_split[i] = match_split[i].replace("|", "/");

			String[] depaso = match_split[i].split("/");
			vector_respuesta.addElement(depaso);

		}

		System.out.println(n + " tamaño match "
				+ match_split_response.length);

		return vector_respuesta;

	}

	public static void main(String[] args) {

		motivos2Proteinas("GGlcSA");

	}

}
