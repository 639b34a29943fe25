package com.vmware.vapi.test.interposer;

/**
 * Contains type definitions specific to the package {@code
 * com.vmware.vapi.test.interposer}.
 * 
 */
public class StructDefinitions {
}
