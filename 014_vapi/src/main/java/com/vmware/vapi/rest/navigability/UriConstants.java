/*
 * Holds the fixed URL path templates of the REST navigation endpoint. There are list paths for
 * schemas, components, services and resources, plus per-item paths whose brace placeholders such
 * as {type}, {id} and {componentId} stand for path segments supplied per item.
 */
package com.vmware.vapi.rest.navigability;

/**
 * Contains the defined paths for the Java REST JSON endpoint
 */
public class UriConstants {

    /**
     * Unlike the other constants, this one ends with a slash.
     */
    public static final String RESOURCE_URL_PATH     = "/$resource/";

    public static final String ENTRY_POINT           = "/";

    public static final String SCHEMAS               = "/$schema/list";

    public static final String SCHEMA_BASE           = "/$schema";

    public static final String COMPONENTS            = "/$component/list";

    public static final String COMPONENT_BASE        = "/$component";

    public static final String SERVICES              = "/service/list";

    public static final String RESOURCES             = "/$resource/list";

    public static final String RESOURCE              = "/$resource/id:{type}";

    public static final String RESOURCE_RESOLVER     = "/$resource/id:{type}/id:{id}";

    public static final String COMPONENT_SERVICES    = "/$component/id:{componentId}/service/list";

    public static final String COMPONENT             = "/$component/id:{componentId}";

    public static final String SCHEMA                = "/$schema/{id}";
}
