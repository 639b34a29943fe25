/*
 * Server-side dispatch for the "com.vmware.vapi.test.structures.service1" interface, forwarding
 * each of six named operations to a synchronous Service1SyncProvider. Each operation is an inner
 * ApiMethodSkeleton registered in the constructor. When called, its doInvoke unpacks the "param"
 * field from the incoming StructValue using the operation's input type and calls the matching
 * provider method. It then converts the return value back to a data value using the operation's
 * output type. The outcome is set on the AsyncHandle before doInvoke returns: a normal result, or
 * an error result when the provider throws a RuntimeException. All inner methods share the outer
 * instance's identifier, type converter and provider field.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

public class Service1SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds operation "echo_top_level_struct" to the provider's echoTopLevelStruct, taking its
     * input and output types from Service1Definitions.
     */
    private class EchoTopLevelStructApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructApiMethod() {
            // The outer instance's getIdentifier() and getTypeConverter() are read here, so these
            // method objects can only be built after the outer super constructor has run, which is
            // why they are created inside the outer constructor.
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_struct",
                  Service1Definitions.__echoTopLevelStructInput,
                  Service1Definitions.__echoTopLevelStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields of inStruct according to the operation's input StructType
            // and converts them into binding objects with the same converter later used for the
            // output.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoTopLevelStructInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            // The cast assumes the converter produced a TopLevelStruct for "param". Extraction and
            // this cast sit outside the try, so a failure here propagates out of doInvoke instead
            // of becoming an error result.
            TopLevelStruct param = (TopLevelStruct)extr.valueForField("param");
            try {
                // The provider runs synchronously on the calling thread. Its return value is
                // converted with the output type definition and wrapped as a successful
                // MethodResult before being handed to asyncHandle.
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoTopLevelStruct(
                        param, invocationContext),
                    Service1Definitions.__echoTopLevelStructOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught. The inherited toErrorValue turns it into the
                // error value reported to the caller, so a provider signals a failed call by
                // throwing.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Same flow as the struct echo above, for "echo_top_level_optional_field_struct", with
     * TopLevelOptionalFieldStruct as both parameter and result.
     */
    private class EchoTopLevelOptionalFieldStructApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelOptionalFieldStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_optional_field_struct",
                  Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                  Service1Definitions.__echoTopLevelOptionalFieldStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            TopLevelOptionalFieldStruct param = (TopLevelOptionalFieldStruct)extr.valueForField("param");
            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoTopLevelOptionalFieldStruct(
                        param, invocationContext),
                    Service1Definitions.__echoTopLevelOptionalFieldStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Same flow for "echo_top_level_struct_in_file", with TopLevelStructInFile as parameter and
     * result.
     */
    private class EchoTopLevelStructInFileApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file",
                  Service1Definitions.__echoTopLevelStructInFileInput,
                  Service1Definitions.__echoTopLevelStructInFileOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoTopLevelStructInFileInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoTopLevelStructInFile(
                        param, invocationContext),
                    Service1Definitions.__echoTopLevelStructInFileOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Uses the same Java type as the method above, TopLevelStructInFile. It has a separate
     * operation name, "echo_top_level_struct_in_file_FQ", its own input and output definitions,
     * and the provider method echoTopLevelStructInFileFQ.
     */
    private class EchoTopLevelStructInFileFQApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file_FQ",
                  Service1Definitions.__echoTopLevelStructInFileFQInput,
                  Service1Definitions.__echoTopLevelStructInFileFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoTopLevelStructInFileFQInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoTopLevelStructInFileFQ(
                        param, invocationContext),
                    Service1Definitions.__echoTopLevelStructInFileFQOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Same flow for "echo_nested_struct". The parameter is Service1Types.NestedStruct, whose
     * fields hold a string, a TopLevelStructInFile and an optional TopLevelStruct.
     */
    private class EchoNestedStructApiMethod extends ApiMethodSkeleton {
        public EchoNestedStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_nested_struct",
                  Service1Definitions.__echoNestedStructInput,
                  Service1Definitions.__echoNestedStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoNestedStructInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.NestedStruct param = (Service1Types.NestedStruct)extr.valueForField("param");
            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoNestedStruct(
                        param, invocationContext),
                    Service1Definitions.__echoNestedStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Counterpart of the nested-struct echo with the same NestedStruct type, but a distinct
     * operation name, its own definitions and its own provider method.
     */
    private class EchoNestedStructFQApiMethod extends ApiMethodSkeleton {
        public EchoNestedStructFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "echo_nested_struct_FQ",
                  Service1Definitions.__echoNestedStructFQInput,
                  Service1Definitions.__echoNestedStructFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service1Definitions.__echoNestedStructFQInput,
                                                                 Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.NestedStruct param = (Service1Types.NestedStruct)extr.valueForField("param");
            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.echoNestedStructFQ(
                        param, invocationContext),
                    Service1Definitions.__echoNestedStructFQOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Provider that receives every call. It is set once in the constructor and read at invocation
     * time by each inner method class.
     */
    private Service1SyncProvider impl;

    /**
     * Passing null leaves the provider choice to createImplInstance. The cast selects the Class
     * overload, since a bare null would match both the Class and the provider constructors and
     * fail to compile as ambiguous.
     */
    public Service1SyncApiInterface() {
        this((Class<? extends Service1SyncProvider>)null);
    }

    /**
     * createImplInstance, inherited from the skeleton, receives the requested class, a fallback
     * class name and the provider interface. Its result is passed to the provider constructor
     * below.
     */
    public Service1SyncApiInterface(Class<? extends Service1SyncProvider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.Service1Impl", Service1SyncProvider.class));
    }

    /**
     * The super call sets the interface identifier that every registered method reuses in its own
     * constructor.
     */
    public Service1SyncApiInterface(Service1SyncProvider impl) {
        super("com.vmware.vapi.test.structures.service1");
        // A null provider is rejected here, before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registers the six operations. Each method object keeps a reference to this outer
        // instance and reads its provider only when invoked.
        registerMethod(new EchoTopLevelStructApiMethod());
        registerMethod(new EchoTopLevelOptionalFieldStructApiMethod());
        registerMethod(new EchoTopLevelStructInFileApiMethod());
        registerMethod(new EchoTopLevelStructInFileFQApiMethod());
        registerMethod(new EchoNestedStructApiMethod());
        registerMethod(new EchoNestedStructFQApiMethod());
    }

}
