/*
 * Reads routing data from a method parameter that holds a list. Only the list's first element is
 * used for the value, and the list is checked for emptiness before the identifier type is resolved
 * through MethodParameterUtility.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.kv.impl.ValueVisitorImpl;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

import java.util.List;

public class ListMethodParameter extends PlainMethodParameter {

    /**
     * Converts a list element to its string form; it must be injected through setValueVisitorImpl
     * before getValue is used.
     */
    private ValueVisitorImpl valueVisitorImpl;

    @Override
    public String getValue(StructValue structValue, String fieldName) {
        DataValue methodDataValue = structValueUtil.getField(fieldName, structValue);
        // The assert only runs with assertions enabled; otherwise a non-list field fails at the
        // cast below.
        assert methodDataValue.getType().equals(DataType.LIST);
        ListValue listValue = (ListValue) methodDataValue;
        List<DataValue> dataValues = listValue.getList();

        // Only the first element of the list is used for routing
        for (DataValue dataValue : dataValues) {
            dataValue.accept(valueVisitorImpl);
            return valueVisitorImpl.getOutputValue();
        }
        return null;
    }

    @Override
    public String getIdentifierTypeValue(FieldInfo fieldInfo, StructValue structValue, RoutingMetadataInfo routingMetadataInfo) {
        DataValue methodDataValue = structValueUtil.getField(fieldInfo.getFieldName(), structValue);
        assert methodDataValue.getType().equals(DataType.LIST);
        ListValue listValue = (ListValue) methodDataValue;
        List<DataValue> dataValues = listValue.getList();
        // An empty list yields null here rather than consulting the field's declared type or its
        // holder field.
        if (dataValues.isEmpty()) {
            return null;
        }
        return methodParameterUtility.getIdentifierTypeForField(fieldInfo, structValue, routingMetadataInfo);
    }

    public void setValueVisitorImpl(ValueVisitorImpl valueVisitorImpl) {
        this.valueVisitorImpl = valueVisitorImpl;
    }

}
