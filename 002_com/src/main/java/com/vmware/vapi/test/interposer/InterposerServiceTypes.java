package com.vmware.vapi.test.interposer;

/**
 * Mixed into this service's client and provider interfaces.
 */
public interface InterposerServiceTypes {
    // No structure and enumerated types defined by this interface
}
