/*
 * Drives one import. execute initializes the environment, creates a test-result factbase for the
 * project and tag, fills it from the report directory, and then runs rules over it to obtain a
 * second factbase. storeFactbase writes both factbases to the repository, so it only has something
 * to store after execute has set them. Callers run canExecute, init, execute, storeFactbase and
 * close in that order. Each step wraps any exception in a QCentreException.
 */
package com.cydevia.surefire.test.report;

import com.cydevia.configuration.Environment;
import com.cydevia.provider.FactBaseRepositoryProvider;
import com.cydevia.provider.FactoryProvider;
import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.qcentreinteraction.audit.model.Executor;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;
import com.cydevia.surefire.test.report.rule.RuleExecutor;

import java.io.File;

public class SurefireTest extends Executor {

	protected static final String TEST_FACTBASE_ID = "test-result";

	protected String testReportsPath;
	protected String testSettingsPath;
	protected IFactBase testFactBase;
	protected IFactBase ruleFactbase;
	
	/**
	 * The fourth argument is where the rules read their settings. General configuration, source
	 * settings, storage path and provider mode go to the Executor base.
	 */
	public SurefireTest(String temporaryStoragePath, String testReportsPath, 
					    String generalConfigurationPath, 
 					    String testSettingsPath,
						String sourceSettingsPath, String cydeviaProviderMode) {
		super(generalConfigurationPath, true, sourceSettingsPath, temporaryStoragePath, cydeviaProviderMode);
		this.testReportsPath = testReportsPath;
		this.testSettingsPath = testSettingsPath;
	}

	public void execute() throws QCentreException{
		try {
			// Environment is initialized with the base directory and start time before its tag is
			// read.
			Environment.init(getProjectBaseDirectory(), startTime);
			String projectId = FactoryProvider.getDataProviderFactory().getCydeviaDataProvider().getProjectId();
			String tag = Environment.getInstance().getTag();
			testFactBase = FactBaseFactory.getInstance().createFactBase(TEST_FACTBASE_ID, projectId, tag);
			traverseReports();
			executeRules();
		} catch (Exception e) {
			throw new QCentreException(e);
		}
	}
	
	/**
	 * RuleExecutor loads rules from testSettingsPath, runs them against the filled test factbase,
	 * and exposes its own result factbase, which is kept for storing.
	 */
	protected void executeRules() throws QCentreException {
		try {
			String projectId = FactoryProvider.getDataProviderFactory().getCydeviaDataProvider().getProjectId();
			RuleExecutor ruleExec = new RuleExecutor(testSettingsPath, testFactBase, projectId);
			ruleExec.initRules();
			ruleExec.executeRules();
			ruleFactbase = ruleExec.getFactbase();
		} catch (Exception e) {
			throw new QCentreException(e);
		}
	}
	
	protected void traverseReports() throws QCentreException {
		try {
			// testReportsPath is relative to the project base directory. When the directory is
			// missing, the test factbase stays empty but the rules still run.
			File testReportsDir = new File(getProjectBaseDirectory(), testReportsPath);
			if (testReportsDir.exists()) {
				processReport(testReportsDir);
			}
		} catch (Exception e) {
			throw new QCentreException(e);
		}
	}
	
	protected void processReport(File testReportsDir) throws QCentreException{
		ReportsParser reportsParser = new ReportsParser(testReportsDir, testFactBase);
		reportsParser.execute();
	}
	
	public IFactBase getTestFactBase() {
		return testFactBase;
	}
	
	public IFactBase getRuleFactbase() {
		return ruleFactbase;
	}

	/**
	 * The test factbase is stored only when set. The rule factbase is stored without a check.
	 */
	public void storeFactbase() throws Exception {
		IFactBase testFactBase = getTestFactBase();
		if (testFactBase!=null) {
			FactBaseRepositoryProvider.getFactBaseRepository(true).storeFactBase(testFactBase, false, false);
		}
		IFactBase ruleFb = getRuleFactbase();
		FactBaseRepositoryProvider.getFactBaseRepository(true).storeFactBase(ruleFb, false, false);
	}
	
}
