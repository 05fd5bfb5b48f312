/* This project's stand-in for the Cydevia platform interface IRule. */
package com.cydevia.qcentreinteraction.audit.model;

import com.cydevia.qcentre.factbase.IFactBase;

public interface IRule {

	void init(String ruleID, IFactBase ruleFactbase);

	void execute() throws QCentreException;
}
