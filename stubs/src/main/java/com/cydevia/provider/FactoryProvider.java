/* This project's stand-in for the Cydevia platform class FactoryProvider: the embedded provider (embeded-cydevia), set from cydevia.properties. */
package com.cydevia.provider;

import java.util.Properties;

public class FactoryProvider {

	protected static DataProviderFactory dataProviderFactory;

	public static void init(Properties settings) {
		dataProviderFactory = new DataProviderFactory(new CydeviaDataProvider(settings.getProperty("project.id"), settings.getProperty("project.manager")));
	}

	public static void close() {
		dataProviderFactory = null;
	}

	public static DataProviderFactory getDataProviderFactory() {
		return dataProviderFactory;
	}
}
