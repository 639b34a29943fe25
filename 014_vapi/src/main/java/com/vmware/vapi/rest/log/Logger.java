package com.vmware.vapi.rest.log;

import java.text.MessageFormat;

import org.apache.log4j.Level;

/**
 * Simple utility logger layer on top of the Log4j Logger created to allow
 * logging messages with variable number of arguments so a message to log string
 * has to be constructed only if the logger is configured to log messages with
 * the message log level.
 */
public class Logger {
    private final org.apache.log4j.Logger log4jLogger;

    /**
     * Private; instances come only from get.
     */
    private Logger(org.apache.log4j.Logger log4jLogger) {
        this.log4jLogger = log4jLogger;
    }

    /**
     * Creates a new logger for the given class.
     *
     * @param clazz The class for which a logger is created
     *
     * @return the created logger
     */
    public static Logger get(Class<?> clazz) {
        // Wraps the log4j logger named after the class's fully qualified name. Each call returns a
        // new wrapper.
        return new Logger(org.apache.log4j.Logger.getLogger(clazz.getName()));
    }

    /**
     * Checks if logging to the FATAL module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isFatalEnabled() {
        return log4jLogger.isEnabledFor(Level.FATAL);
    }

    /**
     * Logs a message with fatal log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void fatal(String message, Object... args) {
        // The level is checked before formatting, so disabled levels cost no MessageFormat work.
        // Every log method below uses the same guard.
        if (!isFatalEnabled()) {
            return;
        }
        log4jLogger.fatal(format(message, args));
    }

    /**
     * Logs a message with fatal log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void fatal(Throwable t, String message, Object... args) {
        if (!isFatalEnabled()) {
            return;
        }
        // The throwable goes to log4j separately and is never used by the {n} placeholders.
        log4jLogger.fatal(format(message, args), t);
    }

    /**
     * Checks if logging to the ERROR module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isErrorEnabled() {
        return log4jLogger.isEnabledFor(Level.ERROR);
    }

    /**
     * Logs a message with error log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void error(String message, Object... args) {
        if (!isErrorEnabled()) {
            return;
        }
        log4jLogger.error(format(message, args));
    }

    /**
     * Logs a message with error log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void error(Throwable t, String message, Object... args) {
        if (!isErrorEnabled()) {
            return;
        }
        log4jLogger.error(format(message, args), t);
    }

    /**
     * Checks if logging to the WARN module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isWarnEnabled() {
        return log4jLogger.isEnabledFor(Level.WARN);
    }

    /**
     * Logs a message with warning log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void warn(String message, Object... args) {
        if (!isWarnEnabled()) {
            return;
        }
        log4jLogger.warn(format(message, args));
    }

    /**
     * Logs a message with warning log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void warn(Throwable t, String message, Object... args) {
        if (!isWarnEnabled()) {
            return;
        }
        log4jLogger.warn(format(message, args), t);
    }

    /**
     * Checks if logging to the INFO module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isInfoEnabled() {
        return log4jLogger.isEnabledFor(Level.INFO);
    }

    /**
     * Logs a message with info log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void info(String message, Object... args) {
        if (!isInfoEnabled()) {
            return;
        }
        log4jLogger.info(format(message, args));
    }

    /**
     * Logs a message with info log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void info(Throwable t, String message, Object... args) {
        if (!isInfoEnabled()) {
            return;
        }
        log4jLogger.info(format(message, args), t);
    }

    /**
     * Checks if logging to the DEBUG module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isDebugEnabled() {
        return log4jLogger.isEnabledFor(Level.DEBUG);
    }

    /**
     * Logs a message with debug log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void debug(String message, Object... args) {
        if (!isDebugEnabled()) {
            return;
        }
        log4jLogger.debug(format(message, args));
    }

    /**
     * Logs a message with debug log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void debug(Throwable t, String message, Object... args) {
        if (!isDebugEnabled()) {
            return;
        }
        log4jLogger.debug(format(message, args), t);
    }

    /**
     * Checks if logging to the TRACE module is enabled.
     *
     * @return <code>true</code> if the modules is enabled, <code>false</code>
     *         otherwise
     */
    public boolean isTraceEnabled() {
        return log4jLogger.isEnabledFor(Level.TRACE);
    }

    /**
     * Logs a message with trace log level.
     *
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void trace(String message, Object... args) {
        if (!isTraceEnabled()) {
            return;
        }
        log4jLogger.trace(format(message, args));
    }

    /**
     * Logs a message with trace log level.
     *
     * @param t The throwable to log
     * @param message The message to write to the log
     * @param args Any required formatting arguments
     */
    public void trace(Throwable t, String message, Object... args) {
        if (!isTraceEnabled()) {
            return;
        }
        log4jLogger.trace(format(message, args), t);
    }

    /**
     * Placeholders use MessageFormat syntax, so format("Found {0} links", 3) gives "Found 3
     * links". MessageFormat also applies locale number formatting, so 1234 may print as "1,234",
     * and a single quote starts quoted text.
     */
    private String format(String message, Object... args) {
        try {
            return MessageFormat.format(message, args);
        } catch (IllegalArgumentException e) {
            // A malformed pattern, such as an unmatched '{', makes MessageFormat throw
            // IllegalArgumentException. The message is still logged in raw form instead of the
            // error reaching the caller.
            return failbackFormat(message, args);
        }
    }

    private String failbackFormat(String message, Object... args) {
        StringBuilder builder = new StringBuilder();
        builder.append("Formatting the message to log has failed. Message to format: ");
        builder.append(message);
        builder.append(". Args=");
        // Each argument is written in quotes followed by ", ", so args a and b give "a", "b", with
        // a trailing separator. With no args, nothing follows "Args=".
        for (int i = 0; i < args.length; i++) {
            builder.append("\"");
            builder.append(args[i]);
            builder.append("\", ");
        }
        return builder.toString();
    }
}
