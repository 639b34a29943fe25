package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;

/**
 * Describes the values of one kind and checks values against itself.
 */
public abstract class DataDefinition {

    /**
     * @return the kind of values this definition describes
     */
    public abstract DataType getType();

    /**
     * Checks a value against this definition.
     *
     * @param value the value to check
     * @return what is wrong with the value, most general first; empty when
     *         the value conforms
     */
    public List<Message> validate(DataValue value) {
        List<Message> errors = new ArrayList<Message>();
        if (value == null || value.getType() != getType()) {
            errors.add(typeMismatch(value));
        }
        return errors;
    }

    /**
     * Fills in the parts a conforming value may leave out (fields of optional
     * type, which become unset optional values). Does nothing for definitions
     * without such parts.
     *
     * @param value the value to complete in place
     */
    public void completeValue(DataValue value) {
    }

    /**
     * @param value the value of the wrong kind, may be {@code null}
     * @return the message that says so
     */
    Message typeMismatch(DataValue value) {
        return MessageFactory.getMessage("vapi.data.validate.mismatch",
                getType().name(), value == null ? "null" : value.getType().name());
    }

    @Override
    public String toString() {
        return getType().name();
    }
}
