/*
 * Synchronous server contract called by PackageSyncApiInterface: list returns a list of strings
 * and get returns one PackageInfo by name.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface PackageSyncProvider extends com.vmware.vapi.bindings.Service, PackageTypes {

    List<String> list(InvocationContext invocationContext);

    PackageInfo get(String name,
                    InvocationContext invocationContext);

}
