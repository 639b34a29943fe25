package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vapi.rest.cis.authn.CompressUtils;
import com.vmware.vapi.rest.cis.authn.saml.AuthException;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads SIGN authorization headers:
 * <code>SIGN token="...", nonce="...", bodyhash="...", signature="..."</code>. The token is the
 * SAML token packed by {@link CompressUtils}; the signature is base64. A header may be split over
 * several lines; a key repeated on a later line continues its value.
 */
final class TokenFormatter {

    private static final Pattern SIGN_PATTERN = Pattern.compile("^\\s*SIGN\\s+");
    private static final Pattern KEY_VALUE_PATTERN = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");

    private final CompressUtils compressUtils = new CompressUtils();

    private TokenFormatter() {
    }

    static TokenFormatter newInstance() {
        return new TokenFormatter();
    }

    /**
     * @param headerLines the lines of the authorization header
     * @return the parsed token
     * @throws AuthException when the header is not a complete SIGN header
     */
    Token parse(String[] headerLines) {
        Map<String, String> values = new HashMap<String, String>();
        for (int i = 0; i < headerLines.length; i++) {
            String line = headerLines[i];
            if (i == 0) {
                Matcher sign = SIGN_PATTERN.matcher(line);
                if (!sign.find()) {
                    throw new AuthException("The authorization header is not a SIGN header.");
                }
                line = line.substring(sign.end());
            }
            Matcher pair = KEY_VALUE_PATTERN.matcher(line);
            while (pair.find()) {
                String key = pair.group(1);
                String previous = values.get(key);
                values.put(key, previous == null ? pair.group(2) : previous + pair.group(2));
            }
        }
        try {
            return new Token(compressUtils.decompress(required(values, "token")),
                    required(values, "nonce"), required(values, "bodyhash"),
                    Base64.getDecoder().decode(required(values, "signature")));
        } catch (IllegalArgumentException e) {
            throw new AuthException("The signature is not base64.", e);
        }
    }

    private static String required(Map<String, String> values, String key) {
        String value = values.get(key);
        if (value == null) {
            throw new AuthException("The authorization header has no " + key + ".");
        }
        return value;
    }
}
