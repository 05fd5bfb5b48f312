/*
 * Builds a rule fact base of kind "surefire-result" for the given project id and the environment's
 * tag, then turns configured rule ids into rule objects and runs them. Rules created here are
 * handed the test fact base passed to the constructor, which they read when they execute. Callers
 * construct the executor, call initRules before executeRules, and read results through
 * getFactbase. Calling executeRules before initRules iterates the empty initial list and does
 * nothing.
 */
package com.cydevia.surefire.test.report.rule;

import com.cydevia.configuration.Environment;
import com.cydevia.qcentre.factbase.IFactBase;
import com.cydevia.qcentre.factbase.assemble.FactBaseFactory;
import com.cydevia.qcentreinteraction.audit.model.IRule;
import com.cydevia.qcentreinteraction.audit.model.QCentreException;
import com.cydevia.qcentreinteraction.audit.model.RuleInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RuleExecutor {

        protected String testSettingsPath;
        
        protected IFactBase testFb;
        protected IFactBase ruleFb;
        /**
         * Starts empty, so executeRules before initRules runs no rule; initRules replaces the
         * whole list rather than adding to it.
         */
        protected List rules = new ArrayList();
        
        protected String projectId;
        
        public RuleExecutor(String testSettingsPath, IFactBase testFb, String projectId){
                this.testSettingsPath = testSettingsPath;
                this.testFb = testFb;
                this.projectId = projectId;

                String tag = Environment.getInstance().getTag();
                // Created in the constructor, so getFactbase returns a fact base even if initRules
                // is never called; it is also what RuleInitializer receives.
                ruleFb = FactBaseFactory.getInstance().createFactBase("surefire-result", this.projectId, tag);
        }
        
        public void initRules() throws Exception {
                RuleInitializer ruleInitializer = new RuleInitializer(
                                testSettingsPath, ruleFb) {

                        // Maps each configured instance id to a rule, and any other id yields
                        // null. Both rules need testFb injected: without it TestRatio.hasTests
                        // returns false and TestsExistenceRule records a missing-tests violation.
                        protected IRule createRule(
                                        String instanceID) {
                                IRule res = null;
                                if ("TestRatio".equals(instanceID)) {
                                        TestRatio rule = new TestRatio();
                                        rule.setTestFactbase(testFb);
                                        res = rule;
                                } else if ("TestsExistence".equals(instanceID)) {
                                        TestsExistenceRule rule = new TestsExistenceRule();
                                        rule.setTestFactbase(testFb);
                                        res = rule;
                                }
                                return res;
                        }

                };
                ruleInitializer.execute();
                rules = ruleInitializer.getRules();
        }

        public void executeRules() throws QCentreException {
                // Rules run in list order; the first QCentreException stops the loop, so later
                // rules do not execute.
                for (Iterator ruleIter = rules.iterator(); ruleIter.hasNext();) {
                        IRule rule = (IRule) ruleIter.next();
                        rule.execute();
                }
        }
        
        public IFactBase getFactbase(){
                return ruleFb;
        }
}
