// Stand-in for the platform's service library: serves one file to callers signed in with a token.
package com.vmware.cis.services.common.sso;

import com.vmware.vim.sso.client.DefaultTokenFactory;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers GET with the content of one file. When authentication is required the request must
 * carry {@code Authorization: SAML <base64 of the token XML>} with a token signed by one of the
 * token service's certificates; the certificates are fetched anew once if the token is refused.
 */
public class SsoAuthenticatedFileServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final String SCHEME = "SAML ";

    private final String filePath;
    private final String contentType;
    private final boolean authenticationRequired;
    private final transient StsCertManager stsCertManager;

    public SsoAuthenticatedFileServlet(String filePath, String contentType,
            boolean authenticationRequired, StsCertManager stsCertManager) {
        this.filePath = filePath;
        this.contentType = contentType;
        this.authenticationRequired = authenticationRequired;
        this.stsCertManager = stsCertManager;
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (authenticationRequired && !isAuthenticated(req.getHeader("Authorization"))) {
            resp.setHeader("WWW-Authenticate", SCHEME.trim());
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        resp.setContentType(contentType);
        resp.setContentLengthLong(file.length());
        Files.copy(file.toPath(), resp.getOutputStream());
    }

    private boolean isAuthenticated(String authorization) {
        if (authorization == null || !authorization.startsWith(SCHEME)) {
            return false;
        }
        String tokenXml;
        try {
            tokenXml = new String(Base64.getDecoder().decode(authorization.substring(SCHEME.length()).trim()),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return accepts(tokenXml, stsCertManager.getStsCertificates())
                || accepts(tokenXml, stsCertManager.refetchStsCertificates());
    }

    private static boolean accepts(String tokenXml, List<X509Certificate> certificates) {
        try {
            new DefaultTokenFactory().parseToken(tokenXml, certificates.toArray(new X509Certificate[0]));
            return true;
        } catch (InvalidTokenException e) {
            return false;
        }
    }
}
