package com.vmware.vapi.test.python;

/**
 * Definitions class.
 *
 */
public class StructDefinitions {




}
