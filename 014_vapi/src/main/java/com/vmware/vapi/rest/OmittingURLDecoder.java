package com.vmware.vapi.rest;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Percent-decodes URL parts as UTF-8, except for the escapes of the characters it was given to
 * omit: these stay encoded (e.g. "%2F" stays "%2F" when '/' is omitted), so that a decoded
 * character cannot change the structure of the URL. {@link #decodeOmitted} decodes them later.
 * '+' is kept as it is.
 */
public class OmittingURLDecoder {

    private final boolean[] omitted = new boolean[128];

    /**
     * @param charsToOmit ASCII characters whose escapes {@link #decode} leaves encoded
     */
    public OmittingURLDecoder(char[] charsToOmit) {
        for (char c : charsToOmit) {
            omitted[c] = true;
        }
    }

    /**
     * Decodes every escape except those of the omitted characters.
     *
     * @param value encoded value, may be null
     * @return the decoded value
     */
    public String decode(String value) {
        return decode(value, false);
    }

    /**
     * Decodes only the escapes of the omitted characters, i.e. what {@link #decode} left.
     *
     * @param value value returned by {@link #decode}, may be null
     * @return the fully decoded value
     */
    public String decodeOmitted(String value) {
        return decode(value, true);
    }

    private String decode(String value, boolean onlyOmitted) {
        if (value == null || value.indexOf('%') < 0) {
            return value;
        }
        StringBuilder result = new StringBuilder(value.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            if (c != '%') {
                flush(bytes, result);
                result.append(c);
                i++;
                continue;
            }
            int b = hexByte(value, i);
            boolean isOmitted = b < 128 && omitted[b];
            if (isOmitted == onlyOmitted) {
                bytes.write(b);
            } else {
                flush(bytes, result);
                result.append(value, i, i + 3);
            }
            i += 3;
        }
        flush(bytes, result);
        return result.toString();
    }

    private static void flush(ByteArrayOutputStream bytes, StringBuilder result) {
        if (bytes.size() > 0) {
            result.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            bytes.reset();
        }
    }

    /**
     * Reads the escape starting at <code>index</code>; a truncated or non-hex escape is a bad
     * request.
     */
    private static int hexByte(String value, int index) {
        int high = index + 2 < value.length() ? Character.digit(value.charAt(index + 1), 16) : -1;
        int low = index + 2 < value.length() ? Character.digit(value.charAt(index + 2), 16) : -1;
        if (high < 0 || low < 0) {
            ErrorConverterUtil.throwInvalidArgument(MessageId.BAD_REQUEST_PARSE_EXCEPTION.getKey());
        }
        return (high << 4) + low;
    }
}
