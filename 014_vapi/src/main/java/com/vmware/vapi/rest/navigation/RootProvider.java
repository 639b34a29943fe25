package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Provider side of the com.vmware.vapi.rest.navigation.root service: the root of the REST navigation: links to the component and resource lists. Results go through the AsyncContext.
 */
@ProviderFor(
    RootApiInterface.class)
public interface RootProvider extends
    com.vmware.vapi.bindings.Service,
    RootTypes {

    /**
     * The get operation.
     *
     * @param baseUrl base url
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     */
    public void get(String baseUrl,
            final AsyncContext<Info> asyncContext);
}
