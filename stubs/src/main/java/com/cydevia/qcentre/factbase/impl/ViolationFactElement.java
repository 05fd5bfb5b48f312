/* This project's stand-in for the Cydevia platform's violation fact element. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IViolationFactElement;

public class ViolationFactElement extends BaseElement implements IViolationFactElement {

	public ViolationFactElement(String id, String provider, String violationType, String date, BaseElement parent) {
		super("violation", id, provider, parent);
		attributes.put("violation-type", violationType);
		attributes.put("date", date);
	}
}
