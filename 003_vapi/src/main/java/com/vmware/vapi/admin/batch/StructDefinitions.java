/*
 * Declares an empty public class with no members.
 */
package com.vmware.vapi.admin.batch;

public class StructDefinitions {

}
