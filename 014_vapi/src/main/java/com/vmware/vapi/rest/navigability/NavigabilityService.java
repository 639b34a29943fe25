/*
 * Declares the navigation lookups of a REST service: each builds a descriptor of the endpoint
 * root, the components, one component's services, the schemas, the resource types or one resource
 * type's operations, with hrefs formed against the base URL the caller passes in.
 */
package com.vmware.vapi.rest.navigability;

import com.vmware.vapi.rest.data.Component;
import com.vmware.vapi.rest.data.Components;
import com.vmware.vapi.rest.data.Endpoint;
import com.vmware.vapi.rest.data.ResourceType;
import com.vmware.vapi.rest.data.Resources;
import com.vmware.vapi.rest.data.Schemas;
import com.vmware.vapi.rest.data.Services;

/**
 * Base types of REST resources that provide navigability of the REST service
 */
public interface NavigabilityService {
    Endpoint getEndpoint(String baseUrl);

    Components getComponents(String baseUrl);

    Services getServices(String baseUrl, String componentId);

    Schemas getSchemas(String baseUrl);

    Resources getResources(String baseUrl);

    Component getComponent(String baseUrl, String componentId);

    ResourceType resolveResource(String resourseType, String id, String baseUrl);
}
