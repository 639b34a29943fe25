package com.vmware.vapi.router.common;

/**
 * Holds a location that can be set later and returns whatever is currently
 * set each time {@link #extractLocation()} is invoked.
 */
public class FutureLocationSource implements LocationSource {

   private Location location;

   public FutureLocationSource() {
      // Until setLocation is called, requests resolve to the local location.
      this(Location.LOCAL);
   }

   public FutureLocationSource(Location location) {
      this.location = location;
   }

   /**
    * Both accessors are synchronized so a location set on one thread is visible to readers on
    * others.
    */
   public synchronized void setLocation(Location location) {
      this.location = location;
   }

   @Override
   public synchronized Location extractLocation() {
      return location;
   }

}
