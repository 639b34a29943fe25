/*
 * Server-side dispatch for the same 'com.vmware.vapi.admin.batch.provider' interface as
 * ProviderApiInterface, but for a ProviderSyncProvider whose methods return their outcome
 * directly. Each registered method skeleton extracts typed arguments from the incoming StructValue
 * using the ProviderDefinitions input type and calls the implementation with the
 * InvocationContext. On a normal return or a RuntimeException, it sets the callback result before
 * doInvoke returns: a value on success, or an error value built by toErrorValue. The inner classes
 * share the outer impl field, identifier and type converter, and are created only in the main
 * constructor after impl has been assigned.
 */
package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Service Interface skeleton corresponding to 'Provider' API interface
 */
public class ProviderSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Uses the same add input and output types as the asynchronous skeleton, so both variants
     * accept identical requests.
     */
    private class AddApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new add api method.
         */
        public AddApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                    "add",
                    ProviderDefinitions.__addInput,
                    ProviderDefinitions.__addOutput,
                    ProviderSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__addInput, ProviderSyncApiInterface.this.getTypeConverter());
            String name = (String) (extr.valueForField("name"));
            String msg = (String) (extr.valueForField("msg"));
            String rpc = (String) (extr.valueForField("rpc"));
            String addr = (String) (extr.valueForField("addr"));
            // queue is declared optional in __addInput, so the implementation must cope with it
            // being left out of the request.
            String queue = (String) (extr.valueForField("queue"));
            // Only RuntimeException is caught. Any other throwable escapes doInvoke and is not
            // turned into a result here.
            try {
                impl.add(name, msg, rpc, addr, queue, ctx);
                // The output of add is void, so success is reported with the shared VoidValue
                // instance.
                callback.setResult(
                        MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the method skeleton, turns the exception into the
                // error data value returned to the caller.
                callback.setResult(MethodResult.newErrorResult(
                        this.toErrorValue(ex)));
            }
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new list api method.
         */
        public ListApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                    "list",
                    ProviderDefinitions.__listInput,
                    ProviderDefinitions.__listOutput,
                    ProviderSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__listInput, ProviderSyncApiInterface.this.getTypeConverter());
            try {
                // The returned Java list is converted to a data value against __listOutput, a list
                // of Properties structures. The conversion sits inside the try, so a runtime
                // failure while converting is also reported as an error result.
                callback.setResult(MethodResult.newResult(
                        ProviderSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.list(ctx), ProviderDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                callback.setResult(MethodResult.newErrorResult(
                        this.toErrorValue(ex)));
            }
        }
    }

    private class RemoveApiMethod extends ApiMethodSkeleton {
        /**
         * Instantiates a new remove api method.
         */
        public RemoveApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                    "remove",
                    ProviderDefinitions.__removeInput,
                    ProviderDefinitions.__removeOutput,
                    ProviderSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx,
                StructValue in,
                AsyncHandle<MethodResult> callback) {
            StructValueExtractor extr = new StructValueExtractor(
                    in, ProviderDefinitions.__removeInput, ProviderSyncApiInterface.this.getTypeConverter());
            String name = (String) (extr.valueForField("name"));
            try {
                // Unlike in the asynchronous variant, the implementation gets the raw
                // InvocationContext rather than an AsyncContext.
                impl.remove(name, ctx);
                callback.setResult(
                        MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                callback.setResult(MethodResult.newErrorResult(
                        this.toErrorValue(ex)));
            }
        }
    }

    /** Interface implementation for invoking service methods */
    private ProviderSyncProvider impl;
    /**
     * Creates a new ProviderSyncApiInterface instance.
     */
    public ProviderSyncApiInterface() {
        // The cast selects the Class overload; an uncast null would match both the Class and the
        // ProviderSyncProvider constructors.
        this((Class<? extends ProviderSyncProvider>) null);
    }

    /**
     * Creates a new ProviderSyncApiInterface instance.
     *
     * @param implClass Class which provides a implementation of the API interface
     */
    public ProviderSyncApiInterface(Class<? extends ProviderSyncProvider> implClass) {
        // The same class name as in the asynchronous skeleton is passed, but the created instance
        // must implement ProviderSyncProvider.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.batch.impl.ProviderImpl", ProviderSyncProvider.class));
    }

    /**
     * Creates a new ProviderSyncApiInterface instance.
     * The implementation object should provide a concrete implementation of
     * the APIs defined in this class. When this object is registered with
     * the APIProvider, API invocations will be delegated to the implementation
     * object.
     *
     * @param impl Implementation of the APIs
     */
    public ProviderSyncApiInterface(ProviderSyncProvider impl) {
        super("com.vmware.vapi.admin.batch.provider");
        // Rejects a null delegate with IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new AddApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
