/*
 * Declares no structure definitions; its class body is empty.
 */
package com.vmware.vapi.admin.aggregator;

public class StructDefinitions {
}
