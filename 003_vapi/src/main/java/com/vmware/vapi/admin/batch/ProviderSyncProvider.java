/*
 * Declares a service with three operations, each ending in an InvocationContext: add takes a name,
 * an address, two protocol strings and a token password; list returns Properties records; remove
 * takes a name.
 */
package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface ProviderSyncProvider extends Service, ProviderTypes {

    public void add(String name, String addr, String msgProtocol, String rpcProtocol,
                    String tokenPasswd, InvocationContext __ctx);

    public List<Properties> list(InvocationContext __ctx);

    public void remove(String name, InvocationContext __ctx);
}
