package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Command interface provides operations to get information about command line interface (CLI) commands.
 */
public interface Command extends com.vmware.vapi.bindings.Service, CommandTypes {

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    List<Identity> list(String path);

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    List<Identity> list(String path, InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    void list(String path, AsyncCallback<List<Identity>> asyncCallback);

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    void list(String path, AsyncCallback<List<Identity>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    Info get(Identity identity);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    Info get(Identity identity, InvocationConfig invocationConfig);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    void get(Identity identity, AsyncCallback<Info> asyncCallback);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    void get(Identity identity, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    String fingerprint();

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    String fingerprint(InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    void fingerprint(AsyncCallback<String> asyncCallback);

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    void fingerprint(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);
}
