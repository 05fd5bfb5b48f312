/* This project's stand-in for the Cydevia platform class ProjectLayoutProvider: the Maven project and the repository mode. */
package com.cydevia.layout;

import org.apache.maven.project.MavenProject;

public class ProjectLayoutProvider {

	protected static ProjectLayoutProvider instance;

	protected MavenProject currentProject;
	protected boolean multiRepositoryMode;

	public static void init(MavenProject currentProject, boolean multiRepositoryMode) {
		instance = new ProjectLayoutProvider();
		instance.currentProject = currentProject;
		instance.multiRepositoryMode = multiRepositoryMode;
	}

	public static void close() {
		instance = null;
	}

	public static ProjectLayoutProvider getInstance() {
		return instance;
	}

	public boolean isMultiRepositoryMode() {
		return multiRepositoryMode;
	}

	public MavenProject getCurrentProject() {
		return currentProject;
	}
}
