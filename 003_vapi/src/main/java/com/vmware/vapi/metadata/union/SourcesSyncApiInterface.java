/*
 * Server-side dispatcher for com.vmware.vapi.metadata.union.sources: it receives each request as a
 * StructValue, turns it into Java arguments, calls a SourcesSyncProvider and reports the outcome
 * on an AsyncHandle. Each operation has a private inner class extending ApiMethodSkeleton. Its
 * constructor declares the operation name, the input and output definitions from
 * SourcesDefinitions and the error types. Its doInvoke unpacks the fields, calls the provider and
 * sets either a value or an error result. All inner classes reach the one provider in impl and the
 * outer type converter through SourcesSyncApiInterface.this.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * <p>
 * API interface for the
 * <em>com.vmware.vapi.metadata.union.sources</em> interface.
 * <p>
 * Invocations are dispatched to the service implementation
 * (<code>SourcesSyncProvider</code>).
 */
public class SourcesSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every handler calls; it is set once, in the last constructor, after a null
     * check.
     */
    private SourcesSyncProvider impl;

    /**
     * Handler for add; it declares the same three error types as the client stub: alreadyExists,
     * invalidArgument and notFound.
     */
    private  class AddApiMethod extends ApiMethodSkeleton {

        public AddApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "add",
                    SourcesDefinitions.__addInput,
                    SourcesDefinitions.__addOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new TypeReference<StructType>() {
                        public StructType resolve() {
                            return StructDefinitions.alreadyExists;
                        }},
                        new TypeReference<StructType>() {
                            public StructType resolve() {
                                return StructDefinitions.invalidArgument;
                            }},
                        new TypeReference<StructType>() {
                            public StructType resolve() {
                                return StructDefinitions.notFound;
                            }}                    
                    )
            );
        }

        /**
         * Reads the five input fields by their wire names, casts each to the provider's parameter
         * type and calls impl.add with the request's InvocationContext.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Field extraction happens before the try block, so only exceptions thrown by the
            // provider call or result construction are turned into error results below.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__addInput , SourcesSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            SourceType type = (SourceType) extr.valueForField("type");
            String fileName = (String) extr.valueForField("file_name");
            String remoteAddr = (String) extr.valueForField("remote_addr");
            String msgProtocol = (String) extr.valueForField("msg_protocol");
            try {
                SourcesSyncApiInterface.this.impl.add(id, type, fileName, remoteAddr, msgProtocol, invocationContext);
                // add returns nothing, so success is reported with the shared VoidValue instance.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            }
            catch (RuntimeException ex) {
                // Any RuntimeException from the provider is converted by the inherited
                // toErrorValue into an error result on the handle instead of propagating to the
                // caller of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handler for remove: a single id input and notFound as the only declared error.
     */
    private  class RemoveApiMethod extends ApiMethodSkeleton {

        public RemoveApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "remove",
                    SourcesDefinitions.__removeInput,
                    SourcesDefinitions.__removeOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new TypeReference<StructType>() {
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }}                    
                    )
            );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__removeInput , SourcesSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            try {
                SourcesSyncApiInterface.this.impl.remove(id, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handler for get, whose output definition is __getOutput.
     */
    private  class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "get",
                    SourcesDefinitions.__getInput,
                    SourcesDefinitions.__getOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new TypeReference<StructType>() {
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }}                    
                    )
            );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__getInput , SourcesSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            try {
                // The SourceInfo from impl.get is converted to a data value with the outer type
                // converter against __getOutput before it is wrapped in a MethodResult.
                asyncHandle.setResult(MethodResult.newResult(SourcesSyncApiInterface.this.getTypeConverter().convertToVapi(SourcesSyncApiInterface.this.impl.get(id, invocationContext), SourcesDefinitions.__getOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handler for list; null stands in the error-type slot, matching the stub's list calls.
     */
    private  class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "list",
                    SourcesDefinitions.__listInput,
                    SourcesDefinitions.__listOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    null
            );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, SourcesDefinitions.__listInput , SourcesSyncApiInterface.this.getTypeConverter());
            try {
                // The List<String> from the provider is converted against __listOutput in the same
                // way as get's result.
                asyncHandle.setResult(MethodResult.newResult(SourcesSyncApiInterface.this.getTypeConverter().convertToVapi(SourcesSyncApiInterface.this.impl.list(invocationContext), SourcesDefinitions.__listOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handler for reload; same input and error shape as remove.
     */
    private  class ReloadApiMethod extends ApiMethodSkeleton {

        public ReloadApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "reload",
                    SourcesDefinitions.__reloadInput,
                    SourcesDefinitions.__reloadOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new TypeReference<StructType>() {
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }}                    
                    )
            );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__reloadInput , SourcesSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            try {
                // Like add and remove, reload answers success with VoidValue.
                SourcesSyncApiInterface.this.impl.reload(id, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handler for checksum, which returns the provider's String converted against
     * __checksumOutput.
     */
    private  class ChecksumApiMethod extends ApiMethodSkeleton {

        public ChecksumApiMethod() {
            super(
                    SourcesSyncApiInterface.this.getIdentifier(),
                    "checksum",
                    SourcesDefinitions.__checksumInput,
                    SourcesDefinitions.__checksumOutput,
                    SourcesSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new TypeReference<StructType>() {
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }}                    
                    )
            );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__checksumInput , SourcesSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            try {
                asyncHandle.setResult(MethodResult.newResult(SourcesSyncApiInterface.this.getTypeConverter().convertToVapi(SourcesSyncApiInterface.this.impl.checksum(id, invocationContext), SourcesDefinitions.__checksumOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates the interface with the default service implementation class.
     */
    public SourcesSyncApiInterface() {
        // The cast chooses the Class constructor; a bare null would match both this and the
        // SourcesSyncProvider constructor.
        this((Class<? extends SourcesSyncProvider>)null);
    }

    /**
     * Creates the interface with an instance of the given implementation class.
     *
     * @param implClazz class of the service implementation
     */
    public SourcesSyncApiInterface(Class<? extends SourcesSyncProvider> implClazz) {
        // The instance built by createImplInstance from implClazz, the named default
        // implementation class and the required SourcesSyncProvider type goes through the provider
        // constructor, so it gets the same null check and registration.
        this(createImplInstance(
                implClazz,
                "com.vmware.vapi.metadata.union.impl.SourcesImpl",
                SourcesSyncProvider.class));
    }

    /**
     * Creates the interface for the given service implementation.
     *
     * @param impl the service implementation
     */
    public SourcesSyncApiInterface(SourcesSyncProvider impl) {
        super("com.vmware.vapi.metadata.union.sources");
        // Validate.notNull throws IllegalArgumentException for a null provider, before any handler
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registers one handler per SourcesSyncProvider operation, six in all, matching the six
        // operations that SourcesStub invokes.
        registerMethod(new AddApiMethod());
        registerMethod(new RemoveApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
