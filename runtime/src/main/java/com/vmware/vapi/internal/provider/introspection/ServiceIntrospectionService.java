/*
 * Serves two operations over a provider's introspection: list returns every service identifier the
 * introspection reports, sorted by name, and get returns the sorted operation names of one service
 * inside an info structure. get answers an unknown identifier with a not_found error, while list
 * takes no parameters and declares no not_found.
 */
package com.vmware.vapi.internal.provider.introspection;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.provider.introspection.IntrospectionConstants;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The standard service introspection service: <code>list</code> returns the identifiers of
 * all services, <code>get</code> the operations of one service.
 */
public class ServiceIntrospectionService extends ApiMethodBasedApiInterface {

    static final String INFO_STRUCT = "com.vmware.vapi.std.introspection.service.info";
    /**
     * Also used by the operation introspection list, with the service id as its only argument.
     */
    static final String MSG_SERVICE_NOT_FOUND = "vapi.introspection.service.not_found";

    private final SyncApiIntrospection introspection;

    /**
     * @param introspection introspection of the provider to describe
     */
    public ServiceIntrospectionService(SyncApiIntrospection introspection) {
        super(IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID);
        this.introspection = introspection;
        registerMethod(new ListMethod());
        registerMethod(new GetMethod());
    }

    private class ListMethod extends IntrospectionMethod {
        ListMethod() {
            // No parameters and a list of strings as output; false leaves not_found out of the
            // declared errors because list never looks up a single service.
            super(IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID, "list",
                  Collections.<String, DataDefinition>emptyMap(),
                  new ListDefinition(StringDefinition.getInstance()), false);
        }

        @Override
        MethodResult doInvoke(ExecutionContext ctx, StructValue input) {
            // Names are collected without removing duplicates, then sorted by toSortedList.
            List<String> names = new ArrayList<String>();
            for (InterfaceIdentifier iface : introspection.getInterfaceIdentifiers(ctx)) {
                names.add(iface.getName());
            }
            return MethodResult.newResult(toSortedList(names));
        }
    }

    private class GetMethod extends IntrospectionMethod {
        GetMethod() {
            // Input is one string field, id; output is an info structure whose single field,
            // operations, is a list of strings.
            super(IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID, "get",
                  Collections.<String, DataDefinition>singletonMap("id",
                          StringDefinition.getInstance()),
                  new StructDefinition(INFO_STRUCT, Collections.<String, DataDefinition>singletonMap(
                          "operations", new ListDefinition(StringDefinition.getInstance()))),
                  true);
        }

        @Override
        MethodResult doInvoke(ExecutionContext ctx, StructValue input) {
            String id = input.getString("id");
            InterfaceDefinition def = introspection.getInterface(ctx, new InterfaceIdentifier(id));
            // A null definition marks an unknown service and becomes not_found with the id as
            // message argument.
            if (def == null) {
                return notFound(MSG_SERVICE_NOT_FOUND, id);
            }
            StructValue info = new StructValue(INFO_STRUCT);
            // The same sorted list that the operation introspection list returns, wrapped in the
            // info structure.
            info.setField("operations", toSortedOperationList(def));
            return MethodResult.newResult(info);
        }
    }
}
