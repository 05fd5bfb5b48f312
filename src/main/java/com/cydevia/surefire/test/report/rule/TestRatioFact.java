/*
 * Wraps a violation fact element and keeps a failing test's details as named string properties
 * through the base class's setProperty and getPropertyValue. TestRatio.createViolation fills the
 * name, suite name, source prefix and multi-repository flag, and adds the artifact id only in
 * multi-repository mode.
 */
package com.cydevia.surefire.test.report.rule;

import com.cydevia.qcentre.factbase.IViolationFactElement;
import com.cydevia.qcentreinteraction.BaseViolationFact;

public class TestRatioFact extends BaseViolationFact {

        protected final static String PROPERTY_NAME = "name";
        protected final static String PROPERTY_SUITE_NAME  = "suite-name";
        protected final static String PROPERTY_SOURCE_PREFIX = "source-prefix";
        protected final static String PROPERTY_PROJECT_ARTIFACT_ID = "project-artifact-id";
        /**
         * The key contains spaces and is the same literal that TestsExistenceRule uses for its
         * violations.
         */
        protected final static String PROPERTY_IS_MULTIREPOSITORY = "is multi-repository";
        
        public TestRatioFact(IViolationFactElement violation, String rule, String author) {
                super(violation, rule, author);
        }

        public void setSuiteName(String name){
                setProperty(PROPERTY_SUITE_NAME, name);
        }

        public void setName(String name){
                setProperty(PROPERTY_NAME, name);
        }
        /**
         * The String cast assumes the value was stored through setName.
         */
        public String getName(){
                return (String) getPropertyValue(PROPERTY_NAME);
        }
        public void setSourcePrefix(String sourcePrefix){
                setProperty(PROPERTY_SOURCE_PREFIX, sourcePrefix);
        }
        
        public String getSourcePrefix(){
                return (String) getPropertyValue(PROPERTY_SOURCE_PREFIX);
        }

        public void setMultiRepositoryMode(boolean isMultiRepositoryMode){
                // Stored as the text "true" or "false" rather than a boolean.
                setProperty(PROPERTY_IS_MULTIREPOSITORY, String.valueOf(isMultiRepositoryMode));
        }
        
        public void setProjectArtifactId(String projectArtifactId){
                setProperty(PROPERTY_PROJECT_ARTIFACT_ID, projectArtifactId);
        }
}
