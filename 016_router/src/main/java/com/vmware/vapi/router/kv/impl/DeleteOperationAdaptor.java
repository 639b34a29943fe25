package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.metadata.OperationHint;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Delete operation adaptor.
 *
 */
public class DeleteOperationAdaptor extends CacheOperationAdaptor {

    private static final Logger LOGGER = Logger
        .get(DeleteOperationAdaptor.class);

    /**
     * Adapts delete method to a cache entry.
     * <p>
     * The resulting {@link LduValue} is always marked as deleted. If the
     * operation hint parameters yield a cache id, it is used as the cache
     * key. Otherwise the first parameter of the method is used as the cache
     * key. If neither gives a value, the call to the method will not be
     * reflected by the local cache.
     *
     * @param methodResultInfo
     *            method output
     * @param methodInputValue
     *            {@link DataValue} invocation input
     * @param routingLocation
     *            service routing location
     * @param operationHint
     *            hint definition on the delete method
     * @return cache entry for the delete method
     */
    @Override
    public Pair<String, LduValue> adaptOperation(
                MethodResultInfo methodResultInfo, DataValue methodInputValue,
            Location routingLocation, OperationHint operationHint) {
        FieldInfo firstField = getFirstMethodField(methodResultInfo);
        LduValue lduValue = createNewLduValue(routingLocation);
        // Delete methods always marks the LduValue as deleted
        markLduValueAsDeleted(lduValue);
        // Hint analysis
        List<String> hintParameters = operationHint.getParameters();
        String cacheIdHintDefinition = cacheIdExtractor.
            extractIdFromHintParameters(methodInputValue, hintParameters);

        // Default parameter, if no parameters are given in hint
        String cacheIdDefault = getDefaultCacheIdValue(methodInputValue,
                firstField);

        if (!StringUtils.isEmpty(cacheIdHintDefinition)) {
            LOGGER.debug("Got cache id value from delete hint parameter. " +
                   "Cache id value is {0}.", cacheIdHintDefinition);
            return new Pair<>(cacheIdHintDefinition, lduValue);
        } else if (!StringUtils.isEmpty(cacheIdDefault)) {
            LOGGER.debug("No parameters defined on delete hint. Default " +
                "cache id value is {0}.", cacheIdDefault);
            return new Pair<>(cacheIdDefault, lduValue);
        }
        LOGGER.debug("No parameters defined on delete hint. Default " +
            "cache id value is null. Cache won''t be updated.");
        return null;
    }

    private void markLduValueAsDeleted(LduValue lduValue) {
        lduValue.setDeleted(true);
    }

}
