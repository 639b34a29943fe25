package com.vmware.vapi.test.id;

/**
 * Types defined in the service
 */
public interface DynamicIdServiceTypes {

}
