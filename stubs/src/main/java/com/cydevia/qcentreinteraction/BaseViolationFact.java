/* This project's stand-in for the Cydevia platform class BaseViolationFact: a violation with its rule and author. */
package com.cydevia.qcentreinteraction;

import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.IViolationFactElement;
import com.cydevia.qcentre.factbase.impl.BaseElementDecorator;

public class BaseViolationFact extends BaseElementDecorator {

	public BaseViolationFact(IViolationFactElement violation, String rule, String author) {
		super((IBaseElement) violation);
		setProperty("rule", rule);
		setProperty("author", author);
	}
}
