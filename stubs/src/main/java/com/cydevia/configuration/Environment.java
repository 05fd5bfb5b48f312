/* This project's stand-in for the Cydevia platform class Environment: the run's start time and its tag. */
package com.cydevia.configuration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Environment {

	protected static Environment instance;

	protected Date startTime;

	public static void init(File baseDir, Date startTime) {
		instance = new Environment();
		instance.startTime = startTime;
	}

	public static Environment getInstance() {
		return instance;
	}

	public String getTag() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(startTime);
	}

	public Date getCurrentDate() {
		return startTime;
	}
}
