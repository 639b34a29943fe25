/*
 * Argument error (exit code 1) for an unacceptable option value, with constructors that add an
 * optional trailing hint.
 */
package com.vmware.vapi.idl.app;

import java.util.List;

public class InvalidOptionValue extends ArgumentException {

   public InvalidOptionValue(ApplicationInfo info,
                             String option,
                             String value,
                             String extraInfo) {
      // A null extraInfo becomes empty, leaving a trailing space; e.g. option -o, value x, no hint
      // gives "invalid value (x) for option: -o ".
      super(info, "invalid value (" + value + ") for option: " + option +
            " " + (extraInfo != null ? extraInfo : ""));
   }

   public InvalidOptionValue(ApplicationInfo info,
                             String option,
                             String value,
                             List<String> validValues) {
      // Lists the valid values via List.toString, e.g. "- valid values [a, b]".
      this(info, option, value, "- valid values " + validValues);
   }

   public InvalidOptionValue(ApplicationInfo info,
                             String option,
                             String value) {
      this(info, option, value, "");
   }

   // E.g. "empty string given for option--"
   public InvalidOptionValue(ApplicationInfo info,
                             String message) {
      // Uses the message as given, without the value and option template.
      super(info, message);
   }
}
