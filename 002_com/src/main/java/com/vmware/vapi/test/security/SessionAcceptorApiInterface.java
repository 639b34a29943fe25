package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * The <code>SessionAcceptorApiInterface</code> class is used internally by the
 * vAPI infrastructure. It provides the server side implementation for the
 * SessionAcceptor interface. It also handles service registration.
 * 
 */
public class SessionAcceptorApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Assigned only in the provider constructor, after a null check. Every doInvoke below reads
     * it.
     */
    private SessionAcceptorProvider impl;

    /**
     * Server-side handler for echo_session_id. Its constructor reads the outer instance's
     * identifier and type converter, so it can only be created after the outer super call has run.
     */
    private class EchoSessionIdApiMethod
            extends ApiMethodSkeleton {

        public EchoSessionIdApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorApiInterface.this.getIdentifier(),
                  "echo_session_id",
                  SessionAcceptorDefinitions.__echoSessionIdInput,
                  SessionAcceptorDefinitions.__echoSessionIdOutput,
                  SessionAcceptorApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__echoSessionIdInput,
                                         SessionAcceptorApiInterface.this.getTypeConverter());

            // The provider gets a context typed by the String output definition and completes the
            // call through it. Nothing is set on asyncHandle_x here. The last argument is this
            // method object, not the outer interface. A RuntimeException from the provider is not
            // turned into an error result here, unlike in the synchronous variant; it leaves
            // doInvoke.
            impl.echoSessionId(new AsyncContextImpl<String>(
                        SessionAcceptorApiInterface.this.getTypeConverter(),
                        SessionAcceptorDefinitions.__echoSessionIdOutput,
                        invocationContext_x,
                        asyncHandle_x,
                        this));
        }

    } // End of EchoSessionIdApiMethod class.

    private class LoginApiMethod
            extends ApiMethodSkeleton {

        public LoginApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorApiInterface.this.getIdentifier(),
                  "login",
                  SessionAcceptorDefinitions.__loginInput,
                  SessionAcceptorDefinitions.__loginOutput,
                  SessionAcceptorApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__loginInput,
                                         SessionAcceptorApiInterface.this.getTypeConverter());

            // As with echo_session_id, the result reaches the caller only through the context
            // passed to the provider.
            impl.login(new AsyncContextImpl<String>(
                        SessionAcceptorApiInterface.this.getTypeConverter(),
                        SessionAcceptorDefinitions.__loginOutput,
                        invocationContext_x,
                        asyncHandle_x,
                        this));
        }

    } // End of LoginApiMethod class.

    private class NoAuthnApiMethod
            extends ApiMethodSkeleton {

        public NoAuthnApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorApiInterface.this.getIdentifier(),
                  "no_authn",
                  SessionAcceptorDefinitions.__noAuthnInput,
                  SessionAcceptorDefinitions.__noAuthnOutput,
                  SessionAcceptorApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__noAuthnInput,
                                         SessionAcceptorApiInterface.this.getTypeConverter());

            // The Void context pairs with the VoidType output, since no_authn returns no value.
            impl.noAuthn(new AsyncContextImpl<Void>(
                        SessionAcceptorApiInterface.this.getTypeConverter(),
                        SessionAcceptorDefinitions.__noAuthnOutput,
                        invocationContext_x,
                        asyncHandle_x,
                        this));
        }

    } // End of NoAuthnApiMethod class.

    private class LogoutApiMethod
            extends ApiMethodSkeleton {

        public LogoutApiMethod() {
            /*
             * This call to the superclass initializes the operation definition
             * for this method.
             */
            super(SessionAcceptorApiInterface.this.getIdentifier(),
                  "logout",
                  SessionAcceptorDefinitions.__logoutInput,
                  SessionAcceptorDefinitions.__logoutOutput,
                  SessionAcceptorApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext_x,
                             StructValue inputValue_x,
                             AsyncHandle<MethodResult> asyncHandle_x) {
            StructValueExtractor extractor_x =
                new StructValueExtractor(inputValue_x,
                                         SessionAcceptorDefinitions.__logoutInput,
                                         SessionAcceptorApiInterface.this.getTypeConverter());

            // As with login, the provider must complete the call through this context, because
            // nothing else here sets a result.
            impl.logout(new AsyncContextImpl<String>(
                        SessionAcceptorApiInterface.this.getTypeConverter(),
                        SessionAcceptorDefinitions.__logoutOutput,
                        invocationContext_x,
                        asyncHandle_x,
                        this));
        }

    } // End of LogoutApiMethod class.

    /**
     * Initialize the service with the default implementation. This will create
     * an instance of the implementation class and make it the logical provider
     * for this API.
     */
    public SessionAcceptorApiInterface() {
        // The cast picks the Class overload. A bare null would match both the Class and the
        // provider constructors and would not compile.
        this((Class<? extends SessionAcceptorProvider>) null);
    }

    /**
     * Initialize the service with a custom implementation. This will create an
     * instance of the implementation class and make it the logical provider for
     * this API.
     *
     * @param implClass_x Implementation class.
     */
    public SessionAcceptorApiInterface(
            Class<? extends SessionAcceptorProvider> implClass_x) {
        // implClass_x is null when reached from the no-argument constructor. The string names the
        // default implementation class. The third argument is the provider type the created
        // instance is used as.
        this(ApiInterfaceSkeleton.<SessionAcceptorProvider>createImplInstance(
                implClass_x,
                "com.vmware.vapi.test.security.impl.SessionAcceptorImpl",
                SessionAcceptorProvider.class));
    }

    /**
     * Initialize the service with a user provided implementation object. The
     * created service object will use the passed object as the logical provider
     * for this API.
     * 
     * @param impl_x Implementation object.
     */
    public SessionAcceptorApiInterface(
            SessionAcceptorProvider impl_x) {
        // This is the same interface name that SessionAcceptorSyncApiInterface and
        // SessionAcceptorStub use. The stub builds its method identifiers under it, so the strings
        // must stay equal for client calls to match these registrations.
        super("com.vmware.vapi.test.security.session_acceptor");
        // Throws IllegalArgumentException on null, before any method is registered.
        Validate.notNull(impl_x);
        this.impl = impl_x;

        /*
         * These registrations register the corresponding method in the
         * com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton.
         */
        this.registerMethod(new EchoSessionIdApiMethod());
        // Each method object is built here, after super has set the identifier and converter its
        // constructor reads.
        this.registerMethod(new LoginApiMethod());
        this.registerMethod(new NoAuthnApiMethod());
        this.registerMethod(new LogoutApiMethod());
    }

}
