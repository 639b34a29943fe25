/*
 * Stores cache values with standard Java serialization through commons-lang SerializationUtils,
 * writing to and reading from streams the caller supplies.
 */
package com.vmware.vapi.router.kv.impl;

import com.vmware.cis.kv.client.ValueMarshaller;
import com.vmware.vapi.router.common.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.apache.commons.lang.SerializationUtils;

/**
 *
 * Simple java based Marshaller for objects stored in cache
 *
 */
public class ObjectValueMarshaller implements ValueMarshaller {

    private static final Logger LOGGER = Logger.get(ObjectValueMarshaller.class);

    @Override
    public void marshal(Object object, OutputStream output) {
        // Objects that are not Serializable are rejected with an unchecked exception before any
        // bytes are written.
        if (!(object instanceof Serializable)) {
            throw new RuntimeException("Object is not serializable");
        }
        Serializable oValue = (Serializable)object;
        SerializationUtils.serialize(oValue, output);
        LOGGER.trace("Object {0} serialized to outputstream", object);
    }

    @Override
    public Object unmarshal(InputStream input) {
        // Returns whatever object graph the stream holds, and the caller must cast it to the
        // expected type.
        Object result = SerializationUtils.deserialize(input);
        LOGGER.trace("Object {0} deserialized from input stream", result);
        return result;
    }

}
