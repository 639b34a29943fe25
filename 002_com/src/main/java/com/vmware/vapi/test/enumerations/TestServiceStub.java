/*
 * Client stub for test_service: it binds an ApiProvider and a stub configuration to the service's
 * interface identifier and passes an empty operation list, so the stub exposes no remote
 * operations.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

public class TestServiceStub extends Stub implements TestService {

    public TestServiceStub(ApiProvider apiProvider,
                    StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.enumerations.test_service"),
            config, Arrays.<OperationDef> asList(
                    )
                        );
    }
}
