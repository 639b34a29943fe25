package com.vmware.vapi.metadata.identifier;

/**
 * Package information
 */
public interface PackageTypes {
}
