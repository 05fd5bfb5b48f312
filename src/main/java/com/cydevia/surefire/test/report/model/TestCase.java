/*
 * Holds one parsed test case (name, time, outcome flags and an optional stack trace) until accept
 * writes it as a child structure element under its suite's element. The id is the suite element's
 * id, a colon, and the test name. Two cases with the same name in one suite therefore get the same
 * id.
 */
package com.cydevia.surefire.test.report.model;

import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.qcentre.factbase.impl.StructureElementDecorator;
import com.cydevia.surefire.test.report.ReportsParser;

public class TestCase {
	
	protected double time;
	protected String name;
	protected boolean isSuccess;
	protected boolean isFailure;
	protected boolean isError;
	protected String stackTrace;

	public TestCase(String name) {
		this.name = name;
	}
	
	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public void setTime(double time) {
		this.time = time;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}

	public void setFailure(boolean isFailure) {
		this.isFailure = isFailure;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	public void accept(StructureElementDecorator testSuiteElement) {
		String id = new StringBuffer().append(testSuiteElement.getId()).append(":").append(name).toString();
		TestCaseElement testCaseElement = new TestCaseElement(FactBaseFactory.getInstance().createStructureElement(id, 
													        						  	  	                              ReportsParser.PROVIDER, 
													        						  	  	                              TestCaseElement.TYPE_TEST_CASE, 
													        						  	  	                              testSuiteElement.getTag(), 
													        						  	  	                              testSuiteElement.getStructureElement()));
		testCaseElement.setName(name);
		testCaseElement.setError(isError);
		testCaseElement.setFailure(isFailure);
		testCaseElement.setSuccess(isSuccess);
		testCaseElement.setTime(time);
		// The stack trace property is written only when one was set, which the parser does only
		// for failure or error cases. The name, time and three flags are always written.
		if (stackTrace!=null) {
			testCaseElement.setStackTrace(stackTrace);
		}
	}	
}
