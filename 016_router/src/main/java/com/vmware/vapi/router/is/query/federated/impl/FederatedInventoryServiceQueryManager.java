package com.vmware.vapi.router.is.query.federated.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.is.InvServiceIdVisitor;
import com.vmware.vapi.router.is.JaxbUtils;
import com.vmware.vapi.router.is.query.federated.InventoryServiceQueryManager;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of {@link InventoryServiceQueryManager}. It searches the resource location in the federation.
 */
public class FederatedInventoryServiceQueryManager implements InventoryServiceQueryManager {

   private static final Logger logger = Logger
         .get(FederatedInventoryServiceQueryManager.class);
   // visitor used to get the InventoryService id from CisId
   private InvServiceIdVisitor inventoryServiceIdVisitor;
   // Jaxb utility
   private JaxbUtils jaxbUtils;
   // used to execute the queries
   private InventoryServiceQueryResultManager queryResultManager;

   /**
    * Find the {@link Location} for the resource specified by <code>cisId</code>.
    *
    * @param cisId
    *           the resource id
    * @param inventoryServiceClientList
    *           List of inventory services. The search is done in them
    * @param inventoryServiceQueryResultHandler
    *           handler's instance that handles the results
    * @return resource {@link Location}
    */
   @Override
   public Location findResourceLocation(CisId cisId,
         Collection<Option<ProviderClient>> inventoryServiceClientList,
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler) {
      // Holds every query built for this lookup. The query class defines no equals, so each
      // instance is kept even when two share the same id.
      Set<InventoryServiceQueryImpl> inventoryServiceQueryList = new HashSet<InventoryServiceQueryImpl>();
      // The id is computed once. Every query and every error report for this lookup uses it.
      String inventoryServiceId = cisId.accept(inventoryServiceIdVisitor);

      // Every client in the list counts toward the handler's processed total, whether it becomes a
      // query or is reported as an error at once.
      for (Option<ProviderClient> inventoryServiceClient : inventoryServiceClientList) {
         // This may call handleError before any query runs. The handler then records an error, and
         // the cache will not be updated for this lookup.
         createQuery(inventoryServiceId, inventoryServiceClient,
               inventoryServiceQueryResultHandler, inventoryServiceQueryList);
      }
      // Queries are submitted only after all have been built, so the earlier error reports are
      // already counted when execution starts.
      Location location = getLocation(inventoryServiceId,
            inventoryServiceQueryResultHandler, inventoryServiceQueryList);
      return location;
   }

   /**
    * Create {@link InventoryServiceQueryImpl} for the {@link ProviderClient} and add it to a list
    * for later execution
    *
    * @param inventoryServiceId
    *           resource id
    * @param inventoryServiceClient
    *           client for one inventory service
    * @param inventoryServiceQueryResultHandler
    *           handler for the requests
    * @param inventoryServiceQueryList
    *           list to which query is added
    */
   private void createQuery(String inventoryServiceId,
         Option<ProviderClient> inventoryServiceClient,
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler,
         Set<InventoryServiceQueryImpl> inventoryServiceQueryList) {
      // No query is built for an empty client. Reporting it as an error keeps the handler's count
      // able to reach its total.
      if (inventoryServiceClient.isEmpty()) {
         logger.debug("Inventory service client from the list is not initialized."
               + " The federated query result might not be accurate");
         // notifies the handler
         inventoryServiceQueryResultHandler.handleError(inventoryServiceId);
      } else {
         ProviderClient client = inventoryServiceClient.get();
         // The server URI is read only for a present client, since get() is called on the Option
         // just above.
         logger.debug("Initializing query for execution on client {0}.",
               client.getAuthenticationManager().getAuthenticationData()
                     .getServerURI());
         // The Option is passed on as is. The query unwraps it with get(), which is safe here
         // because this branch only runs for a present client.
         InventoryServiceQueryImpl inventoryServiceQuery = new InventoryServiceQueryImpl(
               inventoryServiceId, inventoryServiceClient, jaxbUtils,
               inventoryServiceQueryResultHandler);
         inventoryServiceQueryList.add(inventoryServiceQuery);
      }
   }

   /**
    * Executes the inventory service queries and returns the result
    *
    * @param inventoryServiceId
    *           resource id
    * @param inventoryServiceQueryResultHandler
    *           results handler
    * @param inventoryServiceQueryList
    *           list with queries to execute
    * @return {@link Location} for the resource
    */
   private Location getLocation(String inventoryServiceId,
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler,
         Set<InventoryServiceQueryImpl> inventoryServiceQueryList) {
      // start execution and wait for result
      Location location = this.queryResultManager.findResourceLocation(
            inventoryServiceQueryList, inventoryServiceQueryResultHandler);
      logger.debug(
            "Federated inventory service query finished. Location for resource {0} is {1}.",
            inventoryServiceId, location);
      return location;
   }

   /**
    * All three setters must be called before findResourceLocation, which uses the visitor, the
    * JAXB utility and the result manager without checks.
    */
   public void setJaxbUtils(JaxbUtils jaxbUtils) {
      this.jaxbUtils = jaxbUtils;
   }

   public void setQueryResultManager(
         InventoryServiceQueryResultManager queryResultManager) {
      this.queryResultManager = queryResultManager;
   }

   public void setInventoryServiceIdVisitor(
         InvServiceIdVisitor inventoryServiceIdVisitor) {
      this.inventoryServiceIdVisitor = inventoryServiceIdVisitor;
   }
}
