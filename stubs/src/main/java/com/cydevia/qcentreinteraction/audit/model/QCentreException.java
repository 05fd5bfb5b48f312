/* This project's stand-in for the Cydevia platform class QCentreException. */
package com.cydevia.qcentreinteraction.audit.model;

public class QCentreException extends Exception {

	public QCentreException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
