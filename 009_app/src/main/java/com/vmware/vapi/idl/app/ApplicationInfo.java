package com.vmware.vapi.idl.app;

/**
 * A standardized way to access application information.
 *
 * A class implementing this interface needs to be created for each
 * application. Typically, its variables are immutable. The purpose
 * of this interface is to avoid having these values passed around.
 */
public interface ApplicationInfo {
   /**
    * The name becomes the first words of every UnexpectedProblem message.
    */
   String getName();
   String getVersion();

   /** @see ApplicationException#getExitCode() */
   int getExitCode();
}
