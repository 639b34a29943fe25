/*
 * Server-side dispatch skeleton for the 'new_server' interface. The constructor obtains a
 * NewServerProvider, stores it, and registers one method skeleton for each of the five operations.
 * Each skeleton describes its operation by name, with its input and output types from
 * NewServerDefinitions and the enclosing interface's type converter. When invoked, a skeleton
 * reads the named parameters out of the incoming StructValue, casts them to their binding types
 * and hands them to the matching provider method, along with an AsyncContextImpl built from the
 * output type, invocation context and async handle. doInvoke has no return value; the provider
 * reports the operation's outcome through that context.
 */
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
 * Interface definition for 'new_server' api
 */
public class NewServerApiInterface extends
        ApiInterfaceSkeleton {

    /**
     * Interface definition for 'method' api method
     */
    private class MethodApiMethod extends
            ApiMethodSkeleton {
        /**
         * Represents interface definition for 'method' api method
         */
        public MethodApiMethod() {
            // The operation name and the input and output types here must match the entries in
            // NewServerDefinitions. getIdentifier() and getTypeConverter() are read from the
            // enclosing instance, so this non-static inner class can only be constructed inside
            // that instance, after its super call has run.
            super(NewServerApiInterface.this.getIdentifier(), "method", NewServerDefinitions.__methodInput,
                  NewServerDefinitions.__methodOutput, NewServerApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor interprets inStruct against the declared input type, using the same
            // converter, so that each field can be fetched by its wire name below.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 NewServerDefinitions.__methodInput,
                                                                 NewServerApiInterface.this.getTypeConverter());
            // valueForField returns an untyped value that is cast to the binding type; the field
            // name must equal the key used in __methodInput.
            java.lang.String param1 = (java.lang.String) extr.valueForField("param1");
            // param2 is declared as an OptionalType of string in __methodInput, so the provider
            // must handle whatever the extractor yields when it is not set.
            java.lang.String param2 = (java.lang.String) extr.valueForField("param2");
            // The context gets __methodOutput, which is a VoidType, matching the provider's
            // AsyncContext<Void>. Passing this ties the context to this skeleton.
            NewServerApiInterface.this.impl.method(param1,
                                                   param2,
                                                   (AsyncContext) new AsyncContextImpl(NewServerApiInterface.this.getTypeConverter(),
                                                                        NewServerDefinitions.__methodOutput,
                                                                        invocationContext,
                                                                        asyncHandle,
                                                                        this));
        }
    }

    /**
     * Interface definition for 'accept_struct' api method
     */
    private class AcceptStructApiMethod extends
            ApiMethodSkeleton {
        /**
         * Represents interface definition for 'accept_struct' api method
         */
        public AcceptStructApiMethod() {
            // Registers under the wire name 'accept_struct' with the types defined for it in
            // NewServerDefinitions.
            super(NewServerApiInterface.this.getIdentifier(), "accept_struct", NewServerDefinitions.__acceptStructInput,
                  NewServerDefinitions.__acceptStructOutput, NewServerApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Decodes the input against __acceptStructInput, whose only field, 'struct', resolves
            // to NewServerDefinitions.struct.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 NewServerDefinitions.__acceptStructInput,
                                                                 NewServerApiInterface.this.getTypeConverter());
            // The cast to NewServerTypes.Struct relies on the struct type's binding class being
            // that same class.
            com.vmware.vapi.test.versioning.NewServerTypes.Struct struct = (com.vmware.vapi.test.versioning.NewServerTypes.Struct) extr.valueForField("struct");
            // accept_struct has a void output, so the provider completes the context without a
            // value.
            NewServerApiInterface.this.impl.acceptStruct(struct,
                                                         (AsyncContext) new AsyncContextImpl(NewServerApiInterface.this.getTypeConverter(),
                                                                              NewServerDefinitions.__acceptStructOutput,
                                                                              invocationContext,
                                                                              asyncHandle,
                                                                              this));
        }
    }

    /**
     * Interface definition for 'return_struct' api method
     */
    private class ReturnStructApiMethod extends
            ApiMethodSkeleton {
        /**
         * Represents interface definition for 'return_struct' api method
         */
        public ReturnStructApiMethod() {
            // return_struct takes no parameters; its input type is a struct with an empty field
            // map.
            super(NewServerApiInterface.this.getIdentifier(), "return_struct", NewServerDefinitions.__returnStructInput,
                  NewServerDefinitions.__returnStructOutput, NewServerApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built against the empty input type; no fields are read from the
            // input struct.
            new StructValueExtractor(inStruct,
                                     NewServerDefinitions.__returnStructInput,
                                     NewServerApiInterface.this.getTypeConverter());
            // The output type resolves to NewServerDefinitions.struct, so the
            // NewServerTypes.Struct that the provider reports is converted with that definition.
            NewServerApiInterface.this.impl.returnStruct((AsyncContext) new AsyncContextImpl(NewServerApiInterface.this.getTypeConverter(),
                                                                              NewServerDefinitions.__returnStructOutput,
                                                                              invocationContext,
                                                                              asyncHandle,
                                                                              this));
        }
    }

    /**
     * Interface definition for 'return_old_struct' api method
     */
    private class ReturnOldStructApiMethod extends
            ApiMethodSkeleton {
        /**
         * Represents interface definition for 'return_old_struct' api method
         */
        public ReturnOldStructApiMethod() {
            // return_old_struct mirrors return_struct, but its output type is the old struct
            // definition.
            super(NewServerApiInterface.this.getIdentifier(), "return_old_struct", NewServerDefinitions.__returnOldStructInput,
                  NewServerDefinitions.__returnOldStructOutput, NewServerApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // As with return_struct, the input type has no fields, so nothing is fetched from the
            // extractor.
            new StructValueExtractor(inStruct,
                                     NewServerDefinitions.__returnOldStructInput,
                                     NewServerApiInterface.this.getTypeConverter());
            // The output type resolves to oldStruct, which has only the 'mandatory' field and
            // matches the provider's AsyncContext<OldStruct>.
            NewServerApiInterface.this.impl.returnOldStruct((AsyncContext) new AsyncContextImpl(NewServerApiInterface.this.getTypeConverter(),
                                                                                 NewServerDefinitions.__returnOldStructOutput,
                                                                                 invocationContext,
                                                                                 asyncHandle,
                                                                                 this));
        }
    }

    /**
     * Interface definition for 'accept_error' api method
     */
    private class AcceptErrorApiMethod extends
            ApiMethodSkeleton {
        /**
         * Represents interface definition for 'accept_error' api method
         */
        public AcceptErrorApiMethod() {
            // accept_error takes an error value as an ordinary input parameter and returns a
            // boolean.
            super(NewServerApiInterface.this.getIdentifier(), "accept_error", NewServerDefinitions.__acceptErrorInput,
                  NewServerDefinitions.__acceptErrorOutput, NewServerApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // __acceptErrorInput maps 'param1' to a reference that resolves to the customError
            // error type.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 NewServerDefinitions.__acceptErrorInput,
                                                                 NewServerApiInterface.this.getTypeConverter());
            // The cast works because customError's binding class is NewServerTypes.CustomError.
            com.vmware.vapi.test.versioning.NewServerTypes.CustomError param1 = (com.vmware.vapi.test.versioning.NewServerTypes.CustomError) extr.valueForField("param1");
            // __acceptErrorOutput is a BooleanType, matching the provider's AsyncContext<Boolean>.
            NewServerApiInterface.this.impl.acceptError(param1,
                                                        (AsyncContext) new AsyncContextImpl(NewServerApiInterface.this.getTypeConverter(),
                                                                             NewServerDefinitions.__acceptErrorOutput,
                                                                             invocationContext,
                                                                             asyncHandle,
                                                                             this));
        }
    }

    /**
     * The provider that every skeleton's doInvoke calls into. It is set once in the constructor,
     * and Validate.notNull keeps it from being null.
     */
    private NewServerProvider impl;

    /**
     * Initializes the 'new_server' interface
     */
    public NewServerApiInterface() {
        // The cast selects the Class overload; a bare null would be ambiguous between the Class
        // and NewServerProvider constructors.
        this((Class<? extends NewServerProvider>) null);
    }

    /**
     * Initializes the 'new_server' interface
     *
     * @param implClass Class that implements the interface. It can be null in
     * which case the default implementation class is used
     */
    public NewServerApiInterface(
        Class<? extends NewServerProvider> implClass) {
        // createImplInstance receives the class, a fallback class name and the expected interface.
        // Its result is cast and passed to the provider constructor, so the null check there also
        // covers this route.
        this((NewServerProvider) createImplInstance(implClass,
                                                                    "com.vmware.vapi.test.versioning.impl.NewServerImpl",
                                                                    NewServerProvider.class)
            );
    }

    /**
     * Initializes the 'new_server' interface
     *
     * @param impl Implementation class for the service interface
     */
    public NewServerApiInterface(NewServerProvider impl) {
        // The base class stores this identifier, and every skeleton passes it back through
        // getIdentifier().
        super("com.vmware.vapi.test.versioning.new_server");
        // Commons-lang Validate throws IllegalArgumentException on null, so an interface without a
        // provider is never built.
        Validate.notNull(impl);
        // impl is assigned before any method is registered, so it is set by the time a registered
        // skeleton can be dispatched.
        this.impl = impl;
        // Each operation gets its own skeleton instance; an operation that is not registered here
        // cannot be invoked.
        registerMethod(new MethodApiMethod());
        registerMethod(new AcceptStructApiMethod());
        registerMethod(new ReturnStructApiMethod());
        registerMethod(new ReturnOldStructApiMethod());
        registerMethod(new AcceptErrorApiMethod());
    }
}
