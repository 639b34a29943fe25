package com.vmware.vapi.internal.util.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class IoUtil {

    private IoUtil() {
    }

    /**
     * Reads a stream to its end; the stream is not closed.
     *
     * @param in the stream
     * @return all remaining bytes of the stream
     * @throws IOException if reading fails
     */
    public static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
