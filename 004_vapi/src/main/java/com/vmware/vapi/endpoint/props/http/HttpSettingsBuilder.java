/*
 * Builds HTTP endpoint settings from the local properties and the keystore map during the initial
 * state build, and registers the result as the singleton "httpSettings". createHttpSettings first
 * creates one HttpEndpointSettings per configured endpoint name, then makes a second pass that
 * appends proxy or static-content services to each endpoint's service list. rebuild changes
 * nothing. A bad service type or static folder is logged and raised as IllegalArgumentException,
 * which aborts the whole build.
 */
package com.vmware.vapi.endpoint.props.http;

import com.vmware.vapi.endpoint.common.KeystoreSettings;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.http.HttpEndpointSettings;
import com.vmware.vapi.endpoint.http.HttpService;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public class HttpSettingsBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(HttpSettingsBuilder.class);

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws ConfigurationException {
        Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        // Raw Map fetched from the state context; its keys are the aliases that endpoint keystore
        // and truststore properties refer to.
        Map<String, KeystoreSettings> keystores = stateBeansContext.getBean("keystores", Map.class);
        Map<String, HttpEndpointSettings> endpoints = createHttpSettings(props, keystores);
        stateBeansContext.getBeanFactory().registerSingleton("httpSettings", endpoints);
    }

    @Override
    public String name() {
        return "http-settings-builder";
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        return RebuildResult.NONE;
    }

    /**
     * Returns the endpoint map keyed by endpoint name. Services are filled in afterwards, so every
     * endpoint exists before any service is read.
     */
    Map<String, HttpEndpointSettings> createHttpSettings(Properties props, Map<String, KeystoreSettings> keystores) {
        PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);
        Map<String, HttpEndpointSettings> endpoints = createHttpEndpoints(propsHelper, keystores);
        for (Map.Entry<String, HttpEndpointSettings> e : endpoints.entrySet()) {
            LOGGER.info("HTTP Endpoint {0}", e);
            createHttpServices(e.getKey(), e.getValue(), propsHelper);
        }
        return endpoints;
    }

    private Map<String, HttpEndpointSettings> createHttpEndpoints(PropertiesConfigurationHelper propsHelper, Map<String, KeystoreSettings> keystores) {
        String[] httpEndpointNames = propsHelper.parseHttpEndpointNames();
        // A HashMap, so endpoints are not iterated in name order; a repeated name replaces the
        // earlier endpoint.
        Map<String, HttpEndpointSettings> endpoints = new HashMap<>(httpEndpointNames.length);
        for (String name : httpEndpointNames) {
            HttpEndpointSettings result = createHttpEndpoint(name, propsHelper, keystores);
            endpoints.put(name, result);
        }
        return endpoints;
    }

    private HttpEndpointSettings createHttpEndpoint(String name, PropertiesConfigurationHelper propsHelper, Map<String, KeystoreSettings> keystores) {
        LOGGER.debug("Creating http endpoint {0}", name);

        PropertiesConfigurationHelper.PropertyNameGenerator png = propsHelper.httpEndpointsPropsNameGenerator();

        HttpEndpointSettings endpoint = new HttpEndpointSettings();
        endpoint.setHost(propsHelper.getHttpEndpointHost(name, png));
        endpoint.setPort(propsHelper.getHttpEndpointPort(name, png));
        endpoint.setMinSpareThreads(propsHelper.getHttpEndpointMinSpareThreads(name, png));
        endpoint.setMaxThreads(propsHelper.getHttpEndpointMaxThreads(name, png));
        endpoint.setMaxQueueSize(propsHelper.getHttpEndpointMaxQueueSize(name, png));
        // Must be a mutable list, because createHttpServices appends to it through getServices.
        endpoint.setServices(new LinkedList<>());

        String protocol = propsHelper.getHttpEndpointProtocol(name, png);
        // TLS is set up only when a keystore map exists and the protocol is exactly "https"
        // (case-sensitive); otherwise the endpoint stays non-secure with no keystore. An alias
        // absent from the map gives a null keystore or truststore.
        if (keystores != null && "https".equals(protocol)) {
            endpoint.setSecure(true);

            String ksAlias = propsHelper.getHttpEndpointKeystore(name, png);
            endpoint.setKeystore(keystores.get(ksAlias));
            endpoint.setKeyPassword(propsHelper.getHttpEndpointKeyPass(name, png));

            String truststoreAlias = propsHelper.getHttpEndpointTruststore(name, png);
            endpoint.setTruststore(keystores.get(truststoreAlias));
        }

        return endpoint;
    }

    private void createHttpServices(String endpointName, HttpEndpointSettings endpoint, PropertiesConfigurationHelper propsHelper) {
        LOGGER.trace("Creating http services");

        String[] serviceNames = propsHelper.parseHttpServicesNames(endpointName);
        PropertiesConfigurationHelper.PropertyNameGenerator png = propsHelper.httpServicePropsNameGenerator();

        List<HttpService> services = endpoint.getServices();
        for (String name : serviceNames) {
            // One generator is shared by the whole loop, so its object name is reset to the
            // current service before any of its properties are read.
            png.setObjectName(name);
            String type = propsHelper.getHttpServiceType(name, png);
            String path = propsHelper.getHttpServicePath(name, png);
            // A null type makes the String switch throw NullPointerException.
            switch (type) {
            case "proxy":
                LOGGER.trace("Creating http proxy service {0}", name);
                String servletName = propsHelper.getHttpServiceServlet(name, png);
                services.add(HttpService.createProxySettings(path, servletName));
                break;
            case "static":
                LOGGER.trace("Creating http static content service {0}", name);
                String filepath = propsHelper.getHttpServiceFilepath(name, png);
                // Checked before adding, so an unusable folder stops the build rather than
                // producing a service.
                validateServiceFilePath(filepath);
                services.add(HttpService.createStaticContentSettings(path, filepath));
                break;
            default:
                // Throws, leaving this endpoint's service list partly filled and failing
                // createHttpSettings as a whole.
                logAndThrow("Invalid type {0} configiuration for HTTP service {1}. "
                        + "Valid http service types are 'proxy' and 'static'", type, name);
            }
        }
    }

    /**
     * Readability is checked first, so a missing path reports "Cannot access" rather than "not a
     * folder".
     */
    private static void validateServiceFilePath(String filepath) {
        File file = new File(filepath);
        if (!file.canRead()) {
            logAndThrow("Cannot access static content folder {0}", filepath);
        }
        if (!file.isDirectory()) {
            logAndThrow("Static content folder does not point to a filesystem folder {0}", filepath);
        }
    }

    /**
     * Placeholders such as {0} and {1} are filled by MessageFormat in argument order; the same
     * text is logged and used as the exception message.
     */
    private static void logAndThrow(String msg, Object... args) {
        String message = MessageFormat.format(msg, args);
        LOGGER.error("{0}", message);
        throw new IllegalArgumentException(message);
    }
}
