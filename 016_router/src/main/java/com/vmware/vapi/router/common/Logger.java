package com.vmware.vapi.router.common;

import java.text.MessageFormat;

import org.apache.log4j.Level;

/**
 * Wraps log4j with MessageFormat placeholders such as "{0}" and adds a "[router] " prefix. Each
 * level method returns early when disabled, so filtered messages are never formatted.
 */
public class Logger {

   private final static String PREFIX = "[router] ";

   private final org.apache.log4j.Logger log4jLogger;

   /**
    * Constructor.
    * @param log4jLogger Logger instance.
    */
   private Logger(org.apache.log4j.Logger log4jLogger) {
      this.log4jLogger = log4jLogger;
   }

   /**
    * Retrieves the logger for a given class.
    * @param clazz Class to which the logger needs to be associated.
    * @return Logger instance.
    */
   public static Logger get(Class<?> clazz) {
      // Creates a new wrapper on every call. log4j returns the same underlying logger for a given
      // class name.
      return new Logger(org.apache.log4j.Logger.getLogger(clazz.getName()));
   }

   /**
    * Indicates whether the logger is Fatal enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isFatalEnabled() {
      return log4jLogger.isEnabledFor(Level.FATAL);
   }

   /**
    * Logs a message with severity fatal.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void fatal(String message, Object... args) {
      // Checked before formatting so disabled levels skip the MessageFormat work.
      if(!isFatalEnabled()) {
         return;
      }
      log4jLogger.fatal(format(message, args));
   }

   /**
    * Logs an exception with a message with severity fatal.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void fatal(Throwable t, String message, Object... args) {
      if(!isFatalEnabled()) {
         return;
      }
      log4jLogger.fatal(format(message, args), t);
   }

   /**
    * Indicates whether the logger is Error enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isErrorEnabled() {
      return log4jLogger.isEnabledFor(Level.ERROR);
   }

   /**
    * Logs a message with severity error.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void error(String message, Object... args) {
      if(!isErrorEnabled()) {
         return;
      }
      log4jLogger.error(format(message, args));
   }

   /**
    * Logs an exception with a message with severity error.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void error(Throwable t, String message, Object... args) {
      if(!isErrorEnabled()) {
         return;
      }
      log4jLogger.error(format(message, args), t);
   }

   /**
    * Indicates whether the logger is warn enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isWarnEnabled() {
      return log4jLogger.isEnabledFor(Level.WARN);
   }

   /**
    * Logs a message with severity warn.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void warn(String message, Object... args) {
      if(!isWarnEnabled()) {
         return;
      }
      log4jLogger.warn(format(message, args));
   }

   /**
    * Logs an exception with a message with severity warn.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void warn(Throwable t, String message, Object... args) {
      if(!isWarnEnabled()) {
         return;
      }
      log4jLogger.warn(format(message, args), t);
   }

   /**
    * Indicates whether the logger is info enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isInfoEnabled() {
      return log4jLogger.isEnabledFor(Level.INFO);
   }

   /**
    * Logs a message with severity info.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void info(String message, Object... args) {
      if(!isInfoEnabled()) {
         return;
      }
      log4jLogger.info(format(message, args));
   }

   /**
    * Logs an exception with a message with severity info.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void info(Throwable t, String message, Object... args) {
      if(!isInfoEnabled()) {
         return;
      }
      log4jLogger.info(format(message, args), t);
   }

   /**
    * Indicates whether the logger is debug enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isDebugEnabled() {
      return log4jLogger.isEnabledFor(Level.DEBUG);
   }

   /**
    * Logs a message with severity debug.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void debug(String message, Object... args) {
      if(!isDebugEnabled()) {
         return;
      }
      log4jLogger.debug(format(message, args));
   }

   /**
    * Logs an exception with a message with severity debug.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void debug(Throwable t, String message, Object... args) {
      if(!isDebugEnabled()) {
         return;
      }
      log4jLogger.debug(format(message, args), t);
   }

   /**
    * Indicates whether the logger is trace enabled.
    * @return True if it is enabled. False otherwise.
    */
   public boolean isTraceEnabled() {
      return log4jLogger.isEnabledFor(Level.TRACE);
   }

   /**
    * Logs a message with severity trace.
    * @param message String to be logged.
    * @param args Arguments for the string.
    */
   public void trace(String message, Object... args) {
      if(!isTraceEnabled()) {
         return;
      }
      log4jLogger.trace(format(message, args));
   }

   /**
    * Logs an exception with a message with severity trace.
    * @param t Exception to be logged.
    * @param message String message to be associated with the exception.
    * @param args Arguments for the message.
    */
   public void trace(Throwable t, String message, Object... args) {
      if(!isTraceEnabled()) {
         return;
      }
      log4jLogger.trace(format(message, args), t);
   }

   /**
    * Constructs a message to be logged. If the given string is not
    * formed properly, a failback format is used instead. This
    * will avoid the case when logging messages fail due to the
    * use of the special MessageFormat characters.
    *
    * @param message String message to be logged.
    * @param args Arguments for the message.
    * @return Formatted message.
    */
   private String format(String message, Object... args) {
      String formatted;
      try {
         // MessageFormat throws IllegalArgumentException on malformed patterns such as an
         // unmatched "{". It also formats numbers with locale grouping, e.g. 1234 becomes "1,234".
         formatted = MessageFormat.format(message, args);
      } catch (IllegalArgumentException e) {
         // On a bad pattern, the raw message and arguments are still logged instead of dropping
         // the entry.
         formatted = failbackFormat(message, args);
      }
      // The prefix is added on both the normal and the fallback path.
      final String output = PREFIX + formatted;
      return output;
   }

   /**
    * Creates a string message containing the initial string
    * and its arguments. Used as a failback operation if
    * {@link MessageFormat} fails for the input string message.
    * @param message String message to be formatted.
    * @param args Arguments for the message.
    * @return Message, containing the original message and its arguments.
    */
   private String failbackFormat(String message, Object... args) {
      StringBuilder builder = new StringBuilder();
      builder.append("Formatting the message to log has failed. Message to format: ");
      builder.append(message);
      builder.append(". Args=");
      // Example: message "a {" with args 1 and "x" gives "...a {. Args=\"1\", \"x\", " including
      // the trailing comma.
      for(int i = 0; i < args.length; i++) {
         builder.append("\"");
         builder.append(args[i]);
         builder.append("\", ");
      }

      return builder.toString();
   }


}
