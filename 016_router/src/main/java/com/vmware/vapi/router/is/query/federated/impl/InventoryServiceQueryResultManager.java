package com.vmware.vapi.router.is.query.federated.impl;

import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;

import java.util.Collection;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Class that starts the execution of the queries, waits for result and manages
 * the threads that execute the queries
 */
public class InventoryServiceQueryResultManager {

   private static final Logger logger = Logger
         .get(InventoryServiceQueryResultManager.class);
   // manages the threads that execute the queries
   private final ThreadPoolExecutor executor;
   // used for query timeout
   private final int timeoutInMilliseconds;

   /**
    * @param executor
    *           used to execute queries
    * @param timeoutInSeconds
    *           timeout in seconds for queries
    */
   public InventoryServiceQueryResultManager(ThreadPoolExecutor executor,
         int timeoutInSeconds) {
      this.executor = executor;
      // Seconds are converted to milliseconds: 5 becomes 5000. The int product overflows above
      // 2,147,483 seconds.
      this.timeoutInMilliseconds = timeoutInSeconds * 1000;
   }

   /**
    * @param inventoryServiceQueryList
    *           {@link InventoryServiceQueryImpl} that should be executed
    * @param inventoryServiceQueryResultHandler
    *           handler that handles the results from the queries
    * @return {@link Location} for the resource
    */
   public Location findResourceLocation(
         Collection<InventoryServiceQueryImpl> inventoryServiceQueryList,
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler) {
      // Tasks are submitted before the lock is taken, so a query may finish first. The wait loop
      // checks isFinished before waiting, so no notify is lost.
      submitTasks(inventoryServiceQueryList);
      try {
         // wait() requires this monitor. The handler's methods synchronize on the same object, so
         // their notifyAll reaches this thread.
         synchronized (inventoryServiceQueryResultHandler) {
            // Wait until result is available
            waitForQueriesToFinish(inventoryServiceQueryResultHandler);
         }
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         logger.debug(e,
         		"There was an error obtaining result from federated IS query for resource {0}." +
         		" Routing will be Local.",inventoryServiceQueryResultHandler.getCisId());
      }
      Location location = inventoryServiceQueryResultHandler.getLocation();
      // A null location means not found, only errors, or a timeout; each case routes locally.
      if (location == null) {
        // route locally if the location is not found
        location = Location.LOCAL;
        logger.debug("Inventory service queries didn''t return Location for resource {0}."
      		+ " Routing will be local",inventoryServiceQueryResultHandler.getCisId());
      }
      return location;
   }

   /**
    * Wait either for all inventory service queries to finish or for timeout
    * period
    *
    * @param inventoryServiceQueryResultHandler
    *           Object that holds the queries result
    * @throws InterruptedException
    */
   private void waitForQueriesToFinish(
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler)
         throws InterruptedException {
      // The deadline is fixed once. Wakeups before it loop again with the remaining time only.
      long startTimeMilliSeconds = getCurrentTimeInMilliseconds();
      long timeoutMilliSeconds = startTimeMilliSeconds + timeoutInMilliseconds;
      long currentTimeMilliSeconds = getCurrentTimeInMilliseconds();
      long currentTimeoutMilliSeconds;
      // Exits when the result is found or the timeout is reached
      while (!inventoryServiceQueryResultHandler.isFinished()
            && currentTimeMilliSeconds < timeoutMilliSeconds) {
         // the method wait() waits forever if the time is 0 so currentTimeout
         // is incremented with 1ms to exit when currentTimeMilliSeconds =
         // timeoutMilliSeconds
         currentTimeoutMilliSeconds = timeoutMilliSeconds
               - currentTimeMilliSeconds + 1;
         // Waits until timeout is reached or notify is called
         inventoryServiceQueryResultHandler.wait(currentTimeoutMilliSeconds);
         // Example: with a deadline of 10000 and a current time of 9999, the next wait is 2 ms.
         currentTimeMilliSeconds = getCurrentTimeInMilliseconds();
      }
   }

   /**
    * Get the time in milliseconds
    *
    * @return current time in milliseconds
    */
   private long getCurrentTimeInMilliseconds() {
      // nanoTime is monotonic and unaffected by wall-clock changes. Only differences between
      // readings are meaningful.
      return System.nanoTime() / 1000000;
   }

   /**
    * Start the execution of all queries
    *
    * @param inventoryServiceQueryList
    *           {@link InventoryServiceQueryImpl} that should be executed
    */
   private void submitTasks(
         Collection<InventoryServiceQueryImpl> inventoryServiceQueryList) {
      for (InventoryServiceQueryImpl query : inventoryServiceQueryList) {
         // The Future is discarded, so an unchecked exception from run() stays in it and never
         // reaches the handler. A rejected submit throws out of findResourceLocation.
         this.executor.submit(query);
      }
   }
}
