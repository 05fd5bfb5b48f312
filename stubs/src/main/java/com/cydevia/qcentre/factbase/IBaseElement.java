/* This project's stand-in for the Cydevia platform interface IBaseElement. */
package com.cydevia.qcentre.factbase;

public interface IBaseElement {

	String getId();

	String getTag();

	void setProperty(String name, String value);

	Object getPropertyValue(String name);

	void addProperty(Property property);

	Property getProperty(String name);
}
