package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * The <code>EchoConstants</code> interface provides methods to verify that value
 * types that may or may not be constant values are correctly generated in
 * the bindings.
 */
public class EchoConstantsStub extends Stub implements EchoConstants {

    /**
     * Constructor
     *
     * @param provider provider that allows stub to invoke methods
     * @param config configuration for the stub
     */
    public EchoConstantsStub(ApiProvider provider, StubConfigurationBase config) {
        // The operation list is empty because EchoConstants declares no methods. The identifier is
        // the same one EchoConstantsApiInterface passes to its superclass.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.test.echo_constants"), config, Arrays.<OperationDef> asList(
                ));
    }
}
