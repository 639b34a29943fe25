package com.vmware.vapi.endpoint.config;

/**
 * Collection of endpoint constant names
 */
public class Constants {
    /**
     * These keystore and admin constants are package-private, so only this package can use them.
     */
    static final String NAMES_SEPARATOR = ",";
    /**
     * No trailing dot; ".stateCheckInterval" supplies it, giving "admin.stateCheckInterval".
     */
    static final String ADMIN_PREFIX = "admin";
    static final String STATE_CHECK_INTERVAL_SEC = ".stateCheckInterval";
    static final String STATE_CHECK_DELAY_SEC = ".stateCheckDelay";

    static final String KEYSTORES = "keystores";
    /**
     * "keystores" does not start with "keystore.", so a scan for per-keystore keys by this prefix
     * never picks up the list key itself.
     */
    static final String KEYSTORE_PREFIX ="keystore.";
    static final String KEYSTORE_PATH_SUFIX =".path";
    static final String KEYSTORE_PASSWORD_SUFIX =".password";
    static final String KEYSTORE_TYPE_SUFIX =".type";
    static final String KEYSTORE_VECS_NAME_SUFIX =".name";

    // When this property is set to true, then the config service is running
    // to setup the local debug environment
    public static final String DEBUG_RUN_LOCAL = "debug.runLocal";

    // This is used for specifying an endpoint service name
    // To be used only for debugging
    public static final String ENDPOINT_SERVICE_NAME = "endpoint.serviceName";

    public static final String THREAD_POOLS_NAMES = "threadpools.names";
    /**
     * "threadpools.names" does not start with "threadpool.", so the names list is not matched by
     * this prefix.
     */
    public static final String THREAD_POOL_PREFIX = "threadpool.";

    public static final String HTTP_ENDPOINTS = "http.endpoints";

    /**
     * "http.endpoints" does not start with "http.endpoint.", so the list key stays outside this
     * prefix. A key built as prefix + name + suffix reads, for example, "http.endpoint.main.port".
     */
    public static final String HTTP_ENDPOINT_PREFIX = "http.endpoint.";
    public static final String HTTP_ENDPOINT_PROTOCOL_SUFFIX = ".protocol";
    public static final String HTTP_ENDPOINT_HOST_SUFFIX = ".host";
    public static final String HTTP_ENDPOINT_PORT_SUFFIX = ".port";
    public static final String HTTP_ENDPOINT_MIN_THREADS_SUFFIX = ".minSpareThreads";
    public static final String HTTP_ENDPOINT_MAX_THREADS_SUFFIX = ".maxThreads";
    public static final String HTTP_ENDPOINT_MAX_QUEUE_SIZE_SUFFIX = ".maxQueueSize";
    /**
     * Two-segment suffixes: with the endpoint prefix and a name "main" this gives
     * "http.endpoint.main.key.keystore".
     */
    public static final String HTTP_ENDPOINT_KEYSTORE_SUFFIX = ".key.keystore";
    public static final String HTTP_ENDPOINT_KEY_PASS_SUFFIX = ".key.password";
    public static final String HTTP_ENDPOINT_TRUSTSTORE_SUFFIX = ".truststore";
    public static final String HTTP_ENDPOINT_SERVICES_SUFFIX = ".services";

    public static final String HTTP_ENDPOINT_PROTOCOL_HTTP_VALUE = "http";
    public static final String HTTP_ENDPOINT_PROTOCOL_HTTPS_VALUE = "https";


    public static final String HTTP_SERVICE_PREFIX = "http.service.";
    public static final String HTTP_SERVICE_PATH_SUFFIX = ".path";

    // Applies to servlet based services (e.g. vAPI)
    public static final String HTTP_SERVICE_SERVLET_NAME_SUFFIX = ".servletName";
    /**
     * Same string as the constant above, so both name one property key.
     */
    public static final String HTTP_SERVICE_SERVLET_SUFFIX = ".servletName";

    public static final String HTTP_SERVICE_TYPE_SUFFIX = ".type";
    public static final String HTTP_SERVICE_FILEPATH_SUFFIX = ".folder";

    public static final String DEFAULT_HTTP_SERVICE_TYPE = "proxy";

    public static final String REQUEST_MAX_SIZE = "http.request.maxSize";
    public static final String MAX_INFLIGHT_REQUESTS_COUNT = "http.request.inflight.maxCount";

    public static final String REQEUST_RATE_LIMITER_REGEX_SUFFIX = ".regex";
    public static final String REQEUST_RATE_LIMITER_COUNT_SUFFIX = ".count";
    public static final String REQEUST_RATE_LIMITER_INTERVAL_SUFFIX = ".interval";

    /**
     * No trailing dot, so the rate-limiter suffixes attach directly: "http.request.rate" +
     * ".count" gives "http.request.rate.count".
     */
    public static final String GLOBAL_REQUEST_RATE_LIMIT_PREFIX = "http.request.rate";

    // rate limits for anonymous and authorized calls are recorded separately for each ep
    public static final String ANONYMOUS_REQUEST_RATE_LIMITS_PREFIX = "http.anonymous.request.rate";
    /**
     * Also has no trailing dot, so with ".regex" it becomes "http.authorized.request.rate.regex".
     */
    public static final String AUTHORIZED_REQUEST_RATE_LIMITS_PREFIX = "http.authorized.request.rate";

    /**
     * This key begins with the per-method prefix "http.request.rate.", so it shares that namespace
     * with the per-method keys.
     */
    public static final String REQUEST_RATE_LIMITED_METHOD_NAMES = "http.request.rate.method.limits";

    // internal stuff
    public static final String REQUEST_RATE_METHOD_LIMITS_PREFIFX = "http.request.rate.";

    public static final String SSO_ADMIN_URI = "sso.admin.uri";
    public static final String SSO_STS_URI = "sso.sts.uri";

    public static final String AUTH_BY_TOKEN_TRUSTSTORE = "auth.byToken.trustStore";
    public static final String AUTH_BY_TOKEN_CLOCK_TOLERANCE_SECONDS = "auth.byToken.clockToleranceSeconds";
    public static final String AUTH_BY_TOKEN_MAX_REQUEST_AGE_SECONDS = "auth.byToken.maxRequestAgeSeconds";
    public static final String AUTH_BY_TOKEN_BEARER_TOKEN_ENABLED = "auth.byToken.bearerTokenEnabled";

    // API providers
    public static final String API_CONNECTIONS = "api.connections";
    /**
     * "api.connections" does not start with "api.connection.", so the list key is kept apart from
     * per-connection keys.
     */
    public static final String API_CONNECTION_PREFIX = "api.connection.";
    public static final String API_CONNECTION_PROTOCOL_SUFFIX = ".protocol";
    public static final String API_CONNECTION_ARGS_SUFFIX = ".args";

    /**
     * The three keys below all begin with this prefix, so anything selected by the prefix also
     * returns them.
     */
    public static final String API_METADATA_PREFIX = "api.metadata.";
    public static final String API_METADATA_IDL = "api.metadata.idl";
    public static final String API_METADATA_ENUMERATION = "api.metadata.enumeration";
    public static final String API_METADATA_CONN_NAME = "api.metadata.connection.name";

    // provider configuration
    public static final String CM_URI = "cm.uri";
    public static final String SCA_URI = "sca.uri";

    public static final String ENDPOINT_INSTANCE_USER = "endpoint.instance.user";
    public static final String ENDPOINT_INSTANCE_KEYSTORE = "endpoint.instance.key.keystore";
    public static final String ENDPOINT_INSTANCE_KEY_PASS = "endpoint.instance.key.password";
    public static final String ENDPOINT_INSTANCE_KEY_ALIAS = "endpoint.instance.key.alias";
    public static final String ENDPOINT_INSTANCE_TRUST_STORE = "endpoint.instance.trustStore";
    /**
     * These three keys sit under "endpoint.certstore.", not "endpoint.instance.", despite the
     * constant names.
     */
    public static final String ENDPOINT_INSTANCE_CERT_STORE_NAME = "endpoint.certstore.name";
    public static final String ENDPOINT_INSTANCE_CERT_STORE_TYPE = "endpoint.certstore.type";
    public static final String ENDPOINT_INSTANCE_CERT_STORE_PATH = "endpoint.certstore.path";

    // certificate stuff
    public static final String STS_FINGERPRINT = "sso.sts.fingerprint";

    // ldu identifiers
    public static final String ENDPOINT_INSTANCE_ID = "endpoint.instance.id";
    public static final String ENDPOINT_LDU_GUID = "endpoint.instance.ldu.guid";

    // *****************************************
    // specific vapi message handler properties
    // *****************************************

    /*
     * Comma separated list of transport protocols. They are
     * tried in the order given and the first one using which a
     * connection can be established is used for the call. This takes
     * effect only if there is no context stickiness or the context does
     * not tell which protocols are supported and explicitly set
     * VapiRequestContext.PROTOCOL_TRY_ALL to {@code true}. If there is
     * context stickiness and the context lists the supported protocols
     * then the protocol prafernce is computed as the intersection of the
     * two lists and the endopoint services will be called over protocols
     * in the context order.
     * @example VAPI_PROTOCOL_PREFERENCE = "local, http, https, nsx-cdo"
     */
    public static final String VAPI_PROTOCOL_PREFERENCE = "vapi.protocols";

    /*
     * Timeout in milliseconds for opening a HTTP connection to the
     * destination. Must be set and be greaterthan zero for using HTTP
     * connections.
     */
    public static final String VAPI_HTTP_CONN_TIMEOUT = "vapi.http.timeout";

    /*
     * Limit on the number of HTTP connections maintained in the pool
     * at any given point.
     */
    public static final String VAPI_HTTP_MAX_CONNECTIONS = "vapi.http.maxConnections";

    /*
     * Specifies the number of threads used by a HTTP client.
     */
    public static final String VAPI_HTTP_IO_THREADS = "vapi.http.ioThreads";

    /**
     * 120 * 1000 = 120000. It is an int, so any larger default must stay below Integer.MAX_VALUE.
     */
    public static final int DEFAULT_DS_VAPI_HTTP_SO_TIMEOUT_VALUE = 120 * 1000;

    // specific to datasvc vapi message handler
    public static final String DS_VAPI_HTTP_SO_TIMEOUT = "ds.vapi.http.soTimeout";

    // ***********************************
    // router configuration
    // ***********************************

    public static final String ROUTER_INV_SVC_REQUEST_TIMEOUT = "inv.service.request.timeout";
    public static final String ROUTER_KV_SVC_REQUEST_TIMEOUT = "kv.service.request.timeout";
    /**
     * Per the key strings, both values are read as seconds.
     */
    public static final String ROUTER_ETL_TIMEOUT = "etl.timeoutSeconds";
    public static final String ROUTER_BROADCAST_TIMEOUT = "broadcast.timeoutSeconds";

    // ***********************************
    // vapi server config
    // ***********************************
    public static final String VIM_SVC_URI = "vimService.uri";
    public static final String VIM_SVC_MAX_CONN = "vimService.maxConnections";
    // provide a default value for no vim service uri
    public static final String NO_VIM_SERVICE_URI = "http:///";
}
