/*
 * Provides helpers for certificate handling: parsing Base64 certificate strings, loading keystores
 * from a file or a named VECS store, building a cert store of CRLs from a folder or from VCS,
 * reading one certificate or private key by alias, and fetching the SSO issuer certificates over
 * an anonymous connection. The only field is the logger, so calls share no state and can be made
 * in any order. Checked failures are mostly turned into RuntimeException with the cause attached;
 * loadCertStore also throws ConfigurationException when its parameters are incomplete.
 */
package com.vmware.vapi.endpoint.config;

import com.vmware.provider.VecsCertStoreParameters;
import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.vapi.endpoint.common.JksKeystoreSettings;
import com.vmware.vapi.endpoint.common.KeystoreSettings;
import com.vmware.vapi.endpoint.common.VCSCertStoreParameters;
import com.vmware.vapi.endpoint.common.VecsKeystoreSettings;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.sso.admin.client.AdminClient;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientConfiguration;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientFactory;
import com.vmware.vim.sso.admin.exception.CertificateValidationException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRLException;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

public class CertificateUtil {
    private static final Logger LOGGER = Logger.get(CertificateUtil.class);

    /**
     * Decodes the Base64 text into bytes and parses them as one certificate; on a parse failure
     * the input string is logged and the CertificateException is rethrown wrapped.
     */
    public X509Certificate base64StringToX509Certificate(final String base64Certificate) {
        X509Certificate certificate = null;
        try {
            final CertificateFactory factory = CertificateFactory.getInstance("X509");
            certificate =
                    (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(
                            Base64.decodeBase64(base64Certificate)));
            LOGGER.trace("Certificate {0}", certificate);
            return certificate;
        } catch (final CertificateException e) {
            LOGGER.error("Can't convert {0} to X509Certificate.", base64Certificate);
            throw new RuntimeException(e);
        }
    }

    /**
     * The keystore type comes from the settings and is resolved before the settings class is
     * checked, so an unknown type fails with a wrapped KeyStoreException before the
     * unsupported-settings IllegalArgumentException, which is not caught here.
     */
    public KeyStore loadKeystore(final KeystoreSettings settings) {
        try {
            final KeyStore keyStore = KeyStore.getInstance(settings.getType());
            if (settings instanceof JksKeystoreSettings) {
                final JksKeystoreSettings jksSettings = (JksKeystoreSettings) settings;
                // The file stream is closed in the finally block, even when load throws.
                final FileInputStream in = new FileInputStream(jksSettings.getPath());
                try {
                    keyStore.load(in, jksSettings.getPassword());
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            } else if (settings instanceof VecsKeystoreSettings) {
                final VecsKeystoreSettings vecsSettings = (VecsKeystoreSettings) settings;
                // A VECS store is loaded by name only, with no password.
                keyStore.load(new VecsLoadStoreParameter(vecsSettings.getName()));
            } else {
                throw new IllegalArgumentException("The Keystore settings type is not supported");
            }
            return keyStore;
        } catch (final FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (final KeyStoreException e) {
            throw new RuntimeException(e);
        } catch (final CertificateException e) {
            throw new RuntimeException(e);
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Method to load Certstore for CRL verification.
     *
     * @param certStoreParameters
     *            parameters describing the cert store.
     * @return the loaded cert store.
     * @throws ConfigurationException
     *             if the parameters are incomplete.
     */
    public CertStore loadCertStore(final VCSCertStoreParameters certStoreParameters)
            throws ConfigurationException {
        // Invalid certstore parameters
        if (certStoreParameters == null || certStoreParameters.getStoreType() == null
                || certStoreParameters.getStoreName() == null
                && certStoreParameters.getStoreFolderPath() == null) {
            // This is reached when the parameters are null, the type is null, or both name and
            // folder path are null, because && binds tighter than ||; for example type "VCS" with
            // a null name and path "/x" passes this check.
            if (certStoreParameters != null) {
                LOGGER.error("Cert store parameters with name: {0} of type: {1} and path:{2} not found.",
                        certStoreParameters.getStoreName(), certStoreParameters.getStoreType(),
                        certStoreParameters.getStoreFolderPath());
            }
            throw new ConfigurationException("Solution cert store not found.");
        }
        LOGGER.debug("Loading Certstore  with name: {0} of type: {1} and path:{2}",
                certStoreParameters.getStoreName(), certStoreParameters.getStoreType(),
                certStoreParameters.getStoreFolderPath());
        try {
            final CertStore certStore;
            // Type names are matched exactly and case-sensitively; any other type gives an
            // IllegalArgumentException, which is not among the caught types and so escapes
            // unwrapped.
            if (certStoreParameters.getStoreType().equals("local_collection")) {
                // A local collection needs a folder path even when a name let the parameters pass
                // the first check; for example name "x" with a null path passes there but fails
                // here.
                if (certStoreParameters.getStoreFolderPath() == null) {
                    throw new ConfigurationException("Solution cert store not found.");
                }
                // The empty list is given to the store before it is filled;
                // CollectionCertStoreParameters keeps the collection without copying it, so CRLs
                // added by the folder walk are visible through the returned store.
                final Collection<Object> certStoreContent = new ArrayList<Object>();
                certStore =
                        CertStore.getInstance("Collection", new CollectionCertStoreParameters(
                                certStoreContent));
                final CertificateFactory certificateFactory =
                        CertificateFactory.getInstance("X.509");
                final File folder = new File(certStoreParameters.getStoreFolderPath());
                collectCertificatesFromFolder(folder, certStoreContent, certificateFactory);
            } else if (certStoreParameters.getStoreType().equals("VCS")) {
                // For VCS only the type and store name are used; any folder path is ignored.
                certStore = vcsCertStore(certStoreParameters);
            } else {
                throw new IllegalArgumentException("The Keystore settings type is not supported");
            }
            return certStore;
        } catch (final FileNotFoundException e) {
            throw new RuntimeException("Invalid path to the folder containing crls.", e);
        } catch (final CertificateException e) {
            throw new RuntimeException(
                    "A CertificateFactorySpi implementation for the X.509 "
                            + "algorithm is not available from the specified provider.", e);
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(
                    "A CertStoreSpi implementation for the specified type is not available "
                            + "from the specified Provider object.", e);
        } catch (final IOException e) {
            throw new RuntimeException("IOException while reading crls from file.", e);
        } catch (final InvalidAlgorithmParameterException e) {
            throw new RuntimeException(
                    "The specified initialization parameters are inappropriate for this CertStore",
                    e);
        } catch (final CRLException e) {
            throw new RuntimeException("CRLExcepion while reading crls from file.", e);
        }
    }

    /**
     * Convert an array of certificates, serialized as Base64 encoded strings to an array of
     * {@link X509Certificate} objects. Throw an error if it can never be a valid X509Certificate
     * instance
     *
     * @param sslTrust
     *            Array of certificates, serialized as Base64 encoded strings.
     * @return Array of {@link X509Certificate} instances, equivalent to the supplied string array.
     */
    public X509Certificate[] sslTrustToX509Certificates(final String[] sslTrust) {
        // A null array is rejected, while an empty array gives an empty result.
        if (sslTrust == null) {
            throw new IllegalArgumentException("SSL trust can not be null.");
        }

        final ArrayList<X509Certificate> result = new ArrayList<X509Certificate>(sslTrust.length);
        for (final String s : sslTrust) {
            // Entries are converted in order, and the first one that cannot be parsed aborts the
            // whole conversion with the RuntimeException from base64StringToX509Certificate.
            final X509Certificate certificate = base64StringToX509Certificate(s);
            result.add(certificate);
        }
        // Every input entry adds exactly one element, so the array sized to the input length is
        // filled exactly.
        return result.toArray(new X509Certificate[sslTrust.length]);
    }

    /**
     * Contacts SSO Admin anonymously and retrieves its trusted root (issuer) certificates.
     *
     * @param ssoAdminUri
     *            URI of the SSO Admin service.
     * @param truststore
     *            truststore used for the SSL connection.
     * @return Returns the trusted root certificates.
     */
    public X509Certificate[] downloadTrustedRootCertificates(final URI ssoAdminUri,
            final KeyStore truststore) {
        LOGGER.info("Creating anonymous SSO Admin Client for URI {0}", ssoAdminUri);

        // The SSL setup supplies only the truststore, with no client key material, so the SSO
        // Admin service is reached anonymously over protocol Version2.
        final VmomiClientConfiguration.SslConfiguration sslConfig =
                new VmomiClientConfiguration.SslConfiguration(null, truststore, null);
        final VmomiClientConfiguration vmomiClientConfig =
                new VmomiClientConfiguration.Builder(ssoAdminUri,
                        VmomiClientConfiguration.Version.Version2).setSslConfiguration(sslConfig)
                        .createConfig();
        AdminClient anonymousSsoAdminClient = null;
        try {
            // Client creation goes through a separate package-private method that a subclass in
            // the same package can override.
            anonymousSsoAdminClient = anonymousSsoAdminClient(vmomiClientConfig);
            final Set<X509Certificate> ssoTrustedRootCertificatesSet =
                    anonymousSsoAdminClient.getServerConfigurator().getIssuersCertificates();
            // The array order follows the iteration order of the set returned by the server
            // configurator.
            return ssoTrustedRootCertificatesSet
                    .toArray(new X509Certificate[ssoTrustedRootCertificatesSet.size()]);
        } catch (final CertificateValidationException e) {
            LOGGER.error(e, "Could not create SSO admin client.");
            throw e;
        } finally {
            if (anonymousSsoAdminClient != null) {
                anonymousSsoAdminClient.dispose();
            }
        }
    }

    public X509Certificate getCertificate(final KeyStore keystore, final String alias) {
        LOGGER.debug("Get certificate from keystore {0}, alias {1}", keystore, alias);

        try {
            // KeyStore returns null for an unknown alias, and this method passes that null on; a
            // certificate of another type would give an uncaught ClassCastException.
            return (X509Certificate) keystore.getCertificate(alias);
        } catch (final KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    public PrivateKey getPrivateKey(final KeyStore keystore, final String alias,
            final char[] password) {
        LOGGER.debug("Get private key from keystore {0}, alias {1}", keystore, alias);

        try {
            // Returns null for an unknown alias; a wrong password gives UnrecoverableKeyException,
            // which is wrapped like the other failures.
            return (PrivateKey) keystore.getKey(alias, password);
        } catch (final KeyStoreException e) {
            throw new RuntimeException(e);
        } catch (final UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    AdminClient anonymousSsoAdminClient(final VmomiClientConfiguration vmomiClientConfig) {
        return VmomiClientFactory.createAdminClientFactory(vmomiClientConfig).createAdminClient();
    }

    /**
     * Method to traverse the folder recursively and collect the CRLs from all ".pem" files.
     *
     * @param folder
     *            : Folder containing CRLs.
     * @param certStoreContent
     *            : Collection CertStore parameter.
     * @param certificateFactory
     *            : Certificate Factory instance to create CRL from file stream.
     * @throws CRLException
     * @throws IOException
     */
    public void collectCertificatesFromFolder(final File folder,
            final Collection<Object> certStoreContent, final CertificateFactory certificateFactory)
            throws CRLException, IOException {
        // The folder must be an existing, readable directory, because listFiles returns null
        // otherwise; subfolders are walked recursively to any depth.
        for (final File fileEntry : folder.listFiles()) {
            if (fileEntry.isDirectory()) {
                collectCertificatesFromFolder(fileEntry, certStoreContent, certificateFactory);
            } else if (fileEntry.getName().endsWith(".pem")) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(fileEntry);
                    final X509CRL crl = (X509CRL) certificateFactory.generateCRL(fis);
                    certStoreContent.add(crl);
                } finally {
                    if (fis != null) {
                        fis.close();
                    }
                }
            }
        }
    }

    /**
     * Method to load the certstore from VCS instance defined by certstore name.
     *
     * @param certStoreParameters
     *            certstore parameters.
     * @return the loaded cert store.
     * @throws InvalidAlgorithmParameterException
     * @throws NoSuchAlgorithmException
     */
    public CertStore
            vcsCertStore(final VCSCertStoreParameters certStoreParameters)
                    throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // The configured store type is used as the CertStore type name, and the VECS parameters
        // receive only the store name.
        return CertStore.getInstance(certStoreParameters.getStoreType(),
                new VecsCertStoreParameters(certStoreParameters.getStoreName()));
    }
}
