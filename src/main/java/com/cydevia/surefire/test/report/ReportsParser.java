/*
 * Reads Surefire XML reports from one directory and turns each report into a TestSuite with its
 * properties and test cases; the suite then writes itself into the factbase given at construction.
 * execute lists the report files, processFile parses one file and reads the suite counters, and
 * processTestCases builds the TestCase objects. A parse or number error in any file is wrapped in
 * a QCentreException, and it stops processing of the remaining files.
 */
package com.cydevia.surefire.test.report;

import com.cydevia.core.util.xml.DOMHelper;
import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;
import com.cydevia.surefire.test.report.model.TestCase;
import com.cydevia.surefire.test.report.model.TestSuite;

import java.io.File;
import java.io.FileFilter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReportsParser {
	
	protected static final String TEST_FILE_PREFIX = "TEST";
	public static final String PROVIDER = "surefire-test";
	protected static final String TAG_TEST_SUITE = "testsuite"; 
	
	protected File testReportsDir;
	protected IFactBase factBase;
		
	public ReportsParser(File testReportsDir, IFactBase factBase) {
		this.factBase = factBase;
		this.testReportsDir = testReportsDir;
	}
	
	/**
	 * Only regular files whose names start with "TEST" are taken. listFiles returns null when the
	 * directory can't be listed, and the null check turns that into doing nothing. File order is
	 * whatever the file system returns.
	 */
	public void execute() throws QCentreException {
		File[] files = testReportsDir.listFiles(new FileFilter() {
			
			public boolean accept(File file) {
				boolean isAccept = false;
				String fileName = file.getName();
				if (file.isFile() && (fileName.startsWith(TEST_FILE_PREFIX))) {
					isAccept = true;
				}
				return isAccept;
			}
		});
		if (files!=null) {
			for (int i = 0; i < files.length; i++) {
				File reportFile = files[i];
				processFile(reportFile);
			}
		}
	} 

	protected void processFile(File reportFile) throws QCentreException {
		try {
			Document doc = DOMHelper.parseDocument(reportFile);
			Element elTestSuite = DOMHelper.getContainedElement(doc, TAG_TEST_SUITE);
			// All four counters must be present and numeric. A missing attribute comes back from
			// getAttribute as an empty string, and Integer.parseInt then fails, which fails the
			// whole file.
			String errors = elTestSuite.getAttribute("errors");
			String tests = elTestSuite.getAttribute("tests");
			String time = elTestSuite.getAttribute("time");
			String failures = elTestSuite.getAttribute("failures");
			String name = elTestSuite.getAttribute("name");
		
			TestSuite suite = new TestSuite(name);
			suite.setErrors(Integer.parseInt(errors));
			suite.setFailures(Integer.parseInt(failures));
			suite.setTests(Integer.parseInt(tests));
			suite.setTime(Double.parseDouble(time));
			
			// The properties block is optional. Each property element becomes a name/value entry,
			// and a repeated name keeps its last value.
			Element elProps = DOMHelper.getContainedElement(elTestSuite, "properties");
			if (elProps!=null) {
				NodeList nlProps = elProps.getElementsByTagName("property");
				for (int i = 0; i < nlProps.getLength(); i++) {
					Element elProp = (Element) nlProps.item(i);
					String propName = elProp.getAttribute("name");
					String propValue = elProp.getAttribute("value");
					suite.addProperty(propName, propValue);
				}
			}
			
			processTestCases(elTestSuite, suite);
			suite.acceptFactbase(factBase);
			
		} catch (Exception e) {
			throw new QCentreException(e);
		}
	} 

	/**
	 * Takes the last `tests` testcase elements in document order and walks backwards, so the suite
	 * holds them in reverse. With five testcase elements and tests=3, indexes 4, 3 and 2 are read.
	 * getElementsByTagName searches all descendants, not only direct children.
	 */
	protected void processTestCases(Element elTestSuite, TestSuite suite) {
		int testsCount = suite.getTests();
		NodeList nlTestCases = elTestSuite.getElementsByTagName("testcase");
		int start = nlTestCases.getLength() -1;
		for (int i = start; i > start-testsCount; i--) {
			Element elTestCase = (Element) nlTestCases.item(i);
			String time = elTestCase.getAttribute("time");
			String name = elTestCase.getAttribute("name");
			
			TestCase testCase = new TestCase(name);
			testCase.setTime(Double.parseDouble(time));
			
			Element elFailure = DOMHelper.getContainedElement(elTestCase, "failure");
			Element elError = DOMHelper.getContainedElement(elTestCase, "error");
			// A failure child wins over an error child when both are present. A case with neither
			// is marked successful. The text of the chosen element becomes the stack trace.
			if (elFailure!=null) {
				testCase.setFailure(true);
				String stackTrace = DOMHelper.getContainedText(elFailure);
				testCase.setStackTrace(stackTrace);
			}
			else if (elError!=null) {
				testCase.setError(true);
				String stackTrace = DOMHelper.getContainedText(elError);
				testCase.setStackTrace(stackTrace);
			}
			else {
				testCase.setSuccess(true);
			}
			suite.addTestCase(testCase);
		}
	}	
}
