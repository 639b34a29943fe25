package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;

import java.util.List;

/**
 * Server-side contract behind SessionSyncApiInterface. Each operation matches Session but is
 * synchronous and receives the InvocationContext. A returned value is converted and sent to the
 * caller. Any RuntimeException thrown here is reported to the caller as an error result rather
 * than propagating.
 */
public interface SessionSyncProvider extends Service, SessionTypes {

    /**
     * Create session for the user
     *
     * @param userName          User name
     * @param type              Login type
     * @param password          User password
     * @param token             User token
     * @param invocationContext Invocation context for the current method invocation.
     * @return User session
     */
    SessionTypes.UserSession login(
            String userName,
            String type,
            String password,
            String token,
            InvocationContext invocationContext);

    /**
     * Destroy session for the user
     *
     * @param id                Session id
     * @param invocationContext Invocation context for the current method invocation.
     */
    void logout(
            String id,
            InvocationContext invocationContext);

    /**
     * Return list of user sessions
     *
     * @param invocationContext Invocation context for the current method invocation.
     * @return list of sessions
     */
    List<SessionTypes.UserSession> list(
            InvocationContext invocationContext);

    /**
     * Validate access to service
     *
     * @param serviceName       Namespaces, e.g com.vmware.vapi.tags
     * @param operationName     Operation
     * @param operationInput    Object containing typed values for the parameters of the operation.
     * @param invocationContext Invocation context for the current method invocation.
     * @return validation result
     */
    boolean validate(
            String serviceName,
            String operationName,
            DataValue operationInput,
            InvocationContext invocationContext);

}
