/*
 * Gives body deserializers a shared canRead that parses the request Content-Type and accepts it
 * when any configured media type includes it. Subclasses supply only the two deserialize methods.
 */
package com.vmware.vapi.rest.serialize.impl;

import com.vmware.vapi.rest.serialize.BodyDeserializer;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;

public abstract class BodyDeserializerBase implements BodyDeserializer {

    private List<MediaType> mediaTypes;

    @Override
    public boolean canRead(String contentType) {
        MediaType input = MediaType.valueOf(contentType);

        for (MediaType mt : mediaTypes) {
            if (mt.includes(input)) {
                return true;
            }
        }

        return false;
    }

    @Required
    public void setSupportedTypes(List<MediaType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }
}
