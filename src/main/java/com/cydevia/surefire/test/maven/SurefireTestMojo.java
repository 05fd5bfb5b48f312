package com.cydevia.surefire.test.maven;

import com.cydevia.surefire.test.report.SurefireTest;

import org.apache.maven.artifact.repository.ArtifactRepository;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.project.MavenProject;

/**
 * Import Surefire test reports into the FactBase and execute rules against it.
 * 
 * @goal surefire-test
 * @requiresDependencyResolution runtime
 * @aggregator true
 */
public class SurefireTestMojo extends AbstractMojo {
	
    /**
     * @parameter expression="${project}"
     * @required
     * @readonly 
     */
    protected MavenProject project;
	
    /**
     * @parameter expression="${session}"
     * @required
     * @readonly 
     */
    protected MavenSession session;
    
    /**
    * @parameter expression="${localRepository}"
    * @required
    * @readonly 
    */
	protected ArtifactRepository localRepository;
    
	/**
	 * Report path relative to project base directory.
	 * 
     * @parameter default-value="target/surefire-reports"
     * @readonly 
	 */
	private String testReportsPath;
	
	/**
	 * File path on disk to work with factbases 
	 *  
	 * @parameter default-value="${basedir}/.cydevia-data/factbases"
     * @readonly 
	 */
	protected String temporaryStoragePath;
	
	/**
	 * File path on disk to work with general configurations like Cydevia login/password. 
	 * 
	 * @parameter default-value="${basedir}/.cydevia-data/config"
     * @readonly 
	 */
	protected String generalConfigurationPath;
	
	/**
	 * File path on disk to work with configurations like metrics. 
	 * 
     * @parameter default-value="${basedir}/cydevia-data/config"
     * @readonly 
	 */
	protected String configurationPath;
	
	/**
	 * File path on disk to work with  test settings.
	 * 
     * @parameter default-value="${basedir}/cydevia-data/src"
     * @readonly 
	 */
	protected String sourceSettingsPath;
    
	/**
	 * Cydevia provider name 
	 *  
	 * @parameter default-value="embeded-cydevia"
     * @readonly 
	 */
	protected String cydeviaProviderMode;
	
    /**
     * @parameter default-value="false"
     */
    protected boolean buildFailureIgnore;

	/**
	 * Runs the import only when canExecute allows it. init, execute and storeFactbase must run in
	 * that order, because storing needs the factbases that execute builds.
	 */
	public void execute() throws MojoExecutionException, MojoFailureException {
	    SurefireTest main = null;
        try {
            main = new SurefireTest(temporaryStoragePath, testReportsPath, 
								    generalConfigurationPath,
								    configurationPath,
								    sourceSettingsPath,
                                    cydeviaProviderMode);
            // The session start time is handed over as the time stamp of this run.
            main.setMavenData(project, session, getLog(), session.getStartTime());	       
            if (main.canExecute()) {
	            main.init();
	            main.execute();
	            main.storeFactbase();
            }
        } catch(Exception pe) {
            // With buildFailureIgnore set, any failure is only logged and the build goes on.
            // Otherwise the build fails with the original cause attached.
            if (buildFailureIgnore) {
                getLog().error(pe);
            }
            else {
                throw new MojoExecutionException(pe.getMessage(), pe);
            }
        }
        finally {
            // Close runs on success and failure alike. main is still null here only if the
            // constructor threw.
            if (main!=null) main.close();
        }
	}
    
    protected String getLocalRepository(){
        return localRepository.getBasedir();
    }
}
