/* This project's stand-in for the Cydevia platform class RuleInitializer: makes the rules named in rules.properties (ruleID=InstanceID). */
package com.cydevia.qcentreinteraction.audit.model;

import com.cydevia.qcentre.factbase.IFactBase;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public abstract class RuleInitializer {

	protected String settingsPath;
	protected IFactBase ruleFactbase;
	protected List rules = new ArrayList();

	public RuleInitializer(String settingsPath, IFactBase ruleFactbase) {
		this.settingsPath = settingsPath;
		this.ruleFactbase = ruleFactbase;
	}

	protected abstract IRule createRule(String instanceID);

	public void execute() throws IOException {
		Properties ruleIDs = new Properties();
		InputStream in = new FileInputStream(settingsPath + "/rules.properties");
		try {
			ruleIDs.load(in);
		} finally {
			in.close();
		}
		for (Iterator iter = new TreeMap(ruleIDs).entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			IRule rule = createRule((String) entry.getValue());
			if (rule != null) {
				rule.init((String) entry.getKey(), ruleFactbase);
				rules.add(rule);
			}
		}
	}

	public List getRules() {
		return rules;
	}
}
