/*
 * Argument error (exit code 1) naming a bad option.
 */
package com.vmware.vapi.idl.app;

/** Application will exit printing help text. */
public final class InvalidOption extends ArgumentException {

   public InvalidOption(ApplicationInfo info,
                        String option) {
      super(info,  "invalid option: " + option);
   }

   /**
    * With no option known, the message becomes "invalid option: trouble parsing options".
    */
   public InvalidOption(ApplicationInfo info) {
      this(info, "trouble parsing options");
   }
}
