package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

import com.vmware.vapi.Message;

/**
 * Definition that accepts any error value, whatever its name and fields. There
 * is a single instance.
 */
public final class AnyErrorDefinition extends DataDefinition {
    private static final AnyErrorDefinition INSTANCE = new AnyErrorDefinition();

    private AnyErrorDefinition() {
    }

    public static AnyErrorDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.ANY_ERROR;
    }

    @Override
    public List<Message> validate(DataValue value) {
        List<Message> errors = new ArrayList<Message>();
        if (value == null || value.getType() != DataType.ERROR) {
            errors.add(typeMismatch(value));
        }
        return errors;
    }
}
