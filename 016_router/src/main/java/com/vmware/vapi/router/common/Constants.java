/*
 * Central constants for the router: ConfProperty entries that pair configuration keys with
 * defaults, bean names, prebuilt error values, standard vAPI error type names and router message
 * ids. A ConfProperty's load returns the configured string or the default's toString, so
 * BROADCAST_TIMEOUT_SECONDS yields "30" when its key is absent.
 */
package com.vmware.vapi.router.common;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.std.errors.StructDefinitions;

public class Constants {

   // *****************************************
   // Router configuration constants
   // *****************************************

   //*****************************************************
   // Broadcast parameters.
   //*****************************************************
   public static final ConfProperty BROADCAST_TIMEOUT_SECONDS = new
         ConfProperty("routerBroadcast.timeoutSeconds", 30);
   /**
    * Defaults here are autoboxed Integers. getDefaultValueAs(Integer.class) therefore works, while
    * asking for Long.class would throw ClassCastException.
    */
   public static final ConfProperty BROADCAST_TIMEOUT_THREADS = new
         ConfProperty("routerBroadcast.timeoutThreads", 3);

   //*****************************************************
   // InventoryService parameters.
   //*****************************************************
   public static final ConfProperty INVSVC_TIMEOUT_SECONDS = new
         ConfProperty("routerInvSvcQuery.timeoutSeconds", 30);
   public static final ConfProperty INVSVC_CONTROL_THREADS = new
         ConfProperty("routerInvSvcQuery.controlThreads", 10);
   public static final ConfProperty INVSVC_QUERY_THREADS = new
         ConfProperty("routerInvSvcQuery.queryThreads", 20);

   //*****************************************************
   // CachingStrategy parameters.
   //*****************************************************
   public static final ConfProperty CACHE_MAX_HEAP_MB = new
         ConfProperty("routerLocalCache.maxHeapMB", 10);
   /**
    * load always returns a String, for example "1000" when routerCacheQueue.capacity is unset, so
    * callers must parse it themselves.
    */
   public static final ConfProperty QUEUE_CAPACITY = new
         ConfProperty("routerCacheQueue.capacity", 1000);
   /**
    * This key is separate from capacity, and each falls back to its own default independently.
    */
   public static final ConfProperty QUEUE_CAPACITY_MIN_FREE = new
         ConfProperty("routerCacheQueue.capacityMinFree", 10);

   // *****************************************
   // Location constants
   // *****************************************
   public static class Locations {
      public static final String LOCAL_ROUTING_METHOD = "http://LOCAL";
      public static final String ALL_ROUTING_METHOD = "http://ALL";
   }

   // ********************************************
   // EndpointBeanNames
   //
   // Bean definition names.
   // ********************************************
   public static class EndpointBeanNames {

      /**
       * Keys for looking up beans by name. Any rename here must match the bean definitions they
       * refer to.
       */
      public static final String METADATA_PRODUCT_MODEL = "metadataProductModel";
      public static final String REMOTE_ENDPOINT_PROVIDERS = "remoteEndpointProviders";
      public static final String INVENTORY_SERVICE_CLIENT_LIST = "invSvcClientList";
      public static final String LOCATION_TO_DATA_SERVICE_CLIENT_MAP = "locationToDSClientMap";
      public static final String CIS_LOCATION_INFOS = "cisLocationInfos";
      public static final String SERVER_GUID_TO_LDU_ID_MAP = "serverGuidToLduIdMap";
      public static final String ROUTER_DIAGNOSTIC_LOGGER = "routerDiagnosticLogger";
   }

   // *****************************************
   // Error values constants
   // *****************************************
   public static class ErrorValues {

      /**
       * Built once when the class loads and shared by every caller. Its message key equals the
       * error name.
       */
      public static final ErrorValue SERVICE_UNAVAILABLE_ERROR = ErrorValueFactory.buildErrorValue(
            "com.vmware.vapi.std.errors.service_unavailable",
      new Message[] {MessageFactory.getMessage("com.vmware.vapi.std.errors.service_unavailable")});

      /**
       * Built the same way as above but for internal_server_error. The message key is split across
       * two literals that the compiler joins into the error name.
       */
      public static final ErrorValue INTERNAL_ROUTER_ERROR = ErrorValueFactory.buildErrorValue(
         "com.vmware.vapi.std.errors.internal_server_error",
         new Message[] { MessageFactory.getMessage("com.vmware." +
            "vapi.std.errors.internal_server_error")});
   }

   //********************************************
   // Standard vAPI error values.
   //********************************************
   public static class VapiErrorValues {

      /**
       * Resolved from StructDefinitions when the class loads. BroadcastMethodResultHandler
       * compares an ErrorValue's getName() against these names. NOT_ALLOWED_IN_CURRENT_STATE ends
       * a broadcast at once, errors that are all NOT_FOUND yield NOT_FOUND, and any other mix
       * yields SERVICE_UNAVAILABLE, which BroadcastAlarm also uses on timeout.
       */
      public static final String NOT_FOUND = StructDefinitions.notFound.getName();
      public static final String SERVICE_UNAVAILABLE =  StructDefinitions.serviceUnavailable.getName();
      public static final String NOT_ALLOWED_IN_CURRENT_STATE =  StructDefinitions.notAllowedInCurrentState.getName();
      public static final String UNAUTHENTICATED = StructDefinitions.unauthenticated.getName();
   }

   // *****************************************
   // Router messages constants
   // *****************************************
   public static class RouterMessages {
      /**
       * Router-specific message ids, kept separate from the standard error names in ErrorValues
       * and VapiErrorValues.
       */
      public static final String INTERNAL_ROUTER_ERROR =
            "com.vmware.vapi.router.internal.error";
      public static final String SERVICE_UNAVAILABLE_ERROR =
            "com.vmware.vapi.router.service.unavailable";
      public static final String NOT_FOUND_ERROR =
      "com.vmware.vapi.router.not.found";
   }

   // *****************************************
   // Transaction context constants
   // *****************************************
   // If set in the context, request will not be
   // routed to LDUs.
   public static class ExecutionContext {
      public static final String DO_NOT_ROUTE = "$doNotRoute";
   }

   // *****************************************
   // Operation names
   // *****************************************
   public static final String CREATE = "create";
   public static final String DELETE = "delete";
   public static final String MOVE = "move";

}
