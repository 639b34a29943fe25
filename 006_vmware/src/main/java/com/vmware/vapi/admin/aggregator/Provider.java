/*
 * Client-side contract for the aggregator's provider registry: add, reload, list, get and remove.
 * Each operation has four overloads: blocking, blocking with an InvocationConfig, and two that
 * take an AsyncCallback instead of returning a value, one of them with a config. Result types
 * match ProviderDefinitions: list yields provider ids as strings, and get yields a Properties
 * struct holding url and msg.
 */
package com.vmware.vapi.admin.aggregator;

public interface Provider extends com.vmware.vapi.bindings.Service, ProviderTypes {

    /**
     * name is sent as a com.vmware.vapi.provider id; the server skeleton declares alreadyExists
     * and invalidArgument as this operation's errors.
     */
    public void add(java.lang.String name, java.net.URI url, java.lang.String msg);
    public void add(java.lang.String name, java.net.URI url, java.lang.String msg, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    public void add(java.lang.String name, java.net.URI url, java.lang.String msg, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);
    public void add(java.lang.String name, java.net.URI url, java.lang.String msg, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    /**
     * Takes no arguments and returns nothing in every form.
     */
    public void reload();
    public void reload(com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    public void reload(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);
    public void reload(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    /**
     * The async forms deliver the same list through the callback.
     */
    public java.util.List<java.lang.String> list();
    public java.util.List<java.lang.String> list(com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback);
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    /**
     * The server skeleton declares notFound as this operation's only error.
     */
    public ProviderTypes.Properties get(java.lang.String name);
    public ProviderTypes.Properties get(java.lang.String name, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    public void get(java.lang.String name, com.vmware.vapi.bindings.client.AsyncCallback<ProviderTypes.Properties> asyncCallback);
    public void get(java.lang.String name, com.vmware.vapi.bindings.client.AsyncCallback<ProviderTypes.Properties> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    /**
     * Like get, this declares notFound as its error.
     */
    public void remove(java.lang.String name);
    public void remove(java.lang.String name, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
    public void remove(java.lang.String name, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);
    public void remove(java.lang.String name, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig);
}
