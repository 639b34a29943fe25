/*
 * Empty interface mixed into PackageSyncProvider; it declares no members.
 */
package com.vmware.vapi.metadata.enumeration;

public interface PackageTypes {
}
