/*
 * Exposes the five operations of the polymorphic_resource_service interface to the API core. Each
 * operation is a private inner method class that unpacks an incoming StructValue into typed
 * arguments and forwards them to the provider held in impl. The constructor chain settles on a
 * provider, which is an explicit instance, an instance built from a class, or one created by name.
 * It then stores the provider and registers one method object per operation. Every doInvoke takes
 * its input and output types from PolymorphicResourceServiceDefinitions. It passes the provider an
 * AsyncContextImpl, and the provider completes the call through that context rather than by
 * returning a value.
 */
package com.vmware.vapi.test.id;

import org.apache.commons.lang.Validate;

/**
 * API interface class for the com.vmware.vapi.test.id.polymorphic_resource_service
 * interface. Each registered method dispatches its invocation to the underlying
 * {@link PolymorphicResourceServiceProvider} implementation. Constructors for
 * the API interface class maybe used to instantiate an instance and use it to register with the
 * API core.
 */
public class PolymorphicResourceServiceApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Provider that receives every dispatched call. It is set once, after a non-null check, and
     * all five inner method classes share it through the enclosing instance.
     */
    private PolymorphicResourceServiceProvider impl;

    /**
     * Dispatches test_dynamic_id_support_without_type_holder, which takes a device type and a
     * device id as two separate string arguments.
     */
    private class TestDynamicIdSupportWithoutTypeHolderApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public TestDynamicIdSupportWithoutTypeHolderApiMethod() {
            // The identifier and type converter come from the enclosing skeleton, which super has
            // already set up before any method object is built. The wire method name must match
            // the operation name the core routes on.
            super(PolymorphicResourceServiceApiInterface.this.getIdentifier(), "test_dynamic_id_support_without_type_holder",
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput,
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderOutput, PolymorphicResourceServiceApiInterface.this.getTypeConverter(), null);
        }
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor reads inStruct against the same input type passed to super, so fields
            // come back already converted to binding values. Both fields here are declared as
            // StringType and IdType, which is why the String casts below hold.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                        PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, PolymorphicResourceServiceApiInterface.this.getTypeConverter());
            String deviceType = (String) extr.valueForField("device_type");
            String deviceId = (String) extr.valueForField("device_id");
            // The context pairs the Void output type with this method object and the caller's
            // async handle, so whatever the provider reports through it is converted and delivered
            // for this specific invocation.
            PolymorphicResourceServiceApiInterface.this.impl.testDynamicIdSupportWithoutTypeHolder(deviceType,
                        deviceId, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(PolymorphicResourceServiceApiInterface.this
                        .getTypeConverter(), PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Same shape as the previous method class, for test_dynamic_id_support. It uses its own input
     * and output types, whose device fields are declared identically.
     */
    private class TestDynamicIdSupportApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public TestDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceApiInterface.this.getIdentifier(), "test_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput,
                PolymorphicResourceServiceDefinitions.__testDynamicIdSupportOutput, PolymorphicResourceServiceApiInterface.this.getTypeConverter(), null);
        }
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // Reads the input through the test_dynamic_id_support input type. A mismatch between
            // the type given here and the one in the constructor would make the extracted values
            // disagree with what the core validated.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                        PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, PolymorphicResourceServiceApiInterface.this.getTypeConverter());
            String deviceType = (String) extr.valueForField("device_type");
            String deviceId = (String) extr.valueForField("device_id");
            PolymorphicResourceServiceApiInterface.this.impl.testDynamicIdSupport(deviceType,
                        deviceId, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(PolymorphicResourceServiceApiInterface.this
                        .getTypeConverter(), PolymorphicResourceServiceDefinitions.__testDynamicIdSupportOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Dispatches test_model_with_dynamic_id_support, whose single input is a whole structure
     * rather than loose fields.
     */
    private class TestModelWithDynamicIdSupportApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public TestModelWithDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceApiInterface.this.getIdentifier(), "test_model_with_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput,
                PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportOutput, PolymorphicResourceServiceApiInterface.this.getTypeConverter(), null);
        }
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                        PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, PolymorphicResourceServiceApiInterface.this.getTypeConverter());
            // The model field is declared as a reference to testModelWithDynamicId, whose binding
            // class is TestModelWithDynamicId, so the extractor yields that class and the cast
            // matches.
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model =
                    (PolymorphicResourceServiceTypes.TestModelWithDynamicId) extr.valueForField("model");
            PolymorphicResourceServiceApiInterface.this.impl.testModelWithDynamicIdSupport(model,
                        new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(PolymorphicResourceServiceApiInterface.this
                        .getTypeConverter(), PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Dispatches test_optional_model_with_dynamic_id_support. Its input differs from the previous
     * method only in that the model is optional.
     */
    private class TestOptionalModelWithDynamicIdSupportApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public TestOptionalModelWithDynamicIdSupportApiMethod() {
            super(PolymorphicResourceServiceApiInterface.this.getIdentifier(), "test_optional_model_with_dynamic_id_support",
                PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput,
                PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportOutput, PolymorphicResourceServiceApiInterface.this.getTypeConverter(), null);
        }
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                        PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, PolymorphicResourceServiceApiInterface.this.getTypeConverter());
            // The model field is wrapped in OptionalType, so when the caller omits it this value
            // is null and the provider must accept null.
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model =
                    (PolymorphicResourceServiceTypes.TestModelWithDynamicId) extr.valueForField("model");
            PolymorphicResourceServiceApiInterface.this.impl.testOptionalModelWithDynamicIdSupport(model,
                        new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(PolymorphicResourceServiceApiInterface.this
                        .getTypeConverter(), PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Dispatches apply_vm_policies, which carries a VM id together with an optional prior
     * resource.
     */
    private class ApplyVmPoliciesApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ApplyVmPoliciesApiMethod() {
            super(PolymorphicResourceServiceApiInterface.this.getIdentifier(), "apply_vm_policies",
                PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput,
                PolymorphicResourceServiceDefinitions.__applyVmPoliciesOutput, PolymorphicResourceServiceApiInterface.this.getTypeConverter(), null);
        }
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                        PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, PolymorphicResourceServiceApiInterface.this.getTypeConverter());
            // vm_id is declared as an IdType with one fixed resource type, and it still arrives as
            // a plain String.
            String vmId = (String) extr.valueForField("vm_id");
            // old_resource is optional and refers to testResource, so it is either null or a
            // TestResource.
            PolymorphicResourceServiceTypes.TestResource oldResource =
                    (PolymorphicResourceServiceTypes.TestResource) extr.valueForField("old_resource");
            PolymorphicResourceServiceApiInterface.this.impl.applyVmPolicies(vmId,
                        oldResource, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(PolymorphicResourceServiceApiInterface.this
                        .getTypeConverter(), PolymorphicResourceServiceDefinitions.__applyVmPoliciesOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Default constructor to instantiate the API interface class
     */
    public PolymorphicResourceServiceApiInterface() {
        // The cast is required because a bare null would match both single-argument constructors.
        // It routes the call through the Class overload with no class supplied.
        this((Class<? extends PolymorphicResourceServiceProvider>) null);
    }

    /**
     * Constructs an instance of the API interface implementation class using
     * the specified implClass
     *
     * @param implClass The underlying implementation class to use
     */
    public PolymorphicResourceServiceApiInterface(Class<? extends
            PolymorphicResourceServiceProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified implementation class
        // name and the expected interface. Its result is cast to the provider type and passed to
        // the instance constructor.
        this((PolymorphicResourceServiceProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.id.impl.PolymorphicResourceServiceImpl",
                PolymorphicResourceServiceProvider.class));
    }

    /**
     * Constructs an instance of the API interface implementation class using a
     * class instance implementing the underlying interface
     *
     * @param impl The underlying implementation to use
     */
    public PolymorphicResourceServiceApiInterface(PolymorphicResourceServiceProvider impl) {
        // This identifier becomes getIdentifier(), which every inner method object uses as its
        // interface id.
        super("com.vmware.vapi.test.id.polymorphic_resource_service");
        // Validate.notNull throws IllegalArgumentException on a null provider. This stops
        // construction before any method is registered, so no registered method can dispatch to a
        // missing provider.
        Validate.notNull(impl);
        // Stored before registration, so any call routed to a registered method finds a provider.
        this.impl = impl;

        // Add methods to this api interface object
        registerMethod(new TestDynamicIdSupportWithoutTypeHolderApiMethod());
        // Each new method object is an inner instance bound to this object, so it reads this impl
        // and this type converter.
        registerMethod(new TestDynamicIdSupportApiMethod());
        registerMethod(new TestModelWithDynamicIdSupportApiMethod());
        registerMethod(new TestOptionalModelWithDynamicIdSupportApiMethod());
        registerMethod(new ApplyVmPoliciesApiMethod());

    }
}
