package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client view of {@code com.vmware.vapi.std.introspection.provider}: information about the provider
 * serving the calls.
 */
public interface Provider extends com.vmware.vapi.bindings.Service, ProviderTypes {

    /**
     * Returns the identifier of the provider and the checksum of its interfaces.
     */
    public ProviderTypes.Info get();
    public ProviderTypes.Info get(InvocationConfig invocationConfig);
    public void get(AsyncCallback<ProviderTypes.Info> asyncCallback);
    public void get(AsyncCallback<ProviderTypes.Info> asyncCallback, InvocationConfig invocationConfig);
}
