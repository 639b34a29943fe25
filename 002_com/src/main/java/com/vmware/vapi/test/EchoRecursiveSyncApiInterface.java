package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * ApiInterface implementation for local clients calling the EchoRecursive
 * service through a synchronous Java interface. Provides the binding runtime
 * with protocol-specific method invocation handlers which convert the method
 * inputs between the <code>DataValue</code> and Java representation, and invoke
 * the actual service method implementation.
 *
 */
public class EchoRecursiveSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * EchoRecursiveImpl implementation class for the interface. This should be
     * an instance of the EchoRecursiveSyncProvider interface implementation
     * registered through constructor. It represents an implementation of
     * service's actual functionality, without the need for any knowledge of the
     * vAPI runtime/DataValues.
     */
    private EchoRecursiveSyncProvider impl;

    /**
     * This is an inner, non-static class so the handler can reach the outer instance's identifier,
     * type converter and impl.
     */
    private class TestStructureSelfRecursiveApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveApiMethod() {

            // This input definition must match the one handed to the StructValueExtractor in
            // doInvoke. Otherwise fields are read against a different shape.
            super(EchoRecursiveSyncApiInterface.this.getIdentifier(),
                  "test_structure_self_recursive",
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput,
                  EchoRecursiveSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            // Extraction and the cast sit outside the try. A failure here is thrown to the caller
            // instead of being reported as an error result.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                EchoRecursiveSyncApiInterface.this.getTypeConverter());
            // Get the method input object from the DataValue
            EchoRecursiveTypes.TestStructureSelfRecursive input =
                (EchoRecursiveTypes.TestStructureSelfRecursive) extr.valueForField("input");

            // The provider call and the conversion of its return value are both inside the try. A
            // RuntimeException from either becomes an error result. The provider declares no
            // checked exceptions, and Errors pass through.
            try {

                // Call the wrapped provider-implementation and get the method result
                asyncHandle.setResult(MethodResult.newResult(
                     EchoRecursiveSyncApiInterface.this
                     .getTypeConverter().convertToVapi(
                          EchoRecursiveSyncApiInterface.this.impl
                          .testStructureSelfRecursive(input, invocationContext),
                          EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput
                     )
                ));
            } catch (RuntimeException ex) {

              // The provider-implementation threw an exception. Convert it
              // to MethodError.
              asyncHandle.setResult(MethodResult.newErrorResult(
                toErrorValue(ex)));
            }
        }
    }

    /**
     * This uses the same Java types as the non-optional operation. Only the operation name and the
     * input and output definitions differ.
     */
    private class TestStructureSelfRecursiveOptionalApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveOptionalApiMethod() {

            super(EchoRecursiveSyncApiInterface.this.getIdentifier(),
                  "test_structure_self_recursive_optional",
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput,
                  EchoRecursiveSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                EchoRecursiveSyncApiInterface.this.getTypeConverter());
            // Get the method input object from the DataValue
            EchoRecursiveTypes.TestStructureSelfRecursive input =
                (EchoRecursiveTypes.TestStructureSelfRecursive) extr.valueForField("input");

            try {

                // Call the wrapped provider-implementation and get the method result
                asyncHandle.setResult(MethodResult.newResult(
                     EchoRecursiveSyncApiInterface.this
                     .getTypeConverter().convertToVapi(
                          EchoRecursiveSyncApiInterface.this.impl
                          .testStructureSelfRecursiveOptional(input, invocationContext),
                          EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput
                     )
                ));
            } catch (RuntimeException ex) {

              // The provider-implementation threw an exception. Convert it
              // to MethodError.
              asyncHandle.setResult(MethodResult.newErrorResult(
                toErrorValue(ex)));
            }
        }
    }

    private class TestStructureSelfRecursiveListApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveListApiMethod() {

            super(EchoRecursiveSyncApiInterface.this.getIdentifier(),
                  "test_structure_self_recursive_list",
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                  EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput,
                  EchoRecursiveSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            // The cast is unchecked, so element types are not verified here. A mismatch shows up
            // only when an element is read as TestStructureSelfRecursive.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                EchoRecursiveSyncApiInterface.this.getTypeConverter());
            // Get the method input object from the DataValue
            List<EchoRecursiveTypes.TestStructureSelfRecursive> input =
                (List<EchoRecursiveTypes.TestStructureSelfRecursive>) extr.valueForField("input");

            try {

                // Call the wrapped provider-implementation and get the method result
                asyncHandle.setResult(MethodResult.newResult(
                     EchoRecursiveSyncApiInterface.this
                     .getTypeConverter().convertToVapi(
                          EchoRecursiveSyncApiInterface.this.impl
                          .testStructureSelfRecursiveList(input, invocationContext),
                          EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput
                     )
                ));
            } catch (RuntimeException ex) {

              // The provider-implementation threw an exception. Convert it
              // to MethodError.
              asyncHandle.setResult(MethodResult.newErrorResult(
                toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates a new <code>EchoRecursiveSyncApiInterface</code> with default
     * <code>EchoRecursiveImpl</code> implementation class.
     */
    public EchoRecursiveSyncApiInterface() {
      // The cast selects the Class overload. A bare null would match both single-argument
      // constructors and would not compile.
      this((Class<? extends EchoRecursiveSyncProvider>) null);
    }

    /**
     * Creates a new <code>EchoRecursiveSyncApiInterface</code> with the given
     * implementation class.
     *
     * @param implClass Implementation class to be used by this ApiInterface.
     *   The class must implement the EchoRecursiveSyncProvider
     *   interface. Specifying null makes the constructor use the default
     *   implementation class.
     */
    public EchoRecursiveSyncApiInterface(Class<? extends EchoRecursiveSyncProvider> implClass) {
      // createImplInstance runs as an argument to this(...), before this instance exists, so it
      // can use no instance state. The provider it returns still goes through the null check
      // below.
      this(createImplInstance(implClass,
                "com.vmware.vapi.test.impl.EchoRecursiveImpl",
                EchoRecursiveSyncProvider.class));
    }

    /**
     * Creates a new <code>EchoRecursiveSyncApiInterface</code> with the given
     * implementation instance.
     *
     * @param impl Instance of the implementation class which implements the
     *   <code>EchoRecursiveSyncProvider</code> interface.
     */
    public EchoRecursiveSyncApiInterface(EchoRecursiveSyncProvider impl) {

        // super must run first. Each handler's constructor reads getIdentifier() and
        // getTypeConverter() from this outer instance.
        super("com.vmware.vapi.test.echo_recursive");
        // A null provider fails here with IllegalArgumentException rather than on the first
        // invocation.
        Validate.notNull(impl);
        this.impl = impl;
        // Handlers read impl each time they are invoked, not when they are built.
        registerMethod(new TestStructureSelfRecursiveApiMethod());
        registerMethod(new TestStructureSelfRecursiveOptionalApiMethod());
        registerMethod(new TestStructureSelfRecursiveListApiMethod());
    }
}
