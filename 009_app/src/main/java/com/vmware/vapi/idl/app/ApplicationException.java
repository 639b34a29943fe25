/*
 * Base for problems reported to the user, carrying the application info and a process exit code
 * that each subclass family fixes (1 for arguments, 2 for input files, 99 for unexpected
 * problems).
 */
package com.vmware.vapi.idl.app;

/** Application problem--typically to report to user. */
public abstract class ApplicationException extends RuntimeException {

   public final ApplicationInfo getApp() {
      return info;
   }

   public final int getExitCode() {
      return exitCode;
   }

   /**
    * Chaining form of initCause; Throwable throws IllegalStateException if a cause was already
    * set, including by the four-argument constructor.
    */
   public ApplicationException setCause(Exception value) {
      initCause(value);
      return this;
   }

   public ApplicationException(ApplicationInfo info,
                               int exitCode,
                               String detailMessage,
                               Exception cause) {
      super(detailMessage, cause);
      this.info = info;
      this.exitCode = exitCode;
   }

   public ApplicationException(ApplicationInfo info,
                               int exitCode,
                               String detailMessage) {
      super(detailMessage);
      this.info = info;
      this.exitCode = exitCode;
   }

   public ApplicationException(ApplicationInfo info,
                               int exitCode) {
      // Passes a null message, so getMessage returns null unless a subclass overrides it.
      this(info, exitCode, null);
   }

   private final int exitCode;
   private final ApplicationInfo info;
}
