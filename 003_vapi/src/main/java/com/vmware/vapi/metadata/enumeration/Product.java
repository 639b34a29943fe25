/*
 * Client-facing contract for the product service. list yields a list of strings, get yields a
 * ProductData for a name, and checksum yields a string for a name. Each operation comes in four
 * forms: synchronous, synchronous with an InvocationConfig, and the same two taking an
 * AsyncCallback that receives the result instead of a return value. ProductStub implements it.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Product extends Service, ProductTypes {


    public List<String> list();

    public List<String> list(InvocationConfig config);

    public void list(AsyncCallback<List<String>> callback);

    public void list(AsyncCallback<List<String>> callback,
                     InvocationConfig config);


    public ProductData get(String name);

    public ProductData get(String name,
                             InvocationConfig config);

    public void get(String name,
                    AsyncCallback<ProductData> callback);

    public void get(String name,
                    AsyncCallback<ProductData> callback,
                    InvocationConfig config);


    public String checksum(String name);

    public String checksum(String name,
                             InvocationConfig config);

    public void checksum(String name,
                    AsyncCallback<String> callback);

    public void checksum(String name,
                    AsyncCallback<String> callback,
                    InvocationConfig config);
}
