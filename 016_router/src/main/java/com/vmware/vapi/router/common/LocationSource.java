package com.vmware.vapi.router.common;

/**
 * {@link LocationSource} is responsible for providing the location
 * to which requests should be routed. Every request received by the
 * router should have an associated location. All requests to which
 * a {@link LocationSource} cannot be associated are routed locally.
 */
public interface LocationSource {

   /**
    * Location source which will always use the local location as target.
    */
   public static final LocationSource LOCAL = new FixedLocationSource(Location.LOCAL);
   
   /**
    * Extracts a location from location source.
    * @return Location to which the request should be dispatched.
    */
   public Location extractLocation();
}
