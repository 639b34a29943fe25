package com.vmware.vapi.internal.metadata.service;

import org.slf4j.Logger;

/**
 * Logging helpers
 */
public class LoggingUtil {

    /**
     * Utility method to print the details of an exception to a logger
     *
     * @param logger
     *            The logger
     * @param message
     *            A message to include along with the details
     * @param exception
     *            The exception
     */
    public static void logException(Logger logger, String message, RuntimeException exception) {
        if (logger.isDebugEnabled()) {
            logger.debug(message + ": " + exception.getMessage());
        }
        if (logger.isTraceEnabled()) {
            logger.trace("Details:", exception);
        }
    }
}
