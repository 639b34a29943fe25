package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Stub for the interface
 * com.vmware.vapi.test.is.test_models
 */
public class TestModelsStub extends Stub implements TestModels {

    /**
     * Creates client stub for the service
     *
     * @param apiProvider API provider backing the operations
     * @param config Stub config
     */
    public TestModelsStub(ApiProvider apiProvider,
                           StubConfigurationBase config) {
        // Same interface name as TestModelsApiInterface. The operation list is empty, so no
        // operations are declared.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.is.test_models"), config,
            Arrays.<OperationDef>asList() );
    }

}
