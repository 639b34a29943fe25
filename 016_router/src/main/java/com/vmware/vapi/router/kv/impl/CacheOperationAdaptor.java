package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterInternalError;
import com.vmware.vapi.router.kv.CacheUtil;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.metadata.MetadataUtil;
import com.vmware.vapi.router.metadata.OperationHint;
import com.vmware.vapi.router.provider.EndpointMappingService;

import java.util.List;

/**
 * Generates cache entries from {@link OperationHint}
 */
public abstract class CacheOperationAdaptor {
   private static final Logger LOGGER = Logger.get(CacheOperationAdaptor.class);

   protected EndpointMappingService endpointMappingService;
   protected CacheUtil cacheUtil;
   protected CacheIdExtractor cacheIdExtractor;
   protected MetadataUtil metadataUtil;

   /**
    * Implementations return the cache id and value for one hint, or null to skip caching for that
    * hint.
    */
   protected abstract Pair<String, LduValue> adaptOperation(MethodResultInfo methodResult, DataValue input,
                                                            final Location location,
                                                            final OperationHint operationHint);

   /**
    * Returns LduId instance identifier for the specified location.
    */
   private String getLduIdForLocation(final Location location) {
      // An unknown location throws RouterInternalError instead of returning null, so every created
      // LduValue carries an lduId.
      final String lduId = this.endpointMappingService.getLduIdForLocation(location);
      if (lduId == null) {
         final String msg = String.format(
                                          "There is no record for location %s. Location must be known in order to get lduId.",
                                          location.getAddress());
         throw new RouterInternalError(msg);
      }

      return lduId;
   }

   /**
    * Creates {@link LduValue} instance, populating the lduId of the location and the date timestamp.
    */
   protected LduValue createNewLduValue(Location location) {
      // Throws RouterInternalError when the location has no lduId mapping.
      String lduId = getLduIdForLocation(location);
      LduValue lduValue = this.cacheUtil.createLduValue(lduId);
      return lduValue;
   }

   /**
    * @param hintParameters
    * @return true if hint definition has no parameters. False otherwise
    */
   protected boolean isDefaultHintDefinition(List<String> hintParameters) {

      // This must agree with CacheIdExtractor on what counts as a default hint: null or empty
      // parameters.
      return hintParameters == null || hintParameters.isEmpty();
   }

   /**
    * Fallback id taken from the method's first identifier field. Returns null when no such field
    * is given or when its value cannot be read.
    */
   protected String getDefaultCacheIdValue(final DataValue dataValue, FieldInfo firstIdField) {
      // The cast runs before the null check, so the input must be a StructValue (or null).
      StructValue structValue = (StructValue) dataValue;

      if (firstIdField == null) {
         LOGGER.debug("No parameters supported for hint. First parameter of method is not an id. Cache won''t be updated.");
         return null;
      }

      final String firstFieldName = firstIdField.getFieldName();
      final String cacheIdValue = this.cacheIdExtractor.extractIdFromMetadata(structValue, firstFieldName);
      LOGGER.debug("Got value {0} on first field of method definition {1}. This value is the cache id to be populated in cache.",
                   cacheIdValue, firstFieldName);

      return cacheIdValue;
   }

   /**
    * Gets the first identifier input field of the invoked method.
    * @return first identifier {@link FieldInfo field} of the method
    */
   protected FieldInfo getFirstMethodField(MethodResultInfo methodResultInfo) {

      String serviceId = methodResultInfo.getServiceId();
      String operationId = methodResultInfo.getOperationId();

      // getDefaultCacheIdValue treats a null field as "no id", and the cache is then not updated.
      FieldInfo firstField = this.metadataUtil.getFirstIdentifierField(serviceId, operationId);

      return firstField;
   }

   /**
    * @param endpointMappingService the endpointMappingService to set
    */
   public void setEndpointMappingService(EndpointMappingService endpointMappingService) {
      this.endpointMappingService = endpointMappingService;
   }

   /**
    * @param cacheUtil the cacheUtil to set
    */
   public void setCacheUtil(CacheUtil cacheUtil) {
      this.cacheUtil = cacheUtil;
   }

   /**
    * @param cacheIdExtractor the cacheIdExtractor to set
    */
   public void setCacheIdExtractor(CacheIdExtractor cacheIdExtractor) {
      this.cacheIdExtractor = cacheIdExtractor;
   }

   /**
    * @param metadataUtil the metadataUtil to set
    */
   public void setMetadataUtil(MetadataUtil metadataUtil) {
      this.metadataUtil = metadataUtil;
   }

}
