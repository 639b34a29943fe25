package com.vmware.vapi.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.MessageFactory;

/**
 * A named structure of fields. Two structures are equal when they are of the
 * same kind (structure or error), have the same name and equal fields; the
 * order of the fields plays no part.
 */
public class StructValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Map<String, DataValue> fields = new HashMap<String, DataValue>();

    /**
     * @param name name of the structure
     */
    public StructValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets a field, replacing any value it had.
     *
     * @param field field name
     * @param value field value
     */
    public void setField(String field, DataValue value) {
        fields.put(field, value);
    }

    /**
     * Sets a string field.
     */
    public void setField(String field, String value) {
        setField(field, new StringValue(value));
    }

    /**
     * Sets an integer field.
     */
    public void setField(String field, long value) {
        setField(field, new IntegerValue(value));
    }

    /**
     * Sets an optional string field; {@code null} leaves the optional unset.
     */
    public void setOptionalField(String field, String value) {
        setField(field, new OptionalValue(value == null ? null : new StringValue(value)));
    }

    /**
     * @param field field name
     * @return whether the structure has the field
     */
    public boolean hasField(String field) {
        return fields.containsKey(field);
    }

    /**
     * @param field field name
     * @return the value of the field
     * @throws CoreException when the structure has no such field
     */
    public DataValue getField(String field) {
        if (!fields.containsKey(field)) {
            throw new CoreException(MessageFactory.getMessage(
                    "vapi.data.structure.getfield.unknown", field, name));
        }
        return fields.get(field);
    }

    /**
     * @return read-only view of the fields by name
     */
    public Map<String, DataValue> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    /**
     * @return read-only view of the field names
     */
    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    /**
     * @return the value of an integer field
     */
    public long getInteger(String field) {
        return ((IntegerValue) getField(field)).getValue();
    }

    /**
     * @return the value of a string field
     */
    public String getString(String field) {
        return ((StringValue) getField(field)).getValue();
    }

    /**
     * @return the value of an optional field
     */
    public OptionalValue getOptional(String field) {
        return (OptionalValue) getField(field);
    }

    @Override
    public DataType getType() {
        return DataType.STRUCTURE;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public StructValue copy() {
        StructValue result = newEmpty();
        for (Map.Entry<String, DataValue> entry : fields.entrySet()) {
            DataValue value = entry.getValue();
            result.fields.put(entry.getKey(), value == null ? null : value.copy());
        }
        return result;
    }

    /**
     * @return a structure of the same kind and name, without fields
     */
    StructValue newEmpty() {
        return new StructValue(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StructValue)) {
            return false;
        }
        StructValue other = (StructValue) obj;
        return getType() == other.getType()
                && Objects.equals(name, other.name)
                && fields.equals(other.fields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), name, fields);
    }

    @Override
    public String toString() {
        return name + " => " + fields;
    }
}
