/* This project's stand-in for the Cydevia platform class DOMHelper. */
package com.cydevia.core.util.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DOMHelper {

	public static Document parseDocument(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	public static Element getContainedElement(Document doc, String tagName) {
		return (Element) doc.getElementsByTagName(tagName).item(0);
	}

	public static Element getContainedElement(Element element, String tagName) {
		return (Element) element.getElementsByTagName(tagName).item(0);
	}

	public static String getContainedText(Element element) {
		return element.getTextContent();
	}
}
