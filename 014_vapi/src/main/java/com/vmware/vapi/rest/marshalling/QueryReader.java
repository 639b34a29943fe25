/*
 * Copies one query parameter into a writer property, either as a scalar or as an array depending
 * on the property type. RestUrlUtils decodes the parameters into a map from each name to its list
 * of values, and a missing parameter leaves the writer untouched. A scalar must have exactly one
 * value, and that value must be non-empty unless the type is string. A list type writes each value
 * as an array element. Any InvalidArgument from these checks or from the writer is rethrown with
 * its last message replaced by one naming the query parameter.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles HTTP Request scalar and list valued query parameters.
 */
public class QueryReader implements RequestReader {
    private final String queryName;
    private final String fieldName;
    private final RestUrlUtils restUrlUtils;
    private final boolean isList;
    private final boolean emptyNotAllowed;

    public QueryReader(String queryName,
            String fieldName,
            DataType propertyType,
            RestUrlUtils restUrlUtils) {
        this.queryName = queryName;
        this.fieldName = fieldName;
        this.isList = propertyType == DataType.LIST;
        this.restUrlUtils = restUrlUtils;
        // Every type except STRING is marked, LIST included, but only the scalar branch checks
        // this flag.
        this.emptyNotAllowed = propertyType != DataType.STRING;
    }

    @Override
    public final void read(HttpServletRequest request,
            DataValueWriter writer) {
        try {
            readQuery(request, writer);
        } catch (InvalidArgument ex) {
            ErrorConverterUtil.throwInvalidArgumentWithNewMsg(ex.getMessages(),
                    "com.vmware.vapi.rest.invalidProperty",
                    queryName);
        }
    }

    private void readQuery(HttpServletRequest request,
            DataValueWriter writer) {
        Map<String, List<String>> queryParams = restUrlUtils.decodeQuery(request);

        if (!queryParams.containsKey(queryName)) {
            // If there is no query param, the writer is not updated.
            return;
        }
        List<String> value = queryParams.get(queryName);
        // A key that is present is expected to map to at least one value; only the first value is
        // checked for null and emptiness.
        String firstValue = value.get(0);

        /*
         * "" is to handle the case of query parameters without corresponding values.
         * For example, "key_without_value=&key_with_value=value"
         */
        boolean valueIsEmpty = "".equals(firstValue);

        if (isList) {
            if (firstValue == null) {
                writer.addProperty(fieldName, firstValue);
            } else {
                // Example: ?ids=a&ids=b writes an array field holding "a" and then "b".
                writer.startArray(fieldName);
                handlePrimitiveArray(value, writer);
                writer.end();
            }
        } else {
            // Make sure we pass all the conditions before updating the writer
            if (valueIsEmpty && emptyNotAllowed) {
                ErrorConverterUtil.throwInvalidArgument(
                        "com.vmware.vapi.rest.requiresNonEmpty", queryName);
            }
            // Example: ?id=1&id=2 for a scalar field fails because there are two values.
            if (value.size() > 1) {
                ErrorConverterUtil.throwInvalidArgument(
                        "com.vmware.vapi.rest.singleValue", queryName);
            }
            writer.addProperty(fieldName, firstValue);
        }
    }

    private void handlePrimitiveArray(List<String> data, DataValueWriter writer) {
        for (String value : data) {
            writer.addElement(value);
        }
    }
}
