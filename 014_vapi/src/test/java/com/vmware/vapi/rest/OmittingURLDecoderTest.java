/*
 * Checks that decode resolves ordinary escapes but keeps those of the omitted characters until
 * decodeOmitted, and that a cut-off escape is refused.
 */
package com.vmware.vapi.rest;

import static org.junit.Assert.assertEquals;

import com.vmware.vapi.std.errors.InvalidArgument;

import org.junit.Test;

/**
 * Decoding of URL parts that keeps the escapes of structural characters until after dispatch.
 */
public class OmittingURLDecoderTest {

    /**
     * Escapes of '/' and '%' are the ones kept back.
     */
    private final OmittingURLDecoder decoder = new OmittingURLDecoder(new char[] { '/', '%' });

    @Test
    public void keepsOmittedEscapesUntilDecodeOmitted() {
        // %20 and the UTF-8 pair %C3%A9 are decoded; %2F and %25 stay.
        String path = decoder.decode("/vm/id:a%2Fb%20c%C3%A9%2541");
        assertEquals("/vm/id:a%2Fb c\u00e9%2541", path);
        // %2541 gives the literal "%41", which is not decoded again.
        assertEquals("/vm/id:a/b c\u00e9%41", decoder.decodeOmitted(path));
    }

    @Test(expected = InvalidArgument.class)
    public void rejectsTruncatedEscape() {
        decoder.decode("a%2");
    }
}
