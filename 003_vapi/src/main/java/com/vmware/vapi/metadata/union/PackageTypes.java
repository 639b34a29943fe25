/*
 * Empty marker interface extended by the package client and provider interfaces.
 */
package com.vmware.vapi.metadata.union;

public interface PackageTypes {

}
