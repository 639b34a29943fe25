package com.vmware.vapi.rest.serialize.impl;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.impl.JsonDataValueSerializer;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * Serializer that converts {@link DataValue}s into JSON, with a slight
 * difference from the base class.
 *
 * Map type in DataValue is encoded as a list, with each entry in the list as a
 * struct with 'key' and 'value' as fields. Map type in the output json is
 * encoded as an object with key name as field name and value as the field
 * value.
 *
 * <pre>
 * <code>
 * {
 *   "fooA" : "fooVA",
 *   "fooB" : "fooVB"
 * }
 * </code>
 * </pre>
 */
public class JsonBodySerializer extends JsonDataValueSerializer {

    private static final String VALUE_FIELD = "value";
    private static final String KEY_FIELD = "key";
    private static final String VALUE_PATH = "." + VALUE_FIELD;
    /**
     * Suffix that addresses a list's element type in resolver paths. For example, "foo" becomes
     * "foo[]".
     */
    private static final String LIST_PATH = "[]";

    /**
     * Override the behavior of list of value type. If the list is a map type
     * when the entry is a struct with 'key and 'value' fields. Encode as an
     * Object with key name as field name.
     */
    @Override
    protected void writeList(ListValue listValue, String path,
            JsonGenerator generator, boolean forceList) throws IOException,
            JsonGenerationException {
        if (this.getResolver().isMap(path + LIST_PATH)) {
            writeMapAsObject(listValue, path, generator);
        } else {
            // Non-map lists are always forced to a JSON array, whatever forceList the caller
            // passed.
            super.writeList(listValue, path, generator, true);
        }
    }

    @Override
    protected void writeJsonPreamble(String path, StructValue structValue,
            JsonGenerator generator) throws IOException {
        // Do nothing since we do not wrap value with $content.
        return;
    }

    /**
     * In this implementation an unset optional value is written only at the
     * root; elsewhere it is omitted.
     */
    @Override
    protected void writeUnsetOptional(boolean forceStruct,
            JsonGenerator generator) throws IOException {
        if (forceStruct) {
            super.writeUnsetOptional(forceStruct, generator);
        }
    }

    @Override
    protected boolean isUnsetOptional(boolean parentIsMap, boolean isEmpty) {
       // Only emptiness decides here; parentIsMap is ignored.
       return isEmpty;
    }

    /**
     * Write a ListValue as an object each of whose fields are key/value
     * entries of a Map.
     */
    private void writeMapAsObject(ListValue listValue, String path,
            JsonGenerator generator) throws IOException, JsonGenerationException {
        // The entry struct name plus ".value" names the map's value type. For example, entry type
        // "E" gives "E.value".
        String entryType = this.getResolver().resolveStructName(path + LIST_PATH);
        String valueType = entryType + VALUE_PATH;
        generator.writeStartObject();
        for (DataValue nestedData : listValue) {
            StructValue entry = toStructValue(nestedData);
            // Each entry must hold a string "key". Entries are written in list order, and equal
            // keys produce repeated JSON field names.
            String key = entry.getString(KEY_FIELD);
            DataValue value = entry.getField(VALUE_FIELD);
            generator.writeFieldName(key);
            this.writeValue(generator, value, valueType, true);
        }
        generator.writeEndObject();
    }

    private StructValue toStructValue(DataValue nestedData) {
        if (nestedData instanceof StructValue) {
            return (StructValue) nestedData;
        }
        // Reached when the resolver declares a map type but the data holds a non-struct entry.
        throw new RuntimeException(MessageFormat.format(
                "Unexpected map entry DataType {0}", nestedData.getType()));
    }
}
