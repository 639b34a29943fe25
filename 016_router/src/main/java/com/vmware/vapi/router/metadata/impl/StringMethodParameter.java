/*
 * Handles routing attributes held directly in a plain field, delegating to the inherited
 * method-parameter and struct-value utilities. getIdentifierTypeValue resolves the field's
 * identifier type from metadata. getValue first reads the field to learn its data type, then asks
 * the utility for the value as a string.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

/**
 * This class provides methods for routing attributes that are of plain,
 * non-nested types.
 */

public class StringMethodParameter extends PlainMethodParameter {

    @Override
    public String getIdentifierTypeValue(FieldInfo fieldInfo, StructValue struct,
            RoutingMetadataInfo routingMetadataInfo) {
        return methodParameterUtility.getIdentifierTypeForField(fieldInfo, struct, routingMetadataInfo);
    }

    @Override
    public String getValue(StructValue structValue, String fieldName) {
        DataValue dataValue = structValueUtil.getField(fieldName, structValue);
        DataType dataType = dataValue.getType();
        return methodParameterUtility.getValueForField(structValue, dataType, fieldName);
    }
}
