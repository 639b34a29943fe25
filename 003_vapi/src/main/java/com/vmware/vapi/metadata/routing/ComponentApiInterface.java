/*
 * Exposes the component metadata service over vAPI with an asynchronous provider behind it. Each
 * request goes to one of three registered method objects ("list", "get" and "fingerprint"). That
 * method unpacks the input struct, calls the matching ComponentProvider method and hands it an
 * AsyncContextImpl. The provider completes the call through that context, which converts the value
 * with the method's output type and reports it on the AsyncHandle. The provider is held in one
 * field, set once in the constructor before any method object is built.
 */
package com.vmware.vapi.metadata.routing;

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

public class ComponentApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set only by the last constructor, after Validate.notNull, so the inner method classes can
     * dereference it without a null check.
     */
    private ComponentProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(),
                  "list",
                  ComponentDefinitions.__listInput,
                  ComponentDefinitions.__listOutput,
                  ComponentApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__listInput, ComponentApiInterface.this.getTypeConverter());
            // The provider gets no arguments besides the context. The result or error reaches the
            // caller only when the provider completes the AsyncContextImpl, so doInvoke may return
            // before the call has finished.
            ComponentApiInterface.this.impl.list(
                new AsyncContextImpl<java.util.List<String>>(
                    ComponentApiInterface.this.getTypeConverter(), ComponentDefinitions.__listOutput,
                    invocationContext, asyncHandle, this)
            );
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // The last argument lists the errors this method may report; here it is only the
            // standard notFound struct, wrapped in a TypeReference so it is resolved on demand
            // rather than when the method object is built.
            super(ComponentApiInterface.this.getIdentifier(),
                  "get",
                  ComponentDefinitions.__getInput,
                  ComponentDefinitions.__getOutput,
                  ComponentApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__getInput, ComponentApiInterface.this.getTypeConverter());
            // The cast holds because __getInput declares "name" as the field read here; a name
            // missing from the input type would fail in the extractor, not here.
            java.lang.String name = (java.lang.String) extr.valueForField("name");
            // The raw AsyncContextImpl is cast to the raw AsyncContext type, so its generic result
            // type is not checked at compile time; the value is converted with __getOutput when
            // the provider completes it.
            ComponentApiInterface.this.impl.get(name,
                (AsyncContext) new AsyncContextImpl(
                    ComponentApiInterface.this.getTypeConverter(), ComponentDefinitions.__getOutput,
                    invocationContext, asyncHandle, this)
            );
        }
    }

    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(),
                  "fingerprint",
                  ComponentDefinitions.__fingerprintInput,
                  ComponentDefinitions.__fingerprintOutput,
                  ComponentApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__fingerprintInput,
                ComponentApiInterface.this.getTypeConverter());
            java.lang.String name = (java.lang.String) extr.valueForField("name");
            // Same flow as get: the name is passed on and the provider's String result is
            // converted with __fingerprintOutput through the context.
            ComponentApiInterface.this.impl.fingerprint(name,
                new AsyncContextImpl<java.lang.String>(
                    ComponentApiInterface.this.getTypeConverter(), ComponentDefinitions.__fingerprintOutput,
                    invocationContext, asyncHandle, this)
            );
        }
    }

    public ComponentApiInterface() {
        // The cast to the Class type picks the class-based constructor instead of the
        // provider-based one. Passing null there makes createImplInstance fall back to the default
        // class name.
        this((Class<? extends ComponentProvider>) null);
    }

    public ComponentApiInterface(
          final Class<? extends ComponentProvider> implClass) {
        // createImplInstance gets the requested class or, when it is null, the default class name,
        // together with the interface that the instance must have. Its result is cast to the
        // provider type before the main constructor checks it.
        this((ComponentProvider) createImplInstance(
            implClass,
            "com.vmware.vapi.metadata.routing.impl.ComponentImpl",
            ComponentProvider.class));
    }

    public ComponentApiInterface(ComponentProvider componentImpl) {
        // super must run first because each method object's constructor reads getIdentifier() and
        // getTypeConverter() from this instance.
        super("com.vmware.vapi.metadata.routing.component");
        Validate.notNull(componentImpl);
        this.impl = componentImpl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
