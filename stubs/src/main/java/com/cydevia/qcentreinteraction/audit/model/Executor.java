/* This project's stand-in for the Cydevia platform class Executor: a goal's run, set up from cydevia.properties. */
package com.cydevia.qcentreinteraction.audit.model;

import com.cydevia.layout.ProjectLayoutProvider;
import com.cydevia.provider.FactBaseRepositoryProvider;
import com.cydevia.provider.FactoryProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.project.MavenProject;

public abstract class Executor {

	protected File cydeviaProperties;
	protected String temporaryStoragePath;
	protected MavenProject project;
	protected Log log;
	protected Date startTime;

	public Executor(String generalConfigurationPath, boolean option, String sourceSettingsPath, String temporaryStoragePath, String providerMode) {
		this.cydeviaProperties = new File(generalConfigurationPath, "cydevia.properties");
		this.temporaryStoragePath = temporaryStoragePath;
	}

	public void setMavenData(MavenProject project, MavenSession session, Log log, Date startTime) {
		this.project = project;
		this.log = log;
		this.startTime = startTime;
	}

	public File getProjectBaseDirectory() {
		return project.getBasedir();
	}

	public boolean canExecute() {
		boolean exists = cydeviaProperties.exists();
		if (!exists) {
			log.warn("Missing " + cydeviaProperties.getPath() + ": the goal is skipped.");
		}
		return exists;
	}

	public void init() throws Exception {
		Properties settings = new Properties();
		InputStream in = new FileInputStream(cydeviaProperties);
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		FactoryProvider.init(settings);
		ProjectLayoutProvider.init(project, Boolean.valueOf(settings.getProperty("multi-repository")).booleanValue());
		FactBaseRepositoryProvider.init(new File(temporaryStoragePath));
	}

	public abstract void execute() throws QCentreException;

	public void close() {
		FactoryProvider.close();
		ProjectLayoutProvider.close();
		FactBaseRepositoryProvider.close();
	}
}
