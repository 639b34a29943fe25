/*
 * Server-side skeleton that serves a synchronous OperationSyncProvider under the interface id
 * com.vmware.vapi.metadata.identifier.operation, with the two methods list and get. The
 * constructors chain down to the one that takes a provider instance. That constructor rejects
 * null, stores the provider and registers one ApiMethodSkeleton for each method. On each call,
 * doInvoke reads the arguments from the incoming StructValue using the input types in
 * OperationDefinitions. It then calls the provider directly, converts the return value against the
 * output type and sets it on the AsyncHandle. A RuntimeException from the provider becomes an
 * error result instead.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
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
 * Interface skeleton for the operation interface
 */
public class OperationSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Provider called by both method objects at invoke time; it is set once in the instance
     * constructor and cannot be null afterwards because of the Validate.notNull check.
     */
    private OperationSyncProvider impl;

    /**
     * Constructor for OperationSyncApiInterface
     * with implClass set to null
     */
    public OperationSyncApiInterface() {
        // The cast selects the Class overload; a bare null would be ambiguous between the Class
        // and provider-instance constructors.
        this((Class<? extends OperationSyncProvider>) null /* implClass */);
    }

    /**
     * Constructor for OperationSyncApiInterface
     * @param implClass Interface implementation class
     */
    public OperationSyncApiInterface(Class<? extends OperationSyncProvider> implClass) {
        // createImplInstance gets the given class, which may be null, a fully qualified
        // implementation class name and the required provider interface; its result goes to the
        // instance constructor, which rejects null.
        this(createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.OperationImpl",
                OperationSyncProvider.class));
    }

    /**
     * Constructor for OperationSyncApiInterface
     * @param impl Interface implementation
     */
    public OperationSyncApiInterface(OperationSyncProvider impl) {
        super("com.vmware.vapi.metadata.identifier.operation");
        // Throws IllegalArgumentException for a null provider before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // The method constructors call getIdentifier() and getTypeConverter(), so registration has
        // to come after the super call.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }

    private class ListApiMethod
            extends ApiMethodSkeleton {
        public ListApiMethod() {
            // list declares no error types, so null is passed where get passes its error list.
            super(getIdentifier(),
                  "list",
                  OperationDefinitions.__listInput,
                  OperationDefinitions.__listOutput,
                  getTypeConverter(),
                  null /* exceptions */);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The list input type declares no fields, so nothing is read from this extractor.
            new StructValueExtractor(
                inStruct, OperationDefinitions.__listInput, getTypeConverter());
            // Only RuntimeException is caught here; the provider's list declares no checked
            // exceptions.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.list(
                            invocationContext
                        ),
                        OperationDefinitions.__listOutput
                    )
                ));
            } catch (RuntimeException ex) {
                // toErrorValue turns the exception into the result's error value, so the failure
                // reaches the caller through the handle instead of being thrown out of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(
                                          toErrorValue(ex)));
            }
        }
    };

    private class GetApiMethod
            extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(getIdentifier(),
                  "get",
                  OperationDefinitions.__getInput,
                  OperationDefinitions.__getOutput,
                  getTypeConverter(),
                  Arrays.asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              // The NotFound error struct is the only error type declared for get;
                              // the TypeReference reads it only when resolve() is called.
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      } /* Exception types */
                                )
                );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            OperationIdentity id = null;
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, OperationDefinitions.__getInput, getTypeConverter());
            // Extraction and the cast run before the try block, so a failure at this step is
            // thrown out of doInvoke rather than becoming an error result.
            id = (OperationIdentity) extr.valueForField("id");
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.get(
                            id,
                            invocationContext
                        ),
                        OperationDefinitions.__getOutput
                    )
                ));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                                          toErrorValue(ex)));
            }
        }
    };

}
