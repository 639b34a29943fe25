/*
 * Collects string identifiers used by the endpoint. Keys under the endpoint.cis prefix cover
 * failures in CM queries, CM and SSO login, token acquisition, SSO data, VIM service URI
 * retrieval, metadata loading and service unavailability. Message ids cover authentication
 * required, service unavailable, object not found and objects that cannot be canceled. A nested
 * group holds router failure keys.
 */
package com.vmware.vapi.endpoint.cis;

public class Constants {

    public static final String FAILED_LOAD_API_CONNECTIONS =
            "com.vmware.vapi.endpoint.cis.failedApiServicesCmQuery";
    public static final String FAILED_TO_LOGIN_IN_CM =
            "com.vmware.vapi.endpoint.cis.failedToLoginInCm";
    public static final String FAILED_LOAD_API_METADATA =
            "com.vmware.vapi.endpoint.cis.failedToLoadMetadata";
    public static final String FAILED_TO_LOGIN_IN_SSO =
            "com.vmware.vapi.endpoint.cis.failedToLoginInSso";
    public static final String FAILED_TO_ACQUIRE_TOKEN =
            "com.vmware.vapi.endpoint.cis.failedToAcquireToken";
    public static final String FAILED_TO_RETRIEVE_SSO_DATA =
            "com.vmware.vapi.endpoint.cis.failedToRetrieveSsoData";
    public static final String FAILED_TO_RETRIEVE_VIM_SVC_URI =
            "com.vmware.vapi.endpoint.cis.failedToRetrieveVimSvcUri";
    public static final String SERVICE_UNAVAILABLE =
            "com.vmware.vapi.endpoint.cis.ServiceUnavailable";

    // Messages
    public static final String  UNAUTH_MSG_ID = "com.vmware.vapi.endpoint.method.authentication.required";
    /**
     * SERVICE_UNAVAILABLE_MSG_ID is distinct from SERVICE_UNAVAILABLE above: it sits under the
     * endpoint.service prefix, the other under endpoint.cis.
     */
    public static final String  SERVICE_UNAVAILABLE_MSG_ID = "com.vmware.vapi.endpoint.service.unavailable";
    public static final String NOT_FOUND_MSG_ID = "com.vmware.vapi.endpoint.object.notfound";
    public static final String CANNOT_BE_CANCELED = "com.vmware.vapi.endpoint.object.cannotcancel";


    /**
     * Router keys use the endpoint.router prefix and cover failures loading the router API
     * provider, key-value store, inventory service and data service, and querying CM.
     */
    public static class Router {
        public static final String FAILED_TO_LOAD_ROUTER_API_PROVIDER =
                "com.vmware.vapi.endpoint.router.failedToLoadRouterApiProvider";
        public static final String FAILED_TO_LOAD_KV_STORE =
                "com.vmware.vapi.endpoint.router.faliedToLoadKvStore";
        public static final String FAILED_TO_LOAD_INV_SVC =
                "com.vmware.vapi.endpoint.router.failedToLoadInvSvc";
        public static final String FAILED_TO_LOAD_DATA_SVC =
                "com.vmware.vapi.endpoint.router.failedToLoadDataSvc";
        public static final String FAILED_TO_QUERY_CM =
                "com.vmware.vapi.endpoint.router.failedToQueryCm";
    }
}
