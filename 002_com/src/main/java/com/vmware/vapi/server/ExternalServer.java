package com.vmware.vapi.server;

import com.vmware.vapi.protocol.ProtocolHandler;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang.Validate;

/**
 * This class represents an external server. It will run a python
 * server as a subprocess using the command line
 * <server-exe-path> <props-file-path>
 *
 * The server-exe-path argument is read from the Java system property
 * 'cross.python.exe_path'.
 * The props-file-path argument is supplied by the application depending on the
 * name of the properties files containing the paths to the generated bindings.
 */
public class ExternalServer implements ProtocolHandler {

    private final String cmdLine;
    private Process process;

    /**
     * Create an external server.
     *
     * @param propFile name of the properties file that contains paths to the generated python bindings.
     */
    public ExternalServer(String propFile) {
        Validate.notEmpty(propFile);
        Properties sysProps = System.getProperties();
        String exePath = sysProps.getProperty("cross.python.exe_path");
        // An unset or empty system property fails construction with IllegalArgumentException,
        // before any process is started.
        Validate.notEmpty(exePath);
        // start() splits this string on whitespace, so neither the executable path nor the
        // properties file path may contain spaces.
        this.cmdLine = exePath + " " + propFile;
    }

    /**
     * Start the external server. It runs the python interpreter as a subprocess
     * by running a command line of the form
     * '<server-exe-path> <props-file-path>'
     */
    @Override
    public void start() {
        final Date date = new Date();
        System.err.println(date.toString() + " Running: " + cmdLine);
        try {
            // If ProcessBuilder.start throws, process keeps its previous value, which is null when
            // start() has never succeeded.
            process = new ProcessBuilder(cmdLine.trim().split("\\s+"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException ex) {
            throw new RuntimeException(
                    "Cound not start process using command line " + cmdLine, ex);
        }
    }

    /**
     * Destroy the spawned process.
     *
     */
    @Override
    public void stop() {
        final Date date = new Date();
        System.err.println(date.toString() + " Stopping: " + cmdLine);
        // process is null until start() succeeds, so stop() must only follow a successful start().
        process.destroy();
    }
}
