/*
 * Server-side dispatcher for polymorphic_resource_service. It registers one ApiMethodSkeleton per
 * operation, and on each call unpacks the incoming StructValue into Java values and forwards them
 * to a PolymorphicResourceServiceSyncProvider. Each doInvoke reads fields by the same names and
 * definitions the client stub writes. It then calls the provider synchronously and completes the
 * AsyncHandle either with a void result or, if a RuntimeException is thrown, with an error result
 * built by toErrorValue. The provider is fixed at construction and shared by all five method
 * objects.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

public class PolymorphicResourceServiceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor after a null check; each inner method object reads it when
     * invoked, not when constructed.
     */
    private PolymorphicResourceServiceSyncProvider impl;

    /**
     * The class is inner, not static, so its constructor can call the outer instance's
     * getIdentifier and getTypeConverter. It must therefore be created after the outer super call,
     * which is where the registerMethod calls below do it.
     */
    private class TestDynamicIdSupportWithoutTypeHolderApiMethod extends ApiMethodSkeleton {
        public TestDynamicIdSupportWithoutTypeHolderApiMethod() {
            super(PolymorphicResourceServiceSyncApiInterface.this.getIdentifier(), "test_dynamic_id_support_without_type_holder",
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderOutput,
                PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter(), null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Field extraction runs outside the try block, so a failure while reading or casting a
            // field is not turned into an error result here and propagates out of doInvoke.
            StructValueExtractor extr = new StructValueExtractor(inStruct, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter());
            // The cast expects the extractor to yield a String for this field; any other type
            // throws ClassCastException before the provider is called.
            java.lang.String deviceType = (java.lang.String) extr.valueForField("device_type");
            java.lang.String deviceId = (java.lang.String) extr.valueForField("device_id");

            try {
                // The provider runs on the calling thread, and the handle is completed only after
                // it returns, so the operation is synchronous even though it reports through an
                // AsyncHandle.
                impl.testDynamicIdSupportWithoutTypeHolder(
                        deviceType, 
                        deviceId, 
                        invocationContext);
                // The output of every operation here is void, so success is reported with the
                // shared VoidValue instance.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught; an Error thrown by the provider propagates
                // without completing the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestDynamicIdSupportApiMethod extends ApiMethodSkeleton {
        public TestDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceSyncApiInterface.this.getIdentifier(), "test_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportOutput,
                PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter(), null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Same two fields as the without-type-holder method, but extracted under this
            // operation's own input definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter());
            java.lang.String deviceType = (java.lang.String) extr.valueForField("device_type");
            java.lang.String deviceId = (java.lang.String) extr.valueForField("device_id");

            try {
                impl.testDynamicIdSupport(
                        deviceType, 
                        deviceId, 
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestModelWithDynamicIdSupportApiMethod extends ApiMethodSkeleton {
        public TestModelWithDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceSyncApiInterface.this.getIdentifier(), "test_model_with_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportOutput,
                PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter(), null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter());
            // The single model field is cast to TestModelWithDynamicId; a value of another type
            // fails here, outside the try.
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId model = (com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId) extr.valueForField("model");

            try {
                impl.testModelWithDynamicIdSupport(
                        model, 
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestOptionalModelWithDynamicIdSupportApiMethod extends ApiMethodSkeleton {
        public TestOptionalModelWithDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceSyncApiInterface.this.getIdentifier(), "test_optional_model_with_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportOutput,
                PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter(), null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter());
            // The extracted model is passed on without a null check, so a missing optional value
            // reaches the provider as whatever the extractor returns.
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId model = (com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId) extr.valueForField("model");

            try {
                impl.testOptionalModelWithDynamicIdSupport(
                        model, 
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class ApplyVmPoliciesApiMethod extends ApiMethodSkeleton {
        public ApplyVmPoliciesApiMethod() {
            super(PolymorphicResourceServiceSyncApiInterface.this.getIdentifier(), "apply_vm_policies",
                PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, PolymorphicResourceServiceDefinitions.__applyVmPoliciesOutput,
                PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter(), null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, PolymorphicResourceServiceSyncApiInterface.this.getTypeConverter());
            java.lang.String vmId = (java.lang.String) extr.valueForField("vm_id");
            // old_resource is cast to TestResource, and vm_id arrives as a plain String.
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestResource oldResource = (com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestResource) extr.valueForField("old_resource");

            try {
                impl.applyVmPolicies(
                        vmId, 
                        oldResource, 
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public PolymorphicResourceServiceSyncApiInterface() {
        // The cast makes this call pick the Class constructor; a bare null would be ambiguous with
        // the provider constructor.
        this((Class<? extends PolymorphicResourceServiceSyncProvider>)null);
    }

    public PolymorphicResourceServiceSyncApiInterface(Class<? extends PolymorphicResourceServiceSyncProvider> implClass) {
        // createImplInstance gets the requested class, a default implementation class name and the
        // provider interface. Its result is cast to the provider, and the next constructor rejects
        // null.
        this((PolymorphicResourceServiceSyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.id.impl.PolymorphicResourceServiceImpl", PolymorphicResourceServiceSyncProvider.class));
    }

    public PolymorphicResourceServiceSyncApiInterface(PolymorphicResourceServiceSyncProvider impl) {
        // This name must match the interface name used by the client stub.
        super("com.vmware.vapi.test.id.polymorphic_resource_service");
        // Commons-lang Validate throws IllegalArgumentException for a null provider before any
        // method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration follows super and the impl assignment because each method constructor reads
        // the identifier and type converter from this instance.
        registerMethod(new TestDynamicIdSupportWithoutTypeHolderApiMethod());
        registerMethod(new TestDynamicIdSupportApiMethod());
        registerMethod(new TestModelWithDynamicIdSupportApiMethod());
        registerMethod(new TestOptionalModelWithDynamicIdSupportApiMethod());
        registerMethod(new ApplyVmPoliciesApiMethod());
    }
}
