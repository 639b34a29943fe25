package com.vmware.vapi.bindings.type;

import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Collections;
import java.util.List;

/**
 * Type of a structure whose kind is known only at run time: any StructValue, bound to
 * {@link com.vmware.vapi.bindings.Structure} in Java. Validators may restrict the accepted
 * values (for example to those having the fields of a given structure).
 */
public class DynamicStructType implements Type {

    private final List<ConstraintValidator> validators;

    public DynamicStructType() {
        this(null);
    }

    public DynamicStructType(List<ConstraintValidator> validators) {
        this.validators = (validators == null)
                ? Collections.<ConstraintValidator>emptyList() : validators;
    }

    public List<ConstraintValidator> getValidators() {
        return validators;
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
