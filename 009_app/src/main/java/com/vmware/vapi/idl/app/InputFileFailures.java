/*
 * Accumulates per-file input exceptions so a caller can throw one exception after checking every
 * file; asBoolean tells whether any were added, and getMessage lists the collected filenames under
 * a fixed summary.
 */
package com.vmware.vapi.idl.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A composite class detailing exceptions typically associated
 * with multiple input files.
 */
public final class InputFileFailures extends InputFileException {

   // Allows multiline error reporting by printing the list of
   // files that failed.
   //
   private final List<InputFileException> causes =
      new ArrayList<InputFileException>();

   /**
    * Returns the live list, so a caller's changes alter this exception's state.
    */
   public final List<InputFileException> getCauses() {
      return causes;
   }

   private final List<String> filenames =
      new ArrayList<String>();

   public final List<String> getFilenames() {
      return filenames;
   }

   public InputFileFailures(ApplicationInfo info) {
      super(info, "input file(s) contain errors");
   }

   /**
    * Resets both lists so the same instance can be reused.
    */
   public void clear() {
      causes.clear();
      filenames.clear();
   }

   /**
    * Every cause is kept, but only those with a filename show in the message; duplicates are not
    * merged.
    */
   public void leftShift(InputFileException value) {
      causes.add(value);
      if (value.getFilename() != null) {
         filenames.add(value.getFilename());
      }
   }

   public boolean asBoolean() {
      return (0 < causes.size());
   }

   @Override
   public String getMessage() {
      StringBuilder result = new StringBuilder(super.getMessage());

      // Example: files a.idl and b.idl give "input file(s) contain errors\n\ta.idl\n\tb.idl\n\t",
      // ending in a trailing tab.
      if (0 < filenames.size()) {
         result.append("\n\t");
         for (String filename : filenames) {
            result.append(filename).append("\n\t");
         }
      }

      return result.toString();
   }
}
