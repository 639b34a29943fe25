package com.vmware.vapi.authz;

import java.util.Map;
import java.util.Set;

/**
 * Decides whether a user holds the privileges an invocation requires.
 */
public interface PermissionValidator {

    /**
     * @param userName the user
     * @param groups groups of the user
     * @param requiredPrivileges privileges required on each resource
     * @return <code>true</code> if the user holds all required privileges
     */
    boolean validate(String userName, Set<String> groups,
                     Map<ResourceIdentifier, Set<String>> requiredPrivileges);
}
