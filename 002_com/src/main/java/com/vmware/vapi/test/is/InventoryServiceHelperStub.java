package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Stub for the interface
 * com.vmware.vapi.test.is.inventory_service_helper
 */
public class InventoryServiceHelperStub extends Stub implements InventoryServiceHelper {

    /**
     * Creates client stub for the service
     *
     * @param apiProvider API provider backing the operations
     * @param config Stub config
     */
    public InventoryServiceHelperStub(ApiProvider apiProvider,
                           StubConfigurationBase config) {
        // Uses the same interface name as the skeleton classes. The operation list is empty, so
        // this stub declares no operations.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.is.inventory_service_helper"), config,
            Arrays.<OperationDef>asList() );
    }

}
