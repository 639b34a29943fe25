// Stand-in for the telemetry upload library: whether the customer agreed to send telemetry.
package com.vmware.ph.config.ceip;

/**
 * Tells whether telemetry may be sent.
 */
public interface CeipConfigProvider {

    boolean isCeipEnabled();
}
