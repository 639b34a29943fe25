/*
 * Serves two operations over a provider's introspection: list returns the sorted operation names
 * of one service, and get returns the input, output and error definitions of one operation in the
 * description form built by DataDefinitionConverter. Both inner method classes are non-static and
 * read the enclosing instance's introspection field, and the base class has validated their input
 * before doInvoke runs. Each answers a lookup that returns null with a not_found error whose
 * message carries the requested identifiers.
 */
package com.vmware.vapi.internal.provider.introspection;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.ListValue;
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
 * The standard operation introspection service: <code>list</code> returns the operations
 * of a service, <code>get</code> the input, output and error definitions of one operation.
 */
public class OperationIntrospectionService extends ApiMethodBasedApiInterface {

    static final String INFO_STRUCT = "com.vmware.vapi.std.introspection.operation.info";
    static final String SERVICE_ID = "service_id";
    static final String OPERATION_ID = "operation_id";
    /**
     * Message id for an unknown operation; it takes the service id and the operation id as
     * arguments, in that order.
     */
    static final String MSG_OPERATION_NOT_FOUND = "vapi.introspection.operation.not_found";

    private final SyncApiIntrospection introspection;

    /**
     * @param introspection introspection of the provider to describe
     */
    public OperationIntrospectionService(SyncApiIntrospection introspection) {
        super(IntrospectionConstants.OPERATION_INTROSPECTION_SERVICE_ID);
        // The field is assigned before the methods are registered; the methods read it on each
        // call.
        this.introspection = introspection;
        registerMethod(new ListMethod());
        registerMethod(new GetMethod());
    }

    private class ListMethod extends IntrospectionMethod {
        ListMethod() {
            // Passing true adds not_found to the declared errors, matching the notFound result
            // doInvoke can return.
            super(IntrospectionConstants.OPERATION_INTROSPECTION_SERVICE_ID, "list",
                  Collections.<String, DataDefinition>singletonMap(SERVICE_ID,
                          StringDefinition.getInstance()),
                  new ListDefinition(StringDefinition.getInstance()), true);
        }

        @Override
        MethodResult doInvoke(ExecutionContext ctx, StructValue input) {
            String serviceId = input.getString(SERVICE_ID);
            InterfaceDefinition def =
                    introspection.getInterface(ctx, new InterfaceIdentifier(serviceId));
            if (def == null) {
                // The service message id is shared with the service introspection get, so an
                // unknown service is reported alike by both.
                return notFound(ServiceIntrospectionService.MSG_SERVICE_NOT_FOUND, serviceId);
            }
            return MethodResult.newResult(toSortedOperationList(def));
        }
    }

    private class GetMethod extends IntrospectionMethod {
        GetMethod() {
            super(IntrospectionConstants.OPERATION_INTROSPECTION_SERVICE_ID, "get",
                  getParams(), infoDefinition(), true);
        }

        @Override
        MethodResult doInvoke(ExecutionContext ctx, StructValue input) {
            String serviceId = input.getString(SERVICE_ID);
            String operationId = input.getString(OPERATION_ID);
            MethodDefinition def = introspection.getMethod(ctx,
                    new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId));
            if (def == null) {
                return notFound(MSG_OPERATION_NOT_FOUND, serviceId, operationId);
            }
            // Each error definition becomes one description, in the order getErrorDefinitions
            // iterates.
            ListValue errors = new ListValue();
            for (ErrorDefinition error : def.getErrorDefinitions()) {
                errors.add(DataDefinitionConverter.toIntrospection(error));
            }
            // The three field names set here match those declared in infoDefinition.
            StructValue info = new StructValue(INFO_STRUCT);
            info.setField("input_definition",
                    DataDefinitionConverter.toIntrospection(def.getInputDefinition()));
            info.setField("output_definition",
                    DataDefinitionConverter.toIntrospection(def.getOutputDefinition()));
            info.setField("error_definitions", errors);
            return MethodResult.newResult(info);
        }
    }

    private static Map<String, DataDefinition> getParams() {
        // Both parameters are strings, keyed by SERVICE_ID and OPERATION_ID, the same keys
        // doInvoke reads.
        Map<String, DataDefinition> params = new HashMap<String, DataDefinition>();
        params.put(SERVICE_ID, StringDefinition.getInstance());
        params.put(OPERATION_ID, StringDefinition.getInstance());
        return params;
    }

    private static StructDefinition infoDefinition() {
        // The same description definition serves input, output and each list element; reading it
        // runs DataDefinitionConverter's static initializer first, so its self-reference is
        // resolved by then.
        DataDefinition dataDef = DataDefinitionConverter.DATA_DEFINITION_DEF;
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put("input_definition", dataDef);
        fields.put("output_definition", dataDef);
        fields.put("error_definitions", new ListDefinition(dataDef));
        return new StructDefinition(INFO_STRUCT, fields);
    }
}
