package com.vmware.vapi.metadata.union;

/**
 * Class to hold custom type definition for service ServiceTypes
 */
public interface ServiceTypes {
}
