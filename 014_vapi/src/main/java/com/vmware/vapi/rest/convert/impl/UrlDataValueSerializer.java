/*
 * Flattens a DataValue tree into a URL query string of dot-separated key=value pairs and writes it
 * as UTF-8. write starts a recursion in writeValue with an empty path. Each scalar leaf becomes
 * one pair whose key and value pass through restUrlUtils.encodeUrlPath. Lists add 1-based indexes
 * to the path and structures add field names. Tilde markers cover what a plain pair cannot
 * express: empty strings, empty lists, empty structures, and the class name of a nested structure
 * that the resolver types as dynamic or an error.
 */
package com.vmware.vapi.rest.convert.impl;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Required;

public class UrlDataValueSerializer implements DataValueSerializer {

    /**
     * Used in place of an empty value, so an empty string stays distinct from an absent optional,
     * which writes "key=&".
     */
    final private static String EMPTY_STRING_TEMPLATE = "%s~emptyString&";
    final private static String TEMPLATE = "%s=%s&";

    private final static Logger LOGGER = Logger.get(UrlDataValueSerializer.class);
    private RestUrlUtils restUrlUtils;
    private DataValueTypeResolver resolver;

    @Override
    public void write(DataValue value, OutputStream outputStream, String basePath,
            WriterConfig writerConfig) throws IOException {
        LOGGER.trace("Writing URL for {0}", value);
        StringBuilder stringBuilder = new StringBuilder();
        // The top-level value has an empty path, so its structure fields become bare keys;
        // basePath is only the starting context path for the resolver.
        writeValue(value, "", stringBuilder, basePath); //$NON-NLS-1$
        // Every pair ends with '&', so the result is stripped of it; fields a=1 and b=x give
        // "a=1&b=x&", written as "a=1&b=x".
        final String stripped = StringUtils.strip(stringBuilder.toString(), "&");
        outputStream.write(stripped.getBytes("UTF-8")); //$NON-NLS-1$
        LOGGER.trace("Write finished."); //$NON-NLS-1$
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public void setResolver(DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }

    private void writeValue(DataValue dataValue, String path, StringBuilder stringBuilder,
            String contextPath)
                    throws JsonGenerationException, IOException {
        final DataType dataType = dataValue.getType();
        switch (dataType) {
            case BLOB:
                // In URL, write base64 encoded.
                final String value = Base64.encodeBase64String(
                        ((BlobValue) dataValue).getValue());
                // Bytes 1, 2, 3 encode to "AQID"; an empty blob encodes to "" and so takes the
                // ~emptyString form.
                appendStringValue(path, stringBuilder, value);
                break;
            case STRING:
            case INTEGER:
            case DOUBLE:
            case BOOLEAN:
                // Scalars are written with the DataValue's own toString form.
                final String stringValue = dataValue.toString();
                appendStringValue(path, stringBuilder, stringValue);
                break;
            case VOID:
                // Don't write anything
                break;
            case OPAQUE:
                LOGGER.error("Encountered data value of unexpected type {0}", dataType); //$NON-NLS-1$
                break;
            case SECRET:
                final String secretValue = new String(((SecretValue) dataValue).getValue());
                appendStringValue(path, stringBuilder, secretValue);
                break;
            case OPTIONAL:
                final DataValue nestedValue = ((OptionalValue) dataValue).getValue();
                if (nestedValue != null) {
                    writeValue(nestedValue, path, stringBuilder, contextPath);
                } else {
                    // An absent optional writes the key with no value, "key=&", unlike an empty
                    // string.
                    stringBuilder.append(formatValue(path, ""));
                }
                break;
            case LIST:
                ListValue listValue = (ListValue) dataValue;
                if (listValue.isEmpty()) {
                    // An empty list at "tags" becomes "tags~empty&"; this key is not URL-encoded.
                    stringBuilder.append(path + "~" + "empty" + "&");
                } else {
                    // A list ["a","b"] at "tags" gives "tags.1=a&tags.2=b&"; each element's
                    // context path gets "[]" appended.
                    int i = 1; // arrayData elements in url from 1
                    for (DataValue nestedData : listValue) {
                        writeValue(nestedData, path + "." + i++, stringBuilder, contextPath + "[]"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
                break;
            case ERROR:
            case STRUCTURE:
                StructValue structValue = (StructValue) dataValue;
                Map<String, DataValue> fields = structValue.getFields();
                // Only nested structures get a class marker: a field "spec" holding a dynamic
                // structure named "X" writes "spec~class=X&" before its fields.
                if (!"".equals(path)) {
                    DataType dType = resolver.resolvePropertyType(contextPath);
                    if (dType == DataType.DYNAMIC_STRUCTURE || dType == DataType.ANY_ERROR){
                            stringBuilder.append(path)
                            .append("~class=")
                            .append(structValue.getName())
                            .append("&");
                    }
                }
                if (fields.isEmpty()) {
                    // At the top level the path is empty, so an empty structure writes just
                    // "~emptyStruct&".
                    stringBuilder.append(path + "~emptyStruct&");
                } else {
                    for (String fieldName : fields.keySet()) {
                        String newPath;
                        if (StringUtils.isBlank(path)) {
                            newPath = fieldName;
                        } else {
                            newPath = path + "." + fieldName;
                        }
                        // The resolver context restarts as structName.fieldName, independent of
                        // the outer path or list indexes.
                        String initialContextPath = structValue.getName()
                                + "." + fieldName;
                        writeValue(fields.get(fieldName), newPath, stringBuilder, initialContextPath);
                    }
                }
                break;
            default:
                LOGGER.fatal("Unrecognized DataType {0}", dataType); //$NON-NLS-1$
                // Because bytes reach the stream only after the recursion finishes, an
                // unrecognized type aborts the write with nothing written.
                throw new RuntimeException(MessageFormat.format("Unrecognized DataType {0}", dataType)); //$NON-NLS-1$
        }
    }

    private void appendStringValue(String path, StringBuilder stringBuilder,
            final String value) {
        // Routing empty strings to the marker keeps them from producing "key=&", which an absent
        // optional uses.
        if (StringUtils.isEmpty(value)) {
            stringBuilder.append(formatEmpty(path));
        } else {
            stringBuilder.append(formatValue(path, value));
        }
    }

    private String formatValue(String key, String stringValue) {
        // Key and value are encoded separately, so '=' and '&' added by the template stay literal
        // separators.
        return String.format(TEMPLATE, restUrlUtils.encodeUrlPath(key),
                restUrlUtils.encodeUrlPath(stringValue));
    }

    private String formatEmpty(String key) {
        return String.format(EMPTY_STRING_TEMPLATE, restUrlUtils.encodeUrlPath(key));
    }

}
