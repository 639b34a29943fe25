package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Namespace interface provides operations to get information about command line interface (CLI) namespaces.
 */
public interface Namespace extends com.vmware.vapi.bindings.Service, NamespaceTypes {

    /**
     * Returns the identifiers of all namespaces registered with the infrastructure.
     */
    List<Identity> list();

    /**
     * Returns the identifiers of all namespaces registered with the infrastructure.
     */
    List<Identity> list(InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of all namespaces registered with the infrastructure.
     */
    void list(AsyncCallback<List<Identity>> asyncCallback);

    /**
     * Returns the identifiers of all namespaces registered with the infrastructure.
     */
    void list(AsyncCallback<List<Identity>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Retreives information about a namespace including information about children of that namespace.
     */
    Info get(Identity identity);

    /**
     * Retreives information about a namespace including information about children of that namespace.
     */
    Info get(Identity identity, InvocationConfig invocationConfig);

    /**
     * Retreives information about a namespace including information about children of that namespace.
     */
    void get(Identity identity, AsyncCallback<Info> asyncCallback);

    /**
     * Retreives information about a namespace including information about children of that namespace.
     */
    void get(Identity identity, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of all the namespace metadata from all the metadata sources.
     */
    String fingerprint();

    /**
     * Returns the aggregate fingerprint of all the namespace metadata from all the metadata sources.
     */
    String fingerprint(InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of all the namespace metadata from all the metadata sources.
     */
    void fingerprint(AsyncCallback<String> asyncCallback);

    /**
     * Returns the aggregate fingerprint of all the namespace metadata from all the metadata sources.
     */
    void fingerprint(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);
}
