// Stand-in for the sign-in service administration client: server configuration queries.
package com.vmware.vim.sso.admin.client;

import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * Reads the sign-in service's configuration.
 */
public interface ServerConfigurator {

    /** The certificates that sign the tokens the service issues. */
    Set<X509Certificate> getIssuersCertificates();
}
