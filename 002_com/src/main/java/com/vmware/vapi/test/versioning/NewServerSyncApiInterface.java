package com.vmware.vapi.test.versioning;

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
 * This is a VAPI service interface implementation which provides a synchronous
 * interface to invoke the
 * {@link NewServerSyncProvider service} implementation.
 */
public class NewServerSyncApiInterface extends ApiInterfaceSkeleton {

    // Implementation of the service
    private NewServerSyncProvider impl;

    /**
     * Api interface for the new server for the method method
     */
    private class MethodApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public MethodApiMethod() {
            // The operation name and both definitions must match those the stub uses in its
            // MethodIdentifier and StructValueBuilder.
            super(NewServerSyncApiInterface.this.getIdentifier(),
                    "method",
                    NewServerDefinitions.__methodInput,
                    NewServerDefinitions.__methodOutput,
                    NewServerSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            // Argument extraction runs outside the try block. A RuntimeException thrown while
            // reading fields is not turned into an error result here; it propagates out of
            // doInvoke.
            StructValueExtractor extr = new StructValueExtractor(inStruct, NewServerDefinitions.__methodInput, NewServerSyncApiInterface.this.getTypeConverter());

            // These field names must match the names the stub adds with addStructField.
            String param1 = (String)extr.valueForField("param1");
            String param2 = (String)extr.valueForField("param2");

            // Only RuntimeException is converted into an error result. The provider methods
            // declare no checked exceptions, and an Error still propagates.
            try {
                NewServerSyncApiInterface.this.impl.method(param1, param2, invocationContext);
                // A void operation still completes the handle, using the VoidValue singleton as
                // its result.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Api interface for the new server for the method accept_struct
     */
    private class AcceptStructApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public AcceptStructApiMethod() {
            super(NewServerSyncApiInterface.this.getIdentifier(),
                    "accept_struct",
                    NewServerDefinitions.__acceptStructInput,
                    NewServerDefinitions.__acceptStructOutput,
                    NewServerSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct, NewServerDefinitions.__acceptStructInput, NewServerSyncApiInterface.this.getTypeConverter());

            NewServerTypes.Struct struct = (NewServerTypes.Struct)extr.valueForField("struct");

            try {
                NewServerSyncApiInterface.this.impl.acceptStruct(struct, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Api interface for the new server for the method return_struct
     */
    private class ReturnStructApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public ReturnStructApiMethod() {
            super(NewServerSyncApiInterface.this.getIdentifier(),
                    "return_struct",
                    NewServerDefinitions.__returnStructInput,
                    NewServerDefinitions.__returnStructOutput,
                    NewServerSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            // return_struct has no parameters, so no field is read. The extractor is still
            // constructed against __returnStructInput and then discarded.
            new StructValueExtractor(inStruct, NewServerDefinitions.__returnStructInput, NewServerSyncApiInterface.this.getTypeConverter());

            try {
                NewServerTypes.Struct output = NewServerSyncApiInterface.this.impl.returnStruct(invocationContext);
                // Conversion to the output value happens inside the try, so a RuntimeException
                // from convertToVapi also becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(NewServerSyncApiInterface.this.getTypeConverter().convertToVapi(output, NewServerDefinitions.__returnStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Api interface for the new server for the method return_old_struct
     */
    private class ReturnOldStructApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public ReturnOldStructApiMethod() {
            super(NewServerSyncApiInterface.this.getIdentifier(),
                    "return_old_struct",
                    NewServerDefinitions.__returnOldStructInput,
                    NewServerDefinitions.__returnOldStructOutput,
                    NewServerSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            new StructValueExtractor(inStruct, NewServerDefinitions.__returnOldStructInput, NewServerSyncApiInterface.this.getTypeConverter());

            try {
                NewServerTypes.OldStruct output = NewServerSyncApiInterface.this.impl.returnOldStruct(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(NewServerSyncApiInterface.this.getTypeConverter().convertToVapi(output, NewServerDefinitions.__returnOldStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Api interface for the new server for the method accept_error
     */
    private class AcceptErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor to initialize method info
         */
        public AcceptErrorApiMethod() {
            super(NewServerSyncApiInterface.this.getIdentifier(),
                    "accept_error",
                    NewServerDefinitions.__acceptErrorInput,
                    NewServerDefinitions.__acceptErrorOutput,
                    NewServerSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Actual API method invocation call which sends the method invocation to the implementation provider
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct, NewServerDefinitions.__acceptErrorInput, NewServerSyncApiInterface.this.getTypeConverter());

            NewServerTypes.CustomError param1 = (NewServerTypes.CustomError)extr.valueForField("param1");

            try {
                boolean output = NewServerSyncApiInterface.this.impl.acceptError(param1, invocationContext);
                // The primitive boolean is converted against __acceptErrorOutput, the same
                // definition the stub uses to read the reply.
                asyncHandle.setResult(MethodResult.newResult(NewServerSyncApiInterface.this.getTypeConverter().convertToVapi(output, NewServerDefinitions.__acceptErrorOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor which uses the default implementation class
     * {@code com.vmware.vapi.test.versioning.impl.NewServerImpl}
     */
    public NewServerSyncApiInterface() {
        // The cast selects the Class constructor; a bare null would be ambiguous with the provider
        // constructor.
        this((Class<? extends NewServerSyncProvider>) null);
    }

    /**
     * @param implClazz The implementation of the NewServerSyncProvider
     *    to use. If it is null, the default implementation class
     *    {@code com.vmware.vapi.test.versioning.impl.NewServerImpl}
     */
    public NewServerSyncApiInterface(
            Class<? extends NewServerSyncProvider> implClazz) {
        // A null implClazz falls back to the default class named here. The cast selects the
        // provider constructor.
        this((NewServerSyncProvider) createImplInstance(
                implClazz,
                "com.vmware.vapi.test.versioning.impl.NewServerImpl",
                NewServerSyncProvider.class));
    }

    /**
     * @param impl The implementation NewServerSyncProvider to use.
     */
    public NewServerSyncApiInterface(
            NewServerSyncProvider impl) {
        // This id must equal the one NewServerStub uses, or client calls will not reach these
        // operations.
        super("com.vmware.vapi.test.versioning.new_server");
        // Validate.notNull throws IllegalArgumentException for a null impl, before any operation
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Only the five operations registered here can be dispatched. The inner classes call
        // getIdentifier() and getTypeConverter() in their constructors, so they are created only
        // after super has run.
        this.registerMethod(new MethodApiMethod());
        this.registerMethod(new AcceptStructApiMethod());
        this.registerMethod(new ReturnStructApiMethod());
        this.registerMethod(new ReturnOldStructApiMethod());
        this.registerMethod(new AcceptErrorApiMethod());
    }

}
