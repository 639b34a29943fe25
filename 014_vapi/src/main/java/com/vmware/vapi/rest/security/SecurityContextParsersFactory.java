/*
 * Returns the security context parsers that apply to the given method identifier.
 */
package com.vmware.vapi.rest.security;

import com.vmware.vapi.core.MethodIdentifier;

import java.util.Collection;

public interface SecurityContextParsersFactory {

    Collection<SecurityContextParser> create(MethodIdentifier methodId);
}
