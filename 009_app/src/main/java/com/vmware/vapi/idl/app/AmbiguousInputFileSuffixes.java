/*
 * Reports, with input-file exit code 2, an ambiguous set of suffixes; the filename field stays
 * null.
 */
package com.vmware.vapi.idl.app;

import java.util.Set;

public final class AmbiguousInputFileSuffixes extends InputFileException {

   public AmbiguousInputFileSuffixes(ApplicationInfo app,
                                     Set<String> suffixes) {
      super(app, "input file suffixes are ambiguous (" + suffixes + ")");
   }
}
