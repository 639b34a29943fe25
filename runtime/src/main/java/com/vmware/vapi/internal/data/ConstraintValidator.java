package com.vmware.vapi.internal.data;

import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.DataValue;

/**
 * A constraint on values that their data definition cannot express, such as
 * the rules of a union.
 */
public interface ConstraintValidator {

    /**
     * Checks the value against the constraint.
     *
     * @param value the value to check
     * @throws ConstraintValidationException when the value breaks the constraint
     */
    void validate(DataValue value);
}
