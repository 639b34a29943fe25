/*
 * Handles the step of a routing path where the current value is a structure, for both
 * identifier-type and value lookups. Each method advances the path index past the element that
 * selected this structure. It then hands the inner structure to helpers inherited from
 * NestedMethodParameter.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.metadata.NestedMethodParameter;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;

import java.util.List;

/**
 * This class provides methods for routing attributes that are Structure
 */
public class StructureParameter extends NestedMethodParameter {

    @Override
    public String getIdentifierType(DataValue innerDataValue, RoutingMetadataInfo routingMetadataInfo,
            String[] fieldNames, int routingAttributesIndex, String upperLevelIdentifierType) {
        assert DataType.STRUCTURE.equals(innerDataValue.getType());
        // Moves to the next path element. For example, for the path spec, vm the index goes from 0
        // to 1, so vm is resolved inside the structure.
        routingAttributesIndex++;
        StructValue innerStructValue = (StructValue) innerDataValue;
        String structValueName = innerStructValue.getName();
        // Field metadata is looked up by the structure value's own name, not by the name of the
        // field that held it.
        List<FieldInfo> metadataFields = routingMetadataInfo.getMetadataFieldsForStructure(structValueName);
        return getIdentifierTypeForStructure(innerStructValue, routingMetadataInfo,
                metadataFields, fieldNames, routingAttributesIndex);
    }

    @Override
    public String getIdentifierValue(DataValue innerDataValue, String[] fieldNames, int routingAttributesIndex) {
        assert DataType.STRUCTURE.equals(innerDataValue.getType());
        // Same advance as for the identifier type, so the inner lookup starts at the element after
        // the one that named this structure.
        routingAttributesIndex++;
        StructValue structValue = (StructValue) innerDataValue;
        return getInnerStructIdValue(structValue, fieldNames, routingAttributesIndex);
    }
}
