package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The <code>com.vmware.vapi.metadata.enumeration.structure</code>
 * interface contains operations that provide information about the structure
 * definitions available in the API provider.
 *
 */
public interface StructureProvider
    extends
        com.vmware.vapi.bindings.Service,
        StructureTypes
{
    /**
     * Returns the list of fully qualified names of all the structure types
     * available in the API provider.
     *
     * 
     * @param ctx Async context for returning the output.
     */
    public void
    list(
        AsyncContext<List<String>> ctx);

    /**
     * Returns the information about a specific structure type.
     *
     * @param name Canonical name of the structure type for which the
     *          information has to be retrieved.
     * 
     * @param ctx Async context for returning the output.
     * @throws com.vmware.vapi.std.errors.NotFound if the
     *          representation of the structure type with the specified name
     *          is not found
     */
    public void
    get(
        String name,
        AsyncContext<StructureInfo> ctx);

}
