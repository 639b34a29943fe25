/*
 * Picks the security context parsers for an operation. The create operation of the CIS session
 * interface gets its own parser collection, and every other operation gets the shared one. Both
 * collections are fixed at construction and returned as given.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.rest.security.SecurityContextParsersFactory;

import java.util.Collection;

/**
 * SecurityContextParsersFactory for CIS based security topology.
 *
 * This factory will return slightly different set of parsers for login and for
 * all other operations.
 */
public class CisSecurityContextParsersFactory implements SecurityContextParsersFactory {

    private static final String SESSION = "com.vmware.cis.session";
    private static final String CREATE = "create";
    /**
     * Compared by equals in create, so only this exact pair of interface name and operation name
     * counts as login.
     */
    private final static MethodIdentifier METHOD_IDENTIFIER_LOGIN = new MethodIdentifier(new InterfaceIdentifier(SESSION), CREATE);

    private final Collection<SecurityContextParser> sessionCreateParsers;
    private final Collection<SecurityContextParser> allOpsParsers;

    public CisSecurityContextParsersFactory(
            Collection<SecurityContextParser> sessionCreateParsers,
            Collection<SecurityContextParser> allOpsParsers) {
        this.sessionCreateParsers = sessionCreateParsers;
        this.allOpsParsers = allOpsParsers;
    }

    @Override
    public Collection<SecurityContextParser> create(MethodIdentifier operation) {
        // A null operation does not equal this identifier, so it falls through to allOpsParsers.
        if (METHOD_IDENTIFIER_LOGIN.equals(operation)) {
            // Differentiate session/create operation.
            return sessionCreateParsers;
        } else {
            return allOpsParsers;
        }
    }
}
