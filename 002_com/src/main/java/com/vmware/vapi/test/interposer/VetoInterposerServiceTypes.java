package com.vmware.vapi.test.interposer;

/**
 * Contains interface specific type definitions for the interface {@code
 * VetoInterposerService}
 * 
 */
public interface VetoInterposerServiceTypes {
}
