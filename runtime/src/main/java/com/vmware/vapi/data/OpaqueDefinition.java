/*
 * Single-instance definition that accepts a value of any kind.
 */
package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

import com.vmware.vapi.Message;

/**
 * Definition that accepts a value of any kind. There is a single instance.
 */
public final class OpaqueDefinition extends DataDefinition {
    private static final OpaqueDefinition INSTANCE = new OpaqueDefinition();

    private OpaqueDefinition() {
    }

    public static OpaqueDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.OPAQUE;
    }

    @Override
    public List<Message> validate(DataValue value) {
        List<Message> errors = new ArrayList<Message>();
        // Only null fails; the type is not compared, so a value of any kind, including an
        // optional, passes with an empty list.
        if (value == null) {
            errors.add(typeMismatch(value));
        }
        return errors;
    }
}
