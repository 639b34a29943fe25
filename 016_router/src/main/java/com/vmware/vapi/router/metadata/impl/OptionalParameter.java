/*
 * Unwraps optional values while walking a nested routing path. An unset optional ends the lookup
 * with null. A set one is passed to the NestedMethodParameter registered for the inner value's
 * type. When no handler exists, it is treated as a plain value: its identifier type comes from the
 * upper level and its value is rendered by valueVisitor.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.metadata.NestedMethodParameter;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

public class OptionalParameter extends NestedMethodParameter {

    private static final Logger logger = Logger.get(OptionalParameter.class);

    @Override
    public String getIdentifierType(DataValue innerDataValue, RoutingMetadataInfo routingMetadataInfo, String[] fieldNames, int routingAttributesIndex, String upperLevelIdentifierType) {
        assert DataType.OPTIONAL.equals(innerDataValue.getType());

        DataValue innerOptionalValue = getInnerOptionalValue(innerDataValue);
        if (innerOptionalValue == null) {
            logger.debug("Optional value is null. Returning empty routing identifier type.");
            return null;
        }

        // The path position is not advanced here, so a nested inner value is resolved against the
        // same fieldNames and routingAttributesIndex the optional received.
        NestedMethodParameter nestedParameter = dataTypeToNestedParameter.get(innerOptionalValue.getType());
        if (nestedParameter == null) {
            return upperLevelIdentifierType;
        }
        return nestedParameter.getIdentifierType(innerOptionalValue, routingMetadataInfo, fieldNames, routingAttributesIndex, upperLevelIdentifierType);

    }

    /**
     * Casts without checking; the callers' asserts are the only type guard and apply only with
     * assertions enabled.
     */
    private DataValue getInnerOptionalValue(DataValue innerDataValue) {
        OptionalValue optionalValue = (OptionalValue) innerDataValue;
        DataValue optionalDataValue = optionalValue.getValue();
        if (optionalDataValue == null) {
            logger.debug("Optional value is missing. Returning empty routing value.");
            return null;
        }
        return optionalDataValue;
    }

    @Override
    public String getIdentifierValue(DataValue innerDataValue, String[] fieldNames, int routingAttributesIndex) {
        assert DataType.OPTIONAL.equals(innerDataValue.getType());
        DataValue innerOptionalValue = getInnerOptionalValue(innerDataValue);
        if (innerOptionalValue == null) {
            logger.debug("Optional value is null. Returning empty routing identifier type.");
            return null;
        }
        NestedMethodParameter nestedParameter = dataTypeToNestedParameter.get(innerOptionalValue.getType());
        if (nestedParameter == null) {
            // For an optional holding the string "abc", the visitor is applied to that inner
            // string and its output is returned.
            innerOptionalValue.accept(valueVisitor);
            return valueVisitor.getOutputValue();
        }
        return nestedParameter.getIdentifierValue(innerOptionalValue, fieldNames, routingAttributesIndex);
    }

}
