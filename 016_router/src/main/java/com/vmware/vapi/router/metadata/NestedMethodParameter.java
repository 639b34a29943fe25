package com.vmware.vapi.router.metadata;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.kv.impl.ValueVisitorImpl;
import com.vmware.vapi.router.metadata.impl.MethodParameterUtility;
import com.vmware.vapi.router.metadata.util.NullValue;
import com.vmware.vapi.router.metadata.util.StructValueUtility;

import java.util.List;
import java.util.Map;

/**
 * This class and its children contain the logic to support the
 * interpretation of Optional<String> as an identifier.
 */
public abstract class NestedMethodParameter {
    private static final Logger logger = Logger.get(NestedMethodParameter.class);

    /**
     * Implementations get the identifier type found at the outer level, which may be null, and the
     * current path index.
     */
    public abstract String getIdentifierType(DataValue dataValue,
            RoutingMetadataInfo routingMetadataInfo,
            String[] fieldNames,
            int routingAttributesIndex,
            String identifierType);

    public abstract String getIdentifierValue(DataValue dataValue,
            String[] fieldNames,
            int routingAttributesIndex);


    /**
     * This is a helper class instance that encapsulates utility method shared
     * between multiple classes
     */
    private MethodParameterUtility methodParameterUtility;

    /**
     * Value handlers map. It contains implementation of the logic needed for
     * parsing specific types in order to obtain the value
     */
    protected Map<DataType, NestedMethodParameter> dataTypeToNestedParameter;

    protected ValueVisitorImpl valueVisitor;

    /**
     * This is a helper class that encapsulates utility method shared between
     * multiple classes
     */
    protected StructValueUtility structValueUtil;

    /**
     * Handles one level of the path: it finds the metadata field for the current segment and tries
     * to read an identifier type there. It then hands off to the handler for the value's data
     * type. With no handler, the type from this level is returned, even if null.
     */
    protected String getIdentifierTypeForStructure(StructValue structValue,
            RoutingMetadataInfo routingMetadataInfo,
            List<FieldInfo> metadataFields,
            String[] fieldNames,
            int routingAttributesIndex) {
        String fieldName = getFieldName(fieldNames, routingAttributesIndex);
        for (FieldInfo metadataField : metadataFields) {
            if (fieldName.equalsIgnoreCase(metadataField.getFieldName())) {
                DataValue innerFieldDataValue = structValueUtil.getField(fieldName, structValue);
                DataType innerFieldDataType = innerFieldDataValue.getType();
                String identifierType = null;
                // A failure at this level is not fatal. It is logged, identifierType stays null,
                // and an inner level may still supply the type.
                try {
                    identifierType = methodParameterUtility.getIdentifierTypeForField(metadataField,
                            structValue,
                            routingMetadataInfo);
                } catch (RouterMetadataException ex) {
                    logger.debug(ex, "Unable to obtain identifier type on structure. Proceeding to inner levels.");
                }
                NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(innerFieldDataType);
                if (nestedMethodParameter != null) {
                    return nestedMethodParameter.getIdentifierType(innerFieldDataValue, routingMetadataInfo,
                            fieldNames, routingAttributesIndex, identifierType);
                } else {
                    return identifierType;
                }
            }
        }
        // Reached only when no metadata field matches the current path segment, ignoring case.
        String msg = String.format("Metadata definition is wrong. No identifier type for field %s.",
                fieldName);
        throw new RouterMetadataException(msg);
    }

    protected String getInnerStructIdValue(StructValue structValue,
            String[] fieldNames,
            int routingAttributesIndex) {
        // routingAttributesIndex must be below fieldNames.length here. Unlike getFieldName, it is
        // not clamped to the last segment.
        String fieldName = fieldNames[routingAttributesIndex];
        DataValue innerDataValue = structValueUtil.getField(fieldName, structValue);
        // An unset field yields null rather than an error.
        if (innerDataValue instanceof NullValue) {
            return null;
        }
        DataType dataType = innerDataValue.getType();
        NestedMethodParameter nestedMethodParameter = dataTypeToNestedParameter.get(dataType);
        if (nestedMethodParameter != null) {
            return nestedMethodParameter.getIdentifierValue(innerDataValue, fieldNames,
                    routingAttributesIndex);
        } else {
            return methodParameterUtility.getValueForField(structValue, dataType, fieldName);
        }
    }

    /**
     * An index one past the end maps to the last segment: ["struct", "ss"] with index 2 gives
     * "ss". A larger index still throws.
     */
    private String getFieldName(String[] fieldNames, int routingAttributesIndex) {
        if (fieldNames.length == routingAttributesIndex) {
            return fieldNames[routingAttributesIndex - 1];
        }
        return fieldNames[routingAttributesIndex];
    }

    /**
     * Sets the method parameter utility.
     *
     * @param methodParameterUtility the methodParameterUtility to set
     */
    public void setMethodParameterUtility(
            MethodParameterUtility methodParameterUtility) {
        this.methodParameterUtility = methodParameterUtility;
    }

    /**
     * Sets the data type to nested parameter.
     *
     * @param dataTypeToNestedParameter the dataTypeToNestedParameter to set
     */
    public void setDataTypeToNestedParameter(
            Map<DataType, NestedMethodParameter> dataTypeToNestedParameter) {
        this.dataTypeToNestedParameter = dataTypeToNestedParameter;
    }

    /**
     * @param valueVisitor the valueVisitor to set
     */
    public void setValueVisitor(final ValueVisitorImpl valueVisitor) {
        this.valueVisitor = valueVisitor;
    }

    /**
     * Sets the struct value utility.
     *
     * @param structValueUtil the structValueUtil to set
     */
    public void setStructValueUtil(final StructValueUtility structValueUtil) {
        this.structValueUtil = structValueUtil;
    }


}
