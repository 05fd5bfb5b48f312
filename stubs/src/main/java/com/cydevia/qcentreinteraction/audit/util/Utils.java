/* This project's stand-in for the Cydevia platform class Utils. */
package com.cydevia.qcentreinteraction.audit.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	public static String getStrDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
