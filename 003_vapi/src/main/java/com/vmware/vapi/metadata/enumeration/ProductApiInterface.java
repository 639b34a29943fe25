/*
 * Exposes a ProductProvider as the service "com.vmware.vapi.metadata.enumeration.product" with
 * three operations: list, get and checksum. Unlike the package service, no doInvoke here returns a
 * value itself. Each one extracts its arguments and wraps the type converter, the output type from
 * ProductDefinitions, the invocation context, the AsyncHandle and the method skeleton in an
 * AsyncContextImpl, which it passes to the provider. The provider then reports its result or error
 * through that context, possibly after doInvoke has returned. ProductStub calls the same
 * identifier and operation names.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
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

public class ProductApiInterface extends ApiInterfaceSkeleton {

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "list",
                    ProductDefinitions.__listInput,
                    ProductDefinitions.__listOutput,
                    ProductApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(
                    inStruct,
                    ProductDefinitions.__listInput,
                    ProductApiInterface.this.getTypeConverter());
            // There is no try/catch here: the provider completes the call through the context, and
            // an exception thrown synchronously by impl.list propagates out of doInvoke.
            impl.list((AsyncContext<List<String>>) new AsyncContextImpl<List<String>>(
                    ProductApiInterface.this.getTypeConverter(),
                    ProductDefinitions.__listOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "get",
                    ProductDefinitions.__getInput,
                    ProductDefinitions.__getOutput,
                    ProductApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                            new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // get and checksum both declare notFound as their only error type, and
                            // the TypeReference defers the lookup until resolve() is called.
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ProductDefinitions.__getInput,
                    ProductApiInterface.this.getTypeConverter());
            // The key "name" must match the field declared in __getInput and the one
            // ProductStub.get adds.
            String name = (String) extr.valueForField("name");
            // The context receives __getOutput, the output type for a ProductData result, and this
            // skeleton as its last argument.
            impl.get(name,
                    (AsyncContext<ProductData>) new AsyncContextImpl<ProductData>(
                    ProductApiInterface.this.getTypeConverter(),
                    ProductDefinitions.__getOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    private class ChecksumApiMethod extends ApiMethodSkeleton {

        public ChecksumApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "checksum",
                    ProductDefinitions.__checksumInput,
                    ProductDefinitions.__checksumOutput,
                    ProductApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                            new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ProductDefinitions.__checksumInput,
                    ProductApiInterface.this.getTypeConverter());
            String name = (String) extr.valueForField("name");
            // Same pattern as get, with the String result described by __checksumOutput.
            impl.checksum(name,
                    (AsyncContext<String>) new AsyncContextImpl<String>(
                    ProductApiInterface.this.getTypeConverter(),
                    ProductDefinitions.__checksumOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    /**
     * Assigned once in the constructor, before registration; every doInvoke reads it when a call
     * arrives.
     */
    private ProductProvider impl;

    public ProductApiInterface() {
        // The cast selects the Class overload, so a null class reaches createImplInstance along
        // with a fallback provider class name.
        this((Class) null);
    }

    public ProductApiInterface(Class<? extends ProductProvider> implClass) {
        this((ProductProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.enumeration.impl.ProductImpl",
                ProductProvider.class));
    }

    public ProductApiInterface(ProductProvider impl) {
        super("com.vmware.vapi.metadata.enumeration.product");
        // Rejects a null provider with IllegalArgumentException before anything is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // impl and the service identifier must already be in place, because each method
        // constructor reads getIdentifier() and getTypeConverter().
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
