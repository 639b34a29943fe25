/*
 * Server-side contract for the product service: each operation returns nothing and must deliver
 * its result through the AsyncContext that ProductApiInterface builds per call.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface ProductProvider extends Service, ProductTypes {


    public void list(AsyncContext<java.util.List<java.lang.String>> ctx);


    public void get(String name,
                    AsyncContext<com.vmware.vapi.metadata.enumeration.ProductData> ctx);


    public void checksum(String name,
                    AsyncContext<String> ctx);
}
