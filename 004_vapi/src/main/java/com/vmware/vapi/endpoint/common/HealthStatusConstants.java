/*
 * Groups string keys for endpoint health conditions, each value being the common prefix
 * "com.vmware.vapi.endpoint." followed by a camel-case form of the constant's name.
 */
package com.vmware.vapi.endpoint.common;

/**
 * All twelve values are distinct; a new key should not reuse an existing string, or two conditions
 * would share one value.
 */
public class HealthStatusConstants {

    public static final String FAILED_METADATA_SOURCES = "com.vmware.vapi.endpoint.failedToRegisterMetadataSources";
    public static final String FAILED_TO_CONNECT_TO_PROVIDER = "com.vmware.vapi.endpoint.failedToConnectToVApiProvider";
    public static final String FAILED_TO_REGISTER_WITH_SCA = "com.vmware.vapi.endpoint.failedToRegisterWithSca";
    public static final String CONFLICTING_INTERFACES_FOUND = "com.vmware.vapi.endpoint.conflictingInterfacesFound";
    public static final String FAILED_TO_REFRESH_PROVIDER = "com.vmware.vapi.endpoint.failedToRefreshVApiProvider";
    public static final String UNABLE_TO_CONNECT_TO_ANY_PROVIDER = "com.vmware.vapi.endpoint.unableToConnectToAnyVApiProvider";
    public static final String UNABLE_TO_FIND_METADATA_CONNECTION = "com.vmware.vapi.endpoint.unableToFindMetadataConnection";
    public static final String CACHED_PROPERTIES_USED = "com.vmware.vapi.endpoint.cachedPropertiesUsed";
    public static final String FAILED_TO_CREATE_REST = "com.vmware.vapi.endpoint.failedToCreateRest";
    public static final String HEALTH_STATUS_PRODUCED_TIMES = "com.vmware.vapi.endpoint.healthStatusProducedTimes";
    public static final String APPLICATION_ERROR = "com.vmware.vapi.endpoint.applicationError";
    public static final String DUPLICATE_SERVICE_REGISTRATION_FOUND = "com.vmware.vapi.endpoint.duplicateServiceRegistrationFound";
}
