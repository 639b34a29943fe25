package com.vmware.vapi.idl.app;

/** This indicates your application needs handling for the indicated cause. */
public final class UnexpectedProblem extends ApplicationException {

   public UnexpectedProblem(ApplicationInfo info, Exception cause) {
      // info must not be null, because getName is called while building the message.
      super(info, EXIT_CODE, info.getName() + " failed unexpectedly:\n" +
            cause, cause);
   }

   static final int EXIT_CODE = 99;
}
