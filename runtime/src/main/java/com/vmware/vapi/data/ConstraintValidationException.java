package com.vmware.vapi.data;

import java.util.List;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.Message;

/**
 * Thrown when a value breaks a constraint that its type puts on it, e.g. the
 * rules of a union.
 */
public class ConstraintValidationException extends CoreException {
    private static final long serialVersionUID = 1L;

    /**
     * @param messages what is wrong with the value; must not be empty
     */
    public ConstraintValidationException(List<Message> messages) {
        super(messages);
    }
}
