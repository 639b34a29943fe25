/*
 * Dispatches calls on the product identifier interface, on the server side, to a
 * ProductSyncProvider that returns results directly. It registers the same three operations as
 * ProductApiInterface, with the same ProductDefinitions types and error lists; only the way each
 * method completes differs. Each doInvoke extracts its parameters and calls the provider. It
 * converts the returned value to a vAPI data value with the operation's output type and sets it on
 * asyncHandle. A RuntimeException raised inside the try block is turned into an error result
 * through toErrorValue.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class ProductSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * The provider shared by all three methods. It is set once, after a non-null check, before the
     * methods are registered.
     */
    private ProductSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ProductSyncApiInterface.this.getIdentifier(),
                    "list",
                    ProductDefinitions.__listInput,
                    ProductDefinitions.__listOutput,
                    ProductSyncApiInterface.this.getTypeConverter(),
                     null);

        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

            new StructValueExtractor(inStruct,
                    ProductDefinitions.__listInput,
                    ProductSyncApiInterface.this.getTypeConverter());
            try {

                // The provider call, the convertToVapi step with __listOutput and newResult all
                // sit inside the try. A RuntimeException from any of them therefore ends up as an
                // error result.
                asyncHandle.setResult(MethodResult.newResult(
                        ProductSyncApiInterface.this.getTypeConverter().convertToVapi(
                            ProductSyncApiInterface.this.impl.list(
                                    invocationContext
                            ),
                            ProductDefinitions.__listOutput)));

            } catch (RuntimeException ex) {
                // Only RuntimeException is caught. An Error thrown by the provider leaves doInvoke
                // without a result being set here.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // get declares the standard notFound error type, the same list that
            // ProductApiInterface and ProductStub use.
            super(ProductSyncApiInterface.this.getIdentifier(),
                    "get",
                    ProductDefinitions.__getInput,
                    ProductDefinitions.__getOutput,
                    ProductSyncApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                // Resolved lazily, so the notFound definition is read only when
                                // resolve is called.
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
                    ProductSyncApiInterface.this.getTypeConverter());
            // Extraction and the cast run before the try. An exception here leaves doInvoke
            // directly instead of becoming an error result.
            String name = (String)extr.valueForField(
                    "name");
            try {

                // The returned ProductData is converted with __getOutput, which resolves to the
                // productData struct. A null or mismatched value would surface inside the try.
                asyncHandle.setResult(MethodResult.newResult(
                        ProductSyncApiInterface.this.getTypeConverter().convertToVapi(
                            ProductSyncApiInterface.this.impl.get(
                                    name,
                                    invocationContext
                            ),
                            ProductDefinitions.__getOutput)));

            } catch (RuntimeException ex) {
                // Converts the exception into a vAPI error value through the base class, so the
                // caller gets an error result rather than an exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class ChecksumApiMethod extends ApiMethodSkeleton {
        public ChecksumApiMethod() {
            // checksum has the same name parameter and notFound error as get, but a StringType
            // output.
            super(ProductSyncApiInterface.this.getIdentifier(),
                    "checksum",
                    ProductDefinitions.__checksumInput,
                    ProductDefinitions.__checksumOutput,
                    ProductSyncApiInterface.this.getTypeConverter(),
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
                    ProductSyncApiInterface.this.getTypeConverter());
            // As in get, this runs outside the try.
            String name = (String)extr.valueForField(
                    "name");
            try {

                // The String from the provider is converted with __checksumOutput before being
                // wrapped as the result.
                asyncHandle.setResult(MethodResult.newResult(
                        ProductSyncApiInterface.this.getTypeConverter().convertToVapi(
                            ProductSyncApiInterface.this.impl.checksum(
                                    name,
                                    invocationContext
                            ),
                            ProductDefinitions.__checksumOutput)));

            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public ProductSyncApiInterface() {
        // The cast is needed because a bare null would match both one-argument constructors.
        this((Class<? extends ProductSyncProvider>)null);
    }

    public ProductSyncApiInterface(
        Class<? extends ProductSyncProvider> implClass) {
        // Passes the same fully qualified class name as ProductApiInterface, but requires the
        // result to implement ProductSyncProvider.
        this((ProductSyncProvider)createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.ProductImpl",
                ProductSyncProvider.class));
    }

    public ProductSyncApiInterface(
        ProductSyncProvider impl) {
        // The same interface identifier as ProductApiInterface and ProductStub.
        super("com.vmware.vapi.metadata.identifier.product");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no method is
        // registered without one.
        Validate.notNull(impl);
        this.impl = impl;
        // One skeleton is registered per operation. The inner classes reach impl and the type
        // converter through the enclosing instance.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
