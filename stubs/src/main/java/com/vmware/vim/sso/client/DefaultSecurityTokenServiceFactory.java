// Stand-in for the sign-in service client library: creates token service clients.
package com.vmware.vim.sso.client;

/**
 * Creates the token service for a configuration. The service runs in this process; see
 * {@link LocalSecurityTokenService} for the settings it reads.
 */
public final class DefaultSecurityTokenServiceFactory {

    private DefaultSecurityTokenServiceFactory() {
    }

    public static SecurityTokenService getSecurityTokenService(SecurityTokenServiceConfig config) {
        return new LocalSecurityTokenService(config);
    }
}
