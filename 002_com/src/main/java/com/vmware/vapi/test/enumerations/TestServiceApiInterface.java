/*
 * Server skeleton for the test_service interface identifier. It resolves a provider through the
 * same constructor chain used by the other skeletons, rejects a null provider with
 * Validate.notNull and registers no methods.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

public class TestServiceApiInterface extends ApiInterfaceSkeleton {
    
    
    public TestServiceApiInterface() {
        this((Class)null);
    }

    public TestServiceApiInterface(Class<? extends TestServiceProvider> implClass) {
        this((TestServiceProvider)createImplInstance(implClass, "com.vmware.vapi.test.enumerations.impl.TestServiceImpl", TestServiceProvider.class));
    }

    public TestServiceApiInterface(TestServiceProvider impl) {
        super("com.vmware.vapi.test.enumerations.test_service"); 
        Validate.notNull(impl);
    }

}
