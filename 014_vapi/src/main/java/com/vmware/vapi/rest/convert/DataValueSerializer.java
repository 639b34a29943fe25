package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The {@link DataValueSerializer} interface defines the logic for writting a
 * {@link DataValue} into the response Output Stream
 */
public interface DataValueSerializer {

    /**
     * accessPath selects which resolved definition governs how dv is written.
     */
    public void write(DataValue dv, OutputStream bodyOut, String accessPath,
            WriterConfig writerConfig) throws IOException;

}
