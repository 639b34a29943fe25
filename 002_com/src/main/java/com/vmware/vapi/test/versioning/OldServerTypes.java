package com.vmware.vapi.test.versioning;

/**
 * OldServer Interface Marker
 *
 */
public interface OldServerTypes {
}
