/*
 * Holds one authentication scheme as a mutable value object. Setters fill the interface name,
 * session type and session manager, and the AuthenticationScheme getters return them, with the
 * interface name exposed as the service name. equals and hashCode both use all three fields, so
 * two instances built from the same input are equal and hash alike.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.SessionType;

/**
 * An implementation of the {@link AuthenticationScheme} interface.
 */
public class AuthenticationSchemeImpl implements AuthenticationScheme {

    /**
     * Returned by getServiceName; there is no separate service-name field.
     */
    private String interfaceName;
    /**
     * Stays null until setSessionType is called, which happens only for the two mapped scheme
     * types.
     */
    private SessionType sessionType;
    private String sessionManager;

    @Override
    public String getServiceName() {
        return interfaceName;
    }

    @Override
    public SessionType getSessionType() {
        return sessionType;
    }

    @Override
    public String getSessionManager() {
        return sessionManager;
    }

    /**
     * Sets the interface name.
     *
     * @param interfaceName
     *            The name of the interface.
     */
    public void setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * Sets the session type.
     *
     * @param sessionType
     *            The session type.
     */
    public void setSessionType(final SessionType sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Sets the session manager.
     *
     * @param sessionManager
     *            The name of the session manager.
     */
    public void setSessionManager(final String sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields contribute 0 instead of throwing; with all three null the result is
        // ((31*1)*31)*31 = 29791.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((sessionType == null) ? 0 : sessionType.hashCode());
        result = prime * result + ((sessionManager == null) ? 0 : sessionManager.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AuthenticationSchemeImpl other = (AuthenticationSchemeImpl) obj;
        if (interfaceName == null) {
            if (other.interfaceName != null) {
                return false;
            }
        } else if (!interfaceName.equals(other.interfaceName)) {
            return false;
        }
        if (sessionManager == null) {
            if (other.sessionManager != null) {
                return false;
            }
        } else if (!sessionManager.equals(other.sessionManager)) {
            return false;
        }
        // Session types are enum constants, so a reference comparison is exact and treats two
        // nulls as equal.
        if (sessionType != other.sessionType) {
            return false;
        }
        return true;
    }
}
