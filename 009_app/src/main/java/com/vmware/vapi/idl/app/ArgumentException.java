package com.vmware.vapi.idl.app;

/**
 * Application will exit printing help text to stdout.
 *
 * This problem may be used if the application isn't specific enough
 * in regards to an argument problem. For example, an application
 * may expect a directory--and the user provides a file.
 */
public abstract class ArgumentException extends ApplicationException {

   /**
    * Every argument problem shares this code, so the code alone cannot tell them apart. Input file
    * problems use 2 and unexpected failures use 99.
    */
   public static final int EXIT_CODE = 1;

   public ArgumentException(ApplicationInfo info,
                            String detailMessage) {
      super(info, EXIT_CODE, detailMessage);
   }

   public ArgumentException(ApplicationInfo info) {
      super(info, EXIT_CODE);
   }
}
