/*
 * Serves one REST-mapped API method per servlet instance and hands each request to an ApiProvider
 * asynchronously. For each request, service builds application data that always carries an
 * operation id, and takes a security context from the first parser that accepts the request. It
 * sets up a logging diagnostic context, validates the request, and turns path parameters and body
 * into a DataValue input. The response is completed later through an AsyncHandle from the factory,
 * which is wrapped to time serialization when an event listener is present. Collaborators come
 * from the setters or from the nested Builder; restUrlUtils, vapiRequestHandler, restAsyncFactory,
 * apiProvider and methodIdentifier are used without null checks.
 */
package com.vmware.vapi.rest.servlet;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.ApplicationData;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.diagnostics.LogDiagnosticUtil;
import com.vmware.vapi.diagnostics.LogDiagnosticsConfigurator;
import com.vmware.vapi.diagnostics.Slf4jMDCLogConfigurator;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.rest.RestAsyncHandleFactory;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.VApiRequestValidator;
import com.vmware.vapi.rest.convert.AuxiliaryDataParser;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.security.SecurityContextParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.servlet.AsyncContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet building the execution context of a REST request and calling vapi.ApiProvider
 */
public class RestServlet extends HttpServlet {

    /**
     * Key of the operation id in the ApplicationData; buildApplicationData always puts a value
     * under it, which service relies on.
     */
    private static final String OP_ID = "opId";
    private final static Logger LOGGER = Logger.get(RestServlet.class);
    /**
     * Fills the SLF4J MDC from the execution context while service runs; service clears it again
     * in its finally block.
     */
    private final LogDiagnosticsConfigurator logDiag = new Slf4jMDCLogConfigurator();
    private static final long serialVersionUID = 1L;

    /**
     * Package-private, like restUrlUtils, so VerbRestServlet can read it in its own
     * extractPathParams.
     */
    String uriTemplate;

    RestUrlUtils   restUrlUtils;
    private VApiRequestHandler vapiRequestHandler;

    private RestAsyncHandleFactory restAsyncFactory;
    private MethodIdentifier methodIdentifier;
    /**
     * Starts empty so buildSecurityContext can iterate without a null check;
     * setSecurityContextParsers turns null back into an empty list.
     */
    private Collection<SecurityContextParser> securityContextParsers =
            Collections.emptyList();
    private Collection<String> reservedParams;

    private VApiRequestValidator requestValidator;
    private RestServletEventListener restServletEventListener;
    private AuxiliaryDataParser auxiliaryDataParser;
    /**
     * Source of the 32-bit values used in generated operation ids.
     */
    private Random random = new SecureRandom();

    {
        // Draws and discards one value at construction, so SecureRandom's self-seeding happens
        // then rather than during the first request.
        random.nextInt();
    }

    private ApiProvider apiProvider;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // Reported before any other work, with the declared body length (-1 when the servlet API
        // does not know it).
        fireRequestCame(req.getContentLength());
        // Starts the deserialization timer, which covers everything up to just before invoke.
        long startTime = System.currentTimeMillis();
        ApplicationData wireData = buildApplicationData(req);

        final String opId = wireData.getProperty(OP_ID);
        assert opId != null;
        LOGGER.trace("Start handling request for method {0}, opId = {1}",
                methodIdentifier, opId);

        // Null when no parser handles the request, meaning anonymous access.
        SecurityContext securityContext =
                buildSecurityContext(req);

        ExecutionContext ctx = new ExecutionContext(wireData, securityContext);
        try {
            // Configured inside the try so the finally clears the MDC even when validation or
            // input conversion throws; the clearing happens when service returns, not when the
            // async result is written.
            logDiag.configureContext(LogDiagnosticUtil.getDiagnosticContext(ctx));

            if (requestValidator != null) {
                requestValidator.validateRequest(req);
            }

            Map<String, String> uriPathParams = extractPathParams(req);

            DataValue input = vapiRequestHandler.requestToVApiInput(
                    req, uriPathParams, getRootContext(), methodIdentifier, reservedParams);

            // The handle is created before startAsync, so a factory failure leaves the request in
            // synchronous mode.
            AsyncHandle<MethodResult> handle = createAsyncHandle(req, resp, opId);

            // Keeps the response open after service returns, so the provider can finish it later
            // through the handle.
            AsyncContext asyncContext = req.startAsync();
            // A non-positive timeout disables the container's async timeout, so only the handle
            // ends the exchange.
            asyncContext.setTimeout(-1);

            // Measured before invoke, so provider execution time is never counted as
            // deserialization.
            long duration = System.currentTimeMillis() - startTime;
            fireDeserializationEnded(duration);

            apiProvider.invoke(methodIdentifier.getInterfaceIdentifier().getName(),
                    methodIdentifier.getName(), input, ctx, handle);
        } finally {
            logDiag.cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
        }
    }

    /**
     * @param restAsyncFactory the restAsyncFactory to set
     */
    public void setRestAsyncFactory(RestAsyncHandleFactory restAsyncFactory) {
        this.restAsyncFactory = restAsyncFactory;
    }

    /**
     * @param methodIdentifier the operation to set
     */
    public void setMethodIdentifier(MethodIdentifier methodIdentifier) {
        this.methodIdentifier = methodIdentifier;
    }

    /**
     * @param uriTemplate the uriTemplate to set
     */
    public void setUriTemplate(String uriTemplate) {
        Validate.notNull(uriTemplate);
        this.uriTemplate = uriTemplate;
    }

    /**
     * Sets the reserved request params for the specific rest servlet
     * @param reserervedParams to set
     */
    public void setReservedRequestParams(Collection<String> reserervedParams) {
        this.reservedParams = reserervedParams;
    }

    public void setApiProvider(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * @param vapiRequestHandler the vapiRequestHandler to set
     */
    public void setVApiRequestHandler(VApiRequestHandler vapiRequestHandler) {
        this.vapiRequestHandler = vapiRequestHandler;
    }

    /**
     * @param restUrlUtils the restUrlUtils to set
     */
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * @param securityContextParsers the securityContextParsers to set
     */
    public void setSecurityContextParsers(Collection<SecurityContextParser> securityContextParsers) {
        // Null means no parsers, so every request is treated as anonymous.
        if (securityContextParsers == null) {
            this.securityContextParsers = Collections.emptyList();
            return;
        }

        this.securityContextParsers = securityContextParsers;
    }

    /**
     * @param requestValidator the requestValidator to set
     */
    public void setRequestValidator(VApiRequestValidator requestValidator) {
        this.requestValidator = requestValidator;
    }

    public void setRestServletEventListener(
            RestServletEventListener restServletEventListener) {
        this.restServletEventListener = restServletEventListener;
    }

    public void setAuxiliaryDataParser(
            AuxiliaryDataParser auxiliaryDataParser) {
        this.auxiliaryDataParser = auxiliaryDataParser;
    }

    /**
     * Asks the parsers in the collection's iteration order; the first whose canHandle returns true
     * builds the context, and the later ones are not consulted.
     */
    private SecurityContext buildSecurityContext(HttpServletRequest req) {
        for(SecurityContextParser p : securityContextParsers) {
            if(p.canHandle(req)) {
                LOGGER.trace("{0} security provider can parse the request.", p);
                return p.buildSecurityContext(req);
            }
        }
        LOGGER.trace("Returning null security context, assuming anonymous access.");
        return null;
    }

    /**
     * With no auxiliary parser the data holds only a fresh operation id. Otherwise the parser's
     * values are used, and an opId supplied by the request is kept as is.
     */
    private ApplicationData buildApplicationData(
            HttpServletRequest httpRequest) {
        if (auxiliaryDataParser == null) {
            return new ApplicationData(
                    Collections.singletonMap(OP_ID, generateOpId()));
        } else {
            Map<String, String> auxiliaryData =
                    auxiliaryDataParser.read(httpRequest);
            if (! auxiliaryData.containsKey(OP_ID)) {
                // Copies the map so the id can be added without writing into the map the parser
                // returned.
                auxiliaryData = new HashMap<String, String>(auxiliaryData);
                auxiliaryData.put(OP_ID, generateOpId());
            }
            return new ApplicationData(auxiliaryData);
        }
    }

    /**
     * Integer.toHexString drops leading zeros, so the hex part has 1 to 8 characters: 0x00ab12cd
     * gives "rest-ab12cd" and -1 gives "rest-ffffffff". The length of 13 is only the builder's
     * initial capacity.
     */
    private String generateOpId() {
        int fourBytesHexLength = 8;
        int reservedLen = "rest-".length() + fourBytesHexLength;
        String random32BitsEncoded = random32BitsHexEncoded();
        StringBuilder sb = new StringBuilder(reservedLen);
        sb.append("rest-");
        sb.append(random32BitsEncoded);
        return sb.toString();
    }

    private String random32BitsHexEncoded() {
        int random32bits = random.nextInt();
        return Integer.toHexString(random32bits);
    }

    /**
     * Joins the interface name and the method name converted from underscores to camel case with a
     * dot; the result is passed to requestToVApiInput as the root context.
     */
    private String getRootContext() {
        return String.format("%s.%s",
                methodIdentifier.getInterfaceIdentifier().getName(),
                JavaBeanAdapter.underscoreToCamelCase(
                        methodIdentifier.getName()));
    }

    private void fireRequestCame(int contentLength) {
        if (restServletEventListener != null) {
            restServletEventListener.onRequestCame(methodIdentifier,
                    contentLength);
        }
    }

    private void fireDeserializationEnded(long duration) {
        if (restServletEventListener != null) {
            restServletEventListener.onDeserializationEnded(methodIdentifier,
                    duration);
        }
    }

    /**
     * Only the wrapping handle from createAsyncHandle calls this.
     */
    private void fireSerializationEnded(long duration) {
        if (restServletEventListener != null) {
            restServletEventListener.onSerializationEnded(methodIdentifier,
                    duration);
        }
    }

    /**
     * With no listener the factory's handle is returned unchanged. Otherwise a wrapper times
     * setResult, reporting the duration as serialization even when setResult throws, because the
     * report sits in a finally block. updateProgress and setError are forwarded without timing.
     */
    private AsyncHandle<MethodResult> createAsyncHandle(HttpServletRequest req,
            HttpServletResponse resp, final String opId) {
        final AsyncHandle<MethodResult> result =
                restAsyncFactory.create(opId, req, resp, methodIdentifier);
        if (restServletEventListener != null) {
            return new AsyncHandle<MethodResult>() {
                @Override
                public void updateProgress(DataValue progress) {
                    result.updateProgress(progress);
                }
                @Override
                public void setResult(MethodResult mr) {
                    long startTime = System.currentTimeMillis();
                    try {
                        result.setResult(mr);
                    } finally {
                        long duration =
                                System.currentTimeMillis() - startTime;
                        fireSerializationEnded(duration);
                    }
                }
                @Override
                public void setError(RuntimeException error) {
                    result.setError(error);
                }
            };
        }
        return result;
    }

    /**
     * Takes the variables matched against uriTemplate and URL-path-decodes both their names and
     * their values; VerbRestServlet overrides this method.
     */
    protected Map<String, String> extractPathParams(HttpServletRequest req) {
        Map<String, String> uriPathParams =
                restUrlUtils.extractUriTemplateVariables(uriTemplate, req);
        for (String key : uriPathParams.keySet()) {
            uriPathParams.put(restUrlUtils.decodeUrlPath(key),
                    restUrlUtils.decodeUrlPath(uriPathParams.get(key)));
        }
        return uriPathParams;
    }

    /**
     * Collects the same collaborators as the setters; build copies them straight into the
     * servlet's fields instead of calling the setters.
     */
    public static class Builder {

        private VApiRequestValidator validator;
        private RestUrlUtils restUrlUtils;
        private VApiRequestHandler vapiRequestHandler;
        private RestAsyncHandleFactory restAsyncFactory;
        private ApiProvider apiProvider;
        private MethodIdentifier methodIdentifier;
        private Collection<SecurityContextParser> securityContextParsers =
                Collections.emptyList();
        private String uriTemplate;
        private Collection<String> reservedParams;
        private RestServletEventListener restServletEventListener;
        private AuxiliaryDataParser auxiliaryDataParser;

        public Builder validator(VApiRequestValidator validator) {
            this.validator = validator;
            return this;
        }

        public Builder urlUtils(RestUrlUtils restUrlUtils) {
            this.restUrlUtils = restUrlUtils;
            return this;
        }

        public Builder handler(VApiRequestHandler vapiRequestHandler) {
            this.vapiRequestHandler = vapiRequestHandler;
            return this;
        }

        public Builder asyncFactory(RestAsyncHandleFactory asyncFactory) {
            this.restAsyncFactory = asyncFactory;
            return this;
        }

        public Builder apiProvider(ApiProvider apiProvider) {
            this.apiProvider = apiProvider;
            return this;
        }

        public Builder methodIdentifier(MethodIdentifier methodIdentifier) {
            this.methodIdentifier = methodIdentifier;
            return this;
        }

        public Builder securityContextParsers(Collection<SecurityContextParser> securityContextParsers) {
            this.securityContextParsers = securityContextParsers;
            return this;
        }

        public Builder uriTemplate(String uriTemplate) {
            // Rejects a null template here, as setUriTemplate does.
            Validate.notNull(uriTemplate);
            this.uriTemplate = uriTemplate;
            return this;
        }

        public Builder reservedParams(Collection<String> reservedParams) {
            this.reservedParams = reservedParams;
            return this;
        }

        public Builder eventListener(RestServletEventListener eventListener) {
            this.restServletEventListener = eventListener;
            return this;
        }

        public Builder dataParser(AuxiliaryDataParser dataParser) {
            this.auxiliaryDataParser = dataParser;
            return this;
        }

        /**
         * Hook for subclass builders, such as VerbRestServlet.Builder, to supply the servlet type
         * that build fills in.
         */
        protected RestServlet createRestServlet() {
            return new RestServlet();
        }

        /**
         * Creates a new servlet on every call. Because the fields are assigned directly, a null
         * parser collection given to the builder stays null instead of becoming an empty list as
         * setSecurityContextParsers would make it.
         */
        public RestServlet build() {
            RestServlet servlet = createRestServlet();
            servlet.requestValidator = this.validator;
            servlet.vapiRequestHandler = this.vapiRequestHandler;
            servlet.apiProvider = this.apiProvider;
            servlet.auxiliaryDataParser = this.auxiliaryDataParser;
            servlet.restAsyncFactory = this.restAsyncFactory;
            servlet.restServletEventListener = this.restServletEventListener;
            servlet.restUrlUtils = this.restUrlUtils;
            servlet.uriTemplate = this.uriTemplate;
            servlet.reservedParams = this.reservedParams;
            servlet.securityContextParsers = this.securityContextParsers;
            servlet.methodIdentifier = this.methodIdentifier;
            return servlet;
        }

    }
}
