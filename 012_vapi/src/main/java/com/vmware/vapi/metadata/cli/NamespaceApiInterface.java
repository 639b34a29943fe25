/*
 * Exposes a NamespaceProvider as the server side of the "com.vmware.vapi.metadata.cli.namespace"
 * interface. The constructor stores the provider and registers three method skeletons: list, get
 * and fingerprint. Each skeleton's doInvoke turns the incoming StructValue into typed arguments,
 * wraps the runtime's AsyncHandle in an AsyncContextImpl that carries the operation's output type,
 * and hands that context to the provider. The input, output and error types all come from
 * NamespaceDefinitions, so they must stay in step with the ones NamespaceStub sends.
 */
package com.vmware.vapi.metadata.cli;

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
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.cli.namespace</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class NamespaceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private NamespaceProvider impl;

    /**
     * Skeleton for list. It takes no arguments, so inStruct is never read, and the null passed to
     * super means no error types are declared for this operation.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(NamespaceApiInterface.this.getIdentifier(), "list", NamespaceDefinitions.__listInput, NamespaceDefinitions.__listOutput,
                    NamespaceApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The provider reports its result or error through this context. The raw cast lets the
            // one context class fit the provider's typed parameter, and __listOutput tells the
            // context which type the result is converted to.
            impl.list((AsyncContext) new AsyncContextImpl(NamespaceApiInterface.this.getTypeConverter(),
                    NamespaceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Declares notFound from the standard errors as the one error type get may report; the
            // TypeReference yields it only when resolve is called.
            super(NamespaceApiInterface.this.getIdentifier(), "get", NamespaceDefinitions.__getInput, NamespaceDefinitions.__getOutput,
                    NamespaceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, NamespaceDefinitions.__getInput,
                    NamespaceApiInterface.this.getTypeConverter());
            // The field name "identity" must match the key in __getInput and the one NamespaceStub
            // adds; the extractor converts the struct value to the typed Identity.
            NamespaceTypes.Identity identity = (NamespaceTypes.Identity) extr.valueForField("identity");
            impl.get(identity, (AsyncContext) new AsyncContextImpl(NamespaceApiInterface.this.getTypeConverter(),
                    NamespaceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(NamespaceApiInterface.this.getIdentifier(), "fingerprint", NamespaceDefinitions.__fingerprintInput, NamespaceDefinitions.__fingerprintOutput,
                    NamespaceApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            impl.fingerprint((AsyncContext) new AsyncContextImpl(NamespaceApiInterface.this.getTypeConverter(),
                    NamespaceDefinitions.__fingerprintOutput, invocationContext, asyncHandle, this));
        }
    }

    public NamespaceApiInterface() {
        this((Class<? extends NamespaceProvider>) null);
    }

    public NamespaceApiInterface(Class<? extends NamespaceProvider> implClass) {
        // Passes implClass, which is null when called from the no-argument constructor, together
        // with a fully qualified provider class name to createImplInstance, and uses its result as
        // the provider.
        this((NamespaceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.cli.impl.NamespaceImpl", NamespaceProvider.class));
    }

    public NamespaceApiInterface(NamespaceProvider impl) {
        super("com.vmware.vapi.metadata.cli.namespace");
        // Validate.notNull throws IllegalArgumentException on null, so a missing provider fails
        // here rather than with a NullPointerException inside the first doInvoke.
        Validate.notNull(impl);
        this.impl = impl;
        // Each registered skeleton dispatches through impl, which is set just above.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
