/* This project's stand-in for the Cydevia platform interface IStructureElement. */
package com.cydevia.qcentre.factbase;

public interface IStructureElement {

	IStructureElement[] listStrucureChildrenOfType(String type);
}
