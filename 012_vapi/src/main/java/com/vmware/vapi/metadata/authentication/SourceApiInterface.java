/*
 * Adapts the authentication source interface, identified as
 * com.vmware.vapi.metadata.authentication.source, onto a SourceProvider by wiring six operations:
 * create, delete, get, list, reload and fingerprint. Each inner ApiMethodSkeleton pairs an
 * operation name with its input and output definitions from SourceDefinitions and with the
 * standard errors it may report. At invocation it unpacks the StructValue and calls the matching
 * provider method with an AsyncContext. Results and errors flow back through that context, not a
 * return value, so doInvoke finishes once the provider call returns. create takes an identifier
 * plus a CreateSpec, list takes no arguments, and the other four take only source_id.
 */
package com.vmware.vapi.metadata.authentication;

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

/**
 * SourceApiInterface skeleton implementation
 */
public class SourceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Shared by all six method objects through the enclosing instance; assigned once, before any
     * of them is registered.
     */
    private SourceProvider impl;

    /**
     * Create is the only operation here that declares more than one error.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // alreadyExists, invalidArgument and notFound are declared in that order; each entry
            // is a TypeReference, so its struct definition is read only when resolve is called.
            super(SourceApiInterface.this.getIdentifier(),
                "create",
                SourceDefinitions.__createInput,
                SourceDefinitions.__createOutput,
                SourceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;}},
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;}},
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__createInput, SourceApiInterface.this.getTypeConverter());
            // Both fields come from one extractor; each cast assumes the create input definition
            // types source_id as a string and spec as a SourceTypes.CreateSpec, otherwise
            // ClassCastException is thrown before the provider is called.
            String sourceId = (String)extr.valueForField("source_id");
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec)extr.valueForField("spec");
            // The context carries __createOutput, so a result the provider later reports is
            // converted against the create output; doInvoke itself sets nothing on asyncHandle.
            SourceApiInterface.this.impl.create(sourceId, spec, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__createOutput, invocationContext, asyncHandle, this));
        }
    }
    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            // Delete declares only notFound, resolved lazily like the other error references.
            super(SourceApiInterface.this.getIdentifier(),
                "delete",
                SourceDefinitions.__deleteInput,
                SourceDefinitions.__deleteOutput,
                SourceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__deleteInput, SourceApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            // Only source_id is passed on; the provider finishes the call through a context bound
            // to __deleteOutput.
            SourceApiInterface.this.impl.delete(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__deleteOutput, invocationContext, asyncHandle, this));
        }
    }
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Same declared error as delete, notFound, with its own get input and output
            // definitions.
            super(SourceApiInterface.this.getIdentifier(),
                "get",
                SourceDefinitions.__getInput,
                SourceDefinitions.__getOutput,
                SourceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__getInput, SourceApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            // The provider gets the identifier and a context built with __getOutput; the outcome
            // appears on asyncHandle only once the provider completes it.
            SourceApiInterface.this.impl.get(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // List passes null where every other operation here passes its declared-error list.
            super(SourceApiInterface.this.getIdentifier(),
                "list",
                SourceDefinitions.__listInput,
                SourceDefinitions.__listOutput,
                SourceApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, SourceDefinitions.__listInput, SourceApiInterface.this.getTypeConverter());
            // No argument is extracted; the provider receives only a context bound to
            // __listOutput.
            SourceApiInterface.this.impl.list((AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }
    private class ReloadApiMethod extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            // Reload has the same shape as delete and get: one string source_id and notFound as
            // its only declared error.
            super(SourceApiInterface.this.getIdentifier(),
                "reload",
                SourceDefinitions.__reloadInput,
                SourceDefinitions.__reloadOutput,
                SourceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__reloadInput, SourceApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            // The context is bound to __reloadOutput, so any result the provider reports is
            // converted for reload rather than for another operation.
            SourceApiInterface.this.impl.reload(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__reloadOutput, invocationContext, asyncHandle, this));
        }
    }
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            // Fingerprint also takes just source_id and declares only notFound.
            super(SourceApiInterface.this.getIdentifier(),
                "fingerprint",
                SourceDefinitions.__fingerprintInput,
                SourceDefinitions.__fingerprintOutput,
                SourceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__fingerprintInput, SourceApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            // As with the other operations, completion goes through the context built with
            // __fingerprintOutput, not through a return value.
            SourceApiInterface.this.impl.fingerprint(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(), SourceDefinitions.__fingerprintOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Creates a SourceApiInterface instance
     */
    public SourceApiInterface() {
        // Passes a null class, which leaves createImplInstance with the SourceImpl class name
        // given in the next constructor.
        this((Class) null);
    }

    /**
     * Creates a SourceApiInterface instance
     * @param implClass Implementation class
     */
    public SourceApiInterface(Class<? extends SourceProvider> implClass) {
        // The default class name here differs from the one the service interfaces use; the cast
        // throws ClassCastException if the created object is not a SourceProvider.
        this((SourceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.authentication.impl.SourceImpl", SourceProvider.class));
    }

    /**
     * Creates a SourceApiInterface instance
     * @param impl A SourceProvider implementation instance
     */
    public SourceApiInterface(SourceProvider impl) {
        // super must run first so that getIdentifier returns this identifier when each method
        // constructor below calls it.
        super("com.vmware.vapi.metadata.authentication.source");
        // A null provider is rejected with IllegalArgumentException, so no method is registered
        // without one.
        Validate.notNull(impl);
        this.impl = impl;
        // Every method object is built after impl is assigned; all six are registered under the
        // identifier set above.
        this.registerMethod(new CreateApiMethod());
        this.registerMethod(new DeleteApiMethod());
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new ReloadApiMethod());
        this.registerMethod(new FingerprintApiMethod());
    }
}
