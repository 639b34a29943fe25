/*
 * Declares an empty public class with no fields or methods.
 */
package com.vmware.vapi.test.structures.test_suffix;

public class StructDefinitions {
}
