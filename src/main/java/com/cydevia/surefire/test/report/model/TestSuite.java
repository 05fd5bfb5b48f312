/*
 * Collects one Surefire suite's counters, properties and test cases in memory; acceptFactbase then
 * writes them to a factbase. The suite element is created under the factbase root and uses the
 * root's tag. Each stored test case then adds its own child under that element, in the order the
 * cases were added.
 */
package com.cydevia.surefire.test.report.model;

import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.surefire.test.report.ReportsParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class TestSuite {
	
	public static final String TYPE = "test-suite";
	
	protected String name;
	protected int errors;
	protected int tests;
	protected int failures;
	protected double time;
	protected String srcPrefix;
	/**
	 * Keeps one value per property name, with no defined iteration order.
	 */
	protected Properties properties = new Properties();
	/**
	 * Raw list of TestCase objects, kept in insertion order.
	 */
	protected List testCases = new ArrayList();

	
	public TestSuite(String name) {
		this.name = name;
	}
	
	public void addProperty(String name, String value) {
		properties.put(name, value);
	}
	
	public void setErrors(int errors) {
		this.errors = errors;
	}

	public void setFailures(int failures) {
		this.failures = failures;
	}

	public void setTests(int tests) {
		this.tests = tests;
	}
	
	public void setTime(double time) {
		this.time = time;
	}

	public void addTestCase(TestCase testCase) {
		testCases.add(testCase);
	}
	
	public void acceptFactbase(IFactBase factbase){
		// The id is srcPrefix, a colon, and the suite name. If setSrcPrefix was never called,
		// StringBuffer appends the text null for the prefix, giving for example "null:MySuite".
		String id = new StringBuffer().append(srcPrefix).append(":").append(name).toString();
		TestSuiteElement testSuiteElement = new TestSuiteElement(FactBaseFactory.getInstance().createStructureElement(id, 
		        					        						 	       	ReportsParser.PROVIDER, 
		        					        						 	       	TestSuite.TYPE, 
		        					        						 	       	((IBaseElement)factbase.getRootElement()).getTag(),
		        					        						 	       	factbase.getRootElement()));
		testSuiteElement.setName(name);
		testSuiteElement.setErrors(errors);
		testSuiteElement.setFailures(failures);
		testSuiteElement.setTests(tests);
		testSuiteElement.setTime(time);
		testSuiteElement.setSourcePrefix(srcPrefix);
		testSuiteElement.setSystemProperties(properties);
		
		Iterator iter = testCases.iterator();
		while (iter.hasNext()) {
			TestCase testCase = (TestCase) iter.next();
			testCase.accept(testSuiteElement);
		}
	}

	public int getErrors() {
		return errors;
	}

	public int getFailures() {
		return failures;
	}

	public String getName() {
		return name;
	}

	public Properties getProperties() {
		return properties;
	}

	public int getTests() {
		return tests;
	}
	
	public double getTime() {
		return time;
	}

	public String getSrcPrefix() {
		return srcPrefix;
	}

	public void setSrcPrefix(String srcPrefix) {
		this.srcPrefix = srcPrefix;
	}
	
}
