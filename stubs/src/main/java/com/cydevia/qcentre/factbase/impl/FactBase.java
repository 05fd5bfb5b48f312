/* This project's stand-in for the Cydevia platform's factbase: an id, a project id and a root structure element carrying the tag. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.IStructureElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FactBase implements IFactBase {

	protected String id;
	protected String projectId;
	protected StructureElement root;

	public FactBase(String id, String projectId, StructureElement root) {
		this.id = id;
		this.projectId = projectId;
		this.root = root;
	}

	public IStructureElement getRootElement() {
		return root;
	}

	public String getId() {
		return id;
	}

	public void write(Document doc) {
		Element el = doc.createElement("factbase");
		el.setAttribute("id", id);
		el.setAttribute("project-id", projectId);
		el.setAttribute("tag", root.getTag());
		doc.appendChild(el);
		root.appendTo(el);
	}
}
