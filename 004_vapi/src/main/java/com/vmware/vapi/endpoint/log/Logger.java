package com.vmware.vapi.endpoint.log;

import java.text.MessageFormat;

import org.apache.log4j.Level;

/**
 * Wraps the log4j Logger object.
 */
public class Logger {

    /**
     * All level checks and output go to this logger; the wrapper only adds MessageFormat
     * placeholders such as {0}.
     */
    private final org.apache.log4j.Logger log4jLogger;

    /**
     * Constructs a new logger that wraps the provided log4j logger.
     *
     * @param log4jLogger underlying logger to wrap
     */
    private Logger(org.apache.log4j.Logger log4jLogger) {
        this.log4jLogger = log4jLogger;
    }

    /**
     * Returns a logger that has the provided's name.
     *
     * @param clazz
     *            class, whose name will be used
     * @return logger for the class
     */
    public static Logger get(Class<?> clazz) {
        // Uses the class name, so this gives the same log4j logger as one requested by that name.
        // Each call creates a new wrapper around it.
        return new Logger(org.apache.log4j.Logger.getLogger(clazz.getName()));
    }

    /**
     * Returns a logger that has the provided's name.
     *
     * @param fullName
     *            fully qualified name for the logger
     * @return logger for the class
     */
    public static Logger get(final String fullName) {
        return new Logger(org.apache.log4j.Logger.getLogger(fullName));
    }

    /**
     * Checks whether fatals will be logged.
     *
     * @return true is fatals are currently logged
     */
    public boolean isFatalEnabled() {
        return log4jLogger.isEnabledFor(Level.FATAL);
    }

    /**
     * Fatal message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void fatal(String message, Object... args) {
        // Every logging method checks the level first, so a disabled message is never formatted.
        // This also means a bad pattern at a disabled level goes unnoticed.
        if (!isFatalEnabled()) { return; }
        log4jLogger.fatal(format(message, args));
    }

    /**
     * Fatal message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void fatal(Throwable t, String message, Object... args) {
        if (!isFatalEnabled()) { return; }
        log4jLogger.fatal(format(message, args), t);
    }

    /**
     * Checks if error level is enabled.
     *
     * @return true is error messages are currently going to be logged
     */
    public boolean isErrorEnabled() {
        return log4jLogger.isEnabledFor(Level.ERROR);
    }

    /**
     * Error message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void error(String message, Object... args) {
        if (!isErrorEnabled()) { return; }
        log4jLogger.error(format(message, args));
    }

    /**
     * Error message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void error(Throwable t, String message, Object... args) {
        if (!isErrorEnabled()) { return; }
        log4jLogger.error(format(message, args), t);
    }

    /**
     * Checks if warn level is enabled.
     *
     * @return true is warn messages are currently going to be logged
     */
    public boolean isWarnEnabled() {
        return log4jLogger.isEnabledFor(Level.WARN);
    }

    /**
     * Warn message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void warn(String message, Object... args) {
        if (!isWarnEnabled()) { return; }
        log4jLogger.warn(format(message, args));
    }

    /**
     * Warn message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void warn(Throwable t, String message, Object... args) {
        if (!isWarnEnabled()) { return; }
        log4jLogger.warn(format(message, args), t);
    }

    /**
     * Checks if info level is enabled.
     *
     * @return true is info messages are currently going to be logged.
     */
    public boolean isInfoEnabled() {
        return log4jLogger.isEnabledFor(Level.INFO);
    }

    /**
     * Info message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void info(String message, Object... args) {
        if (!isInfoEnabled()) { return; }
        log4jLogger.info(format(message, args));
    }

    /**
     * Info message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void info(Throwable t, String message, Object... args) {
        if (!isInfoEnabled()) { return; }
        log4jLogger.info(format(message, args), t);
    }

    /**
     * Checks whether debug level is enabled.
     *
     * @return true if debug is enabled.
     */
    public boolean isDebugEnabled() {
        return log4jLogger.isEnabledFor(Level.DEBUG);
    }

    /**
     * Debug message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void debug(String message, Object... args) {
        if (!isDebugEnabled()) { return; }
        log4jLogger.debug(format(message, args));
    }

    /**
     * Debug message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void debug(Throwable t, String message, Object... args) {
        if (!isDebugEnabled()) { return; }
        log4jLogger.debug(format(message, args), t);
    }

    /**
     * Checks whether trace level is enabled.
     *
     * @return true if trace is enabled.
     */
    public boolean isTraceEnabled() {
        return log4jLogger.isEnabledFor(Level.TRACE);
    }

    /**
     * Trace message with message and optional message parameters.
     *
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void trace(String message, Object... args) {
        if (!isTraceEnabled()) { return; }
        log4jLogger.trace(format(message, args));
    }

    /**
     * Trace message with message and optional message parameters.
     *
     * @param t
     *            exception to include in the log output
     * @param message
     *            message to log
     * @param args
     *            optional parameters for the message
     */
    public void trace(Throwable t, String message, Object... args) {
        if (!isTraceEnabled()) { return; }
        log4jLogger.trace(format(message, args), t);
    }

    /**
     * The pattern follows MessageFormat rules: a single quote starts a quoted section, so in
     * "can't open {0}" the placeholder is printed literally. Numbers get locale grouping, so
     * 3600000 prints as "3,600,000" in an English locale.
     */
    private String format(String message, Object... args) {
        try {
            // MessageFormat throws IllegalArgumentException for a malformed pattern, such as an
            // unclosed "{0". Other exceptions are not caught here.
            return MessageFormat.format(message, args);
        } catch (IllegalArgumentException e) {
            // An improperly formatted message makes MessageFormat throw;
            // fall back to a plain rendering so logging never fails.
            return failbackFormat(message, args);
        }
    }

    /**
     * The raw message and arguments are written so that the information still reaches the log. For
     * message "x {0" with one argument 5, the result is: Formatting the message to log has failed.
     * Message to format: x {0. Args="5",
     */
    private String failbackFormat(String message, Object... args) {
        final StringBuilder builder = new StringBuilder();
        builder.append("Formatting the message to log has failed. "
                + "Message to format: ");
        builder.append(message);
        builder.append(". Args=");
        // Each argument is appended through its string form, so a null argument becomes "null". A
        // trailing ", " remains after the last argument.
        for (int i = 0; i < args.length; i++) {
            builder.append("\"");
            builder.append(args[i]);
            builder.append("\", ");
        }
        return builder.toString();
    }
}
