/*
 * Holds the string ids that the navigation providers use to build links and errors. Service ids
 * append a suffix to the shared prefix, method ids name operations under them, and parameter names
 * key path or query values. Error keys pick the localizable NotFound messages.
 */
package com.vmware.vapi.rest.navigation.impl;

/**
 * Constants for navigation.
 */
public class Constants {

    /**
     * The navigation product name.
     */
    public static final String NAVIGATION_PRODUCT_NAME
            = "com.vmware.vapi.rest.navigation.";

    /**
     * Component service and method related constants.
     */
    public static final String COMPONENT_SERVICE_ID
            = NAVIGATION_PRODUCT_NAME + "component";
    public static final String GET_COMPONENT_LIST_METHOD_ID = "list";
    public static final String GET_COMPONENT_METHOD_ID = "get";

    /**
     * Service service and method related constants.
     */
    public static final String SERVICE_SERVICE_ID
            = NAVIGATION_PRODUCT_NAME + "service";
    /**
     * The component provider passes this id with COMPONENT_ID_PARAM_NAME and a component id, which
     * is serialized into a query string to link a component to its services.
     */
    public static final String GET_COMPONENT_SERVICES_METHOD_ID = "list";
    public static final String COMPONENT_ID_PARAM_NAME = "component_id";

    /**
     * Resource service and method related constants.
     */
    public static final String RESOURCE_SERVICE_ID
            = NAVIGATION_PRODUCT_NAME + "resource";
    public static final String GET_RESOURCE_LIST_METHOD_ID = "list";
    public static final String GET_RESOURCE_METHOD_ID = "get";
    public static final String RESOURCE_TYPE_ID_PARAM_NAME = "type_id";
    public static final String RESOURCE_ID_VALUE_PARAM_NAME = "instance_id";

    /**
     * Metamodel constants.
     */
    public static final String METAMODEL_OPERATION_SERVICE_ID
            = "com.vmware.vapi.metadata.metamodel.service.operation";
    public static final String GET_METAMODEL_OPERATION_METHOD_ID = "get";
    /**
     * NavigationUriUtil maps the URL-encoded service and operation ids under these two keys when
     * it builds a metadata reference to the metamodel operation get method.
     */
    public static final String SERVICE_ID_METAMODEL_PATH_VARIABLE
            = "service_id";
    public static final String OPERATION_ID_METAMODEL_PATH_VARIABLE
            = "operation_id";

    /**
     * Options constants.
     */
    public static final String OPTIONS_SERVICE_ID
            = NAVIGATION_PRODUCT_NAME + "options";
    public static final String GET_OPTIONS_METHOD_ID = "get";
    /**
     * Resolves to the shared prefix followed by "options.get".
     */
    public static final String OPTIONS_METHOD_NAME
            = OPTIONS_SERVICE_ID + '.' + GET_OPTIONS_METHOD_ID;

    /**
     * Root constants.
     */
    public static final String ROOT_METHOD_NAME
            = NAVIGATION_PRODUCT_NAME + "root.get";
    public static final String ROOT_URI = "/";
    public static final String OPTIONS_URI = "/**";

    /**
     * Error message constants.
     */
    public static final String OPERATIONS_NOT_FOUND
            = "com.vmware.vapi.rest.operationsForUrlNotFound";
    public static final String COMPONENT_NOT_FOUND
            = "com.vmware.vapi.rest.componentNotFound";
}
