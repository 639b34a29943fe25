package com.vmware.vapi.security;

import java.util.List;

/**
 * Tells which authentication schemes an operation accepts.
 */
public interface AuthenticationConfig {

    /**
     * @param serviceId service identifier
     * @param operationId operation identifier
     * @return accepted scheme identifiers, most specific rule first (operation, service,
     *         package); <code>null</code> if no rule applies and no authentication is required
     */
    List<String> getAuthenticationSchemes(String serviceId, String operationId);
}
