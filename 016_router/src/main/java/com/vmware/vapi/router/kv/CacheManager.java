package com.vmware.vapi.router.kv;

import java.io.Serializable;

/**
 * Key/value access to the distributed cache. Values must be Serializable, and get needs the
 * expected class to return a typed value.
 */
public interface CacheManager {

   public static final String ROUTER_GLOBAL_PROVIDER = "vapi-routing-global";

   /**
    * Puts LduValue into distributed cache.
    */
   <T extends Serializable> void put(String key, T t);

   /**
    * Gets LduValue from distributed cache according to passed key.
    * @param key - the key identifying the contents in cache.
    * @param clazz - the class of the object to return to the caller.
    * @return - LduValue instance.
    */
   <T extends Serializable> T get(String key, Class<T> clazz);

   /**
    * Deletes a key-value pair from the cache.
    */
   void delete(String key);
}
