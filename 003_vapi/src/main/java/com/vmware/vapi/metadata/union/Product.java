/*
 * Client contract for a product interface with three calls, list, get and checksum. Each call
 * comes in four forms: blocking or with an AsyncCallback, and with or without an InvocationConfig.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Product extends com.vmware.vapi.bindings.Service, ProductTypes {

    List<String> list();

    List<String> list(InvocationConfig invocationConfig);

    void list(AsyncCallback<List<String>> asyncCallback);

    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * get takes a name and yields a ProductData, directly or through the callback.
     */
    ProductData get(String name);

    ProductData get(String name, InvocationConfig invocationConfig);

    void get(String name, AsyncCallback<ProductData> asyncCallback);

    void get(String name, AsyncCallback<ProductData> asyncCallback, InvocationConfig invocationConfig);

    /**
     * checksum also takes a name and yields a String, in the same four forms as list and get.
     */
    String checksum(String name);

    String checksum(String name, InvocationConfig invocationConfig);

    void checksum(String name, AsyncCallback<String> asyncCallback);

    void checksum(String name, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);

}
