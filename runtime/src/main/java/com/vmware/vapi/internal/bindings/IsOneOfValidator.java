/*
 * Checks one named string field of a structure against a fixed set and reports a mismatch as a
 * single-message ConstraintValidationException; a set optional is unwrapped first.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Restricts a string field of a structure to a set of values. An absent or unset field is not
 * checked.
 */
public class IsOneOfValidator implements com.vmware.vapi.internal.data.ConstraintValidator {

    private final String fieldName;
    private final Set<String> allowedValues;

    /**
     * @param fieldName canonical name of the field
     * @param allowedValues values the field may take
     */
    public IsOneOfValidator(String fieldName, String[] allowedValues) {
        this.fieldName = fieldName;
        // The insertion-ordered copy keeps the declared order for the error text and drops
        // duplicates, so {"A", "B", "A"} prints as [A, B].
        this.allowedValues = Collections.unmodifiableSet(
                new LinkedHashSet<String>(Arrays.asList(allowedValues)));
    }

    @Override
    public void validate(DataValue value) {
        // A value that is not a structure passes as well, so this check alone does not require a
        // structure.
        if (!(value instanceof StructValue) || !((StructValue) value).hasField(fieldName)) {
            return;
        }
        DataValue fieldValue = ((StructValue) value).getField(fieldName);
        if (fieldValue instanceof OptionalValue) {
            OptionalValue optional = (OptionalValue) fieldValue;
            if (!optional.isSet()) {
                return;
            }
            // Only one optional layer is removed; whatever it holds must itself be a string.
            fieldValue = optional.getValue();
        }
        // A non-string value, such as an integer, fails just as an unlisted string does; matching
        // is exact and case-sensitive.
        if (!(fieldValue instanceof StringValue)
                || !allowedValues.contains(((StringValue) fieldValue).getValue())) {
            throw new ConstraintValidationException(Collections.singletonList(
                    MessageFactory.getMessage("vapi.bindings.validator.isoneof.invalid",
                            String.valueOf(fieldValue), fieldName, allowedValues.toString())));
        }
    }
}
