/*
 * Handles list values while walking a nested routing path, dispatching each element to the
 * NestedMethodParameter registered for its data type. Elements without a registered handler are
 * treated as plain values. Their identifier type is the one inherited from the upper level, and
 * their value is rendered by valueVisitor.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.metadata.NestedMethodParameter;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

import java.util.List;

public class ListParameter extends NestedMethodParameter {

    private static final Logger logger = Logger.get(ListParameter.class);

    @Override
    public String getIdentifierType(DataValue innerDataValue, RoutingMetadataInfo routingMetadataInfo, String[] fieldNames, int routingAttributesIndex, String upperLevelIdentifierType) {
        assert DataType.LIST.equals(innerDataValue.getType());

        ListValue innerListValue = (ListValue) innerDataValue;
        List<DataValue> listDataValues = innerListValue.getList();

        // Elements are tried in order; a plain element ends the search at once, while a nested
        // element returning null lets the next element be tried.
        for (DataValue dataValue : listDataValues) {
            DataType dataType = dataValue.getType();
            NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(dataType);
            if (isPlainType(nestedMethodParameter)) {
                return upperLevelIdentifierType;
            }
            String identifierType = nestedMethodParameter.getIdentifierType(dataValue, routingMetadataInfo, fieldNames, routingAttributesIndex, upperLevelIdentifierType);
            if (identifierType != null) {
                return identifierType;
            }
        }
        // Reached for an empty list and also when every element resolves to null.
        logger.debug("Routing list of values is empty. No Identifier type found");
        return null;
    }

    private boolean isPlainType(NestedMethodParameter nestedMethodParameter) {
        return nestedMethodParameter == null;
    }

    @Override
    public String getIdentifierValue(DataValue innerDataValue, String[] fieldNames, int routingAttributesIndex) {
        assert DataType.LIST.equals(innerDataValue.getType());

        ListValue listValue = (ListValue) innerDataValue;
        List<DataValue> listDataValues = listValue.getList();

        for (DataValue dataValue : listDataValues) {
            DataType dataType = dataValue.getType();
            NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(dataType);

            // As with the identifier type, the first plain element decides; for a list of strings
            // ["x", "y"] the result is the visitor's output for "x".
            if (isPlainType(nestedMethodParameter)) {
                dataValue.accept(valueVisitor);
                return valueVisitor.getOutputValue();
            }
            // fieldNames and routingAttributesIndex are passed unchanged, so the list itself does
            // not consume a path segment.
            String identifierValue = nestedMethodParameter.getIdentifierValue(dataValue, fieldNames, routingAttributesIndex);
            if (identifierValue != null) {
                return identifierValue;
            }
        }
        logger.debug("Routing list of values is empty. No identifier value found.");
        return null;
    }
}
