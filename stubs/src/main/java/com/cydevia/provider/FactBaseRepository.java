/* This project's stand-in for the Cydevia platform's factbase repository: stores a factbase as <storage folder>/<id>.xml. */
package com.cydevia.provider;

import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.impl.FactBase;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class FactBaseRepository {

	protected File storageDir;

	public FactBaseRepository(File storageDir) {
		this.storageDir = storageDir;
	}

	public void storeFactBase(IFactBase factBase, boolean option, boolean otherOption) throws Exception {
		FactBase fb = (FactBase) factBase;
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		fb.write(doc);
		storageDir.mkdirs();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(new File(storageDir, fb.getId() + ".xml")));
	}
}
