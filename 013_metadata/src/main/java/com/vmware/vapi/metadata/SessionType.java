package com.vmware.vapi.metadata;

/**
 * Session information returned for an authentication scheme.
 *
 */
public enum SessionType {

    /**
     * Declaration order fixes ordinal() and the order returned by values().
     */
    SESSION_LESS,
    SESSION_AWARE
}
