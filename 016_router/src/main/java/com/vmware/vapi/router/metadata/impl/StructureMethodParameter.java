package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterInternalError;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.NestedMethodParameter;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.util.StructValueUtility;

import java.util.Map;

/**
 * This class provides methods for routing attributes that are Structure,List or Optional
 */
public class StructureMethodParameter {
    private final static Logger logger = Logger.get(StructureMethodParameter.class);
    /**
     * Keyed by runtime DataType, so only types present here can be navigated. All three setters
     * must run before either method is used.
     */
    private Map<DataType, NestedMethodParameter> dataTypeToNestedParameter;
    private MethodParameterUtility methodParameterUtility;
    private StructValueUtility structValueUtil;

    /**
     * Method responsible for retrieving the identifier type of the routing
     * attribute. It effectively is navigating the inner structure to get the
     * final level data and calls data type level specific method to read the
     * routing attribute out of it
     *
     * @param fieldInfo
     *            Field definition for the current level.
     * @param fieldNames
     *            The full path to the field containing the routing attribute
     * @param struct
     *            The current method parameter value
     * @param routingMetadataInfo
     *            Helper containing all the necessary information for a routable
     *            method.
     * @return The identifier type of the routing attribute
     */
    public String getIdentifierTypeValue(FieldInfo fieldInfo, String[] fieldNames, // NOPMD
            StructValue struct, RoutingMetadataInfo routingMetadataInfo) {

        String fieldName = fieldInfo.getFieldName();
        // This level's field comes from fieldInfo, not fieldNames; fieldNames is only consulted by
        // the nested levels.
        DataValue innerDataValue = structValueUtil.getField(fieldName, struct);
        DataType innerDataValueType = innerDataValue.getType();
        NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(innerDataValueType);
        // Checked before the identifier type lookup, so an unsupported type fails without
        // consulting metadata.
        if (nestedMethodParameter == null) {
            throw new RouterInternalError(
                    "Only Structure, List and Optional types are valid for identifier type extraction.");
        }

        String upperLevelIdentifierType = null;
        // A missing identifier type at this level is expected. It stays null and the nested
        // handler searches the inner levels instead.
        try {
            upperLevelIdentifierType = methodParameterUtility.getIdentifierTypeForField(fieldInfo, struct,
                    routingMetadataInfo);
        } catch (RouterMetadataException ex) {
            // No identifier type on this level, go deeper.
            logger.debug(ex, "Unable to obtain identifier type for structure {0}. Processing inner levels.",
                    struct.getName());
        }

        // Index 0 starts the walk; StructureParameter increments it before reading the next level.
        return nestedMethodParameter.getIdentifierType(innerDataValue, routingMetadataInfo, fieldNames, 0,
                upperLevelIdentifierType);
    }

    /**
     * Method responsible for retrieving the value of the routing attribute.
     * It effectively is navigating the inner structure to get the final level
     * data and calls data type level specific method to read the routing
     * attribute out of it
     *
     * @param structValue
     *            The current method parameter value
     * @param fieldNames
     *            The full path to the field containing the routing attribute
     * @param routingAttributesIndex
     *            The index of the current level in the full path
     * @return The value of the routing attribute
     */
    public String getValue(StructValue structValue, String[] fieldNames, // NOPMD
            int routingAttributesIndex) {
        // routingAttributesIndex must point at this level's name within fieldNames, or the array
        // access throws.
        String fieldName = fieldNames[routingAttributesIndex];
        DataValue dataValueField = structValueUtil.getField(fieldName, structValue);
        DataType dataValueFieldType = dataValueField.getType();
        NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(dataValueFieldType);
        // Unsupported types are logged here and then rethrown, so callers still see the error.
        if (nestedMethodParameter == null) {
            RouterInternalError ex = new RouterInternalError(
                    "Only Structure, List and Optional types are valid for identifier value extraction.");
            logger.error(ex, "Could not extract value.");

            throw ex;
        }

        return nestedMethodParameter.getIdentifierValue(dataValueField, fieldNames, routingAttributesIndex);
    }

    public void setDataTypeToNestedParameter(Map<DataType, NestedMethodParameter> dataTypeToNestedParameter) {
        this.dataTypeToNestedParameter = dataTypeToNestedParameter;
    }

    public void setMethodParameterUtility(MethodParameterUtility methodParameterUtility) {
        this.methodParameterUtility = methodParameterUtility;
    }

    public void setStructValueUtil(StructValueUtility structValueUtil) {
        this.structValueUtil = structValueUtil;
    }
}
