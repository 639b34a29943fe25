/*
 * Bridges runtime calls on com.vmware.cis.session to a SessionProvider. The constructor stores the
 * provider and registers one method skeleton each for create, delete and get. On dispatch,
 * doInvoke ignores the empty input struct and hands the provider an AsyncContextImpl built from
 * the converter, the operation's output type, the invocation context, the runtime's handle and the
 * skeleton itself, so the provider's answer goes back through that handle. Each method declares
 * service_unavailable and unauthenticated as errors. The no-argument and class constructors both
 * end in the provider constructor via createImplInstance.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.cis.session</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class SessionApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private SessionProvider impl;

    /**
     * Its output type is a secret, which reaches Java callers as char[].
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // The error types are TypeReferences, so the standard error structs are looked up only
            // when resolve is called.
            super(SessionApiInterface.this.getIdentifier(), "create", SessionDefinitions.__createInput, SessionDefinitions.__createOutput,
                    SessionApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // inStruct goes unused because the create input struct has no fields.
            impl.create((AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(),
                    SessionDefinitions.__createOutput, invocationContext, asyncHandle, this));
        }
    }

    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            super(SessionApiInterface.this.getIdentifier(), "delete", SessionDefinitions.__deleteInput, SessionDefinitions.__deleteOutput,
                    SessionApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The context carries the void output type of delete.
            impl.delete((AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(),
                    SessionDefinitions.__deleteOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(SessionApiInterface.this.getIdentifier(), "get", SessionDefinitions.__getInput, SessionDefinitions.__getOutput,
                    SessionApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The context carries the get output, a reference that resolves to the session info
            // struct.
            impl.get((AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(),
                    SessionDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    public SessionApiInterface() {
        // The cast picks the class constructor; a bare null would be ambiguous with the provider
        // constructor.
        this((Class<? extends SessionProvider>) null);
    }

    public SessionApiInterface(Class<? extends SessionProvider> implClass) {
        // createImplInstance gets the given class, a default implementation class name and the
        // expected interface; its result is cast to SessionProvider.
        this((SessionProvider) createImplInstance(implClass, "com.vmware.cis.impl.SessionImpl", SessionProvider.class));
    }

    public SessionApiInterface(SessionProvider impl) {
        super("com.vmware.cis.session");
        // A null provider throws IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The skeletons are inner classes that read impl when invoked, so impl is assigned before
        // they are registered.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
    }
}
