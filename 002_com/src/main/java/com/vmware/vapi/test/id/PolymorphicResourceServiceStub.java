/*
 * Client-side proxy for the polymorphic_resource_service interface. Each of its five operations
 * has four overloads: sync or async, each with or without an InvocationConfig. The shorter
 * overloads hand a null config down to the full form. The full form packs the Java arguments into
 * a StructValueBuilder under the field names of that operation's input definition, then passes the
 * builder, the input and output definitions and a MethodIdentifier to the inherited invokeMethod
 * or invokeMethodAsync. The interface name and field names written here must match what
 * PolymorphicResourceServiceSyncApiInterface reads back from the same definitions.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Every operation is void, so the synchronous calls return nothing and the async callbacks are
 * typed AsyncCallback<Void>.
 */
public class PolymorphicResourceServiceStub extends Stub implements PolymorphicResourceService {
    public PolymorphicResourceServiceStub(ApiProvider apiProvider,
            StubConfigurationBase config) {
        // This interface name must equal the one the server skeleton passes to its own super
        // constructor; the MethodIdentifiers below pair ifaceId with each operation name.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.id.polymorphic_resource_service"),
        config, Arrays.<OperationDef>asList(
        ));
    }

    @Override
    public void testDynamicIdSupportWithoutTypeHolder(
            java.lang.String devieType, 
            java.lang.String deviceId) {
        // The cast is required: a bare null would match both the InvocationConfig and the
        // AsyncCallback three-argument overloads, and the call would not compile.
        testDynamicIdSupportWithoutTypeHolder(devieType, deviceId, (InvocationConfig) null);
    }

    @Override
    public void testDynamicIdSupportWithoutTypeHolder(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            InvocationConfig invocationConfig) {
        // The builder is bound to the same input definition that is later passed to invokeMethod,
        // and uses the converter inherited from Stub.
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, converter);
        // The Java parameter devieType is sent under the field name device_type, which is the name
        // the server's doInvoke reads, so changing either string alone breaks the call.
        strBuilder.addStructField("device_type", devieType);
        strBuilder.addStructField("device_id", deviceId);

        // The trailing arguments go in a fixed order: input definition, output definition, null,
        // then the config, which is null when this method is reached through the two-argument
        // overload.
        invokeMethod(new MethodIdentifier(ifaceId, "test_dynamic_id_support_without_type_holder"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderOutput, null, invocationConfig);
    }

    @Override
    public void testDynamicIdSupportWithoutTypeHolder(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            AsyncCallback<Void> asyncCallback) {
        // Delegates to the full async form with no InvocationConfig, keeping the caller's
        // callback.
        testDynamicIdSupportWithoutTypeHolder(devieType, deviceId, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testDynamicIdSupportWithoutTypeHolder(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, converter);
        strBuilder.addStructField("device_type", devieType);
        strBuilder.addStructField("device_id", deviceId);

        // Builds exactly the same struct as the synchronous form; the only differences are
        // invokeMethodAsync and asyncCallback as its last argument, and this method itself returns
        // no result.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_dynamic_id_support_without_type_holder"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportWithoutTypeHolderOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void testDynamicIdSupport(
            java.lang.String devieType, 
            java.lang.String deviceId) {
        // The cast selects the InvocationConfig overload over the AsyncCallback one, as in the
        // variant above.
        testDynamicIdSupport(devieType, deviceId, (InvocationConfig) null);
    }

    @Override
    public void testDynamicIdSupport(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            InvocationConfig invocationConfig) {
        // Uses its own input and output definitions, not the without-type-holder ones, even though
        // the two struct fields are named the same.
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, converter);
        strBuilder.addStructField("device_type", devieType);
        strBuilder.addStructField("device_id", deviceId);

        invokeMethod(new MethodIdentifier(ifaceId, "test_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportOutput, null, invocationConfig);
    }

    @Override
    public void testDynamicIdSupport(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            AsyncCallback<Void> asyncCallback) {
        testDynamicIdSupport(devieType, deviceId, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testDynamicIdSupport(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, converter);
        strBuilder.addStructField("device_type", devieType);
        strBuilder.addStructField("device_id", deviceId);

        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testDynamicIdSupportOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void testModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model) {
        // Again the cast picks (model, InvocationConfig) rather than (model, AsyncCallback), which
        // a bare null could not choose between.
        testModelWithDynamicIdSupport(model, (InvocationConfig) null);
    }

    @Override
    public void testModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            InvocationConfig invocationConfig) {
        // The whole model object goes in as a single field named model, and any nested fields are
        // left to the builder and its converter.
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, converter);
        strBuilder.addStructField("model", model);

        invokeMethod(new MethodIdentifier(ifaceId, "test_model_with_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportOutput, null, invocationConfig);
    }

    @Override
    public void testModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            AsyncCallback<Void> asyncCallback) {
        testModelWithDynamicIdSupport(model, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, converter);
        strBuilder.addStructField("model", model);

        // Same single model field as the synchronous form, sent through invokeMethodAsync with the
        // callback last.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_model_with_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testModelWithDynamicIdSupportOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void testOptionalModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model) {
        testOptionalModelWithDynamicIdSupport(model, (InvocationConfig) null);
    }

    @Override
    public void testOptionalModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            InvocationConfig invocationConfig) {
        // There is no null check on model here; the value goes to the builder as given, under this
        // operation's own input definition.
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, converter);
        strBuilder.addStructField("model", model);

        invokeMethod(new MethodIdentifier(ifaceId, "test_optional_model_with_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportOutput, null, invocationConfig);
    }

    @Override
    public void testOptionalModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            AsyncCallback<Void> asyncCallback) {
        testOptionalModelWithDynamicIdSupport(model, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testOptionalModelWithDynamicIdSupport(
            PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, converter);
        strBuilder.addStructField("model", model);

        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_model_with_dynamic_id_support"),
            strBuilder, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportInput, PolymorphicResourceServiceDefinitions.__testOptionalModelWithDynamicIdSupportOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void applyVmPolicies(
            java.lang.String vmId, 
            PolymorphicResourceServiceTypes.TestResource oldResource) {
        // The cast makes the call resolve to the InvocationConfig overload and not the
        // AsyncCallback one.
        applyVmPolicies(vmId, oldResource, (InvocationConfig) null);
    }

    @Override
    public void applyVmPolicies(
            java.lang.String vmId, 
            PolymorphicResourceServiceTypes.TestResource oldResource, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, converter);
        // Two fields are written, vm_id and old_resource, and the server extracts both by these
        // exact names.
        strBuilder.addStructField("vm_id", vmId);
        strBuilder.addStructField("old_resource", oldResource);

        invokeMethod(new MethodIdentifier(ifaceId, "apply_vm_policies"),
            strBuilder, PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, PolymorphicResourceServiceDefinitions.__applyVmPoliciesOutput, null, invocationConfig);
    }

    @Override
    public void applyVmPolicies(
            java.lang.String vmId, 
            PolymorphicResourceServiceTypes.TestResource oldResource, 
            AsyncCallback<Void> asyncCallback) {
        // Delegates to the full async form with a null config.
        applyVmPolicies(vmId, oldResource, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void applyVmPolicies(
            java.lang.String vmId, 
            PolymorphicResourceServiceTypes.TestResource oldResource, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, converter);
        strBuilder.addStructField("vm_id", vmId);
        strBuilder.addStructField("old_resource", oldResource);

        // The arguments are identical to the synchronous apply_vm_policies call, with
        // asyncCallback added at the end.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "apply_vm_policies"),
            strBuilder, PolymorphicResourceServiceDefinitions.__applyVmPoliciesInput, PolymorphicResourceServiceDefinitions.__applyVmPoliciesOutput, null, invocationConfig, asyncCallback);
    }
}
