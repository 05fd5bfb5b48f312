/* This project's stand-in for the Cydevia platform's data provider factory. */
package com.cydevia.provider;

public class DataProviderFactory {

	protected CydeviaDataProvider cydeviaDataProvider;

	public DataProviderFactory(CydeviaDataProvider cydeviaDataProvider) {
		this.cydeviaDataProvider = cydeviaDataProvider;
	}

	public CydeviaDataProvider getCydeviaDataProvider() {
		return cydeviaDataProvider;
	}
}
