/*
 * Serves the post-interposer "interpose" operation on the server side by unpacking an incoming
 * struct value into two Structure arguments and handing them to a synchronous provider. The outer
 * class holds the provider and registers one method object when it is constructed. When the
 * runtime calls doInvoke on that method, it extracts the invocation request and result fields
 * using the shared input type and converter, then calls the provider. It reports either a void
 * result or an error through the async handle.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The {@code PostInterposerService} class provides a testing interface with a
 * synchronous interpose() API that is used to specify interest in post
 * interposing an invocation.
 * 
 */
public class PostInterposerServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once by the provider constructor and read by every doInvoke call; the notNull check
     * keeps it from being null after construction.
     */
    private PostInterposerServiceSyncProvider impl;

    private class InterposeApiMethod
            extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            // Binds the method to the outer interface identifier under the name "interpose", with
            // input and output types from PostInterposerServiceDefinitions. The only declared
            // error type is notAllowedInCurrentState, reached through a TypeReference whose
            // resolve() performs the lookup.
            super(
                    PostInterposerServiceSyncApiInterface.this.getIdentifier(), 
                    /*name=*/"interpose",
                    /*inputType=*/PostInterposerServiceDefinitions.__interposeInput,
                    /*outputType=*/PostInterposerServiceDefinitions.__interposeOutput,
                    PostInterposerServiceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                                }
                            },
                    })
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr
                    = new StructValueExtractor(inStruct,
                                               PostInterposerServiceDefinitions.__interposeInput,
                                               PostInterposerServiceSyncApiInterface.this.getTypeConverter());

            // Both fields are cast to Structure. The extraction and casts sit outside the try
            // block, so a failure here leaves doInvoke as an exception instead of becoming an
            // error result.
            Structure invocationRequest = (Structure) extr.valueForField("invocation_request");
            Structure invocationResult = (Structure) extr.valueForField("invocation_result");

            // A normal return is reported as the shared VoidValue instance, while a
            // RuntimeException from the provider is turned into an error value by toErrorValue and
            // set on the same handle; each path sets one result.
            try {
                impl.interpose(
                        invocationRequest, invocationResult,
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public PostInterposerServiceSyncApiInterface() {
        this((Class<? extends PostInterposerServiceSyncProvider>) null);
    }

    public PostInterposerServiceSyncApiInterface(
            Class<? extends PostInterposerServiceSyncProvider> implClass) {
        // Hands the given class, a fully qualified default implementation class name and the
        // expected provider interface to createImplInstance, then casts the returned object to the
        // provider type before delegating.
        this((PostInterposerServiceSyncProvider) 
                createImplInstance(implClass,
                "com.vmware.vapi.test.interposer.impl.PostInterposerServiceImpl",
                PostInterposerServiceSyncProvider.class));
    }

    public PostInterposerServiceSyncApiInterface(PostInterposerServiceSyncProvider impl) {
        super(
                "com.vmware.vapi.test.interposer.post_interposer_service"
        );
        // Validate.notNull throws IllegalArgumentException for a null provider, so construction
        // fails before anything is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes after impl is assigned, since the registered method dereferences impl
        // on each invocation.
        this.registerMethod(new InterposeApiMethod());
    }
}
