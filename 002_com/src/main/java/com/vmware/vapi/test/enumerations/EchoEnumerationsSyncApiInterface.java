/*
 * Exposes the four enumeration echo operations of a synchronous provider through the vAPI server
 * skeleton. The constructors resolve a provider, reject null, store it, and then register one
 * method object per operation. When a method object is invoked, it reads the "input" field from
 * the incoming StructValue using its input definition. It then calls the matching provider method
 * with the invocation context, converts the returned value against the output definition and
 * delivers it through the async handle. A RuntimeException thrown by the call or by the conversion
 * becomes an error result instead.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * EchoService interface to test that enumerations defined within various scopes are accurately
 * represented.
 * 
 */

public class EchoEnumerationsSyncApiInterface extends ApiInterfaceSkeleton {
    
    /**
     * Binds the test_enum_top_level operation to impl.testEnumTopLevel; the other three inner
     * classes follow the same pattern with their own operation name, definitions and Java
     * enumeration type.
     */
    private class TestEnumTopLevelApiMethod extends ApiMethodSkeleton {
        
        public TestEnumTopLevelApiMethod() {
            // Registers under the enclosing interface's identifier with the operation name, the
            // input and output definitions and the shared type converter; the last argument is
            // passed as null.
            super(EchoEnumerationsSyncApiInterface.this.getIdentifier(),
                        "test_enum_top_level", 
                        EchoEnumerationsDefinitions.__testEnumTopLevelInput,
                        EchoEnumerationsDefinitions.__testEnumTopLevelOutput,
                        EchoEnumerationsSyncApiInterface.this.getTypeConverter(),
                        null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads inStruct against the same input definition given to super, so
            // "input" must be a field of that definition. Extraction and the cast sit outside the
            // try, so a failure there is not turned into an error result by this method.
            StructValueExtractor extr = new StructValueExtractor(inStruct, EchoEnumerationsDefinitions.__testEnumTopLevelInput, EchoEnumerationsSyncApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.enumerations.TestEnum input = (com.vmware.vapi.test.enumerations.TestEnum)extr.valueForField("input");
            try {
                    // The provider's return value is converted to a vAPI data value against the
                    // output definition and wrapped as a successful MethodResult; a
                    // RuntimeException from the conversion also reaches the catch below.
                    asyncHandle.setResult(MethodResult.newResult(EchoEnumerationsSyncApiInterface.this.getTypeConverter().convertToVapi(EchoEnumerationsSyncApiInterface.this.impl.testEnumTopLevel(input, invocationContext),EchoEnumerationsDefinitions.__testEnumTopLevelOutput)));
            } catch(RuntimeException ex) {
                // Only RuntimeException is caught; toErrorValue turns it into the error value sent
                // through the same handle, so callers get an error result instead of an exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
           
    /**
     * Same flow as the top-level method, for an enumeration declared inside TestStruct.
     */
    private class TestEnumNestedInStructApiMethod extends ApiMethodSkeleton {
        
        public TestEnumNestedInStructApiMethod() {
            super(EchoEnumerationsSyncApiInterface.this.getIdentifier(),
                        "test_enum_nested_in_struct", 
                        EchoEnumerationsDefinitions.__testEnumNestedInStructInput,
                        EchoEnumerationsDefinitions.__testEnumNestedInStructOutput,
                        EchoEnumerationsSyncApiInterface.this.getTypeConverter(),
                        null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EchoEnumerationsDefinitions.__testEnumNestedInStructInput, EchoEnumerationsSyncApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.enumerations.TestStruct.TestEnumNestedInStruct input = (com.vmware.vapi.test.enumerations.TestStruct.TestEnumNestedInStruct)extr.valueForField("input");
            try {
                    asyncHandle.setResult(MethodResult.newResult(EchoEnumerationsSyncApiInterface.this.getTypeConverter().convertToVapi(EchoEnumerationsSyncApiInterface.this.impl.testEnumNestedInStruct(input, invocationContext),EchoEnumerationsDefinitions.__testEnumNestedInStructOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
           
    /**
     * Same flow, for an enumeration declared inside the test service's types.
     */
    private class TestEnumNestedInServiceApiMethod extends ApiMethodSkeleton {
        
        public TestEnumNestedInServiceApiMethod() {
            super(EchoEnumerationsSyncApiInterface.this.getIdentifier(),
                        "test_enum_nested_in_service", 
                        EchoEnumerationsDefinitions.__testEnumNestedInServiceInput,
                        EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput,
                        EchoEnumerationsSyncApiInterface.this.getTypeConverter(),
                        null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EchoEnumerationsDefinitions.__testEnumNestedInServiceInput, EchoEnumerationsSyncApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.enumerations.TestServiceTypes.TestEnumNestedInService input = (com.vmware.vapi.test.enumerations.TestServiceTypes.TestEnumNestedInService)extr.valueForField("input");
            try {
                    asyncHandle.setResult(MethodResult.newResult(EchoEnumerationsSyncApiInterface.this.getTypeConverter().convertToVapi(EchoEnumerationsSyncApiInterface.this.impl.testEnumNestedInService(input, invocationContext),EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
           
    /**
     * Same flow, for an enumeration nested two levels deep, in a struct that is itself inside the
     * test service's types.
     */
    private class TestEnumNestedInStructNestedInServiceApiMethod extends ApiMethodSkeleton {
        
        public TestEnumNestedInStructNestedInServiceApiMethod() {
            super(EchoEnumerationsSyncApiInterface.this.getIdentifier(),
                        "test_enum_nested_in_struct_nested_in_service", 
                        EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput,
                        EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput,
                        EchoEnumerationsSyncApiInterface.this.getTypeConverter(),
                        null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput, EchoEnumerationsSyncApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input = (com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService)extr.valueForField("input");
            try {
                    asyncHandle.setResult(MethodResult.newResult(EchoEnumerationsSyncApiInterface.this.getTypeConverter().convertToVapi(EchoEnumerationsSyncApiInterface.this.impl.testEnumNestedInStructNestedInService(input, invocationContext),EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
           
    /**
     * Provider that receives every operation call; it is assigned once, in the provider
     * constructor, before any method object is created.
     */
    private EchoEnumerationsSyncProvider impl;
    
    public EchoEnumerationsSyncApiInterface() {
        // The cast to Class selects the class-accepting constructor, because a bare null would
        // match both it and the provider constructor.
        this((Class)null);
    }

    public EchoEnumerationsSyncApiInterface(Class<? extends EchoEnumerationsSyncProvider> implClass) {
        // createImplInstance is given the requested class, a default implementation class name and
        // the expected provider type; its result is cast and passed to the provider constructor.
        this((EchoEnumerationsSyncProvider)createImplInstance(implClass, "com.vmware.vapi.test.enumerations.impl.EchoEnumerationsImpl", EchoEnumerationsSyncProvider.class));
    }

    public EchoEnumerationsSyncApiInterface(EchoEnumerationsSyncProvider impl) {
        super("com.vmware.vapi.test.enumerations.echo_enumerations"); 
        // Validate.notNull throws IllegalArgumentException for a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes after impl is assigned because each method object forwards its calls
        // to this instance's impl.
        registerMethod(new TestEnumTopLevelApiMethod());
        registerMethod(new TestEnumNestedInStructApiMethod());
        registerMethod(new TestEnumNestedInServiceApiMethod());
        registerMethod(new TestEnumNestedInStructNestedInServiceApiMethod());
    }

}
