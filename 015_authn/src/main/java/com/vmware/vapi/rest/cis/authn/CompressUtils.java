package com.vmware.vapi.rest.cis.authn;

import com.vmware.vapi.rest.cis.authn.saml.AuthException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks a token sent in an authorization header, which is packed with gzip, then base64.
 */
public class CompressUtils {

    /**
     * @param text base64 text of gzip data; may be null
     * @return the unpacked text, or null for null
     * @throws AuthException when the text is not base64 of gzip data
     */
    public String decompress(String text) {
        if (text == null) {
            return null;
        }
        try (InputStream gzip = new GZIPInputStream(
                new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new AuthException("The token is not compressed properly.", e);
        }
    }
}
