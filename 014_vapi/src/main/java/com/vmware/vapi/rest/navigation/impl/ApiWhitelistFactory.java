package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.StubCreator;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.service.Operation;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The purpose of this class is to get the public components, services and
 * operations based on the whitelist for hidden components and services.
 *
 * If there are operations in components or services that are marked as hidden
 * these operations will not be returned.
 *
 */
public class ApiWhitelistFactory {

    /**
     * Logger object.
     */
    private static final Logger LOGGER = Logger.get(ApiWhitelistFactory.class);

    /**
     * The list of marked internal components.
     */
    private Collection<String> internalComponents;

    /**
     * The list of marked internal services.
     */
    private Collection<String> internalServices;

    /**
     * The component metamodel service stub.
     */
    private Component componentsStub;

    /**
     * The operations metamodel service stub.
     */
    private Operation operationsStub;

    /**
     * Create a new instance with empty lists. No internal services or
     * components will be excluded
     *
     * @param sc the stub creator for local metamodel service stub creation.
     */
    public ApiWhitelistFactory(StubCreator sc) {
        // Empty collections make every contains() check false, so every component and service is
        // reported as public.
        this(sc, Collections.<String> emptyList(), Collections
                .<String> emptyList());
    }

    /**
     * Init object with a stub creator.
     *
     * @param sc the stub creator for local metamodel service stub creation.
     * @param internalComponents List of components that must not be visible.
     * @param internalServices List of services that must not be visible.
     */
    public ApiWhitelistFactory(StubCreator sc,
            Collection<String> internalComponents, Collection<String> internalServices) {
        // Both collections are checked before any stub is created, so a null argument fails before
        // the metamodel stubs are built.
        Validate.notNull(internalServices,
                "Collection of internal services must not be null.");
        Validate.notNull(internalComponents,
                "Collection of internal components must not be null.");
        this.componentsStub = sc.createStub(Component.class);
        this.operationsStub = sc.createStub(Operation.class);
        // The collections are kept by reference, not copied, so later changes by the caller change
        // what is hidden.
        this.internalComponents = internalComponents;
        this.internalServices = internalServices;
    }

    /**
     *
     * @return List of {@link MethodIdentifier}
     */
    public List<MethodIdentifier> getPublicOperations(){
        // This is the full chain: components minus internalComponents, then their services minus
        // internalServices, then every operation of each remaining service. It queries the
        // metamodel stubs on every call and caches nothing.
        List<String> publicServices = getPublicServices();
        return getPublicOperations(publicServices);
    }

    /**
     *
     * @return List of {@link MethodIdentifier}
     */
    public List<MethodIdentifier> getPublicOperations(List<String> publicServices){
        // Operations are never filtered one by one, so a public service exposes all of its
        // operations. The order follows the given service list, then the order the stub lists the
        // operations in.
        List<MethodIdentifier> results = new LinkedList<MethodIdentifier>();

        for (String serviceId : publicServices) {
            InterfaceIdentifier interfaceId = new InterfaceIdentifier(serviceId);
            List<String> operations = this.operationsStub.list(serviceId);
            for(String operationId : operations ){
                MethodIdentifier methodId = new MethodIdentifier(interfaceId, operationId);
                results.add(methodId);
            }
        }
        return results;
    }


    /**
     *
     * @return List - the list of public services.
     */
    public List<String> getPublicServices(){
        List<String> publicComponents = getPublicComponents();
        return getPublicServices(publicComponents);
    }

    /**
     *
     * @return List - the list of public services.
     */
    public List<String> getPublicServices(List<String> publicComponents){
        // Only internalServices is checked here. Components in the argument are not checked again,
        // so the list must already be filtered, as getPublicServices() does. Service ids are not
        // deduplicated across packages or components.
        List<String> services = new ArrayList<String>();
        for (String compId : publicComponents) {
            ComponentData componentData = this.componentsStub.get(compId);
            // Every component id must be known to the component stub, because getInfo() is read
            // without a null check.
            Map<String, PackageInfo> packages = componentData.getInfo()
                    .getPackages();
            for (PackageInfo pack : packages.values()) {
                Map<String, ServiceInfo> servicesMap = pack.getServices();
                Set<String> serviceIds = servicesMap.keySet();
                for (String serviceId : serviceIds){
                    if (this.internalServices.contains(serviceId)){
                        LOGGER.trace(
                                "Service with id {0} is marked as internal. Will be hidden.",
                                serviceId);
                    } else {
                        LOGGER.trace("Adding public service with id {0}.", serviceId);
                        services.add(serviceId);
                    }
                }
            }
        }
        return services;
    }

    /**
     *
     * @return List - the list of public components.
     */
    public List<String> getPublicComponents(){
        // The component list is fetched from the stub on every call.
        List<String> components = this.componentsStub.list();
        List<String> publicComponents = new ArrayList<String>();

        for (String componentId : components){
            if (this.internalComponents.contains(componentId)){
                LOGGER.trace(
                        "Component with id {0} is marked as internal. Will be hidden.",
                        componentId);
            } else {
                publicComponents.add(componentId);
            }
        }

        return publicComponents;
    }

    /**
     * Used mainly by the option configuration providers. Filter the list with
     * all metadata configurations leaving only the public ones.
     *
     * @param allMethodMetadata
     * @return List
     */
    List<RestMethodMetadata> getPublicRestMetadata(
            List<RestMethodMetadata> allMethodMetadata) {
        // The whole public operation list is rebuilt from the metamodel on each call.
        List<MethodIdentifier> publicOperations = getPublicOperations();
        Validate.notNull(allMethodMetadata,
                "List of RestMethodMetadata must not be null.");
        List<RestMethodMetadata> result = new LinkedList<RestMethodMetadata>();

        for (RestMethodMetadata methodMetadata : allMethodMetadata) {
            MethodIdentifier methodIdentifier = methodMetadata
                    .getMethodIdentifier();
            // contains() on a LinkedList is a linear scan that relies on MethodIdentifier
            // equality, so the cost grows with operations times metadata entries.
            if (publicOperations.contains(methodIdentifier)) {
                LOGGER.trace("Rest method {0} is public.",
                        methodMetadata);
                result.add(methodMetadata);
            } else {
                LOGGER.trace("Rest method {0} is not public.",
                        methodMetadata);
            }
        }

        return result;
    }
}
