/*
 * Server-side contract that ProviderApiInterface calls for each aggregator operation. Every method
 * is void and receives an AsyncContext typed to that operation's result, so an implementation
 * reports its outcome through the context instead of returning it.
 */
package com.vmware.vapi.admin.aggregator;

public interface ProviderProvider extends com.vmware.vapi.bindings.Service, ProviderTypes {

    public void add(java.lang.String name, java.net.URI url, java.lang.String msg, com.vmware.vapi.bindings.server.AsyncContext<Void> asyncContext);
    public void reload(com.vmware.vapi.bindings.server.AsyncContext<Void> asyncContext);
    public void list(com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>> asyncContext);
    public void get(java.lang.String name, com.vmware.vapi.bindings.server.AsyncContext<ProviderTypes.Properties> asyncContext);
    public void remove(java.lang.String name, com.vmware.vapi.bindings.server.AsyncContext<Void> asyncContext);
}
