/*
 * Argument error (exit code 1) for an absent positional argument; the no-description form reports
 * "missing required argument: input file(s)".
 */
package com.vmware.vapi.idl.app;

public final class MissingRequiredArgument extends ArgumentException {

   public MissingRequiredArgument(ApplicationInfo info,
                                  String description) {
      super(info, "missing required argument: " + description);
   }

   public MissingRequiredArgument(ApplicationInfo info) {
      this(info, "input file(s)");
   }
}
