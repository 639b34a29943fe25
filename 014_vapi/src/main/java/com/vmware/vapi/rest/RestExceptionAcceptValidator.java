/*
 * Supplies AcceptValidator with a REST media type helper and, from getValidateException, a
 * RestException with status 406 and MessageId.NOT_ACCEPTABLE.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.util.MediaTypeHelper;
import com.vmware.vapi.rest.util.RestExceptionMediaTypeHelper;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

public class RestExceptionAcceptValidator extends AcceptValidator {
    private RestExceptionMediaTypeHelper helper;

    @Override
    protected RuntimeException getValidateException() {
        return new RestException(HttpServletResponse.SC_NOT_ACCEPTABLE, MessageId.NOT_ACCEPTABLE);
    }

    /**
     * Must be set before use, because getHelper returns this field as it is.
     */
    @Required
    public void setHelper(RestExceptionMediaTypeHelper helper) {
        this.helper = helper;
    }

    @Override
    protected MediaTypeHelper getHelper() {
        return helper;
    }
}
