/* This project's stand-in for the Cydevia platform class BaseSourceRule: runs the rule, then stores its score in a value fact. */
package com.cydevia.qcentreinteraction.audit.model.impl;

import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.IValueFactElement;
import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.qcentreinteraction.audit.model.IRule;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;

public abstract class BaseSourceRule implements IRule {

	protected String ruleID;
	protected IFactBase ruleFactbase;

	public void init(String ruleID, IFactBase ruleFactbase) {
		this.ruleID = ruleID;
		this.ruleFactbase = ruleFactbase;
	}

	public abstract String getProvider();

	public abstract String getViolationType();

	protected abstract void doExecuteSourceRule() throws QCentreException;

	protected abstract void doStoreSourceScoreData(IValueFactElement fact);

	public void execute() throws QCentreException {
		doExecuteSourceRule();
		doStoreSourceScoreData(FactBaseFactory.getInstance().createValueFactElement(ruleID, getProvider(), ruleFactbase.getRootElement()));
	}
}
