/*
 * Server-side skeleton for interface "com.vmware.vapi.test.versioning.old_server" that forwards
 * each of its four operations to an OldServerSyncProvider. The constructor registers one
 * ApiMethodSkeleton subclass per operation. Each subclass passes its wire name and its input and
 * output types from OldServerDefinitions to the base class. When a call arrives, doInvoke extracts
 * the single parameter from the incoming StructValue and calls the provider synchronously on the
 * same thread. It then completes the AsyncHandle with either a void result or an error value built
 * from a thrown RuntimeException.
 */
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
 * OldServer Interface
 *
 */
public class OldServerSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that receives every call. It is assigned once in the constructor, after the null
     * check, and is only read later from doInvoke.
     */
    private OldServerSyncProvider impl;

    //
    // API method implementation for methodApiMethod
    //
    private class MethodApiMethod extends ApiMethodSkeleton {
        /**
         * The operation name given here must equal the name the stub puts in its MethodIdentifier.
         * Otherwise, requests for "method" would not reach this skeleton.
         */
        public MethodApiMethod() {
            super(
                OldServerSyncApiInterface.this.getIdentifier(),
                "method",
                OldServerDefinitions.__methodInput,
                OldServerDefinitions.__methodOutput,
                OldServerSyncApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Runs one call end to end. It builds an extractor over inStruct using the same input type
         * the stub used when encoding, pulls "param1", invokes the provider, and always sets
         * exactly one result on the handle when the provider returns or throws a RuntimeException.
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Retrieve operation parameters
            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__methodInput, OldServerSyncApiInterface.this.getTypeConverter());
            // The extractor converts the field according to its StringType in __methodInput, so
            // the cast matches the declared field type.
            String param1 = (String) extr.valueForField("param1");

            // Invoke the API provider
            try {
                // Only RuntimeException is turned into an error result. Anything else thrown, such
                // as a java.lang.Error, leaves the handle unset and propagates out of doInvoke.
                impl.method(param1, invocationContext);
                // The success result is the shared VoidValue, matching the VoidType output
                // descriptor.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    //
    // API method implementation for acceptStructWithOptionalStructApiMethod
    //
    private class AcceptStructWithOptionalStructApiMethod extends ApiMethodSkeleton {
        public AcceptStructWithOptionalStructApiMethod() {
            super(
                OldServerSyncApiInterface.this.getIdentifier(),
                "accept_struct_with_optional_struct",
                OldServerDefinitions.__acceptStructWithOptionalStructInput,
                OldServerDefinitions.__acceptStructWithOptionalStructOutput,
                OldServerSyncApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Retrieve operation parameters
            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithOptionalStructInput, OldServerSyncApiInterface.this.getTypeConverter());
            // The field's type is the TypeReference from OldServerDefinitions, so the extractor
            // yields the NewServerTypes struct binding that this cast expects.
            NewServerTypes.StructWithOptionalStruct struct = (NewServerTypes.StructWithOptionalStruct) extr.valueForField("struct");

            // Invoke the API provider
            try {
                impl.acceptStructWithOptionalStruct(struct, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    //
    // API method implementation for acceptStructWithListStructApiMethod
    //
    private class AcceptStructWithListStructApiMethod extends ApiMethodSkeleton {
        public AcceptStructWithListStructApiMethod() {
            super(
                OldServerSyncApiInterface.this.getIdentifier(),
                "accept_struct_with_list_struct",
                OldServerDefinitions.__acceptStructWithListStructInput,
                OldServerDefinitions.__acceptStructWithListStructOutput,
                OldServerSyncApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Retrieve operation parameters
            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithListStructInput, OldServerSyncApiInterface.this.getTypeConverter());
            // The same extraction pattern applies, reading the "struct" field against the
            // list-struct input type.
            NewServerTypes.StructWithListStruct struct = (NewServerTypes.StructWithListStruct) extr.valueForField("struct");

            // Invoke the API provider
            try {
                impl.acceptStructWithListStruct(struct, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    //
    // API method implementation for acceptStructWithNestedStructsApiMethod
    //
    private class AcceptStructWithNestedStructsApiMethod extends ApiMethodSkeleton {
        public AcceptStructWithNestedStructsApiMethod() {
            super(
                OldServerSyncApiInterface.this.getIdentifier(),
                "accept_struct_with_nested_structs",
                OldServerDefinitions.__acceptStructWithNestedStructsInput,
                OldServerDefinitions.__acceptStructWithNestedStructsOutput,
                OldServerSyncApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Retrieve operation parameters
            StructValueExtractor extr = new StructValueExtractor(inStruct, OldServerDefinitions.__acceptStructWithNestedStructsInput, OldServerSyncApiInterface.this.getTypeConverter());
            // The cast target must stay in step with the struct type that the TypeReference in
            // OldServerDefinitions resolves to.
            NewServerTypes.StructWithNestedStructs struct = (NewServerTypes.StructWithNestedStructs) extr.valueForField("struct");

            // Invoke the API provider
            try {
                impl.acceptStructWithNestedStructs(struct, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                // Failures are reported through the handle rather than thrown, so the caller sees
                // an error result instead of an exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    //
    // Default constructor; uses the default implementation class
    //
    public OldServerSyncApiInterface() {
        // The cast on null selects the Class overload. Without it, the call would be ambiguous
        // between the two single-argument constructors.
        this((Class<? extends OldServerSyncProvider>) null);
    }

    public OldServerSyncApiInterface(Class<? extends OldServerSyncProvider> implClass) {
        // Passes the given class, which may be null, together with a fully qualified default
        // implementation name and the expected interface to createImplInstance, then casts the
        // returned object to the provider type.
        this((OldServerSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.versioning.impl.OldServerImpl",
                OldServerSyncProvider.class));
    }

    public OldServerSyncApiInterface(OldServerSyncProvider impl) {
        // The base class must be constructed first, because the inner method constructors call
        // getIdentifier and getTypeConverter on it. The id string matches the one OldServerStub
        // uses.
        super("com.vmware.vapi.test.versioning.old_server");
        // A null provider is rejected here with an IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration happens after impl is set, so every registered method finds a provider when
        // it is invoked.
        registerMethod(new MethodApiMethod());
        registerMethod(new AcceptStructWithOptionalStructApiMethod());
        registerMethod(new AcceptStructWithListStructApiMethod());
        registerMethod(new AcceptStructWithNestedStructsApiMethod());
    }
}
