package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The <code>com.vmware.vapi.metadata.enumeration.structure</code>
 * interface contains operations that provide information about the structure
 * definitions available in the API provider.
 *
 */
public interface Structure
    extends
        com.vmware.vapi.bindings.Service,
        StructureTypes
{
    /**
     * Returns the list of fully qualified names of all the structure types
     * available in the API provider.
     *
     * @return List of fully qualified names of all the structure types
     *          available in the API provider.
     */
    public List<String>
    list();


    /**
     * Returns the list of fully qualified names of all the structure types
     * available in the API provider.
     *
     * @param ctx Method invocation configuration object.
     * @return List of fully qualified names of all the structure types
     *          available in the API provider.
     */
    public List<String>
    list(final InvocationConfig ctx);


    /**
     * Returns the list of fully qualified names of all the structure types
     * available in the API provider.
     *
     * @param handler An instance of AsyncCallback which must be notified of
     *          a successful response with the return value of the method,
     *          or of the error if the operation reports one.
     */
    public void
    list(
        final AsyncCallback<List<String>> handler);


    /**
     * Returns the list of fully qualified names of all the structure types
     * available in the API provider.
     *
     * @param handler An instance of AsyncCallback which must be notified of
     *          a successful response with the return value of the method,
     *          or of the error if the operation reports one.
     * @param ctx Method invocation configuration object.
     */
    public void
    list(
        final AsyncCallback<List<String>> handler,
        final InvocationConfig ctx);


    /**
     * Returns the information about a specific structure type.
     *
     * @param name Canonical name of the structure type for which the
     *          information has to be retrieved.
     * @return Information about a specific structure type.
     * @throws com.vmware.vapi.std.errors.NotFound if the
     *          representation of the structure type with the specified name
     *          is not found.
     */
    public StructureInfo
    get(
        final String name);


    /**
     * Returns the information about a specific structure type.
     *
     * @param name Canonical name of the structure type for which the
     *          information has to be retrieved.
     * @param ctx Method invocation configuration object.
     * @return Information about a specific structure type.
     * @throws com.vmware.vapi.std.errors.NotFound if the
     *          representation of the structure type with the specified name
     *          is not found.
     */
    public StructureInfo
    get(
        final String name,
        final InvocationConfig ctx);


    /**
     * Returns the information about a specific structure type.
     *
     * @param name Canonical name of the structure type for which the
     *          information has to be retrieved.
     * @param handler An instance of AsyncCallback which must be notified of
     *          a successful response with the return value of the method,
     *          or of the error if the operation reports one, e.g.
     *          com.vmware.vapi.std.errors.NotFound if the
     *          representation of the structure type with the specified name
     *          is not found.
     */
    public void
    get(
        final String name,
        final AsyncCallback<StructureInfo> handler);


    /**
     * Returns the information about a specific structure type.
     *
     * @param name Canonical name of the structure type for which the
     *          information has to be retrieved.
     * @param handler An instance of AsyncCallback which must be notified of
     *          a successful response with the return value of the method,
     *          or of the error if the operation reports one, e.g.
     *          com.vmware.vapi.std.errors.NotFound if the
     *          representation of the structure type with the specified name
     *          is not found.
     * @param ctx Method invocation configuration object.
     */
    public void
    get(
        final String name,
        final AsyncCallback<StructureInfo> handler,
        final InvocationConfig ctx);
}
