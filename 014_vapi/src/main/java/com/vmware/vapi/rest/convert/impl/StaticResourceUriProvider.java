package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.UriProvider;

import org.springframework.beans.factory.annotation.Required;

/**
 * Provides URI in /$resource/ URI style which allows getting resource representation identified by the URI fragment.
 * 
 *
 */
public class StaticResourceUriProvider implements UriProvider {

    private RestUrlUtils utils;
    
    /**
     * Sets url utility which provides url encoding methods.
     */
    @Required
    public void setUtils(final RestUrlUtils utils) {
        this.utils = utils;
    }
    
    @Override
    public String uriForResource(final String idType, final String idValue, final String baseUrl) {
        // Type and value are each path-encoded separately before the literal "id:" prefix is
        // added, so the prefix itself is never encoded.
        return utils.joinUrls(baseUrl, "/$resource/", "id:" + utils.encodeUrlPath(idType), "id:" + utils.encodeUrlPath(idValue));
    }
}
