/*
 * An empty public class with no fields or methods.
 */
package com.vmware.vapi.test.versioning;

public class StructDefinitions {

}
