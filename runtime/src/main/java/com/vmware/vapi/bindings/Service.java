package com.vmware.vapi.bindings;

/**
 * Marker of the Java interfaces of API services (client interfaces and provider interfaces).
 */
public interface Service {
}
