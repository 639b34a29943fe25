package com.vmware.vapi.test;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * The {@link EchoConstants} service stub class
 * @see EchoConstants
 */
public class EchoConstantsStub extends Stub implements EchoConstants {

    /**
     * Creates the {@link EchoConstantsStub} instance
     *
     * @param apiProvider The {@link ApiProvider} instance used for
     *                    {@link EchoConstants} service invocation
     */
    public EchoConstantsStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The operation list is empty because this interface only carries constants and types. The
        // stub therefore registers no operations under "com.vmware.vapi.test.echo_constants".
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.echo_constants"),
              config,
              Arrays.<OperationDef>asList());
    }
}
