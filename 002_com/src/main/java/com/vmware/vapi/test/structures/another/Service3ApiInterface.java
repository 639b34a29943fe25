package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import org.apache.commons.lang.Validate;

/**
 * This is a test interface to test referencing of a structure in a different 
 * interface. The structure type is defined in another interface.
Interface definition for the provider implementation.
 
 */

public class Service3ApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once in the constructor after a null check, and never null afterwards.
     */
    private Service3Provider impl;

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     */
    private class EchoTopLevelStructImportedApiMethod extends ApiMethodSkeleton {

        public EchoTopLevelStructImportedApiMethod() {
            // The operation name, together with the interface identifier, routes calls here. The
            // input and output types must be the Service3Definitions entries for this same
            // operation, so that extraction and result conversion agree.
            super(
                    Service3ApiInterface.this.getIdentifier(),
                  	"echo_top_level_struct_imported",
                    Service3Definitions.__echoTopLevelStructImportedInput,
                    Service3Definitions.__echoTopLevelStructImportedOutput,
                    Service3ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                               StructValue inStruct,
                               final AsyncHandle<MethodResult> asyncHandle) {
            // Reads inStruct using the operation's input type. "param" below must match the field
            // name declared in __echoTopLevelStructImportedInput.
            StructValueExtractor extr = new StructValueExtractor(
                                            inStruct,
                                            Service3Definitions.__echoTopLevelStructImportedInput,
                                            Service3ApiInterface.this.getTypeConverter());
            TopLevelStructInFile param =
               (TopLevelStructInFile) extr.valueForField("param");
            // The provider answers through this context, which carries the output type and
            // asyncHandle. doInvoke returns without producing a result of its own.
            impl.echoTopLevelStructImported(
                    param,
                    new AsyncContextImpl<TopLevelStructInFile>(
                                                Service3ApiInterface.this.getTypeConverter(),
                                                Service3Definitions.__echoTopLevelStructImportedOutput,
                                                invocationContext,
                                                asyncHandle,
                                                this));
        }
    }

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     */
    private class EchoReferringNestedStructApiMethod extends ApiMethodSkeleton {

        public EchoReferringNestedStructApiMethod() {
            super(
                    Service3ApiInterface.this.getIdentifier(),
                  	"echo_referring_nested_struct",
                    Service3Definitions.__echoReferringNestedStructInput,
                    Service3Definitions.__echoReferringNestedStructOutput,
                    Service3ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                               StructValue inStruct,
                               final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                                            inStruct,
                                            Service3Definitions.__echoReferringNestedStructInput,
                                            Service3ApiInterface.this.getTypeConverter());
            // The cast relies on the type converter binding "param" to
            // Service3Types.ReferringNestedStruct, the class that the referring_nested_struct
            // StructType names.
            Service3Types.ReferringNestedStruct param =
               (Service3Types.ReferringNestedStruct) extr.valueForField("param");
            // The result goes to asyncHandle through the context, converted with
            // __echoReferringNestedStructOutput.
            impl.echoReferringNestedStruct(
                    param,
                    new AsyncContextImpl<Service3Types.ReferringNestedStruct>(
                                                Service3ApiInterface.this.getTypeConverter(),
                                                Service3Definitions.__echoReferringNestedStructOutput,
                                                invocationContext,
                                                asyncHandle,
                                                this));
        }
    }

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     */
    private class EchoReferringTopLevelStructApiMethod extends ApiMethodSkeleton {

        public EchoReferringTopLevelStructApiMethod() {
            super(
                    Service3ApiInterface.this.getIdentifier(),
                  	"echo_referring_top_level_struct",
                    Service3Definitions.__echoReferringTopLevelStructInput,
                    Service3Definitions.__echoReferringTopLevelStructOutput,
                    Service3ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                               StructValue inStruct,
                               final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                                            inStruct,
                                            Service3Definitions.__echoReferringTopLevelStructInput,
                                            Service3ApiInterface.this.getTypeConverter());
            // The field name and the cast must stay in step with
            // __echoReferringTopLevelStructInput, whose "param" resolves to
            // ReferringTopLevelStruct's type.
            ReferringTopLevelStruct param =
               (ReferringTopLevelStruct) extr.valueForField("param");
            impl.echoReferringTopLevelStruct(
                    param,
                    new AsyncContextImpl<ReferringTopLevelStruct>(
                                                Service3ApiInterface.this.getTypeConverter(),
                                                Service3Definitions.__echoReferringTopLevelStructOutput,
                                                invocationContext,
                                                asyncHandle,
                                                this));
        }
    }

    /**
     * Create the ApiInterface with the default reference by dynamically instantiating the
     * implementation of the provider from the generated code.
     */
    public Service3ApiInterface() {
        // The cast picks the Class overload over the Service3Provider one, since a bare null would
        // be ambiguous. Null selects the default implementation class.
        this((Class<? extends Service3Provider>) null);
    }

    /**
     * Create the ApiInterface by dynamically instantiating the given provider
     * implementation class
     * @param implClass name of implementation class.  If
     * null, the default reference implementation is constructed
     */
    public Service3ApiInterface(Class<? extends Service3Provider> implClass) {
        // The string names the class used when implClass is null. It is referenced only by name,
        // so renaming that class means changing this string too.
        this((Service3Provider) createImplInstance(
                implClass, "com.vmware.vapi.test.structures.another.impl.Service3Impl", Service3Provider.class));
    }

    /**
     * Create the ApiInterface using the given implementation of the provider.
     * @param impl The Service3Impl object that implements the functionality of
     * the Service3 methods
     */
    public Service3ApiInterface(Service3Provider impl) {
        // This must run before the method objects are created, because their constructors call
        // getIdentifier and getTypeConverter on this instance.
        super("com.vmware.vapi.test.structures.another.service3");
        // impl is checked and stored before the methods are registered, since every doInvoke calls
        // it.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new EchoTopLevelStructImportedApiMethod());
        registerMethod(new EchoReferringNestedStructApiMethod());
        registerMethod(new EchoReferringTopLevelStructApiMethod());
    }

}
