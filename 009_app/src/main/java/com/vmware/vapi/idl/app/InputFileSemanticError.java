package com.vmware.vapi.idl.app;

/**
 * The input file isn't semantically correct (i.e. it's not a valid IDL).
 */
public final class InputFileSemanticError
   extends InputFileException {

   public InputFileSemanticError(ApplicationInfo info,
                                 Exception cause,
                                 String filename) {
      super(info, "input file contained semantic errors: " + filename,
            cause);
      // Stored so that InputFileFailures lists this file in its message.
      this.filename = filename;
   }

   /**
    * Used by input file tracking, somewhat like a catch all.
    * @see InputFileFailures
    */
   public InputFileSemanticError(ApplicationInfo info,
                                 Exception cause) {
      // The filename stays null, so InputFileFailures counts this cause but lists no file for it.
      super(info, "input file(s) contained semantic errors", cause);
   }
}
