/*
 * Server-side dispatch for the product service in which the provider returns results directly. It
 * registers the same three methods, under the same interface id and default implementation class,
 * as the asynchronous interface. Each doInvoke reads "name" from the input when the method has it
 * and calls the ProductSyncProvider. It then converts the returned value to a data value with the
 * ProductDefinitions output type and sets it on the AsyncHandle. A RuntimeException thrown by the
 * provider call or by that conversion is turned into an error result with toErrorValue.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Sync API interface for the product service
 */
public class ProductSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor and read by all three inner skeletons.
     */
    private ProductSyncProvider impl;

    /**
     * Skeleton for list API method implementation
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(getIdentifier(),
                  "list",
                  ProductDefinitions.__listInput,
                  ProductDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        /**
         * The handle is always completed inside doInvoke, either with the converted list or with
         * an error built from a RuntimeException.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ProductDefinitions.__listInput,
                                     getTypeConverter());
            // The try covers both the provider call and convertToVapi, so a failure in either
            // becomes an error result instead of escaping doInvoke.
            try {
                java.util.List<String> result = impl.list(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(result, ProductDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught. toErrorValue turns it into the error value that
                // is sent back.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for get API method implementation
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(getIdentifier(),
                  "get",
                  ProductDefinitions.__getInput,
                  ProductDefinitions.__getOutput,
                  getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }}));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ProductDefinitions.__getInput,
                                                                 getTypeConverter());
            // Extraction and the cast run before the try, so a failure here is not turned into an
            // error result by this method.
            String name = (String) extr.valueForField("name");
            try {
                com.vmware.vapi.metadata.union.ProductData result = impl.get(
                        name, invocationContext);
                // For example, a returned ProductData is converted with __getOutput, which
                // resolves to productData, and the converted struct becomes the method's result.
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(result, ProductDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                // Any RuntimeException from get, including one raised for a missing product, is
                // reported through toErrorValue.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for checksum API method implementation
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {
        public ChecksumApiMethod() {
            super(getIdentifier(),
                  "checksum",
                  ProductDefinitions.__checksumInput,
                  ProductDefinitions.__checksumOutput,
                  getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }}));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ProductDefinitions.__checksumInput,
                                                                 getTypeConverter());
            String name = (String) extr.valueForField("name");
            try {
                String result = impl.checksum(
                        name, invocationContext);
                // The string checksum is converted with __checksumOutput, which is a StringType.
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(result, ProductDefinitions.__checksumOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * A null class leaves the choice of provider to createImplInstance, which is also given the
     * default class name.
     */
    public ProductSyncApiInterface() {
        this((Class<? extends ProductSyncProvider>) null);
    }

    public ProductSyncApiInterface(Class<? extends ProductSyncProvider> implClass) {
        // ProductSyncProvider.class is passed as the type the created instance must have, and the
        // result is cast to it.
        this((ProductSyncProvider) createImplInstance(implClass,
                                "com.vmware.vapi.metadata.union.impl.ProductImpl",
                                ProductSyncProvider.class));
    }

    /**
     * super sets the interface id before the skeleton constructors call getIdentifier().
     */
    public ProductSyncApiInterface(ProductSyncProvider impl) {
        super("com.vmware.vapi.metadata.union.product");
        // A null provider throws IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
