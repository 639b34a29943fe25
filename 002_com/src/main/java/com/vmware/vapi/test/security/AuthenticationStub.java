/*
 * Client proxy that implements Authentication by sending each call to the interface
 * "com.vmware.vapi.test.security.authentication" through the ApiProvider given at construction.
 * Every operation follows the same path: build a StructValueBuilder over the operation's empty
 * input type, name the method by interface id plus wire name, and pass both type descriptors from
 * AuthenticationDefinitions to invokeMethod or invokeMethodAsync. The blocking path casts the
 * returned value to Boolean, and the async path delivers the result to the callback. Overloads
 * without an InvocationConfig forward null, so each operation has one real body per mode. The wire
 * names must match those that AuthenticationApiInterface registers.
 */
package com.vmware.vapi.test.security;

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
 * Inherits converter, ifaceId and the invoke helpers from Stub; this class only supplies names and
 * type descriptors.
 */
public class AuthenticationStub extends Stub implements Authentication {

    public AuthenticationStub(ApiProvider apiProvider,
                              StubConfigurationBase config) {
        // The identifier string must match the server dispatcher's, and an empty OperationDef list
        // is handed to the base class.
        super(
              apiProvider,
              new InterfaceIdentifier(
                                      "com.vmware.vapi.test.security.authentication"),
              config,
              Arrays.<OperationDef> asList());
    }

    @Override
    public boolean authenticate() {
        // The cast is needed because a bare null would be ambiguous between the InvocationConfig
        // and AsyncCallback overloads.
        return this.authenticate((InvocationConfig) null);
    }

    @Override
    public boolean authenticate(InvocationConfig ctx) {

        // The builder is created over an input type with no fields, so the request sent is an
        // empty structure.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateInput,
                                                               this.converter);
        Boolean result = null;

        // The method id combines this stub's interface id with the wire name; invokeMethod returns
        // the converted reply, which is cast to Boolean.
        result = (Boolean) invokeMethod(
                                        new MethodIdentifier(
                                                             this.ifaceId,
                                                             "authenticate"),
                                        strBuilder,
                                        AuthenticationDefinitions.__authenticateInput,
                                        AuthenticationDefinitions.__authenticateOutput,
                                        null,
                                        ctx);

        // Unboxing to boolean: a null result here would throw NullPointerException.
        return result;
    }

    @Override
    public void authenticate(
                             AsyncCallback<Boolean> callback) {
        // No cast is needed here, since only one two-argument overload exists.
        this.authenticate(callback, null);
    }

    @Override
    public void authenticate(
                             AsyncCallback<Boolean> callback, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateInput,
                                                               this.converter);

        // Returns immediately; the converted Boolean, or the call's outcome, reaches the callback
        // later.
        invokeMethodAsync(
                          new MethodIdentifier(
                                               this.ifaceId,
                                               "authenticate"),
                          strBuilder,
                          AuthenticationDefinitions.__authenticateInput,
                          AuthenticationDefinitions.__authenticateOutput,
                          null,
                          ctx,
                          callback);
    }

    @Override
    public boolean authenticateOauth() {
        // As in authenticate, the cast picks the InvocationConfig overload over the callback one.
        return this.authenticateOauth((InvocationConfig) null);
    }

    @Override
    public boolean authenticateOauth(InvocationConfig ctx) {

        // An empty request again, since authenticate_oauth's input struct declares no fields.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateOauthInput,
                                                               this.converter);
        Boolean result = null;

        // Converted against __authenticateOauthOutput before the cast to Boolean.
        result = (Boolean) invokeMethod(
                                        new MethodIdentifier(
                                                             this.ifaceId,
                                                             "authenticate_oauth"),
                                        strBuilder,
                                        AuthenticationDefinitions.__authenticateOauthInput,
                                        AuthenticationDefinitions.__authenticateOauthOutput,
                                        null,
                                        ctx);

        // Unboxed on return; a null reply would throw here as well.
        return result;
    }

    @Override
    public void authenticateOauth(
                                  AsyncCallback<Boolean> callback) {
        this.authenticateOauth(callback, null);
    }

    @Override
    public void authenticateOauth(
                                  AsyncCallback<Boolean> callback, InvocationConfig ctx) {
        // The async path builds the same empty request as the blocking one.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateOauthInput,
                                                               this.converter);

        // Hands the callback to the base class, which completes it once the remote call finishes.
        invokeMethodAsync(
                          new MethodIdentifier(
                                               this.ifaceId,
                                               "authenticate_oauth"),
                          strBuilder,
                          AuthenticationDefinitions.__authenticateOauthInput,
                          AuthenticationDefinitions.__authenticateOauthOutput,
                          null,
                          ctx,
                          callback);
    }

    @Override
    public boolean authenticateUserPass() {
        // Forwards with a typed null so that overload resolution selects the blocking
        // InvocationConfig form.
        return this.authenticateUserPass((InvocationConfig) null);
    }

    @Override
    public boolean authenticateUserPass(InvocationConfig ctx) {

        // Input descriptor for authenticate_user_pass, which carries no fields.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassInput,
                                                               this.converter);
        Boolean result = null;

        // The wire name "authenticate_user_pass" must match the skeleton's; a mismatch would route
        // the call to no handler.
        result = (Boolean) invokeMethod(
                                        new MethodIdentifier(
                                                             this.ifaceId,
                                                             "authenticate_user_pass"),
                                        strBuilder,
                                        AuthenticationDefinitions.__authenticateUserPassInput,
                                        AuthenticationDefinitions.__authenticateUserPassOutput,
                                        null,
                                        ctx);

        // Boolean to boolean unboxing on return.
        return result;
    }

    @Override
    public void authenticateUserPass(
                                     AsyncCallback<Boolean> callback) {
        this.authenticateUserPass(callback, null);
    }

    @Override
    public void authenticateUserPass(
                                     AsyncCallback<Boolean> callback, InvocationConfig ctx) {
        // Asynchronous variant, which shares the input and output descriptors with the blocking
        // form.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassInput,
                                                               this.converter);

        invokeMethodAsync(
                          new MethodIdentifier(
                                               this.ifaceId,
                                               "authenticate_user_pass"),
                          strBuilder,
                          AuthenticationDefinitions.__authenticateUserPassInput,
                          AuthenticationDefinitions.__authenticateUserPassOutput,
                          null,
                          ctx,
                          callback);
    }

    @Override
    public boolean authenticateUserPassSessionAware() {
        // Typed null for the same overload-resolution reason as the other no-argument methods.
        return this.authenticateUserPassSessionAware((InvocationConfig) null);
    }

    @Override
    public boolean authenticateUserPassSessionAware(InvocationConfig ctx) {

        // Empty request for authenticate_user_pass_session_aware.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                                                               this.converter);
        Boolean result = null;

        // Uses this operation's own input and output descriptors together with its wire name.
        result = (Boolean) invokeMethod(
                                        new MethodIdentifier(
                                                             this.ifaceId,
                                                             "authenticate_user_pass_session_aware"),
                                        strBuilder,
                                        AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                                        AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput,
                                        null,
                                        ctx);

        // Unboxed on return; a null reply throws NullPointerException.
        return result;
    }

    @Override
    public void authenticateUserPassSessionAware(
                                                 AsyncCallback<Boolean> callback) {
        this.authenticateUserPassSessionAware(callback, null);
    }

    @Override
    public void authenticateUserPassSessionAware(
                                                 AsyncCallback<Boolean> callback, InvocationConfig ctx) {
        // The async form builds its request the same way and defers the result to the callback.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                                                               this.converter);

        invokeMethodAsync(
                          new MethodIdentifier(
                                               this.ifaceId,
                                               "authenticate_user_pass_session_aware"),
                          strBuilder,
                          AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                          AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput,
                          null,
                          ctx,
                          callback);
    }

    @Override
    public boolean authenticateUserPassAndNoAuth() {
        // Typed null selects authenticateUserPassAndNoAuth(InvocationConfig).
        return this.authenticateUserPassAndNoAuth((InvocationConfig) null);
    }

    @Override
    public boolean authenticateUserPassAndNoAuth(InvocationConfig ctx) {

        // Empty request for authenticate_user_pass_and_no_auth.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                                                               this.converter);
        Boolean result = null;

        // Its wire name and descriptors are the last of the five pairs and must match
        // AuthenticationApiInterface.
        result = (Boolean) invokeMethod(
                                        new MethodIdentifier(
                                                             this.ifaceId,
                                                             "authenticate_user_pass_and_no_auth"),
                                        strBuilder,
                                        AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                                        AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput,
                                        null,
                                        ctx);

        // Returns the unboxed Boolean from the remote call.
        return result;
    }

    @Override
    public void authenticateUserPassAndNoAuth(
                                              AsyncCallback<Boolean> callback) {
        this.authenticateUserPassAndNoAuth(callback, null);
    }

    @Override
    public void authenticateUserPassAndNoAuth(
                                              AsyncCallback<Boolean> callback, InvocationConfig ctx) {
        // Final async variant; its request and descriptors are identical to the blocking form
        // above.
        StructValueBuilder strBuilder = new StructValueBuilder(
                                                               AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                                                               this.converter);

        // Delivers the outcome to the callback instead of returning it.
        invokeMethodAsync(
                          new MethodIdentifier(
                                               this.ifaceId,
                                               "authenticate_user_pass_and_no_auth"),
                          strBuilder,
                          AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                          AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput,
                          null,
                          ctx,
                          callback);
    }
}
