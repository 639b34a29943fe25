/*
 * Client contract for the package-metadata interface: list returns a list of strings and get
 * returns one PackageInfo by name.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Package extends com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Each call has four forms, blocking or with an AsyncCallback, and with or without an
     * InvocationConfig; PackageStub forwards the shorter forms with a null config.
     */
    List<String> list();

    List<String> list(InvocationConfig invocationConfig);

    void list(AsyncCallback<List<String>> asyncCallback);

    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    PackageInfo get(String name);

    PackageInfo get(String name, InvocationConfig invocationConfig);

    void get(String name, AsyncCallback<PackageInfo> asyncCallback);

    void get(String name, AsyncCallback<PackageInfo> asyncCallback, InvocationConfig invocationConfig);

}
