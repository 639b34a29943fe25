package com.vmware.vapi.std.activation;

/**
 * Declares no members. The activation manager interfaces extend it.
 */
public interface ActivationManagerTypes {
}
