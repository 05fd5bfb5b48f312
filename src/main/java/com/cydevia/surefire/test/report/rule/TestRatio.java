/*
 * A rule that, when the test fact base holds at least one test, walks every test suite, adds each
 * suite's counts to running totals, and records one violation fact for each test case that is not
 * a success. hasTests runs first and gates everything, and it also stores the flag that
 * doStoreSourceScoreData later writes next to the totals. The totals are instance fields added to
 * on each run of doExecuteSourceRule, so they cover every run made on the same instance.
 * Violations are attached to the base class's rule fact base and labelled "error violation" or
 * "failure violation".
 */
package com.cydevia.surefire.test.report.rule;

import com.cydevia.configuration.Environment;
import com.cydevia.layout.ProjectLayoutProvider;
import com.cydevia.provider.FactoryProvider;
import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.IStructureElement;
import com.cydevia.qcentre.factbase.IValueFactElement;
import com.cydevia.qcentre.factbase.IViolationFactElement;
import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;
import com.cydevia.qcentreinteraction.audit.model.impl.BaseSourceRule;
import com.cydevia.qcentreinteraction.audit.util.Utils;
import com.cydevia.surefire.test.report.model.TestCaseElement;
import com.cydevia.surefire.test.report.model.TestSuite;
import com.cydevia.surefire.test.report.model.TestSuiteElement;

import java.util.Date;
import java.util.Iterator;

public class TestRatio extends BaseSourceRule {

        protected final static String SUREFIRE_TEST_PROVIDER = "SurefireTestProvider";
        protected final static String SUREFIRE_TEST_VIOLATION_TYPE = "TestRatioViolationType";

        protected final static String PROPERTY_TOTAL_TESTS = "testsCount";
        protected final static String PROPERTY_TOTAL_FAILURES = "failuresCount";
        protected final static String PROPERTY_TOTAL_ERRORS = "errorsCount";
        protected final static String PROPERTY_HAS_TESTS = "hasTests";

        protected final static String ERROR_VIOLATION_TYPE = "error violation";
        protected final static String FAILURE_VIOLATION_TYPE = "failure violation";
        
        /**
         * Injected by RuleExecutor; when null, hasTests returns false, so no totals are counted
         * and no violations are created.
         */
        protected IFactBase testFb;
        
        /**
         * Sums over suites whose test count is non-zero; calculateScoreMetrics skips other suites
         * entirely, including their errors and failures.
         */
        protected int totalTests;
        protected int totalFailures;
        protected int totalErrors;
        /**
         * Written only by hasTests, so it stays false until that method runs.
         */
        protected boolean hasTests;
        /**
         * Assigned in doExecuteSourceRule and used as the author in createViolation, so violations
         * must be created after this assignment.
         */
        protected String projectManager;
        
        
        /* Rule methods */

        public String getProvider() {
                return SUREFIRE_TEST_PROVIDER;
        }

        public String getViolationType() {
                return SUREFIRE_TEST_VIOLATION_TYPE;
        }

        public void setTestFactbase(IFactBase testFb){
                this.testFb = testFb;
        }
        
        

        protected void doExecuteSourceRule() throws QCentreException {
                try {
                        
                        // A null test fact base, or suites whose test counts sum to zero, skip all
                        // counting and violations, leaving the totals unchanged.
                        if(hasTests()){
                                projectManager = FactoryProvider.getDataProviderFactory().getCydeviaDataProvider().getProjectManager();
                                boolean isMultiReposMode = ProjectLayoutProvider.getInstance().isMultiRepositoryMode();
                        
                                // Only structure children of the root with type TestSuite.TYPE are
                                // treated as suites.
                                IStructureElement[] elems = testFb.getRootElement().listStrucureChildrenOfType(TestSuite.TYPE);
                                
                                for(int i=0; i<elems.length; i++){
                                        TestSuiteElement suite = new TestSuiteElement(elems[i]);
                                        calculateScoreMetrics(suite);
                                        for(Iterator testCaseIter = suite.getTestCases().iterator(); testCaseIter.hasNext();){
                                                TestCaseElement testCase = (TestCaseElement)testCaseIter.next();
                                                if(testCase.isSuccess()){
                                                        continue;
                                                }
                                                // A case that is neither a success, an error nor a
                                                // failure still gets a violation, with a null
                                                // violation type.
                                                String violationType = null;
                                                if(testCase.isError()){
                                                        violationType = ERROR_VIOLATION_TYPE; 
                                                }else if(testCase.isFailure()){
                                                        violationType = FAILURE_VIOLATION_TYPE; 
                                                }
                                                createViolation(testCase, suite, violationType, isMultiReposMode);
                                        }
                                }
                        }
                        
                }catch (Exception e) {
                        // Any exception, checked or runtime, is wrapped so that callers only see
                        // QCentreException.
                        throw new QCentreException(e);
                }
        }
        
        /**
         * Example: suites with (tests, failures, errors) of (5,1,0), (0,0,2) and (3,0,1) give 8
         * tests, 1 failure and 1 error; the middle suite is skipped because its count is zero.
         */
        protected void calculateScoreMetrics(TestSuiteElement suite){
                int tests = suite.getTests();
                
                //don't count faulty test suites with no tests in them
                if(tests == 0){
                        return;
                }

                totalErrors += suite.getErrors();
                totalFailures += suite.getFailures();
                totalTests += tests;
        }
        
        /**
         * The result depends only on the mode: the current project's artifact id in
         * multi-repository mode, otherwise an empty string.
         */
        protected String getProjectArtifactId(String sourcePrefix, boolean isMultiReposMode){
                String projectArtifactId = null;
                if(isMultiReposMode){
                        projectArtifactId = ProjectLayoutProvider.getInstance().getCurrentProject().getArtifactId();
                }else{
                        projectArtifactId = "";
                }
                
                return projectArtifactId;
        }
        
        protected void createViolation(TestCaseElement testCase, TestSuiteElement suite, String violationType, boolean isMultiReposMode){
                
                // The id has the form ruleID:suite:testcase, for example "R1:MySuite:testFoo", so
                // two cases with the same suite and case name share an id.
                String id = new StringBuffer().append(ruleID).append(":").append(suite.getName()).append(":").append(testCase.getName()).toString();
                String author = projectManager;
                Date date = Environment.getInstance().getCurrentDate();
                IViolationFactElement fact = FactBaseFactory.getInstance().createViolationFactElement(id, getProvider(), getViolationType(), Utils
                                .getStrDate(date), this.ruleFactbase.getRootElement());
                TestRatioFact ratioFact = new TestRatioFact(fact, ruleID, author);
                
                ratioFact.setName(testCase.getName());
                ratioFact.setSuiteName(suite.getName());
                ratioFact.setSourcePrefix(suite.getSourcePrefix());
                ratioFact.setMultiRepositoryMode(isMultiReposMode);
                // The artifact id is set only in multi-repository mode, and because the helper
                // gets true here it always returns the current project's artifact id.
                if(isMultiReposMode){
                        ratioFact.setProjectArtifactId(getProjectArtifactId(suite.getSourcePrefix(), isMultiReposMode));      
                }
                ((IBaseElement)fact).setProperty("violation type", violationType);
        }
        
        /**
         * Runs the same suite scan as doExecuteSourceRule but counts every suite. Its result is
         * cached in the hasTests field for doStoreSourceScoreData.
         */
        protected boolean hasTests(){
                int testsCount = 0;
                if(testFb != null){
                        IStructureElement[] elems = testFb.getRootElement().listStrucureChildrenOfType(TestSuite.TYPE);
                        
                        for(int i=0; i<elems.length; i++){
                                TestSuiteElement suite = new TestSuiteElement(elems[i]);
                                testsCount += suite.getTests();
                        }
                }
                hasTests = testsCount != 0;
                return hasTests;
        }
        
        /**
         * Writes the flag and the totals as decimal strings, reflecting all executions made so
         * far.
         */
        protected void doStoreSourceScoreData(IValueFactElement fact) {
                ((IBaseElement)fact).setProperty(PROPERTY_HAS_TESTS, String.valueOf(hasTests));
                ((IBaseElement)fact).setProperty(PROPERTY_TOTAL_ERRORS, String.valueOf(totalErrors));
                ((IBaseElement)fact).setProperty(PROPERTY_TOTAL_FAILURES, String.valueOf(totalFailures));
                ((IBaseElement)fact).setProperty(PROPERTY_TOTAL_TESTS, String.valueOf(totalTests));
        }
}
