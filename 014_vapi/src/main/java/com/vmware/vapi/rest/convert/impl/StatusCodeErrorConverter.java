/*
 * Maps an HTTP error status code to a standard vAPI error binding class through a fixed table. It
 * instantiates that class to get its empty ErrorValue, then attaches the response body, parsed by
 * the injected BodyConverter, as the error's "data" field. getError is the entry point: it looks
 * up the code, and buildErrorValue builds the empty value first and parses the body second. The
 * table is filled once in the static initializer and only read afterwards, so all instances share
 * it. The body converter is the only per-instance state.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.client.HttpResponse;
import com.vmware.vapi.rest.convert.BodyConverter;
import com.vmware.vapi.rest.convert.ErrorConverter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.std.errors.ConcurrentChange;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidRequest;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ResourceBusy;
import com.vmware.vapi.std.errors.ResourceInaccessible;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vapi.std.errors.TimedOut;
import com.vmware.vapi.std.errors.UnableToAllocateResource;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vapi.std.errors.Unauthorized;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Converts an {@link HttpResponse} containing error status code to a
 * {@link ErrorValue}.
 */
public class StatusCodeErrorConverter implements ErrorConverter {

    private static final Logger LOGGER =
            Logger.get(StatusCodeErrorConverter.class);

    /**
     * Keys are HTTP status codes and values are binding classes whose default-constructed instance
     * supplies the ErrorValue. Several codes share a class; for example 400, 405 and 411 all give
     * InvalidRequest. Codes with no entry, such as 200, 302 or 419, make getError throw.
     */
    private static final Map<Integer, Class<? extends com.vmware.vapi.std.errors.Error>> ERROR_MAP;
    static {
        ERROR_MAP = new HashMap<Integer, Class<? extends com.vmware.vapi.std.errors.Error>>();
        ERROR_MAP.put(400, InvalidRequest.class);
        ERROR_MAP.put(401, Unauthenticated.class);
        ERROR_MAP.put(402, Unauthorized.class);
        ERROR_MAP.put(403, Unauthorized.class);
        ERROR_MAP.put(404, NotFound.class);
        ERROR_MAP.put(405, InvalidRequest.class);
        ERROR_MAP.put(406, InvalidRequest.class);
        ERROR_MAP.put(407, Unauthenticated.class);
        ERROR_MAP.put(408, TimedOut.class);
        ERROR_MAP.put(409, ConcurrentChange.class);
        ERROR_MAP.put(410, NotFound.class);
        ERROR_MAP.put(411, InvalidRequest.class);
        ERROR_MAP.put(412, InvalidRequest.class);
        ERROR_MAP.put(413, InvalidRequest.class);
        ERROR_MAP.put(414, InvalidRequest.class);
        ERROR_MAP.put(415, InvalidRequest.class);
        ERROR_MAP.put(416, ResourceInaccessible.class);
        ERROR_MAP.put(417, InvalidRequest.class);
        // 418 and 501 map to the base Error class itself rather than to one of its subclasses.
        ERROR_MAP.put(418, com.vmware.vapi.std.errors.Error.class);
        ERROR_MAP.put(422, InvalidRequest.class);
        ERROR_MAP.put(423, ResourceBusy.class);
        ERROR_MAP.put(424, InvalidRequest.class);
        ERROR_MAP.put(426, InvalidRequest.class);
        ERROR_MAP.put(428, ConcurrentChange.class);
        ERROR_MAP.put(429, ServiceUnavailable.class);
        ERROR_MAP.put(431, InvalidRequest.class);
        ERROR_MAP.put(500, InternalServerError.class);
        ERROR_MAP.put(501, com.vmware.vapi.std.errors.Error.class);
        ERROR_MAP.put(502, InternalServerError.class);
        ERROR_MAP.put(503, ServiceUnavailable.class);
        ERROR_MAP.put(504, TimedOut.class);
        ERROR_MAP.put(505, InvalidRequest.class);
        ERROR_MAP.put(506, InternalServerError.class);
        ERROR_MAP.put(507, UnableToAllocateResource.class);
        ERROR_MAP.put(508, InternalServerError.class);
        ERROR_MAP.put(509, UnableToAllocateResource.class);
        ERROR_MAP.put(510, InvalidRequest.class);
        ERROR_MAP.put(511, Unauthenticated.class);
    }

    private final BodyConverter bodyConverter;

    /**
     * Constructs {@link StatusCodeErrorConverter} instance.
     *
     * @param bodyConverter {@link BodyConverter} instance for parsing error
     *                                           body.
     */
    public StatusCodeErrorConverter(final BodyConverter bodyConverter) {
        // A null converter fails here with IllegalArgumentException from Validate, so the other
        // methods use the field without a null check.
        Validate.notNull(bodyConverter);
        this.bodyConverter = bodyConverter;
    }

    @Override
    public ErrorValue getError(final HttpResponse response) {
        // The int status code is boxed to an Integer key for the lookup; for example 404 yields
        // NotFound.class.
        Class<? extends com.vmware.vapi.std.errors.Error> bindingClass = ERROR_MAP.get(response.getStatusCode());
        if (bindingClass == null) {
            // An unmapped code surfaces as an unchecked RuntimeException with the code in its
            // message, not as an ErrorValue.
            throw new RuntimeException("Unknown status code " + response.getStatusCode());
        }
        return buildErrorValue(response, bindingClass);
    }

    private ErrorValue buildErrorValue(final HttpResponse response,
                                       final Class<? extends com.vmware.vapi.std.errors.Error> bindingClass) {
        ErrorValue result = buildEmptyErrorValue(bindingClass);
        DataValue errorData = parseResponseBody(response);
        // This is a reference comparison against the VoidValue singleton. When the body converter
        // returns it, the error gets no "data" field and keeps only what its binding class set.
        if (errorData != VoidValue.getInstance()) {
            result.setField("data", errorData);
        }
        return result;
    }

    private ErrorValue buildEmptyErrorValue(final Class<? extends com.vmware.vapi.std.errors.Error> bindingClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. _getDataValue gives
            // the binding in its data form, which is cast to ErrorValue.
            return (ErrorValue) bindingClass.newInstance()._getDataValue();
        } catch (InstantiationException | IllegalAccessException ex) {
            // Reflection failures are logged and rethrown wrapped in a RuntimeException, so a
            // caller of getError sees an unchecked exception carrying the original cause.
            LOGGER.error("Failed to instantiate binding class for vAPI error", ex);
            throw new RuntimeException(ex);
        }
    }

    private DataValue parseResponseBody(final HttpResponse response) {
        // Null service and operation identifiers are passed, so the converter receives only the
        // response. Its result may be the VoidValue singleton, which buildErrorValue checks for.
        return bodyConverter.getResult(null, null, response);
    }
}
