/*
 * String constants naming the beans in the state bean context, so every class that registers or
 * looks up a state bean uses the same key. The string value, not the constant's name, is what the
 * bean factories match on, so renaming a value changes which bean is found and splits it from
 * beans already registered under the old value. Some values differ from their constant names, for
 * example ENDPOINT_AGGREGATOR maps to "apiProvider" and MAP_URL_TO_APIPROVIDER to
 * "connectionsCache"; search for the value when tracing a bean.
 */
package com.vmware.vapi.endpoint.state;

public class StateBeansNames {

    /**
     * LocalPropertiesFileStateBuilder registers the merged Properties under this key and reads the
     * previous copy back from the active factory under the same key.
     */
    public final static String LOCAL_PROPERTIES = "localProperties";
    public final static String KEYSTORES = "keystores";
    public final static String ENDPOINT_INSTANCE_SETTINGS = "endpointInstanceSettings";
    public final static String HTTP_SETTINGS = "httpSettings";
    public final static String API_INTERFACES_FACTORY = "apiInterfacesFactory";
    public final static String API_SERVICES = "apiServices";
    /**
     * This value, SAML, API_SERVICES, REMOTE_IFACES_CACHE and ENDPOINT_SVCS_INFO are in
     * StateUtils' ignore set, so a change in any of them never makes contextChanged report a
     * change.
     */
    public final static String API_SERVICES_SUCCESSFULL = "apiServicesSuccessfull";
    public final static String PRODUCT_INFO = "productsMap";
    public final static String CM_SETTINGS = "cmSettings";
    public final static String ANONYMOUS_CM_CLIENT = "anonymousCmClient";
    public final static String AUTHENTICATED_CM_CLIENT = "authenticatedCmClient";
    public final static String SSO_SETTINGS = "ssoSettings";
    public final static String TRUSTED_CERTIFICATES = "trustedCertificates";
    public final static String STS_SERVICE = "stsService";
    public final static String STS_CERT_MANAGER = "stsCertManager";
    public final static String SAML = "samlToken";
    public final static String ENDPOINT_AGGREGATOR = "apiProvider";
    public final static String REMOTE_IFACES = "remoteIfaceMap";
    public final static String REMOTE_IFACES_CACHE = "remoteIfaceMapCache";
    public final static String VIM_SVC_URI = "vimServiceUri";
    public final static String VIM_SVC_MAX_CONNECTIONS = "vimServiceMaxConnections";
    public final static String VLSI_CLIENT_CONFIG = "vlsiClientConfig";
    public final static String VIM_VERSION = "vimVersion";
    public final static String ENDPOINT_SVCS_INFO = "endpointSvcsInfo";
    public final static String VCENTER_SVCS_INFO = "virtualSvcsInfo";
    public final static String INV_SVC_SAML_TOKEN = "invSvcSamlToken";
    public final static String DATA_SVC_SAML_TOKEN = "dataSvcSamlToken";
    public final static String INV_SVC_URI_LIST = "invSvcUriList";
    public final static String DATA_SVC_URI_LIST = "dataSvcUriList";
    public final static String ROUTER_API_PROVIDER = "routerApiProvider";
    public final static String AUTHENTICATION_METADATA_MASKING = "authenticationMetadataMaskingInterposer";
    public final static String REQUEST_RATE_LIMITED_PROVIDER = "requestRateLimitedProvider";
    public final static String UNAUTHENTICATED_REQUEST_FILTER_PROVIDER = "unauthenticatedRequestFilterProvider";
    public final static String PUBLIC_UNAUTHENTICATED_REQUEST_FILTER_PROVIDER = "publicUnauthenticatedRequestFilterProvider";
    /**
     * The value differs from the constant name, so a lookup by "connectionsCache" finds this bean.
     */
    public final static String MAP_URL_TO_APIPROVIDER = "connectionsCache";
    public final static String SECURITY_SCHEME_PROVIDER = "securitySchemeProvider";
    public final static String SECURITY_CONTEXT_UTIL = "securityContextUtil";
    public final static String LOCAL_PROVIDER = "localProvider";
    public final static String VCENTER_SEVICE_ID = "vCenterServiceID";
    public final static String PUBLIC_ENDPOINT_API_PROVIDER = "publicEndpointApiProvider";
    public final static String SERVICE_UNAVAILABLE_API_PROVIDER = "publicApiProviderServiceNotAvailable";
    public final static String SCA_REGISTRATION_PASSED_MARKER = "scaRegistrationPassedMarker";
    public final static String HTTP_CLIENT_CONFIG = "httpClientConfig";
    public final static String HTTP_CLIENT_FACTORY = "httpClientFactory";
    public final static String PROTOCOL_FACTORY = "protocolFactory";
    public final static String DS_CLIENT_FACTORY = "dataServiceClientFactory";
    public final static String SSL_IO_SESSION_STRATEGY = "sslIoSessionStrategy";
    public final static String VCENTER_VAPI_PROVIDER = "vcenterShimApiProvider";
}
