/*
 * Checks how SurefireTestMojo handles a run error and a missing cydevia.properties, with warnings
 * and logged errors captured in a buffer for the assertions. goal() prepares a project with one
 * passing report and then removes its rules.properties, so every run it sets up meets that error.
 */
package com.cydevia.surefire.test.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SurefireTestMojoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected StringBuffer logged = new StringBuffer();

	protected SurefireTestMojo goal(String cydeviaProperties) throws Exception {
		TestProject project = new TestProject(folder.getRoot(), cydeviaProperties, new String[] {"PassingTest"});
		// Without this rules file, the first test expects execute() to fail with a message naming
		// rules.properties.
		new File(folder.getRoot(), "cydevia-data/config/rules.properties").delete();
		SurefireTestMojo goal = project.goal();
		// Only warn and error(Throwable) feed the buffer; other log levels still print to the
		// console.
		goal.setLog(new SystemStreamLog() {
			public void warn(CharSequence content) {
				logged.append(content);
			}

			public void error(Throwable error) {
				logged.append(error.getMessage());
			}
		});
		return goal;
	}

	@Test
	public void failsTheBuildWithTheRunsErrorUnlessIgnored() throws Exception {
		SurefireTestMojo goal = goal(TestProject.MANAGER);
		try {
			goal.execute();
			fail();
		} catch (MojoExecutionException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("rules.properties") > 0);
		}

		// With buildFailureIgnore set, the same error must be logged instead of thrown.
		goal.buildFailureIgnore = true;
		goal.execute();
		assertTrue(logged.toString(), logged.toString().indexOf("rules.properties") > 0);
	}

	@Test
	public void skipsAProjectWithoutCydeviaProperties() throws Exception {
		goal(null).execute();
		// The whole log is compared, so any extra warning breaks this; no factbase folder may
		// appear.
		assertEquals("Missing " + folder.getRoot() + "/.cydevia-data/config/cydevia.properties: the goal is skipped.", logged.toString());
		assertFalse(new File(folder.getRoot(), ".cydevia-data/factbases").exists());
	}
}
