/*
 * Wraps a factbase structure element of type test-case and stores test case data as string
 * properties on it. Time is stored as String.valueOf of a double, and each outcome flag as "true"
 * or "false". The getters read the same property names back: time is returned as the stored
 * string, and the flags are parsed back into booleans.
 */
package com.cydevia.surefire.test.report.model;

import com.cydevia.qcentre.factbase.IStructureElement;
import com.cydevia.qcentre.factbase.impl.StructureElementDecorator;

public class TestCaseElement extends StructureElementDecorator {
	
	public static final String TYPE_TEST_CASE = "test-case";
	
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_TIME = "time";
	protected static final String PROPERTY_SUCCESS = "success"; 
	protected static final String PROPERTY_FAILURE = "failure"; 
	protected static final String PROPERTY_ERROR = "error"; 
	protected static final String PROPERTY_STACK_TRACE = "stack-trace"; 
	
	public TestCaseElement(IStructureElement structureElement) {
		super(structureElement);
	}
	
	public void setStackTrace(String stackTrace) {
		setProperty(PROPERTY_STACK_TRACE, stackTrace);
	}
	
	public String getStackTrace() {
		return (String) getPropertyValue(PROPERTY_STACK_TRACE);
	}

	public void setName(String name) {
		setProperty(PROPERTY_NAME, name);
	}
	
	public String getName() {
		return (String) getPropertyValue(PROPERTY_NAME);
	}

	public void setTime(double time) {
		setProperty(PROPERTY_TIME, String.valueOf(time));
	}
	
	public String getTime() {
		return (String) getPropertyValue(PROPERTY_TIME);
	}

	public void setSuccess(boolean success) {
		setProperty(PROPERTY_SUCCESS, String.valueOf(success));
	}
	
	public boolean isSuccess() {
		return getBooleanValue(PROPERTY_SUCCESS);
	}

	/**
	 * An absent property reads as false. So does any value other than "true", which
	 * Boolean.valueOf matches ignoring case.
	 */
	protected boolean getBooleanValue(String propertyName) {
		boolean res = false;
		String str = (String) getPropertyValue(propertyName);
		if (str!=null) {
			res = Boolean.valueOf(str).booleanValue();
		}
		return res;
	}
	
	public void setFailure(boolean failure) {
		setProperty(PROPERTY_FAILURE, String.valueOf(failure));
	}
	
	public boolean isFailure() {
		return getBooleanValue(PROPERTY_FAILURE);
	}
	
	public void setError(boolean error) {
		setProperty(PROPERTY_ERROR, String.valueOf(error));
	}
	
	public boolean isError() {
		return getBooleanValue(PROPERTY_ERROR);
	}
	
}
