/*
 * Holds no definitions, since the Resources service declares no operations.
 */
package com.vmware.vapi.metadata;

public class ResourcesDefinitions {

}
