package com.vmware.vapi.test.async;

/**
 * The Interface ActivationAwareServiceTypes.
 */
public interface ActivationAwareServiceTypes {
}
