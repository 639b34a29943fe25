package com.vmware.vapi.test.structures;

/**
 * The base data types interface for the service:
 * com.vmware.vapi.test.structures.service2
 */
public interface Service2Types {
}
