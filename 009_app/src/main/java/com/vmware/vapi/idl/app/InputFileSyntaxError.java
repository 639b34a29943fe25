package com.vmware.vapi.idl.app;

/**
 * The input file doesn't conform to IDL grammar.
 */
public final class InputFileSyntaxError
   extends InputFileException {

   public InputFileSyntaxError(ApplicationInfo info,
                               Exception cause,
                               String filename) {
      super(info, "input file contained syntax errors: " + filename, cause);
      // Set after super because the parent constructors take no filename.
      this.filename = filename;
   }
}
