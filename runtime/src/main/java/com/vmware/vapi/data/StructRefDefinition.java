package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;

/**
 * Reference, by name, to a structure definition; lets a structure definition
 * contain itself. Values are checked against the referenced definition once
 * the reference is resolved.
 */
public class StructRefDefinition extends DataDefinition {
    private final String name;
    private StructDefinition target;

    /**
     * @param name name of the referenced structure
     */
    public StructRefDefinition(String name) {
        this.name = name;
    }

    @Override
    public DataType getType() {
        return DataType.STRUCTURE_REF;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the referenced definition, {@code null} while unresolved
     */
    public StructDefinition getTarget() {
        return target;
    }

    /**
     * Resolves the reference.
     *
     * @param target the definition of the structure named by this reference
     */
    public void setTarget(StructDefinition target) {
        if (!name.equals(target.getName())) {
            throw new IllegalArgumentException("Reference to " + name
                    + " cannot be resolved to " + target.getName());
        }
        this.target = target;
    }

    @Override
    public List<Message> validate(DataValue value) {
        if (target == null) {
            List<Message> errors = new ArrayList<Message>();
            errors.add(MessageFactory.getMessage("vapi.data.structref.not.resolved", name));
            return errors;
        }
        return target.validate(value);
    }

    @Override
    public void completeValue(DataValue value) {
        if (target != null) {
            target.completeValue(value);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StructRefDefinition
                && name.equals(((StructRefDefinition) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return getType() + " " + name;
    }
}
