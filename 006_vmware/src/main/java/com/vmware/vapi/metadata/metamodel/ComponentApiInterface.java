/*
 * Server-side skeleton that exposes a ComponentProvider as the component metamodel API interface.
 * The constructor registers one ApiMethodSkeleton for each of list, get and fingerprint. Each
 * skeleton is built with the input and output types from ComponentDefinitions and the error types
 * it may report. When a call arrives, doInvoke pulls the arguments out of the incoming StructValue
 * and passes them to the provider together with an AsyncContextImpl. That context wraps the output
 * type, the invocation context and the AsyncHandle, so the provider finishes the call through it
 * instead of by returning a value. The method classes are inner, not static, so they can reach
 * `impl` and the outer identifier and type converter.
 */
package com.vmware.vapi.metadata.metamodel;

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
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.metamodel.component</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class ComponentApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private ComponentProvider impl;

    /**
     * list takes no arguments, so its doInvoke never reads inStruct.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The trailing null means list declares no error types, unlike get and fingerprint,
            // which declare notFound.
            super(ComponentApiInterface.this.getIdentifier(), "list", ComponentDefinitions.__listInput, ComponentDefinitions.__listOutput,
                    ComponentApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // `this` is the method skeleton itself, handed to the context together with the output
            // type, so the provider's result can be converted against __listOutput and delivered
            // to asyncHandle.
            impl.list((AsyncContext) new AsyncContextImpl(ComponentApiInterface.this.getTypeConverter(),
                    ComponentDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // The declared error list holds only the std notFound struct, resolved lazily through
            // a TypeReference.
            super(ComponentApiInterface.this.getIdentifier(), "get", ComponentDefinitions.__getInput, ComponentDefinitions.__getOutput,
                    ComponentApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
            // The extractor reads fields of inStruct as described by __getInput, using the
            // interface's type converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct, ComponentDefinitions.__getInput,
                    ComponentApiInterface.this.getTypeConverter());
            // The cast assumes that the "component_id" value comes back as a String.
            String componentId = (String) extr.valueForField("component_id");
            impl.get(componentId, (AsyncContext) new AsyncContextImpl(ComponentApiInterface.this.getTypeConverter(),
                    ComponentDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            // Same shape as get: one "component_id" argument and notFound as the only declared
            // error, but with the fingerprint input and output types.
            super(ComponentApiInterface.this.getIdentifier(), "fingerprint", ComponentDefinitions.__fingerprintInput, ComponentDefinitions.__fingerprintOutput,
                    ComponentApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
            StructValueExtractor extr = new StructValueExtractor(inStruct, ComponentDefinitions.__fingerprintInput,
                    ComponentApiInterface.this.getTypeConverter());
            String componentId = (String) extr.valueForField("component_id");
            // The provider reports the fingerprint string, or an error, through this context.
            impl.fingerprint(componentId, (AsyncContext) new AsyncContextImpl(ComponentApiInterface.this.getTypeConverter(),
                    ComponentDefinitions.__fingerprintOutput, invocationContext, asyncHandle, this));
        }
    }

    public ComponentApiInterface() {
        // The cast to Class selects the class-taking constructor, because a bare null would match
        // both of the one-argument constructors.
        this((Class<? extends ComponentProvider>) null);
    }

    public ComponentApiInterface(Class<? extends ComponentProvider> implClass) {
        // createImplInstance is given the requested class, a class name string and the expected
        // interface; its result is cast to ComponentProvider and passed to the main constructor.
        this((ComponentProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.metamodel.impl.ComponentImpl", ComponentProvider.class));
    }

    public ComponentApiInterface(ComponentProvider impl) {
        // The super call sets the interface identifier that each method skeleton reads through
        // getIdentifier when it is constructed below.
        super("com.vmware.vapi.metadata.metamodel.component");
        // Validate.notNull throws IllegalArgumentException for a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The methods are registered after `impl` is assigned; the doInvoke bodies read `impl`
        // when a call arrives.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
