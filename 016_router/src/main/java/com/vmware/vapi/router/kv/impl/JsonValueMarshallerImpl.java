/*
 * Converts objects to and from JSON with Jackson. Marshal writes any object onto the caller's
 * stream through a generator made by the factory. Unmarshal always reads into the one value type
 * fixed at construction. Each I/O or parse failure is logged at warn level and rethrown wrapped in
 * a RuntimeException, so callers see no checked exceptions. isValueTypeSupported reports whether
 * instances of a class fit that value type.
 */
package com.vmware.vapi.router.kv.impl;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MappingJsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.kv.JsonValueMarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *
 * JSON based value marshaller implementation.
 *
 */
public class JsonValueMarshallerImpl implements JsonValueMarshaller {
    
    private static final Logger LOGGER = Logger.get(JsonValueMarshallerImpl.class);
    
    private final ObjectMapper mapper = new ObjectMapper();
    private final MappingJsonFactory jsonFactory = new MappingJsonFactory();
    /**
     * The target class for every unmarshal call, and the bound that isValueTypeSupported checks
     * against.
     */
    private Class<?> valueType;
    
    public JsonValueMarshallerImpl(Class<?> valueType) {
        this.valueType = valueType;
    }
    
    public void marshal(Object object, OutputStream output) {
        try {
            // A new generator is made for each call and writes to the caller's stream. The trace
            // log below runs only on success, because the catch rethrows.
            JsonGenerator jsonGenerator = jsonFactory.createGenerator(output);
            mapper.writeValue(jsonGenerator, object);
        } catch (IOException e) {
            LOGGER.warn(e, "Unable to serialize object [{0}] to output stream",
                    object);
            throw new RuntimeException(e);
        }
        LOGGER.trace("Object [{0}] serialized to outputstream", object);
    }

    public Object unmarshal(InputStream input) {
        try {
            Object result = mapper.readValue(input, valueType);
            LOGGER.trace("Object [{0}] deserialized from input stream", result);
            return result;
        } catch (JsonParseException e) {
            LOGGER.warn(e, "Unable to deserialize object from input stream");
            throw new RuntimeException(e);
        } catch (JsonMappingException e) {
            LOGGER.warn(e, "Unable to deserialize object from input stream");
            throw new RuntimeException(e);
        } catch (IOException e) {
            LOGGER.warn(e, "Unable to deserialize object from input stream");
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isValueTypeSupported(Class<?> clazz) {
        // True when clazz equals valueType or is a subtype of it. For example, with valueType
        // Serializable, String.class gives true and Object.class gives false.
        return valueType.isAssignableFrom(clazz);
    }

}
