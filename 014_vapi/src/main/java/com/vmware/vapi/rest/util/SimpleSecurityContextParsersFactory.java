package com.vmware.vapi.rest.util;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.rest.security.SecurityContextParsersFactory;

import java.util.Collection;

/**
 * Simple implementation of {@link SecurityContextParsersFactory} which returns
 * the same list of {@link SecurityContextParser}s for any operation.
 */
public class SimpleSecurityContextParsersFactory implements SecurityContextParsersFactory {

    private Collection<SecurityContextParser> parsers;

    /**
     * The configured collection itself is returned for every methodId. Before setParsers is
     * called, this is null.
     */
    @Override
    public Collection<SecurityContextParser> create(MethodIdentifier methodId) {
        return this.parsers;
    }

    public void setParsers(Collection<SecurityContextParser> parsers) {
        this.parsers = parsers;
    }
}
