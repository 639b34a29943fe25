/*
 * Reports a missing input file, keeping its filename so InputFileFailures can list it.
 */
package com.vmware.vapi.idl.app;

public final class InputFileNotFound
   extends InputFileException {

   public InputFileNotFound(ApplicationInfo info,
                            Exception cause,
                            String filename) {
      super(info, "input file not found: " + filename, cause);
      this.filename = filename;
   }
}
