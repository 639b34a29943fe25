package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;

import java.util.Map;

/**
 * Server-side provider for /test/security/authorization .
 *
 * The <code>com.vmware.vapi.test.security.authorization</code> interface is
 * designed to verify the authorize method in different cases.
 */
public interface AuthorizationSyncProvider extends Service, AuthorizationTypes {

    /**
     * Verifies getting targeted resource from annotation
     *
     * @param defaultResource the default resource
     * @param namedId the named identifier
     */
    public void authorize(
        String defaultResource,
        String namedId,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * Verifies getting targeted resource by default strategy
     */
    public void authorizeDefault(
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * Verifies that required privileges are taken from the structures contained in a nested structure
     *
     * @param structs the nested structures
     */
    public void authorizeNested(
        Structures structs,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * Verifies traversal of a map of structures for getting the related privileges
     *
     * @param structMap the map of structures
     */
    public void authorizeMap(
        Map<String, Struct> structMap,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);
}
