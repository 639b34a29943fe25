package com.vmware.vapi.endpoint.main;

import com.vmware.vapi.endpoint.cis.NodeTypeUtil;
import com.vmware.vapi.endpoint.common.TimeHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateManager;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Main class for bootstrapping the Web API Endpoint.
 */
public class ApiEndpointServer {

    private static final String CONFIG_PROPERTY = "config";
    private static final String STARTUP_TIMEOUT_PROP = "startTimeout";
    /**
     * One hour: 3600 * 1000 = 3,600,000 ms, which fits in int arithmetic.
     */
    private static final long DEFAULT_START_TIMEOUT = 3600 * 1000;

    //Return values in case exceptional shutdown.
    private static int CONFIG_LOCATION_MISSING = 2;
    /**
     * Process exit codes: 1 when the state manager fails to reach MONITORING, 2 when -Dconfig is
     * absent.
     */
    private static int STATE_MANAGER_FAILED = 1;

    private static final Logger LOGGER =
        Logger.get(ApiEndpointServer.class);

    // Application context The Application Context is a central point for
    // obtaining all application resources.
    private static volatile ClassPathXmlApplicationContext applicationContext;

    /**
     * Handles configuration and monitoring for all dynamic application
     * configurations parts. Monitors configuration files for changes and
     * applies the changes to the application if needed.
     */
    private static volatile StateManager stateManager;

    /**
     * A JVM will automatically execute the registered shutdown hooks before
     * exiting, when it receives a shutdown signal by running a 'kill' command
     * or by typing the OS-specific special sequence Ctrl+C. We register a
     * shutdown hook with the Runtime.addShutdownHook method.
     */
    private static final Thread shutdownHook = new Thread("shutdown-hook") {
        @Override
        public void run() {
            LOGGER.info("Start shutting down...");
            // Both fields are set before the hook is registered in main, so they are non-null when
            // it runs.
            stateManager.shutdown();
            applicationContext.close();
            LOGGER.info("Shutdown.");
        }
    };

    private static final Thread.UncaughtExceptionHandler
    defaultUncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LOGGER.error(e, "Unexpected error on thread {0}", t);
        }
    };

    /**
     * Main method to run the Web API Endpoint.
     *
     * @param args
     *            command line arguments to the application;
     *            None supported yet
     * @throws Exception
     *             if the application fails to start
     */
    public static void main(final String[] args) throws Exception {
        // This is set first, so errors on threads started while the context loads are logged.
        Thread.setDefaultUncaughtExceptionHandler
            (defaultUncaughtExceptionHandler);
        long start = TimeHelper.elapsedTimeMillis();
        long timeout = getStartTimeout();
        // A negative -DstartTimeout, or one so large that start + timeout overflows to a negative
        // value, puts the deadline in the past and ends the wait after one check.
        long deadline = start + timeout;

        loadApplicationContext();

        // The hook is registered after the context loads but before start, so a shutdown during
        // startup still stops the state manager.
        Runtime.getRuntime().addShutdownHook(shutdownHook);
        stateManager.start();

        if (!waitForStateManagerToStart(deadline)) {
            LOGGER.fatal("Failed to initialize state manager. Exiting...");
            System.err.println();
            System.err.println("FATAL: Failed to initialize state manager. "
                               + "Please, check log files for errors.");
            // System.exit runs the shutdown hook, which stops the state manager and closes the
            // context before the process ends.
            System.exit(STATE_MANAGER_FAILED);

        }

        LOGGER.info(
            "Application started successfully in {0} milliseconds.",
            (TimeHelper.elapsedTimeMillis() - start));
    }

    /**
     * Initializes the application by loading the Spring ApplicationContext
     * singleton for the current node type.
     */
    static void loadApplicationContext() {
        String configProp = System.getProperty(CONFIG_PROPERTY);
        if (configProp == null) {
            LOGGER.fatal(
                "Configuration location not specified. Use -D{0}=<list of "
                    + "locations> to specify configuration resources.",
                CONFIG_PROPERTY);
            // The exit happens before any context is loaded or any hook is registered.
            System.exit(CONFIG_LOCATION_MISSING);
        }

        NodeTypeUtil util = new NodeTypeUtil();
        final String[] configurationContexts;
        // The node type decides which single classpath XML defines the beans.
        if (util.getNodeType() == NodeTypeUtil.NodeType.INFRASTRUCTURE) {
            LOGGER.info("Starting in insfrastructure node mode.");
            configurationContexts = new String[] { "stateBuilders-infra.xml" };
        } else {
            LOGGER.info("Starting in management node mode.");
            configurationContexts = new String[] { "stateBuilders-cis.xml" };
        }
        applicationContext = new ClassPathXmlApplicationContext(
                                    configurationContexts);
        stateManager = applicationContext.getBean(StateManager.class);
        LOGGER.info("Sucessfully loaded application context");
    }

    static boolean waitForStateManagerToStart(long deadline)
            throws InterruptedException {
        LOGGER.info("Waiting for state manager to initialize ...");
        // This polls every 2 s, so the wait can run up to about 2 s past the deadline. Any state
        // other than INITIALIZING ends the wait, and only MONITORING counts as success.
        while (stateManager.state() == StateManager.State.INITIALIZING
            && (TimeHelper.elapsedTimeMillis() <= deadline)) {
            LOGGER.trace("Waiting for state manager to initialize...");
            // Sleep for a while before trying again
            Thread.sleep(2000);
        }
        LOGGER.info("State manager is now {0}", stateManager.state());
        return (stateManager.state() == StateManager.State.MONITORING);
    }

    /**
     * The value is in milliseconds. An unparsable value falls back to the one-hour default; a
     * negative value is accepted as is.
     */
    static long getStartTimeout() {
        String timeoutValue = System.getProperty(STARTUP_TIMEOUT_PROP);
        if (timeoutValue == null) {
            LOGGER.info("Using default start timeout value: {0} milliseconds",
                    DEFAULT_START_TIMEOUT);
            return DEFAULT_START_TIMEOUT;
        }

        try {
            long result = Long.parseLong(timeoutValue);
            LOGGER.debug("Timeout to start: {0} milliseconds",
                    result);
            return result;
        } catch (NumberFormatException e) {
            LOGGER.warn("Invalid start timeout value {0}. Use "
                    + "-DstartTimeout=<timeout in milliseconds>.",
                    timeoutValue);
            LOGGER.info("Using default start timeout value: {0} milliseconds",
                    DEFAULT_START_TIMEOUT);
            return DEFAULT_START_TIMEOUT;
        }
    }
}
