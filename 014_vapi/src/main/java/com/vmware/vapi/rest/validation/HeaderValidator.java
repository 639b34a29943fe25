/*
 * Rejects a request when a configured header has a value with characters outside printable ASCII
 * or tab. The instance method walks each header name the request sends and lowercases it. Names
 * found in the collection go to the static check, which reports the name through
 * ErrorConverterUtil as InvalidArgument.
 */
package com.vmware.vapi.rest.validation;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * The validator for headers.
 */
public final class HeaderValidator implements RequestValidator {

    private final Collection<String> headers;

    public HeaderValidator(Collection<String> headers) {
        this.headers = headers;
    }

    @Override
    public void validate(HttpServletRequest request) throws InvalidArgument {
        // Only the configured headers are checked
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String headerName = headerNames.nextElement().toLowerCase(Locale.ENGLISH);
            // Only the lowercased name is compared, so configured names must be lowercase to
            // match; with a null collection no header is checked.
            if (headers != null && headers.contains(headerName)) {
                String header = request.getHeader(headerName);
                validate(headerName, header);
            }
        }
    }

    public static void validate(String name, String value) {
        if (!hasVisibleCharacters(value)) {
            ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.invalidProperty", name);
        }
    }

    private static boolean hasVisibleCharacters(String header) {
        for (int i = 0; i < header.length(); i++) {
            if (!isVisibleAscii(header.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isVisibleAscii(char c) {
        // Allows space through tilde plus tab: an empty value passes, while "café" fails because é
        // is 0xE9, above 0x7E.
        return c >= 0x20 && c <= 0x7E || c == '\t';
    }
}
