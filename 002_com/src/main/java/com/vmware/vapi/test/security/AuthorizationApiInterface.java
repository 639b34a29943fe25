/*
 * Server-side skeleton for the authorization interface that registers four operations. Each
 * operation extracts typed arguments from the input structure and passes them, together with an
 * AsyncContext, to a single AuthorizationProvider. No result is set here: the provider completes
 * the call through the AsyncContextImpl, which wraps the converter, the void output type, the
 * invocation context, the handle and the operation. Exceptions thrown directly by the provider are
 * not caught in these methods.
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
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class AuthorizationApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds authorize to impl.authorize, passing both id arguments and a completion context.
     */
    private class AuthorizeApiMethod extends ApiMethodSkeleton {

        public AuthorizeApiMethod() {
            super(AuthorizationApiInterface.this.getIdentifier(),
                  "authorize",
                  AuthorizationDefinitions.__authorizeInput,
                  AuthorizationDefinitions.__authorizeOutput,
                  AuthorizationApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            StructValueExtractor extr = new StructValueExtractor(inputs, AuthorizationDefinitions.__authorizeInput, getTypeConverter());
            // The field names are the wire names declared in __authorizeInput; both are id types
            // and are cast to String.
            String defaultResource = (String) extr.valueForField("default_resource");
            String namedId = (String) extr.valueForField("named_id");
            // The context bundles the converter and void output type with ctx, handle and this
            // operation, so the provider can finish the call; doInvoke returns without setting any
            // result itself.
            impl.authorize(defaultResource, namedId, (AsyncContext<Void>)new AsyncContextImpl(getTypeConverter(), AuthorizationDefinitions.__authorizeOutput, ctx, handle, this));
        }
    }

    private class AuthorizeDefaultApiMethod extends ApiMethodSkeleton {

        public AuthorizeDefaultApiMethod() {
            super(AuthorizationApiInterface.this.getIdentifier(),
                  "authorize_default",
                  AuthorizationDefinitions.__authorizeDefaultInput,
                  AuthorizationDefinitions.__authorizeDefaultOutput,
                  AuthorizationApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            // The extractor is built over the empty input structure; nothing is read because
            // authorize_default has no parameters.
            new StructValueExtractor(inputs, AuthorizationDefinitions.__authorizeDefaultInput, getTypeConverter());
            impl.authorizeDefault((AsyncContext<Void>)new AsyncContextImpl(getTypeConverter(), AuthorizationDefinitions.__authorizeDefaultOutput, ctx, handle, this));
        }
    }

    private class AuthorizeNestedApiMethod extends ApiMethodSkeleton {

        public AuthorizeNestedApiMethod() {
            super(AuthorizationApiInterface.this.getIdentifier(),
                  "authorize_nested",
                  AuthorizationDefinitions.__authorizeNestedInput,
                  AuthorizationDefinitions.__authorizeNestedOutput,
                  AuthorizationApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            StructValueExtractor extr = new StructValueExtractor(inputs, AuthorizationDefinitions.__authorizeNestedInput, getTypeConverter());
            // structs is declared through a reference to the structures type, so the extracted
            // value is cast to the Structures binding class.
            AuthorizationTypes.Structures structs = (AuthorizationTypes.Structures) extr.valueForField("structs");
            impl.authorizeNested(structs, (AsyncContext<Void>)new AsyncContextImpl(getTypeConverter(), AuthorizationDefinitions.__authorizeNestedOutput, ctx, handle, this));
        }
    }

    private class AuthorizeMapApiMethod extends ApiMethodSkeleton {

        public AuthorizeMapApiMethod() {
            super(AuthorizationApiInterface.this.getIdentifier(),
                  "authorize_map",
                  AuthorizationDefinitions.__authorizeMapInput,
                  AuthorizationDefinitions.__authorizeMapOutput,
                  AuthorizationApiInterface.this.getTypeConverter(),
                  (List<ConstraintValidator>) null);
        }

        @Override
        public void
                doInvoke(InvocationContext ctx,
                         StructValue inputs, AsyncHandle<MethodResult> handle) {
            StructValueExtractor extr = new StructValueExtractor(inputs, AuthorizationDefinitions.__authorizeMapInput, getTypeConverter());
            // Unchecked cast: the declared type is a map from strings to struct, whose values are
            // bound to Struct.
            Map<java.lang.String,AuthorizationTypes.Struct> structMap = (Map<java.lang.String,AuthorizationTypes.Struct>) extr.valueForField("struct_map");
            impl.authorizeMap(structMap, (AsyncContext<Void>)new AsyncContextImpl(getTypeConverter(), AuthorizationDefinitions.__authorizeMapOutput, ctx, handle, this));
        }
    }

    /**
     * Provider shared by all four operations; it is set once in the constructor and read on each
     * call.
     */
    private AuthorizationProvider impl = null;

    /**
     * Constructs an instance of this interface, instantiating the default
     * provider class using reflection at this time
     */
    public AuthorizationApiInterface() {
        // The cast selects the Class overload; null leaves the class choice to createImplInstance
        // and its default name.
        this((Class<? extends AuthorizationProvider>) null);
    }

    public AuthorizationApiInterface(Class<? extends AuthorizationProvider> implClass) {
        // createImplInstance gets the requested class, the default class name and the expected
        // provider type; its result then passes through the null check below.
        this(createImplInstance(implClass,
                                "com.vmware.vapi.test.security.impl.AuthorizationImpl",
                                AuthorizationProvider.class));
    }

    public AuthorizationApiInterface(AuthorizationProvider impl) {
        // Sets the identifier before the operation objects are built, since their constructors
        // read it through getIdentifier.
        super("com.vmware.vapi.test.security.authorization");
        // A null provider causes an IllegalArgumentException before anything is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new AuthorizeApiMethod());
        registerMethod(new AuthorizeDefaultApiMethod());
        registerMethod(new AuthorizeNestedApiMethod());
        registerMethod(new AuthorizeMapApiMethod());
    }
}
