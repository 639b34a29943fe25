package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Interface representing the "com.vmware.vapi.test.versioning.old_server" api
 */
public interface OldServer extends Service, OldServerTypes {

    /**
     * Method for the old server
     *
     * <p>Actual operation invocation is done in the
     * {@code #method(String, InvocationConfig)}  method, which
     * contains the total implementation of this operation.</p>
     *
     * @param param1 first parameter
     */
    public void method(String param1);

    /**
     * Method for the old server
     *
     * @param param1 first parameter
     * @param invocationConfig config Configuration options for this invocation.
     */
    public void method(String param1, InvocationConfig invocationConfig);

    /**
     * Asynchronous version of
     * {@link OldServer#method} operation with
     * {@link #method(String, AsyncCallback, InvocationConfig)}
     * default invocation configuration.
     *
     * @see OldServer#method
     */
    public void method(String param1, AsyncCallback<Void> asyncCallback);

    /**
     * Asynchronous version of
     * {@link OldServer#method} operation
     *
     * @see OldServer#method
     */
    public void method(String param1, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * This operation accepts a structure with optional structure in it
     *
     * <p>Actual operation invocation is done in the
     * {@code #acceptStructWithOptionalStruct(com.vmware.vapi.test.versioning.NewServerTypes.StructWithOptionalStruct, InvocationConfig)}  method, which
     * contains the total implementation of this operation.</p>
     *
     * @param struct the structure to send
     */
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct);

    /**
     * This operation accepts a structure with optional structure in it
     *
     * @param struct the structure to send
     * @param invocationConfig config Configuration options for this invocation.
     */
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, InvocationConfig invocationConfig);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithOptionalStruct}
     * operation with
     * {@link #acceptStructWithOptionalStruct(com.vmware.vapi.test.versioning.NewServerTypes.StructWithOptionalStruct, AsyncCallback, InvocationConfig)}
     * default invocation configuration.
     *
     * @see OldServer#acceptStructWithOptionalStruct
     */
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, AsyncCallback<Void> asyncCallback);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithOptionalStruct}
     * operation
     *
     * @see OldServer#acceptStructWithOptionalStruct
     */
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * This operation accepts a structure with list of structure in it
     *
     * <p>Actual operation invocation is done in the
     * {@code #acceptStructWithListStruct(com.vmware.vapi.test.versioning.NewServerTypes.StructWithListStruct, InvocationConfig)}  method, which
     * contains the total implementation of this operation.</p>
     *
     * @param struct the structure to send
     */
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct);

    /**
     * This operation accepts a structure with list of structure in it
     *
     * @param struct the structure to send
     * @param invocationConfig config Configuration options for this invocation.
     */
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, InvocationConfig invocationConfig);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithListStruct}
     * operation with
     * {@link #acceptStructWithListStruct(com.vmware.vapi.test.versioning.NewServerTypes.StructWithListStruct, AsyncCallback, InvocationConfig)}
     * default invocation configuration.
     *
     * @see OldServer#acceptStructWithListStruct
     */
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, AsyncCallback<Void> asyncCallback);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithListStruct}
     * operation
     *
     * @see OldServer#acceptStructWithListStruct
     */
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * This operation accepts a structure with nested structures in it
     *
     * <p>Actual operation invocation is done in the
     * {@code #acceptStructWithNestedStructs(com.vmware.vapi.test.versioning.NewServerTypes.StructWithNestedStructs, InvocationConfig)}  method, which
     * contains the total implementation of this operation.</p>
     *
     * @param struct the structure to send
     */
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct);

    /**
     * This operation accepts a structure with nested structures in it
     *
     * @param struct the structure to send
     * @param invocationConfig config Configuration options for this invocation.
     */
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, InvocationConfig invocationConfig);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithNestedStructs}
     * operation with
     * {@link #acceptStructWithNestedStructs(com.vmware.vapi.test.versioning.NewServerTypes.StructWithNestedStructs, AsyncCallback, InvocationConfig)}
     * default invocation configuration.
     *
     * @see OldServer#acceptStructWithNestedStructs
     */
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, AsyncCallback<Void> asyncCallback);

    /**
     * Asynchronous version of
     * {@link OldServer#acceptStructWithNestedStructs}
     * operation
     *
     * @see OldServer#acceptStructWithNestedStructs
     */
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);
}
