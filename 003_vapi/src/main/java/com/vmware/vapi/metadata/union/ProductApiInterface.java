/*
 * Server-side dispatch for the product service in which the provider answers asynchronously. The
 * constructors build or accept a ProductProvider and register three method skeletons, list, get
 * and checksum, under the interface id "com.vmware.vapi.metadata.union.product". When a method is
 * invoked, its skeleton reads the input struct using the input type from ProductDefinitions. It
 * then calls the provider with an AsyncContextImpl that carries the output type and the caller's
 * AsyncHandle. The provider reports the outcome through that context instead of returning it from
 * doInvoke.
 */
package com.vmware.vapi.metadata.union;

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

import org.apache.commons.lang.Validate;

/**
 * API interface for the product service
 */
public class ProductApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor before any method is registered. All three inner skeletons
     * read it, because they are non-static inner classes of this interface.
     */
    private ProductProvider impl;

    /**
     * Skeleton for list API method implementation
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Passing null declares no error types for list, whereas get and checksum each declare
            // notFound.
            super(getIdentifier(),
                  "list",
                  ProductDefinitions.__listInput,
                  ProductDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ProductDefinitions.__listInput,
                                     getTypeConverter());
            // The context is built from __listOutput and asyncHandle, so the list the provider
            // hands back is converted with that type and delivered to the caller; doInvoke itself
            // can return before the provider finishes.
            impl.list((AsyncContext) new AsyncContextImpl(getTypeConverter(),
                                           ProductDefinitions.__listOutput,
                                           invocationContext,
                                           asyncHandle,
                                           this));
        }
    }

    /**
     * Skeleton for get API method implementation
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Declares notFound as the one error type for get. The TypeReference defers reading
            // StructDefinitions.notFound until resolve is called.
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
            // __getInput declares "name" as a StringType, which is why the extracted value is cast
            // to String.
            String name = (String) extr.valueForField("name");
            impl.get(name,
                     (AsyncContext) new AsyncContextImpl(getTypeConverter(),
                                          ProductDefinitions.__getOutput,
                                          invocationContext,
                                          asyncHandle,
                                          this));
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
            // The checksum input also declares "name" as a string, so the same cast applies.
            String name = (String) extr.valueForField("name");
            impl.checksum(name,
                     (AsyncContext) new AsyncContextImpl(getTypeConverter(),
                                          ProductDefinitions.__checksumOutput,
                                          invocationContext,
                                          asyncHandle,
                                          this));
        }
    }

    /**
     * Passes a null class, which leaves the choice of provider to createImplInstance; that call
     * also receives the default class name.
     */
    public ProductApiInterface() {
        this((Class<? extends ProductProvider>) null);
    }

    public ProductApiInterface(Class<? extends ProductProvider> implClass) {
        // createImplInstance is given ProductProvider.class as the required type, and its result
        // is cast to that type before the chain reaches the instance constructor.
        this((ProductProvider) createImplInstance(implClass,
                                "com.vmware.vapi.metadata.union.impl.ProductImpl",
                                ProductProvider.class));
    }

    /**
     * super must run first, because the skeleton constructors call getIdentifier(), which depends
     * on the id set there.
     */
    public ProductApiInterface(ProductProvider impl) {
        super("com.vmware.vapi.metadata.union.product");
        // A null provider throws IllegalArgumentException here, before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
