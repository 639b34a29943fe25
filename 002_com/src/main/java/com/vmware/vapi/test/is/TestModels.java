package com.vmware.vapi.test.is;

/**
 * Interface
 * com.vmware.vapi.test.is.test_models
 */
public interface TestModels extends com.vmware.vapi.bindings.Service, TestModelsTypes {
}
