/* This project's stand-in for the Cydevia platform class BaseElementDecorator: hands each call on to the element it wraps. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.Property;

public class BaseElementDecorator implements IBaseElement {

	protected IBaseElement element;

	public BaseElementDecorator(IBaseElement element) {
		this.element = element;
	}

	public String getId() {
		return element.getId();
	}

	public String getTag() {
		return element.getTag();
	}

	public void setProperty(String name, String value) {
		element.setProperty(name, value);
	}

	public Object getPropertyValue(String name) {
		return element.getPropertyValue(name);
	}

	public void addProperty(Property property) {
		element.addProperty(property);
	}

	public Property getProperty(String name) {
		return element.getProperty(name);
	}
}
