package Util;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Se encarga de leer aquellos archivos XML que son enviados especificante conProteinas.xml
 *
 */
public class leerArchivoXml {

	private String url;

	/**
	 * Lee el xml desde url que es parametro en el constructor
	 * @param url
	 */
	public leerArchivoXml(String url) {
		this.url = url;
	}

	/**
	 * Always returns null, and the match data is only printed. Parse or read errors are printed
	 * and swallowed.
	 */
	public Vector leer() {
		try {
			SAXBuilder builder = new SAXBuilder();
			// no se resuelven entidades externas
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = builder.build(url);
			Element raiz = doc.getRootElement();

			List n_match = raiz.getChildren("match");

			System.out.println("n_match:" + raiz.getAttributeValue("n_match"));

			System.out.println("Formada por:" + n_match.size() + " equipos");

			Iterator i = n_match.iterator();
			while (i.hasNext()) {
				Element e = (Element) i.next();

				// A match lacking any of these children is passed over.
				Element sequence_ac = e.getChild("sequence_ac");
				Element sequence_id = e.getChild("sequence_id");
				Element start = e.getChild("start");
				Element stop = e.getChild("stop");
				if (sequence_ac == null || sequence_id == null || start == null || stop == null) {
					continue;
				}

				System.out.println("sequence_ac " + sequence_ac.getText()
						+ " sequence_id" + sequence_id.getText()
						+ " start-stop " + start.getText() + "-"
						+ stop.getText());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {
		leerArchivoXml lec = new leerArchivoXml(
				"src/repositorio/conProteinas.xml");
		lec.leer();
	}

}
