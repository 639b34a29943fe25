/*
 * Supplies the two error hooks of MediaTypeHelper as InvalidRequest errors built from localizable
 * message keys, so an unparsable Content-Type or Accept value becomes an API error instead of an
 * HTTP status exception.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.errors.InvalidRequest;

/**
 * Used by the API error dispatch components for error messages
 */
public class ApiErrorMediaTypeHelper extends MediaTypeHelper {

    @Override
    protected RuntimeException getUnsupportedType(final IllegalArgumentException e) {
        // The parse exception e is not attached; only the fixed message key reaches the caller.
        return new InvalidRequest.Builder(ErrorConverterUtil.fetchLocalizableMessages(
                                          "com.vmware.vapi.rest.unsupportedMediaType")).build();
    }

    @Override
    protected RuntimeException getNotAcceptable(final IllegalArgumentException e) {
        return new InvalidRequest.Builder(ErrorConverterUtil.fetchLocalizableMessages(
                                          "com.vmware.vapi.rest.notAcceptable")).build();
    }
}
