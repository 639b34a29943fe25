/*
 * Serves one operation, get, which takes no parameters and returns the provider's identifier and
 * checksum as taken from the introspection's provider definition.
 */
package com.vmware.vapi.internal.provider.introspection;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.provider.introspection.IntrospectionConstants;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The standard provider introspection service: operation <code>get</code> returns the
 * identifier and checksum of the provider.
 */
public class ProviderIntrospectionService extends ApiMethodBasedApiInterface {

    static final String INFO_STRUCT = "com.vmware.vapi.std.introspection.provider.info";

    private final SyncApiIntrospection introspection;

    /**
     * @param introspection introspection of the provider to describe
     */
    public ProviderIntrospectionService(SyncApiIntrospection introspection) {
        super(IntrospectionConstants.PROVIDER_INTROSPECTION_SERVICE_ID);
        this.introspection = introspection;
        registerMethod(new GetMethod());
    }

    private class GetMethod extends IntrospectionMethod {
        GetMethod() {
            // An empty parameter map makes the input an empty operation-input structure; false
            // leaves not_found out of the declared errors, as this operation looks nothing up by
            // identifier.
            super(IntrospectionConstants.PROVIDER_INTROSPECTION_SERVICE_ID, "get",
                  Collections.<String, DataDefinition>emptyMap(), infoDefinition(), false);
        }

        @Override
        MethodResult doInvoke(ExecutionContext ctx, StructValue input) {
            // The input is not read; each call asks the introspection for the provider definition
            // again, so the result follows its current definition.
            ProviderDefinition def = introspection.getDefinition(ctx);
            StructValue info = new StructValue(INFO_STRUCT);
            // The field names set here match those declared in infoDefinition.
            info.setField("id", def.getIdentifier());
            info.setField("checksum", def.getCheckSum());
            return MethodResult.newResult(info);
        }
    }

    private static StructDefinition infoDefinition() {
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        // Both output fields are declared as strings.
        fields.put("id", StringDefinition.getInstance());
        fields.put("checksum", StringDefinition.getInstance());
        return new StructDefinition(INFO_STRUCT, fields);
    }
}
