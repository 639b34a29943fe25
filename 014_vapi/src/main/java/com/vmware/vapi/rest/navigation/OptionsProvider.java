package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Provider side of the com.vmware.vapi.rest.navigation.options service: the operations available on a URL of the REST API. Results go through the AsyncContext.
 */
@ProviderFor(
    OptionsApiInterface.class)
public interface OptionsProvider extends
    com.vmware.vapi.bindings.Service,
    OptionsTypes {

    /**
     * The get operation.
     *
     * @param url url
     * @param baseUrl base url
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     */
    public void get(String url, String baseUrl,
            final AsyncContext<List<Operation>> asyncContext);
}
