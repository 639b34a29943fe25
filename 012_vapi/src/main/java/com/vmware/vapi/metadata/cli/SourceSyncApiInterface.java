/*
 * Exposes a provider as the "com.vmware.vapi.metadata.cli.source" interface by registering six
 * method handlers that turn generic vAPI data into typed provider calls and back. Each handler is
 * an inner class bound to the enclosing instance, so all of them share the provider in impl and
 * the type converter held by the base class. When a request arrives, a handler unpacks the
 * incoming StructValue against its input definition and calls the matching provider method. It
 * then hands either a result value or an error value to the AsyncHandle. All constructors chain
 * into the one that takes a provider and a converter, which stores the provider and registers the
 * handlers.
 */
package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.util.Validate;

import java.util.Arrays;

/**
 * API interface implementation for com.vmware.vapi.metadata.cli.source. Service
 * implementations implement the provider interface instead of this class.
 */
public class SourceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * provider interface implemented by the service implementation or a decorator for the service
     * implementation
     */
    private SourceSyncProvider impl;

    /**
     * Represents API method create.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public CreateApiMethod() {
            // The base constructor receives the interface identifier, the wire name of the method,
            // its input and output struct definitions, the shared converter, the error types the
            // method declares and TaskSupport.NONE. Each error type is wrapped in a TypeReference
            // whose resolve() returns the shared definition, so the definition is only read when
            // resolve is called. Create declares three errors: alreadyExists, invalidArgument and
            // notFound.
            super(SourceSyncApiInterface.this.getIdentifier(), "create",
                    SourceDefinitions.__createInput, SourceDefinitions.__createOutput,
                    SourceSyncApiInterface.this.getTypeConverter(), Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                                }
                            }, new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                                }
                            }, new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                }
                            }}), MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // The extractor reads fields of inStruct as laid out by __createInput and converts
            // them with the same converter the handler was built with, so field values come back
            // as binding types rather than raw data values.
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, SourceDefinitions.__createInput,
                            SourceSyncApiInterface.this.getTypeConverter());

            // The field names here are the wire names from the input definition, not the Java
            // parameter names. Extraction and the casts sit outside the try block, so an exception
            // at this point propagates out of doInvoke instead of being set on the handle.
            String sourceId = (String) extr.valueForField("source_id");
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec) extr.valueForField("spec");
            try {
                // Create returns nothing, so a successful call is reported as the VoidValue
                // singleton, which is set only after the provider returns normally.
                SourceSyncApiInterface.this.impl.create(sourceId, spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught. toErrorValue uses the execution context to turn
                // the exception into an error value, which is then delivered as an error result on
                // the same handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Represents API method delete.
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public DeleteApiMethod() {
            // Delete declares a single error type, notFound, and, like create, has no task
            // support.
            super(SourceSyncApiInterface.this.getIdentifier(), "delete",
                    SourceDefinitions.__deleteInput, SourceDefinitions.__deleteOutput,
                    SourceSyncApiInterface.this.getTypeConverter(), Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                }
                            }}), MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // Only source_id is read from the input; delete has no other parameters.
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, SourceDefinitions.__deleteInput,
                            SourceSyncApiInterface.this.getTypeConverter());

            String sourceId = (String) extr.valueForField("source_id");
            try {
                // As with create, a void result is set only after the provider call returns
                // without throwing.
                SourceSyncApiInterface.this.impl.delete(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // A RuntimeException from the provider becomes an error result, so exactly one
                // result is set on the handle whether the call succeeds or fails.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Represents API method get.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public GetApiMethod() {
            // Get declares only notFound. Unlike the void methods, its output definition is used
            // again at invocation to convert the returned Info.
            super(SourceSyncApiInterface.this.getIdentifier(), "get", SourceDefinitions.__getInput,
                    SourceDefinitions.__getOutput, SourceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }}), MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // The extractor uses __getInput, the input definition for get, so its field layout
            // matches what get's callers send.
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, SourceDefinitions.__getInput,
                            SourceSyncApiInterface.this.getTypeConverter());

            String sourceId = (String) extr.valueForField("source_id");
            try {
                // The provider call, the conversion of the returned Info through __getOutput and
                // the construction of the result all happen inside the try block. A
                // RuntimeException from either the provider or the conversion therefore becomes an
                // error result. A fresh ConversionContext wraps the execution context of this
                // call.
                asyncHandle
                        .setResult(
                                MethodResult.newResult(SourceSyncApiInterface.this
                                        .getTypeConverter().convertToVapi(
                                                SourceSyncApiInterface.this.impl.get(sourceId,
                                                        invocationContext),
                                                SourceDefinitions.__getOutput,
                                                new TypeConverter.ConversionContext(invocationContext
                                                        .getExecutionContext()))));
            } catch (RuntimeException ex) {
                // The error path is the same as in the other handlers: the execution context of
                // the current invocation is passed so the error value is built for this call.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Represents API method list.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public ListApiMethod() {
            // List passes null in place of an error type list, so it declares no errors, and it
            // takes no input parameters.
            super(SourceSyncApiInterface.this.getIdentifier(), "list", SourceDefinitions.__listInput,
                    SourceDefinitions.__listOutput, SourceSyncApiInterface.this.getTypeConverter(),
                    null, MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // No extractor is created because list has no input fields, so inStruct is never read
            // here.
            try {
                // The List of registration ids from the provider is converted through __listOutput
                // inside the try block, so a conversion failure is reported as an error result as
                // well.
                asyncHandle.setResult(MethodResult.newResult(SourceSyncApiInterface.this
                        .getTypeConverter().convertToVapi(
                                SourceSyncApiInterface.this.impl.list(invocationContext),
                                SourceDefinitions.__listOutput,
                                new TypeConverter.ConversionContext(invocationContext.getExecutionContext()))));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Represents API method reload.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public ReloadApiMethod() {
            // Reload declares only notFound and, like delete, produces no output value.
            super(SourceSyncApiInterface.this.getIdentifier(), "reload",
                    SourceDefinitions.__reloadInput, SourceDefinitions.__reloadOutput,
                    SourceSyncApiInterface.this.getTypeConverter(), Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                }
                            }}), MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // The extractor is built from __reloadInput; only source_id is extracted from it.
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, SourceDefinitions.__reloadInput,
                            SourceSyncApiInterface.this.getTypeConverter());

            String sourceId = (String) extr.valueForField("source_id");
            try {
                // A successful reload is reported as the VoidValue singleton once the provider
                // returns.
                SourceSyncApiInterface.this.impl.reload(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Any RuntimeException thrown by reload is turned into an error value rather than
                // escaping to the caller of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Represents API method fingerprint.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        /**
         * Construct the method representer by passing appropriate attributes to the base
         * constructor. All attributes of the method are obtained from the internal spec.
         */
        public FingerprintApiMethod() {
            // Fingerprint declares only notFound; its output definition describes the single
            // string result.
            super(SourceSyncApiInterface.this.getIdentifier(), "fingerprint",
                    SourceDefinitions.__fingerprintInput, SourceDefinitions.__fingerprintOutput,
                    SourceSyncApiInterface.this.getTypeConverter(), Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                }
                            }}), MethodDefinition.TaskSupport.NONE);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.vmware.vapi.internal.bindings.ApiMethodSkeleton#doInvoke(com.vmware.vapi.bindings.server
         * .InvocationContext, com.vmware.vapi.data.StructValue, com.vmware.vapi.core.AsyncHandle)
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // As in the other single-argument handlers, the extractor is built from this method's
            // own input definition, __fingerprintInput.
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, SourceDefinitions.__fingerprintInput,
                            SourceSyncApiInterface.this.getTypeConverter());

            String sourceId = (String) extr.valueForField("source_id");
            try {
                // The String returned by the provider is converted to a data value through
                // __fingerprintOutput before being wrapped as the method result.
                asyncHandle.setResult(MethodResult.newResult(SourceSyncApiInterface.this
                        .getTypeConverter().convertToVapi(
                                SourceSyncApiInterface.this.impl.fingerprint(sourceId,
                                        invocationContext),
                                SourceDefinitions.__fingerprintOutput,
                                new TypeConverter.ConversionContext(invocationContext.getExecutionContext()))));
            } catch (RuntimeException ex) {
                // The error path is identical to the other handlers, so the handle always receives
                // exactly one result per invocation that reaches the try block.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex,
                        invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Default constructor for the class; uses the default implementation class.
     */
    public SourceSyncApiInterface() {
        // The cast on null is needed because two single-argument constructors exist, one taking a
        // Class and one taking a SourceSyncProvider, and a bare null would be ambiguous between
        // them. Casting to Class selects the constructor that calls createImplInstance.
        this((Class<? extends SourceSyncProvider>) null);
    }

    /**
     * Constructor with explicit implementation class
     * 
     * @param implClass implementation class for the provider interface
     */
    public SourceSyncApiInterface(Class<? extends SourceSyncProvider> implClass) {
        // createImplInstance receives the requested class, which may be null when reached from the
        // no-argument constructor, a fully qualified default class name and the interface the
        // instance must satisfy. The cast to SourceSyncProvider picks the constructor that stores
        // a ready provider.
        this((SourceSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.cli.impl.SourceImpl", SourceSyncProvider.class));
    }

    /**
     * Constructor accepting an implementation for the provider interface.
     * 
     * @param impl implementation for the API interface
     */
    public SourceSyncApiInterface(SourceSyncProvider impl) {
        // Each interface built through this constructor gets its own TypeConverterImpl. The
        // handlers use it both to extract inputs and to convert outputs.
        this(impl, new TypeConverterImpl());
    }

    /**
     * Constructor accepting an implementation for the provider interface and a type
     * converter.
     * 
     * @param impl implementation for the API interface
     * @param converter type converter instance to be used by this api interface
     */
    public SourceSyncApiInterface(SourceSyncProvider impl, TypeConverter converter) {
        // The identifier and converter handed to the base class are what getIdentifier and
        // getTypeConverter return. Each handler constructor reads both of them, so the handlers
        // can only be created after this call.
        super("com.vmware.vapi.metadata.cli.source", converter);
        // The provider is checked for null before it is stored and before any handler is
        // registered. Every handler dereferences impl when it is invoked.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration happens last, after impl is assigned, so a handler never runs against an
        // unset provider. One handler is registered for each of the six provider methods.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
