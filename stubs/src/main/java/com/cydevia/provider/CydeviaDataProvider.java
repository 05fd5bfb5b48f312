/* This project's stand-in for the Cydevia platform's data provider: the project's id and manager. */
package com.cydevia.provider;

public class CydeviaDataProvider {

	protected String projectId;
	protected String projectManager;

	public CydeviaDataProvider(String projectId, String projectManager) {
		this.projectId = projectId;
		this.projectManager = projectManager;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectManager() {
		return projectManager;
	}
}
