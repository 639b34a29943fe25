package com.vmware.vapi.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;

/**
 * Definition of the structures with a given name and fields. A conforming
 * structure has that name and a conforming value for every field; a field of
 * optional type may be left out. Fields the definition does not name are not
 * checked.
 */
public class StructDefinition extends DataDefinition {
    private final String name;
    private final Map<String, DataDefinition> fields;

    /**
     * @param name name of the structure
     * @param fields definitions of the fields by field name
     */
    public StructDefinition(String name, Map<String, DataDefinition> fields) {
        this.name = name;
        this.fields = Collections.unmodifiableMap(
                new LinkedHashMap<String, DataDefinition>(fields));
    }

    @Override
    public DataType getType() {
        return DataType.STRUCTURE;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the field names, in the order the definition was given them
     */
    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    /**
     * @param field field name
     * @return definition of the field, {@code null} when there is no such field
     */
    public DataDefinition getField(String field) {
        return fields.get(field);
    }

    public boolean hasField(String field) {
        return fields.containsKey(field);
    }

    /**
     * @return a new structure value with this definition's name and no fields
     */
    public StructValue newInstance() {
        return new StructValue(name);
    }

    @Override
    public List<Message> validate(DataValue value) {
        List<Message> errors = super.validate(value);
        if (!errors.isEmpty()) {
            return errors;
        }
        StructValue struct = (StructValue) value;
        if (!name.equals(struct.getName())) {
            errors.add(MessageFactory.getMessage("vapi.data.structure.name.mismatch",
                    name, struct.getName()));
            return errors;
        }
        for (Map.Entry<String, DataDefinition> entry : fields.entrySet()) {
            String field = entry.getKey();
            DataDefinition fieldDef = entry.getValue();
            if (!struct.hasField(field)) {
                if (!(fieldDef instanceof OptionalDefinition)) {
                    errors.add(MessageFactory.getMessage(
                            "vapi.data.structure.field.missing", field, name));
                }
                continue;
            }
            List<Message> fieldErrors = fieldDef.validate(struct.getField(field));
            if (!fieldErrors.isEmpty()) {
                errors.add(MessageFactory.getMessage(
                        "vapi.data.structure.field.invalid", field, name));
                errors.addAll(fieldErrors);
            }
        }
        return errors;
    }

    @Override
    public void completeValue(DataValue value) {
        if (!(value instanceof StructValue)) {
            return;
        }
        StructValue struct = (StructValue) value;
        for (Map.Entry<String, DataDefinition> entry : fields.entrySet()) {
            String field = entry.getKey();
            if (struct.hasField(field)) {
                entry.getValue().completeValue(struct.getField(field));
            } else if (entry.getValue() instanceof OptionalDefinition) {
                struct.setField(field, new OptionalValue());
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        StructDefinition other = (StructDefinition) obj;
        return name.equals(other.name) && fields.equals(other.fields);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return getType() + " " + name + " " + fields;
    }
}
