/*
 * Server-side dispatch for post_interposer_service, whose operation receives an invocation request
 * and an invocation result as two dynamic structures. The constructors resolve a
 * PostInterposerServiceProvider and register one interpose method. Its doInvoke extracts
 * invocation_request and invocation_result from the input struct. It passes them to the provider
 * with an AsyncContext wrapping the output handle. Completion, as success or error, is left to the
 * provider through that context; doInvoke sets no result of its own.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Structure;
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
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class PostInterposerServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once after a null check and shared by every dispatched call.
     */
    private PostInterposerServiceProvider impl;

    /**
     * Declares NotAllowedInCurrentState, not InvalidRequest, as the operation's listed error type.
     */
    private class InterposeApiMethod extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            super(PostInterposerServiceApiInterface.this.getIdentifier(), "interpose",
                    PostInterposerServiceDefinitions.__interposeInput,
                    PostInterposerServiceDefinitions.__interposeOutput,
                    PostInterposerServiceApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    // The standard error struct is read only when resolve is called.
                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                }
            }));
        }

        @Override
        public void doInvoke(InvocationContext _invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> outHandle) {
            // Reads with the post-interposer input type, whose two fields are dynamic structs, so
            // the values come out as generic Structure objects.
            StructValueExtractor extr = new StructValueExtractor(inStruct, PostInterposerServiceDefinitions.__interposeInput,
                    PostInterposerServiceApiInterface.this.getTypeConverter());
            Structure invocationRequest = (Structure) extr.valueForField("invocation_request");
            Structure invocationResult = (Structure) extr.valueForField("invocation_result");
            // The provider must call success or setException on this context for the caller's
            // handle to get a result.
            impl.interpose(invocationRequest, invocationResult,
                           (AsyncContext<Void>) new AsyncContextImpl<Void>(PostInterposerServiceApiInterface.this.getTypeConverter(),
                                                      PostInterposerServiceDefinitions.__interposeOutput,
                                                      _invocationContext, outHandle, this));
        }
    }

    /**
     * Creates an instance backed by the standard implementation.
     *
     */
    public PostInterposerServiceApiInterface() {
        // Passing null makes the next constructor fall back to the standard
        // PostInterposerServiceImpl class name.
        this((Class) null);
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the implementation
     * class.
     * @param implCls the implementation class. If null then the standard implementation is loaded.
     *
     */
    public PostInterposerServiceApiInterface(Class<? extends PostInterposerServiceProvider> implCls) {
        // createImplInstance gets the caller's class or null, the fallback class name, and the
        // interface the instance must satisfy.
        this(ApiInterfaceSkeleton.<PostInterposerServiceProvider>createImplInstance(
                implCls, "com.vmware.vapi.test.interposer.impl.PostInterposerServiceImpl",
                PostInterposerServiceProvider.class));
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the concrete
     * implementation class.
     * @param impl the implementation of the PostInterposerServiceProvider.
     *
     */
    public PostInterposerServiceApiInterface(PostInterposerServiceProvider impl) {
        super("com.vmware.vapi.test.interposer.post_interposer_service");
        Validate.notNull(impl);
        this.impl = impl;
        // The method is registered under the identifier passed to super just above.
        registerMethod(new InterposeApiMethod());
    }

}
