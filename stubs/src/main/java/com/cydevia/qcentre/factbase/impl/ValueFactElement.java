/* This project's stand-in for the Cydevia platform's value fact element. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IValueFactElement;

public class ValueFactElement extends BaseElement implements IValueFactElement {

	public ValueFactElement(String id, String provider, BaseElement parent) {
		super("value", id, provider, parent);
	}
}
