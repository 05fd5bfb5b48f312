/*
 * Each test builds a fresh project, runs the goal and queries the surefire-result factbase.
 * Violations are picked by id or by the test case they name, and rule scores by the value element
 * with the rule's id. The cases cover failing and erroring tests and a project whose only report
 * has no tests. They also cover the multi-repository setting, which changes the recorded artifact
 * id and the tests-existence violation's id.
 */
package com.cydevia.surefire.test.report.rule;

import static org.junit.Assert.assertEquals;

import com.cydevia.surefire.test.maven.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** TestRatio and TestsExistence as RuleExecutor runs them over the factbase imported from the reports. */
public class RulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected TestProject project;

	protected void run(String cydeviaProperties, String[] reports) throws Exception {
		// newFolder gives each run its own directory, so a second run in one test starts without
		// the first run's reports or factbases.
		project = new TestProject(folder.newFolder(), cydeviaProperties, reports);
		project.goal().execute();
	}

	protected String result(String expression) throws Exception {
		return project.xpath("surefire-result", expression);
	}

	/** A property of the violation with that id, or of the one about that test case. */
	protected String violation(String key, String property) throws Exception {
		// When several violations match, only the first one's value is returned.
		return result("//violation[@id='" + key + "' or property[@name='name']/@value='" + key + "']/property[@name='" + property + "']/@value");
	}

	protected String score(String ruleID, String property) throws Exception {
		return result("//value[@id='" + ruleID + "']/property[@name='" + property + "']/@value");
	}

	@Test
	public void testRatioReportsEachFailingAndErroringCase() throws Exception {
		run(TestProject.MANAGER, new String[] {"MixedTest", "PassingTest", "BrokenTest"});

		// Only fails and errs yield violations; the scores count 4 tests, 3 from MixedTest and 1
		// from PassingTest.
		assertEquals("2", result("count(//violation)"));
		assertEquals("failure violation", violation("fails", "violation type"));
		assertEquals("error violation", violation("errs", "violation type"));
		assertEquals("example.MixedTest", violation("errs", "suite-name"));
		assertEquals("surefire.test-ratio", violation("errs", "rule"));
		assertEquals("jane", violation("errs", "author"));
		assertEquals("false", violation("errs", "is multi-repository"));
		// the suite with no tests (BrokenTest) has its error left out of the score
		assertEquals("4 1 1 true", score("surefire.test-ratio", "testsCount") + " " + score("surefire.test-ratio", "failuresCount") + " "
				+ score("surefire.test-ratio", "errorsCount") + " " + score("surefire.test-ratio", "hasTests"));
		assertEquals("true", score("surefire.tests-existence", "hasTest"));
	}

	@Test
	public void testsExistenceReportsAProjectWithoutTests() throws Exception {
		run(TestProject.MANAGER, new String[] {"BrokenTest"});

		assertEquals("1", result("count(//violation)"));
		// Outside multi-repository mode the artifact id reads current, not the Maven artifactId
		// example.
		assertEquals("current", violation("surefire.tests-existence", "project-artifact-id"));
		assertEquals("jane", violation("surefire.tests-existence", "author"));
		assertEquals("false", score("surefire.tests-existence", "hasTest"));
		// test-ratio still stores its score, with zero tests and hasTests false.
		assertEquals("0 false", score("surefire.test-ratio", "testsCount") + " " + score("surefire.test-ratio", "hasTests"));
	}

	@Test
	public void multiRepositoryModeRecordsTheArtifactId() throws Exception {
		run(TestProject.MANAGER + "multi-repository=true\n", new String[] {"MixedTest"});
		assertEquals("example true", violation("fails", "project-artifact-id") + " " + violation("fails", "is multi-repository"));

		// With no reports the project has no tests; in this mode the tests-existence violation id
		// is prefixed with the artifactId and a colon.
		run(TestProject.MANAGER + "multi-repository=true\n", new String[0]);
		assertEquals("example true", violation("example:surefire.tests-existence", "project-artifact-id") + " " + violation("example:surefire.tests-existence", "is multi-repository"));
	}
}
