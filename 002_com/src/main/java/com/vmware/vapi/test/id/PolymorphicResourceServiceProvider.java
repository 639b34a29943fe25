package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Interface definition for com.vmware.vapi.test.id.polymorphic_resource_service.
 * This interface is an extension of {@link com.vmware.vapi.bindings.Service}
 * which is a vAPI service interface marker
 */
public interface PolymorphicResourceServiceProvider extends Service, PolymorphicResourceServiceTypes {

    /**
     * testDynamicIdSupportWithoutTypeHolder
     *
     * @param deviceType type of device
     * @param deviceId id of device
     * @param handler AsyncContext used to complete the asynchronous call.
     */
    void testDynamicIdSupportWithoutTypeHolder(String deviceType,
                String deviceId,
                AsyncContext<Void> handler);
    /**
     * testDynamicIdSupport
     *
     * @param deviceType type of device
     * @param deviceId id of device
     * @param handler AsyncContext used to complete the asynchronous call.
     */
    void testDynamicIdSupport(String deviceType,
                String deviceId,
                AsyncContext<Void> handler);
    /**
     * testModelWithDynamicIdSupport
     *
     * @param model model with a dynamic id
     * @param handler AsyncContext used to complete the asynchronous call.
     */
    void testModelWithDynamicIdSupport(TestModelWithDynamicId model,
                AsyncContext<Void> handler);
    /**
     * testOptionalModelWithDynamicIdSupport
     *
     * @param model optional model with a dynamic id, may be null
     * @param handler AsyncContext used to complete the asynchronous call.
     */
    void testOptionalModelWithDynamicIdSupport(TestModelWithDynamicId model,
                AsyncContext<Void> handler);
    /**
     * applyVmPolicies
     *
     * @param vmId id of the VM
     * @param oldResource optional resource, may be null
     * @param handler AsyncContext used to complete the asynchronous call.
     */
    void applyVmPolicies(String vmId,
                TestResource oldResource,
                AsyncContext<Void> handler);
}
