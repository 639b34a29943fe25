package com.vmware.vapi.router.common;

/**
 * Simple implementation for location source that always returns the location that is specified
 * upon construction.
 */
public class FixedLocationSource implements LocationSource {

   /**
    * Final and set once, so every call returns the same location.
    */
   private final Location location;

   public FixedLocationSource(Location location) {
      this.location = location;
   }

   @Override
   public Location extractLocation() {
      return location;
   }

}
