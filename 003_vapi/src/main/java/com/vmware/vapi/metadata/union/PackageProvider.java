/*
 * Asynchronous server contract: list and get deliver results through the given AsyncContext
 * instead of returning them.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface PackageProvider extends com.vmware.vapi.bindings.Service, PackageTypes {

    void list(AsyncContext<List<String>> callback);

    void get(String name,
             AsyncContext<PackageInfo> callback);

}
