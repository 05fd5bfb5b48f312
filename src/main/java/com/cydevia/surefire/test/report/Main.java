package com.cydevia.surefire.test.report;

public class Main {
	
	
	public static void main(String[] args) throws Exception {
	}

}
