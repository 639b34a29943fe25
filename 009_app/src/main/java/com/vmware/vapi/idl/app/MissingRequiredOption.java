/*
 * Argument error, exit code 1, reporting a required option the user omitted.
 */
package com.vmware.vapi.idl.app;

public final class MissingRequiredOption extends ArgumentException {

   public MissingRequiredOption(ApplicationInfo info,
                                String option) {
      super(info, "missing required option: " + option);
   }
}
