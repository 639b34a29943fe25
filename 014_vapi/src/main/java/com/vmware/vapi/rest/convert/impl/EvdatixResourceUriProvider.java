/*
 * Builds the URL of an existing resource from its type and id. It fills the type_id and
 * instance_id path variables of the GET form of the "get" operation of
 * com.vmware.vapi.rest.navigation.resource, and MetadataUriUtil renders that operation's URL
 * against the given base URL.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.UriProvider;
import com.vmware.vapi.rest.navigation.HttpMethod;
import com.vmware.vapi.rest.util.MetadataUriUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of URI provider using EVDATIX to find out the path to existing
 * resources.
 */
public class EvdatixResourceUriProvider implements UriProvider {
    private MetadataUriUtil metadataUtil;
    private RestUrlUtils restUrlUtils;

    @Required
    public void setMetadataUtil(MetadataUriUtil metadataUtil) {
        this.metadataUtil = metadataUtil;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    @Override
    public String uriForResource(String idType, String idValue, String baseUrl) {
        // Each id part goes through RestUrlUtils.encodeUrlPath before it is substituted into the
        // operation path.
        Map<String, String> pathVariables = new HashMap<>();
        pathVariables.put("type_id", restUrlUtils.encodeUrlPath(idType));
        pathVariables.put("instance_id", restUrlUtils.encodeUrlPath(idValue));
        return metadataUtil.createOperationUrl(
                "com.vmware.vapi.rest.navigation.resource", "get",
                HttpMethod.GET.name(), pathVariables, baseUrl);
    }

}
