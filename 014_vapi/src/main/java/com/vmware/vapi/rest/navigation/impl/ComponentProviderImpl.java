package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigation.ComponentProvider;
import com.vmware.vapi.rest.navigation.ComponentTypes;
import com.vmware.vapi.rest.navigation.Link;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.CollectionUtils;

/**
 * Implementation of {@see com.vmware.vapi.rest.navigation.ComponentProvider}.
 */
public class ComponentProviderImpl implements ComponentProvider {

    /**
     * Logger object.
     */
    private static final Logger LOGGER = Logger.get(ComponentProviderImpl.class);

    /**
     * Util class used to create navigation uris.
     */
    private NavigationUriUtil uriUtil;

    /**
     * List containing metadata info for all supported components.
     */
    private List<ComponentInfo> componentInfos;

    /**
     * Factory class used to create localizable messages.
     */
    private LocalizableMessageFactory localizableMessageFactory;


    /**
     * Ids of the public components. If empty, all components are provided.
     */
    private List<String> publicComponentsIds;


    /**
     * Construct the object.
     *
     */
    public ComponentProviderImpl() {
        // An empty id list disables filtering, so every configured component is listed.
        this(Collections.<String>emptyList());
    }

    /**
     * Construct the object, with "white-list" of allowed public components.
     *
     * @param publicComponentsIds list with allowed component ids.
     */
    public ComponentProviderImpl(List<String> publicComponentsIds) {
        super();
        // The list is kept by reference. A null list also disables filtering, because
        // CollectionUtils.isEmpty treats null as empty.
        this.publicComponentsIds = publicComponentsIds;
    }

    /*
     * (non-Javadoc)
     * @see com.vmware.vapi.rest.navigation.ComponentProvider#
     * list(java.lang.String, com.vmware.vapi.bindings.server.AsyncContext)
     */
    @Override
    public void list(String baseUrl, AsyncContext<List<ComponentTypes.Info>> asyncContext) {
        LOGGER.debug("Getting component list.");
        List<ComponentInfo> publicComponents = extractPublicComponents();
        // This is only null when componentInfos was never set. The caller then gets an empty list
        // rather than an error. A filter that matches nothing also ends in an empty list, through
        // the loop below.
        if (publicComponents == null) {
            LOGGER.debug("Unable to find components.");
            asyncContext.setResult(Collections.<ComponentTypes.Info>emptyList());
            return;
        }
        List<ComponentTypes.Info> components = new LinkedList<ComponentTypes.Info>();
        for (ComponentInfo componentInfo : publicComponents) {
            ComponentTypes.Info component = createComponent(componentInfo, baseUrl);
            components.add(component);
        }

        LOGGER.debug("Returning info for {0} components", components.size());
        asyncContext.setResult(components);
    }

    private List<ComponentInfo> extractPublicComponents() {
        // If either list is null or empty, componentInfos is returned unchanged, and it may be
        // null. Otherwise the result keeps the order of componentInfos. Whitelisted ids that match
        // no component are ignored.
        if (CollectionUtils.isEmpty(this.publicComponentsIds)
                || CollectionUtils.isEmpty(componentInfos)) {
            return componentInfos;
        } else {
            List<ComponentInfo> publicComponents =
                    new ArrayList<ComponentInfo>();
            for (ComponentInfo componentInfo : this.componentInfos) {
                if (this.publicComponentsIds.contains(componentInfo.getIdentifier())) {
                    publicComponents.add(componentInfo);
                }
            }
            return publicComponents;
        }
    }

    /**
     * set a {@link NavigationUriUtil} for uri creations.
     *
     * @param uriUtil the uri util to set.
     */
    @Required
    public void setUriUtil(NavigationUriUtil uriUtil) {
        this.uriUtil = uriUtil;
    }

    /**
     * set a list of components metadata.
     *
     * @param componentInfos the list of components metadata to set.
     */
    @Required
    public void setComponentInfos(List<ComponentInfo> componentInfos) {
        this.componentInfos = componentInfos;
    }

    /**
     * set a {@link LocalizableMessageFactory} used for creating localizable
     * messages.
     *
     * @param localizableMessageFactory The factory to set.
     */
    @Required
    public void setLocalizableMessageFactory(
            LocalizableMessageFactory localizableMessageFactory) {
        this.localizableMessageFactory = localizableMessageFactory;
    }

    /**
     * The component name is its identifier. Its services link calls the navigation service "list"
     * operation with the component id passed as a query parameter.
     */
    private ComponentTypes.Info createComponent(ComponentInfo componentInfo, String baseUrl) {
        String componentId = componentInfo.getIdentifier();
        LOGGER.trace("Creating component {0}.", componentId);

        ComponentTypes.Info component = new ComponentTypes.Info();
        component.setName(componentId);
        component.setDocumentation(componentInfo.getDocumentation());

        // The link to the available services component:
        LOGGER.trace("Creating {0} component services link.", componentId);
        // The five-argument overload puts component_id in the query string instead of filling a
        // path variable.
        Link services = this.uriUtil
                .createOperationLink(Constants.SERVICE_SERVICE_ID,
                                     Constants.GET_COMPONENT_SERVICES_METHOD_ID,
                                     Constants.COMPONENT_ID_PARAM_NAME,
                                     componentId,
                                     baseUrl);
        component.setServices(services);
        return component;
    }

    /**
     * Set the not found error to an async context.
     *
     * @param asyncContext the async context.
     * @param messageKey the localizable message key.
     * @param args the localizable message arguments.
     */
    private void setNotFound(AsyncContext<?> asyncContext,
                             String messageKey,
                             String... args) {
        LocalizableMessage msg = this.localizableMessageFactory.getLocalizableMessage(messageKey,
                                                                                 args);
        asyncContext.setError(new NotFound(Arrays.asList(msg), null));
    }
}
