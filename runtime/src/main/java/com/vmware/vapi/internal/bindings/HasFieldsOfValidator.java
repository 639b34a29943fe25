package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Accepts a structure value only if it has the fields of a given structure type, with values
 * of the right types; other fields are allowed.
 */
public class HasFieldsOfValidator implements ConstraintValidator {

    private final TypeReference<StructType> structType;

    /**
     * @param structType type whose fields the value must have
     */
    public HasFieldsOfValidator(TypeReference<StructType> structType) {
        this.structType = structType;
    }

    @Override
    public void validate(DataValue value) {
        StructType type = structType.resolve();
        if (!(value instanceof StructValue)) {
            throw new ConstraintValidationException(Collections.singletonList(
                    MessageFactory.getMessage("vapi.bindings.validator.hasfieldsof.notstruct",
                            type.getName())));
        }
        StructValue structValue = (StructValue) value;
        List<Message> errors = new ArrayList<Message>();
        for (String fieldName : type.getFieldNames()) {
            if (!structValue.hasField(fieldName)) {
                if (!TypeUtil.isOptional(type.getField(fieldName))) {
                    errors.add(MessageFactory.getMessage(
                            "vapi.bindings.validator.hasfieldsof.missing",
                            structValue.getName(), fieldName, type.getName()));
                }
                continue;
            }
            Type fieldType = type.getField(fieldName);
            List<Message> fieldErrors;
            try {
                fieldErrors = TypeUtil.toDataDefinition(fieldType)
                        .validate(asFieldType(structValue.getField(fieldName), fieldType));
            } catch (ConverterException ex) {
                fieldErrors = ex.getExceptionMessages();
            }
            if (!fieldErrors.isEmpty()) {
                errors.add(MessageFactory.getMessage("vapi.bindings.validator.hasfieldsof.invalid",
                        structValue.getName(), fieldName, type.getName()));
                errors.addAll(fieldErrors);
            }
        }
        if (!errors.isEmpty()) {
            throw new ConstraintValidationException(errors);
        }
    }

    /**
     * The values of a dynamic structure need not have the form of the static type (optional
     * values come unwrapped, numbers may come as strings): a value is read as the field type the
     * way the bindings read it and written back in that type's form.
     */
    private static DataValue asFieldType(DataValue value, Type fieldType) {
        TypeConverter converter = BindingsUtil.getDefaultConverter();
        return converter.convertToVapi(converter.convertToJava(value, fieldType), fieldType);
    }
}
