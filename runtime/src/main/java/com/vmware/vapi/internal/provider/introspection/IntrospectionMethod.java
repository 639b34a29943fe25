package com.vmware.vapi.internal.provider.introspection;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the introspection operations: validates the input against the operation's
 * "operation-input" structure and reports the outcome synchronously.
 */
abstract class IntrospectionMethod implements ApiMethod {

    static final String OPERATION_INPUT = "operation-input";
    static final String INTERNAL_SERVER_ERROR = "com.vmware.vapi.std.errors.internal_server_error";
    static final String INVALID_ARGUMENT = "com.vmware.vapi.std.errors.invalid_argument";
    static final String OPERATION_NOT_FOUND = "com.vmware.vapi.std.errors.operation_not_found";
    static final String NOT_FOUND = "com.vmware.vapi.std.errors.not_found";

    private final MethodDefinition definition;

    /**
     * @param iface the introspection service
     * @param name operation name
     * @param params operation parameters by name
     * @param output definition of the operation output
     * @param reportsNotFound whether the operation reports not_found
     */
    IntrospectionMethod(InterfaceIdentifier iface, String name,
                        Map<String, DataDefinition> params, DataDefinition output,
                        boolean reportsNotFound) {
        Set<ErrorDefinition> errors = new HashSet<ErrorDefinition>();
        errors.add(StandardDataFactory.createStandardErrorDefinition(INTERNAL_SERVER_ERROR));
        errors.add(StandardDataFactory.createStandardErrorDefinition(INVALID_ARGUMENT));
        errors.add(StandardDataFactory.createStandardErrorDefinition(OPERATION_NOT_FOUND));
        if (reportsNotFound) {
            errors.add(StandardDataFactory.createStandardErrorDefinition(NOT_FOUND));
        }
        this.definition = new MethodDefinition(new MethodIdentifier(iface, name),
                new StructDefinition(OPERATION_INPUT, params), output, errors);
    }

    /**
     * Runs the operation on a valid input.
     *
     * @param ctx execution context
     * @param input the input structure
     * @return the result
     */
    abstract MethodResult doInvoke(ExecutionContext ctx, StructValue input);

    @Override
    public MethodIdentifier getIdentifier() {
        return definition.getIdentifier();
    }

    @Override
    public MethodDefinition getDefinition() {
        return definition;
    }

    @Override
    public DataDefinition getInputDefinition() {
        return definition.getInputDefinition();
    }

    @Override
    public DataDefinition getOutputDefinition() {
        return definition.getOutputDefinition();
    }

    @Override
    public void invoke(ExecutionContext ctx, DataValue input,
                       AsyncHandle<MethodResult> asyncHandle) {
        List<Message> errors = getInputDefinition().validate(input);
        if (!errors.isEmpty()) {
            asyncHandle.setResult(MethodResult.newErrorResult(
                    ErrorValueFactory.buildErrorValue(INVALID_ARGUMENT, errors)));
            return;
        }
        asyncHandle.setResult(doInvoke(ctx, (StructValue) input));
    }

    static MethodResult notFound(String messageId, String... args) {
        return MethodResult.newErrorResult(ErrorValueFactory.buildErrorValue(NOT_FOUND,
                new Message[] { MessageFactory.getMessage(messageId, args) }));
    }

    /**
     * @param def definition of a service
     * @return the names of its operations, sorted, as a list of strings
     */
    static ListValue toSortedOperationList(InterfaceDefinition def) {
        List<String> operations = new ArrayList<String>();
        for (MethodIdentifier method : def.getMethodIdentifiers()) {
            operations.add(method.getName());
        }
        return toSortedList(operations);
    }

    /**
     * @param names some names
     * @return the names, sorted, as a list of strings
     */
    static ListValue toSortedList(Collection<String> names) {
        List<String> sorted = new ArrayList<String>(names);
        Collections.sort(sorted);
        ListValue result = new ListValue();
        for (String name : sorted) {
            result.add(new StringValue(name));
        }
        return result;
    }
}
