// Stand-in for the sign-in service client library: a signed token issued by the token service.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.PrincipalId;

import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * A token: who it is for, when it is valid, how its holder is confirmed, and its XML form.
 */
public interface SamlToken {

    PrincipalId getSubject();

    SubjectNameId getSubjectNameId();

    Date getStartTime();

    Date getExpirationTime();

    ConfirmationType getConfirmationType();

    /** The certificate whose key a holder-of-key token is bound to; null for bearer tokens. */
    X509Certificate getConfirmationCertificate();

    boolean isRenewable();

    boolean isDelegable();

    /** The token as signed XML, the form sent over the wire and read by {@link SamlTokenFactory}. */
    String toXml();
}
