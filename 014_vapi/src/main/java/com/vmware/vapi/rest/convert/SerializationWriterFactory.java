package com.vmware.vapi.rest.convert;

import java.io.OutputStream;

/**
 * Interface declaring a generic method to create writer instances.
 *
 * @param <T> The generic specifying the type of writer to create
 */
public interface SerializationWriterFactory<T> {

    /**
     * Create a writer
     *
     * @param out
     *      The output stream to write to
     * @param config
     *      The writer configuration object
     * @return
     *      The writer to write to the given output stream.
     */
    T createWriter(OutputStream out, WriterConfig config);

}
