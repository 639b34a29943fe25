package com.vmware.vapi.json;

import org.junit.Test;

/**
 * Json error reporting test.
 */
public class JsonErrorReportingTest {

    /**
     * Verify test configuration.
     */
    @Test
    public void verifyTransportAndEncoding() {
    }

}
