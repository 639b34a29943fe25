package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.ApiEnumeration;

import java.util.Map;

/**
 * Metadata source type. A source is either a local file or a remote provider.
 */
public final class SourceType extends ApiEnumeration<SourceType> {
    private static final long serialVersionUID = 1L;

    /**
     * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
     * no constant.
     */
    public enum Values {
        FILE,
        REMOTE,
        _UNKNOWN
    }

    public static final SourceType FILE = new SourceType("FILE");
    public static final SourceType REMOTE = new SourceType("REMOTE");

    private static final SourceType[] $VALUES = {
        FILE, REMOTE
    };
    private static final Map<String, SourceType> $NAME_TO_VALUE_MAP
        = ApiEnumeration.buildNameMap($VALUES);

    private SourceType() {
        super(Values._UNKNOWN.name());
    }

    private SourceType(final String name) {
        super(name);
    }

    public static SourceType[] values() {
        return $VALUES.clone();
    }

    /**
     * A known name returns the shared constant; any other name gets a new unknown instance.
     */
    public static SourceType valueOf(final String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        final SourceType predefined = $NAME_TO_VALUE_MAP.get(name);
        if (predefined != null) {
            return predefined;
        }
        // return new unknown instance
        return new SourceType(name);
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
