/*
 * Turns one location and method result pair into cache entries. It asks MetadataUtil for the
 * operation hints of the result's service and operation, looks up a CacheOperationAdaptor by each
 * hint's name, and keeps every non-null entry the adaptor returns. The entries come back as an
 * unmodifiable set. Both setters must be called before adapt is used, because adapt dereferences
 * both fields.
 */
package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryAdaptor;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.metadata.MetadataUtil;
import com.vmware.vapi.router.metadata.OperationHint;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CacheEntryAdaptorImpl implements CacheEntryAdaptor<Location, MethodResultInfo> {

   /**
    * Maps a hint name to the adaptor for that hint; each hint name the metadata returns needs an
    * entry here.
    */
   private Map<String, CacheOperationAdaptor> operationsAdaptorMap;
   private MetadataUtil metadataUtil;

   private static final Logger LOGGER = Logger.get(CacheEntryAdaptorImpl.class);

   @Override
   public Collection<Pair<String, LduValue>> adapt(final Pair<Location, MethodResultInfo> entryPair) {

      Location location = entryPair.getFirst();
      MethodResultInfo methodResultInfo = entryPair.getSecond();

      String serviceId = methodResultInfo.getServiceId();
      String operationId = methodResultInfo.getOperationId();

      DataValue dataValue = methodResultInfo.getInput();

      Collection<OperationHint> operationHints = this.metadataUtil.getOperationHints(serviceId, operationId);

      // Collects the entries from all hints, so one method result can update several cache keys.
      Set<Pair<String, LduValue>> queueEntries = new HashSet<>();
      for (OperationHint operationHint : operationHints) {
         Pair<String, LduValue> entry = getEntryForHint(methodResultInfo, location, dataValue, operationHint);

         // A null entry from an adaptor skips only this hint; the remaining hints are still
         // adapted.
         if (entry == null) {
            LOGGER.debug("Cache won''t be updated for hint definition {0} {1}.", operationHint.getName(),
                         operationHint.getParameters());
            continue;
         } else {
            queueEntries.add(entry);
         }
      }

      // Also reached when hints exist but every one of them produced null, not only when there are
      // no hints at all.
      if (queueEntries.isEmpty()) {
         LOGGER.debug("No operation hints defined for operation {0}.{1}. Cache won''t be updated.", serviceId,
                      operationId);
      }

      // make sure the list is unmodifiable
      return Collections.unmodifiableSet(queueEntries);
   }

   private Pair<String, LduValue> getEntryForHint(MethodResultInfo methodResultInfo,
                                                  final Location location,
                                                  final DataValue dataValue,
                                                  final OperationHint operationHint) {
      String metadataOperation = operationHint.getName();

      // The hint's name is the lookup key, so a hint handled by an adaptor needs no code change
      // here.
      CacheOperationAdaptor cacheOperationAdaptor = this.operationsAdaptorMap.get(metadataOperation);

      return cacheOperationAdaptor.adaptOperation(methodResultInfo, dataValue, location, operationHint);
   }

   public void setOperationsAdaptorMap(Map<String, CacheOperationAdaptor> operationsAdaptorMap) {
      this.operationsAdaptorMap = operationsAdaptorMap;
   }

   public void setMetadataUtil(MetadataUtil metadataUtil) {
      this.metadataUtil = metadataUtil;
   }

}
