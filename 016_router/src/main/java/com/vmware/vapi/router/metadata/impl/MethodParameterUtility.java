/*
 * Shared helpers that read routing strings from a request struct. getValueForField accepts a field
 * that is a plain string or an optional wrapping a string. getIdentifierTypeForField takes the
 * identifier type declared on the field metadata or, failing that, reads it from a sibling holder
 * field found by case-insensitive name. Type mismatches and missing holder fields are reported as
 * RouterMetadataException. The StructValueUtility must be injected through its setter before the
 * identifier type lookup is used.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.util.StructValueUtility;

import java.util.Set;

public class MethodParameterUtility {

    private static final Logger LOGGER = Logger.get(MethodParameterUtility.class);

    private StructValueUtility structValueUtil;

    /**
     * The caller supplies the field's DataType, so the struct is only read through the matching
     * typed accessor.
     */
    public String getValueForField(StructValue structValue, DataType structFieldType, String fieldName) {
        if (DataType.OPTIONAL.equals(structFieldType)) {
            OptionalValue optionalValueWrapper = structValue.getOptional(
                    fieldName);
            DataValue innerDataValue = optionalValueWrapper.getValue();
            // Optional field passed without a value
            if (innerDataValue == null) {
                return null;
            }
            if (DataType.STRING.equals(innerDataValue.getType())) {
                return optionalValueWrapper.getString();
            } else {
                String msg = String.format("It is expected that routing field's "
                        + "type is string. No value found for field %s.%s", structValue.getName(), fieldName);
                throw new RouterMetadataException(msg);
            }

        } else if (DataType.STRING.equals(structFieldType)) {
            return structValue.getString(fieldName);
        } else {
            // Any type other than STRING or OPTIONAL, for example a numeric id, is rejected.
            String msg = String.format("It is expected that routing field's "
                    + "type is string. No value found for field %s.%s", structValue.getName(), fieldName);
            throw new RouterMetadataException(msg);
        }
    }

    /**
     * Obtain the identifier type for the field if specified. If not - lookup
     * its value in an identifier type holder
     *
     * @param fieldInfo the routing field
     * @param input struct containing a list of fields
     * @param routingMetadataInfo routing metadata of the operation
     * @return The identifier type
     */
    public String getIdentifierTypeForField(
            FieldInfo fieldInfo, StructValue input, RoutingMetadataInfo routingMetadataInfo) {
        String identifierType = fieldInfo.getIdentifierType();
        // A type declared in the field metadata always takes precedence over any holder field in
        // the request.
        if (identifierType != null) {
            return identifierType;
        } else {
            LOGGER.debug("Identifier type not found on field {0}. Looking for "
                    + "identifier type holder.", fieldInfo.getFieldName());
            // If the metadata names the holder "Type" and the struct has a field called "type",
            // that field is matched, and its own spelling is used to read the value.
            String identifierTypeHolderFieldName = getIdentifierTypeHolderField(input, fieldInfo);
            DataValue fieldValue = structValueUtil.getField(identifierTypeHolderFieldName, input);
            DataType fieldType = fieldValue.getType();
            //Field itself is of type string
            if (DataType.STRING.equals(fieldType)) {
                return input.getString(identifierTypeHolderFieldName);
            } else {
                return getIdentifierTypeForOptionalField(input, identifierTypeHolderFieldName, fieldValue);
            }
        }
    }

    /**
     * Only called when the holder field is not a plain string; accepts an optional containing a
     * string and rejects everything else.
     */
    String getIdentifierTypeForOptionalField(StructValue input, String identifierTypeHolderFieldName,
            DataValue fieldValue) {
        //Field is wrapped in Optional
        if (DataType.OPTIONAL.equals(fieldValue.getType())) {
            OptionalValue optionalValueWrapper = input.getOptional(
                    identifierTypeHolderFieldName);
            DataValue innerDataValue = optionalValueWrapper.getValue();
            // An empty optional fails here too, so a missing holder value aborts the lookup
            // instead of yielding null.
            if (innerDataValue != null && DataType.STRING.equals(innerDataValue.getType())) {
                return optionalValueWrapper.getString();
            } else {
                String msg = String.format("Identifier type needs to be of type String. "
                        + "No identifier type will be returned on structure %s ", input.getName());
                throw new RouterMetadataException(msg);
            }
        } else {
            String msg = String.format("Identifier type needs to be of type String or Optional. "
                    + "No identifier type will be returned on structure %s ", input.getName());
            throw new RouterMetadataException(msg);
        }
    }

    /**
     * Matching ignores case and returns the struct's own spelling of the name; a null holder name
     * in the metadata never matches and ends in the exception below.
     */
    private String getIdentifierTypeHolderField(StructValue structValue, FieldInfo fieldInfo) {
        String identifierTypeHolder = fieldInfo.getIdentifierTypeHolder();
        Set<String> fields = structValue.getFieldNames();

        for (String field : fields) {
            if (identifierTypeHolder != null && identifierTypeHolder.equalsIgnoreCase(field)) {
                return field;
            }
        }
        String msg = String.format("Identifier type holder not found on field %s. Invalid metadata.", fieldInfo.getFieldName());
        throw new RouterMetadataException(msg);
    }

    public void setStructValueUtil(StructValueUtility structValueUtil) {
        this.structValueUtil = structValueUtil;
    }

}
