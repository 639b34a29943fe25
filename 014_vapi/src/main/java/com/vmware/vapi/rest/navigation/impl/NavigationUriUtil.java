package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.navigation.HttpMethod;
import com.vmware.vapi.rest.navigation.Link;
import com.vmware.vapi.rest.navigation.Operation;
import com.vmware.vapi.rest.navigation.Reference;
import com.vmware.vapi.rest.util.MetadataUriUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Util class used to create uris used for navigation.
 */
public class NavigationUriUtil {

    /**
     * Logger object.
     */
    private static final Logger LOGGER
            = Logger.get(NavigationUriUtil.class);

    /**
     * REST URL path utility.
     */
    private RestUrlUtils restUrlUtils;

    /**
     * Metadata URL utility.
     */
    private MetadataUriUtil metadataUtil;

    /**
     * Internal data value serializer to write operation input params from a
     * struct to output stream.
     */
    private DataValueSerializer serializer;

    /**
     * set the REST URL utility.
     *
     * @param restUrlUtils the url utility to set.
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * set the metadata URL utility.
     *
     * @param metadataUtil the metadata url utility to set.
     */
    @Required
    public void setMetadataUtil(MetadataUriUtil metadataUtil) {
        this.metadataUtil = metadataUtil;
    }

    /**
     * @param serializer the serializer to set
     */
    @Required
    public void setSerializer(DataValueSerializer serializer) {
        this.serializer = serializer;
    }


    /**
     * Add an {@link Operation} to the map of operations for the given
     * operation URL.
     *
     * @param operations The map of operations which is to be updated
     * @param metadata The operation metadata
     * @param operationUrl The operation URL.
     * @param baseUrl the base url to be used.
     */
    public void addOperation(Map<MethodIdentifier, Operation> operations,
                             RestMethodMetadata metadata,
                             String operationUrl, String baseUrl) {
        // Operations are grouped by MethodIdentifier. The first metadata seen for a method creates
        // the Operation, and later ones only append a link. A method reached through several
        // templates therefore yields one Operation with several links.
        MethodIdentifier methodIdentifier = metadata.getMethodIdentifier();
        String template = metadata.getRestRequestTemplate().buildUrl();
        String fullName = methodIdentifier.getFullyQualifiedName();

        LOGGER.trace("Creating operation link for {0}", template);
        Reference link = new Reference();
        // valueOf throws IllegalArgumentException when the template's method string is not exactly
        // the name of an HttpMethod constant.
        HttpMethod linkMethod =
                HttpMethod.valueOf(metadata.getRestRequestTemplate()
                .getHttpMethod());
        link.setMethod(linkMethod);
        link.setHref(operationUrl);

        Operation operation = operations.get(methodIdentifier);
        // Name, service, documentation and the metadata reference all come from the first metadata
        // seen for this method.
        if (operation == null) {
            LOGGER.trace("Creating operation for {0}", fullName);

            operation = new Operation();
            String methodId = metadata.getMethodInfo().getIdentifier();
            String serviceId = metadata.getMethodInfo()
                    .getServiceIdentifier();
            operation.setName(methodId);
            operation.setService(serviceId);
            operation.setDocumentation(metadata
                                       .getMethodInfo().getDocumentation());
            Reference response = createMetadataReference(
                    serviceId, methodId, baseUrl);
            operation.setMetadata(response);

            operation.setLinks(new LinkedList<Reference>());
            LOGGER.trace("Putting operation for {0}", fullName);
            operations.put(methodIdentifier, operation);
        }

        LOGGER.trace("Putting operation link for {0}", template);
        operation.getLinks().add(link);
    }

    /**
     * Build the url for the given method metadata by filling the path
     * variables of its uri template with the values from the request url and
     * joining the result with the base url.
     *
     * @param restMethodMetadata
     * @param url
     * @param baseUrl
     * @return String
     */
    public String buildUrlForMetadata(RestMethodMetadata restMethodMetadata,
                                       String url, String baseUrl) {
        // Variable values are taken from the request URL, not from the template, so the href
        // points at the concrete resource that was asked about.
        String uriTemplate =
                restMethodMetadata.getRestRequestTemplate().buildUrl();
         String canonicalRequestUri = this.restUrlUtils.canonicalize(url);

         Map<String, String> uriParams = this.restUrlUtils.
                 extractLinkUriTemplateVariables(uriTemplate, canonicalRequestUri);
         String uri = this.restUrlUtils.replacePathVariables(uriTemplate,
                                                             uriParams);
        return this.restUrlUtils.joinUrls(baseUrl, uri);
    }

    /**
     * Create a link to the metadata for the specified operation.
     *
     * @param serviceId The service identifier
     * @param methodId The operation identifier
     * @param baseUrl the base url.
     * @return {@link Reference}
     */
    public Reference createMetadataReference(String serviceId, String methodId,
                                             String baseUrl) {
        // Both ids are path-encoded before they are put into the metamodel operation URL.
        Map<String, String> metadataPathVariables = createMetadataPathVariables(
                                                serviceId, methodId);
        String metadataUrl = this.metadataUtil.createOperationUrl(
                                                Constants.METAMODEL_OPERATION_SERVICE_ID,
                                                Constants.GET_METAMODEL_OPERATION_METHOD_ID,
                                                HttpMethod.GET.name(),
                                                metadataPathVariables, baseUrl);
        return createReference(HttpMethod.GET, metadataUrl);
    }

    /**
     * Create the uri for the specified service, operation and single identifier.
     *
     * @param serviceId the id of the service.
     * @param operationId the id of the operation.
     * @param idKey The name of the id input.
     * @param idValue The value of the id input.
     * @param baseUrl the base url.
     * @return String
     */
    public String createOperationUrl(String serviceId, String operationId,
                         String idKey, String idValue, String baseUrl) {
        Map<String, String> parameters = new HashMap<String, String>();
        // Only the value is encoded. The key is used as the variable name as given.
        parameters.put(idKey, this.restUrlUtils.encodeUrlPath(idValue));
        return this.metadataUtil.createOperationUrl(serviceId, operationId,
                                                     HttpMethod.GET.name(),
                                                     parameters, baseUrl);
    }

    /**
     * Create the static url for the specified service.
     *
     * @param interfaceName the name of the service.
     * @param baseUrl the base url.
     * @return String
     */
    public String createStaticUrlForService(String interfaceName,
            String baseUrl) {
        // The interface name is encoded before the static service path is built from it.
        String urlPath = this.restUrlUtils
                .buildStaticUriForService(this.restUrlUtils
                        .encodeUrlPath(interfaceName));
        return this.restUrlUtils.joinUrls(baseUrl, urlPath);
    }


    /**
     * Create a link to the resources.
     *
     * @param metadata {@link RestMethodMetadata} to get the uri template from.
     * @param instanceId The id of the service instance.
     * @param baseUrl the base url.
     * @return String
     */
    public String createUrl(RestMethodMetadata metadata, String instanceId,
            String baseUrl) {
        String uriTemplate = metadata.getRestRequestTemplate().buildUrl();
        String replacedTemplate = uriTemplate;
        // With a null instanceId the template is joined unchanged, so any id placeholder stays in
        // the returned URL.
        if (instanceId != null) {
            replacedTemplate = this.restUrlUtils.replaceId(uriTemplate,
                            this.restUrlUtils.encodeUrlPath(instanceId));
        }

        return this.restUrlUtils.joinUrls(baseUrl, replacedTemplate);
    }

    /**
     * Create a link to the specified operation.
     *
     * @param serviceId The service identifier
     * @param operationId The operation identifier
     * @param baseUrl the base url.
     * @return {@link Link}
     */
    public Link createOperationLink(String serviceId, String operationId,
                                     String baseUrl) {
        // An empty variable map means no path variables are filled in this URL.
        String operationUrl = this.metadataUtil.createOperationUrl(serviceId,
                    operationId, HttpMethod.GET.name(),
                    new HashMap<String, String>(), baseUrl);
        Reference methodResponse = createMetadataReference(serviceId,
                operationId, baseUrl);

        return createLink(HttpMethod.GET, operationUrl, methodResponse);
    }

    /**
     * Create a link to the specified operation with url-encoded parameters.
     *
     * @param serviceId The service identifier
     * @param operationId The operation identifier
     * @param idKey The name of the id input
     * @param idValue The value of the id input
     * @param baseUrl The base url.
     * @return {@link Link}
     */
    public Link createOperationLink(String serviceId, String operationId,
                                     String idKey, String idValue, String baseUrl) {
        // The id goes into a query string instead of a path variable. The operation URL is built
        // with no variables, and "?" plus the query is appended, so that URL must not already
        // carry a query string.
        String uriPathParams = convertToUriPathParams(serviceId, operationId,
                                                       idKey, idValue);
        String operationUri = this.metadataUtil.createOperationUrl(serviceId,
                     operationId, HttpMethod.GET.name(),
                     new HashMap<String, String>(), baseUrl);
        String operationUrl = String.format("%s?%s", operationUri, uriPathParams);
        Reference methodResponse = createMetadataReference(serviceId,
                operationId, baseUrl);
        return createLink(HttpMethod.GET, operationUrl, methodResponse);
    }

    /**
     * Create a reference with the specified method and href.
     *
     * @param method {@link HttpMethod}
     * @param href the desired reference.
     * @return {@link Reference}
     */
    public Reference createReference(HttpMethod method, String href) {
        Reference reference = new Reference();
        reference.setMethod(method);
        reference.setHref(href);
        return reference;
    }

    /**
     * Create a link with the specified properties.
     *
     * @param method {@link HttpMethod}
     * @param href the desired reference.
     * @param metadata {@link Reference}
     * @return {@link Link}
     */
    public Link createLink(HttpMethod method, String href, Reference metadata) {
        Link link = new Link();
        link.setMethod(method);
        link.setHref(href);
        link.setMetadata(metadata);
        return link;
    }

    /**
     * Parse the provided URI and creates {@link RestRequestInfo}
     * out of it. The method is chosen with a wildcard symbol, as it is
     * not important for this process.
     *
     * @param requestUrl {@link String} request url.
     * @return {@link RestRequestInfo}
     */
    public RestRequestInfo createRestRequestInfo(String requestUrl) {
        return this.restUrlUtils.createRestRequestInfo(requestUrl, "*");
    }

    /**
     * Create the metadata uri variable placeholder map for the specified
     * service and method metadata.
     *
     * @param serviceId the service id for which metadata url is requested.
     * @param operationId the operation id for which metadata uri is requested.
     * @return the map from the service and operation ids.
     */
    private Map<String, String> createMetadataPathVariables(String serviceId,
            String operationId) {
        // Both ids are encoded here, so callers pass them raw.
        Map<String, String> metadataPathVariables
                    = new HashMap<String, String>();
        metadataPathVariables.put(Constants.SERVICE_ID_METAMODEL_PATH_VARIABLE,
                this.restUrlUtils.encodeUrlPath(serviceId));
        metadataPathVariables.put(Constants.OPERATION_ID_METAMODEL_PATH_VARIABLE,
                this.restUrlUtils.encodeUrlPath(operationId));

        return metadataPathVariables;
    }

    /**
     * Serialize the single id input of the operation into a query string.
     */
    private String convertToUriPathParams(String serviceId, String operationId,
                                 String idKey, String idValue) {
       // The struct name has the form "<serviceId>.<operationId in camel case>-Input".
       String structName = String.format("%s.%s-Input", serviceId,
                JavaBeanAdapter.underscoreToCamelCase(operationId));
        StructValue input = new StructValue(structName);
        input.setField(idKey, idValue);

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            this.serializer.write(input, output, input.getName(),
                    new WriterConfig(true));
            // The "UTF-8" charset is always supported, so the IOException path comes from the
            // serializer write.
            return output.toString("UTF-8");
        } catch (IOException e) {
            LOGGER.error(
                    "Error while writing input {0} to output stream {1}",
                    input, output);
            // The exception is rethrown unchecked so link-building callers need no checked
            // handling. The log line prints the stream object, not the bytes written.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
