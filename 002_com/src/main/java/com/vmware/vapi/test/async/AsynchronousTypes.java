package com.vmware.vapi.test.async;

/**
 * Test
 */
public interface AsynchronousTypes {
}
