package com.vmware.vapi.rest.cis.auth;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

/**
 * Decodes tokens sent in HTTP headers, which are gzip compressed and then base64 encoded.
 */
public class CompressUtils {

    /**
     * @param compressed the base64 text of the gzip compressed token
     * @return the token
     * @throws IllegalArgumentException if the text is not a compressed token
     */
    public String decompress(String compressed) {
        byte[] bytes = Base64.decodeBase64(compressed);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("The token is not gzip compressed", e);
        }
    }
}
