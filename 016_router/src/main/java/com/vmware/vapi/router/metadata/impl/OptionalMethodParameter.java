/*
 * Method parameter handler for a routing field that may be a plain string or an optional string,
 * deferring both lookups to MethodParameterUtility.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

public class OptionalMethodParameter extends PlainMethodParameter {

    @Override
    public String getIdentifierTypeValue(FieldInfo fieldInfo, StructValue structValue, RoutingMetadataInfo routingMetadataInfo) {
        return methodParameterUtility.getIdentifierTypeForField(fieldInfo, structValue, routingMetadataInfo);
    }

    @Override
    public String getValue(StructValue structValue, String fieldName) {
        // The field's actual runtime type is read first, so getValueForField can choose between
        // its string and optional branches.
        DataValue dataValue = structValueUtil.getField(fieldName, structValue);
        DataType dataType = dataValue.getType();
        return methodParameterUtility.getValueForField(structValue, dataType, fieldName);
    }

}
