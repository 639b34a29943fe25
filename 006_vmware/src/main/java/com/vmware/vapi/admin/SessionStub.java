/*
 * Client-side proxy for the "com.vmware.vapi.admin.session" interface. Each operation (login,
 * logout, list, validate) has four overloads: blocking or callback-based, each with or without an
 * InvocationConfig. The shorter overloads pass a null config to the fuller form. The full forms
 * pack their arguments into a struct with StructValueBuilder, checked against the input type in
 * SessionDefinitions. They then hand that struct, the output type and a MethodIdentifier built
 * from the inherited ifaceId to the Stub base class's invokeMethod or invokeMethodAsync. No state
 * is kept here beyond what the base class holds from the constructor.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.List;

/**
 * Implements every blocking and callback-based Session operation by forwarding to the remote
 * interface through the Stub base class.
 */
public class SessionStub extends Stub implements Session {

    /**
     * Instantiate the stub for {@link Session}
     *
     * @param apiProvider           An {@link ApiProvider} instance.
     * @param cfg                   An {@link StubConfigurationBase} instance
     *                              containing the configuration for the stub to be created.
     */
    public SessionStub(ApiProvider apiProvider, StubConfigurationBase cfg) {
        // The identifier given to the base class becomes the ifaceId used by every
        // MethodIdentifier below, so it has to equal the name that SessionSyncApiInterface
        // registers on the server side.
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.admin.session"),
                cfg);
    }

    @Override
    public SessionTypes.UserSession login(
            String userName,
            String type,
            String password,
            String token) {

        // The cast selects the blocking overload that takes an InvocationConfig; a bare null would
        // be ambiguous with the overload that takes an AsyncCallback in the same position.
        return login(
                userName,
                type,
                password,
                token,
                (InvocationConfig) null);
    }

    @Override
    public SessionTypes.UserSession login(
            String userName,
            String type,
            String password,
            String token,
            InvocationConfig invocationConfig) {

        // The builder is tied to the __loginInput struct type and the inherited converter. The
        // wire field names below ("user_name", not userName) must match the names declared in that
        // type.
        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__loginInput, converter);
        strBuilder.addStructField("user_name", userName);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("password", password);
        strBuilder.addStructField("token", token);

        SessionTypes.UserSession result = null;
        // The reply is described by __loginOutput, and the value handed back by invokeMethod is
        // returned unchanged as the UserSession.
        result = invokeMethod(
                new MethodIdentifier(ifaceId, "login"),
                strBuilder,
                SessionDefinitions.__loginInput,
                SessionDefinitions.__loginOutput,
                null,
                invocationConfig);
        return result;
    }

    @Override
    public void login(
            String userName,
            String type,
            String password,
            String token,
            AsyncCallback<SessionTypes.UserSession> asyncCallback) {
        // The callback-based form returns nothing; the UserSession, or the failure, is delivered
        // to asyncCallback.
        login(userName,
                type,
                password,
                token,
                asyncCallback,
                (InvocationConfig) null);
    }

    @Override
    public void login(
            String userName,
            String type,
            String password,
            String token,
            AsyncCallback<SessionTypes.UserSession> asyncCallback,
            InvocationConfig invocationConfig) {

        // These four fields repeat the blocking form exactly, so any change to the login input
        // must be made in both places.
        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__loginInput, converter);
        strBuilder.addStructField("user_name", userName);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("password", password);
        strBuilder.addStructField("token", token);

        // This call returns without a result; invokeMethodAsync later notifies asyncCallback with
        // the outcome.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "login"),
                strBuilder,
                SessionDefinitions.__loginInput,
                SessionDefinitions.__loginOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public void logout(
            String id) {
        // The cast picks the InvocationConfig overload over the AsyncCallback one, both of which
        // accept null.
        logout(id, (InvocationConfig) null);
    }

    @Override
    public void logout(
            String id,
            InvocationConfig invocationConfig) {

        // The logout request struct carries a single "id" field, taken from the session id passed
        // in.
        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__logoutInput, converter);
        strBuilder.addStructField("id", id);

        // The value of invokeMethod is discarded here because logout returns void to the caller.
        invokeMethod(
                new MethodIdentifier(ifaceId, "logout"),
                strBuilder,
                SessionDefinitions.__logoutInput,
                SessionDefinitions.__logoutOutput,
                null,
                invocationConfig);
    }

    @Override
    public void logout(
            String id,
            AsyncCallback<Void> asyncCallback) {
        // Delegates with a null config; completion is reported only through asyncCallback.
        logout(id, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void logout(
            String id,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__logoutInput, converter);
        strBuilder.addStructField("id", id);

        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "logout"),
                strBuilder,
                SessionDefinitions.__logoutInput,
                SessionDefinitions.__logoutOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public List<SessionTypes.UserSession> list() {

        // Same null-config delegation as the other short overloads; the cast resolves the overload
        // choice.
        return list(
                (InvocationConfig) null);
    }

    @Override
    public List<SessionTypes.UserSession> list(
            InvocationConfig invocationConfig) {

        // list takes no arguments, yet an empty builder bound to __listInput is still sent, so the
        // request carries an empty struct.
        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__listInput, converter);

        List<SessionTypes.UserSession> result = null;
        // The reply, shaped by __listOutput, is returned as the list of UserSession values.
        result = invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                SessionDefinitions.__listInput,
                SessionDefinitions.__listOutput,
                null,
                invocationConfig);
        return result;
    }

    @Override
    public void list(
            AsyncCallback<List<SessionTypes.UserSession>> asyncCallback) {
        // Delegates with a null config to the full callback-based list.
        list(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void list(
            AsyncCallback<List<SessionTypes.UserSession>> asyncCallback,
            InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__listInput, converter);

        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                SessionDefinitions.__listInput,
                SessionDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public boolean validate(
            String serviceName,
            String operationName,
            DataValue operationInput) {

        // The cast again separates the InvocationConfig overload from the AsyncCallback overload.
        return validate(
                serviceName,
                operationName,
                operationInput,
                (InvocationConfig) null);
    }

    @Override
    public boolean validate(
            String serviceName,
            String operationName,
            DataValue operationInput,
            InvocationConfig invocationConfig) {

        // operationInput is a generic DataValue, and it is placed in "operation_input" as given,
        // alongside the two name strings.
        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__validateInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);

        Boolean result = null;
        // The result is held as a Boolean. Returning it from a boolean method unboxes it, so a
        // null value at this point would throw NullPointerException.
        result = invokeMethod(
                new MethodIdentifier(ifaceId, "validate"),
                strBuilder,
                SessionDefinitions.__validateInput,
                SessionDefinitions.__validateOutput,
                null,
                invocationConfig);
        return result;
    }

    @Override
    public void validate(
            String serviceName,
            String operationName,
            DataValue operationInput,
            AsyncCallback<Boolean> asyncCallback) {
        // Delegates with a null config; the Boolean outcome reaches asyncCallback.
        validate(serviceName,
                operationName,
                operationInput,
                asyncCallback,
                (InvocationConfig) null);
    }

    @Override
    public void validate(
            String serviceName,
            String operationName,
            DataValue operationInput,
            AsyncCallback<Boolean> asyncCallback,
            InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(
            SessionDefinitions.__validateInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);

        // Uses the same method name, input type and output type as the blocking validate, but
        // delivers the outcome asynchronously.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "validate"),
                strBuilder,
                SessionDefinitions.__validateInput,
                SessionDefinitions.__validateOutput,
                null,
                invocationConfig,
                asyncCallback);
    }
}
