/* This project's stand-in for the Cydevia platform class FactBaseFactory: each new element becomes a child of its parent. */
package com.cydevia.qcentre.factbase.assemble;

import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.IStructureElement;
import com.cydevia.qcentre.factbase.IValueFactElement;
import com.cydevia.qcentre.factbase.IViolationFactElement;
import com.cydevia.qcentre.factbase.impl.BaseElement;
import com.cydevia.qcentre.factbase.impl.FactBase;
import com.cydevia.qcentre.factbase.impl.StructureElement;
import com.cydevia.qcentre.factbase.impl.ValueFactElement;
import com.cydevia.qcentre.factbase.impl.ViolationFactElement;

public class FactBaseFactory {

	protected static final FactBaseFactory INSTANCE = new FactBaseFactory();

	public static FactBaseFactory getInstance() {
		return INSTANCE;
	}

	public IFactBase createFactBase(String id, String projectId, String tag) {
		return new FactBase(id, projectId, new StructureElement(id, null, null, tag, null));
	}

	public IStructureElement createStructureElement(String id, String provider, String type, String tag, IStructureElement parent) {
		return new StructureElement(id, provider, type, tag, (BaseElement) parent);
	}

	public IViolationFactElement createViolationFactElement(String id, String provider, String violationType, String date, IStructureElement parent) {
		return new ViolationFactElement(id, provider, violationType, date, (BaseElement) parent);
	}

	public IValueFactElement createValueFactElement(String id, String provider, IStructureElement parent) {
		return new ValueFactElement(id, provider, (BaseElement) parent);
	}
}
