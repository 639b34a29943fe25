package com.vmware.vapi.router.is.query.federated.impl;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.is.JaxbUtils;
import com.vmware.vapi.router.is.ResourceInfo;
import com.vmware.vapi.router.is.ResourceInfoList;
import com.vmware.vim.query.client.QueryDispatcher;
import com.vmware.vim.query.client.exception.ClientException;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Query executed on one inventory service to find the resource.
 */
public class InventoryServiceQueryImpl implements Runnable{

   private static final Logger logger = Logger
         .get(InventoryServiceQueryImpl.class);
   // The query executed on services
   private static final String PROVIDER_QUERY =
        "declare namespace vim=\"urn:vim25\";" +
        "declare namespace qs=\"urn:vmware:queryservice\"; " +
        "let $serverId := /vim:ServiceInstance/vim:content/vim:about/vim:instanceUuid/text() " +
        "let $resId := \"%1$s\" " +
        "return if (//*[@qs:resource = $resId]) " +
        "then <object serverId=\"{$serverId}\" resourceId=\"{$resId}\" /> " +
        "else()";
   // resource id
   private final String inventoryServiceId;
   // client for the service
   private final Option<ProviderClient> invSvcClient;
   // Jaxb utility
   private final JaxbUtils jaxbUtils;
   // handles the result from the query
   private InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler;

   /**
    * @param inventoryServiceId
    *           resource id
    * @param invSvcClient
    *           inventory service client
    * @param jaxbUtils
    *           Jaxb utility
    * @param inventoryServiceQueryResultHandler
    *           handler that handles the result from query
    */
   public InventoryServiceQueryImpl(String inventoryServiceId,
         Option<ProviderClient> invSvcClient, JaxbUtils jaxbUtils,
         InventoryServiceQueryResultHandler inventoryServiceQueryResultHandler) {
      this.inventoryServiceId = inventoryServiceId;
      this.invSvcClient = invSvcClient;
      this.jaxbUtils = jaxbUtils;
      this.inventoryServiceQueryResultHandler = inventoryServiceQueryResultHandler;
   }

   /**
    * Constructor without a result handler.
    *
    * @param inventoryServiceId
    *           resource id
    * @param invSvcClient
    *           inventory service client
    * @param jaxbUtils
    *           Jaxb utility
    */
   public InventoryServiceQueryImpl(String inventoryServiceId,
         Option<ProviderClient> invSvcClient, JaxbUtils jaxbUtils) {
      // The handler stays null with this constructor. run() calls the handler, so instances built
      // here must only be used through query().
      this.inventoryServiceId = inventoryServiceId;
      this.invSvcClient = invSvcClient;
      this.jaxbUtils = jaxbUtils;
   }

   @Override
   public void run() {
      try {
         // executes the query
         Collection<ResourceInfo> resources = query();
         // Null is passed to the handler as "not found on this service".
         String serverGuid = null;
         if (resources != null) {
            // Only the first resource's server id is used. The query returns at most one object
            // per provider.
            serverGuid = resources.iterator().next().getServerId();
         }
         // notifies the handler
         // null means the resource is not found
         inventoryServiceQueryResultHandler.handleResult(serverGuid);
      } catch (ClientException | JAXBException e) {
         // A failed query still counts as processed, but with an error, so the handler can still
         // reach its total.
         logger.debug(e, "There was an error querying inventory service. Current query wasn''t executed.");
         inventoryServiceQueryResultHandler.handleError(inventoryServiceId);
      }
   }

   /**
    * @return the resources having resource.id = this.inventoryServiceId
    * @throws ClientException
    * @throws JAXBException
    */
   public Collection<ResourceInfo> query() throws ClientException,
         JAXBException {
      InputStream inStream = null;
      ResourceInfoList infoList = null;
      try {
         Map<String, Object> options = new HashMap<String, Object>();
         // FEDERATED is false, so the query runs only on this one provider. Federation comes from
         // running one query per client.
         options.put(QueryDispatcher.QueryOption.FEDERATED.toString(),
               Boolean.FALSE);
         // The id fills %1$s inside a double-quoted XQuery literal and is escaped so it stays
         // within that literal.
         String providerQuery = String.format(PROVIDER_QUERY,
               escapeXQueryString(this.inventoryServiceId));
         // get() needs a present client. createQuery only builds queries for present clients.
         QueryDispatcher.QueryResponse qryResp = invSvcClient.get().getQueryDispatcher()
               .query(providerQuery, options);
         inStream = qryResp.getResponseStream();
         infoList = jaxbUtils.readQueryResponse(inStream,
               ResourceInfoList.class);
         return infoList.getResources();
      } finally {
         // The stream is closed even when parsing fails. A close failure is only logged, so it
         // cannot replace the result or the original exception.
         try {
            if (inStream != null) {
               inStream.close();
            }
         } catch (IOException e) {
            logger.debug(e, "Exception while closing read/write stream.");
         }
      }
   }

   // escapes a value for use inside a double-quoted XQuery string literal
   private static String escapeXQueryString(String value) {
      if (value == null) {
         return null;
      }
      // In XQuery a quote inside the literal is doubled and an ampersand starts an entity.
      // Example: a"b&c becomes a""b&amp;c. A null value returns null, and String.format then
      // inserts the text "null".
      return value.replace("&", "&amp;").replace("\"", "\"\"");
   }
}
