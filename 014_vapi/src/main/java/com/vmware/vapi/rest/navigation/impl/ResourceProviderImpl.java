/*
 * Builds the REST navigation answers about resource types. list returns one entry per resource
 * identifier held by the injected ResourceUtil; each entry points, with GET, at the navigation
 * resource get operation for that type. get collects the REST method metadata for one type,
 * narrows it through the whitelist when one is set, and turns each item into an operation via
 * NavigationUriUtil. Results go to the AsyncContext instead of being returned. Both setters must
 * run before either method is called; the whitelist is optional and comes only from the
 * one-argument constructor.
 */
package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.ExcessTemplateFieldsException;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.navigation.HttpMethod;
import com.vmware.vapi.rest.navigation.Operation;
import com.vmware.vapi.rest.navigation.Reference;
import com.vmware.vapi.rest.navigation.ResourceProvider;
import com.vmware.vapi.rest.navigation.ResourceTypes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation for {@link ResourceProvider}. This class is used to list all
 * available resources and it is also used to provide information about an
 * existing resource.
 */
public class ResourceProviderImpl implements ResourceProvider {

    private final static Logger LOGGER = Logger.get(ResourceProviderImpl.class);

    private NavigationUriUtil uriUtil;
    private ResourceUtil util;
    /**
     * Stays null when the default constructor is used, and then get exposes all metadata for a
     * type unfiltered.
     */
    private ApiWhitelistFactory whitelist;

    /**
     * Default constructor used by the Spring IoC container.
     */
    public ResourceProviderImpl() {
    }

    /**
     * Constructor used if a whitelist needs to be setup.
     *
     * @param whitelist {@link ApiWhitelistFactory} specifying public entities.
     */
    public ResourceProviderImpl(ApiWhitelistFactory whitelist) {
        this.whitelist = whitelist;
    }

    @Override
    public void get(String typeId, String instanceId, String baseUrl, AsyncContext<List<Operation>> asyncContext) {
        LOGGER.debug("Getting resource {0} with id {1}.", typeId, instanceId);

        List<RestMethodMetadata> metadatas = extractPublicRestMethodMetadata(typeId);
        LOGGER.trace("Found {0} metadatas for resource {1} with id {2}.",
                metadatas.size(), typeId, instanceId);
        // ResourceUtil falls back to its any-type metadata for an unknown type id, so an unknown
        // id still produces operations unless that fallback list is empty too.
        if (!metadatas.isEmpty()) {
            // Operations are keyed by MethodIdentifier, and addOperation fills the map. The
            // returned list follows HashMap iteration order, not the order of the metadata.
            Map<MethodIdentifier, Operation> operationMap = new HashMap<>();
            for (RestMethodMetadata restMethodMetadata : metadatas) {
                // A failure to fill one request template skips only that metadata entry and the
                // loop goes on, so the caller can receive a partial list.
                try {
                    final String operationUrl = uriUtil.createUrl(restMethodMetadata, instanceId, baseUrl);
                    uriUtil.addOperation(operationMap, restMethodMetadata, operationUrl, baseUrl);
                } catch (ExcessTemplateFieldsException ex) {
                    LOGGER.debug(ex, "Skipping {0} due to an error", restMethodMetadata.getRestRequestTemplate());
                }
            }

            // The map values are copied into a new list so the result does not depend on the local
            // map.
            final List<Operation> operationList = new LinkedList<>(operationMap.values());
            LOGGER.debug("Found {0} operations for resource {1}", operationList.size(), typeId);
            asyncContext.setResult(operationList);
        } else {
            LOGGER.debug("Unable to find operations for resource {0}", typeId);
            // A type with no public methods is answered with an empty list, not an error.
            asyncContext.setResult(new LinkedList<>());
        }
    }

    @Override
    public void list(String baseUrl, AsyncContext<List<ResourceTypes.Info>> asyncContext) {
        LOGGER.debug("Getting resource list.");

        List<ResourceTypes.Info> resources = new LinkedList<>();
        // The order follows ResourceUtil, which sorts identifiers case-insensitively; for example
        // "Vm" comes before "vNic".
        for (String resourceId : this.util.getResourceIdentifiers()) {
            ResourceTypes.Info resource = createResource(resourceId, baseUrl);
            resources.add(resource);
        }
        LOGGER.debug("Returning info for {0} resources", resources.size());
        asyncContext.setResult(resources);
    }

    @Required
    public void setUriUtil(NavigationUriUtil uriUtil) {
        this.uriUtil = uriUtil;
    }

    @Required
    public void setUtil(ResourceUtil util) {
        this.util = util;
    }

    /**
     * With a whitelist, only the metadata it reports as public is kept. Without one,
     * ResourceUtil's list is returned directly.
     */
    private List<RestMethodMetadata> extractPublicRestMethodMetadata(String typeId) {
        List<RestMethodMetadata> metadatas = this.util.getResourceMetadatas(typeId);
        if (whitelist == null) {
            return metadatas;
        } else {
            return whitelist.getPublicRestMetadata(metadatas);
        }
    }

    private ResourceTypes.Info createResource(String resourceId, String baseUrl) {
        LOGGER.trace("Creating resource {0}.", resourceId);

        ResourceTypes.Info resource = new ResourceTypes.Info();
        resource.setName(resourceId);
        resource.setMethod(HttpMethod.GET);

        LOGGER.trace("Creating {0} resource self href.", resourceId);
        // The self href targets the navigation resource get operation with type_id set to this
        // resource id, so following it leads back to get for that type.
        String selfHref = uriUtil.createOperationUrl("com.vmware.vapi.rest.navigation.resource",
                "get", "type_id", resourceId, baseUrl);
        resource.setHref(selfHref);

        LOGGER.trace("Creating {0} resource self href metadata.", resourceId);
        // The metadata reference describes that same get operation, so a client can learn its
        // shape.
        Reference resourceResponse = uriUtil.createMetadataReference("com.vmware.vapi.rest.navigation.resource",
                "get", baseUrl);
        resource.setMetadata(resourceResponse);

        return resource;
    }
}
