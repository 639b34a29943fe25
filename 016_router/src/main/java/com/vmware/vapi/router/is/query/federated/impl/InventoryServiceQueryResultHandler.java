package com.vmware.vapi.router.is.query.federated.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.provider.EndpointMappingService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects results from queries running on other threads. The first non-null server guid wins.
 * Otherwise the lookup ends when all queries have reported. Waiters synchronize on this instance
 * and are woken by notifyAll. The cache changes only if no error was seen before finishing.
 */
public class InventoryServiceQueryResultHandler {

   private static final Logger logger = Logger
         .get(InventoryServiceQueryResultHandler.class);
   // indicates if the processing of the query results has finished
   private boolean isFinished;
   // indicates if errors/exceptions occurred during the execution of queries
   private boolean hasError;
   // counts the number of finished queries
   private volatile AtomicInteger processedQueries;
   // the result
   private Location location;
   // the total number of queries that should run
   private final int totalQueryNumber;
   // used to get the Location for a server guid
   private final EndpointMappingService endpointMappingService;
   // used to update the cache
   private final InventoryServiceCacheUpdateManager cacheUpdateManager;
   // the resource id that the queries search for
   private final CisId cisId;

   /**
    * Handler that handles the query results
    *
    * @param cisId
    *           the resource id that the queries search for
    * @param endpointMappingService
    *           used to get the Location for a server guid
    * @param cacheUpdateManager
    *           object that updates the cache
    * @param totalQueryNumber
    *           number of executed queries
    */
   public InventoryServiceQueryResultHandler(CisId cisId,
         EndpointMappingService endpointMappingService,
         InventoryServiceCacheUpdateManager cacheUpdateManager,
         int totalQueryNumber) {
      // This check only runs when assertions are enabled.
      assert totalQueryNumber > 0;
      // At least one query should be executed
      this.totalQueryNumber = totalQueryNumber;
      this.endpointMappingService = endpointMappingService;
      this.cacheUpdateManager = cacheUpdateManager;
      this.cisId = cisId;
      this.processedQueries = new AtomicInteger(0);
   }

   /**
    * Process query result (after calling query)
    *
    * @param serverGuid
    *           the server guid for the service that has the resource
    */
   public synchronized void handleResult(String serverGuid) {
      // Results arriving after finish are ignored, including late ones after the waiter has timed
      // out.
      if (isFinished()) {
         // Resource Location already found - no need of further processing
         return;
      }
      // increment the number of executed queries
      processedQueries.incrementAndGet();
      logger.debug("Processing query number {0} for searching resource {1} accross federation.",
            processedQueries, this.cisId);
      // A found guid ends the lookup at once, even while other queries are still running.
      if (serverGuid != null) {
         Location queryLocation = endpointMappingService
               .getEndpointLocationForServerGuid(serverGuid);
         processLocationFound(queryLocation);
         return;
      }
      // A null result ends the lookup only if it is the last one. Example: with a total of 3, the
      // lookup is not-found after the third null.
      if (allQueriesFinished()) {
         // The last result was null
         processLocationNotFound();
      }
   }

   /**
    * Check if all queries have finished
    *
    * @return true if all queries finished, otherwise false
    */
   private boolean allQueriesFinished() {
      // Exact equality is used. The count only grows while not finished, and the lookup finishes
      // when the count reaches the total.
      return processedQueries.intValue() == totalQueryNumber;
   }

   /**
    * Performs tasks when location is found
    *
    * @param queryLocation
    *           {@link Location} for the resource
    */
   private void processLocationFound(Location queryLocation) {
      setLocation(queryLocation);
      // Only errors reported before this result are seen here. An error arriving later is ignored
      // because the lookup is already finished.
      if (!hasError()) {
         // if there is no error - update the cache
         cacheUpdateManager.updateCacheSuccess(cisId, queryLocation);
      } else {
         logger.debug("There was an error during Inventory Service query execution. Cache won''t be updated for resource {0}.",
               this.cisId);
      }
      // finished is set before notifyAll, and the waiter rechecks isFinished in its loop.
      setFinished(true);
      // notify waiting threads that execution is finished
      notifyAll();
      logger.debug("Resource {0} found on location {1}.", this.cisId,
            queryLocation);
   }

   /**
    * Performs actions when location is not found after all queries have
    * finished
    */
   private void processLocationNotFound() {
      // With no errors, not-found removes a possibly stale entry. With an error, the cache is left
      // alone, because the failed service might have held the resource.
      if (!hasError()) {
         // if there is no error - update cache
         logger.debug("None of the queries returned result. Removing resource {0} from cache.",
               this.cisId);
         cacheUpdateManager.updateCacheNotFound(cisId);
      } else {
         logger.debug("There was an error during Inventory Service query execution. Cache won''t be updated.");
      }
      setFinished(true);
      // notify waiting threads that execution is finished
      notifyAll();
   }

   /**
    * Process query results when an error occurred
    *
    * @param inventoryServiceId
    *           the id of the service on which error occurred
    */
   public synchronized void handleError(String inventoryServiceId) {
      if (isFinished()) {
         // Resource Location already found - no need of further processing
         return;
      }
      // increment the number of executed queries
      processedQueries.incrementAndGet();
      // An error counts as a processed query, so a lookup where every query fails still finishes.
      setHasError(true);
      logger.debug(
            "There was an error querying Inventory Service {0}. Final result might be wrong.",
            inventoryServiceId);
      if (allQueriesFinished()) {
         // The error occurred in the last query
         processLocationNotFound();
      }
   }

   /**
    * Check if an error occurred during the inventory service queries
    *
    * @return true if there was an error otherwise false
    */
   private boolean hasError() {
      return hasError;
   }

   /**
    * Set that an error occurred when executing inventory service queries
    *
    * @param hasError
    */
   private void setHasError(boolean hasError) {
      this.hasError = hasError;
   }

   /**
    * Set that the processing of the query results is finished
    *
    * @param isFinished
    *           true if processing finished otherwise false
    */
   private void setFinished(boolean isFinished) {
      this.isFinished = isFinished;
   }

   /**
    * Check if query was already executed
    *
    * @return true if already executed otherwise false
    */
   public boolean isFinished() {
      // This read is not synchronized. The waiter calls it while holding this handler's monitor,
      // which makes the written value visible.
      return isFinished;
   }

   /**
    * Set the result from the queries
    *
    * @param location
    *           the {@link Location} found by the queries
    */
   private void setLocation(Location location) {
      this.location = location;
   }

   /**
    * Get the resource's {@link Location}
    *
    * @return resource location
    */
   public Location getLocation() {
      // This stays null until a location is found. Null after waiting means not found, errors
      // only, or a timeout.
      return location;
   }

   public CisId getCisId() {
      return cisId;
   }
}
