package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * This is a VAPI service interface implementation which provides a
 * asynchronous interface to invoke the
 * {@link OldServerProvider service}
 * implementation.
 */
public class OldServerApiInterface extends ApiInterfaceSkeleton {

    // Implementation of the service
    private OldServerProvider impl;

    /**
     * Api interface for the old server for the method method
     */
    private class MethodApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public MethodApiMethod() {
            super(OldServerApiInterface.this.getIdentifier(),
                    "method",
                    OldServerDefinitions.__methodInput,
                    OldServerDefinitions.__methodOutput,
                    OldServerApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            // The field name "param1" must match the name the client adds for this operation.
            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__methodInput, OldServerApiInterface.this.getTypeConverter());

            String param1 = (String)extr.valueForField("param1");

            // This layer never sets a result itself. The provider completes the call through the
            // AsyncContext, which is handed asyncHandle and __methodOutput. There is no try block,
            // so an exception thrown by the provider before it returns propagates out of doInvoke.
            OldServerApiInterface.this.impl.method(param1, (AsyncContext<Void>)new AsyncContextImpl<Void>(OldServerApiInterface.this.getTypeConverter(), OldServerDefinitions.__methodOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Api interface for the old server for the method accept_struct_with_optional_struct
     */
    private class AcceptStructWithOptionalStructApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public AcceptStructWithOptionalStructApiMethod() {
            super(OldServerApiInterface.this.getIdentifier(),
                    "accept_struct_with_optional_struct",
                    OldServerDefinitions.__acceptStructWithOptionalStructInput,
                    OldServerDefinitions.__acceptStructWithOptionalStructOutput,
                    OldServerApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithOptionalStructInput, OldServerApiInterface.this.getTypeConverter());

            // The old server reuses NewServerTypes classes. The cast holds only while
            // __acceptStructWithOptionalStructInput converts the field into
            // NewServerTypes.StructWithOptionalStruct.
            NewServerTypes.StructWithOptionalStruct struct = (NewServerTypes.StructWithOptionalStruct)extr.valueForField("struct");

            // Completion is left to the provider through the AsyncContext, exactly as in
            // MethodApiMethod; no result is set here.
            OldServerApiInterface.this.impl.acceptStructWithOptionalStruct(struct, (AsyncContext<Void>)new AsyncContextImpl<Void>(OldServerApiInterface.this.getTypeConverter(), OldServerDefinitions.__acceptStructWithOptionalStructOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Api interface for the old server for the method accept_struct_with_list_struct
     */
    private class AcceptStructWithListStructApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public AcceptStructWithListStructApiMethod() {
            super(OldServerApiInterface.this.getIdentifier(),
                    "accept_struct_with_list_struct",
                    OldServerDefinitions.__acceptStructWithListStructInput,
                    OldServerDefinitions.__acceptStructWithListStructOutput,
                    OldServerApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithListStructInput, OldServerApiInterface.this.getTypeConverter());

            NewServerTypes.StructWithListStruct struct = (NewServerTypes.StructWithListStruct)extr.valueForField("struct");

            // As with the other operations, the provider owns completion, and an exception it
            // throws directly is not converted into an error result.
            OldServerApiInterface.this.impl.acceptStructWithListStruct(struct, (AsyncContext<Void>)new AsyncContextImpl<Void>(OldServerApiInterface.this.getTypeConverter(), OldServerDefinitions.__acceptStructWithListStructOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Api interface for the old server for the method accept_struct_with_nested_structs
     */
    private class AcceptStructWithNestedStructsApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public AcceptStructWithNestedStructsApiMethod() {
            super(OldServerApiInterface.this.getIdentifier(),
                    "accept_struct_with_nested_structs",
                    OldServerDefinitions.__acceptStructWithNestedStructsInput,
                    OldServerDefinitions.__acceptStructWithNestedStructsOutput,
                    OldServerApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithNestedStructsInput, OldServerApiInterface.this.getTypeConverter());

            NewServerTypes.StructWithNestedStructs struct = (NewServerTypes.StructWithNestedStructs)extr.valueForField("struct");

            // The result is reported through the AsyncContext built on
            // __acceptStructWithNestedStructsOutput; this method returns without setting one.
            OldServerApiInterface.this.impl.acceptStructWithNestedStructs(struct, (AsyncContext<Void>)new AsyncContextImpl<Void>(OldServerApiInterface.this.getTypeConverter(), OldServerDefinitions.__acceptStructWithNestedStructsOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Default constructor which uses the default implementation class
     * {@code com.vmware.vapi.test.versioning.impl.OldServerImpl}
     */
    public OldServerApiInterface() {
        // The cast selects the Class constructor over the provider constructor for a null
        // argument.
        this((Class<? extends OldServerProvider>) null);
    }

    /**
     * @param implClazz The implementation of the OldServerProvider
     *    to use. If it is null, the default implementation class
     *    {@code com.vmware.vapi.test.versioning.impl.OldServerImpl}
     */
    public OldServerApiInterface(
            Class<? extends OldServerProvider> implClazz) {
        // A null implClazz falls back to the default class named here.
        this((OldServerProvider) createImplInstance(
                implClazz,
                "com.vmware.vapi.test.versioning.impl.OldServerImpl",
                OldServerProvider.class));
    }

    /**
     * @param impl The implementation OldServerProvider to use.
     */
    public OldServerApiInterface(
            OldServerProvider impl) {
        // This id must match the interface id that OldServer clients call.
        super("com.vmware.vapi.test.versioning.old_server");
        // Validate.notNull throws IllegalArgumentException for a null impl, before any operation
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // These four registrations match the four operations declared by OldServer. An operation
        // left out here cannot be dispatched.
        this.registerMethod(new MethodApiMethod());
        this.registerMethod(new AcceptStructWithOptionalStructApiMethod());
        this.registerMethod(new AcceptStructWithListStructApiMethod());
        this.registerMethod(new AcceptStructWithNestedStructsApiMethod());
    }

}
