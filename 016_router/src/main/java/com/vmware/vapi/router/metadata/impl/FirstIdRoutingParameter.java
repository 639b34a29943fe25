/*
 * Extracts the routing value and identifier type for operations routed by their first parameter,
 * which the metadata must mark as an identifier. getValueAndIdentifierType finds that field in the
 * operation's parameter list and reads its value from the request struct through the inherited
 * methodParameter. It then resolves the identifier type through the same helper. Metadata errors
 * while finding the field propagate to the caller, whereas errors while resolving the identifier
 * type are logged and replaced with an empty string.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.MetadataUtil;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingParameter;

import java.util.List;

public class FirstIdRoutingParameter extends RoutingParameter {

    private static final Logger LOGGER = Logger.get(FirstIdRoutingParameter.class);

    @Override
    public Pair<String, String> getValueAndIdentifierType(DataValue dataValue, RoutingMetadataInfo routingMetadataInfo) {
        OperationInfo operationInfo = routingMetadataInfo.getMethodInfo();
        FieldInfo firstIdField = getFirstIdField(operationInfo);
        String firstIdFieldName = firstIdField.getFieldName();

        // The request data must be a struct; any other DataValue fails this cast with a
        // ClassCastException.
        StructValue structValue = (StructValue) dataValue;
        String routingValue = methodParameter.getValue(structValue, firstIdFieldName);
        String identifierTypeValue = prepareIdentifierType(routingMetadataInfo, operationInfo, firstIdFieldName, structValue);
        return new Pair<>(routingValue, identifierTypeValue);
    }

    /**
     * A failed identifier type lookup does not abort routing: it is logged as a warning and an
     * empty string is returned, so the pair still carries the routing value.
     */
    private String prepareIdentifierType(RoutingMetadataInfo routingMetadataInfo, OperationInfo operationInfo, String firstIdFieldName, StructValue structValue) {
        String identifierTypeValue = null;
        try {
            identifierTypeValue = getIdentifierType(structValue, routingMetadataInfo);
        } catch (RouterMetadataException ex) {
            LOGGER.warn(ex, "There was an error obtaining value for identifier type on field {0} on operation {1}. Set identifier to empty string.", firstIdFieldName, operationInfo.getIdentifier());
            identifierTypeValue = "";
        }
        return identifierTypeValue;
    }

    /**
     * Only the first declared parameter is considered; an operation with no parameters, or whose
     * first parameter is not an identifier according to MetadataUtil, is rejected with
     * RouterMetadataException.
     */
    private FieldInfo getFirstIdField(OperationInfo operationInfo) {
        List<FieldInfo> fields = operationInfo.getParameters();

        if (fields.isEmpty()) {
            throw new RouterMetadataException("FIRSTIDROUTE strategy requires method to have at least one parameter.");
        }

        FieldInfo firstField = fields.get(0);
        if (!MetadataUtil.isParamIdentifier(firstField)) {
            throw new RouterMetadataException("Metadata is incorrect. First field is not id");
        }

        return firstField;
    }

    /**
     * Obtain the identifier type for the field if specified. If not - lookup
     * its value in an identifier type holder
     *
     * @param input struct containing a list of fields
     * @param routingMetadataInfo routing metadata of the operation
     * @return The identifier type
     */
    String getIdentifierType(StructValue input, RoutingMetadataInfo routingMetadataInfo) {
        OperationInfo operationInfo = routingMetadataInfo.getMethodInfo();
        FieldInfo fieldInfo = getFirstIdField(operationInfo);
        String idPath = fieldInfo.getFieldName();
        return methodParameter.getIdentifierTypeValue(input, idPath, routingMetadataInfo);
    }
}
