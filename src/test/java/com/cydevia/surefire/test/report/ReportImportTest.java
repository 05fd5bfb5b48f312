/*
 * Runs the goal on the MixedTest and PassingTest reports and checks the stored test-result
 * factbase through XPath. Each suite is expected as a test-suite structure with counts and system
 * properties. Each case is expected as a test-case structure with success, failure and error flags
 * and a stack trace. The helpers find a structure by its name property and join several values
 * with spaces, so one assertion covers three.
 */
package com.cydevia.surefire.test.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydevia.surefire.test.maven.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportImportTest {

	protected static final String MIXED_SUITE = "//structure[@type='test-suite'][property[@name='name']/@value='example.MixedTest']";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected TestProject project;

	protected String value(String type, String name, String property) throws Exception {
		// Gives an empty string when the structure or the property is absent.
		return project.xpath("test-result", "//structure[@type='" + type + "'][property[@name='name']/@value='" + name + "']/property[@name='" + property + "']/@value");
	}

	protected String counts(String suite) throws Exception {
		return value("test-suite", suite, "tests") + " " + value("test-suite", suite, "failures") + " " + value("test-suite", suite, "errors");
	}

	protected String flags(String testCase) throws Exception {
		return value("test-case", testCase, "success") + " " + value("test-case", testCase, "failure") + " " + value("test-case", testCase, "error");
	}

	@Test
	public void importsSuitesWithTheirCases() throws Exception {
		project = new TestProject(folder.getRoot(), TestProject.MANAGER, new String[] {"MixedTest", "PassingTest"});
		project.goal().execute();

		// Order is tests, failures, errors: MixedTest's three cases include one failure and one
		// error.
		assertEquals("3 1 1", counts("example.MixedTest"));
		assertEquals("1 0 0", counts("example.PassingTest"));
		assertEquals("17", project.xpath("test-result", MIXED_SUITE + "/property[@name='system-properties']/property[@name='java.version']/@value"));
		assertEquals("Linux", project.xpath("test-result", MIXED_SUITE + "/property[@name='system-properties']/property[@name='os.name']/@value"));
		assertEquals("3", project.xpath("test-result", "count(" + MIXED_SUITE + "/structure[@type='test-case'])"));

		// Order is success, failure, error; exactly one flag is true per case.
		assertEquals("true false false", flags("passes"));
		assertEquals("true false false", flags("adds"));
		assertEquals("false true false", flags("fails"));
		assertEquals("false false true", flags("errs"));
		// A passing case has no stack trace, or an empty one.
		assertEquals("", value("test-case", "passes", "stack-trace"));
		// A trace starts with the exception's message line, then the frame of the test method that
		// threw.
		assertTrue(value("test-case", "fails", "stack-trace").startsWith("java.lang.AssertionError: expected:<1> but was:<2>\n\tat example.MixedTest.fails"));
		assertTrue(value("test-case", "errs", "stack-trace").startsWith("java.lang.IllegalStateException: broken\n\tat example.MixedTest.errs"));
	}
}
