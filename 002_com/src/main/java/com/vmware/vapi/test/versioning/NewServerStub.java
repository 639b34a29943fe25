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
 * This class provides access to the {@link NewServer service} through its external representation.
 */
public class NewServerStub extends Stub implements NewServer {

    /**
     * Constructor which sets the api provider to be used in this stub
     * @param provider api provider to expose this service.
     * @param config stub configuration
     */
    public NewServerStub(ApiProvider provider, StubConfigurationBase config) {
        // The interface id must stay equal to the one NewServerSyncApiInterface passes to its
        // superclass. Otherwise calls from this stub name an interface the server never
        // registered. No operation definitions are passed here; each method below supplies its own
        // input and output definitions on every call.
        super(provider,
              new InterfaceIdentifier("com.vmware.vapi.test.versioning.new_server"),
              config,
              Arrays.<OperationDef>asList());
    }

    /**
     * Method for the new server
     *
     * @param param1 first parameter
     * @param param2 second parameter
     */
    @Override
    public void method(String param1, String param2) {
        // The cast is required because a bare null would match both the InvocationConfig and the
        // AsyncCallback overload and fail to compile. A null config selects the default invocation
        // configuration.
        method(param1, param2, (InvocationConfig)null);
    }

    /**
     * Method for the new server
     *
     * @param param1 first parameter
     * @param param2 second parameter
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public void method(String param1, String param2, InvocationConfig invocationConfig) {
        // The struct is built against the same __methodInput definition that is passed to
        // invokeMethod below.
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__methodInput, converter);
        // The field names "param1" and "param2" must match the names the server reads with
        // valueForField.
        strBuilder.addStructField("param1", param1);
        strBuilder.addStructField("param2", param2);
        // The operation name "method" must equal the name registered by the server's
        // MethodApiMethod. The synchronous and asynchronous variants share this name and both
        // definitions, so a rename has to touch both.
        invokeMethod(new MethodIdentifier(this.ifaceId, "method"), strBuilder, NewServerDefinitions.__methodInput, NewServerDefinitions.__methodOutput, null, invocationConfig);
    }

    /**
     * Method for the new server
     *
     * @param param1 first parameter
     * @param param2 second parameter
     * @param asyncCallback callback to which the result will be passed.
     */
    @Override
    public void method(String param1, String param2, AsyncCallback<Void> asyncCallback) {
        method(param1, param2, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Method for the new server
     *
     * @param param1 first parameter
     * @param param2 second parameter
     * @param asyncCallback callback to which the result will be passed.
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public void method(String param1, String param2, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__methodInput, converter);
        strBuilder.addStructField("param1", param1);
        strBuilder.addStructField("param2", param2);
        // This mirrors the synchronous variant field for field. Any change to a field name,
        // operation name or definition must be made in both.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "method"), strBuilder, NewServerDefinitions.__methodInput, NewServerDefinitions.__methodOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * {@link NewServer#acceptStruct NewServer#acceptStruct} operation with
     * {@link #acceptStruct(com.vmware.vapi.test.versioning.NewServerTypes.Struct, InvocationConfig)} default invocation
     * configuration.
     *
     * @see NewServer#acceptStruct
     */
    @Override
    public void acceptStruct(NewServerTypes.Struct struct) {
        // The cast resolves the ambiguity between the InvocationConfig and AsyncCallback<Void>
        // overloads that a bare null would cause.
        acceptStruct(struct, (InvocationConfig)null);
    }

    /**
     * {@link NewServer#acceptStruct NewServer#acceptStruct} operation
     *
     * @param struct the structure to send
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public void acceptStruct(NewServerTypes.Struct struct, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__acceptStructInput, converter);
        strBuilder.addStructField("struct", struct);
        invokeMethod(new MethodIdentifier(this.ifaceId, "accept_struct"), strBuilder, NewServerDefinitions.__acceptStructInput, NewServerDefinitions.__acceptStructOutput, null, invocationConfig);
    }

    /**
     * Asynchronous version of
     * {@link NewServer#acceptStruct NewServer#acceptStruct} operation
     * with {@link #acceptStruct(com.vmware.vapi.test.versioning.NewServerTypes.Struct, AsyncCallback, InvocationConfig)} default
     * invocation configuration.
     *
     * @see NewServer#acceptStruct
     */
    @Override
    public void acceptStruct(NewServerTypes.Struct struct, AsyncCallback<Void> asyncCallback) {
        acceptStruct(struct, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Asynchronous version of
     * {@link NewServer#acceptStruct NewServer#acceptStruct} operation
     *
     * @see NewServer#acceptStruct
     */
    @Override
    public void acceptStruct(NewServerTypes.Struct struct, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__acceptStructInput, converter);
        strBuilder.addStructField("struct", struct);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "accept_struct"), strBuilder, NewServerDefinitions.__acceptStructInput, NewServerDefinitions.__acceptStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * {@link NewServer#returnStruct NewServer#returnStruct} operation with
     * {@link #returnStruct(InvocationConfig)} default invocation
     * configuration.
     *
     * @see NewServer#returnStruct
     */
    @Override
    public NewServerTypes.Struct returnStruct() {
        // Without the cast, returnStruct(null) would be ambiguous between the InvocationConfig and
        // AsyncCallback overloads.
        return returnStruct((InvocationConfig)null);
    }

    /**
     * {@link NewServer#returnStruct NewServer#returnStruct} operation
     *
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public NewServerTypes.Struct returnStruct(InvocationConfig invocationConfig) {
        // return_struct takes no parameters, so no field is added. The empty builder is still
        // needed because invokeMethod takes the input struct together with its definition.
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__returnStructInput, converter);
        NewServerTypes.Struct result = null;
        // The cast holds only while __returnStructOutput converts the reply into
        // NewServerTypes.Struct. A mismatched definition shows up here as a ClassCastException.
        result = (NewServerTypes.Struct)invokeMethod(new MethodIdentifier(this.ifaceId, "return_struct"), strBuilder, NewServerDefinitions.__returnStructInput, NewServerDefinitions.__returnStructOutput, null, invocationConfig);
        return result;
    }

    /**
     * Asynchronous version of
     * {@link NewServer#returnStruct NewServer#returnStruct} operation with
     * {@link #returnStruct(AsyncCallback, InvocationConfig)} default
     * invocation configuration.
     *
     * @see NewServer#returnStruct
     */
    @Override
    public void returnStruct(AsyncCallback<NewServerTypes.Struct> asyncCallback) {
        returnStruct(asyncCallback, (InvocationConfig)null);
    }

    /**
     * Asynchronous version of
     * {@link NewServer#returnStruct NewServer#returnStruct} operation
     *
     * @see NewServer#returnStruct
     */
    @Override
    public void returnStruct(AsyncCallback<NewServerTypes.Struct> asyncCallback, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__returnStructInput, converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "return_struct"), strBuilder, NewServerDefinitions.__returnStructInput, NewServerDefinitions.__returnStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * {@link NewServer#returnOldStruct NewServer#returnOldStruct}
     * operation with {@link #returnOldStruct(InvocationConfig)} default
     * invocation configuration.
     *
     * @see NewServer#returnOldStruct
     */
    @Override
    public NewServerTypes.OldStruct returnOldStruct() {
        // The cast picks the InvocationConfig overload over the AsyncCallback one for a null
        // argument.
        return returnOldStruct((InvocationConfig)null);
    }

    /**
     * {@link NewServer#returnOldStruct NewServer#returnOldStruct} operation
     *
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public NewServerTypes.OldStruct returnOldStruct(InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__returnOldStructInput, converter);
        NewServerTypes.OldStruct result = null;
        // The cast holds only while __returnOldStructOutput converts the reply into
        // NewServerTypes.OldStruct.
        result = (NewServerTypes.OldStruct)invokeMethod(new MethodIdentifier(this.ifaceId, "return_old_struct"), strBuilder, NewServerDefinitions.__returnOldStructInput, NewServerDefinitions.__returnOldStructOutput, null, invocationConfig);
        return result;
    }

    /**
     * Asynchronous version of
     * {@link NewServer#returnOldStruct NewServer#returnOldStruct}
     * operation with {@link #returnOldStruct(AsyncCallback,
     * InvocationConfig)} default invocation configuration.
     *
     * @see NewServer#returnOldStruct
     */
    @Override
    public void returnOldStruct(AsyncCallback<NewServerTypes.OldStruct> asyncCallback) {
        returnOldStruct(asyncCallback, (InvocationConfig)null);
    }

    /**
     * Asynchronous version of
     * {@link NewServer#returnOldStruct NewServer#returnOldStruct}
     * operation
     *
     * @see NewServer#returnOldStruct
     */
    @Override
    public void returnOldStruct(AsyncCallback<NewServerTypes.OldStruct> asyncCallback, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__returnOldStructInput, converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "return_old_struct"), strBuilder, NewServerDefinitions.__returnOldStructInput, NewServerDefinitions.__returnOldStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * {@link NewServer#acceptError NewServer#acceptError} operation
     * with {@link #acceptError(com.vmware.vapi.test.versioning.NewServerTypes.CustomError, InvocationConfig)} default invocation
     * configuration.
     *
     * @see NewServer#acceptError
     */
    @Override
    public boolean acceptError(NewServerTypes.CustomError param1) {
        // The cast is needed because null alone would also match the AsyncCallback<Boolean>
        // overload.
        return acceptError(param1, (InvocationConfig)null);
    }

    /**
     * {@link NewServer#acceptError NewServer#acceptError} operation
     *
     * @param param1 the error to send
     * @param invocationConfig config Configuration options for this invocation.
     */
    @Override
    public boolean acceptError(NewServerTypes.CustomError param1, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__acceptErrorInput, converter);
        strBuilder.addStructField("param1", param1);
        Boolean result = null;
        // The reply arrives as the boxed Boolean described by __acceptErrorOutput.
        result = (Boolean)invokeMethod(new MethodIdentifier(this.ifaceId, "accept_error"), strBuilder, NewServerDefinitions.__acceptErrorInput, NewServerDefinitions.__acceptErrorOutput, null, invocationConfig);
        // Returning unboxes into the primitive boolean. A null result therefore throws
        // NullPointerException here instead of reaching the caller.
        return result;
    }

    /**
     * Asynchronous version of
     * {@link NewServer#acceptError NewServer#acceptError} operation
     * with {@link #acceptError(com.vmware.vapi.test.versioning.NewServerTypes.CustomError, AsyncCallback, InvocationConfig)} default
     * invocation configuration.
     *
     * @see NewServer#acceptError
     */
    @Override
    public void acceptError(NewServerTypes.CustomError param1, AsyncCallback<Boolean> asyncCallback) {
        acceptError(param1, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Asynchronous version of
     * {@link NewServer#acceptError NewServer#acceptError} operation
     *
     * @see NewServer#acceptError
     */
    @Override
    public void acceptError(NewServerTypes.CustomError param1, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder = new StructValueBuilder(NewServerDefinitions.__acceptErrorInput, converter);
        strBuilder.addStructField("param1", param1);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "accept_error"), strBuilder, NewServerDefinitions.__acceptErrorInput, NewServerDefinitions.__acceptErrorOutput, null, invocationConfig, asyncCallback);
    }

}
