/*
 * Client view of the structure metadata service: list and get, each offered synchronously or
 * through an AsyncCallback, with and without an InvocationConfig.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Operations for retrieving information about registered structures
 */
public interface Structure extends com.vmware.vapi.bindings.Service, StructureTypes {

    List<String> list();

    List<String> list(InvocationConfig config);

    void list(AsyncCallback<List<String>> callback);

    void list(AsyncCallback<List<String>> callback, InvocationConfig config);

    /**
     * Looks up one structure by its name and returns its StructureInfo.
     */
    StructureInfo get(String name);

    StructureInfo get(String name, InvocationConfig config);

    void get(String name, AsyncCallback<StructureInfo> callback);

    void get(String name, AsyncCallback<StructureInfo> callback,
            InvocationConfig config);
}
