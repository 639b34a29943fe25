/*
 * Serves the "com.vmware.vapi.metadata.routing.component" interface by forwarding list, get and
 * fingerprint requests to a ComponentProvider. Each doInvoke unpacks its input fields, then hands
 * the provider an AsyncContextImpl wrapping the type converter, the operation's output definition,
 * the invocation context, the AsyncHandle and the method object. doInvoke neither sets a result
 * nor catches exceptions, so completing the call is left to whatever the provider does with that
 * context. The constructors obtain or receive the provider, reject null and register the three
 * methods.
 */
package com.vmware.vapi.metadata.routing;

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
     * Service implementation for this interface
     */
    private ComponentProvider impl;

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.routing.component#list</code>
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * List passes null for its error list, declaring no error types.
         */
        public ListApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(), "list",
                    ComponentDefinitions.__listInput,
                    ComponentDefinitions.__listOutput,
                    ComponentApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // Built and discarded, since list has no input fields to read.
            new StructValueExtractor(
                inStruct,
                ComponentDefinitions.__listInput,
                getTypeConverter());

            // The context carries the list output definition, so whatever the provider reports
            // through it can be converted with that definition.
            impl.list(new AsyncContextImpl(
                getTypeConverter(),
                ComponentDefinitions.__listOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.routing.component#get</code>
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        /**
         * Get declares notFound as its only error type, the same one ComponentStub passes for get.
         */
        public GetApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(), "get",
                    ComponentDefinitions.__getInput,
                    ComponentDefinitions.__getOutput,
                    ComponentApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // Pairs the request with the get input definition so valueForField returns converted
            // Java values.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                ComponentDefinitions.__getInput,
                getTypeConverter());
            // component_id is the field name ComponentStub writes; the cast assumes the input
            // definition types it as a string.
            String componentId = (String)
                    extr.valueForField("component_id");

            impl.get(componentId, new AsyncContextImpl(
                getTypeConverter(),
                ComponentDefinitions.__getOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.routing.component#fingerprint</code>
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        /**
         * Fingerprint declares notFound as its only error type.
         */
        public FingerprintApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(), "fingerprint",
                    ComponentDefinitions.__fingerprintInput,
                    ComponentDefinitions.__fingerprintOutput,
                    ComponentApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Same flow as get, but the context receives the fingerprint output definition.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                ComponentDefinitions.__fingerprintInput,
                getTypeConverter());
            String componentId = (String)
                    extr.valueForField("component_id");

            // No try block here: an exception thrown synchronously by impl.fingerprint leaves
            // doInvoke unconverted.
            impl.fingerprint(componentId, new AsyncContextImpl(
                getTypeConverter(),
                ComponentDefinitions.__fingerprintOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    /**
     * The cast picks the Class overload; a bare null would be ambiguous with the provider
     * constructor.
     */
    public ComponentApiInterface() {
        this((Class<? extends ComponentProvider>) null);
    }

    public ComponentApiInterface(
            Class<? extends ComponentProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified fallback class name
        // and the required provider type; the result is cast and validated by the provider
        // constructor.
        this((ComponentProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.routing.impl.ComponentImpl",
                ComponentProvider.class));
    }

    /**
     * The base constructor must run before the method objects are built, because they read its
     * identifier and converter.
     */
    public ComponentApiInterface(ComponentProvider impl) {
        super("com.vmware.vapi.metadata.routing.component");
        // Validate.notNull throws IllegalArgumentException for a null provider, and impl is
        // assigned only here.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
