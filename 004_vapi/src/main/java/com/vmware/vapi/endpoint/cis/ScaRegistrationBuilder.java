/*
 * Registers this endpoint's configurable properties with a remote SCA configuration service
 * whenever the state beans are built or rebuilt. buildInitial and rebuild both call
 * registerWithSca, which reads beans from the state context and builds a list of definitions: a
 * fixed endpoint definition, plus an optional one parsed from the log4j properties file. It then
 * opens a client, gets a configuration manager stub that carries the endpoint's signing context,
 * and uploads the definitions under the service name. A marker singleton records success, and
 * rebuild carries that marker forward so later rebuilds skip the remote call. The static block
 * builds the fixed endpoint definition once, at class initialization, using the small descriptor
 * helpers at the end of the class.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.sca.util.ScmDataTypes;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.impl.vmodl.KeyAnyValueImpl;
import com.vmware.vim.binding.sca.ServiceInstance;
import com.vmware.vim.binding.sca.ServiceInstanceContent;
import com.vmware.vim.binding.sca.configuration.ConfigurationDefinition;
import com.vmware.vim.binding.sca.configuration.ServiceConfigurationManager;
import com.vmware.vim.binding.sca.configuration.metadata.PropertyDescriptor;
import com.vmware.vim.binding.sca.configuration.metadata.TypeDescriptor;
import com.vmware.vim.binding.sca.configuration.metadata.XSFacet;
import com.vmware.vim.binding.sca.configuration.metadata.XSFacetType;
import com.vmware.vim.binding.sca.configuration.metadata.XSFacetType.XSFacetTypeChoice;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.featurestateswitch.FeatureState;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.core.Stub;
import com.vmware.vim.vmomi.core.exception.VmodlAlreadyLoadedException;
import com.vmware.vim.vmomi.core.impl.RequestContextImpl;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;
import com.vmware.vim.vmomi.core.types.VmodlContext;
import com.vmware.vim.vmomi.core.types.VmodlType;
import com.vmware.vim.vmomi.core.types.VmodlTypeMap;
import com.vmware.vim.vmomi.core.types.VmodlVersion;
import com.vmware.vim.vmomi.core.types.VmodlVersionMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

/**
 * A StateBuilder that needs both setters called before use: the failure paths of buildInitial and
 * rebuild call the collector, and getLog4jConfiguration calls the loader. Success is recorded only
 * in the "scaRegistrationPassedMarker" bean, never in a field, so one instance can serve any
 * number of rebuild cycles. The protected, non-final methods createClient, createServiceInstance,
 * getLog4jConfiguration, readPropertiesFile and registerWithSca can be overridden, for example to
 * swap the remote client or the file access.
 */
public class ScaRegistrationBuilder implements StateBuilder {

    /**
     * Used at debug level for progress and skipped steps, and at error level for client creation,
     * upload and shutdown failures; where an exception is logged, it is passed as the first
     * argument.
     */
    private final static Logger LOGGER = Logger
            .get(ScaRegistrationBuilder.class);

    /**
     * Reboot required.
     */
    private static final String RR = "rebootRequired";
    /**
     * Readonly.
     */
    private static final String RO = "ro";
    /**
     * Hidden.
     */
    private static final String H = "hidden";

    /**
     * Turns the path from the log4j.configuration system property into a Resource. It is assigned
     * through setFilesLoader and read only by getLog4jConfiguration, so it is needed only when
     * that property is set.
     */
    private ResourceLoader filesLoader;
    /**
     * Receives a yellow status under the failedToRegisterWithSca key whenever registration fails
     * with anything other than an IllegalStateException. That yellow report is the only call this
     * class makes on the collector, in both buildInitial and rebuild.
     */
    private HealthStatusCollector collector;

    /**
     * This type and version pair is looked up in the VmodlVersionMap. It must match a version
     * loaded by initEvdatixContext, otherwise createClient fails.
     */
    private final static String EVDATIX_TYPE = "sca";
    private final static String EVDATIX_VERSION = "1.0";

    /**
     * Runs registration once against the freshly built state context and, if it returns normally,
     * adds the marker bean that rebuild later looks for in the active factory. A registration
     * skipped because the endpoint runs locally also returns normally, so the marker is added in
     * that case too. Any Exception other than IllegalStateException is swallowed after a yellow
     * health report. Startup then continues without the marker, and the next rebuild tries again.
     */
    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws Exception {
        // The catch order matters. IllegalStateException is listed first so that it escapes to the
        // caller unchanged. Java would refuse to compile it if it came after the broader Exception
        // branch, which turns every other failure into a yellow status.
        try {
            registerWithSca(stateBeansContext);
            // The marker is registered only after registerWithSca returns, so its presence means
            // the upload finished or was skipped for a local endpoint. Spring's registerSingleton
            // throws IllegalStateException when the name is already bound, and the first catch
            // passes that on to the caller instead of reporting it as a registration failure.
            stateBeansContext.getBeanFactory().registerSingleton(
                    "scaRegistrationPassedMarker", new Object());
        } catch (IllegalStateException e) {
            // Allow failing
            throw e;
        } catch (Exception e) {
            // The failure is reported, not rethrown, so building the state context goes on.
            // Because no marker was registered, rebuild will attempt the registration again.
            collector
                    .yellow("com.vmware.vapi.endpoint.failedToRegisterWithSca");
        }
    }

    /**
     * Chooses between reuse and retry by looking for the marker in the currently active factory,
     * not in the context being built. Example: buildInitial fails, so the active factory has no
     * marker. The first rebuild retries, and if that succeeds it registers a marker in the new
     * context. Once that context is active, the next rebuild finds the marker and only copies it.
     * Every path that does not throw returns RebuildResult.NONE.
     */
    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        // The marker is only ever registered after a registration that returned normally, so this
        // single lookup is the whole record of past success.
        boolean isSCARegistrationOK = active
                .containsBean("scaRegistrationPassedMarker");
        // The new context's registry is the target for either outcome below: the copied marker or
        // a fresh one after a successful retry.
        ConfigurableListableBeanFactory stateBeansRegistry = stateBeansContext
                .getBeanFactory();

        if (isSCARegistrationOK) {
            LOGGER.debug("No need to re-register with SCA.");
            // The same marker object is carried over instead of creating a new one, so the new
            // context records the earlier success without contacting SCA. If this copy were
            // skipped, the new context would have no marker and the rebuild after it would
            // register again.
            Object marker = active.getBean("scaRegistrationPassedMarker");
            stateBeansRegistry
                    .registerSingleton("scaRegistrationPassedMarker", marker);
        } else {
            // The retry path mirrors buildInitial. It repeats on every rebuild until an attempt
            // succeeds, because only success leaves a marker behind.
            LOGGER.debug("Retrying SCA registration ...");
            try {
                // registerWithSca reads the localProperties, endpointInstanceSettings and
                // samlToken beans from the new context. A retry therefore uses the values held by
                // the rebuilt state, not those seen by the earlier failed attempt.
                registerWithSca(stateBeansContext);
                stateBeansRegistry.registerSingleton(
                        "scaRegistrationPassedMarker", new Object());
            } catch (IllegalStateException e) {
                // Allow failing
                throw e;
            } catch (Exception e) {
                // As in buildInitial, the failure is only reported. Control still reaches the NONE
                // result below, so the rebuild itself is not failed by an unreachable SCA server.
                collector
                        .yellow("com.vmware.vapi.endpoint.failedToRegisterWithSca");
            }
        }
        return RebuildResult.NONE;
    }

    /**
     * This identifier is separate from the marker bean name. Renaming the builder does not affect
     * the marker check that rebuild performs.
     */
    @Override
    public String name() {
        return "sca-registration-builder";
    }

    @Required
    public void setFilesLoader(ResourceLoader filesLoader) {
        this.filesLoader = filesLoader;
    }

    @Required
    public void setHealthStatusCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    /**
     * Builds a client for the "sca" "1.0" EVDATIX version that trusts the given key store. Any
     * failure is logged at error level and rethrown to the caller.
     */
    protected Client createClient(URI url, KeyStore trustStore) {
        // The whole setup runs inside one try, so a failure in context loading, version lookup or
        // client creation reaches the single catch below.
        try {
            // The EVDATIX context has to be loaded before the version lookup, otherwise the version
            // map may not know the sca version.
            initEvdatixContext();
            VmodlVersionMap versionMap = VmodlVersionMap.Factory
                    .getEvdatixVersionMap();
            // Resolves the "sca" / "1.0" pair against the version map. Its version class is what
            // Client.Factory.createClient receives below, so the pair and the loaded package have
            // to agree.
            VmodlVersion version = versionMap.findVersion(
                    ScaRegistrationBuilder.EVDATIX_TYPE,
                    ScaRegistrationBuilder.EVDATIX_VERSION);
            // A fresh configuration object is built for every client, so one registration attempt
            // does not share HTTP settings with another.
            HttpClientConfiguration config = HttpClientConfiguration.Factory
                    .newInstance();
            // Only the trust store is set, and it comes from EndpointInstanceSettings. It is used
            // to check the SCA server's TLS certificate; every other HTTP setting stays as
            // newInstance produced it.
            config.getHttpConfiguration().setTrustStore(trustStore);
            return Client.Factory.createClient(url, version.getVersionClass(),
                    config);
        } catch (Exception e) {
            // Logged here and then rethrown, so registerWithSca's caller still sees the failure.
            // There buildInitial or rebuild turns it into a yellow status, unless it is an
            // IllegalStateException.
            ScaRegistrationBuilder.LOGGER.error(e, "Cannot create SCA client!");
            throw e;
        }
    }

    /**
     * The managed object reference uses the WSDL type name of ServiceInstance with the fixed value
     * "ServiceInstance". The EVDATIX context must already be loaded, as createClient does, for the
     * type map lookup to find the type.
     */
    protected ServiceInstance createServiceInstance(Client client) {
        String wsdlName = VmodlTypeMap.Factory.getTypeMap()
                .getEvdatixType(ServiceInstance.class).getWsdlName();
        // This class never gives the ServiceInstance stub a request context. Only the
        // configuration manager stub made in getConfigManager is passed to setAuthContext.
        return (ServiceInstance) client.createStub(ServiceInstance.class,
                new ManagedObjectReference(wsdlName, "ServiceInstance"));
    }

    /**
     * Returns null when the log4j.configuration system property is unset, which makes
     * buildLog4jConfigurationDefinition leave out the logging definition. When the property is
     * set, its value is resolved through filesLoader, so whether it is read as a classpath, file
     * or URL location depends on that loader. Spring's Resource.getFile throws an IOException,
     * such as FileNotFoundException, when the resource cannot be reached as a file in the file
     * system. That exception aborts the whole registration.
     */
    protected File getLog4jConfiguration() throws IOException {
        String log4jConfigFilePath = System.getProperty("log4j.configuration");
        if (log4jConfigFilePath != null) {
            Resource r = filesLoader.getResource(log4jConfigFilePath);
            return r.getFile();
        }

        return null;
    }

    /**
     * Loads key=value pairs with Properties.load(Reader). FileReader decodes with the platform
     * default charset, so non-ASCII text in the file depends on the host. The try-with-resources
     * block closes the reader even when load fails. A missing file raises FileNotFoundException
     * from the FileReader constructor.
     */
    protected Properties readPropertiesFile(File file) throws IOException {
        Properties props = new Properties();
        try (FileReader reader = new FileReader(file)) {
            props.load(reader);
        }
        return props;
    }

    /**
     * Runs the steps in order. It reads the local properties and stops if the endpoint runs
     * locally. It then reads the settings, token, key and trust store, builds the definitions
     * list, creates the client, gets the signed configuration manager, and uploads. The log4j file
     * is parsed before any network work, so a bad log4j file fails registration without opening a
     * client. The finally block shuts down any client that was created, however the upload ended.
     */
    protected void registerWithSca(BeanFactory stateBeansFactory)
            throws Exception {
        // The state context must hold a Properties bean named "localProperties", or getBean
        // throws. PropertiesConfigurationHelper wraps it and supplies the isLocal, getScaUri and
        // getServiceName values used below.
        Properties localProperties = stateBeansFactory.getBean(
                "localProperties", Properties.class);
        PropertiesConfigurationHelper properties = new PropertiesConfigurationHelper(
                localProperties);

        // Returning here counts as success for both callers. A local endpoint therefore still
        // receives the marker and is never retried.
        if (properties.isLocal()) {
            LOGGER.debug("Skipping SCA registration (endpoint is started locally)!");
            return;
        }

        // These beans are fetched only for a remote registration. The private key and the token go
        // into the signing context of the configuration manager stub, and the trust store goes
        // into the client's HTTP configuration.
        EndpointInstanceSettings endpointSettings = stateBeansFactory.getBean(
                "endpointInstanceSettings", EndpointInstanceSettings.class);
        SamlToken token = stateBeansFactory.getBean("samlToken",
                SamlToken.class);
        PrivateKey pk = endpointSettings.getPrivateKey();
        KeyStore ts = endpointSettings.getTrustStore();

        // The endpoint definition is always first, and the logging definition, when present, is
        // second. Both go to setDefinitions as one array in that order. Example: with
        // log4j.configuration unset the array holds one element. With a file holding at least one
        // property besides the skipped syslog threshold, it holds two.
        List<ConfigurationDefinition> configDefinitions = new LinkedList<ConfigurationDefinition>();
        configDefinitions.add(ENDPOINT_CONFIG_RESOURCE);
        ConfigurationDefinition log4jConfigResource = buildLog4jConfigurationDefinition();
        if (log4jConfigResource != null) {
            configDefinitions.add(log4jConfigResource);
        }

        URI scaSdkUrl = properties.getScaUri();
        ScaRegistrationBuilder.LOGGER.debug("Scasdk url is {0}", scaSdkUrl);

        // Declared outside the try so that the finally block can see it. It stays null when
        // createClient throws, and then there is nothing to shut down.
        Client client = null;

        try {
            client = createClient(scaSdkUrl, ts);

            // Getting the manager already makes a remote call through the ServiceInstance stub. An
            // unreachable server therefore fails here, before any definitions are sent.
            ServiceConfigurationManager configManager = getConfigManager(client,
                    token, pk);

            try {
                // setDefinitions receives the service name from the local properties and the
                // definitions array. The array is created with exactly the list's size, so toArray
                // fills it in list order instead of allocating another.
                configManager.setDefinitions(properties.getServiceName(),
                        configDefinitions
                                .toArray(new ConfigurationDefinition[configDefinitions
                                        .size()]));
                ScaRegistrationBuilder.LOGGER
                        .debug("vAPI Endpoint properties registered to SCA!");
            } catch (Exception e) {
                // Logs at error level and rethrows, so the caller still sees the failure. The
                // finally block below runs after this rethrow and still closes the client.
                ScaRegistrationBuilder.LOGGER
                        .error(e,
                                "Cannot register vAPI Endpoint properties to SCA!");
                throw e;
            }
        } finally {
            // Shutdown errors are logged but swallowed. They never replace an exception already
            // leaving the try block, and a successful upload still counts as success even if
            // closing the client fails.
            if (client != null) {
                try {
                    client.shutdown();
                    ScaRegistrationBuilder.LOGGER.debug("SCA client shut down!");
                } catch (Exception e) {
                    ScaRegistrationBuilder.LOGGER.error(e,
                            "Cannot shut down SCA client!");
                }
            }
        }
    }

    /**
     * Returns null in two cases: the log4j.configuration property is unset, or the file yields no
     * properties once the syslog threshold key is dropped. Example: a file holding only
     * log4j.appender.syslog.threshold produces an empty list, and so no logging definition.
     * Otherwise the descriptors become a type titled "Logging" inside a definition named
     * "endpoint.logging.py". Read errors from getLog4jConfiguration or the parser propagate
     * unchanged.
     */
    private ConfigurationDefinition buildLog4jConfigurationDefinition()
            throws IOException {
        ConfigurationDefinition result = null;
        File log4jConfigFile = getLog4jConfiguration();
        if (log4jConfigFile != null) {
            ScaRegistrationBuilder.LOGGER
                    .debug("Parsing log4j configuration ...");
            List<PropertyDescriptor> log4jProperties = parseLog4jConfiguration(log4jConfigFile);
            if (log4jProperties.size() > 0) {
                result = new ConfigurationDefinition(
                        "endpoint.logging.py",
                        type("vAPI Endpoint Logging Properties",
                                "Logging",
                                "Logging properties for vAPI Endpoint.",
                                log4jProperties
                                        .toArray(new PropertyDescriptor[log4jProperties
                                                .size()])));
            }
        } else {
            ScaRegistrationBuilder.LOGGER
                    .debug("log4j configuration is not specified and will not be"
                            + " parsed!");
        }
        return result;
    }

    /**
     * Follows the server's object graph. A ServiceInstance stub fetches ServiceInstanceContent,
     * and the configuration manager reference it holds becomes a second stub on the same client.
     * Only that second stub receives the SignInfoImpl context built from the private key and the
     * token. The client must stay open while the returned stub is used, which registerWithSca
     * ensures by shutting it down only in its finally block.
     */
    private ServiceConfigurationManager getConfigManager(Client client,
            SamlToken token, PrivateKey pk) {
        ServiceInstance scaService = createServiceInstance(client);
        ServiceInstanceContent serviceContent = scaService
                .retrieveServiceInstanceContent();
        ServiceConfigurationManager configManager = client.createStub(
                ServiceConfigurationManager.class,
                serviceContent.getConfigManager());
        setAuthContext((Stub) configManager, token, pk);

        return configManager;
    }

    /**
     * Turns each property of the log4j file into a string descriptor. Its name, title and
     * description are all the key, and its default is the value from the file. It is not optional,
     * not immutable, and carries the rebootRequired option. Example: a line log4j.rootLogger=INFO,
     * file yields a descriptor named log4j.rootLogger with default "INFO, file". propertyNames
     * walks a hash table, so descriptor order does not follow the file. Each failure is logged at
     * debug level with the file's absolute path and then rethrown.
     */
    private List<PropertyDescriptor> parseLog4jConfiguration(
            File log4jConfigFile) throws FileNotFoundException, IOException {
        // The list is created only after the file has been read, so a read failure leaves nothing
        // half-built, and the method never returns null.
        List<PropertyDescriptor> result = null;
        try {
            Properties props = readPropertiesFile(log4jConfigFile);

            result = new LinkedList<PropertyDescriptor>();
            Enumeration<?> propertyKeys = props.propertyNames();
            while (propertyKeys.hasMoreElements()) {
                // Properties filled by load hold only String keys and values, so both casts
                // succeed for the Properties that readPropertiesFile in this class returns.
                String key = (String) propertyKeys.nextElement();
                String val = (String) props.get(key);
                // The comparison is exact and case-sensitive, so only that one key is dropped and
                // every other syslog appender setting is still registered.
                if ("log4j.appender.syslog.threshold".equals(key)) {
                    // Ignore property log4j.appender.syslog.threshold from
                    // endpoint log4j configuration
                    continue;
                }
                // A null unit and null facets leave the value as free text with no range checks.
                // options(RR) gives each entry exactly one option, rebootRequired set to true.
                PropertyDescriptor prop = prop(key, key, key, null, val, false,
                        false, options(RR), type(ScmDataTypes.STRING.toString()), null);
                result.add(prop);
            }
            return result;
        } catch (FileNotFoundException e) {
            ScaRegistrationBuilder.LOGGER.debug(e,
                    "log4j configuration file {0} not found!",
                    log4jConfigFile.getAbsolutePath());
            throw e;
        } catch (SecurityException e) {
            ScaRegistrationBuilder.LOGGER.debug(e,
                    "log4j configuration file {0} cannot be opened!",
                    log4jConfigFile.getAbsolutePath());
            throw e;
        } catch (IOException e) {
            ScaRegistrationBuilder.LOGGER.debug(e,
                    "Error occurred while reading log4j configuration file {0}",
                    log4jConfigFile.getAbsolutePath());
            throw e;
        }
    }

    /**
     * Builds a new request context holding one SignInfoImpl made from the private key and the
     * token, then installs it on the given stub. In this class only the configuration manager stub
     * is passed here, so the ServiceInstance stub is left without this context.
     */
    private void setAuthContext(Stub stub, SamlToken token, PrivateKey privateKey) {
        RequestContextImpl ctx = new RequestContextImpl();
        SignInfoImpl authInfo = new SignInfoImpl(privateKey, token);
        ctx.setSignInfo(authInfo);
        stub._setRequestContext(ctx);
    }

    /**
     * Loads the EVDATIX package of ServiceInstance only when its type is not yet registered. Another
     * caller may load it between the check and initContext. The resulting
     * VmodlAlreadyLoadedException is ignored, because the package is loaded either way.
     */
    private void initEvdatixContext() {
        // The lookup returns null while the type is still unknown, so initContext is attempted
        // only in that case. createServiceInstance repeats the same lookup and calls getWsdlName
        // on its result, so it relies on this method having run first.
        VmodlType evdatixType = VmodlTypeMap.Factory.getTypeMap().getEvdatixType(
                ServiceInstance.class);
        if (evdatixType == null) {
            String pkg = ServiceInstance.class.getPackage().getName();
            try {
                VmodlContext.initContext(new String[] { pkg });
            } catch (VmodlAlreadyLoadedException e) {
                // Be quiet, if already loaded
            }
        }
    }

    /**
     * Built once in the static block below and shared by every instance. registerWithSca always
     * places it first in the uploaded definitions. Because it is computed at class initialization,
     * the feature flag read there is fixed for as long as the class stays loaded.
     */
    protected final static ConfigurationDefinition ENDPOINT_CONFIG_RESOURCE;

    static {
        // The ArrayList copy is needed because Arrays.asList returns a fixed-size list, whose add
        // would throw UnsupportedOperationException in the feature-flag branch below. Each entry
        // follows prop's argument order: key, title key, description key, unit, default, optional,
        // immutable, options, type, facets. Example: admin.stateCheckInterval is an integer in
        // seconds with default 240. It is required, mutable and marked rebootRequired, and its
        // facets limit it to 60 through 172800 inclusive, that is, one minute to 48 hours.
        List<PropertyDescriptor> propertyDescriptors = new ArrayList<>(Arrays.asList(
                            // State Beans
                            prop("admin.stateCheckInterval",
                                    "com.vmware.vapi.endpoint.prop.admin.stateCheckInterval.title",
                                    "com.vmware.vapi.endpoint.prop.admin.stateCheckInterval.descr",
                                    "seconds", "240",
                                    false,
                                    false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(60)),
                                            facet(XSFacetTypeChoice.MAXINCLUSIVE,
                                                    new Integer(172800)), }),

                            prop("admin.stateCheckDelay",
                                    "com.vmware.vapi.endpoint.prop.admin.stateCheckDelay.title",
                                    "com.vmware.vapi.endpoint.prop.admin.stateCheckDelay.descr",
                                    "seconds", "240",
                                    false,
                                    false,
                                    options(RO, H),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(60)),
                                            facet(XSFacetTypeChoice.MAXINCLUSIVE,
                                                    new Integer(172800)), }),

                            prop("keystores",
                                    "com.vmware.vapi.endpoint.prop.keystores.title",
                                    "com.vmware.vapi.endpoint.prop.keystores.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("keystore.private.name",
                                    "com.vmware.vapi.endpoint.prop.keystore.private.name.title",
                                    "com.vmware.vapi.endpoint.prop.keystore.private.name.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("keystore.private.type",
                                    "com.vmware.vapi.endpoint.prop.keystore.private.type.title",
                                    "com.vmware.vapi.endpoint.prop.keystore.private.type.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("keystore.trusted.name",
                                    "com.vmware.vapi.endpoint.prop.keystore.trusted.name.title",
                                    "com.vmware.vapi.endpoint.prop.keystore.trusted.name.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("keystore.trusted.type",
                                    "com.vmware.vapi.endpoint.prop.keystore.trusted.type.title",
                                    "com.vmware.vapi.endpoint.prop.keystore.trusted.type.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            // Endpoint instance settings

                            prop("endpoint.instance.id",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.id.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.id.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.instance.ldu.guid",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.ldu.guid.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.ldu.guid.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.instance.user",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.user.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.user.descr",
                                    null, null,
                                    false, true,
                                    options(RO),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.instance.key.keystore",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.key.keystore.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.key.keystore.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.instance.key.alias",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.key.alias.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.key.alias.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.instance.trustStore",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.trustStore.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.instance.trustStore.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.certstore.name",
                                    "com.vmware.vapi.endpoint.prop.endpoint.certstore.name.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.certstore.name.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.certstore.type",
                                    "com.vmware.vapi.endpoint.prop.endpoint.certstore.type.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.certstore.type.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("endpoint.serviceName",
                                    "com.vmware.vapi.endpoint.prop.endpoint.serviceName.title",
                                    "com.vmware.vapi.endpoint.prop.endpoint.serviceName.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-rest-public.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest-public.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest-public.path.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-rest-public.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest-public.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest-public.servletName.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-vapi-public.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi-public.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi-public.path.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-vapi-public.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi-public.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi-public.servletName.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("sca.uri",
                                    "com.vmware.vapi.endpoint.prop.sca.uri.title",
                                    "com.vmware.vapi.endpoint.prop.sca.uri.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("cm.uri",
                                    "com.vmware.vapi.endpoint.prop.cm.uri.title",
                                    "com.vmware.vapi.endpoint.prop.cm.uri.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("cm.trustStore",
                                    "com.vmware.vapi.endpoint.prop.cm.trustStore.title",
                                    "com.vmware.vapi.endpoint.prop.cm.trustStore.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.endpoints",
                                    "com.vmware.vapi.endpoint.prop.http.endpoints.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoints.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.endpoint.default.protocol",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.protocol.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.protocol.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.endpoint.default.host",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.host.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.host.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.endpoint.default.port",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.port.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.port.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("http.endpoint.default.minSpareThreads",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.minSpareThreads.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.minSpareThreads.descr",
                                    null, "10",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.endpoint.default.maxThreads",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.maxThreads.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.maxThreads.descr",
                                    null, "300",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(10)), }),

                            prop("http.endpoint.default.maxQueueSize",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.maxQueueSize.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.maxQueueSize.descr",
                                    null, "50",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("http.endpoint.default.services",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.services.title",
                                    "com.vmware.vapi.endpoint.prop.http.endpoint.default.services.descr",
                                    null, null,
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-rest.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest.path.descr",
                                    null, "/site/rest/*",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-rest.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-rest.servletName.descr",
                                    null, "rest-servlet",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-vapi.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi.path.descr",
                                    null, "/site/api/*",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.provider-vapi.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.provider-vapi.servletName.descr",
                                    null, "vapi-servlet",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.health.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.health.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.health.path.descr",
                                    null, "/vapiendpoint/health",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.health.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.health.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.health.servletName.descr",
                                    null, "health-servlet",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.resourcebundle.path",
                                    "com.vmware.vapi.endpoint.prop.http.service.resourcebundle.path.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.resourcebundle.path.descr",
                                    null, "/vapiendpoint/resourcebundle",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.service.resourcebundle.servletName",
                                    "com.vmware.vapi.endpoint.prop.http.service.resourcebundle.servletName.title",
                                    "com.vmware.vapi.endpoint.prop.http.service.resourcebundle.servletName.descr",
                                    null, "resourcebundle-servlet",
                                    false, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("http.request.maxSize",
                                    "com.vmware.vapi.endpoint.prop.http.request.maxSize.title",
                                    "com.vmware.vapi.endpoint.prop.http.request.maxSize.descr",
                                    "bytes", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.request.inflight.maxCount",
                                    "com.vmware.vapi.endpoint.prop.http.request.inflight.maxCount.title",
                                    "com.vmware.vapi.endpoint.prop.http.request.inflight.maxCount.descr",
                                    "number of requests", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.request.rate.count",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.count.title",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.count.descr",
                                    "number of requests", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.request.rate.interval",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.interval.title",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.interval.descr",
                                    "seconds", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.anonymous.request.rate.count",
                                    "com.vmware.vapi.endpoint.prop.http.anonymous.request.rate.count.title",
                                    "com.vmware.vapi.endpoint.prop.http.anonymous.request.rate.count.descr",
                                    "number of requests", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.anonymous.request.rate.interval",
                                    "com.vmware.vapi.endpoint.prop.http.anonymous.request.rate.interval.title",
                                    "com.vmware.vapi.endpoint.prop.http.anonymous.request.rate.interval.descr",
                                    "seconds", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.authorized.request.rate.count",
                                    "com.vmware.vapi.endpoint.prop.http.authorized.request.rate.count.title",
                                    "com.vmware.vapi.endpoint.prop.http.authorized.request.rate.count.descr",
                                    "number of requests", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.authorized.request.rate.interval",
                                    "com.vmware.vapi.endpoint.prop.http.authorized.request.rate.interval.title",
                                    "com.vmware.vapi.endpoint.prop.http.authorized.request.rate.interval.descr",
                                    "seconds", "0",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("http.request.rate.method.limits",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.method.limits.title",
                                    "com.vmware.vapi.endpoint.prop.http.request.rate.method.limits.descr",
                                    null,
                                    "methodlimit1, methodlimit2",
                                    true, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("auth.byToken.trustStore",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.trustStore.title",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.trustStore.descr",
                                    null, "",
                                    true, true,
                                    options(RO, H, RR),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("auth.byToken.clockToleranceSeconds",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.clockToleranceSeconds.title",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.clockToleranceSeconds.descr",
                                    "seconds", "1000",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("auth.byToken.maxRequestAgeSeconds",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.maxRequestAgeSeconds.title",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.maxRequestAgeSeconds.descr",
                                    "seconds", "14400",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("auth.byToken.bearerTokenEnabled",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.bearerTokenEnabled.title",
                                    "com.vmware.vapi.endpoint.prop.auth.byToken.bearerTokenEnabled.descr",
                                    "true/false", "true",
                                    false, false, null,
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("auth.byUsername.userPassEnabled",
                                    "com.vmware.vapi.endpoint.prop.auth.byUsername.userPassEnabled.title",
                                    "com.vmware.vapi.endpoint.prop.auth.byUsername.userPassEnabled.descr",
                                    "true/false", "true",
                                    false, false, null,
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("session.maxSessionCount",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionCount.title",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionCount.descr",
                                    null, "1000",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("session.maxSessionIdleMilliseconds",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionIdleMilliseconds.title",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionIdleMilliseconds.descr",
                                    "milliseconds", "3600000",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("session.minSessionLifespanMilliseconds",
                                    "com.vmware.vapi.endpoint.prop.session.minSessionLifespanMilliseconds.title",
                                    "com.vmware.vapi.endpoint.prop.session.minSessionLifespanMilliseconds.descr",
                                    "milliseconds", "86400000",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("session.maxSessionLifespanMilliseconds",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionLifespanMilliseconds.title",
                                    "com.vmware.vapi.endpoint.prop.session.maxSessionLifespanMilliseconds.descr",
                                    "milliseconds", "172800000",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            // vAPI Router
                            prop("vapi.protocols",
                                    "com.vmware.vapi.endpoint.prop.vapi.protocols.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.protocols.descr",
                                    null, "vapi.json.http,vapi.json.https",
                                    false, true,
                                    options(RO, H),
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("routerBroadcast.timeoutSeconds",
                                    "com.vmware.vapi.endpoint.prop.routerBroadcast.timeoutSeconds.title",
                                    "com.vmware.vapi.endpoint.prop.routerBroadcast.timeoutSeconds.descr",
                                    "seconds", "30",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("routerBroadcast.timeoutThreads",
                                    "com.vmware.vapi.endpoint.prop.routerBroadcast.timeoutThreads.title",
                                    "com.vmware.vapi.endpoint.prop.routerBroadcast.timeoutThreads.descr",
                                    null, "3",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("routerInvSvcQuery.timeoutSeconds",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.timeoutSeconds.title",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.timeoutSeconds.descr",
                                    "seconds",
                                    "30", false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("routerInvSvcQuery.controlThreads",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.controlThreads.title",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.controlThreads.descr",
                                    null, "10",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("routerInvSvcQuery.queryThreads",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.queryThreads.title",
                                    "com.vmware.vapi.endpoint.prop.routerInvSvcQuery.queryThreads.descr",
                                    null, "20",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("routerLocalCache.maxHeapMB",
                                    "com.vmware.vapi.endpoint.prop.routerLocalCache.maxHeapMB.title",
                                    "com.vmware.vapi.endpoint.prop.routerLocalCache.maxHeapMB.descr",
                                    "megabytes", "10",
                                    false, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("routerCacheQueue.capacity",
                                    "com.vmware.vapi.endpoint.prop.routerCacheQueue.capacity.title",
                                    "com.vmware.vapi.endpoint.prop.routerCacheQueue.capacity.descr",
                                    "cache entries", "1000",
                                    false, false,
                                    options(RR, H),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("routerCacheQueue.capacityMinFree",
                                    "com.vmware.vapi.endpoint.prop.routerCacheQueue.capacityMinFree.title",
                                    "com.vmware.vapi.endpoint.prop.routerCacheQueue.capacityMinFree.descr",
                                    "cache entries", "10",
                                    false, false,
                                    options(RR, H),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            // Rest Provider
                            prop("rest.enableBasicAuthentication",
                                    "com.vmware.vapi.endpoint.prop.rest.enableBasicAuthentication.title",
                                    "com.vmware.vapi.endpoint.prop.rest.enableBasicAuthentication.descr",
                                    "true/false", "false",
                                    true, false,
                                    null,
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("rest.enableUrlDeserialization",
                                    "com.vmware.vapi.endpoint.prop.rest.enableUrlDeserialization.title",
                                    "com.vmware.vapi.endpoint.prop.rest.enableUrlDeserialization.descr",
                                    "true/false", "false",
                                    true, false,
                                    null,
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("rest.enableCookieAuthentication",
                                    "com.vmware.vapi.endpoint.prop.rest.enableCookieAuthentication.title",
                                    "com.vmware.vapi.endpoint.prop.rest.enableCookieAuthentication.descr",
                                    "true/false", "false",
                                    true, false,
                                    null,
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("vimService.uri",
                                    "com.vmware.vapi.endpoint.prop.vimService.uri.title",
                                    "com.vmware.vapi.endpoint.prop.vimService.uri.descr",
                                    null, "",
                                    true, false,
                                    null,
                                    type(ScmDataTypes.STRING.toString()), null),

                            prop("vimService.maxConnections",
                                    "com.vmware.vapi.endpoint.prop.vimService.maxConnections.title",
                                    "com.vmware.vapi.endpoint.prop.vimService.maxConnections.descr",
                                    null, "10",
                                    false, false,
                                    null,
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("diagnostics.enabled",
                                    "com.vmware.vapi.endpoint.prop.diagnostics.enabled.title",
                                    "com.vmware.vapi.endpoint.prop.diagnostics.enabled.descr",
                                    "true/false", "false",
                                    false, false,
                                    options(RO, H),
                                    type(ScmDataTypes.BOOLEAN.toString()), null),

                            prop("vapi.http.soTimeout",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.soTimeout.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.soTimeout.descr",
                                    "milliseconds", "1200000",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("vapi.http.timeout",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.timeout.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.timeout.descr",
                                    "milliseconds", "15000",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), }),

                            prop("vapi.http.maxConnections",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.maxConnections.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.maxConnections.descr",
                                    "number of connections", "2000",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("vapi.http.maxConnectionsPerRoute",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.maxConnectionsPerRoute.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.maxConnectionsPerRoute.descr",
                                    "number of connections", "600",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("vapi.http.ioThreads",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.ioThreads.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.ioThreads.descr",
                                    "number of connections", "2",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(1)), }),

                            prop("cloudvm.components",
                                    "com.vmware.vapi.endpoint.prop.vapi.cloudvm.components.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.cloudvm.components.descr",
                                    null, null,
                                    false, false,
                                    null,
                                    type(ScmDataTypes.STRING.toString()), null),

                            // Keep alive duration of HTTP connections
                            prop("vapi.http.keepAliveDuration",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.keepAliveDuration.title",
                                    "com.vmware.vapi.endpoint.prop.vapi.http.keepAliveDuration.descr",
                                    "milliseconds",
                                    "30000",
                                    true, false,
                                    options(RR),
                                    type(ScmDataTypes.INTEGER.toString()),
                                    new XSFacet[] {
                                            facet(XSFacetTypeChoice.MININCLUSIVE,
                                                    new Integer(0)), })));

        // The two extra servlet properties are appended only when this flag is on at class
        // initialization. They go after every fixed entry, so the flag changes only the tail of
        // the descriptor order.
        if (FeatureState.getVC_VAPI_Shim()) {
            // Like the other servlet path entries, this is a hidden, read-only, rebootRequired
            // string that is immutable and has a fixed default.
            propertyDescriptors.add(
                    // Endpoint vCenter SDK services
                    prop("http.service.vcenter.path",
                            "com.vmware.vapi.endpoint.prop.http.service.vcenter.path.title",
                            "com.vmware.vapi.endpoint.prop.http.service.vcenter.path.descr",
                            null, "/vcenter",
                            false, true,
                            options(RO, H, RR),
                            type(ScmDataTypes.STRING.toString()), null));

            // Added together with the path entry above, so the flag always contributes both the
            // path and its servlet name, or neither.
            propertyDescriptors.add(
                    // Endpoint vCenter SDK services
                    prop("http.service.vcenter.servletName",
                            "com.vmware.vapi.endpoint.prop.http.service.vcenter.servletName.title",
                            "com.vmware.vapi.endpoint.prop.http.service.vcenter.servletName.descr",
                            null, "vcenter-servlet",
                            false, true,
                            options(RO, H, RR),
                            type(ScmDataTypes.STRING.toString()), null));
        }

        // The definition is named "endpoint.properties.py" and wraps all descriptors in a
        // composite type titled "General". toArray receives an array of exactly the list's size,
        // so the list order, fixed entries first and flag-dependent ones last, is kept.
        ENDPOINT_CONFIG_RESOURCE = new ConfigurationDefinition(
                "endpoint.properties.py", type(
                        "vAPI Endpoint Properties",
                        "General",
                        "Properties for vAPI Endpoint Configuration.",
                        propertyDescriptors
                                .toArray(new PropertyDescriptor[propertyDescriptors
                                        .size()])));
    }

    /**
     * Builds a scalar type for a single property: the name doubles as the title, and the
     * description and child properties are null. It is called with ScmDataTypes constants rendered
     * by toString, such as the INTEGER, STRING and BOOLEAN constants used in the table.
     */
    private static TypeDescriptor type(String name) {
        return type(name, name, null, null);
    }

    /**
     * Builds a composite type when props holds child descriptors, as for the endpoint and logging
     * definitions, or a scalar type when props is null. The two null arguments in the middle of
     * the TypeDescriptor call are the same for both kinds.
     */
    private static TypeDescriptor type(String name, String title,
            String desc, PropertyDescriptor[] props) {
        return new TypeDescriptor(name, title, desc,
                null, null, props);
    }

    /**
     * Turns each flag name into a KeyAnyValue set to true, keeping the argument order. Example:
     * options(RO, H, RR) yields three entries, "ro", "hidden" and "rebootRequired", each true.
     * With no arguments it returns an empty array, which is not the same as the null that some
     * table entries pass instead of calling it.
     */
    private static KeyAnyValue[] options(String... options) {
        KeyAnyValue[] result = new KeyAnyValue[options.length];
        for (int i = 0; i < options.length; i++) {
            result[i] = opt(options[i]);
        }
        return result;
    }

    /**
     * A flag is expressed only by its presence with the value true, autoboxed to Boolean. No call
     * in this class produces an option with any other value.
     */
    private static KeyAnyValue opt(String option) {
        KeyAnyValue result = new KeyAnyValueImpl();
        result.setKey(option);
        result.setValue(true);
        return result;
    }

    /**
     * The choice constant is passed in its toString form to XSFacetType, and the value is kept as
     * given; every call in this class passes an Integer. Example: facet(MININCLUSIVE, 60) sets the
     * lower bound of admin.stateCheckInterval.
     */
    private static XSFacet facet(XSFacetTypeChoice type,
            Object value) {
        return new XSFacet(new XSFacetType(type.toString()),
                value);
    }

    /**
     * Keeps a readable argument order for the long table above and reorders it for the
     * PropertyDescriptor constructor. That constructor takes options before the unit, the type and
     * facets before optional, and the default value just before immutable. Swapping two String or
     * boolean parameters would still compile, so any change must keep both orders in step. Null
     * options, units, defaults or facets are passed through unchanged.
     */
    private static PropertyDescriptor prop(
            String name,
            String title,
            String desc,
            String unit,
            String defaultValue,
            boolean optional,
            boolean immutable,
            KeyAnyValue[] options,
            TypeDescriptor type,
            XSFacet[] facets) {
        return new PropertyDescriptor(name, title, desc, options, unit,
                type, facets, optional,
                defaultValue, immutable);
    }
}
