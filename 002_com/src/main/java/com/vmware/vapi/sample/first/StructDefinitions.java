/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.vmware.vapi.sample.first;

public class StructDefinitions {
}
