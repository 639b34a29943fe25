/*
 * Skeleton for com.vmware.vapi.test.is.test_models whose provider is typed to
 * TestModelsSyncProvider; the default constructor delegates with a null class, which goes to
 * createImplInstance together with the fallback name com.vmware.vapi.test.is.impl.TestModelsImpl.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the interface
 * com.vmware.vapi.test.is.test_models
 */
public class TestModelsSyncApiInterface extends ApiInterfaceSkeleton {

    public TestModelsSyncApiInterface() {
        // The cast is needed because a plain null would match both one-argument constructors.
        this((Class<? extends TestModelsSyncProvider>) null);
    }

    public TestModelsSyncApiInterface(Class<? extends TestModelsSyncProvider> implCls) {
        this((TestModelsSyncProvider) createImplInstance(
                implCls,
                "com.vmware.vapi.test.is.impl.TestModelsImpl",
                TestModelsSyncProvider.class));
    }

    public TestModelsSyncApiInterface(TestModelsSyncProvider impl) {
        super("com.vmware.vapi.test.is.test_models");
        Validate.notNull(impl);
    }
}
