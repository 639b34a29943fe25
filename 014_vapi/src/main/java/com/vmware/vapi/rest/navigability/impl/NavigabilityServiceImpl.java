/*
 * Builds the REST navigation documents: an endpoint root linking to the component and resource
 * lists, links for each component and its services, links to schema files, and the operation links
 * for each resource type, every href made by joining the caller's base URL with a template. Spring
 * setters inject the URL helpers, the component metadata, the package mapping details and the REST
 * method metadata. Setting the method metadata also builds an index from resource type to
 * metadata, plus a sorted list of metadata that apply to any type. resolveResource and
 * getResources read that index, so setRestMethodMetadata must run before them.
 */
package com.vmware.vapi.rest.navigability.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.rest.MessageId;
import com.vmware.vapi.rest.PackageMappingDetails;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Component;
import com.vmware.vapi.rest.data.Components;
import com.vmware.vapi.rest.data.Endpoint;
import com.vmware.vapi.rest.data.File;
import com.vmware.vapi.rest.data.Link;
import com.vmware.vapi.rest.data.Operation;
import com.vmware.vapi.rest.data.Resource;
import com.vmware.vapi.rest.data.ResourceType;
import com.vmware.vapi.rest.data.Resources;
import com.vmware.vapi.rest.data.Schemas;
import com.vmware.vapi.rest.data.Services;
import com.vmware.vapi.rest.link.impl.LinkUtils;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.navigability.NavigabilityService;
import com.vmware.vapi.rest.util.RestMethodMetadataComparatorHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpMethod;

/**
 * Base types to provide navigability into a REST service
 *
 */
public class NavigabilityServiceImpl implements NavigabilityService {

    /** The logger */
    private static final Logger LOGGER = Logger.get(NavigabilityServiceImpl.class);

    /** REST util class */
    private RestUrlUtils restUrlUtils;

    /** LinkUtils. */
    private LinkUtils linkUtils;

    /** List of Xsd files */
    private List<String> xsdFileList;

    /** Product info */
    private List<ComponentInfo> productInfos;

    /** Rest Method metadata */
    private List<RestMethodMetadata> restMethodMetadataList;

    /** Map for resource type lookup */
    private final Map<String, List<RestMethodMetadata>> mapResourseTypeToMetadata = new HashMap<String, List<RestMethodMetadata>>();

    /** List of resource type as strings */
    private List<String> resourceListStr;

    /** Metadata for anyid */
    private final List<RestMethodMetadata> metadatasAnyTypeId = new LinkedList<RestMethodMetadata>();


    /**
     * Collects the metadata for the type (type-specific entries first, then any-type entries) and
     * turns each URI template into an absolute href. linkUtils then merges these into operations
     * keyed by MethodIdentifier. An unknown type still yields the any-type operations; if there
     * are none at all, the result has an empty operation list rather than an error.
     */
    @Override
    public ResourceType resolveResource(String resourseType, String id, String baseUrl) {
        LOGGER.debug("Resolving resource id={0}, type={1}", id, resourseType);
        ResourceType resolve = new ResourceType();

        // Get the metadatas for the given resource type.
        List<RestMethodMetadata> metadatas = getMetadatas(resourseType);
        // Filled only through linkUtils.addMethodToOperationMap, which receives both the base URL
        // and the finished href for each metadata.
        Map<MethodIdentifier, Operation> operationMap = new HashMap<MethodIdentifier, Operation>();

        if (!metadatas.isEmpty()) {
            for (RestMethodMetadata restMethodMetadata : metadatas) {
                // Get the URI template for this metadata
                String uriTemplate = restMethodMetadata.getRestRequestTemplate().getUriTemplate();

                // Replace the id in the uri template only if id is available
                String replacedTemplate = uriTemplate;
                // With a null id the URI template is joined unchanged; otherwise the id is
                // path-encoded before replaceId puts it into the template.
                if (id != null) {
                    replacedTemplate = restUrlUtils.replaceId(uriTemplate, restUrlUtils.encodeUrlPath(id));
                }

                String linkHref = restUrlUtils.joinUrls(baseUrl, replacedTemplate);
                linkUtils.addMethodToOperationMap(operationMap, restMethodMetadata, baseUrl, linkHref);
            }
            LOGGER.debug("{0} links found for {1}.",
                         operationMap.values().size(),
                         resourseType);
        } else {
            LOGGER.debug("No links for {0}.", resourseType);
        }

        // The order of operations follows the iteration order of the HashMap, not the sorted order
        // of the metadata.
        List<Operation> operationList = new LinkedList<Operation>(operationMap.values());
        resolve.setOperation(operationList);
        return resolve;
    }




    /**
     * The root document has two GET links, to the component list and to the resource list under
     * baseUrl, and a fixed version string; it reads none of the injected metadata.
     */
    @Override
    public Endpoint getEndpoint(String baseUrl) {
        Endpoint endpointType = new Endpoint();

        Link components = new Link();
        String componentsHref = restUrlUtils.joinUrls(baseUrl, "/$component/list");
        components.setHref(componentsHref);
        components.setMethod(HttpMethod.GET.name());
        endpointType.setComponents(components);

        Link resources = new Link();
        resources.setMethod(HttpMethod.GET.name());
        String resourcesUrl = restUrlUtils.joinUrls(baseUrl, "/$resource/list");
        resources.setHref(resourcesUrl);
        endpointType.setResources(resources);
        endpointType.setVersion("1.0");
        return endpointType;
    }

    /**
     * Produces one entry for each injected ComponentInfo, in list order. Each has a GET href to
     * the component, with its encoded identifier put in place of {componentId}, and a GET link to
     * its service list, made by appending /service/list to that href. An empty product list gives
     * an empty Components.
     */
    @Override
    public Components getComponents(String baseUrl) {
        Components result = new Components();
        for (ComponentInfo productInfo : productInfos) {
            Component componentType = new Component();
            String componentUrl = restUrlUtils.joinUrls(
                    baseUrl,
                   restUrlUtils.replaceId("/$component/id:{componentId}",
                                                restUrlUtils.encodeUrlPath(productInfo.getIdentifier())));
            componentType.setName(productInfo.getIdentifier());
            componentType.setHref(componentUrl);
            componentType.setDocumentation(productInfo.getDocumentation());
            componentType.setMethod(HttpMethod.GET.name());
            Link services = new Link();
            services.setName(productInfo.getIdentifier());
            services.setMethod(HttpMethod.GET.name());
            String servicesHref = restUrlUtils.joinUrls(componentUrl, "/service/list");
            services.setHref(servicesHref);
            componentType.setServices(services);
            result.getComponent().add(componentType);
        }
        return result;
    }

    /**
     * Lists every service of every package in the matching component as an OPTIONS link to the
     * service's static URI. These hrefs join baseUrl, not the component URL. A component with no
     * services returns an empty Services.
     */
    @Override
    public Services getServices(String baseUrl, String componentId) {
        LOGGER.trace("getServices called for component {0}", componentId);
        Services result = new Services();
        for (ComponentInfo productInfo : productInfos) {
            // componentId is dereferenced here, so it must be non-null; the match is
            // case-sensitive.
            if (componentId.equals(productInfo.getIdentifier())) {
                for (PackageInfo packageInfo : productInfo.getPackages()) {
                    for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                        Link serviceType = new Link();
                        serviceType.setName(serviceInfo.getIdentifier());
                        serviceType.setDocumentation(serviceInfo.getDocumentation());
                        String serviceHref = restUrlUtils.joinUrls(baseUrl, restUrlUtils.buildStaticUriForService(
                                restUrlUtils.encodeUrlPath(serviceInfo.getIdentifier())));
                        serviceType.setHref(serviceHref);
                        serviceType.setMethod(HttpMethod.OPTIONS.name());
                        result.getService().add(serviceType);
                    }
                }
                LOGGER.trace("{0} services found for component {1}", result.getService().size(), componentId);
                // Returning inside the loop means that, if identifiers repeat, only the first
                // matching component is used.
                return result;
            }
        }
        LOGGER.debug("Unable to find component {0}", componentId);
        // Reached only when no component matched, so callers get HTTP 404.
        throw new RestException(404, MessageId.HTTP_NOT_FOUND);
    }

    /**
     * Requires setPackageMappingDetails to have run, since xsdFileList is only created there.
     * There is one File entry for each filename, in the order the list holds them.
     */
    @Override
    public Schemas getSchemas(String baseUrl) {
        LOGGER.trace("getSchemas called baseUrl = {0}", baseUrl);
        Schemas result = new Schemas();
        for (String xsdFileName : xsdFileList) {
            File fileType = new File();
            // Unlike component, service and resource identifiers, the filename goes into the
            // template without encodeUrlPath.
            String xsdHref = restUrlUtils.joinUrls(baseUrl, restUrlUtils.replaceId("/$schema/{id}", xsdFileName));
            fileType.setName(xsdFileName);
            fileType.setHref(xsdHref);
            result.getFile().add(fileType);
        }
        return result;
    }

    /**
     * Lists each key of the type index as a GET link, in the case-insensitive order set by
     * buildIdentifierLookup. The encoded type is filled in through replacePathVariables. Metadata
     * marked any-type add no entry here, because only keys of the type map are listed.
     */
    @Override
    public Resources getResources(String baseUrl) {
        LOGGER.debug("getResources called");
        Resources result = new Resources();
        for (String strResource : resourceListStr) {
            Resource resource = new Resource();
            Map<String, String> vars = new HashMap<>();
            vars.put("type", restUrlUtils.encodeUrlPath(strResource));
            String resourceUrl = restUrlUtils.joinUrls(
                    baseUrl,
                    restUrlUtils.replacePathVariables("/$resource/id:{type}", vars));

            resource.setName(strResource);
            resource.setHref(resourceUrl);
            resource.setMethod(HttpMethod.GET.name());
            result.getResource().add(resource);
        }
        return result;
    }

    /**
     * Builds the same shape as one entry of getComponents, for the first component whose
     * identifier equals componentId. An id that matches none ends in a 404 RestException.
     */
    @Override
    public Component getComponent(String baseUrl, String componentId) {
        LOGGER.debug("getComponent {0}...", componentId);
        for (ComponentInfo productInfo : productInfos) {
            if (productInfo.getIdentifier().equals(componentId)) {
                LOGGER.trace("Component {0} found...", componentId);
                Component componentType = new Component();
                // Builds the href by joining "/$component" and "id:" plus the encoded identifier,
                // not through replaceId as getComponents does. The two methods therefore each hold
                // their own copy of the component URL layout.
                String componentUrl = restUrlUtils.joinUrls(
                                baseUrl,
                                "/$component",
                                "id:" + restUrlUtils.encodeUrlPath(
                                        productInfo.getIdentifier()));
                componentType.setHref(componentUrl);
                componentType.setName(productInfo.getIdentifier());
                componentType.setDocumentation(productInfo.getDocumentation());
                componentType.setMethod(HttpMethod.GET.name());
                Link services = new Link();
                services.setName(productInfo.getIdentifier());
                services.setMethod(HttpMethod.GET.name());
                String servicesHref = restUrlUtils.joinUrls(componentUrl, "/service/list");
                services.setHref(servicesHref);
                componentType.setServices(services);
                return componentType;
            }
        }
        LOGGER.debug("Unable to find component {0}", componentId);
        throw new RestException(404, MessageId.HTTP_NOT_FOUND);
    }


    /**
     * @param restUrlUtils the restUrlUtils to set
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }


    /**
     * @param productInfo the productInfo to set
     */
    @Required
    public void setProductInfo(List<ComponentInfo> productInfo) {
        // getComponents, getServices and getComponent all walk this list in its given order.
        this.productInfos = productInfo;
    }

    /**
     * @param packageMappingDetails the packageMappingDetails to set
     */
    public void setPackageMappingDetails(Collection<PackageMappingDetails> packageMappingDetails) {
        // Each call replaces the list. Only the XSD filenames are kept, in the collection's
        // iteration order, duplicates included.
        xsdFileList = new LinkedList<String>();
        for (PackageMappingDetails detail : packageMappingDetails) {
            xsdFileList.add(detail.getXsdFilename());
        }
    }

    /**
     * @param restMethodMetadata the restMethodMetadata to set
     */
    @Required
    public void setRestMethodMetadata(List<RestMethodMetadata> restMethodMetadata) {
        // Indexing runs at once, so the list must be complete when injected; later changes to it
        // do not reach the index. Each call adds to the index built so far, because the final map
        // and any-type list are not cleared.
        this.restMethodMetadataList = restMethodMetadata;
        buildIdentifierLookup();
    }

    /**
     * @param linkUtils the linkUtils to set
     */
    @Required
    public void setLinkUtils(LinkUtils linkUtils) {
        this.linkUtils = linkUtils;
    }

    /**
     * Build the lookup from resource types to metadata,
     * which would derive the operation links for each resource.
     */
    private void buildIdentifierLookup() {
        // Each metadata goes either to the any-type list or, once for each identifier it declares,
        // into the type map. For example, identifiers [vm, host] give vm→[m] and host→[m].
        for (RestMethodMetadata metadata : restMethodMetadataList) {
            if (metadata.isAnyTypeId()) {
                metadatasAnyTypeId.add(metadata);
            } else {
                List<String> resourceIdentifiers = metadata.getIdentifiers();
                for (String resourceIdentifier : resourceIdentifiers) {
                    List<RestMethodMetadata> metadatas = mapResourseTypeToMetadata.get(resourceIdentifier);

                    // The list for a type is created the first time that type is seen and then
                    // shared by later metadata with the same identifier.
                    if (metadatas == null) {
                        metadatas = new LinkedList<RestMethodMetadata>();
                        mapResourseTypeToMetadata.put(resourceIdentifier, metadatas);
                    }
                    metadatas.add(metadata);
                }
            }
        }

        // Output links in predictable order
        Collections.sort(metadatasAnyTypeId, new RestMethodMetadataComparatorHelper());

        // Only keys are taken, so each resource type is listed once however many metadata share
        // it. With case-insensitive sorting, [Vm, host, cluster] becomes [cluster, host, Vm].
        resourceListStr = new LinkedList<String>(mapResourseTypeToMetadata.keySet());
        Collections.sort(resourceListStr, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Names that differ only by case compare equal and keep their HashMap order, since
                // Collections.sort is stable.
                return o1.compareToIgnoreCase(o2);
            }
        });
    }

    /**
     * Return the metadatas for the given resource type.
     *
     * @param resourseType {@link String} given resource type
     * @return {@link List} of RestMethodMetadata
     */
    private List<RestMethodMetadata> getMetadatas(String resourseType) {
        // For a known type, returns a new list of type-specific metadata followed by the sorted
        // any-type metadata.
        List<RestMethodMetadata> metadatas = new LinkedList<RestMethodMetadata>();
        List<RestMethodMetadata> metadatasKnownTypeId = mapResourseTypeToMetadata.get(resourseType);
        if (metadatasKnownTypeId == null) {
            // For an unknown type, returns the shared any-type list itself rather than a copy, so
            // callers must not modify the result.
            metadatas = metadatasAnyTypeId;
        } else {
            metadatas.addAll(metadatasKnownTypeId);
            metadatas.addAll(metadatasAnyTypeId);
        }

        return metadatas;
    }
}
