/* This project's stand-in for the Cydevia platform's structure element. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IStructureElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StructureElement extends BaseElement implements IStructureElement {

	public StructureElement(String id, String provider, String type, String tag, BaseElement parent) {
		super("structure", id, provider, parent);
		attributes.put("type", type);
		attributes.put("tag", tag);
	}

	public IStructureElement[] listStrucureChildrenOfType(String type) {
		List res = new ArrayList();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof StructureElement && type.equals(((StructureElement) child).attributes.get("type"))) {
				res.add(child);
			}
		}
		return (IStructureElement[]) res.toArray(new IStructureElement[res.size()]);
	}
}
