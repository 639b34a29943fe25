/*
 * Groups input-file errors under exit code 2.
 */
package com.vmware.vapi.idl.app;

/**
 * For errors pertaining to input file problems.
 */
public abstract class InputFileException
   extends ApplicationException {

   public String getFilename() {
      return filename;
   }

   public InputFileException(ApplicationInfo info,
                             String detailMessage,
                             Exception cause) {
      super(info, EXIT_CODE, detailMessage, cause);
   }

   public InputFileException(ApplicationInfo info,
                             String detailMessage) {
      super(info, EXIT_CODE, detailMessage);
   }

   static final int EXIT_CODE = 2;

   /**
    * Protected so subclass constructors can assign it after calling super; null when no single
    * file applies, which InputFileFailures checks before listing it.
    */
   protected String filename;
}
