/* This project's stand-in for the Cydevia platform class Property: a named value with nested properties. */
package com.cydevia.qcentre.factbase;

import java.util.ArrayList;
import java.util.List;

public class Property {

	protected String name;
	protected String value;
	protected List properties = new ArrayList();

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public void addProperty(Property property) {
		properties.add(property);
	}

	public Property[] getProperties() {
		return (Property[]) properties.toArray(new Property[properties.size()]);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
