/*
 * Buffers the whole body of the wrapped request in memory when constructed. Each getInputStream or
 * getReader call then gets a fresh stream over that buffer, starting at the first byte. clearBody
 * swaps the buffer for an empty array. After that, new streams are empty, while streams already
 * handed out keep reading the old bytes.
 */
package com.vmware.vapi.endpoint.request;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.io.IOUtils;

/**
 * An HTTP request whose body is read once and kept, so that it can be read again, e.g. by an
 * error handler after the request was dispatched.
 */
public class EndpointHttpRequest extends HttpServletRequestWrapper {

    private static final byte[] EMPTY = new byte[0];

    private volatile byte[] body;

    public EndpointHttpRequest(HttpServletRequest request) throws IOException {
        super(request);
        // The wrapped stream is read to its end here, so nothing else may read it first, and the
        // full body is held in memory.
        body = IOUtils.toByteArray(request.getInputStream());
    }

    /**
     * Drops the kept body; later reads see an empty body.
     */
    public void clearBody() {
        body = EMPTY;
    }

    @Override
    public ServletInputStream getInputStream() {
        final ByteArrayInputStream in = new ByteArrayInputStream(body);
        return new ServletInputStream() {
            @Override
            public int read() {
                return in.read();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return in.read(b, off, len);
            }

            @Override
            public boolean isFinished() {
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
                // Asynchronous reading is not supported; the stream always reports itself ready,
                // so callers read it blocking.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public BufferedReader getReader() {
        String encoding = getCharacterEncoding();
        // With no declared encoding the body is decoded as ISO-8859-1; an unknown encoding name
        // makes Charset.forName throw.
        Charset charset = encoding == null ? StandardCharsets.ISO_8859_1 : Charset.forName(encoding);
        return new BufferedReader(new InputStreamReader(getInputStream(), charset));
    }
}
