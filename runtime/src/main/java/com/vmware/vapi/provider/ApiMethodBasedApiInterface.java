/*
 * Keeps a concurrent map from method identifier to ApiMethod, filled by subclasses through
 * registerMethod and read by both definition lookups and invocations. An invocation of an
 * unregistered method completes the handle at once with an operation_not_found error value instead
 * of throwing; every other invocation is handed to the registered method with the same handle.
 */
package com.vmware.vapi.provider;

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
import com.vmware.vapi.data.DataValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ApiInterface} made of registered {@link ApiMethod}s; invocations are dispatched to
 * the method by its identifier.
 */
public class ApiMethodBasedApiInterface implements ApiInterface {

    /** Error reported for a method which the interface does not have. */
    static final String OPERATION_NOT_FOUND = "com.vmware.vapi.std.errors.operation_not_found";
    /**
     * Message key for the not-found error; its single argument is the fully qualified name of the
     * requested method.
     */
    static final String MSG_INVALID_METHOD = "vapi.method.input.invalid.method";

    private static final Logger logger =
            LoggerFactory.getLogger(ApiMethodBasedApiInterface.class);

    private final InterfaceIdentifier identifier;
    /**
     * Concurrent, so registration and lookups from request threads need no extra locking, and
     * putIfAbsent makes the duplicate check a single atomic step.
     */
    private final Map<MethodIdentifier, ApiMethod> methods =
            new ConcurrentHashMap<MethodIdentifier, ApiMethod>();

    /**
     * @param identifier identifier of the interface
     */
    protected ApiMethodBasedApiInterface(InterfaceIdentifier identifier) {
        if (identifier == null) {
            throw new IllegalArgumentException("Interface identifier must not be null");
        }
        this.identifier = identifier;
    }

    /**
     * Adds a method to this interface.
     *
     * @param method the method; its identifier must belong to this interface and must not
     *        be registered already
     */
    protected void registerMethod(ApiMethod method) {
        MethodIdentifier methodId = method.getIdentifier();
        // Rejects, for example, a method of interface b registered on interface a, so this
        // interface only ever holds methods under its own identifier.
        if (!identifier.equals(methodId.getInterfaceIdentifier())) {
            throw new IllegalArgumentException("Method " + methodId
                    + " does not belong to interface " + identifier);
        }
        // putIfAbsent returns the existing entry on a duplicate, so the first registration stays
        // in place and the second one throws.
        if (methods.putIfAbsent(methodId, method) != null) {
            throw new IllegalArgumentException("Method already registered: " + methodId);
        }
    }

    @Override
    public InterfaceIdentifier getIdentifier() {
        return identifier;
    }

    @Override
    public InterfaceDefinition getDefinition() {
        // Built anew on each call from the identifiers registered so far.
        return new InterfaceDefinition(identifier, methods.keySet());
    }

    @Override
    public MethodDefinition getMethodDefinition(MethodIdentifier methodId) {
        ApiMethod method = methods.get(methodId);
        // Null for an unregistered method, as the ApiInterface contract allows.
        return (method == null) ? null : method.getDefinition();
    }

    @Override
    public void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input,
                       AsyncHandle<MethodResult> asyncHandle) {
        ApiMethod method = methods.get(methodId);
        if (method == null) {
            logger.debug("Operation not found: {}", methodId);
            // The error carries one message naming the method, wrapped in an error result, so the
            // caller sees a failed result rather than an exception.
            Message message = MessageFactory.getMessage(MSG_INVALID_METHOD,
                    new String[] { methodId.getFullyQualifiedName() });
            asyncHandle.setResult(MethodResult.newErrorResult(
                    ErrorValueFactory.buildErrorValue(OPERATION_NOT_FOUND,
                                                      new Message[] { message })));
            return;
        }
        // Completing the handle is left entirely to the method.
        method.invoke(ctx, input, asyncHandle);
    }
}
