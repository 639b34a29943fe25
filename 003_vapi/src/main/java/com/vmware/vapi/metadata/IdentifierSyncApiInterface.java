/*
 * Server-side dispatch for the interface com.vmware.vapi.metadata.identifier, adapting a
 * synchronous IdentifierSyncProvider to the skeleton framework. Construction obtains an
 * implementation, rejects null and registers three method skeletons, list, get and checksum, each
 * built from the matching IdentifierDefinitions input and output types. On a call, a skeleton's
 * doInvoke unpacks any argument from the incoming struct and calls the provider directly. It then
 * converts the return value with the output type and completes the AsyncHandle with that value. If
 * a RuntimeException escapes the provider or the conversion, the handle gets an error value built
 * from it instead.
 */
package com.vmware.vapi.metadata;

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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Skeleton interface class.
 */
public class IdentifierSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Skeleton for Identifier.list operation.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        /**
         * The null error list means list declares no error types here, matching the stub's call.
         */
        public ListApiMethod() {
            super(
                    IdentifierSyncApiInterface.this.getIdentifier(),
                    "list",
                    IdentifierDefinitions.__listInput,
                    IdentifierDefinitions.__listOutput,
                    IdentifierSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                IdentifierDefinitions.__listInput,
                IdentifierSyncApiInterface.this.getTypeConverter());

            try {
                // The provider's result is converted to a data value through __listOutput before
                // being wrapped. A RuntimeException from the provider or the conversion becomes an
                // error result through toErrorValue rather than propagating out of doInvoke.
                asyncHandle.setResult(MethodResult.newResult(
                    IdentifierSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.list(
                            invocationContext
                        ),
                        IdentifierDefinitions.__listOutput)
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for Identifier.get operation.
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // The notFound structure is declared as get's only error type, the same one
            // IdentifierStub declares for its get calls.
            super(
                    IdentifierSyncApiInterface.this.getIdentifier(),
                    "get",
                    IdentifierDefinitions.__getInput,
                    IdentifierDefinitions.__getOutput,
                    IdentifierSyncApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                IdentifierDefinitions.__getInput,
                IdentifierSyncApiInterface.this.getTypeConverter());

            // The argument is read before the try block, so an exception raised while extracting
            // id_type is not turned into an error result and leaves doInvoke instead.
            final String idType = (String) extr.valueForField("id_type");

            try {
                // The provider declares no checked exceptions, so anything it throws other than an
                // Error, including a not-found failure, is a RuntimeException and lands in the
                // catch below.
                asyncHandle.setResult(MethodResult.newResult(
                    IdentifierSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.get(
                            idType,
                            invocationContext
                        ),
                        IdentifierDefinitions.__getOutput)
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for Identifier.checksum operation.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {

        public ChecksumApiMethod() {
            super(
                    IdentifierSyncApiInterface.this.getIdentifier(),
                    "checksum",
                    IdentifierDefinitions.__checksumInput,
                    IdentifierDefinitions.__checksumOutput,
                    IdentifierSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                IdentifierDefinitions.__checksumInput,
                IdentifierSyncApiInterface.this.getTypeConverter());

            try {
                // Same pattern as list, with the provider's String converted through
                // __checksumOutput.
                asyncHandle.setResult(MethodResult.newResult(
                    IdentifierSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.checksum(
                            invocationContext
                        ),
                        IdentifierDefinitions.__checksumOutput)
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /** Interface implementation. */
    private IdentifierSyncProvider impl;

    /**
     * Constructs skeleton class for interface Identifier.
     * Calls the Identifier implementation provided by the default interface implementation factory.
     */
    public IdentifierSyncApiInterface() {
        // The cast selects the Class overload, because a bare null would also match the
        // IdentifierSyncProvider constructor.
        this((Class<? extends IdentifierSyncProvider>)null);
    }

    /**
     * Constructs skeleton class for interface Identifier.
     * Calls the Identifier implementation provided by the specified interface implementation factory.
     *
     * @param implClass implementation class
     */
    public IdentifierSyncApiInterface(Class<? extends IdentifierSyncProvider> implClass) {
        // createImplInstance receives the given class, possibly null, together with a default
        // implementation class name and the required interface. Its result is cast and passed to
        // the main constructor.
        this((IdentifierSyncProvider)createImplInstance(implClass,
                                                        "com.vmware.vapi.metadata.impl.IdentifierImpl",
                                                        IdentifierSyncProvider.class));
    }

    /**
     * Constructs the skeleton for interface Identifier.
     *
     * @param impl implementation
     */
    public IdentifierSyncApiInterface(IdentifierSyncProvider impl) {
        super("com.vmware.vapi.metadata.identifier");
        // Validate.notNull throws IllegalArgumentException for a null provider, so the skeletons
        // can call impl without their own null check.
        Validate.notNull(impl);
        // impl is assigned before registration, so it is already set by the time any skeleton is
        // handed to registerMethod.
        this.impl = impl;

        // Each skeleton is an inner instance bound to this object. Registering all three makes
        // list, get and checksum callable under the identifier given to super.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
