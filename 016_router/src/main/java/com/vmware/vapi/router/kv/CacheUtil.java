package com.vmware.vapi.router.kv;

import java.util.Date;

public class CacheUtil {

   /**
    * Creates {@link LduValue} instance and populates the lduId and the date time stamp
    * @return populated {@link LduValue} instance
    */
   public LduValue createLduValue(final String lduId) {
      // The timestamp is taken when the value is created, not when it is stored in the cache.
      final LduValue lduValue = new LduValue();
      lduValue.setDate(new Date());
      lduValue.setLduId(lduId);
      return lduValue;
   }

}
