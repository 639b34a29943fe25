package com.vmware.vapi.security;

/**
 * A user or group: a name within a domain.
 */
public interface PrincipalId {

    String getName();

    String getDomain();
}
