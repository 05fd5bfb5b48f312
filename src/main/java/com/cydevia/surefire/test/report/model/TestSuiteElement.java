/*
 * Wraps a factbase structure element for a test suite and keeps the suite's fields as properties
 * on it. Counts and time are stored as strings and the source prefix as given. The system
 * properties are stored as one nested property with a child per entry. The getters convert values
 * back. getTestCases wraps each test-case child, which TestCase.accept creates with this element's
 * structure element as parent.
 */
package com.cydevia.surefire.test.report.model;

import com.cydevia.qcentre.factbase.IStructureElement;
import com.cydevia.qcentre.factbase.Property;
import com.cydevia.qcentre.factbase.impl.StructureElementDecorator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class TestSuiteElement extends StructureElementDecorator {

	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_ERRORS = "errors";
	protected static final String PROPERTY_FAILURES = "failures";
	protected static final String PROPERTY_TESTS = "tests";
	protected static final String PROPERTY_TIME = "time";
	protected static final String PROPERTY_SOURCE_PREFIX = "source-prefix";
	protected static final String PROPERTY_SYSTEM_PROPERTIES = "system-properties";
	
	public TestSuiteElement(IStructureElement structureElement) {
		super(structureElement);
	}
	
	public void setName(String name) {
		setProperty(PROPERTY_NAME, name);
	}
	
	public String getName() {
		return (String) getPropertyValue(PROPERTY_NAME);
	}
	
	public void setSourcePrefix(String sourcePrefix) {
		setProperty(PROPERTY_SOURCE_PREFIX, sourcePrefix);
	}
	
	public String getSourcePrefix() {
		return (String) getPropertyValue(PROPERTY_SOURCE_PREFIX);
	}
	
	public void setErrors(int errors) {
		setProperty(PROPERTY_ERRORS, String.valueOf(errors));
	}
	
	/**
	 * The count must have been set first. A missing property yields null, and Integer.parseInt
	 * then throws NumberFormatException; getFailures and getTests behave the same way.
	 */
	public int getErrors() {
		String str = (String) getPropertyValue(PROPERTY_ERRORS);
		return Integer.parseInt(str);
	}
	
	public void setFailures(int failures) {
		setProperty(PROPERTY_FAILURES, String.valueOf(failures));
	}
	
	public int getFailures() {
		String str = (String) getPropertyValue(PROPERTY_FAILURES);
		return Integer.parseInt(str);
	}
	
	public void setTests(int tests) {
		setProperty(PROPERTY_TESTS, String.valueOf(tests));
	}
	
	public int getTests() {
		String str = (String) getPropertyValue(PROPERTY_TESTS);
		return Integer.parseInt(str);
	}
	
	public void setTime(double time) {
		setProperty(PROPERTY_TIME, String.valueOf(time));
	}
	
	public String getTime() {
		return (String) getPropertyValue(PROPERTY_TIME);
	}
	
	/**
	 * The parent property is created with a null value. Entries are copied as its children in the
	 * Properties table's iteration order, which Hashtable does not define.
	 */
	public void setSystemProperties(Properties properties) {
		Property systemProperty = new Property(PROPERTY_SYSTEM_PROPERTIES, null);
		Iterator iter = properties.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String name = (String) entry.getKey();
			String value = (String) entry.getValue();
			systemProperty.addProperty(new Property(name, value));
		}
		addProperty(systemProperty);
	}
	
	/**
	 * Returns the children of the nested property that setSystemProperties added.
	 */
	public Property[] getSystemProperties() {
		Property pr = getProperty(PROPERTY_SYSTEM_PROPERTIES);
		return pr.getProperties();
	}
	
	/**
	 * Builds a new list of fresh TestCaseElement wrappers on every call, one for each child
	 * structure element of type test-case.
	 */
	public List getTestCases() {
		List res = new ArrayList();
		IStructureElement[] elems = listStrucureChildrenOfType(TestCaseElement.TYPE_TEST_CASE);
		for (int i = 0; i < elems.length; i++) {
			res.add(new TestCaseElement(elems[i]));
		}
		return res;
	}
}
