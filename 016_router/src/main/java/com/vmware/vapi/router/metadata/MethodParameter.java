/*
 * Extracts a routing value, and separately its identifier type, from a request structure by
 * following a dotted field path. A one-segment path is served by the PlainMethodParameter
 * registered for the field's runtime data type, while a longer path is handed to the
 * StructureMethodParameter, which walks the segments. The three collaborators are injected through
 * setters and are dereferenced without checks, so all of them must be set before either getter
 * runs.
 */
package com.vmware.vapi.router.metadata;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.impl.PlainMethodParameter;
import com.vmware.vapi.router.metadata.impl.StructureMethodParameter;
import com.vmware.vapi.router.metadata.util.StructValueUtility;

import java.util.List;
import java.util.Map;

/**
 * Holder of the different implementations of getter methods for different
 * invocation parameter types.
 */
public class MethodParameter {

    /**
     * This is a regular expression for String.split, so the dot is escaped; an unescaped dot
     * matches every character and would leave an empty array.
     */
    private static final String ID_PATH_SEPARATOR = "\\.";
    /**
     * Implementations of method parameters for a particular types
     */

    private StructureMethodParameter structureMethodParameter;

    /**
     * Keyed by the runtime DataType of the field value rather than its declared metadata type;
     * types without an entry are rejected in getPlainMethodParameter.
     */
    private Map<DataType, PlainMethodParameter> dataTypeToMethodParameter;


    /**
     * This is a helper class that encapsulates utility method shared between
     * multiple classes
     */
    private StructValueUtility structValueUtil;


    public String getValue(StructValue structValue, String idPath) {
        // For example, "struct.ss" splits into ["struct", "ss"] and takes the nested branch, while
        // "string" yields ["string"] and takes the plain branch.
        String[] fieldNames = idPath.split(ID_PATH_SEPARATOR);
        if (isNestedStructure(fieldNames)) {
            // Index 0 tells the structure handler to start from the outermost field name.
            return structureMethodParameter.getValue(structValue, fieldNames, 0);
        } else {
            // The field is read here only to learn its type; the chosen handler reads it again
            // through the same path.
            DataValue dataValue = structValueUtil.getField(idPath, structValue);
            DataType dataType = dataValue.getType();
            PlainMethodParameter plainMethodParameter = getPlainMethodParameter(dataType);
            return plainMethodParameter.getValue(structValue, idPath);
        }
    }

    private PlainMethodParameter getPlainMethodParameter(DataType dataType) {
        PlainMethodParameter plainMethodParameter = dataTypeToMethodParameter.get(dataType);
        // Any data type missing from the injected map ends routing with a RouterMetadataException
        // instead of a null result.
        if (plainMethodParameter == null ) {
            String msg = String.format("Unssupported field type %s. "
                    + "Supported field types are String and Optional.", dataType);
            throw new RouterMetadataException(msg);
        }
        return plainMethodParameter;
    }

    private boolean isNestedStructure(String[] fieldNames) {
        return fieldNames.length > 1;
    }


    public String getIdentifierTypeValue(StructValue structValue,
            String idPath, RoutingMetadataInfo routingMetadataInfo) {
        String[] fieldNames = idPath.split(ID_PATH_SEPARATOR);
        OperationInfo operationInfo = routingMetadataInfo.getMethodInfo();
        if (isNestedStructure(fieldNames)) {
            // Only the top-level parameter name is looked up in the operation metadata; the deeper
            // segments are resolved by the structure handler.
            String fieldName = fieldNames[0];
            FieldInfo fieldInfo = getField(operationInfo, fieldName);
            return structureMethodParameter.getIdentifierTypeValue(
                    fieldInfo, fieldNames, structValue, routingMetadataInfo);
        } else {
            DataValue dataValue = structValueUtil.getField(idPath, structValue);
            DataType dataType = dataValue.getType();
            FieldInfo filedInfo = getField(operationInfo, idPath);
            PlainMethodParameter plainMethodParameter = getPlainMethodParameter(dataType);
            return plainMethodParameter.getIdentifierTypeValue(filedInfo, structValue, routingMetadataInfo);
        }
    }

    private FieldInfo getField(OperationInfo operationInfo,
            String routingAttribute) {
        List<FieldInfo> fields = operationInfo.getParameters();
        // Names are compared ignoring case, and the first matching parameter wins; no match
        // throws, so invalid metadata surfaces at routing time.
        for (FieldInfo field : fields) {
            String fieldName = field.getFieldName();
            if (routingAttribute.equalsIgnoreCase(fieldName)) {
                return field;
            }
        }
        String msg = String.format("Field %s not found on method %s. Metadata is invalid.",
                routingAttribute, operationInfo.getIdentifier());
        throw new RouterMetadataException(msg);
    }

    /**
     * @param structureMethodParameter the structureMethodParameter to set
     */
    public void setStructureMethodParameter(
            StructureMethodParameter structureMethodParameter) {
        this.structureMethodParameter = structureMethodParameter;
    }

    /**
     * @param dataTypeToMethodParameter the dataTypeToMethodParameter to set
     */
    public void setDataTypeToMethodParameter(
            Map<DataType, PlainMethodParameter> dataTypeToMethodParameter) {
        this.dataTypeToMethodParameter = dataTypeToMethodParameter;
    }

    /**
     * @param structValueUtil the structValueUtil to set
     */
    public void setStructValueUtil(StructValueUtility structValueUtil) {
        this.structValueUtil = structValueUtil;
    }

}
