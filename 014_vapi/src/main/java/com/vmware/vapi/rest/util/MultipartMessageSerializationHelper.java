package com.vmware.vapi.rest.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;

/**
 * Serializes multipart messages.
 *
 */
public class MultipartMessageSerializationHelper {

    /**
     * Header names, values and boundaries are encoded as US-ASCII. String.getBytes replaces
     * characters outside that set with a substitute byte rather than failing.
     */
    private static final String CHARSET_NAME = "US-ASCII";
    private static final String BOUNDARY_TEMPLATE = "--%s\r\n";
    private static final String END_TEMPLATE = "--%s--\r\n";
    private static final byte[] CRLF = "\r\n".getBytes(Charset.forName(CHARSET_NAME));

    /**
     * Writes the headers of a multipart message.
     *
     * @param os The output stream to write the headers to.
     * @param headers The headers to write.
     * @throws IOException If there is any error with the output stream.
     */
    public void writeHeaders(OutputStream os, HttpHeaders headers)
        throws IOException {
        // Each value of a multi-valued header gets its own "Name: value" line. The final empty
        // CRLF ends the header block, so the part body must be written right after it.
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            byte[] headerName = getBytes(entry.getKey());
            for (String headerValueString : entry.getValue()) {
                byte[] headerValue = getBytes(headerValueString);

                os.write(headerName);
                os.write(':');
                os.write(' ');
                os.write(headerValue);
                writeNewLine(os);
            }
        }
        writeNewLine(os);
    }

    /**
     * Writes a boundary of a multipart message.
     *
     * @param os The output stream to write the boundary to.
     * @param boundary The boundary to write.
     * @throws IOException If there is any error with the output stream.
     */
    public void writeBoundary(OutputStream os, String boundary)
        throws IOException {
        // A boundary line is "--", the boundary, then CRLF. writeEnd adds "--" after the boundary
        // to close the message. For example, boundary abc gives "--abc\r\n" and "--abc--\r\n".
        os.write(String.format(BOUNDARY_TEMPLATE, boundary).getBytes(CHARSET_NAME));
    }

    /**
     * Writes the end tag of a multipart message.
     *
     * @param os The output stream to write the boundary to.
     * @param boundary The boundary name.
     * @throws IOException If there is any error with the output stream.
     */
    public void writeEnd(OutputStream os, String boundary) throws IOException {
        os.write(String.format(END_TEMPLATE, boundary).getBytes(CHARSET_NAME));
    }

    /**
     * Writes a newline.
     *
     * @param os The output stream to write the boundary to.
     * @throws IOException If there is any error with the output stream.
     */
    public void writeNewLine(OutputStream os) throws IOException {
        os.write(CRLF);
    }

    private byte[] getBytes(String name) {
        try {
            return name.getBytes(CHARSET_NAME);
        } catch (UnsupportedEncodingException ex) {
            // This should never happen
            throw new IllegalStateException(ex);
        }
    }
}
