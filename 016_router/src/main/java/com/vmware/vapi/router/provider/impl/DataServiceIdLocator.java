/*
 * Finds which data service holds an object by querying every configured ResourceModel client in
 * parallel for items whose @modelKey equals the id. Endpoints whose Option is empty are skipped.
 * Each remaining client gets its own DSInvokeTask, which returns that endpoint's URI on a match
 * and null otherwise. The tasks run on a pool sized to their count, and the URI returned by the
 * shared execution helper becomes the Location. resourceTypeToModel turns the id's type into the
 * model name that is queried.
 */
package com.vmware.vapi.router.provider.impl;

import com.vmware.cis.data.ResourceModel;
import com.vmware.cis.data.ResourceModelTypes;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.common.TasksExecutionUtil;
import com.vmware.vapi.router.metadata.VapiRequest;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang.StringUtils;

/**
 * Locates an id by querying all known data services in parallel for an item
 * whose model key equals the id. The {@link Location} is built from the URI of
 * the first data service that reports the item.
 */
public class DataServiceIdLocator extends BaseRoutingIdLocator {

   private static final Logger LOGGER = Logger.get(DataServiceIdLocator.class);
   // for logging purpose only
   private static final String HEADER = "DataServiceIdLocator";
   // the timeout to wait for data service queries to complete
   private static final int TIMEOUT = 5000;

   private TasksExecutionUtil tasksExecutionUtil = new TasksExecutionUtil();
   /**
    * Maps a CisId type to the resource model queried for it; a type with no entry is queried under
    * its own name.
    */
   private Map<String, String> resourceTypeToModel;
   /**
    * Data service endpoints keyed by URI; an endpoint whose Option is empty has no client and is
    * not queried.
    */
   private Map<URI, Option<ResourceModel>> dataSerciceClientList;

   @Override
   public Location findIdLocation(VapiRequest vapiRequest, CisId id) {
      LOGGER.debug("[{0}] Trying to find location of item with id: {1} and type: {2}",
            HEADER,
            id.getId(),
            id.getType());

      // With no data services configured the id cannot be located here, so null is returned before
      // any thread is started.
      if (dataSerciceClientList == null || dataSerciceClientList.size() == 0) {
         return null;
      }

      List<Callable<URI>> queryTasks = new ArrayList<Callable<URI>>(dataSerciceClientList.size());

      for (Map.Entry<URI, Option<ResourceModel>> dsClient : dataSerciceClientList.entrySet()) {
         // Each task records the id and the endpoint URI it reports on a match.
         if (!dsClient.getValue().isEmpty())
            queryTasks.add(new DSInvokeTask(dsClient.getValue().get()).setId(id).setURI(dsClient.getKey()));
      }

      // There is no point going further down if there are no data services to query!
      if (queryTasks.size() == 0) {
         // Every Option was empty, so there is nothing to query.
         return null;
      }

      ExecutorService executor = null;
      URI foundId = null;

      try {
         // One thread per task lets every query run at once; for example, three non-empty clients
         // give a pool of three threads.
         executor = Executors.newFixedThreadPool(queryTasks.size());
         // TIMEOUT bounds how long the helper waits for the queries; foundId stays null unless the
         // helper returns a URI.
         foundId = tasksExecutionUtil.executeMultipleTasksReturnFirstResultWithTimeout(executor,
               queryTasks,
               TIMEOUT);
      } catch (InterruptedException e) {
         LOGGER.warn("Interrupted while locating id {0}", id.getId());
         // Restores the interrupt flag for code further up the stack; foundId stays null, so null
         // is returned.
         Thread.currentThread().interrupt();
      } finally {
         // Shut down on every path, so the pool takes no new tasks and its threads end once the
         // running queries finish.
         if (executor != null)
            executor.shutdown();
      }

      LOGGER.debug("Found id: {0}", foundId);
      return foundId == null ? null : new Location(foundId);
   }

   public void setDataSerciceClientList(Map<URI, Option<ResourceModel>> dataSerciceClientList) {
      this.dataSerciceClientList = dataSerciceClientList;
   }

   public void setResourceTypeToModel(Map<String, String> resourceTypeToModel) {
      this.resourceTypeToModel = resourceTypeToModel;
   }

   /**
    * Queries one data service for the id; setId must be called before call(), because call() reads
    * the id.
    */
   private class DSInvokeTask implements Callable<URI> {

      private ResourceModel dataServiceClient;
      private URI epURI;
      private CisId id;

      DSInvokeTask(ResourceModel dataServiceClient) {
         this.dataServiceClient = dataServiceClient;
      }

      @Override
      public URI call() throws Exception {
         ResourceModelTypes.QuerySpec query = new ResourceModelTypes.QuerySpec();
         // Only the model key is requested, so each returned item carries just that one value.
         query.setProperties(Arrays.asList("@modelKey"));

         final String idValue = id.getId();
         final String type = id.getType();

         String resourceModel = resourceTypeToModel.get(type);
         if (resourceModel == null) {
            LOGGER.warn("Cannot find resource model for type {0}", type);
            LOGGER.debug("Known resource types are {0}", StringUtils.join(resourceTypeToModel.keySet(), ","));
            // Without a mapping, the type string itself is used as the model name.
            resourceModel = type;
         }

         LOGGER.debug("About to query model {0} for {1}", resourceModel, idValue);
         query.setResourceModels(Arrays.asList(resourceModel));
         ResourceModelTypes.Filter filter = new ResourceModelTypes.Filter();
         ResourceModelTypes.PropertyPredicate propertyPredicate = new ResourceModelTypes.PropertyPredicate();
         // The filter matches items whose @modelKey equals the id string.
         propertyPredicate.setProperty("@modelKey");
         propertyPredicate.setOperator(ResourceModelTypes.PropertyPredicate.ComparisonOperator.EQUAL);
         propertyPredicate.setComparableValue(new StringValue(idValue));
         filter.setCriteria(Arrays.asList(propertyPredicate));
         query.setFilter(filter);
         ResourceModelTypes.ResultSet result = dataServiceClient.query(query);

         List<String> ids = extractFromResultSet(result);
         // Several matches are only logged, and this endpoint's URI is still returned.
         if (ids.size() > 1) {
            LOGGER.warn("Found more thn on id: {0}", ids);
         } else if (ids.isEmpty()) {
            LOGGER.debug("Cannot find {0} at {1}", id, epURI);
         } else {
            LOGGER.debug("Found {0} at {1}", id, epURI);
         }

         // Returns null when this service has no match, otherwise this endpoint's URI.
         return ids.isEmpty() ? null : epURI;
      }

      private List<String> extractFromResultSet(ResourceModelTypes.ResultSet result) {
         List<String> ids = new ArrayList<String>(1);
         for (ResourceModelTypes.ResourceItem item : result.getItems()) {
            for (DataValue value : item.getPropertyValues()) {
               ids.add( ((StringValue)value).getValue());
            }
         }

         return ids;
      }

      /**
       * Returns this so the task can be built in one chained expression.
       */
      public DSInvokeTask setURI(URI epURI) {
         this.epURI = epURI;
         return this;
      }

      public DSInvokeTask setId(CisId id) {
         this.id = id;
         return this;
      }
  }
}
