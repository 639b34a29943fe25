package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.MethodParameter;

import java.util.List;

/**
 * Extracts cache id (String representation) from {@link DataValue} (the operation input parameters) based on the
 * information present in {@link OperationHint#getParameters()}.
 */
public class CacheIdExtractor {

   private static final Logger LOGGER = Logger.get(CacheIdExtractor.class);

   private MethodParameter methodParameter;

   /**
    * Gets cacheId value from DataValue based on the operation hint parameter.
    * @param dataValue
    * @param hintParameters
    * @return cache id value retrieved from data value parameters.
    */
   public String extractIdFromHintParameters(DataValue dataValue, List<String> hintParameters) {

      // The cast runs before any check, so dataValue must be a StructValue (or null) even when the
      // list is empty.
      StructValue structValue = (StructValue) dataValue;

      final String cacheIdValue;

      // If no parameter is present, proceed to default hint definition.
      if (isDefaultHintDefinition(hintParameters)) {
         return null;
      }

      // If parameter is present, use the parameter to construct cache id (first parameter ONLY is used)
      if (hintHasParameters(hintParameters)) {
         // Only the first parameter forms the id. Any further parameters are ignored.
         final String hintParameter = hintParameters.get(0);
         cacheIdValue = getParameterValue(structValue, hintParameter);
      } else {
         // illegal hint definition, no parameters at all -> abort.
         LOGGER.debug("Illegal hints definition. Hints parameters should be either without parameters or with maximum two. Cache won''t be updated.");
         return null;
      }

      return cacheIdValue;
   }

   private boolean isDefaultHintDefinition(List<String> hintParameters) {

      return hintParameters == null || hintParameters.size() == 0;
   }

   private boolean hintHasParameters(List<String> hintParameters) {

      return hintParameters.size() > 0;
   }

   /**
    * Gets cacheId value from DataValue based on the first field in metadata definition.
    * @param dataValue
    * @return cache id value retrieved from data value
    */
   public String extractIdFromMetadata(DataValue dataValue, String hintParameter) {
      // Reads the named field from the input struct. Returns null when the field cannot be read.
      StructValue structValue = (StructValue) dataValue;
      final String cacheIdValue = getParameterValue(structValue, hintParameter);

      return cacheIdValue;
   }

   /**
    * Metadata mismatches and extraction errors are both logged and turned into null. A bad hint
    * parameter therefore never fails the call, and callers treat null as "no id".
    */
   private String getParameterValue(StructValue structValue, String fieldPath) {

      String cacheIdValue = null;

      try {
         cacheIdValue = this.methodParameter.getValue(structValue, fieldPath);
         LOGGER.debug("Got value {0} for hint parameter {1}. This value is the cache id to be populated in cache.",
                      cacheIdValue, fieldPath);

      } catch (RouterMetadataException ex) {
         // mismatch between hint definition and service metadata - there is a parameter defined in hint definition
         // which does not exist in service metadata
         LOGGER.debug(ex,
                      "There was an error obtaining value for cache id. There is a metadata mismatch with operation definition. Proceeding to default hint definitions, if any.");

      } catch (CoreException ex) {
         // error while extracting value from DataValue based on hint parameters
         LOGGER.debug(ex,
                      "There was an error obtaining value for cache id. Proceeding to default hint definitions, if any.");

      }

      return cacheIdValue;
   }

   /**
    * @param methodParameter the methodParameter to set
    */
   public void setMethodParameter(MethodParameter methodParameter) {
      this.methodParameter = methodParameter;
   }

}
