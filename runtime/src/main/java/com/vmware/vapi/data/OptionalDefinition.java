/*
 * Checks optional values: the value must be an OptionalValue, and when set, its content must
 * conform to the element definition. Completion and equality are delegated to the element
 * definition in the same way.
 */
package com.vmware.vapi.data;

import java.util.List;

import com.vmware.vapi.Message;

/**
 * Definition of optional values; a set value must conform to the element
 * definition.
 */
public class OptionalDefinition extends DataDefinition {
    private final DataDefinition elementType;

    /**
     * @param elementType definition of the value when set
     */
    public OptionalDefinition(DataDefinition elementType) {
        this.elementType = elementType;
    }

    @Override
    public DataType getType() {
        return DataType.OPTIONAL;
    }

    public DataDefinition getElementType() {
        return elementType;
    }

    @Override
    public List<Message> validate(DataValue value) {
        List<Message> errors = super.validate(value);
        // The cast is safe only after the base check has passed; an unset optional skips the
        // element check and is valid for any element definition. Element messages are added with
        // no heading message, unlike list entries.
        if (errors.isEmpty() && ((OptionalValue) value).isSet()) {
            errors.addAll(elementType.validate(((OptionalValue) value).getValue()));
        }
        return errors;
    }

    @Override
    public void completeValue(DataValue value) {
        if (value instanceof OptionalValue && ((OptionalValue) value).isSet()) {
            elementType.completeValue(((OptionalValue) value).getValue());
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OptionalDefinition
                && elementType.equals(((OptionalDefinition) obj).elementType);
    }

    @Override
    public int hashCode() {
        return 31 * DataType.OPTIONAL.ordinal() + elementType.hashCode();
    }

    @Override
    public String toString() {
        return getType() + "<" + elementType + ">";
    }
}
