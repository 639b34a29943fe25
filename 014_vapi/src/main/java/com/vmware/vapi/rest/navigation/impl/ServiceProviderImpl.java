/*
 * Answers navigation requests for the services of one component. list looks up the component's
 * ServiceInfo collection in the injected map and keeps only the services whose identifier is in
 * publicServicesIds, when that list is non-empty. It then turns each service into an entry whose
 * href is a static service URL with method OPTIONS. An unknown component is reported as a NotFound
 * error on the AsyncContext, built from a localizable message. The three setters must run before
 * list is called. The no-argument constructor supplies an empty id list, which turns filtering
 * off.
 */
package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigation.HttpMethod;
import com.vmware.vapi.rest.navigation.Reference;
import com.vmware.vapi.rest.navigation.ServiceProvider;
import com.vmware.vapi.rest.navigation.ServiceTypes;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.CollectionUtils;

/**
 * {@link ServiceProvider} implementation for working with vAPI services.
 */
public class ServiceProviderImpl implements ServiceProvider {

    private final static Logger LOGGER = Logger.get(ServiceProviderImpl.class);

    private Map<String, Collection<ServiceInfo>> components;
    private NavigationUriUtil uriUtil;
    private LocalizableMessageFactory localizableMessageFactory;
    /**
     * A null or empty list disables filtering; otherwise only services with a listed identifier
     * are exposed.
     */
    private List<String> publicServicesIds;

    public ServiceProviderImpl() {
        this(Collections.<String>emptyList());
    }

    public ServiceProviderImpl(List<String> publicServicesIds) {
        this.publicServicesIds = publicServicesIds;
    }

    @Override
    public void list(String componentId, String baseUrl, AsyncContext<List<ServiceTypes.Info>> asyncContext) {
        Collection<ServiceInfo> publicServices = extractPublicServices(componentId);
        // A null result means the component id has no entry in the map. A known component whose
        // services are all filtered out gives an empty list, not NotFound.
        if (publicServices == null) {
            LOGGER.debug("Unable to find component {0}.", componentId);
            setNotFound(asyncContext, "com.vmware.vapi.rest.componentNotFound", componentId);
            return;
        }

        List<ServiceTypes.Info> navigationServices = new ArrayList<>(publicServices.size());
        for (ServiceInfo svcInfo : publicServices) {
            ServiceTypes.Info service = createService(svcInfo, baseUrl);
            navigationServices.add(service);
        }

        LOGGER.debug("Returning {0} services for component {1}.",
                navigationServices.size(), componentId);
        asyncContext.setResult(navigationServices);
    }

    private Collection<ServiceInfo> extractPublicServices(String componentId) {
        Collection<ServiceInfo> services = components.get(componentId);

        // The collection is returned unchanged when there is nothing to filter or nothing to
        // filter from, so a null for an unknown component still reaches list.
        if (CollectionUtils.isEmpty(publicServicesIds) || CollectionUtils.isEmpty(services)) {
            return services;
        }

        Collection<ServiceInfo> publicServices = new ArrayList<>();
        for (ServiceInfo svcInfo : services) {
            // Example: with publicServicesIds [x.a] and services x.a and x.b, only x.a is kept.
            // The kept services stay in the map's collection order.
            if (publicServicesIds.contains(svcInfo.getIdentifier())) {
                publicServices.add(svcInfo);
            }
        }

        return publicServices;
    }

    // Setters

    @Required
    public void setUriUtil(NavigationUriUtil uriUtil) {
        this.uriUtil = uriUtil;
    }

    @Required
    public void setLocalizableMessageFactory(LocalizableMessageFactory localizableMessageFactory) {
        this.localizableMessageFactory = localizableMessageFactory;
    }

    @Required
    public void setComponents(final Map<String, Collection<ServiceInfo>> components) {
        this.components = components;
    }

    /**
     * Each service entry is advertised with OPTIONS on its static URL, and its metadata points at
     * the navigation options get operation.
     */
    ServiceTypes.Info createService(ServiceInfo serviceInfo, String baseUrl) {
        ServiceTypes.Info service = new ServiceTypes.Info();
        service.setName(serviceInfo.getIdentifier());
        service.setDocumentation(serviceInfo.getDocumentation());
        service.setMethod(HttpMethod.OPTIONS);

        String selfHref = uriUtil.createStaticUrlForService(serviceInfo.getIdentifier(), baseUrl);
        service.setHref(selfHref);

        Reference reference = uriUtil.createMetadataReference("com.vmware.vapi.rest.navigation.options",
                "get", baseUrl);
        service.setMetadata(reference);

        return service;
    }

    private void setNotFound(AsyncContext<?> asyncContext, String messageKey, String... args) {
        LocalizableMessage msg = localizableMessageFactory.getLocalizableMessage(messageKey, args);
        // The NotFound error carries the single localized message and no extra data.
        asyncContext.setError(new NotFound(Arrays.asList(msg), null));
    }
}
