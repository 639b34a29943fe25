package com.vmware.vapi.endpoint.health;

import com.vmware.cis.cm.common.endpoint.HealthStatusServlet.StatusInfo;
import com.vmware.vapi.endpoint.log.Logger;

import java.util.concurrent.Callable;

/**
 * Implementation of Callable interface used to query this Endpoint instance
 * for its health.
 */
public class EndpointHealthStatusProvider implements Callable<StatusInfo> {

   private static final Logger LOGGER =
                  Logger.get(EndpointHealthStatusProvider.class);

   /**
    * volatile so that a status set by the configuration thread is seen by callers of call()
    * without locking.
    */
   private volatile StatusInfo health;

   @Override
   public StatusInfo call() {
      // setHealth must run before the first call; until then health is null and reading
      // _statusCode throws.
      LOGGER.debug("Returning Endpoint''s health, health {0}", health._statusCode);
      return health;
   }

   /**
    * Sets the current health status, will be used when the call method is
    * executed.
    *
    * @param newStatus new health status to be set
    */
   public void setHealth(StatusInfo newStatus) {
      health = newStatus;
   }
}
