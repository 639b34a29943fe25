/*
 * Dispatches calls on the product identifier interface, on the server side, to a ProductProvider
 * that answers through a context object rather than a return value. The constructor registers
 * three ApiMethodSkeleton subclasses: list, get and checksum. Each takes its input and output
 * types from ProductDefinitions. When a method is invoked, it reads its parameters from the
 * incoming StructValue and calls the matching provider method. It passes the provider an
 * AsyncContextImpl that carries the type converter, the output type, the invocation context and
 * the result handle. All three methods share the single provider held in impl.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

public class ProductApiInterface extends ApiInterfaceSkeleton {

    /**
     * The provider that every registered method forwards to. It is set once in the constructor
     * after a non-null check and read through the enclosing instance on each invocation.
     */
    private ProductProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "list",
                    ProductDefinitions.__listInput,
                    ProductDefinitions.__listOutput,
                    ProductApiInterface.this.getTypeConverter(),
                     null);

        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

            new StructValueExtractor(inStruct,
                    ProductDefinitions.__listInput,
                    ProductApiInterface.this.getTypeConverter());
            // doInvoke sets no result itself. The outcome is left to the provider through the
            // AsyncContextImpl, which holds __listOutput so the list of ids can be converted back.
            ProductApiInterface.this.impl.list(
                    new AsyncContextImpl<List<String>>(
                            ProductApiInterface.this.getTypeConverter(),
                            ProductDefinitions.__listOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    /**
     * The last constructor argument lists the error types the operation declares. get declares the
     * standard notFound error, while list passes null.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "get",
                    ProductDefinitions.__getInput,
                    ProductDefinitions.__getOutput,
                    ProductApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                // The TypeReference defers reading the notFound struct definition
                                // until resolve is called.
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        }
                        })
                    );

        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ProductDefinitions.__getInput,
                    ProductApiInterface.this.getTypeConverter());
            // The "name" field is read against __getInput, where it is declared as a product id,
            // and the value is cast to String.
            String name = (String)extr.valueForField(
                    "name");
            // The provider gets the extracted name and a context built with __getOutput, so the
            // ProductData it completes with can be converted back through the same type converter.
            ProductApiInterface.this.impl.get(
                    name,
                    new AsyncContextImpl<ProductData>(
                            ProductApiInterface.this.getTypeConverter(),
                            ProductDefinitions.__getOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    /**
     * checksum mirrors get: the same single name parameter and the same notFound error, but a
     * plain string output.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {
        public ChecksumApiMethod() {
            super(ProductApiInterface.this.getIdentifier(),
                    "checksum",
                    ProductDefinitions.__checksumInput,
                    ProductDefinitions.__checksumOutput,
                    ProductApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        }
                        })
                    );

        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ProductDefinitions.__checksumInput,
                    ProductApiInterface.this.getTypeConverter());
            String name = (String)extr.valueForField(
                    "name");
            // The context is typed with __checksumOutput, a StringType, matching the String the
            // provider completes with.
            ProductApiInterface.this.impl.checksum(
                    name,
                    new AsyncContextImpl<String>(
                            ProductApiInterface.this.getTypeConverter(),
                            ProductDefinitions.__checksumOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    public ProductApiInterface() {
        // The cast is needed because a bare null would match both one-argument constructors.
        this((Class<? extends ProductProvider>)null);
    }

    public ProductApiInterface(
        Class<? extends ProductProvider> implClass) {
        // Obtains the provider from createImplInstance, given implClass, a fully qualified class
        // name and the required ProductProvider interface, then casts it for the main constructor.
        this((ProductProvider)createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.ProductImpl",
                ProductProvider.class));
    }

    public ProductApiInterface(
        ProductProvider impl) {
        // The same identifier string that ProductStub and ProductSyncApiInterface use for this
        // interface.
        super("com.vmware.vapi.metadata.identifier.product");
        // Validate.notNull throws IllegalArgumentException on a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each operation is registered as its own skeleton. The inner classes call getIdentifier
        // and getTypeConverter on the enclosing instance, which the super call above has already
        // set up.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
