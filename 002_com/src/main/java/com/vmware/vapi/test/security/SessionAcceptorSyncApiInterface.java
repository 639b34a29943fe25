package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * The <code>SessionAcceptorSyncApiInterface</code> class is used internally by the
 * vAPI infrastructure. It provides the server side implementation for the
 * SessionAcceptor interface. It also handles service registration.
 * 
 */
public class SessionAcceptorSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Assigned only in the provider constructor, after a null check. The doInvoke methods call it
     * directly on the invoking thread.
     */
    private SessionAcceptorSyncProvider impl;

    private class EchoSessionIdApiMethod
            extends ApiMethodSkeleton {

        public EchoSessionIdApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorSyncApiInterface.this.getIdentifier(),
                  "echo_session_id",
                  SessionAcceptorDefinitions.__echoSessionIdInput,
                  SessionAcceptorDefinitions.__echoSessionIdOutput,
                  SessionAcceptorSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__echoSessionIdInput,
                                         SessionAcceptorSyncApiInterface.this.getTypeConverter());

            // The provider call and the result conversion both sit inside try, so a
            // RuntimeException from either becomes an error result instead of leaving doInvoke.
            // Only RuntimeException is mapped; an Error propagates.
            try {
                // The returned String is converted into a data value according to the StringType
                // output definition before it is set as the result.
                asyncHandle_x.setResult(
                  MethodResult.newResult(
                    SessionAcceptorSyncApiInterface.this.getTypeConverter()
                    .convertToVapi(impl.echoSessionId(invocationContext_x),
                                   SessionAcceptorDefinitions.__echoSessionIdOutput)));
            } catch (RuntimeException ex) {
                // The caller receives an error result built from the exception rather than a
                // thrown exception.
                asyncHandle_x.setResult(
                  MethodResult.newErrorResult(toErrorValue(ex)));
            }
            
        }

    } // End of EchoSessionIdApiMethod class.

    private class LoginApiMethod
            extends ApiMethodSkeleton {

        public LoginApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorSyncApiInterface.this.getIdentifier(),
                  "login",
                  SessionAcceptorDefinitions.__loginInput,
                  SessionAcceptorDefinitions.__loginOutput,
                  SessionAcceptorSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__loginInput,
                                         SessionAcceptorSyncApiInterface.this.getTypeConverter());

            try {
                // Same pattern as echo_session_id: the result is set only if login returns and its
                // value converts.
                asyncHandle_x.setResult(
                  MethodResult.newResult(
                    SessionAcceptorSyncApiInterface.this.getTypeConverter()
                    .convertToVapi(impl.login(invocationContext_x),
                                   SessionAcceptorDefinitions.__loginOutput)));
            } catch (RuntimeException ex) {
                asyncHandle_x.setResult(
                  MethodResult.newErrorResult(toErrorValue(ex)));
            }
            
        }

    } // End of LoginApiMethod class.

    private class NoAuthnApiMethod
            extends ApiMethodSkeleton {

        public NoAuthnApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorSyncApiInterface.this.getIdentifier(),
                  "no_authn",
                  SessionAcceptorDefinitions.__noAuthnInput,
                  SessionAcceptorDefinitions.__noAuthnOutput,
                  SessionAcceptorSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__noAuthnInput,
                                         SessionAcceptorSyncApiInterface.this.getTypeConverter());

            try {
                // No value is returned, so nothing is converted.
                impl.noAuthn(invocationContext_x);
                // This is reached only if noAuthn returns normally; a thrown RuntimeException
                // skips it and sets an error result instead.
                asyncHandle_x.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle_x.setResult(
                  MethodResult.newErrorResult(toErrorValue(ex)));
            }
            
        }

    } // End of NoAuthnApiMethod class.

    private class LogoutApiMethod
            extends ApiMethodSkeleton {

        public LogoutApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorSyncApiInterface.this.getIdentifier(),
                  "logout",
                  SessionAcceptorDefinitions.__logoutInput,
                  SessionAcceptorDefinitions.__logoutOutput,
                  SessionAcceptorSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__logoutInput,
                                         SessionAcceptorSyncApiInterface.this.getTypeConverter());

            try {
                // Same pattern as login, using the logout output definition.
                asyncHandle_x.setResult(
                  MethodResult.newResult(
                    SessionAcceptorSyncApiInterface.this.getTypeConverter()
                    .convertToVapi(impl.logout(invocationContext_x),
                                   SessionAcceptorDefinitions.__logoutOutput)));
            } catch (RuntimeException ex) {
                asyncHandle_x.setResult(
                  MethodResult.newErrorResult(toErrorValue(ex)));
            }
            
        }

    } // End of LogoutApiMethod class.

    /**
     * Initialize the service with the default implementation. This will create
     * an instance of the implementation class and make it the logical provider
     * for this API.
     */
    public SessionAcceptorSyncApiInterface() {
        // The cast picks the Class overload; a bare null would be ambiguous with the provider
        // constructor.
        this((Class<? extends SessionAcceptorSyncProvider>) null);
    }

    /**
     * Initialize the service with a custom implementation. This will create an
     * instance of the implementation class and make it the logical provider for
     * this API.
     *
     * @param implClass_x Implementation class.
     */
    public SessionAcceptorSyncApiInterface(
            Class<? extends SessionAcceptorSyncProvider> implClass_x) {
        // This is the same default class name the asynchronous interface uses, but here the
        // instance is used as a SessionAcceptorSyncProvider.
        this(ApiInterfaceSkeleton.<SessionAcceptorSyncProvider>createImplInstance(
                implClass_x,
                "com.vmware.vapi.test.security.impl.SessionAcceptorImpl",
                SessionAcceptorSyncProvider.class));
    }

    /**
     * Initialize the service with a user provided implementation object. The
     * created service object will use the passed object as the logical provider
     * for this API.
     * 
     * @param impl_x Implementation object.
     */
    public SessionAcceptorSyncApiInterface(
            SessionAcceptorSyncProvider impl_x) {
        // This must stay equal to the name SessionAcceptorApiInterface and SessionAcceptorStub
        // use.
        super("com.vmware.vapi.test.security.session_acceptor");
        // Throws IllegalArgumentException on null, before any method is registered.
        Validate.notNull(impl_x);
        this.impl = impl_x;

        /*
         * These registrations register the corresponding method in the
         * com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton.
         */
        this.registerMethod(new EchoSessionIdApiMethod());
        // Each method object is built after super has set the identifier and converter its
        // constructor reads.
        this.registerMethod(new LoginApiMethod());
        this.registerMethod(new NoAuthnApiMethod());
        this.registerMethod(new LogoutApiMethod());
    }

}
