/*
 * Builds a throwaway project folder for the goal's tests. The constructor writes rules.properties
 * naming two rules. If given, it also writes cydevia.properties with project.id=example put first.
 * It then copies each named Surefire report from the test classpath into target/surefire-reports.
 * goal() points a SurefireTestMojo at that folder by setting its fields directly, and xpath()
 * reads back a factbase the goal stored there.
 */
package com.cydevia.surefire.test.maven;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.apache.maven.execution.DefaultMavenExecutionRequest;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.project.MavenProject;

/** A project folder with settings and Surefire reports, and the goal set up on it as Maven would. */
public class TestProject {

	/**
	 * Appended after project.id; RulesTest expects this manager as the violations' author.
	 */
	public static final String MANAGER = "project.manager=jane\n";

	protected File dir;

	public TestProject(File dir, String cydeviaProperties, String[] reports) throws Exception {
		this.dir = dir;
		write("cydevia-data/config/rules.properties", "surefire.test-ratio=TestRatio\nsurefire.tests-existence=TestsExistence\n");
		if (cydeviaProperties != null) {
			// Passing null leaves the file out, which the goal treats as a reason to skip.
			write(".cydevia-data/config/cydevia.properties", "project.id=example\n" + cydeviaProperties);
		}
		for (int i = 0; i < reports.length; i++) {
			File report = new File(dir, "target/surefire-reports/TEST-example." + reports[i] + ".xml");
			report.getParentFile().mkdirs();
			// Files.copy throws if the target exists or the resource is missing, so give each name
			// once per folder.
			Files.copy(getClass().getResourceAsStream("/reports/" + report.getName()), report.toPath());
		}
	}

	public void write(String path, String text) throws Exception {
		File file = new File(dir, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	public SurefireTestMojo goal() throws Exception {
		SurefireTestMojo goal = new SurefireTestMojo();
		goal.project = new MavenProject();
		goal.project.setFile(new File(dir, "pom.xml"));
		goal.project.setArtifactId("example");
		goal.session = new MavenSession(null, null, new DefaultMavenExecutionRequest().setStartTime(new Date()), null);
		// Set through reflection, unlike the fields below; the value matches where the constructor
		// copied the reports.
		Field testReportsPath = SurefireTestMojo.class.getDeclaredField("testReportsPath");
		testReportsPath.setAccessible(true);
		testReportsPath.set(goal, "target/surefire-reports");
		goal.temporaryStoragePath = dir + "/.cydevia-data/factbases";
		goal.generalConfigurationPath = dir + "/.cydevia-data/config";
		goal.configurationPath = dir + "/cydevia-data/config";
		goal.sourceSettingsPath = dir + "/cydevia-data/src";
		goal.cydeviaProviderMode = "embeded-cydevia";
		return goal;
	}

	/** Evaluates an XPath expression on a stored factbase. */
	public String xpath(String factbase, String expression) throws Exception {
		File file = new File(dir, ".cydevia-data/factbases/" + factbase + ".xml");
		// The result is the first match's text, an empty string when nothing matches, or a number
		// as text for count(), e.g. "3".
		return XPathFactory.newInstance().newXPath().evaluate(expression, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));
	}
}
