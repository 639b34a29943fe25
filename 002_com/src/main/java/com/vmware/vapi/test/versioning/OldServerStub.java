package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * OldServer Interface
 *
 */
public class OldServerStub extends Stub implements OldServer {

    /**
     * Client proxy for old_server. The interface id must equal the one OldServerSyncApiInterface
     * registers, or calls reach no service. The operation list passed to the base class is empty.
     */
    public OldServerStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.versioning.old_server"), config,
                Arrays.asList(new OperationDef[] { }));
    }

    /**
     * Service method
     *
     * @param param1 First parameter
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void method(String param1) {
        // The cast is required because a bare null fits both the InvocationConfig and the
        // AsyncCallback overload, and the call would not compile.
        method(param1, (InvocationConfig) null);
    }

    /**
     * Service method
     *
     * @param param1 First parameter
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void method(String param1, InvocationConfig invocationConfig) {
        // The builder and invokeMethod must get the same input type. The key "param1" must match
        // the field declared for it in OldServerDefinitions.
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__methodInput, converter);
        strBuilder.addStructField("param1", param1);
        // "method" must match the name the server skeleton registers. A mismatch does not show up
        // at compile time.
        invokeMethod(
            new MethodIdentifier(ifaceId, "method"),
            strBuilder,
            OldServerDefinitions.__methodInput,
            OldServerDefinitions.__methodOutput,
            null,
            invocationConfig);
    }

    /**
     * Service method Async delegate
     *
     * @param param1 First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void method(String param1, AsyncCallback<Void> asyncCallback) {
        method(param1, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Service method Async delegate
     *
     * @param param1 First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void method(String param1, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__methodInput, converter);
        strBuilder.addStructField("param1", param1);
        // This returns without a result value; success or failure is reported through
        // asyncCallback.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "method"),
            strBuilder,
            OldServerDefinitions.__methodInput,
            OldServerDefinitions.__methodOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct) {
        // The cast resolves the same overload ambiguity as in method(String): null alone would
        // match both two-argument variants.
        acceptStructWithOptionalStruct(struct, (InvocationConfig) null);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithOptionalStructInput, converter);
        // The parameter is a NewServerTypes class, and its wire type resolves through
        // NewServerDefinitions. This lets the old interface carry the newer struct layout.
        strBuilder.addStructField("struct", struct);
        // The snake-case name must match the one AcceptStructWithOptionalStructApiMethod
        // registers.
        invokeMethod(
            new MethodIdentifier(ifaceId, "accept_struct_with_optional_struct"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithOptionalStructInput,
            OldServerDefinitions.__acceptStructWithOptionalStructOutput,
            null,
            invocationConfig);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, AsyncCallback<Void> asyncCallback) {
        acceptStructWithOptionalStruct(struct, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithOptionalStructInput, converter);
        // The input is built exactly as in the synchronous variant; only the dispatch differs.
        strBuilder.addStructField("struct", struct);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "accept_struct_with_optional_struct"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithOptionalStructInput,
            OldServerDefinitions.__acceptStructWithOptionalStructOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct) {
        acceptStructWithListStruct(struct, (InvocationConfig) null);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithListStructInput, converter);
        // All three struct operations use the key "struct", but each has its own input type, so
        // the builders are not interchangeable.
        strBuilder.addStructField("struct", struct);
        // Must match the name AcceptStructWithListStructApiMethod registers on the server.
        invokeMethod(
            new MethodIdentifier(ifaceId, "accept_struct_with_list_struct"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithListStructInput,
            OldServerDefinitions.__acceptStructWithListStructOutput,
            null,
            invocationConfig);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, AsyncCallback<Void> asyncCallback) {
        acceptStructWithListStruct(struct, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithListStructInput, converter);
        strBuilder.addStructField("struct", struct);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "accept_struct_with_list_struct"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithListStructInput,
            OldServerDefinitions.__acceptStructWithListStructOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct) {
        acceptStructWithNestedStructs(struct, (InvocationConfig) null);
    }

    /**
     * Service method
     *
     * @param struct First parameter
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithNestedStructsInput, converter);
        strBuilder.addStructField("struct", struct);
        // Must match the name AcceptStructWithNestedStructsApiMethod registers on the server.
        invokeMethod(
            new MethodIdentifier(ifaceId, "accept_struct_with_nested_structs"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithNestedStructsInput,
            OldServerDefinitions.__acceptStructWithNestedStructsOutput,
            null,
            invocationConfig);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, AsyncCallback<Void> asyncCallback) {
        acceptStructWithNestedStructs(struct, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Service method Async delegate
     *
     * @param struct First parameter
     * @param asyncCallback Callback that will be invoked on success or failure
     * @param invocationConfig ExecutionContext that can be used to store
     *         additional information about the method invocation. This parameter
     *         is optional. If <code>null</code> is specified, the default
     *         invocation configuration is used.
     * @throws com.vmware.vapi.bindings.error.Error If the operation terminates
     *          with error.
     */

    @Override
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OldServerDefinitions.__acceptStructWithNestedStructsInput, converter);
        // Same key and input type as the synchronous nested-structs call above, so both paths send
        // identical input.
        strBuilder.addStructField("struct", struct);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "accept_struct_with_nested_structs"),
            strBuilder,
            OldServerDefinitions.__acceptStructWithNestedStructsInput,
            OldServerDefinitions.__acceptStructWithNestedStructsOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

}
