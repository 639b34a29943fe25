/*
 * Client proxy bound to com.vmware.vapi.metadata.resources. Because Resources declares no
 * operations, it adds nothing beyond the Stub base.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.Stub;

public class ResourcesStub extends Stub implements Resources {

    public ResourcesStub(
            ApiProvider apiProvider,
            StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.resources"), config);
    }
}
