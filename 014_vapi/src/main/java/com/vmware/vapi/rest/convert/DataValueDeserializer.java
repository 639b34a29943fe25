package com.vmware.vapi.rest.convert;

import java.io.IOException;
import java.io.InputStream;

/**
 * A DataValueDeserializer converts from some serial format to a sequence of
 * DataValueWriter calls.
 * 
 */
public interface DataValueDeserializer {
    /**
     * Parse some external representation of data values from an InputStream and
     * pass it to the provided DataValueWriter.
     * 
     * @param dvr
     *            The object which is to receive the deserialized data
     * @param body
     *            An InputStream from which the external representation of the
     *            data may be read.
     * @throws ParseException
     *             In case there was a problem encountered in the data.
     * @throws IOException
     *             In case there was a problem reading / writing data.
     */
    public void deserialize(DataValueWriter dvr, InputStream body)
            throws ParseException, IOException;
}
