/*
 * Server-side contract for the package service; PackageSyncApiInterface calls list and get
 * directly and returns their values.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface PackageSyncProvider extends Service, PackageTypes {


    public List<String> list(InvocationContext ctx);


    public PackageInfo get(String name,
                              InvocationContext ctx);
}
