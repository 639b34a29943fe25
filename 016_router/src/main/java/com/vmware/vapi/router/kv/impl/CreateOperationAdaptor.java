package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.metadata.OperationHint;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Create operation adaptor.
 *
 */
public class CreateOperationAdaptor extends CacheOperationAdaptor {

    private static final Logger LOGGER = Logger
        .get(CreateOperationAdaptor.class);

    private ValueVisitorImpl cacheValueVisitor;

    /**
     * Adapts a create method to a cache entry of type <String,LduValue>
     * <p>
     * The implementation of this method depends on the hint parameters.
     * <p>
     * There are three main hint parameter definitions that should be handled:
     * <ul>
     * <li><em>Default hint.</em> This hint does not contain any parameter
     * definition therefore is an indication that the result of the method
     * invocation is the cache id of the managed resource.</li>
     * <li><em>Hint with one parameter.</em> This hint contains a valid
     * parameter definition: the parameter name will be looked up in the
     * {@link DataValue}. The result, if not empty, will be the
     * {@link String} cache id value used to update the local cache. The ldu
     * id value will be the routing location.</li>
     * <li><em>Hint with two parameters.</em> This hint indicates that the
     * cache id value is obtained as a result of the method invocation and
     * the id of the ldu service is hold by the second hint parameter.</li>
     * </ul>
     * <p>
     * The implementation obtains a cache id value, tries to determine the
     * ldu id value and then decides which cache entry will be created. Note
     * that it is possible that the cache entry will not be created because
     * no valid value could be found for cache id or ldu id.
     * <p>
     * Precondition: all parameters defined in the {@link OperationHint} are
     * metadata parameters and are of primitive type
     *
     * @param methodResultInfo
     *            output of the invocation
     * @param dataValue
     *            invocation input data
     * @param routingLocation
     *            routing address of the service
     * @param operationHint
     *            hint definition
     * @return adapted create method
     */
    @Override
    public Pair<String, LduValue> adaptOperation(
            MethodResultInfo methodResultInfo, DataValue dataValue,
            Location routingLocation, OperationHint operationHint) {
        MethodResult methodResult = methodResultInfo.getMethodResult();
        // The LduValue for the routing location
        LduValue routingLduValue = createNewLduValue(routingLocation);
        // Hint analysis
        List<String> hintParameters = operationHint.getParameters();
        // Cache id value indicated by the hint parameters
        String cacheIdHintDefinition = cacheIdExtractor.
            extractIdFromHintParameters(dataValue, hintParameters);
        // Cache id value of the result of the method
        String cacheIdDefault = getCacheIdFromMethodResult(methodResult);

        if (isCreateHintWithOneParameter(hintParameters) &&
            !StringUtils.isEmpty(cacheIdHintDefinition)) {
            LOGGER.debug("Updating cache on method {0}.{1} with create hint " +
                "with one parameter.",
                methodResultInfo.getServiceId(),
                methodResultInfo.getOperationId());
            return new Pair<>(cacheIdHintDefinition, routingLduValue);
        } else if (isCreateHintWithTwoParameters(hintParameters) &&
            !StringUtils.isBlank(cacheIdDefault)) {
            LOGGER.debug("Updating cache on method {0}.{1} with create hint " +
                "with two parameters.", methodResultInfo.getServiceId(),
                methodResultInfo.getOperationId());
            return getCacheEntryForHintWithTwoParameters(dataValue, cacheIdDefault,
                    hintParameters);

        } else if (isDefaultCreateHintDefinition(hintParameters) &&
                    !StringUtils.isBlank(cacheIdDefault)) {
            LOGGER.debug("Updating cache on method {0}.{1} with default " +
                "create hint.", methodResultInfo.getServiceId(),
                methodResultInfo.getOperationId());
            return new Pair<>(cacheIdDefault, routingLduValue);
        }
        LOGGER.debug("No id found for create hint on method {0}.{1}. Cache" +
            " won''t be updated",
            methodResultInfo.getServiceId(), methodResultInfo.getOperationId());
        return null;
    }

    private Pair<String, LduValue> getCacheEntryForHintWithTwoParameters(
            DataValue dataValue, String cacheIdDefault, List<String> hintParameters) {
        String lduIdParameterName = hintParameters.get(1);
        String lduId = cacheIdExtractor.extractIdFromMetadata(dataValue,
            lduIdParameterName);
        if (StringUtils.isEmpty(lduId)) {
            LOGGER.debug("There was an error obtaining ldu id on create" +
                " hint definition with two parameters. Cache won''t be" +
                " updated.");
            return null;
        }
        // There is an implicit assumption: an endpoint mapping exists for this id.
        Location location = endpointMappingService.getEndpointLocationForLduId(lduId);
        LduValue lduValue = createNewLduValue(location);
        return new Pair<>(cacheIdDefault, lduValue);
    }

    private boolean isDefaultCreateHintDefinition(List<String> hintParameters) {
        return hintParameters.size() == 0;
    }

    private boolean isCreateHintWithTwoParameters(List<String> hintParameters) {
        return hintParameters.size() == 2;
    }

    private boolean isCreateHintWithOneParameter(List<String> hintParameters) {
        return hintParameters.size() == 1;
    }

    private String getCacheIdFromMethodResult(MethodResult methodResult) {
        DataValue outputValue = methodResult.getOutput();
        outputValue.accept(cacheValueVisitor);
        return cacheValueVisitor.getOutputValue();
    }

    public void setCacheValueVisitor(ValueVisitorImpl cacheValueVisitor) {
        this.cacheValueVisitor = cacheValueVisitor;
    }
}
