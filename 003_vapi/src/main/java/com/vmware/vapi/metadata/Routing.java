package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * The <code>Routing</code> service.
 */
public interface Routing
    extends Service, RoutingTypes {


    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum();
    

    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum(InvocationConfig config);
    

    /**
     * Returns the checksum through the given callback.
     */
    void checksum(AsyncCallback<String> asyncCallback);
    

    /**
     * Returns the checksum through the given callback.
     */
    void checksum(AsyncCallback<String> asyncCallback, InvocationConfig config);
    
}
