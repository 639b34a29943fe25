/*
 * Empty class with no fields and only the implicit no-argument constructor.
 */
package com.vmware.vapi.test.test_suffix;

public class StructDefinitions {


}
