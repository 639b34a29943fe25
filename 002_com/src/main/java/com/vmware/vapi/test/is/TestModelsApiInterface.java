/*
 * Skeleton for com.vmware.vapi.test.is.test_models: the two convenience constructors get a
 * TestModelsProvider through createImplInstance and pass it to the last constructor, where
 * Validate.notNull throws IllegalArgumentException if there is none.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the interface
 * com.vmware.vapi.test.is.test_models
 */
public class TestModelsApiInterface extends ApiInterfaceSkeleton {

    public TestModelsApiInterface() {
        this((Class<? extends TestModelsProvider>) null);
    }

    public TestModelsApiInterface(Class<? extends TestModelsProvider> implCls) {
        this((TestModelsProvider) createImplInstance(
                implCls,
                "com.vmware.vapi.test.is.impl.TestModelsImpl",
                TestModelsProvider.class));
    }

    public TestModelsApiInterface(TestModelsProvider impl) {
        super("com.vmware.vapi.test.is.test_models");
        Validate.notNull(impl);
    }
}
