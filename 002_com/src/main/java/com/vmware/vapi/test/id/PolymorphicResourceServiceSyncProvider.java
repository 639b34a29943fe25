/*
 * Contract that a server implementation fulfils: one void method per operation, each receiving the
 * decoded arguments plus the InvocationContext of the call.
 * PolymorphicResourceServiceSyncApiInterface calls these methods and turns any RuntimeException
 * thrown into an error result.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface PolymorphicResourceServiceSyncProvider extends Service, com.vmware.vapi.test.id.PolymorphicResourceServiceTypes {
    /**
     * Arguments arrive by position from doInvoke, so devieType holds the value read from the
     * device_type field.
     */
    public void testDynamicIdSupportWithoutTypeHolder(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            InvocationContext invocationContext
            );

    public void testDynamicIdSupport(
            java.lang.String devieType, 
            java.lang.String deviceId, 
            InvocationContext invocationContext
            );

    public void testModelWithDynamicIdSupport(
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            InvocationContext invocationContext
            );

    public void testOptionalModelWithDynamicIdSupport(
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId model, 
            InvocationContext invocationContext
            );

    /**
     * oldResource comes from the old_resource field, already cast to TestResource before this
     * call.
     */
    public void applyVmPolicies(
            java.lang.String vmId, 
            com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestResource oldResource, 
            InvocationContext invocationContext
            );
}
