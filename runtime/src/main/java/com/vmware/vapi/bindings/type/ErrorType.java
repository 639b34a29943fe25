package com.vmware.vapi.bindings.type;

import java.util.Map;

/**
 * Error type: a structure type whose values are ErrorValues, bound to an
 * {@link com.vmware.vapi.bindings.ApiError} subclass.
 */
public class ErrorType extends StructType {

    public ErrorType(String name, Map<String, Type> fields, Class<?> bindingClass,
                     Map<String, FieldNameDetails> fieldNameDetails) {
        super(name, fields, bindingClass, null, false, null, fieldNameDetails);
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return "ErrorType[" + getName() + "]";
    }
}
