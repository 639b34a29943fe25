package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Interface class for com.vmware.vapi.test.structures.service2 interface. 
 *
 * For each method in the interface, this class provides an inner class
 * extending {@link com.vmware.vapi.internal.bindings.ApiMethodSkeleton}
 * which acts as glue between the API data representation and the type safe
 * Java objects of the implementation.
 */
public class Service2SyncApiInterface
    extends ApiInterfaceSkeleton {

    /**
     * Set once in the constructor after the null check. The method classes read it on every
     * invocation.
     */
    private Service2SyncProvider impl;

    /**
     * Inner class implementing API for method echo_top_level_struct_in_file
     */
    private class EchoTopLevelStructInFileApiMethod
        extends ApiMethodSkeleton {

        /**
         * Constructs the API for method: echo_top_level_struct_in_file
         */
        public EchoTopLevelStructInFileApiMethod() {
            // Reads the outer identifier and converter. This works because the method objects are
            // only created in the outer constructor, after super(...) has run. The final null
            // means no error definitions are declared.
            super(Service2SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file",
                  Service2Definitions.__echoTopLevelStructInFileInput,
                  Service2Definitions.__echoTopLevelStructInFileOutput,
                  Service2SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Executes the method.
         *
         * @param invocationContext The invocation context
         * @param inStruct  The method inputs
         * @param asyncHandle The Async Handle to set the result to
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extraction runs before the try block, so a RuntimeException while reading "param"
            // propagates out of doInvoke instead of becoming an error result.
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service2Definitions.__echoTopLevelStructInFileInput,
                                                                 Service2SyncApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile) extr.valueForField("param");
            
            // Catches only RuntimeException. Failures in the implementation or in output
            // conversion become an error result via toErrorValue, so the handle receives exactly
            // one result either way.
            try {
                /* Invoke the implementation */
                asyncHandle.setResult(MethodResult.newResult(Service2SyncApiInterface.this.getTypeConverter()
                                                         .convertToVapi(Service2SyncApiInterface.this.impl
                                                         .echoTopLevelStructInFile(param, invocationContext), Service2Definitions.__echoTopLevelStructInFileOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
        
    }
    
    /**
     * Inner class implementing API for method echo_top_level_struct_in_file_FQ
     */
    private class EchoTopLevelStructInFileFQApiMethod
        extends ApiMethodSkeleton {

        /**
         * Constructs the API for method: echo_top_level_struct_in_file_FQ
         */
        public EchoTopLevelStructInFileFQApiMethod() {
            super(Service2SyncApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file_FQ",
                  Service2Definitions.__echoTopLevelStructInFileFQInput,
                  Service2Definitions.__echoTopLevelStructInFileFQOutput,
                  Service2SyncApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Executes the method.
         *
         * @param invocationContext The invocation context
         * @param inStruct  The method inputs
         * @param asyncHandle The Async Handle to set the result to
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Uses the FQ input definition. The field key "param" is the same as in the non-FQ
            // method.
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service2Definitions.__echoTopLevelStructInFileFQInput,
                                                                 Service2SyncApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile) extr.valueForField("param");
            
            try {
                /* Invoke the implementation */
                asyncHandle.setResult(MethodResult.newResult(Service2SyncApiInterface.this.getTypeConverter()
                                                         .convertToVapi(Service2SyncApiInterface.this.impl
                                                         .echoTopLevelStructInFileFQ(param, invocationContext), Service2Definitions.__echoTopLevelStructInFileFQOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
        
    }
    

    /**
     * Constructs the interface class using the default implementation
     * class com.vmware.vapi.test.structures.impl.Service2Impl
     */
    public Service2SyncApiInterface() {
        // The cast to raw Class picks the Class overload; a bare null would be ambiguous between
        // the Class and Service2SyncProvider constructors.
        this((Class)null);
    }

    /**
     * Constructs the interface class using the specified implementation
     * class
     */
    public Service2SyncApiInterface(Class<? extends Service2SyncProvider> implClass) {
        // Passes the default implementation class name and the required interface along with
        // implClass. The result is cast to Service2SyncProvider.
        this((Service2SyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.Service2Impl", Service2SyncProvider.class));
    }

    /**
     * Constructs the interface class using the specified implementation
     * instance
     */
    public Service2SyncApiInterface(Service2SyncProvider impl) {
        // The interface id string is the same one the stub uses, so both sides address the same
        // service.
        super("com.vmware.vapi.test.structures.service2");
        // Rejects a null implementation before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        
        /* Build and add api method for echo_top_level_struct_in_file */
        this.registerMethod(new EchoTopLevelStructInFileApiMethod());

        /* Build and add api method for echo_top_level_struct_in_file_FQ */
        this.registerMethod(new EchoTopLevelStructInFileFQApiMethod());

    }

}
