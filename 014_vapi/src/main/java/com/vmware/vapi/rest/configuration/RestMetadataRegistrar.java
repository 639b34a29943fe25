/*
 * Extends the base registrar so that each method servlet also gets a request handler, a request
 * validator and a set of reserved query parameter names. The handler for each method is chosen
 * from its HTTP method and its service identifier. After all methods, it adds a catch-all OPTIONS
 * servlet and a root GET servlet, each only when its handler is set. The validator and the default
 * handler must be set. When the options or navigation handler is absent, its extra route is not
 * registered and its methods fall back to the default handler.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.VApiRequestValidator;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.dispatch.impl.NavigationVApiRequestHandler;
import com.vmware.vapi.rest.dispatch.impl.OptionsVapiRequestHandler;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.servlet.RestServlet;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpMethod;

/**
 * @exclude
 */
public class RestMetadataRegistrar extends MetadataRegistrar {

    /**
     * Separates a template parameter such as action=start into the key and the value.
     */
    private final static String QUERY_SEPARATOR = "=";
    private VApiRequestValidator validator;
    private static final Logger LOGGER = Logger.get(RestMetadataRegistrar.class);
    private static final String optionsHttpMethod = HttpMethod.OPTIONS.name();
    private static final String getHttpMethod = HttpMethod.GET.name();
    private NavigationVApiRequestHandler navigationRequestHandler;
    private OptionsVapiRequestHandler optionsRequestHandler;
    private VApiRequestHandler requestHandler;


    @Override
    public void registerRestMetadataHandlers() {
        LOGGER.debug("Registering metadata handlers...");

        for (RestMethodMetadata restMethodMetadata : getMethodData()) {
            RestRequestTemplate restRequestTemplate = restMethodMetadata.getRestRequestTemplate();
            // Calls the three-argument buildServlet rather than the base two-argument path, so
            // each servlet gets the handler chosen for its own method.
            RestServlet servlet = buildServlet(restMethodMetadata.getMethodIdentifier(),
                    restRequestTemplate, getProperVApiRequestHandler(restMethodMetadata)).build();
            registerRestServlet(restRequestTemplate, servlet);
        }

        if (optionsRequestHandler != null) {
            LOGGER.trace("Registering options method handler...");
            MethodIdentifier optionsMethodIdentifier = new MethodIdentifier(
                    "com.vmware.vapi.rest.navigation.options.get");
            RestRequestTemplate optionsTemplate = new RestRequestTemplate("/**",
                    optionsHttpMethod);
            RestServlet servlet = buildServlet(optionsMethodIdentifier, optionsTemplate,
                    optionsRequestHandler).build();

            registerRestServlet(optionsTemplate, servlet);
        }

        if (navigationRequestHandler != null) {
            LOGGER.trace("Registering root method handler...");
            MethodIdentifier rootMethodIdentifier = new MethodIdentifier(
                    "com.vmware.vapi.rest.navigation.root.get");
            // Only the root path with GET is added here; other navigation paths come from the
            // method list.
            RestRequestTemplate rootTemplate = new RestRequestTemplate("/", getHttpMethod);
            RestServlet servlet = buildServlet(rootMethodIdentifier, rootTemplate,
                    navigationRequestHandler).build();
            registerRestServlet(rootTemplate, servlet);
        }

        LOGGER.debug("Registering metadata handlers finished.");
    }


    protected RestServlet.Builder buildServlet(MethodIdentifier mthdId,
            RestRequestTemplate template, VApiRequestHandler handler) {
        RestServlet.Builder buildServlet = super.buildServlet(mthdId, template);
        buildServlet.handler(handler);
        buildServlet.validator(validator);
        List<String> dispatchParams = template.getParams();
        // Dispatch parameters of the template become reserved names; parameters [action=start, id]
        // give the set {action, id}.
        Collection<String> rsrvdParams = createReservedParams(mthdId, dispatchParams);
        buildServlet.reservedParams(rsrvdParams);
        return buildServlet;
    }


    @Required
    public void setValidator(VApiRequestValidator validator) {
        this.validator = validator;
    }


    public void setNavigationRequestHandler(NavigationVApiRequestHandler navigationRequestHandler) {
        this.navigationRequestHandler = navigationRequestHandler;
    }


    public void setOptionsRequestHandler(OptionsVapiRequestHandler optionsRequestHandler) {
        this.optionsRequestHandler = optionsRequestHandler;
    }


    private VApiRequestHandler getProperVApiRequestHandler(RestMethodMetadata methodData) {
        // The checks run in order: an OPTIONS template goes to the options handler even for a
        // navigation service. A service under com.vmware.vapi.rest.navigation. goes to the
        // navigation handler. Everything else, including either case whose handler is unset, uses
        // the default handler.
        if (methodData.getRestRequestTemplate().getHttpMethod().equals(optionsHttpMethod)
                && optionsRequestHandler != null) {
            return optionsRequestHandler;
        }

        if (methodData.getMethodInfo().getServiceIdentifier()
                .startsWith("com.vmware.vapi.rest.navigation.")
                && navigationRequestHandler != null) {
            return navigationRequestHandler;
        }

        return requestHandler;
    }


    /**
     * Helper method that generates reserved params tokens for dispatching
     * servlet from request params
     */
    Collection<String> createReservedParams(MethodIdentifier mthdId,
            Collection<String> dispatchParams) {
        HashSet<String> result = new HashSet<String>();

        // A null parameter list gives an empty set rather than null.
        if (dispatchParams != null) {
            result.addAll(getDispatchKeys(dispatchParams));
        }
        return result;
    }

    private Collection<String> getDispatchKeys(Collection<String> reservedParams) {
        HashSet<String> result = new HashSet<String>(reservedParams.size());

        for (String param : reservedParams) {
            // split takes a regular expression, in which = has no special meaning. id=5 gives the
            // key id, and a parameter without = is kept whole. A lone = splits into an empty array
            // because trailing empty strings are dropped, and the length check skips it.
            String[] arr = param.split(QUERY_SEPARATOR);
            if (arr != null && arr.length > 0) {
                result.add(arr[0]);
            }
        }
        return result;
    }


    @Required
    public void setRequestHandler(VApiRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }
}
