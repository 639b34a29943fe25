package com.vmware.vapi.endpoint.config;

import com.vmware.vapi.endpoint.common.VCSCertStoreParameters;
import com.vmware.vapi.endpoint.log.Logger;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Reads typed settings from the Properties given at construction. Most getters require their key
 * and throw IllegalArgumentException when it is missing or blank. Getters with an "optional" parse
 * return 0, false or null instead.
 */
public class PropertiesConfigurationHelper {
	private static final Logger LOGGER = Logger.get(PropertiesConfigurationHelper.class);

	private final Properties properties;

	private final PropertyParser parser;

	/**
	 * Simple helper class to generate properties name.
	 *
	 */
	public static class PropertyNameGenerator {
		/**
		 * Fixed for the life of the generator. It should end with "." because nameFor adds no
		 * separator.
		 */
		final String prefix;

		/**
		 * Can be changed after construction. The per-object getters below overwrite it on every
		 * call, so a generator passed in keeps the name from the most recent call.
		 */
		String objectName;

		public PropertyNameGenerator(String prefix) {
			this.prefix = prefix;
		}

		public void setObjectName(String name) {
			objectName = name;
		}

		/**
		 * Plain concatenation. For example, prefix "keystore.", object "main" and suffix ".path"
		 * give "keystore.main.path". An unset objectName becomes the text "null" in the key.
		 */
		String nameFor(String propertySuffix) {
			return prefix + objectName + propertySuffix;
		}
	}

	public PropertiesConfigurationHelper(Properties props) {
		properties = props;
		parser = new PropertyParser(properties);
	}

	/**
	 * False when the key is missing or blank. Only "true", in any letter case, gives true, and any
	 * other text silently gives false.
	 */
	public boolean isLocal() {
		return parser.parseOptionalBoolean("debug.runLocal");
	}

	public String getServiceName() {
		return properties.getProperty("endpoint.serviceName");
	}

	/**
	 * Parse node state check interval from properties
	 *
	 * @return state check interval from properties
	 */
	public int getStateCheckIntervalSec() {
		// 0 when the key is missing or blank. A non-numeric value throws NumberFormatException
		// rather than IllegalArgumentException.
		int stateCheckInterval = parser.parseOptionalPositiveInt("admin.stateCheckInterval");
		LOGGER.trace("State check interval {0}", stateCheckInterval);
		return stateCheckInterval;
	}

	// Keystore information
	/**
	 * Parse keystore names.
	 *
	 */

	public String[] parseKeystoresNames() {
		// Returns an empty array when the key is absent. Names are trimmed and deduplicated, and
		// they keep the order they have in the configuration.
		String[] keystoreNames = parser.parseNames("keystores");
		LOGGER.trace("Keystores {0}", Arrays.toString(keystoreNames));
		return keystoreNames;
	}

	/**
	 * Get path for specified keystore
	 *
	 * @param keystore
	 *            Keystore name
	 * @return Path for keystore
	 */
	public String getKeystoreFilePath(String keystore) {
		// Builds a fresh generator, so no shared state is touched. The key read is
		// "keystore.<keystore>.path".
		PropertyNameGenerator png = new PropertyNameGenerator("keystore.");
		png.setObjectName(keystore);
		String keystoreFilePath = parser.parseNonNullString(png.nameFor(".path"));
		LOGGER.trace("Keystore path {0}", keystoreFilePath);
		return keystoreFilePath;
	}

	/**
	 * Parse keystore password
	 *
	 * @param keystore
	 *            Keystore name
	 * @return Password for keystore
	 */
	public String getKeystorePassword(String keystore) {
		PropertyNameGenerator png = new PropertyNameGenerator("keystore.");
		png.setObjectName(keystore);
		String keystorePass = parser.parseNonNullString(png.nameFor(".password"));
		// Only the keystore name is logged, never the password value.
		LOGGER.trace("Keystore pass for {0} was read", keystore);
		return keystorePass;
	}

	/**
	 * Parse keystore type
	 *
	 * @param keystore
	 *            Keystore name
	 * @return Type name for keystore
	 */
	public String getKeystoreType(String keystore) {
		PropertyNameGenerator png = new PropertyNameGenerator("keystore.");
		png.setObjectName(keystore);
		String keystoreType = parser.parseNonNullString(png.nameFor(".type"));
		LOGGER.trace("Keystore type {0}", keystoreType);
		return keystoreType;
	}

	/**
	 * Parse Vecs keystore name
	 *
	 * @param keystore
	 *            Keystore name
	 * @return Vecs keystore name
	 */
	public String getVecsKeystoreName(String keystore) {
		PropertyNameGenerator png = new PropertyNameGenerator("keystore.");
		png.setObjectName(keystore);
		String keystoreName = parser.parseNonNullString(png.nameFor(".name"));
		LOGGER.trace("Vecs Keystore Name {0}", keystoreName);
		return keystoreName;
	}

	/**
	 * Get Sso Fingerprint
	 *
	 * @return Sso Fingerprint
	 */
	public String getSsoFingerprint() {
		String stsFingerprint = parser.parseNonNullString("sso.sts.fingerprint");
		LOGGER.trace("STS Fingerprint {0}", stsFingerprint);
		return stsFingerprint;
	}

	/**
	 * Get sso ssoAdmin uri
	 *
	 * @return SSO Admin URI in a string form
	 */
	public String getSsoAdminUri() {
		String ssoAdminUri = parser.parseNonNullString("sso.admin.uri");
		LOGGER.trace("SSO Admin URI {0}", ssoAdminUri);
		return ssoAdminUri;
	}

	/**
	 * Get the STS URL
	 *
	 * @return STS URL
	 * @throws ConfigurationException
	 *             Failed to obtain needed URL.
	 */
	public URL getStsUrl() throws ConfigurationException {
		// The raw value is handed to the URL constructor. A malformed value surfaces as a
		// RuntimeException, not as the declared ConfigurationException.
		URL stsUrl = parser.parseUrl("sso.sts.uri");

		return stsUrl;
	}

	/**
	 * Get the endpoint instance id
	 */
	public String getEndpointInstanceId() {
		String instanceId = parser.parseNonNullString("endpoint.instance.id");
		LOGGER.trace("Endpoint instance Id {0}", instanceId);
		return instanceId;
	}

	/**
	 * Get the endpoint LDU id
	 */
	public String getEndpointLduId() {
		String lduid = parser.parseNonNullString("endpoint.instance.ldu.guid");
		LOGGER.trace("Endpoint LDU Id {0}", lduid);
		return lduid;
	}

	/**
	 * Get the alias of the endpoint keystore
	 */
	public String getEndpointKeystore() {
		String keystore = parser.parseNonNullString("endpoint.instance.key.keystore");
		LOGGER.trace("Endpoint keystore {0}", keystore);
		return keystore;
	}

	/**
	 * Get the alias of the endpoint key
	 */
	public String getEndpointKeyAlias() {
		String alias = parser.parseNonNullString("endpoint.instance.key.alias");
		LOGGER.trace("Endpoint key alias {0}", alias);
		return alias;
	}

	/**
	 * Get the alias of the trust store
	 */
	public String getEndpointTrustStore() {
		String alias = parser.parseNonNullString("endpoint.instance.trustStore");
		LOGGER.trace("Endpoint trust store {0}", alias);
		return alias;
	}

	/**
	 * Get the endpoint cert store
	 */
	public VCSCertStoreParameters getEndpointCertStore() {
		// All three parts are optional, and each is null when its key is missing or blank.
		VCSCertStoreParameters certStoreParams = new VCSCertStoreParameters(
				parser.parseString("endpoint.certstore.name"), parser.parseString("endpoint.certstore.type"),
				parser.parseString("endpoint.certstore.path"));
		LOGGER.trace("Cert store parameters with name: {0} of type: {1} and path:{2} not found.",
				certStoreParams.getStoreName(), certStoreParams.getStoreType(), certStoreParams.getStoreFolderPath());
		return certStoreParams;
	}

	/**
	 * Get the password of the endpoint key
	 */
	public String getEndpointKeyPass() {
		// Optional here, so this returns null when blank. The per-endpoint key password in
		// getHttpEndpointKeyPass is required.
		String keyPass = parser.parseString("endpoint.instance.key.password");
		LOGGER.trace("Endpoint key password was read");
		return keyPass;
	}

	/**
	 * Get the solution user name
	 */
	public String getEndpointSolutionUser() {
		String solutionUser = parser.parseNonNullString("endpoint.instance.user");
		LOGGER.trace("Endpoint solution user {0}", solutionUser);
		return solutionUser;
	}

	/**
	 * Parse the http endpoint names (names can be any string)
	 */
	public String[] parseHttpEndpointNames() {
		String[] httpEndpointNames = parser.parseNames("http.endpoints");
		LOGGER.trace("Http Endpoints {0}", Arrays.toString(httpEndpointNames));
		return httpEndpointNames;
	}

	/**
	 * Get the http endpoint protocol (http, https)
	 *
	 * @param name
	 *            Endpoint name
	 * @return protocol of the endpoint
	 */
	public String getHttpEndpointProtocol(String name, PropertyNameGenerator png) {
		// The caller's generator is mutated. Do not share one generator across threads that read
		// different endpoints.
		png.setObjectName(name);
		String protocol = parser.parseNonNullString(png.nameFor(".protocol"));
		LOGGER.trace("{0} protocol is {1}", name, protocol);
		// The value is already trimmed, but the match is exact and case-sensitive, so "HTTPS" or
		// "Http" is rejected.
		if (!"http".equals(protocol) && !"https".equals(protocol)) {
			LOGGER.error("Illegal protocol {0}", protocol);
			throw new RuntimeException("Illegal protocol for http endpoint: " + protocol);
		}
		return protocol;
	}

	/**
	 * Returns a generator with the object already set, for one-off keys such as the per-method
	 * rate limits.
	 */
	public PropertyNameGenerator createPropertiesNameGenerator(final String prefix, final String objectName) {
		PropertyNameGenerator png = new PropertyNameGenerator(prefix);
		png.setObjectName(objectName);
		return png;
	}

	public PropertyNameGenerator keystorePropsNameGenerator() {
		return new PropertyNameGenerator("keystore.");
	}

	public PropertyNameGenerator httpEndpointsPropsNameGenerator() {
		return new PropertyNameGenerator("http.endpoint.");
	}

	public String getHttpEndpointHost(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String host = parser.parseNonNullString(png.nameFor(".host"));
		LOGGER.trace("{0} host is {1} ", name, host);
		return host;
	}

	public int getHttpEndpointPort(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		// The value is trimmed. A missing or non-numeric value throws IllegalArgumentException,
		// and no port range is checked.
		int port = parser.parseInt(png.nameFor(".port"));
		LOGGER.trace("{0} port is {1} ", name, port);
		return port;
	}

	public int getHttpEndpointMinSpareThreads(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		int result = parser.parseInt(png.nameFor(".minSpareThreads"));
		LOGGER.trace("{0} min spare thread are {1} ", name, result);
		return result;
	}

	public int getHttpEndpointMaxThreads(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		int result = parser.parseInt(png.nameFor(".maxThreads"));
		LOGGER.trace("{0} max thread are {1} ", name, result);
		return result;
	}

	public int getHttpEndpointMaxQueueSize(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		int result = parser.parseInt(png.nameFor(".maxQueueSize"));
		LOGGER.trace("{0} max queue size is {1} ", name, result);
		return result;
	}

	public String getHttpEndpointKeystore(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String nameFor = png.nameFor(".key.keystore");
		LOGGER.debug("name for is {0}", nameFor);
		String ks = parser.parseNonNullString(nameFor);
		LOGGER.trace("{0} keystore is {1} ", name, ks);
		return ks;
	}

	public String getHttpEndpointKeyPass(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String keyPass = parser.parseNonNullString(png.nameFor(".key.password"));
		LOGGER.trace("{0} key pass was read", name);
		return keyPass;
	}

	public String getHttpEndpointTruststore(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String truststore = parser.parseNonNullString(png.nameFor(".truststore"));
		LOGGER.trace("{0} truststore is {1}", name, truststore);
		return truststore;
	}

	public String[] parseApiConnectionNames() {
		String[] apiConnectionNames = parser.parseNames("api.connections");
		LOGGER.trace("Api Connections {0}", Arrays.toString(apiConnectionNames));
		return apiConnectionNames;
	}

	public PropertyNameGenerator apiConnectionsPropsNameGenerator() {
		return new PropertyNameGenerator("api.connection.");
	}

	public PropertyNameGenerator httpServicePropsNameGenerator() {
		return new PropertyNameGenerator("http.service.");
	}

	/**
	 * Parse the VIM Service uri
	 *
	 * @return VimSvcUri, or null if not specified
	 * @throws ConfigurationException
	 *             Invalid URI.
	 */
	public URI getVimServiceUri() throws ConfigurationException {
		// Checked first because an absent key would give new URI(null), which throws
		// NullPointerException instead of ConfigurationException. A blank value means the VIM
		// service is not configured.
		if (StringUtils.isBlank(properties.getProperty("vimService.uri"))) {
			LOGGER.debug("VIM Service URI is not specified.");
			return null;
		}

		// The value is passed untrimmed, so surrounding whitespace makes it an invalid URI.
		URI vimSvcUri = parser.parseUri("vimService.uri");
		LOGGER.trace("VIM Service URI {0}", vimSvcUri.toString());
		return vimSvcUri;
	}

	/**
	 * Parses the Max number of simultaneous connections for vim service
	 *
	 * @return VimSvcMaxConnections
	 * @throws ConfigurationException
	 *             Invalid/empty value.
	 */
	public int getVimServiceMaxConnections() throws ConfigurationException {
		// Used only when the key is missing or blank.
		final int defaultValue = 5;

		if (StringUtils.isBlank(properties.getProperty("vimService.maxConnections"))) {
			LOGGER.debug("VIM Service max connections is not specified.");
			// Use the default value
			return defaultValue;
		}

		// The value is parsed untrimmed. A non-numeric value throws NumberFormatException, not the
		// declared ConfigurationException.
		int maxConnections = parser.parsePositiveInteger("vimService.maxConnections");
		LOGGER.trace("Max simultaneous connections to VIM Service={0}", maxConnections);
		return maxConnections;
	}

	public String getApiConnectionProtocol(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String protocol = parser.parseNonNullString(png.nameFor(".protocol"));
		LOGGER.trace("{0} protocol is {1} ", name, protocol);
		return protocol;
	}

	public String getApiConnectionArguments(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String args = parser.parseNonNullString(png.nameFor(".args"));
		LOGGER.trace("{0} args is {1} ", name, args);
		return args;
	}

	public String[] parseHttpServicesNames(String endpointName) {
		// Uses the same "http.endpoint." prefix as httpEndpointsPropsNameGenerator, so an endpoint
		// "ep" lists its services under "http.endpoint.ep.services".
		String[] httpServices = parser.parseNames("http.endpoint." + endpointName + ".services");
		LOGGER.trace("HTTP Services names {0}", Arrays.toString(httpServices));
		return httpServices;
	}

	public String getHttpServicePath(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String path = parser.parseNonNullString(png.nameFor(".path"));
		LOGGER.debug("{0} path is {1} ", name, path);
		return path;
	}

	public String getHttpServiceServlet(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String servlet = parser.parseNonNullString(png.nameFor(".servletName"));
		LOGGER.trace("{0} servlet is {1} ", name, servlet);
		return servlet;
	}

	/**
	 * Get configuration property value indicating type of servlet to
	 * instantiate
	 *
	 * @param name
	 *            Service to get the values for
	 * @return HTTP service type to instantiate, "proxy" if not configured
	 */
	public String getHttpServiceType(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		// parseString returns null for missing or blank values, so both cases fall back to
		// "proxy".
		String type = parser.parseString(png.nameFor(".type"));
		String defaultType = "proxy";
		if (type == null) {
			LOGGER.debug("Cannot find HTTP service type in config for {0} using default type of {1}", name, defaultType);
			type = defaultType;
		}
		LOGGER.trace("{0} type is {1} ", name, type);
		return type;
	}

	/**
	 * Get the location of the root folder to render the static content
	 *
	 * @param name
	 *            Service to get the root folder for
	 * @return Root folder to render static content from
	 */
	public String getHttpServiceFilepath(String name, PropertyNameGenerator png) {
		png.setObjectName(name);
		String filepath = parser.parseNonNullString(png.nameFor(".folder"));
		LOGGER.trace("{0} static folder is {1} ", name, filepath);
		return filepath;
	}

	/**
	 * @return Maximum size for an http request to the infrastructure
	 *         endpoint
	 */
	public int getRequestMaxSize() {
		// 0 when the key is missing or blank. The same applies to the other request limit getters
		// below.
		int requestMaxSize = parser.parseOptionalPositiveInt("http.request.maxSize");
		LOGGER.trace("Request max size: {0}", requestMaxSize);
		return requestMaxSize;
	}

	/**
	 * @return The maximum number of requests that are allowed to be processed
	 *         concurrently
	 */
	public int getMaxInflightRequestsCount() {
		int inflightRequestsMaxCount = parser.parseOptionalPositiveInt("http.request.inflight.maxCount");
		LOGGER.trace("Max inflight requests count: {0}", inflightRequestsMaxCount);
		return inflightRequestsMaxCount;
	}

	/**
	 * @return The maximum number of requests that are allowed per time interval
	 */
	public int getGlobalRequestRateCount() {
		int requestRateCount = parser.parseOptionalPositiveInt("http.request.rate.count");
		LOGGER.trace("Global request rate count: {0}", requestRateCount);
		return requestRateCount;
	}

	/**
	 * @return The length of the time interval used for counting the
	 *         maximum number of allowed requests
	 */
	public int getGlobalRequestRateInterval() {
		int requestRateInterval = parser.parseOptionalPositiveInt("http.request.rate.interval");
		LOGGER.trace("Global request rate interval: {0}", requestRateInterval);
		return requestRateInterval;
	}

	/**
	 * @return The maximum number of non-authenticated requests that are allowed per
	 *         time interval
	 */
	public int getAnonymousRequestRateCount() {
		int requestRateCount = parser.parseOptionalPositiveInt("http.anonymous.request.rate.count");
		LOGGER.trace("Anonymous request rate count: {0}", requestRateCount);
		return requestRateCount;
	}

	/**
	 * @return The length of the time interval used for counting the
	 *         maximum number of allowed non-authenticated requests
	 */
	public int getAnonymousRequestRateInterval() {
		int requestRateInterval = parser.parseOptionalPositiveInt("http.anonymous.request.rate.interval");
		LOGGER.trace("Anonymous request rate interval: {0}", requestRateInterval);
		return requestRateInterval;
	}

	/**
	 * @return The maximum number of authenticated requests that are allowed per time
	 *         interval
	 */
	public int getAuthorizedRequestRateCount() {
		int requestRateCount = parser.parseOptionalPositiveInt("http.authorized.request.rate.count");
		LOGGER.trace("Authorized request rate count: {0}", requestRateCount);
		return requestRateCount;
	}

	/**
	 * @return The length of the time interval used for counting the
	 *         maximum number of allowed authenticated requests
	 */
	public int getAuthorizedRequestRateInterval() {
		int requestRateInterval = parser.parseOptionalPositiveInt("http.authorized.request.rate.interval");
		LOGGER.trace("Authorized request rate interval: {0}", requestRateInterval);
		return requestRateInterval;
	}

	/**
	 * @return The list of method names which should be limited
	 */
	public String[] getRequestRateLimitedMethodNames() {
		// Each name returned here is the object part of "http.request.rate.<name>.regex", ".count"
		// and ".interval".
		String[] names = parser.parseNames("http.request.rate.method.limits");
		LOGGER.trace("Request rate limited methods: {0}", StringUtils.join(names, ", "));
		return names;
	}

	/**
	 * Gets the regex for matching method names for which the time should be limited
	 * {@link #getRequestRateMethodLimitCount(String)}
	 *
	 * @param methodName
	 *            The method name for which the regex should be returned
	 * @return the regex for matching method names for which the time should be
	 *         limited {@link #getRequestRateMethodLimitCount(String)}
	 */
	public String getRequestRateMethodLimitRegex(final String methodName) {
		// Null when no regex is configured for this method name.
		PropertyNameGenerator png = createPropertiesNameGenerator("http.request.rate.", methodName);
		String regex = parser.parseString(png.nameFor(".regex"));
		LOGGER.trace("Request rate limit regex for method {0}: {1}", methodName, regex);
		return regex;
	}

	/**
	 * Gets the count which should be used with
	 * {@link #getRequestRateMethodLimitInterval(String)} for limiting the time
	 *
	 * @param methodName
	 *            The method name for which the count should be returned
	 * @return the count which should be used with
	 *         {@link #getRequestRateMethodLimitInterval(String)} for limiting the
	 *         time
	 */
	public int getRequestRateMethodLimitCount(final String methodName) {
		PropertyNameGenerator png = createPropertiesNameGenerator("http.request.rate.", methodName);
		// 0 when the count for this method is not configured.
		int count = parser.parseOptionalPositiveInt(png.nameFor(".count"));
		LOGGER.trace("Request rate limit count for method {0}: {1}", methodName, count);
		return count;
	}

	/**
	 * Gets the interval which should be used with
	 * {@link #getRequestRateMethodLimitCount(String)} for limiting the time
	 *
	 * @param methodName
	 *            The method name for which the interval should be returned
	 * @return the interval which should be used with
	 *         {@link #getRequestRateMethodLimitCount(String)} for limiting the time
	 */
	public int getRequestRateMethodLimitInterval(final String methodName) {
		PropertyNameGenerator png = createPropertiesNameGenerator("http.request.rate.", methodName);
		int interval = parser.parseOptionalPositiveInt(png.nameFor(".interval"));
		LOGGER.trace("Request rate limit time for method {0}: {1}", methodName, interval);
		return interval;
	}

	/**
	 * Parses component manager URI from properties.
	 *
	 * @return CmUri
	 * @throws ConfigurationException
	 *             Blank or invalid URI.
	 */
	public URI getCmUri() throws ConfigurationException {
		// A blank value is rejected here with ConfigurationException, before parseUri could hit a
		// NullPointerException on an absent key.
		if (StringUtils.isBlank(properties.getProperty("cm.uri"))) {
			LOGGER.error("Component Manager URI can not be blank.");
			throw new ConfigurationException("Component Manager URI can not be blank.");
		}

		URI cmUri = parser.parseUri("cm.uri");
		LOGGER.trace("Component manager URI {0}", cmUri.toString());

		return cmUri;
	}

	/**
	 * Parses Sca URI from properties.
	 *
	 * @return ScaUri
	 * @throws ConfigurationException
	 *             Blank or invalid URI.
	 */
	public URI getScaUri() throws ConfigurationException {
		// Same guard as getCmUri: a blank value gives ConfigurationException rather than an
		// invalid or null URI.
		if (StringUtils.isBlank(properties.getProperty("sca.uri"))) {
			LOGGER.error("Sca URI can not be blank.");
			throw new ConfigurationException("Sca URI can not be blank.");
		}

		URI scaUri = parser.parseUri("sca.uri");
		LOGGER.trace("Sca URI {0}", scaUri.toString());

		return scaUri;
	}

	/**
	 * Parses vAPI protocol names from properties. Those names indicate the protocol
	 * preferences.
	 *
	 * @return String array of protocol names.
	 */
	public String[] getVapiProtocolPreference() {
		// Order is significant, from most to least preferred. Duplicates after the first
		// occurrence are dropped.
		String[] vapiProtocols = parser.parseNames("vapi.protocols");
		LOGGER.trace("vAPI Protocol preferences most desiarable to least desirable {0}",
				StringUtils.join(vapiProtocols, ", "));
		return vapiProtocols;
	}

	/**
	 * Parses the inventory service timeout in milliseconds
	 *
	 * @return inventory service timeout
	 */
	public int getInvSvcRequestTimeout() {
		// Required. The value is trimmed, and a missing or non-numeric value throws
		// IllegalArgumentException.
		int invSvcRequestTimeout = parser.parseInt("inv.service.request.timeout");
		LOGGER.trace("The maximum request timeout for inventory service is {0} ms", invSvcRequestTimeout);
		return invSvcRequestTimeout;
	}

	/**
	 * Parses broadcast Timeout interval from properties.
	 *
	 * @return broadcast timeout
	 */
	public int getBroadcastTimeout() {
		// 0 when not configured.
		int broadcastTimeout = parser.parseOptionalPositiveInt("broadcast.timeoutSeconds");
		LOGGER.trace("The broadcast timeout is {0} sec", broadcastTimeout);
		return broadcastTimeout;
	}

	/**
	 * Parse node state check delay from admin properties
	 *
	 * @return State check delay in seconds
	 */
	public int getStateCheckDelaySecProperty() {
		int stateCheckDelay = parser.parseOptionalPositiveInt("admin.stateCheckDelay");
		LOGGER.trace("State check delay {0}", stateCheckDelay);
		return stateCheckDelay;
	}

	/**
	 * Parses vAPI http client connection timeout from properties.
	 *
	 * @return Connection timeout
	 */
	public int getVapiHttpClientTimeout() {
		// Required, with the same failure rules as getInvSvcRequestTimeout.
		int timeout = parser.parseInt("vapi.http.timeout");
		LOGGER.trace("vAPI http client connection timeout: {0}", timeout);
		return timeout;
	}

	/**
	 * Parses vAPI http client max connections from properties.
	 *
	 * @return Max connections number
	 */
	public int getVapiHttpClientMaxConnections() {
		int maxConnections = parser.parseInt("vapi.http.maxConnections");
		LOGGER.trace("vAPI http client max connections: {0}", maxConnections);
		return maxConnections;
	}

	/**
	 * Parses vAPI client io thread count
	 */
	public int getVapiHttpClientIoThreads() {
		int ioThreads = parser.parseInt("vapi.http.ioThreads");
		LOGGER.trace("vAPI http client io threads: {0}", ioThreads);
		return ioThreads;
	}

	/**
	 * Parses data service vAPI client socket timeout from properties, if not found,
	 * it defaults it to 2 minutes. This config parameter is optional.
	 *
	 * @return Socket timeout in milliseconds
	 */
	public int getDataServiceVapiHttpClientSocketTimeout() {
		// 120000 ms equals 2 minutes.
		final int defualtSoTimeout = 120000;
		// parseString trims, so a blank value also selects the default.
		String strSoTimeout = parser.parseString("ds.vapi.http.soTimeout");
		if (strSoTimeout == null) {
			LOGGER.trace("using default data service vAPI http socket timeout: {0}", defualtSoTimeout);
			return defualtSoTimeout;
		}

		// The value is re-read untrimmed, so surrounding whitespace makes Integer.parseInt throw
		// NumberFormatException.
		int soTimeout = parser.parseOptionalPositiveInt("ds.vapi.http.soTimeout");
		LOGGER.trace("data service vAPI http socket timeout: {0}", soTimeout);
		return soTimeout;
	}

	/**
	 * Parses the lookup service URI from properties.
	 *
	 * @return the lookup service URI, or null when it is not configured
	 * @throws ConfigurationException
	 *             Invalid URI.
	 */
	public URI getLsUri() throws ConfigurationException {
		if (StringUtils.isBlank(properties.getProperty("ls.uri"))) {
			LOGGER.debug("Lookup service URI is not specified.");
			return null;
		}
		URI lsUri = parser.parseUri("ls.uri");
		LOGGER.trace("Lookup service URI {0}", lsUri);
		return lsUri;
	}

	/**
	 * @return the collector id sent with telemetry data, or null when not configured
	 */
	public String getTelemetryCollectorId() {
		String collectorId = parser.parseString("telemetry.collectorId");
		LOGGER.trace("Telemetry collector id {0}", collectorId);
		return collectorId;
	}

	/**
	 * @return the interval between telemetry data pushes in minutes, 60 when not configured
	 */
	public int getTelemetrySendInterval() {
		int interval = parser.parseOptionalPositiveInt("telemetry.sendInterval");
		if (interval == 0) {
			interval = 60;
		}
		LOGGER.trace("Telemetry send interval {0} minutes", interval);
		return interval;
	}

	/**
	 * @return whether the API Explorer swagger files are generated with filtering
	 */
	public boolean getAPIExplorerEnableFiltering() {
		return parser.parseOptionalBoolean("apiexplorer.enableFiltering");
	}

	/**
	 * @return the location of the script generating the API Explorer swagger files
	 */
	public String getAPIExplorerScriptLocation() {
		String location = parser.parseNonNullString("apiexplorer.script.location");
		LOGGER.trace("API Explorer script location {0}", location);
		return location;
	}

	/**
	 * @return the folder the API Explorer swagger files are written to
	 */
	public String getAPIExplorerScriptOutputDirectory() {
		String directory = parser.parseNonNullString("apiexplorer.script.outputDirectory");
		LOGGER.trace("API Explorer script output directory {0}", directory);
		return directory;
	}
}
