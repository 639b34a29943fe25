/*
 * Declares an empty public class with no members.
 */
package com.vmware.vapi.stats;

public class StructDefinitions {
}
