/* This project's stand-in for the Cydevia platform class FactBaseRepositoryProvider: a repository in the temporary storage folder. */
package com.cydevia.provider;

import java.io.File;

public class FactBaseRepositoryProvider {

	protected static FactBaseRepository repository;

	public static void init(File storageDir) {
		repository = new FactBaseRepository(storageDir);
	}

	public static void close() {
		repository = null;
	}

	public static FactBaseRepository getFactBaseRepository(boolean option) {
		return repository;
	}
}
