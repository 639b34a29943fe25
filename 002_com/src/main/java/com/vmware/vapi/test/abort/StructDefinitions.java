/*
 * Declares no struct descriptors, matching the empty AbortTestServiceTypes interface.
 */
package com.vmware.vapi.test.abort;

public class StructDefinitions {

}
