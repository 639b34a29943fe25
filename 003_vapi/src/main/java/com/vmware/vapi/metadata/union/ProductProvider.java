/*
 * Asynchronous provider contract for the product service. Each method returns void and delivers
 * its typed result through the AsyncContext it is given.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;

public interface ProductProvider
        extends com.vmware.vapi.bindings.Service, ProductTypes {
    void list(AsyncContext<java.util.List<String>> ac);
    void get(String name, AsyncContext<com.vmware.vapi.metadata.union.ProductData> ac);
    void checksum(String name, AsyncContext<String> ac);
}
