/*
 * Turns a completed move call into a pair of cache id and LduValue, or null when no usable id is
 * found. The cache id comes from the hint parameters first, then from the input value of the
 * method's first field. The location is the routing location, except for a two-parameter hint:
 * there the second parameter names an ldu id in the input, and cacheUtil builds the LduValue from
 * it.
 */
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
 * Move operation adaptor.
 *
 */
public class MoveOperationAdaptor extends CacheOperationAdaptor {

    private static final Logger LOGGER = Logger
            .get(MoveOperationAdaptor.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public Pair<String, LduValue> adaptOperation(
                    MethodResultInfo methodResultInfo, DataValue dataValue,
                    Location routingLocation, OperationHint operationHint) {
        FieldInfo firstField = getFirstMethodField(methodResultInfo);
        List<String> hintParameters = operationHint.getParameters();
        String cacheIdHintDefinition = cacheIdExtractor.
            extractIdFromHintParameters(dataValue, hintParameters);

        // Default parameter, if no parameters are given in hint
        String cacheIdDefault = getDefaultCacheIdValue(dataValue,
                firstField);
        // Built up front, but not used on the two-parameter branch, which supplies its own
        // location.
        LduValue routingLduValue = createNewLduValue(routingLocation);

        // A hint-derived id wins even when the first field also yields a default id.
        if (!StringUtils.isEmpty(cacheIdHintDefinition)) {
            if (isHintDefinitionWithTwoParameters(hintParameters)) {
                LduValue lduValueHintDefinition = getLduValueForHintDefinitionWithTwoParameters(
                        dataValue, hintParameters);
                // With a two-parameter hint and no ldu id found, the whole entry is dropped. It
                // does not fall back to the routing location or the default id.
                if (lduValueHintDefinition == null) {
                    LOGGER.debug("Illegal value for ldu id on move hint " +
                        "parameters {0}. Cache won''t be updated because the target " +
                        "ldu id is not valid.", hintParameters);
                    return null;
                }
                return new Pair<>(cacheIdHintDefinition, lduValueHintDefinition);
            }
            // Hints of any other size that still gave an id map it to the routing location.
            return new Pair<>(cacheIdHintDefinition, routingLduValue);
        } else if (!StringUtils.isEmpty(cacheIdDefault)) {
            return new Pair<>(cacheIdDefault, routingLduValue);
        }
        // Logged at warn rather than debug, unlike the other no-update paths.
        LOGGER.warn("Neither the first argument of the method is an id, " +
                "nor there is a proper hint parameters definition on " +
                "move hint for location {0}. Cache won''t be updated.",
                routingLocation.getAddress());
        return null;
    }

    private LduValue getLduValueForHintDefinitionWithTwoParameters(
            DataValue dataValue, List<String> hintParameters) {
        // Index 1 is the second hint parameter, which gives the metadata path of the target ldu
        // id.
        String hintDefinitionLduIdPath = hintParameters.get(1);
        String hintDefinitionLduId = cacheIdExtractor.extractIdFromMetadata(
                dataValue, hintDefinitionLduIdPath);
        // A null from the extractor makes adaptOperation return null for the whole entry.
        if (hintDefinitionLduId == null) {
            return null;
        }
        LduValue hintDefinitionLduValue = cacheUtil.createLduValue(
                hintDefinitionLduId);
        return hintDefinitionLduValue;
    }

    private boolean isHintDefinitionWithTwoParameters(List<String> hintParameters) {
        return hintParameters.size() == 2;
    }

}
