/* This project's stand-in for the Cydevia platform interface IFactBase. */
package com.cydevia.qcentre.factbase;

public interface IFactBase {

	IStructureElement getRootElement();
}
