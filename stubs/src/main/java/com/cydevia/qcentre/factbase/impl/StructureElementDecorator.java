/* This project's stand-in for the Cydevia platform class StructureElementDecorator. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.IStructureElement;

public class StructureElementDecorator extends BaseElementDecorator implements IStructureElement {

	protected IStructureElement structureElement;

	public StructureElementDecorator(IStructureElement structureElement) {
		super((IBaseElement) structureElement);
		this.structureElement = structureElement;
	}

	public IStructureElement getStructureElement() {
		return structureElement;
	}

	public IStructureElement[] listStrucureChildrenOfType(String type) {
		return structureElement.listStrucureChildrenOfType(type);
	}
}
