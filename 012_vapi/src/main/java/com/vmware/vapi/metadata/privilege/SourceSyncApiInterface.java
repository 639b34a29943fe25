/*
 * Exposes a SourceSyncProvider as the server-side API interface
 * "com.vmware.vapi.metadata.privilege.source" with six operations: create, delete, get, list,
 * reload and fingerprint. The constructor registers one ApiMethodSkeleton subclass per operation.
 * Each doInvoke unpacks the incoming StructValue using that operation's input definition from
 * SourceDefinitions, calls the matching method on the shared impl field, and completes the
 * AsyncHandle before returning. Create, delete and reload complete with VoidValue, while get, list
 * and fingerprint convert the provider's Java result back to a data value with the operation's
 * output definition. A RuntimeException from the provider call becomes an error result through
 * toErrorValue instead of propagating.
 */
package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The interface identifier, the type converter and method registration come from
 * ApiInterfaceSkeleton; this class only adds the provider reference and the per-operation method
 * objects.
 */
public class SourceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Service implementation for this interface
     */
    private SourceSyncProvider impl;

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#create</code>
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        /**
         * Binds the name "create" to its input and output definitions and declares three error
         * structs: alreadyExists, invalidArgument and notFound. It reads the outer instance's
         * identifier and converter, so it can only be constructed after the outer super
         * constructor has run.
         */
        public CreateApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "create",
                    SourceDefinitions.__createInput,
                    SourceDefinitions.__createOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        // Each anonymous TypeReference looks up its error definition only when
                        // resolve is called, not when the list is built.
                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;

                        }

                    },
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;

                        }

                    },
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Reads source_id and spec from the request and passes them with the invocation context to
         * impl.create; for example a request with source_id "s1" reaches impl.create("s1", spec,
         * context) and, on success, completes with VoidValue.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // Pairing the raw struct with the create input definition makes valueForField return
            // values already converted to their Java types.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                SourceDefinitions.__createInput,
                getTypeConverter());
            // The casts assume the input definition types source_id as a string and spec as
            // SourceTypes.CreateSpec; any other type would raise ClassCastException here.
            String sourceId = (String)
                    extr.valueForField("source_id");
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec)
                    extr.valueForField("spec");

            // Only the provider call and the building of the result are inside the try, so
            // exceptions thrown while extracting fields above are not turned into an error result
            // by this method.
            try {
                impl.create(sourceId, spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // The handle is completed whether or not the provider throws an unchecked
                // exception.
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#delete</code>
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        /**
         * Delete declares notFound as its only error type.
         */
        public DeleteApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "delete",
                    SourceDefinitions.__deleteInput,
                    SourceDefinitions.__deleteOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Same flow as create, with source_id as the only input field.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                SourceDefinitions.__deleteInput,
                getTypeConverter());
            String sourceId = (String)
                    extr.valueForField("source_id");

            try {
                impl.delete(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#get</code>
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        /**
         * Get declares notFound as its only error type.
         */
        public GetApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "get",
                    SourceDefinitions.__getInput,
                    SourceDefinitions.__getOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Extracts source_id, calls impl.get and returns its value converted to a data value.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                SourceDefinitions.__getInput,
                getTypeConverter());
            String sourceId = (String)
                    extr.valueForField("source_id");

            try {
                // Conversion with the get output definition runs inside the try, so a
                // RuntimeException raised while converting also ends up as an error result.
                asyncHandle.setResult(MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                        impl.get(
                        sourceId,
                        invocationContext),
                        SourceDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#list</code>
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * List passes null instead of an error list, declaring no error types.
         */
        public ListApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "list",
                    SourceDefinitions.__listInput,
                    SourceDefinitions.__listOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // The extractor is constructed and never read, because list takes no input fields.
            new StructValueExtractor(
                inStruct,
                SourceDefinitions.__listInput,
                getTypeConverter());

            try {
                // impl.list receives only the invocation context, and its result is converted with
                // the list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                        impl.list(
                        invocationContext),
                        SourceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#reload</code>
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        /**
         * Reload declares notFound as its only error type.
         */
        public ReloadApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "reload",
                    SourceDefinitions.__reloadInput,
                    SourceDefinitions.__reloadOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Like delete, reload takes only source_id and completes with VoidValue when the provider
         * returns normally.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                SourceDefinitions.__reloadInput,
                getTypeConverter());
            String sourceId = (String)
                    extr.valueForField("source_id");

            try {
                impl.reload(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * ApiMethod implementation for the method: <code>
     * com.vmware.vapi.metadata.privilege.source#fingerprint</code>
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        /**
         * Fingerprint declares notFound as its only error type.
         */
        public FingerprintApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(), "fingerprint",
                    SourceDefinitions.__fingerprintInput,
                    SourceDefinitions.__fingerprintOutput,
                    SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {

                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;

                        }

                    }}));
        }

        /**
         * Extracts source_id and returns the value of impl.fingerprint converted with the
         * fingerprint output definition.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                SourceDefinitions.__fingerprintInput,
                getTypeConverter());
            String sourceId = (String)
                    extr.valueForField("source_id");

            try {
                asyncHandle.setResult(MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                        impl.fingerprint(
                        sourceId,
                        invocationContext),
                        SourceDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                            toErrorValue(ex)));
            }
        }
    }

    /**
     * The cast picks the Class overload; a bare null would match both the Class and the provider
     * constructors and not compile.
     */
    public SourceSyncApiInterface() {
        this((Class<? extends SourceSyncProvider>) null);
    }

    public SourceSyncApiInterface(
            Class<? extends SourceSyncProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified fallback class name
        // and the required provider type; its result is cast and passed to the provider
        // constructor, which rejects null.
        this((SourceSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.privilege.impl.SourceImpl",
                SourceSyncProvider.class));
    }

    /**
     * The base constructor must run first, because each method object reads the interface
     * identifier and type converter from this instance while being constructed.
     */
    public SourceSyncApiInterface(SourceSyncProvider impl) {
        super("com.vmware.vapi.metadata.privilege.source");
        // Validate.notNull throws IllegalArgumentException for a null provider, and impl is
        // assigned only here, so it is never null once construction finishes.
        Validate.notNull(impl);
        this.impl = impl;
        // impl is set before any method is registered, so each registered method can reach the
        // provider.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
