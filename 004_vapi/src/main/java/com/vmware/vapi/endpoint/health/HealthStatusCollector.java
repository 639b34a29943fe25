package com.vmware.vapi.endpoint.health;

/**
 * Interface used by the modules participating in the configuration phases to
 * add a status message with the corresponding status code.
 */
public interface HealthStatusCollector {

   /**
    * Adds a message with GREEN status.
    * @param messageKey message key
    * @param args argument values
    */
   public void green(String messageKey, Object... args);

   /**
    * Adds a message with YELLOW status.
    * @param messageKey message key
    * @param args argument values
    */
   public void yellow(String messageKey, Object... args);

   /**
    * Adds a message with ORANGE status.
    * @param messageKey message key
    * @param args argument values
    */
   public void orange(String messageKey, Object... args);

   /**
    * Adds a message with RED status.
    * @param messageKey message key
    * @param args argument values
    */
   public void red(String messageKey, Object... args);
}
