/*
 * Writes a DataValue tree as JSON through a Jackson generator built from the injected factory.
 * write configures the generator, then writeValue recurses by data type: structures and errors
 * become objects, lists become arrays, and optionals either unwrap or fall back to
 * writeUnsetOptional. A path string (structName.field, and path[] for list elements) is passed
 * down so writeJsonPreamble can ask the resolver whether to emit an "@class" field. setFactory
 * must be called before write, and the resolver must be set before any structure is written.
 * Subclasses can override the protected hooks to change how unset optionals, preambles and lists
 * are written.
 */
package com.vmware.vapi.rest.convert.impl;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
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

/**
 * JSON Serializer for data values.
 *
 */
public class JsonDataValueSerializer implements DataValueSerializer {

    private static final Logger LOGGER = Logger.get(JsonDataValueSerializer.class);

    private JsonFactory factory;
    private DataValueTypeResolver resolver;

    public JsonDataValueSerializer() {
        // Do nothing...
    }
    
    @Override
    public void write(final DataValue value, final OutputStream outputStream, final String basePath, final WriterConfig writerConfig) throws IOException {
        LOGGER.trace("Writing JSON for {0}", value);

        // Create the JSON generator
        JsonGenerator generator = factory.createGenerator(outputStream);

        // Pretty printing is chosen before writeValue runs, so the whole document uses one layout.
        if (writerConfig.isPrettyPrint()) {
            generator.useDefaultPrettyPrinter();
        }

        // Write the JSON
        writeValue(generator, value, basePath, true);

        // Flush, and close the output if required
        generator.flush();
        
        // Flushing always happens, so the bytes reach outputStream even when the caller keeps the
        // stream open and closes it itself.
        if (writerConfig.isCloseRequired()) {
            generator.close();
        }
        
        LOGGER.trace("Write finished.");
    }

    public DataValueTypeResolver getResolver() {
        return resolver;
    }

    public void setResolver(final DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }

    // Convert the DataValue into JSON and write the result to the stream
    protected void writeValue(final JsonGenerator generator, final DataValue dataValue, final String path, final boolean isRoot) throws JsonGenerationException, IOException {
        // VOID and OPAQUE write no JSON token; OPAQUE only logs an error.
        switch (dataValue.getType()) {
        case INTEGER:
            generator.writeNumber(((IntegerValue) dataValue).getValue());
            break;
        case DOUBLE:
            generator.writeNumber(((DoubleValue) dataValue).getValue());
            break;
        case BOOLEAN:
            generator.writeBoolean(((BooleanValue) dataValue).getValue());
            break;
        case BLOB:
            // Blob bytes are written as a Base64 string; for example, bytes {1, 2, 3} become
            // "AQID".
            generator.writeString(Base64.encodeBase64String(((BlobValue) dataValue).getValue()));
            break;
        case STRING:
            generator.writeString(((StringValue) dataValue).getValue());
            break;
        case VOID:
            break;
        case OPAQUE:
            LOGGER.error("Encountered data value of unexpected type {0}", dataValue.getType());
            break;
        case SECRET:
            // The secret is written as an ordinary JSON string, with no masking.
            generator.writeString(new String(((SecretValue)dataValue).getValue()));
            break;
        case OPTIONAL:
            // A set optional is written as its inner value with the same path and isRoot; an unset
            // one goes to the writeUnsetOptional hook, which writes null by default.
            DataValue nestedValue = ((OptionalValue)dataValue).getValue();
            if (nestedValue != null) {
                writeValue(generator, nestedValue, path, isRoot);
            } else {
                writeUnsetOptional(isRoot, generator);
            }
            break;
        case LIST:
            ListValue listValue = (ListValue) dataValue;
            writeList(listValue, path, generator, isRoot);
            break;
        case STRUCTURE:
        // Error values share the structure layout and are cast to StructValue as well.
        case ERROR:
            StructValue structValue = (StructValue) dataValue;
            generator.writeStartObject();
            
            writeJsonPreamble(path, structValue, generator);
            
            Map<String, DataValue> fields = structValue.getFields();
            for (Map.Entry<String, DataValue> entry : fields.entrySet()) {
                String fieldName = entry.getKey();
                DataValue fieldValue = entry.getValue();
                // isEmpty is true only for an OptionalValue that is not set; a non-optional field
                // value is never skipped.
                boolean isEmpty = fieldValue instanceof OptionalValue && !((OptionalValue)fieldValue).isSet();

                // The skip check uses this struct's isRoot. Unset optional fields of the root
                // struct are therefore written, as null by default, while those of nested structs
                // are left out.
                if (isUnsetOptional(isRoot, isEmpty)) {
                    continue;
                }
                
                generator.writeFieldName(fieldName);
                // A child path is the struct name plus the field, e.g. struct "a.Foo" and field
                // "bar" give "a.Foo.bar". Children are always written with isRoot false.
                writeValue(generator, fieldValue, structValue.getName()+"."+fieldName, false);
            }
            
            generator.writeEndObject();
            
            break;
        default:
            LOGGER.fatal("Unrecognized DataType {0}", dataValue.getType());
            // The exception leaves write before the flush, so any partly written output stays
            // buffered in the generator.
            throw new RuntimeException(MessageFormat.format("Unrecognized DataType {0}",
                                                            dataValue.getType()));
        }
    }

    /**
     * True if an unset optional field should be left out of the JSON. False otherwise.
     */
    protected boolean isUnsetOptional(final boolean isRoot, final boolean isEmpty) {
        // Example: an unset field in a nested struct gives true and is omitted; in the root struct
        // it gives false.
        return !isRoot && isEmpty;
    }
    
    /**
     * Default behavior is to write explicit null as value. 
     * 
     * @throws IOException
     */
    protected void writeUnsetOptional(final boolean isRoot, final JsonGenerator generator) throws IOException {
        generator.writeNull();
    }

    protected void writeJsonPreamble(final String path, final StructValue structValue, final JsonGenerator generator) throws IOException {
        // Include json preamble
        DataType dataType = resolver.resolvePropertyType(path);
        // "@class" is written right after writeStartObject and must stay the first field, because
        // JsonDataValueDeserializer reads a class name only from the first field of an object.
        if (dataType == DataType.DYNAMIC_STRUCTURE || dataType == DataType.ANY_ERROR) {
            generator.writeFieldName("@class");
            generator.writeString(structValue.getName());
        }
    }
    
    protected void writeList(final ListValue listValue, final String path, final JsonGenerator generator, final boolean isRoot)
            throws IOException, JsonGenerationException {
        generator.writeStartArray();
        for (DataValue nestedData : listValue) {
            // Every element gets the path plus "[]", e.g. "a.Foo.items[]". isRoot passes through
            // unchanged, so elements of a root list are treated as root.
            writeValue(generator, nestedData, path+"[]", isRoot);
        }
        generator.writeEndArray();
    }
    
    @Required
    public void setFactory(final JsonFactory factory) {
        this.factory = factory;
    }
}
