package com.vmware.vapi.rest.convert.impl;

import static org.junit.Assert.assertEquals;

import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.client.HttpResponse;

import org.junit.Test;

/**
 * Mapping of HTTP error statuses received by the REST client to standard errors.
 */
public class StatusCodeErrorConverterTest {

    private static HttpResponse response(final int status) {
        return new HttpResponse() {
            @Override
            public int getStatusCode() {
                return status;
            }

            @Override
            public byte[] getBody() {
                return new byte[0];
            }
        };
    }

    @Test
    public void mapsStatusToStandardErrorWithBodyAsData() {
        StatusCodeErrorConverter converter = new StatusCodeErrorConverter(
                (service, operation, response) -> new StringValue("details"));
        ErrorValue error = converter.getError(response(404));
        assertEquals("com.vmware.vapi.std.errors.not_found", error.getName());
        assertEquals(new StringValue("details"), error.getField("data"));
    }

    @Test
    public void emptyBodyLeavesNoData() {
        StatusCodeErrorConverter converter = new StatusCodeErrorConverter(
                (service, operation, response) -> VoidValue.getInstance());
        ErrorValue error = converter.getError(response(503));
        assertEquals("com.vmware.vapi.std.errors.service_unavailable", error.getName());
        assertEquals(OptionalValue.UNSET, error.getField("data"));
    }

    @Test(expected = RuntimeException.class)
    public void rejectsUnmappedStatus() {
        new StatusCodeErrorConverter((service, operation, response) -> VoidValue.getInstance())
                .getError(response(200));
    }
}
