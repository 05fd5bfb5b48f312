/*
 * Runs the command-line Main with a prepared project folder as its only argument and expects both
 * factbases, test-result and surefire-result, to be stored under .cydevia-data/factbases.
 */
package com.cydevia.surefire.test.report;

import static org.junit.Assert.assertTrue;

import com.cydevia.surefire.test.maven.TestProject;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void storesBothFactbasesOfAProjectFolder() throws Exception {
		// Only the files written count; the object itself is dropped.
		new TestProject(folder.getRoot(), TestProject.MANAGER, new String[] {"PassingTest"});
		Main.main(new String[] {folder.getRoot().getPath()});
		assertTrue(new File(folder.getRoot(), ".cydevia-data/factbases/test-result.xml").isFile());
		assertTrue(new File(folder.getRoot(), ".cydevia-data/factbases/surefire-result.xml").isFile());
	}
}
