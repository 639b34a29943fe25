/*
 * Runs inventory service queries through an optional provider client and turns their XML responses
 * into JAXB-bound objects. executeLocal fills a query template with arguments, sends it with
 * federation switched off, unmarshals the response stream into the requested class and always
 * closes that stream. The two interface methods build on it: one reads a resource count for a
 * product, the other collects resource ids within a start–end range. A missing client or an
 * unparsable response gives an empty Option, which these callers turn into 0 or an empty list
 * instead of an error.
 */
package com.vmware.vapi.router.is.utils;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.is.InventoryQueries;
import com.vmware.vapi.router.is.JaxbUtils;
import com.vmware.vapi.router.is.utils.bindings.Item;
import com.vmware.vapi.router.is.utils.bindings.ItemString;
import com.vmware.vapi.router.is.utils.bindings.Result;
import com.vmware.vapi.router.is.utils.bindings.ResultCollection;
import com.vmware.vim.query.client.QueryDispatcher;
import com.vmware.vim.query.client.exception.ClientException;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class InventoryQueriesImpl implements InventoryQueries {

   private final JaxbUtils jaxbUtils;
   /**
    * Empty when no inventory service client is available; every query then returns an empty result
    * without contacting anything.
    */
   private final Option<ProviderClient> invSvcClient;
   private static final Logger LOGGER = Logger.get(InventoryQueriesImpl.class);

   public InventoryQueriesImpl(final Option<ProviderClient> invSvcClient,
                               final JaxbUtils jaxbUtils) {
      this.invSvcClient = invSvcClient;
      this.jaxbUtils = jaxbUtils;
   }

   /**
    * Only JAXBException is caught here; a ClientException from the dispatcher reaches the caller,
    * and a template that does not fit args fails in String.format before the try block.
    */
   public <T> Option<T> executeLocal(final Class<T> responseClass,
                                     final String queryTemplate,
                                     final Object... args) throws ClientException {
      if (this.invSvcClient.isEmpty()) {
         LOGGER.debug("Inventory service client not initialized.");
         return Option.<T> empty();
      }

      InputStream inStream = null;
      final String query = String.format(queryTemplate, args);
      try {
         final Map<String, Object> options = new HashMap<>();
         // set query options which will be used by inventory service
         options.put(QueryDispatcher.QueryOption.FEDERATED.name(), Boolean.FALSE);

         LOGGER.trace("Executing inventory service query: {0}", query);
         final QueryDispatcher.QueryResponse qryResp = this.invSvcClient.get().getQueryDispatcher()
                                                   .query(query, options);

         //extract the input stream from query response
         inStream = qryResp.getResponseStream();

         // fromNullable turns a null unmarshal result into an empty Option as well.
         final T infoList = this.jaxbUtils.<T> readQueryResponse(inStream, responseClass);

         return Option.<T> fromNullable(infoList);
      } catch (final JAXBException e) {
         LOGGER.debug(e, "Cloud not parse response of inventory service query: {0}", query);
         return Option.<T> empty();
      } finally {
         // On a ClientException from query the stream is still null, so nothing is closed; a
         // failed close is only logged and does not replace the result.
         try {
            if (inStream != null) {
               inStream.close();
            }
         } catch (final IOException e) {
            LOGGER.debug(e, "Could not close inventory service query response input stream.");
         }
      }
   }

   @Override
   public Integer getResourcesCountForProduct(final String product) throws ClientException {
      final Option<Result> result = executeLocal(
                                                 Result.class,
                                                 RESOURCES_COUNT_QUERY,
                                                 product);

      // No client, a parse failure or a null response all count as zero resources.
      if (result.isEmpty()) {
         return 0;
      }
      return result.get().getItemCount();
   }

   @Override
   public Collection<String> getResourcesIDsInRange(final String product,
                                                    final long start,
                                                    final long end) throws ClientException {
      final Option<ResultCollection> result = executeLocal(
                                                           ResultCollection.class,
                                                           RESOURCES_IN_RANGE_QUERY,
                                                           product,
                                                           start,
                                                           end);
      // Returns a new mutable list, so callers get the same type as on success.
      if (result.isEmpty()) {
         return new ArrayList<String>();
      }
      final Item jaxbItem = result.get().getItem();

      final Collection<String> resourceIds = new ArrayList<String>();
      // A result element with no item children leaves the list empty.
      if (jaxbItem.getItems() != null) {
         LOGGER.debug("{0} resources found for product {1}. Query range [{2} - {3}]",
                      jaxbItem.getItems().size(), product, start, end);
         // Each item's text content becomes one id, in the order the unmarshalled collection
         // yields them.
         for (final ItemString is : jaxbItem.getItems()) {
            resourceIds.add(is.getContent());
         }
      }

      return resourceIds;
   }
}
