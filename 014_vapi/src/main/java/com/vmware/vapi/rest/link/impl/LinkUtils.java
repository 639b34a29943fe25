/*
 * Turns REST method metadata into the Link and Operation objects that are returned to clients.
 * toLink builds one Link for a single binding. addMethodToOperationMap groups bindings by method
 * identifier, so an operation reachable through several bindings becomes one Operation with
 * several OperationLinks. Hrefs are URI templates filled in by buildHref and prefixed with a root
 * URL.
 */
package com.vmware.vapi.rest.link.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Link;
import com.vmware.vapi.rest.data.Operation;
import com.vmware.vapi.rest.data.OperationLink;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.MetadataHelper;

import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Utility class for building a link
 */
public class LinkUtils {

    private final static Logger LOGGER = Logger.get(LinkUtils.class);

    private RestUrlUtils restUrlUtils;
    private MetadataHelper metadataHelper;

    /**
     * Builds one Link from a binding. Its name is the operation identifier, its method is the
     * binding's HTTP method, and it carries the operation's documentation, an href from buildHref
     * over the binding's URI template, and the names of the errors the operation declares.
     */
    public Link toLink(RestMethodMetadata restMethodMetadata,
            String baseUrl, Map<String, String> uriParams) {

        LOGGER.debug("Building links, restMethodMetadata={0}, uriParams={1}",
                restMethodMetadata, uriParams);
        final Link result = new Link();
        result.setName(restMethodMetadata.getMethodInfo().getIdentifier());
        result.setMethod(restMethodMetadata.getRestRequestTemplate().getHttpMethod());
        // Set the documentation
        result.setDocumentation(restMethodMetadata.getMethodInfo().getDocumentation());
        // Set the href
        final String href = buildHref(baseUrl, uriParams, restMethodMetadata.getRestRequestTemplate().getUriTemplate());
        result.setHref(href);
        final OperationInfo methodInfo = restMethodMetadata.getMethodInfo();
        // Error names are copied in the order the operation info lists them. With no operation
        // info or no error list, the link gets no error names.
        if (methodInfo != null && methodInfo.getErrors() != null) {
            for (ErrorDefinition errorDef : methodInfo.getErrors()) {
                result.getErrors().add(errorDef.getName());
            }
        }
        return result;
    }

    /**
     * Creates the Operation entry for the first binding of a method, with that binding as its
     * first link and the same error names that toLink collects.
     */
    private Operation toOperation(RestMethodMetadata restMethodMetadata, String baseUrl,
            String href) {
        final Operation result = new Operation();
        result.setName(restMethodMetadata.getMethodInfo().getIdentifier());
        result.setService(restMethodMetadata.getMethodInfo().getServiceIdentifier());
        result.setDocumentation(restMethodMetadata.getMethodInfo().getDocumentation());

        final OperationLink operationLink = toOperationLink(restMethodMetadata, href);
        result.getLinks().add(operationLink);
        final OperationInfo methodInfo = restMethodMetadata.getMethodInfo();
        if (methodInfo != null && methodInfo.getErrors() != null) {
            for (ErrorDefinition errorDef : methodInfo.getErrors()) {
                result.getErrors().add(errorDef.getName());
            }
        }

        return result;
    }

    private OperationLink toOperationLink(RestMethodMetadata restMethodMetadata,
            String href) {
        final OperationLink operationLink = new OperationLink();
        operationLink.setMethod(restMethodMetadata.getRestRequestTemplate().getHttpMethod());
        operationLink.setHref(href);
        return operationLink;
    }

    /**
     * Groups bindings by method identifier. The first binding of a method creates its Operation,
     * and each later binding only appends another method/href link, so documentation and errors
     * come from the first binding. The locator passes a LinkedHashMap, which keeps operations in
     * first-seen order.
     */
    public void addMethodToOperationMap(Map<MethodIdentifier, Operation> operationMap,
            RestMethodMetadata methodMetadata, String baseUrl, String href) {
        MethodIdentifier identifier = methodMetadata.getMethodIdentifier();
        Operation operation = operationMap.get(identifier);
        if (operation == null) {
            operation = toOperation(methodMetadata, baseUrl, href);
            operationMap.put(identifier, operation);
        } else {
            final OperationLink operationLink = toOperationLink(methodMetadata, href);
            operation.getLinks().add(operationLink);
        }
    }

    /**
     * Replaces every literal {key} placeholder with its value, then puts rootUrl in front with no
     * separator added. Placeholders with no entry in uriParams stay as they are. Example: rootUrl
     * /rest, template /vm/{vm} and uriParams {vm=vm-1} give /rest/vm/vm-1.
     */
    public String buildHref(String rootUrl, Map<String, String> uriParams,
            String uriTemplate) {
        String replacedUriTemplate = uriTemplate;
        for (String key : uriParams.keySet()) {
            replacedUriTemplate = replacedUriTemplate.replace("{" + key + "}", uriParams.get(key));
        }
        return rootUrl + replacedUriTemplate;
    }

    /**
     * Set the rest URL utils handler
     *
     * @param restUrlUtils The URL utils handler
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Set the metadata helper
     *
     * @param metadataHelper The metadata helper
     */
    @Required
    public void setMetadataHelper(MetadataHelper metadataHelper) {
        this.metadataHelper = metadataHelper;
    }

}
