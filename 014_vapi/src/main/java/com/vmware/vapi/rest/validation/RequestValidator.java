package com.vmware.vapi.rest.validation;

import com.vmware.vapi.std.errors.InvalidArgument;

import javax.servlet.http.HttpServletRequest;

/**
 * The generic interface for custom REST API request validators.
 */
public interface RequestValidator {

    /**
     * Validate the HTTP request.
     *
     * @param request
     *            - The HTTP request to be validated.
     * @throws InvalidArgument
     *            - An exception if the HTTP request is invalid.
     */
    void validate(HttpServletRequest request) throws InvalidArgument;
}
