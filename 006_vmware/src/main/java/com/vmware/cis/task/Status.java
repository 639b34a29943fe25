package com.vmware.cis.task;

import com.vmware.vapi.bindings.ApiEnumeration;

import java.util.Map;

/**
 * Defines the status values that can be reported for an operation.
 */
public final class Status extends ApiEnumeration<Status> {
    private static final long serialVersionUID = 1L;

    /**
     * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
     * no constant.
     */
    public enum Values {
        PENDING,
        RUNNING,
        BLOCKED,
        SUCCEEDED,
        FAILED,
        _UNKNOWN
    }

    public static final Status PENDING = new Status("PENDING");
    public static final Status RUNNING = new Status("RUNNING");
    public static final Status BLOCKED = new Status("BLOCKED");
    public static final Status SUCCEEDED = new Status("SUCCEEDED");
    public static final Status FAILED = new Status("FAILED");

    private static final Status[] $VALUES = {
        PENDING, RUNNING, BLOCKED, SUCCEEDED, FAILED
    };
    private static final Map<String, Status> $NAME_TO_VALUE_MAP
        = ApiEnumeration.buildNameMap($VALUES);

    private Status() {
        super(Values._UNKNOWN.name());
    }

    private Status(final String name) {
        super(name);
    }

    public static Status[] values() {
        return $VALUES.clone();
    }

    /**
     * A known name returns the shared constant; any other name gets a new unknown instance.
     */
    public static Status valueOf(final String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        final Status predefined = $NAME_TO_VALUE_MAP.get(name);
        if (predefined != null) {
            return predefined;
        }
        // return new unknown instance
        return new Status(name);
    }

    /**
     * Check whether this enum instance was created on an enum extension
     * in a bindings version not recognized by this runtime.
     *
     * @return
     * {@code true} if this enum was created as an unknown instance,
     * {@code false} otherwise.
     */
    public boolean isUnknown() {
        return getEnumValue() == Values._UNKNOWN;
    }

    /**
     * Return value to which this instance is mapped, or {@code _UNKNOWN}
     * if this instance was not created as a constant.
     *
     * @return Value to which this instance is mapped.
     */
    public Values getEnumValue() {
        try {
            return Values.valueOf(name());
        } catch (IllegalArgumentException exception) {
            return Values._UNKNOWN;
        }
    }

    /**
     * Resolve constant instances after deserialization.
     *
     * @return Object to be used as the result of deserialization
     */
    private Object readResolve() {
        return valueOf(name());
    }
}
