/*
 * Accepts resource identifiers, given as a type and an id or inside model structures, and
 * completes each asynchronous call successfully with a null result. Only applyVmPolicies touches
 * its input.
 */
package com.vmware.vapi.test.id.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.id.PolymorphicResourceServiceProvider;
import com.vmware.vapi.test.id.PolymorphicResourceServiceTypes;

public class PolymorphicResourceServiceImpl
    implements PolymorphicResourceServiceProvider {

    @Override
    public void testDynamicIdSupportWithoutTypeHolder(String deviceType,
            String deviceId, AsyncContext<Void> ctx) {
        ctx.setResult(null);
    }

    @Override
    public void testDynamicIdSupport(String deviceType,
            String deviceId, AsyncContext<Void> ctx) {
        ctx.setResult(null);
    }

    @Override
    public void testModelWithDynamicIdSupport(PolymorphicResourceServiceTypes.TestModelWithDynamicId model,
            AsyncContext<Void> ctx) {
        ctx.setResult(null);
    }

    @Override
    public void testOptionalModelWithDynamicIdSupport(PolymorphicResourceServiceTypes.TestModelWithDynamicId model,
            AsyncContext<Void> ctx) {
        ctx.setResult(null);
    }

    @Override
    public void applyVmPolicies(String vmId, PolymorphicResourceServiceTypes.TestResource testResource,
            AsyncContext<Void> ctx) {
        // testResource may be null, hence the guard. The string toString produces is discarded,
        // and any exception it throws leaves the method before setResult is called.
        if (testResource != null) {
            testResource.toString();
        }
        ctx.setResult(null);
    }
}
