package com.vmware.vapi.bindings.exception;

/**
 * Constants shared by the error handling of the bindings.
 */
public interface Constants {
}
