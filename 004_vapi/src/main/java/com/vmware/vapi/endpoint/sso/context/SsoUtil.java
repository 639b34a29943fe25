/*
 * Builds an STS client configured for holder-of-key requests signed with a solution certificate
 * and private key. It combines a connection config (STS URL plus the certificates trusted for SSL)
 * with the trusted root certificates. The KeyStore overload collects the X.509 trusted-certificate
 * entries from the store and delegates to the array overload, so both share one construction path.
 */
package com.vmware.vapi.endpoint.sso.context;

import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig.ConnectionConfig;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig.HolderOfKeyConfig;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStore.Entry;
import java.security.KeyStore.TrustedCertificateEntry;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.LinkedList;

public class SsoUtil {

   public SecurityTokenService createStsService(URL stsUrl,
                                                X509Certificate[] sslTrust,
                                                X509Certificate[] trustedRootCertificates,
                                                X509Certificate solutionCert,
                                                PrivateKey solutionPk)
      throws ConfigurationException {

      // The SSL trust array goes only into the connection config. trustedRootCertificates is
      // passed to the service config separately.
      ConnectionConfig stsSslConnectionConfig
         = createSslConnectionConfig(stsUrl,
                                     sslTrust);
      HolderOfKeyConfig holderOfKeyConfig = createHolderOfKeyConfig(solutionCert, solutionPk);

      SecurityTokenServiceConfig stsConfig
         = new SecurityTokenServiceConfig(stsSslConnectionConfig,
                                          trustedRootCertificates,
                                          null,
                                          holderOfKeyConfig);

      return DefaultSecurityTokenServiceFactory.getSecurityTokenService(stsConfig);
   }
   public SecurityTokenService createStsService(URL stsUrl,
           KeyStore trustStore,
           X509Certificate[] trustedRootCertificates,
           X509Certificate solutionCert,
           PrivateKey solutionPk)
           throws ConfigurationException {

       // A keystore with no matching entries produces an empty trust array rather than an error.
       final LinkedList<X509Certificate> certs = new LinkedList<X509Certificate>();
       try {
           final Enumeration<String> aliases = trustStore.aliases();
           while (aliases.hasMoreElements()) {
               final String alias = aliases.nextElement();
               // getEntry is called with no protection parameter, and only for certificate
               // entries. Key entries are skipped, so nothing here needs a password.
               final Entry entry = trustStore.isCertificateEntry(alias)
                       ? trustStore.getEntry(alias, null) : null;
               if (entry instanceof TrustedCertificateEntry) {
                   final Certificate cert = ((TrustedCertificateEntry)entry).getTrustedCertificate();
                   // Non-X.509 certificates are silently dropped.
                   if (cert instanceof X509Certificate) {
                       certs.add((X509Certificate)cert);
                   }
               }
           }
       } catch (GeneralSecurityException e) {
           throw new ConfigurationException("Cannot initialize STS SSL trust certificate settings", e);
       }
       final X509Certificate[] stsSslTrust = certs.toArray(new X509Certificate[certs.size()]);
       return createStsService(stsUrl,
               stsSslTrust,
               trustedRootCertificates,
               solutionCert,
               solutionPk);
   }

   /**
    * Note the argument order: the private key comes before the certificate. Security.getProvider
    * returns null when no provider named "RSA" is registered, and that null is passed on as is.
    */
   HolderOfKeyConfig createHolderOfKeyConfig(X509Certificate solutionCert,
                                             PrivateKey solutionPk) {
      return new HolderOfKeyConfig(solutionPk, solutionCert, Security.getProvider("RSA"));
   }

   ConnectionConfig createSslConnectionConfig(URL stsUrl,
                                              X509Certificate[] sslTrust)
      throws ConfigurationException {
      return new ConnectionConfig(stsUrl, sslTrust, null);
   }

}
