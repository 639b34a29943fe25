/*
 * Input-file error (exit code 2) for an unrecognized suffix; its filename stays null.
 */
package com.vmware.vapi.idl.app;

public final class UnsupportedInputFileSuffix
   extends InputFileException {

   public UnsupportedInputFileSuffix(ApplicationInfo info,
                                     String suffix) {
      super(info, "input file suffix (" + suffix + ") is unsupported");
   }
}
