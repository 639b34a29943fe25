package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.cli.command</code>
 * API interface that contains synchronous methods.
 */
public interface CommandSyncProvider extends com.vmware.vapi.bindings.Service, CommandTypes {

    /**
     * Returns the identifiers of all commands, or commands in a specific namespace.
     */
    List<Identity> list(String path, InvocationContext invocationContext);

    /**
     * Retrieves information about a command including information about how to execute that command.
     */
    Info get(Identity identity, InvocationContext invocationContext);

    /**
     * Returns the aggregate fingerprint of all the command metadata from all the metadata sources.
     */
    String fingerprint(InvocationContext invocationContext);
}
