// Stand-in for the data service client library: generated-style client stub of the resource model service.
package com.vmware.cis.data;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Client stub. Each call builds the input struct and invokes the operation by method identifier
 * through the base Stub.
 */
public class ResourceModelStub extends Stub implements ResourceModel {

    public ResourceModelStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.cis.data.resource_model"),
                config,
                Arrays.asList(new OperationDef[] {
                    })
                );
    }

    @Override
    public ResourceModelTypes.ResultSet query(ResourceModelTypes.QuerySpec spec) {
        return query(spec, (InvocationConfig)null);
    }

    @Override
    public ResourceModelTypes.ResultSet query(ResourceModelTypes.QuerySpec spec,
                                    InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(ResourceModelDefinitions.__queryInput,
                                    this.converter);
        ResourceModelTypes.ResultSet __result = null;
        strBuilder.addStructField("spec", spec);
        __result = (ResourceModelTypes.ResultSet)invokeMethod(new MethodIdentifier(ifaceId, "query"),
                strBuilder,
                ResourceModelDefinitions.__queryInput,
                ResourceModelDefinitions.__queryOutput,
                null,
                invocationConfig);
        return __result;
    }
}
