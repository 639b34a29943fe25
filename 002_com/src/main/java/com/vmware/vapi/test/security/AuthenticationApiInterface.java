/*
 * Server-side dispatcher for the interface "com.vmware.vapi.test.security.authentication": it
 * registers one method skeleton per operation and routes each incoming call to an
 * AuthenticationProvider. Each skeleton is bound to a wire name and to the input and output types
 * in AuthenticationDefinitions. On invoke, it wraps the runtime's result handle in an
 * AsyncContextImpl and hands that to the provider, which completes the call by giving a Boolean
 * back through the context. The provider is fixed once in the main constructor before any skeleton
 * is registered, and every skeleton reads it through the enclosing instance.
 */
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

public class AuthenticationApiInterface extends ApiInterfaceSkeleton {

    /**
     * Non-static inner class, so its constructor can read the enclosing interface's identifier and
     * type converter; it can only be built after the outer constructor's super call has set them.
     */
    private class AuthenticateApiMethod extends ApiMethodSkeleton {

        public AuthenticateApiMethod() {
            // The wire name "authenticate" must equal the name AuthenticationStub sends, or calls
            // for this operation find no handler.
            super(
                  AuthenticationApiInterface.this.getIdentifier(),
                  "authenticate",
                  AuthenticationDefinitions.__authenticateInput,
                  AuthenticationDefinitions.__authenticateOutput,
                  AuthenticationApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Returns without producing a result itself; the call completes only when the provider
         * answers through the context created here, which feeds ahandle.
         */
        @Override
        public void doInvoke(InvocationContext inv,
                             StructValue arg,
                             AsyncHandle<MethodResult> ahandle) {
            StructValueExtractor extractor = new StructValueExtractor(
                                                                      arg,
                                                                      AuthenticationDefinitions.__authenticateInput,
                                                                      AuthenticationApiInterface.this.getTypeConverter());
            // The context gets the converter and the output type so that the provider's Boolean is
            // converted against __authenticateOutput before it reaches ahandle; passing this ties
            // the reply to this method.
            AuthenticationApiInterface.this.impl.authenticate(new AsyncContextImpl<Boolean>(
                 AuthenticationApiInterface.this.getTypeConverter(),
                 AuthenticationDefinitions.__authenticateOutput,
                 inv,
                 ahandle,
                 this));
        }
    }

    private class AuthenticateOauthApiMethod extends ApiMethodSkeleton {

        public AuthenticateOauthApiMethod() {
            // Wire name "authenticate_oauth" pairs this skeleton with the stub's authenticateOauth
            // calls and with the matching definitions.
            super(
                  AuthenticationApiInterface.this.getIdentifier(),
                  "authenticate_oauth",
                  AuthenticationDefinitions.__authenticateOauthInput,
                  AuthenticationDefinitions.__authenticateOauthOutput,
                  AuthenticationApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Same dispatch shape as AuthenticateApiMethod, but routed to the provider's
         * authenticateOauth.
         */
        @Override
        public void doInvoke(InvocationContext inv,
                             StructValue arg,
                             AsyncHandle<MethodResult> ahandle) {
            StructValueExtractor extractor = new StructValueExtractor(
                                                                      arg,
                                                                      AuthenticationDefinitions.__authenticateOauthInput,
                                                                      AuthenticationApiInterface.this.getTypeConverter());
            // The reply is converted with __authenticateOauthOutput, the Boolean type defined for
            // this operation.
            AuthenticationApiInterface.this.impl.authenticateOauth(new AsyncContextImpl<Boolean>(
                 AuthenticationApiInterface.this.getTypeConverter(),
                 AuthenticationDefinitions.__authenticateOauthOutput,
                 inv,
                 ahandle,
                 this));
        }
    }

    private class AuthenticateUserPassApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassApiMethod() {
            // Wire name "authenticate_user_pass" must stay in step with the stub's string for
            // authenticateUserPass.
            super(
                  AuthenticationApiInterface.this.getIdentifier(),
                  "authenticate_user_pass",
                  AuthenticationDefinitions.__authenticateUserPassInput,
                  AuthenticationDefinitions.__authenticateUserPassOutput,
                  AuthenticationApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext inv,
                             StructValue arg,
                             AsyncHandle<MethodResult> ahandle) {
            StructValueExtractor extractor = new StructValueExtractor(
                                                                      arg,
                                                                      AuthenticationDefinitions.__authenticateUserPassInput,
                                                                      AuthenticationApiInterface.this.getTypeConverter());
            // Delegates to authenticateUserPass; ahandle completes only when the provider sets a
            // result or fails through the context.
            AuthenticationApiInterface.this.impl.authenticateUserPass(new AsyncContextImpl<Boolean>(
                 AuthenticationApiInterface.this.getTypeConverter(),
                 AuthenticationDefinitions.__authenticateUserPassOutput,
                 inv,
                 ahandle,
                 this));
        }
    }

    private class AuthenticateUserPassSessionAwareApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassSessionAwareApiMethod() {
            // Wire name "authenticate_user_pass_session_aware", matched against the stub's
            // identical string.
            super(
                  AuthenticationApiInterface.this.getIdentifier(),
                  "authenticate_user_pass_session_aware",
                  AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                  AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput,
                  AuthenticationApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext inv,
                             StructValue arg,
                             AsyncHandle<MethodResult> ahandle) {
            StructValueExtractor extractor = new StructValueExtractor(
                                                                      arg,
                                                                      AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                                                                      AuthenticationApiInterface.this.getTypeConverter());
            // Routes to authenticateUserPassSessionAware, with its own output type used to convert
            // the Boolean answer.
            AuthenticationApiInterface.this.impl.authenticateUserPassSessionAware(new AsyncContextImpl<Boolean>(
                 AuthenticationApiInterface.this.getTypeConverter(),
                 AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput,
                 inv,
                 ahandle,
                 this));
        }
    }

    private class AuthenticateUserPassAndNoAuthApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassAndNoAuthApiMethod() {
            // Wire name "authenticate_user_pass_and_no_auth", the fifth and last operation
            // registered below.
            super(
                  AuthenticationApiInterface.this.getIdentifier(),
                  "authenticate_user_pass_and_no_auth",
                  AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                  AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput,
                  AuthenticationApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext inv,
                             StructValue arg,
                             AsyncHandle<MethodResult> ahandle) {
            StructValueExtractor extractor = new StructValueExtractor(
                                                                      arg,
                                                                      AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                                                                      AuthenticationApiInterface.this.getTypeConverter());
            // Routes to authenticateUserPassAndNoAuth; as with the others, the invocation context
            // inv is passed through so the provider can read call data from it.
            AuthenticationApiInterface.this.impl.authenticateUserPassAndNoAuth(new AsyncContextImpl<Boolean>(
                 AuthenticationApiInterface.this.getTypeConverter(),
                 AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput,
                 inv,
                 ahandle,
                 this));
        }
    }

    /**
     * Provider that does the work for all five skeletons; it is non-null once construction
     * finishes.
     */
    private AuthenticationProvider impl;

    /**
     * Delegates with a null class, so createImplInstance has only the default implementation name
     * given in the next constructor.
     */
    public AuthenticationApiInterface() {
        this((Class<? extends AuthenticationProvider>) null);
    }

    public AuthenticationApiInterface(
                                      Class<? extends AuthenticationProvider> implClass) {
        // Resolves a provider from implClass or the named default class, checked against
        // AuthenticationProvider.class, then continues in the main constructor.
        this((AuthenticationProvider) createImplInstance(
             implClass,
             "com.vmware.vapi.test.security.impl.AuthenticationImpl",
             AuthenticationProvider.class));
    }

    public AuthenticationApiInterface(AuthenticationProvider impl) {
        // This identifier must equal the one AuthenticationStub builds, so that stub calls are
        // routed to this dispatcher.
        super("com.vmware.vapi.test.security.authentication");
        // Rejects a null provider at once, because every skeleton dereferences impl on each call;
        // commons-lang Validate throws IllegalArgumentException here.
        Validate.notNull(impl);
        // Assigned before registration, so no registered method can be reached while impl is
        // unset.
        this.impl = impl;
        // Registration makes each operation dispatchable; a skeleton left out here would leave its
        // wire name without a server-side handler.
        this.registerMethod(new AuthenticateApiMethod());
        this.registerMethod(new AuthenticateOauthApiMethod());
        this.registerMethod(new AuthenticateUserPassApiMethod());
        this.registerMethod(new AuthenticateUserPassSessionAwareApiMethod());
        this.registerMethod(new AuthenticateUserPassAndNoAuthApiMethod());
    }
}
