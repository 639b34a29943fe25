/*
 * Synchronous server skeleton for test_service. Its constructors resolve a TestServiceSyncProvider
 * through createImplInstance with a default implementation class name, and the provider
 * constructor rejects null and registers no methods.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

public class TestServiceSyncApiInterface extends ApiInterfaceSkeleton {
    
    
    public TestServiceSyncApiInterface() {
        this((Class)null);
    }

    public TestServiceSyncApiInterface(Class<? extends TestServiceSyncProvider> implClass) {
        this((TestServiceSyncProvider)createImplInstance(implClass, "com.vmware.vapi.test.enumerations.impl.TestServiceImpl", TestServiceSyncProvider.class));
    }

    public TestServiceSyncApiInterface(TestServiceSyncProvider impl) {
        super("com.vmware.vapi.test.enumerations.test_service"); 
        Validate.notNull(impl);
    }

}
