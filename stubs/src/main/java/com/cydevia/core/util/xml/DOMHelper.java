/* This project's stand-in for the Cydevia platform class DOMHelper. */
package com.cydevia.core.util.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DOMHelper {

	public static Document parseDocument(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	public static Element getContainedElement(Document doc, String tagName) {
		return first(doc.getElementsByTagName(tagName));
	}

	public static Element getContainedElement(Element element, String tagName) {
		return first(element.getElementsByTagName(tagName));
	}

	protected static Element first(NodeList nodes) {
		return (Element) nodes.item(0);
	}

	public static String getContainedText(Element element) {
		return element.getTextContent();
	}
}
