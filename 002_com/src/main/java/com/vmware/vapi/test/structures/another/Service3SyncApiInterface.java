/*
 * Server-side dispatcher for service3 that turns incoming structure values into calls on a
 * synchronous Service3SyncProvider. The constructor registers one ApiMethodSkeleton per operation.
 * On invocation, each one extracts the "param" field using the operation's input type, calls the
 * matching provider method with the invocation context, converts the return value through the
 * output type and completes the AsyncHandle with it. Runtime exceptions raised inside the try
 * block are caught and completed as error results, so a provider failure still sets a result on
 * the handle.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import org.apache.commons.lang.Validate;

public class Service3SyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Every registered method calls this provider; it is assigned only by the last constructor,
     * after Validate.notNull has passed.
     */
    private Service3SyncProvider impl;

    /**
     * This is a non-static inner class whose constructor calls the outer getIdentifier() and
     * getTypeConverter(), so instances are created only inside the outer constructor, after
     * super(...) has run.
     */
    private class EchoTopLevelStructImportedApiMethod
            extends ApiMethodSkeleton {
        public EchoTopLevelStructImportedApiMethod() {
            // This operation name must match the one Service3Stub puts in its MethodIdentifier.
            super(
                getIdentifier(),
                "echo_top_level_struct_imported",
                Service3Definitions.__echoTopLevelStructImportedInput,
                Service3Definitions.__echoTopLevelStructImportedOutput,
                getTypeConverter(),
                null
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(
                    inStruct,
                    Service3Definitions.__echoTopLevelStructImportedInput,
                    getTypeConverter());
            // Extraction sits outside the try block, so a failure while reading param propagates
            // out of doInvoke rather than becoming an error result.
            TopLevelStructInFile param = extr.valueForField(
                "param"
            );
            try {
                // The provider's return value is converted with the output type before being
                // wrapped, so whatever the provider returns must be convertible by that type.
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                            impl.echoTopLevelStructImported(
                                param,
                                invocationContext
                            ),
                            Service3Definitions.__echoTopLevelStructImportedOutput
                        )
                    )
                );
            } catch (RuntimeException ex) {
                // toErrorValue is inherited from the outer skeleton and turns the caught exception
                // into the error value carried by the result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(
                    ex)));
            }
        }
    }

    private class EchoReferringNestedStructApiMethod
            extends ApiMethodSkeleton {
        public EchoReferringNestedStructApiMethod() {
            super(
                getIdentifier(),
                "echo_referring_nested_struct",
                Service3Definitions.__echoReferringNestedStructInput,
                Service3Definitions.__echoReferringNestedStructOutput,
                getTypeConverter(),
                null
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(
                    inStruct,
                    Service3Definitions.__echoReferringNestedStructInput,
                    getTypeConverter());
            // Uses the same extract, call and convert sequence as above, for
            // echo_referring_nested_struct.
            Service3Types.ReferringNestedStruct param = extr.valueForField(
                "param"
            );
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                            impl.echoReferringNestedStruct(
                                param,
                                invocationContext
                            ),
                            Service3Definitions.__echoReferringNestedStructOutput
                        )
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(
                    ex)));
            }
        }
    }

    private class EchoReferringTopLevelStructApiMethod
            extends ApiMethodSkeleton {
        public EchoReferringTopLevelStructApiMethod() {
            super(
                getIdentifier(),
                "echo_referring_top_level_struct",
                Service3Definitions.__echoReferringTopLevelStructInput,
                Service3Definitions.__echoReferringTopLevelStructOutput,
                getTypeConverter(),
                null
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(
                    inStruct,
                    Service3Definitions.__echoReferringTopLevelStructInput,
                    getTypeConverter());
            // Uses the same sequence again, for echo_referring_top_level_struct.
            ReferringTopLevelStruct param = extr.valueForField(
                "param"
            );
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                            impl.echoReferringTopLevelStruct(
                                param,
                                invocationContext
                            ),
                            Service3Definitions.__echoReferringTopLevelStructOutput
                        )
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(
                    ex)));
            }
        }
    }

    public Service3SyncApiInterface() {
        // The cast on null selects the Class constructor; a bare null would be ambiguous between
        // the Class constructor and the provider constructor.
        this(
             (Class<? extends Service3SyncProvider>) null
        );
    }

    public Service3SyncApiInterface(
         Class<? extends Service3SyncProvider> implClass
    ) {
        // createImplInstance receives implClass, the default implementation class name and the
        // expected provider interface, and its result feeds the provider constructor.
        this(
            createImplInstance(
                implClass,
                "com.vmware.vapi.test.structures.another.impl.Service3Impl",
                Service3SyncProvider.class
            )
        );
    }

    public Service3SyncApiInterface(
         final Service3SyncProvider impl
    ) {
        super("com.vmware.vapi.test.structures.another.service3");
        // Validate.notNull throws IllegalArgumentException for a null provider before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers the three operations; adding an operation needs both its own ApiMethodSkeleton
        // subclass and a registerMethod line here.
        registerMethod(new EchoTopLevelStructImportedApiMethod());
        registerMethod(new EchoReferringNestedStructApiMethod());
        registerMethod(new EchoReferringTopLevelStructApiMethod());
    }
}
