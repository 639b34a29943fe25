/*
 * Client side of the operation identifier interface: each list and get overload builds an input
 * struct from the types in OperationDefinitions and sends it through the inherited invokeMethod or
 * invokeMethodAsync, naming the method by the interface identifier set in the constructor.
 * Overloads without an InvocationConfig delegate with a null config. The asynchronous ones deliver
 * the result to the given callback and return nothing.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

/**
 * The <code>Operation</code> interface provides methods to list implementation
 * specific identifier information for API operations.
 */
public class OperationStub
    extends Stub
    implements Operation {

    /**
     * The interface name here is the one OperationApiInterface registers, so the two must stay
     * equal.
     */
    public OperationStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.identifier.operation"), config);
    }

    @Override
    public java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity> list() {
        // The cast is needed because list(null) would be ambiguous between the InvocationConfig
        // and AsyncCallback overloads.
        return list((InvocationConfig) null);
    }

    @Override
    public java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity> list(InvocationConfig _ctx) {
        // No fields are added, since __listInput declares none; converter and ifaceId are
        // inherited from Stub.
        final StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);

        // Invoke method 'list'
        java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity> result = null;

        // The null argument is the error type list, so list declares no error types, unlike get.
        result = (java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity>)
          invokeMethod(
              new MethodIdentifier(ifaceId, "list"),
              strBuilder,
              OperationDefinitions.__listInput,
              OperationDefinitions.__listOutput,
              null,
              _ctx);

        return result;
    }

    @Override
    public void list(AsyncCallback<List<com.vmware.vapi.metadata.identifier.OperationIdentity>> _cb) {
        list(_cb, (InvocationConfig) null);
    }

    @Override
    public void list(AsyncCallback<List<com.vmware.vapi.metadata.identifier.OperationIdentity>> _cb, InvocationConfig _ctx) {
        // Same request as the synchronous list, but the result goes to _cb and nothing is
        // returned.
        final StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);

        // Invoke method 'list'
        invokeMethodAsync(
              new MethodIdentifier(ifaceId, "list"),
              strBuilder,
              OperationDefinitions.__listInput,
              OperationDefinitions.__listOutput,
              null,
              _ctx,
              _cb);
    }

    @Override
    public com.vmware.vapi.metadata.identifier.OperationInfo get(com.vmware.vapi.metadata.identifier.OperationIdentity id) {
        // As with list, the cast picks this overload over get(id, AsyncCallback).
        return get(id, (InvocationConfig) null);
    }

    @Override
    public com.vmware.vapi.metadata.identifier.OperationInfo get(com.vmware.vapi.metadata.identifier.OperationIdentity id, InvocationConfig _ctx) {
        final StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        // The field name id matches the only field of __getInput, which the server side reads back
        // under the same name.
        strBuilder.addStructField("id", id);

        // Invoke method 'get'
        com.vmware.vapi.metadata.identifier.OperationInfo result = null;

        // The result is cast to OperationInfo because __getOutput resolves to the operationInfo
        // struct type.
        result = (com.vmware.vapi.metadata.identifier.OperationInfo)
          invokeMethod(
              new MethodIdentifier(ifaceId, "get"),
              strBuilder,
              OperationDefinitions.__getInput,
              OperationDefinitions.__getOutput,
              Arrays.<Type>asList(
                  new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          // notFound is the only declared error type, matching the list
                          // OperationApiInterface gives for get.
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }),
              _ctx);

        return result;
    }

    @Override
    public void get(com.vmware.vapi.metadata.identifier.OperationIdentity id, AsyncCallback<OperationInfo> _cb) {
        get(id, _cb, (InvocationConfig) null);
    }

    @Override
    public void get(com.vmware.vapi.metadata.identifier.OperationIdentity id, AsyncCallback<OperationInfo> _cb, InvocationConfig _ctx) {
        // Builds the same request as the synchronous get, but hands the outcome to _cb and returns
        // nothing.
        final StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("id", id);

        // Invoke method 'get'
        invokeMethodAsync(
              new MethodIdentifier(ifaceId, "get"),
              strBuilder,
              OperationDefinitions.__getInput,
              OperationDefinitions.__getOutput,
              Arrays.<Type>asList(
                  new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }),
              _ctx,
              _cb);
    }
}
