/*
 * Runs the Surefire report import from the command line for the project directory given as the
 * first argument. It builds a minimal MavenProject pointing at that directory's pom.xml and uses
 * the same paths and provider mode as the plugin defaults. No Maven session exists here, so null
 * is passed with the current time as the start time.
 */
package com.cydevia.surefire.test.report;

import java.io.File;
import java.util.Date;

import org.apache.maven.plugin.logging.SystemStreamLog;
import org.apache.maven.project.MavenProject;

public class Main {
	
	
	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("Usage: Main <project directory>");
			return;
		}
		String baseDir = new File(args[0]).getAbsolutePath();
		MavenProject project = new MavenProject();
		project.setFile(new File(baseDir, "pom.xml"));
		SurefireTest main = new SurefireTest(baseDir + "/.cydevia-data/factbases", "target/surefire-reports",
											 baseDir + "/.cydevia-data/config", baseDir + "/cydevia-data/config",
											 baseDir + "/cydevia-data/src", "embeded-cydevia");
		main.setMavenData(project, null, new SystemStreamLog(), new Date());
		try {
			if (main.canExecute()) {
				main.init();
				main.execute();
				main.storeFactbase();
			}
		} finally {
			main.close();
		}
	}

}
