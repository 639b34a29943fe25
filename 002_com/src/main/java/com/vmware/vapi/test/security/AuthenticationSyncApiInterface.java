/*
 * Server-side skeleton for the authentication interface that registers five operations, each
 * calling the matching method of one AuthenticationSyncProvider and converting its boolean answer
 * into a method result. The provider is chosen once in the constructors. It is either passed in
 * directly or produced by createImplInstance from a class or a default class name, and every
 * operation object reaches it through the outer instance. No operation reads an input field,
 * because each provider method needs only the invocation context. Each call completes
 * synchronously: the result or the error is set on the handle before doInvoke returns.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.List;

import org.apache.commons.lang.Validate;

public class AuthenticationSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds the authenticate operation to impl.authenticate; the other four inner classes repeat
     * this pattern with their own operation name and input and output types.
     */
    private class AuthenticateApiMethod extends ApiMethodSkeleton {

        public AuthenticateApiMethod() {
            // Reads the identifier and type converter from the enclosing interface, so it can only
            // be built after the outer super constructor has run; no constraint validators are
            // passed.
            super(AuthenticationSyncApiInterface.this.getIdentifier(),
                  "authenticate",
                  AuthenticationDefinitions.__authenticateInput,
                  AuthenticationDefinitions.__authenticateOutput,
                  AuthenticationSyncApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            // Builds an extractor over the inputs for the declared input structure; no field is
            // taken from it because the provider method needs only the context.
            new StructValueExtractor(inputs, AuthenticationDefinitions.__authenticateInput, getTypeConverter());
            try {
                // The provider's boolean is converted to a data value using the declared output
                // type, then wrapped as a normal result.
                handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.authenticate(ctx), AuthenticationDefinitions.__authenticateOutput)));
            } catch (RuntimeException e) {
                // A RuntimeException from the provider or from the conversion becomes an error
                // result, so the handle is given an outcome on both paths; Errors are not caught
                // here.
                handle.setResult(MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Operation authenticate_oauth, dispatched to impl.authenticateOauth with the same synchronous
     * result and error handling.
     */
    private class AuthenticateOauthApiMethod extends ApiMethodSkeleton {

        public AuthenticateOauthApiMethod() {
            super(AuthenticationSyncApiInterface.this.getIdentifier(),
                  "authenticate_oauth",
                  AuthenticationDefinitions.__authenticateOauthInput,
                  AuthenticationDefinitions.__authenticateOauthOutput,
                  AuthenticationSyncApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            // The extractor is built against the OAuth input type, but nothing is read from it.
            new StructValueExtractor(inputs, AuthenticationDefinitions.__authenticateOauthInput, getTypeConverter());
            try {
                handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.authenticateOauth(ctx), AuthenticationDefinitions.__authenticateOauthOutput)));
            } catch (RuntimeException e) {
                handle.setResult(MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Operation authenticate_user_pass, dispatched to impl.authenticateUserPass; the provider
     * decides the answer from the context alone.
     */
    private class AuthenticateUserPassApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassApiMethod() {
            super(AuthenticationSyncApiInterface.this.getIdentifier(),
                  "authenticate_user_pass",
                  AuthenticationDefinitions.__authenticateUserPassInput,
                  AuthenticationDefinitions.__authenticateUserPassOutput,
                  AuthenticationSyncApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(inputs, AuthenticationDefinitions.__authenticateUserPassInput, getTypeConverter());
            try {
                handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.authenticateUserPass(ctx), AuthenticationDefinitions.__authenticateUserPassOutput)));
            } catch (RuntimeException e) {
                handle.setResult(MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Operation authenticate_user_pass_session_aware, dispatched to
     * impl.authenticateUserPassSessionAware with its own input and output types.
     */
    private class AuthenticateUserPassSessionAwareApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassSessionAwareApiMethod() {
            super(AuthenticationSyncApiInterface.this.getIdentifier(),
                  "authenticate_user_pass_session_aware",
                  AuthenticationDefinitions.__authenticateUserPassSessionAwareInput,
                  AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput,
                  AuthenticationSyncApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(inputs, AuthenticationDefinitions.__authenticateUserPassSessionAwareInput, getTypeConverter());
            try {
                handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.authenticateUserPassSessionAware(ctx), AuthenticationDefinitions.__authenticateUserPassSessionAwareOutput)));
            } catch (RuntimeException e) {
                handle.setResult(MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Operation authenticate_user_pass_and_no_auth, dispatched to
     * impl.authenticateUserPassAndNoAuth.
     */
    private class AuthenticateUserPassAndNoAuthApiMethod extends ApiMethodSkeleton {

        public AuthenticateUserPassAndNoAuthApiMethod() {
            super(AuthenticationSyncApiInterface.this.getIdentifier(),
                  "authenticate_user_pass_and_no_auth",
                  AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput,
                  AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput,
                  AuthenticationSyncApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(inputs, AuthenticationDefinitions.__authenticateUserPassAndNoAuthInput, getTypeConverter());
            try {
                handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.authenticateUserPassAndNoAuth(ctx), AuthenticationDefinitions.__authenticateUserPassAndNoAuthOutput)));
            } catch (RuntimeException e) {
                handle.setResult(MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Provider shared by every registered operation; it is set once in the constructor after a
     * null check and read on each invocation.
     */
    private AuthenticationSyncProvider impl = null;

    /**
     * Constructs an instance of this interface, instantiating the default
     * provider class using reflection at this time
     */
    public AuthenticationSyncApiInterface() {
        // The cast picks the Class overload over the provider overload, which a bare null could
        // not do; null leaves the choice of class to createImplInstance and the default class name
        // given there.
        this((Class<? extends AuthenticationSyncProvider>) null);
    }

    public AuthenticationSyncApiInterface(Class<? extends AuthenticationSyncProvider> implClass) {
        // createImplInstance gets the requested class, a default class name and the expected
        // provider type, and its result goes to the provider constructor, which rejects null.
        this(createImplInstance(implClass,
                                "com.vmware.vapi.test.security.impl.AuthenticationImpl",
                                AuthenticationSyncProvider.class));
    }

    public AuthenticationSyncApiInterface(AuthenticationSyncProvider impl) {
        // Sets the interface identifier first, because the operation constructors below read it
        // through getIdentifier.
        super("com.vmware.vapi.test.security.authentication");
        // Throws IllegalArgumentException for a null provider before any operation is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each registered operation captures this instance and so reaches impl when it is invoked.
        registerMethod(new AuthenticateApiMethod());
        registerMethod(new AuthenticateOauthApiMethod());
        registerMethod(new AuthenticateUserPassApiMethod());
        registerMethod(new AuthenticateUserPassSessionAwareApiMethod());
        registerMethod(new AuthenticateUserPassAndNoAuthApiMethod());
    }
}
