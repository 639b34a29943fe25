/*
 * Server-side dispatch for the 'com.vmware.vapi.admin.batch.provider' interface in the
 * asynchronous style. Each incoming call arrives as a StructValue and is split into typed
 * arguments using the operation input types from ProviderDefinitions. The arguments are forwarded
 * to a ProviderProvider together with an AsyncContext that the implementation completes. The three
 * inner method classes are created and registered by the main constructor, and they read the
 * shared impl field and the outer identifier and type converter. No doInvoke here sets a result
 * itself, so a call finishes only when the implementation completes its context.
 */
package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Service Interface skeleton corresponding to 'Provider' API interface
 */
public class ProviderApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds operation 'add' to the __addInput and __addOutput types. As an inner class, its
     * constructor reads the identifier and converter of the enclosing instance, so it can only be
     * built after that instance's super constructor has run.
     */
    private class AddApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new add api method.
         */
        public AddApiMethod() {
            super(ProviderApiInterface.this.getIdentifier(),
                    "add",
                    ProviderDefinitions.__addInput,
                    ProviderDefinitions.__addOutput,
                    ProviderApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__addInput, ProviderApiInterface.this.getTypeConverter());
            // Field names must match the keys of __addInput. Of these, queue is the only one
            // declared optional, so the implementation must cope with a request that leaves it
            // out.
            String name = (String) (extr.valueForField("name"));
            String msg = (String) (extr.valueForField("msg"));
            String rpc = (String) (extr.valueForField("rpc"));
            String addr = (String) (extr.valueForField("addr"));
            String queue = (String) (extr.valueForField("queue"));
            // The context carries __addOutput so that the outcome the implementation reports can
            // be converted back to a data value and written to callback. It also receives this
            // method skeleton.
            AsyncContext<Void> context = new AsyncContextImpl<Void>(
                    ProviderApiInterface.this.getTypeConverter(),
                    ProviderDefinitions.__addOutput,
                    ctx,
                    callback,
                    this);
            impl.add(name, msg, rpc, addr, queue, context);
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new list api method.
         */
        public ListApiMethod() {
            super(ProviderApiInterface.this.getIdentifier(),
                    "list",
                    ProviderDefinitions.__listInput,
                    ProviderDefinitions.__listOutput,
                    ProviderApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__listInput, ProviderApiInterface.this.getTypeConverter());
            // __listInput declares no fields, so no argument is read. The context is typed to the
            // list of Properties structures that __listOutput describes.
            AsyncContext<List<ProviderTypes.Properties>> context = new AsyncContextImpl<List<ProviderTypes.Properties>>(
                    ProviderApiInterface.this.getTypeConverter(),
                    ProviderDefinitions.__listOutput,
                    ctx,
                    callback,
                    this);
            impl.list(context);
        }
    }

    private class RemoveApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new remove api method.
         */
        public RemoveApiMethod() {
            super(ProviderApiInterface.this.getIdentifier(),
                    "remove",
                    ProviderDefinitions.__removeInput,
                    ProviderDefinitions.__removeOutput,
                    ProviderApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__removeInput, ProviderApiInterface.this.getTypeConverter());
            // The provider name is the single field of __removeInput.
            String name = (String) (extr.valueForField("name"));
            AsyncContext<Void> context = new AsyncContextImpl<Void>(
                    ProviderApiInterface.this.getTypeConverter(),
                    ProviderDefinitions.__removeOutput,
                    ctx,
                    callback,
                    this);
            impl.remove(name, context);
        }
    }

    /** Interface implementation for invoking service methods */
    private ProviderProvider impl;
    /**
     * Creates a new ProviderApiInterface instance.
     */
    public ProviderApiInterface() {
        // The cast selects the Class overload; an uncast null would match both the Class and the
        // ProviderProvider constructors and would not compile.
        this((Class<? extends ProviderProvider>) null);
    }

    /**
     * Creates a new ProviderApiInterface instance.
     *
     * @param implClass Class which provides a implementation of the API interface
     */
    public ProviderApiInterface(Class<? extends ProviderProvider> implClass) {
        // createImplInstance receives the requested class, a class name and the interface the
        // instance must implement, and its result becomes the delegate.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.batch.impl.ProviderImpl", ProviderProvider.class));
    }

    /**
     * Creates a new ProviderApiInterface instance.
     * The implementation object should provide a concrete implementation of
     * the APIs defined in this class. When this object is registered with
     * the APIProvider, API invocations will be delegated to the implementation
     * object.
     *
     * @param impl Implementation of the APIs
     */
    public ProviderApiInterface(ProviderProvider impl) {
        // The super call sets the identifier that each method skeleton reads through
        // getIdentifier, so it has to come before the registrations below.
        super("com.vmware.vapi.admin.batch.provider");
        // Validate.notNull throws IllegalArgumentException for a null delegate, so impl is set
        // before any method can dispatch to it.
        Validate.notNull(impl);
        this.impl = impl;
        // The three registrations match the three operations whose types ProviderDefinitions
        // defines.
        registerMethod(new AddApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
