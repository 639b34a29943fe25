// Stand-in for the component manager's client bindings: health of a service.
package com.vmware.vim.binding.cis.cm.monitor;

/**
 * Health reporting of services.
 */
public final class HealthStatus {

    private HealthStatus() {
    }

    /** Health codes, in order of increasing severity. */
    public enum Code {
        GREEN, YELLOW, ORANGE, RED, UNKNOWN, UNSUPPORTED, FAILED
    }
}
