/*
 * A rule that sums test counts over all suites in the injected test fact base and records a single
 * violation when that sum is zero or no fact base was injected. Otherwise it sets hasTests to
 * true, and doStoreSourceScoreData later writes that flag onto a score fact. The project manager
 * is fetched first and becomes the violation's author. Violation ids are scoped by the artifact id
 * in multi-repository mode, so each project gets at most one id for this rule.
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
import com.cydevia.qcentreinteraction.BaseViolationFact;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;
import com.cydevia.qcentreinteraction.audit.model.impl.BaseSourceRule;
import com.cydevia.qcentreinteraction.audit.util.Utils;
import com.cydevia.surefire.test.report.model.TestSuite;
import com.cydevia.surefire.test.report.model.TestSuiteElement;

import java.util.Date;

public class TestsExistenceRule extends BaseSourceRule {
        
        protected final static String SUREFIRE_TEST_PROVIDER = "SurefireTestProvider";
        protected final static String TESTS_IN_PLACE_VIOLATION_TYPE = "TestsInPlaceViolationType";

        /**
         * The key is "hasTest", unlike the "hasTests" key in TestRatio, so the two score facts use
         * different property names.
         */
        protected final static String PROPERTY_HAS_TESTS = "hasTest";
        protected final static String PROPERTY_PROJECT_ARTIFACT_ID = "project-artifact-id";
        protected final static String PROPERTY_IS_MULTIREPOSITORY = "is multi-repository";
        
        /**
         * Only ever set to true in this class, so once a run finds tests the flag stays true on
         * the same instance.
         */
        protected boolean hasTests;
        
        protected IFactBase testFb;

        /* Rule methods */

        public String getProvider() {
                return SUREFIRE_TEST_PROVIDER;
        }

        public String getViolationType() {
                return TESTS_IN_PLACE_VIOLATION_TYPE;
        }
        
        public void setTestFactbase(IFactBase testFb){
                this.testFb = testFb;
        }
        
        protected void doExecuteSourceRule() throws QCentreException {
                try {
                        
                        // Fetched before any check, so a failure in the provider becomes a
                        // QCentreException before any violation is created.
                        String author = FactoryProvider.getDataProviderFactory().getCydeviaDataProvider().getProjectManager();
                        
                        if(testFb != null){
                                int testsCount = 0;
                                IStructureElement[] elems = testFb.getRootElement().listStrucureChildrenOfType(TestSuite.TYPE);
                                
                                for(int i=0; i<elems.length; i++){
                                        TestSuiteElement suite = new TestSuiteElement(elems[i]);
                                        testsCount += suite.getTests();
                                }
                                // An empty suite list also sums to zero, as do two suites that
                                // each report 0 tests; both cases create the violation.
                                if(testsCount == 0){
                                        createViolation(author);
                                }else{
                                        hasTests = true;
                                }
                        }else{
                                // A missing test fact base is treated the same as having no tests.
                                createViolation(author);
                        }
                }catch (Exception e) {
                        throw new QCentreException(e);
                }
        }
        
        protected void createViolation(String author){
                
                String id = null;
                
                boolean isMultiReposMode = ProjectLayoutProvider.getInstance().isMultiRepositoryMode();
                String projectArtifactId = null;
                // The id is "artifactId:ruleID" in multi-repository mode, for example "core:R2",
                // and just the rule id otherwise.
                if(isMultiReposMode){
                        projectArtifactId = ProjectLayoutProvider.getInstance().getCurrentProject().getArtifactId();
                        id = new StringBuffer().append(projectArtifactId).append(":").append(ruleID).toString();
                }else{
                        id = this.ruleID;
                }
                
                Date date = Environment.getInstance().getCurrentDate();
                IViolationFactElement fact = FactBaseFactory.getInstance().createViolationFactElement(id, getProvider(), getViolationType(), Utils
                                .getStrDate(date), this.ruleFactbase.getRootElement());
                BaseViolationFact violFact = new BaseViolationFact(fact, this.ruleID, author);
                violFact.setProperty(PROPERTY_IS_MULTIREPOSITORY, String.valueOf(isMultiReposMode));
                if(isMultiReposMode){
                        violFact.setProperty(PROPERTY_PROJECT_ARTIFACT_ID, projectArtifactId);
                }else{
                        // Single-repository mode stores the literal "current" here, whereas
                        // TestRatio leaves this property unset in that mode.
                        violFact.setProperty(PROPERTY_PROJECT_ARTIFACT_ID, "current");
                }
        }
        
        /**
         * Written as "true" or "false", depending on whether the last run found tests.
         */
        protected void doStoreSourceScoreData(IValueFactElement fact) {
                ((IBaseElement)fact).setProperty(PROPERTY_HAS_TESTS, String.valueOf(hasTests));
        }
}
