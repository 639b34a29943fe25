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
 * The <code>SessionAcceptorStub</code> class is used internally by the
 * vAPI infrastructure to implement the SessionAcceptor interface.
 * 
 */
public class SessionAcceptorStub
        extends Stub
        implements SessionAcceptor {

    /**
     * No operation definitions are passed; each call below supplies its input and output types
     * directly.
     */
    public SessionAcceptorStub(
            ApiProvider apiProvider_x,
            StubConfigurationBase config_x) {
        // This interface name must equal the one the server interfaces register under, or the
        // method identifiers built below will not match.
        super(apiProvider_x,
              new InterfaceIdentifier(
                      "com.vmware.vapi.test.security.session_acceptor"),
              config_x,
              Arrays.asList(new OperationDef[] {}));
    }

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @return <code>java.lang.String</code> operation result.
     */
    public String echoSessionId() {
        // The cast is needed because echoSessionId(null) would be ambiguous between the
        // InvocationConfig and AsyncCallback overloads.
        return this.echoSessionId((InvocationConfig) null);
    }

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @param ctx_x Invocation context for the remote operation.
     * @return <code>java.lang.String</code> operation result.
     */
    public String echoSessionId(
            InvocationConfig ctx_x) {
        // The builder is given no field values, because the input struct declares no fields.
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__echoSessionIdInput,
                        converter);
        String result_x = null;

        // The method name must equal the one the server registers, echo_session_id. The String
        // cast relies on __echoSessionIdOutput being a StringType.
        result_x =
                (String)invokeMethod(
                        new MethodIdentifier(
                                ifaceId,
                                "echo_session_id"),
                        strBuilder_x,
                        SessionAcceptorDefinitions.__echoSessionIdInput,
                        SessionAcceptorDefinitions.__echoSessionIdOutput,
                        null,
                        ctx_x);

        return result_x;
    }

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     */
    public void echoSessionId(
            AsyncCallback<String> callback_x) {
        this.echoSessionId(
                callback_x,
                (InvocationConfig) null);
    }

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     * @param ctx_x Invocation context for the remote operation.
     */
    public void echoSessionId(
            AsyncCallback<String> callback_x,
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__echoSessionIdInput,
                        converter);

        // Returns without waiting; the result or error is delivered to callback_x.
        invokeMethodAsync(
                new MethodIdentifier(
                        ifaceId,
                        "echo_session_id"),
                strBuilder_x,
                SessionAcceptorDefinitions.__echoSessionIdInput,
                SessionAcceptorDefinitions.__echoSessionIdOutput,
                null,
                ctx_x,
                callback_x);
    }

    /**
     * Method: <code>login</code>
     * 
     * @return <code>java.lang.String</code> operation result.
     */
    public String login() {
        // The cast picks the InvocationConfig overload over the AsyncCallback one.
        return this.login((InvocationConfig) null);
    }

    /**
     * Method: <code>login</code>
     * 
     * @param ctx_x Invocation context for the remote operation.
     * @return <code>java.lang.String</code> operation result.
     */
    public String login(
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__loginInput,
                        converter);
        String result_x = null;

        // The login name must match the server registration. The String cast follows from
        // __loginOutput being a StringType.
        result_x =
                (String)invokeMethod(
                        new MethodIdentifier(
                                ifaceId,
                                "login"),
                        strBuilder_x,
                        SessionAcceptorDefinitions.__loginInput,
                        SessionAcceptorDefinitions.__loginOutput,
                        null,
                        ctx_x);

        return result_x;
    }

    /**
     * Method: <code>login</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     */
    public void login(
            AsyncCallback<String> callback_x) {
        this.login(
                callback_x,
                (InvocationConfig) null);
    }

    /**
     * Method: <code>login</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     * @param ctx_x Invocation context for the remote operation.
     */
    public void login(
            AsyncCallback<String> callback_x,
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__loginInput,
                        converter);

        // Returns without waiting; callback_x receives the login result.
        invokeMethodAsync(
                new MethodIdentifier(
                        ifaceId,
                        "login"),
                strBuilder_x,
                SessionAcceptorDefinitions.__loginInput,
                SessionAcceptorDefinitions.__loginOutput,
                null,
                ctx_x,
                callback_x);
    }

    /**
     * Method: <code>no_authn</code>
     */
    public void noAuthn() {
        // The cast resolves the same overload ambiguity as in echoSessionId.
        this.noAuthn((InvocationConfig) null);
    }

    /**
     * Method: <code>no_authn</code>
     * 
     * @param ctx_x Invocation context for the remote operation.
     */
    public void noAuthn(
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__noAuthnInput,
                        converter);

        // The result is discarded, since __noAuthnOutput is VoidType.
        invokeMethod(
                new MethodIdentifier(
                        ifaceId,
                        "no_authn"),
                strBuilder_x,
                SessionAcceptorDefinitions.__noAuthnInput,
                SessionAcceptorDefinitions.__noAuthnOutput,
                null,
                ctx_x);

    }

    /**
     * Method: <code>no_authn</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     */
    public void noAuthn(
            AsyncCallback<Void> callback_x) {
        this.noAuthn(
                callback_x,
                (InvocationConfig) null);
    }

    /**
     * Method: <code>no_authn</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     * @param ctx_x Invocation context for the remote operation.
     */
    public void noAuthn(
            AsyncCallback<Void> callback_x,
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__noAuthnInput,
                        converter);

        // The callback is typed Void to match the VoidType output.
        invokeMethodAsync(
                new MethodIdentifier(
                        ifaceId,
                        "no_authn"),
                strBuilder_x,
                SessionAcceptorDefinitions.__noAuthnInput,
                SessionAcceptorDefinitions.__noAuthnOutput,
                null,
                ctx_x,
                callback_x);

    }

    /**
     * Method: <code>logout</code>
     * 
     * @return <code>java.lang.String</code> operation result.
     */
    public String logout() {
        // The cast picks the InvocationConfig overload.
        return this.logout((InvocationConfig) null);
    }

    /**
     * Method: <code>logout</code>
     * 
     * @param ctx_x Invocation context for the remote operation.
     * @return <code>java.lang.String</code> operation result.
     */
    public String logout(
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__logoutInput,
                        converter);
        String result_x = null;

        // The logout name must match the server registration. The String cast follows from
        // __logoutOutput being a StringType.
        result_x =
                (String)invokeMethod(
                        new MethodIdentifier(
                                ifaceId,
                                "logout"),
                        strBuilder_x,
                        SessionAcceptorDefinitions.__logoutInput,
                        SessionAcceptorDefinitions.__logoutOutput,
                        null,
                        ctx_x);

        return result_x;
    }

    /**
     * Method: <code>logout</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     */
    public void logout(
            AsyncCallback<String> callback_x) {
        this.logout(
                callback_x,
                (InvocationConfig) null);
    }

    /**
     * Method: <code>logout</code>
     * 
     * @param callback_x Asynchronous operation callback object.
     * @param ctx_x Invocation context for the remote operation.
     */
    public void logout(
            AsyncCallback<String> callback_x,
            InvocationConfig ctx_x) {
        StructValueBuilder strBuilder_x =
                new StructValueBuilder(
                        SessionAcceptorDefinitions.__logoutInput,
                        converter);

        // Returns without waiting; callback_x receives the logout result.
        invokeMethodAsync(
                new MethodIdentifier(
                        ifaceId,
                        "logout"),
                strBuilder_x,
                SessionAcceptorDefinitions.__logoutInput,
                SessionAcceptorDefinitions.__logoutOutput,
                null,
                ctx_x,
                callback_x);
    }

}
