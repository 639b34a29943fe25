/*
 * Single-instance definition that accepts any structure value, ignoring its name and fields.
 */
package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

import com.vmware.vapi.Message;

/**
 * Definition that accepts any structure, whatever its name and fields. There
 * is a single instance.
 */
public final class DynamicStructDefinition extends DataDefinition {
    private static final DynamicStructDefinition INSTANCE = new DynamicStructDefinition();

    private DynamicStructDefinition() {
    }

    public static DynamicStructDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.DYNAMIC_STRUCTURE;
    }

    @Override
    public List<Message> validate(DataValue value) {
        List<Message> errors = new ArrayList<Message>();
        // An instanceof check replaces the base type comparison, so any StructValue passes,
        // including an ErrorValue subclass; null fails and gets a mismatch message.
        if (!(value instanceof StructValue)) {
            errors.add(typeMismatch(value));
        }
        return errors;
    }
}
