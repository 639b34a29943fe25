/*
 * Runs an external script that writes swagger files for API Explorer, then waits for it to finish.
 * run builds the command line and starts the process with stderr merged into stdout. It hands the
 * reading of that output to the given executor and polls the process for up to five minutes,
 * destroying it if it is still running then. Start failures, read failures, interrupts and
 * non-zero exit codes are logged and reported as yellow health status through the collector.
 */
package com.vmware.vapi.endpoint.rest;

import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.SystemUtils;

public class APIExplorerAutomationTask implements Runnable {
    private static final Logger LOGGER = Logger.get(APIExplorerAutomationTask.class);
    private static final String VC_IP = "localhost";
    private static final String VC_IP_ARGUMENT = "-vc";
    private static final String OUTPUT_DIRECTORY_ARGUMENT = "-o";
    private String scriptLocation;
    private String scriptOutputDirectory;
    private HealthStatusCollector collector;
    private ExecutorService apiExplorerExecutorService;
    private boolean enableFiltering;
    /**
     * Read once when the class loads; it decides whether a .bat wrapper is put in front of the
     * script path.
     */
    private static boolean IS_OS_WINDOWS = SystemUtils.IS_OS_WINDOWS;

    public APIExplorerAutomationTask(ExecutorService apiExplorerExecutorService, HealthStatusCollector collector, boolean enableFiltering,
            String apiexplorerScriptLocation, String apiexplorerScriptOutputDirectory) {
        this.collector=collector;
        this.enableFiltering=enableFiltering;
        this.scriptLocation=apiexplorerScriptLocation;
        this.scriptOutputDirectory=apiexplorerScriptOutputDirectory;
        this.apiExplorerExecutorService=apiExplorerExecutorService;
    }

    private String[] buildCommandToExecutePythonWrapper(){
        List<String> command=new ArrayList<String>();
        // On Windows the command starts with the script path with ".py" replaced by ".bat", and
        // the original script path follows as that wrapper's first argument.
        if(IS_OS_WINDOWS){
            command.add(scriptLocation.replace(".py", ".bat"));
        }
        command.add(scriptLocation);
        command.add(VC_IP_ARGUMENT);
        command.add(VC_IP);
        command.add(OUTPUT_DIRECTORY_ARGUMENT);
        command.add(scriptOutputDirectory);
        if(enableFiltering){
            LOGGER.info("Filtering is enabled for generating swagger files for APIExplorer");
            command.add("--enablefiltering");
        }else{
            LOGGER.info("Filtering is disabled for generating swagger files for APIExplorer");
        }
        // Example on a non-Windows host with filtering on: [script, -vc, localhost, -o, outDir,
        // --enablefiltering].
        return command.toArray(new String[command.size()]);
    }

    @Override
    public void run() {

        String[] cmd = buildCommandToExecutePythonWrapper();
        try{
            LOGGER.info("Invoking script to generate swagger files for APIExplorer");
            ProcessBuilder processBuilder = new ProcessBuilder(cmd);
            processBuilder.redirectErrorStream(true);
            final Process process = processBuilder.start();
            // Output is read on another executor thread so this thread can poll for the exit
            // meanwhile; merging stderr above lets this single reader log every line at debug
            // until the stream closes.
            apiExplorerExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        BufferedReader scriptOutputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        String output;
                        while((output = scriptOutputReader.readLine())!=null){
                            LOGGER.debug(output);
                        }
                    } catch (IOException e) {
                        LOGGER.error(e, "Could not generate API Explorer files successfully");
                        collector.yellow("com.vmware.vapi.endpoint.swaggerGeneratorScriptGenericError");
                    }
                }
            });
            // Blocks the caller for at most five minutes; a timeout is only logged and the process
            // destroyed, with no health status set.
            if(!waitFor(process, 5, TimeUnit.MINUTES)){
                LOGGER.error("Swagger generator is running longer than expected time. Swagger generator process will be terminated ");
                process.destroy();
            }
        }catch(IOException | InterruptedException e){
            // Reached when the process cannot start or the wait is interrupted; both are reported
            // the same way.
            LOGGER.error(e, "Could not generate API Explorer files successfully");
            collector.yellow("com.vmware.vapi.endpoint.swaggerGeneratorScriptGenericError");
        }
    }

    /**
     * Returns true once the process has exited, whatever its code, and false if it still runs when
     * time is up; each pause is at most 100 ms, e.g. with 50 ms left it sleeps 51 ms.
     */
    private boolean waitFor(Process process, long timeout, TimeUnit unit)throws InterruptedException {
        long startTime = System.nanoTime();
        long rem = unit.toNanos(timeout);

        do {
            try {
                // exitValue throws IllegalThreadStateException while the process is still running,
                // which is how a running process is detected.
                int exitCode =process.exitValue();
                // A non-zero exit still counts as finished: it is reported as yellow with the code
                // and the method returns true.
                if(exitCode!=0){
                    collector.yellow("com.vmware.vapi.endpoint.swaggerGeneratorScriptExitError", exitCode);
                    LOGGER.error("Swagger generator could not complete successfully. Exited with non-zero exitcode {0}", exitCode);
                }else{
                    LOGGER.info("API Explorer files were generated successfully.");
                }
                return true;
            } catch (IllegalThreadStateException ex) {
                // Process is still running; poll again after a short pause.
                if (rem > 0)
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
            }
            // Remaining time is measured from the start each round rather than decremented, so
            // pauses and checks are counted exactly.
            rem = unit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while (rem > 0);
        return false;
    }

}
