/*
 * Declares an empty class that has no fields or methods.
 */
package com.vmware.vapi.test.async;

public class StructDefinitions {
}
