package com.vmware.vapi.rest.serialize.impl;

import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;

/**
 * Provides static checks that FormBodyDeserializer runs on each raw form pair before decoding.
 * validatePair splits a pair into key and value. assertEncoded limits both parts to letters,
 * digits and a fixed punctuation set. Failures go through ErrorConverterUtil.throwInvalidArgument
 * with a message key and the offending text.
 */
public class FormInputValidator {
    /**
     * Message key signaling invalid user input in URL encoded form.
     */
    private static final String REST_INVALID_PROPERTY_MSG_KEY = "com.vmware.vapi.rest.invalidProperty";

    private static final String BAD_REQUEST_MSG_KEY = "com.vmware.vapi.rest.badRequest";

    private static final String EQUAL_SIGN = "=";

    private static final String ALLOWED_CHARACTERS = "$-_.+!*'(),%;/?:@=&";

    static void assertEncoded(String key, String value) {
        if (!isAllowedUnencoded(key)) {
            ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.invalidPropertyValue", value);
        }
        if (!isAllowedUnencoded(value)) {
            ErrorConverterUtil.throwInvalidArgument(REST_INVALID_PROPERTY_MSG_KEY, key);
        }
    }

    static String[] validatePair(String pair) {
        if ( StringUtils.isEmpty(pair) ) {
            ErrorConverterUtil.throwInvalidArgument(BAD_REQUEST_MSG_KEY);
        }
        // A piece without '=' such as "flag" is rejected, so a key always comes with an explicit,
        // possibly empty, value.
        if ( !pair.contains(EQUAL_SIGN) ) {
            ErrorConverterUtil.throwInvalidArgument(REST_INVALID_PROPERTY_MSG_KEY, pair);
        }
        // Split into key and value around the first "=".
        String[] fields = pair.split(EQUAL_SIGN, 2);
        if ( fields.length == 0 ) {
            ErrorConverterUtil.throwInvalidArgument(BAD_REQUEST_MSG_KEY);
        }
        // A pair like "=x" has an empty key and is rejected, while "a=" passes with an empty
        // value; "a==b" splits at the first '=' into key "a" and value "=b".
        if ("".equals(fields[0])) {
            ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.invalidPropertyValue", fields[1]);
        }
        return fields;
    }

    private static boolean isAllowedUnencoded(final CharSequence cs) {
        // Empty parts pass, which is what lets "a=" through.
        if (StringUtils.isEmpty(cs.toString())) {
            // allow empty values
            return true;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            char charAt = cs.charAt(i);
            // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII; every
            // other character must appear in ALLOWED_CHARACTERS.
            if (!Character.isLetterOrDigit(charAt)
                    && ALLOWED_CHARACTERS.indexOf(charAt) < 0) {
                return false;
            }
        }
        return true;
    }
}
