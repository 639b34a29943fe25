package com.vmware.vapi.router.common;

/**
 * A CIS id that also carries the server GUID of the instance holding it.
 */
public interface PositionedCisId extends ICisId {

   /**
    * Returns the server GUID of the CIS instance.
    */
   String getServerGuid();

}
