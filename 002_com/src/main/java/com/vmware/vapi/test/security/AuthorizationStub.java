/*
 * Client-side proxy that turns each Java call on the Authorization interface into a remote
 * invocation through the inherited Stub machinery. Every operation comes in four overloads. The
 * plain and callback-only forms delegate with a null invocation configuration. The two full forms
 * pack the arguments into a StructValueBuilder shaped by the operation's input definition, then
 * hand it to invokeMethod, or to invokeMethodAsync when a callback is given. The interface
 * identifier given to the constructor becomes ifaceId, which every call pairs with the wire
 * operation name to address the server method.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.Map;

/**
 * Client stub for /test/security/authorization .
 *
 * The <code>com.vmware.vapi.test.security.authorization</code> interface is
 * designed to verify the authorize method in different cases.
 */
public class AuthorizationStub extends Stub implements Authorization {
    /**
     * The operation definition list passed up to Stub is empty, and each method below supplies its
     * input and output types from AuthorizationDefinitions on every call.
     */
    public AuthorizationStub(com.vmware.vapi.core.ApiProvider apiProvider,
            com.vmware.vapi.bindings.StubConfigurationBase config) {
        super(apiProvider, new com.vmware.vapi.core.InterfaceIdentifier(
                    "com.vmware.vapi.test.security.authorization"), config,
              Arrays.asList(new OperationDef[] {
                      }));
    }

    public void authorize(String defaultResource, String namedId) {
        // The cast is required: a bare null would match both the InvocationConfig and the
        // AsyncCallback three-argument overloads, and the compiler would reject the call as
        // ambiguous.
        authorize(defaultResource, namedId, (InvocationConfig) null);
    }

    public void authorize(String defaultResource, String namedId,
            InvocationConfig invocationConfig) {
        // The builder takes the operation's input definition together with the converter inherited
        // from Stub, which maps the Java arguments onto data values of that definition.
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeInput, converter);

        // Keys are the underscore-style field names of the input definition, not the Java
        // parameter names, so renaming a parameter here changes nothing on the wire.
        strBuilder.addStructField("default_resource",
            defaultResource);
        strBuilder.addStructField("named_id",
            namedId);

        // Synchronous dispatch: the string "authorize" is the wire operation name, joined with
        // ifaceId to identify the server method. The output definition is passed even though the
        // Java method returns void.
        invokeMethod(
            new MethodIdentifier(ifaceId, "authorize"),
            strBuilder,
            AuthorizationDefinitions.__authorizeInput,
            AuthorizationDefinitions.__authorizeOutput,
            null,
            invocationConfig);
    }

    public void authorize(String defaultResource, String namedId, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        // Only one four-argument overload exists, so the null configuration needs no cast here.
        authorize(defaultResource, namedId, asyncCallback, null);
    }

    public void authorize(String defaultResource, String namedId, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeInput, converter);

        strBuilder.addStructField("default_resource",
            defaultResource);
        strBuilder.addStructField("named_id",
            namedId);

        // Same argument packing as the synchronous form, but the outcome is delivered to
        // asyncCallback instead of being returned from this method.
        invokeMethodAsync(
            new com.vmware.vapi.core.MethodIdentifier(ifaceId, "authorize"),
            strBuilder,
            AuthorizationDefinitions.__authorizeInput,
            AuthorizationDefinitions.__authorizeOutput,
            null,
            invocationConfig,
            asyncCallback);
    }


    public void authorizeDefault() {
        // Cast for the same overload reason as in authorize: a bare null would also fit the
        // AsyncCallback overload.
        authorizeDefault((InvocationConfig) null);
    }

    public void authorizeDefault(InvocationConfig invocationConfig) {
        // The operation has no parameters, so the builder is passed on with no fields added,
        // carrying only the input definition.
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeDefaultInput, converter);

        invokeMethod(
            new MethodIdentifier(ifaceId, "authorize_default"),
            strBuilder,
            AuthorizationDefinitions.__authorizeDefaultInput,
            AuthorizationDefinitions.__authorizeDefaultOutput,
            null,
            invocationConfig);
    }

    public void authorizeDefault( final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        authorizeDefault(asyncCallback, null);
    }

    public void authorizeDefault( final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeDefaultInput, converter);

        invokeMethodAsync(
            new com.vmware.vapi.core.MethodIdentifier(ifaceId, "authorize_default"),
            strBuilder,
            AuthorizationDefinitions.__authorizeDefaultInput,
            AuthorizationDefinitions.__authorizeDefaultOutput,
            null,
            invocationConfig,
            asyncCallback);
    }


    @Override
    public void authorizeNested(com.vmware.vapi.test.security.AuthorizationTypes.Structures structs) {
        authorizeNested(structs, (InvocationConfig) null);
    }

    public void authorizeNested(com.vmware.vapi.test.security.AuthorizationTypes.Structures structs,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeNestedInput, converter);

        // The whole Structures object is added as one field named structs, and its nested map goes
        // with it inside that value.
        strBuilder.addStructField("structs",
            structs);

        invokeMethod(
            new MethodIdentifier(ifaceId, "authorize_nested"),
            strBuilder,
            AuthorizationDefinitions.__authorizeNestedInput,
            AuthorizationDefinitions.__authorizeNestedOutput,
            null,
            invocationConfig);
    }

    public void authorizeNested(com.vmware.vapi.test.security.AuthorizationTypes.Structures structs, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        authorizeNested(structs, asyncCallback, null);
    }

    public void authorizeNested(com.vmware.vapi.test.security.AuthorizationTypes.Structures structs, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeNestedInput, converter);

        strBuilder.addStructField("structs",
            structs);

        invokeMethodAsync(
            new com.vmware.vapi.core.MethodIdentifier(ifaceId, "authorize_nested"),
            strBuilder,
            AuthorizationDefinitions.__authorizeNestedInput,
            AuthorizationDefinitions.__authorizeNestedOutput,
            null,
            invocationConfig,
            asyncCallback);
    }


    @Override
    public void authorizeMap(Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct> structMap) {
        authorizeMap(structMap, (InvocationConfig) null);
    }

    @Override
    public void authorizeMap(Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct> structMap,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeMapInput, converter);

        // The map is added as a single field named struct_map rather than entry by entry.
        strBuilder.addStructField("struct_map",
            structMap);

        invokeMethod(
            new MethodIdentifier(ifaceId, "authorize_map"),
            strBuilder,
            AuthorizationDefinitions.__authorizeMapInput,
            AuthorizationDefinitions.__authorizeMapOutput,
            null,
            invocationConfig);
    }

    @Override
    public void authorizeMap(Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct> structMap, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        authorizeMap(structMap, asyncCallback, null);
    }

    @Override
    public void authorizeMap(Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct> structMap, final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                AuthorizationDefinitions.__authorizeMapInput, converter);

        strBuilder.addStructField("struct_map",
            structMap);

        // Uses the wire name authorize_map, which must match the server-side registration of the
        // same operation.
        invokeMethodAsync(
            new com.vmware.vapi.core.MethodIdentifier(ifaceId, "authorize_map"),
            strBuilder,
            AuthorizationDefinitions.__authorizeMapInput,
            AuthorizationDefinitions.__authorizeMapOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

}
