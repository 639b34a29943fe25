/*
 * Copies the value of one HTTP header into a named writer property after checking it. All
 * occurrences of the header are joined with commas into one string. For blob, boolean, integer and
 * double properties an empty value is rejected with InvalidArgument. Any InvalidArgument raised by
 * the writer is rethrown with its last message replaced by one naming the header, and an absent
 * header leaves the writer untouched.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles scalar values from HTTP Headers.
 */
public class HeaderReader implements RequestReader {
    private static final Logger LOGGER = Logger.get(HeaderReader.class);

    private static final List<DataType> requireNonEmpty = Arrays.asList(
            DataType.BLOB,
            DataType.BOOLEAN,
            DataType.INTEGER,
            DataType.DOUBLE);
    private static final String DELIMITER = ",";

    private final String headerName;
    private final String fieldName;
    private final boolean requiresNonEmpty;

    public HeaderReader(String headerName, String fieldName, DataType propertyType) {
        this.headerName = headerName;
        this.fieldName = fieldName;
        // This is computed once per reader; other types, such as strings, accept an empty header
        // value.
        this.requiresNonEmpty = requireNonEmpty.contains(propertyType);
    }

    @Override
    public final void read(HttpServletRequest request, DataValueWriter writer) {

        Enumeration<String> headers = request.getHeaders(headerName);

        if (!headers.hasMoreElements()) {
            // If there is no such header, then we do nothing.
            return;
        }

        String value = joinHeaderValues(headers);

        if (requiresNonEmpty && StringUtils.isEmpty(value)) {
            ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.requiresNonEmpty",
                    headerName);
        }

        try {
            writer.addProperty(fieldName, value);
        } catch (InvalidArgument ex) {
            // The last message of the writer's error is swapped for an invalid-property message,
            // so the error names the header instead of the internal field.
            ErrorConverterUtil.throwInvalidArgumentWithNewMsg(
                    ex.getMessages(),
                    "com.vmware.vapi.rest.invalidProperty",
                    headerName);
        }
    }

    /**
     * Example: the values "a" and "b" for one header give "a,b", while a single value is returned
     * as it is without a StringBuilder. The caller must ensure there is at least one element, as
     * read does with hasMoreElements.
     */
    private static String joinHeaderValues(Enumeration<String> headerValues) {
        String firstValue = headerValues.nextElement();
        if (!headerValues.hasMoreElements()) {
            return firstValue;
        }

        StringBuilder builder = new StringBuilder();
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Joining multiple header values: {0}", headerValues);
        }
        builder.append(firstValue);
        while (headerValues.hasMoreElements()) {
            builder.append(DELIMITER);
            builder.append(headerValues.nextElement());
        }
        return builder.toString();
    }
}
