package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.cli.command</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface CommandProvider extends com.vmware.vapi.bindings.Service, CommandTypes {

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    void list(String path, AsyncContext<List<Identity>> asyncContext);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    void get(Identity identity, AsyncContext<Info> asyncContext);

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    void fingerprint(AsyncContext<String> asyncContext);
}
