// Stand-in for the sign-in service administration client: entry point to administration clients.
package com.vmware.vim.sso.admin.client.vmomi;

import com.vmware.vim.sso.admin.client.AdminClient;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import com.vmware.vim.sso.admin.client.ServerConfigurator;
import com.vmware.vim.sso.admin.exception.CertificateValidationException;
import com.vmware.vim.sso.client.TokenServiceSettings;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates administration clients of the sign-in service that runs in this process: its issuer
 * certificate is the token signing certificate named by {@link TokenServiceSettings}.
 */
public final class VmomiClientFactory {

    private VmomiClientFactory() {
    }

    public static AdminClientFactory createAdminClientFactory(final VmomiClientConfiguration config) {
        return new AdminClientFactory() {
            @Override
            public AdminClient createAdminClient() {
                return new LocalAdminClient();
            }
        };
    }

    /** Administration client of the in-process sign-in service. */
    private static final class LocalAdminClient implements AdminClient, ServerConfigurator {

        private boolean disposed;

        @Override
        public ServerConfigurator getServerConfigurator() {
            if (disposed) {
                throw new IllegalStateException("The administration client is disposed");
            }
            return this;
        }

        @Override
        public Set<X509Certificate> getIssuersCertificates() {
            try {
                X509Certificate cert = TokenServiceSettings.signingCertificate();
                return cert == null ? Collections.<X509Certificate>emptySet()
                        : new HashSet<>(Collections.singleton(cert));
            } catch (Exception e) {
                throw new CertificateValidationException("Cannot read the issuer certificate", e);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
