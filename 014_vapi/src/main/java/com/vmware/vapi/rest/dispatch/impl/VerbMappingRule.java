package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.internal.protocol.client.rpc.HttpRequest;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.rest.dispatch.ExclusiveMappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.ListHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * {@link ExclusiveMappingRule} implementation that will use any of the below
 * annotations to generate a RestRequestTemplate:
 * <ul>
 * <li>{@link Get}</li>
 * <li>{@link Post}</li>
 * <li>{@link Put}</li>
 * <li>{@link Patch}</li>
 * <li>{@link Delete}</li>
 * </ul>
 *
 * <p>
 * The following table shows the meaning of each of the annotation elements:
 * <br/>
 * <style>
 *   table.rest td.lst { background-color: #F0F0F0; }
 *   table.rest td {
 *       padding: 10 10 10 30
 *   }
 * </style>
 * <table class="rest">
 * <tr><td class="lst">path</td><td>The url path to match (must start with a '/')</td></tr>
 * <tr><td class="lst">params</td><td>Used to differentiate otherwise identical paths</td></tr>
 * </table>
 * </p>
 *
 * Example usage:
 * <pre>{@code
 * @Get( * <br/>
 *     path = "/example/path/{uuid1}/{any}/{custom-name}",
 *     params = { "customParam" }
 * ) * <br/>
 * }</pre>
 *
 * This annotation will match:
 * <pre><code>
 * /example/path/{uuid1}/foo/bar
 * /example/path/{uuid1}/foo/bar?params=customParam
 * </code></pre>
 *
 */
public class VerbMappingRule extends BaseMappingRule implements ExclusiveMappingRule {

    private final static Logger LOGGER = Logger.get(VerbMappingRule.class);

    private static final char LEADING_SLASH = '/';
    private static final String PATH = "path";
    private static final String PARAMS = "params";
    private static final List<String> supportedMethods = Arrays.asList(HttpRequest.HttpMethod.GET.name(),
                                                                       HttpRequest.HttpMethod.POST.name(),
                                                                       HttpRequest.HttpMethod.PUT.name(),
                                                                       HttpRequest.HttpMethod.PATCH.name(),
                                                                       HttpRequest.HttpMethod.DELETE.name());

    @Override
    public boolean match(OperationInfo operationInfo) {
        Set<String> intersection = getIntersection(operationInfo);
        LOGGER.trace("Intersection is \"{0}\"", intersection);

        // Zero verbs, or several verbs (for example both GET and POST), mean no single HTTP method
        // can be chosen, so the rule does not apply.
        if (intersection.size() == 1) {
            // We have exactly one of the supported mappings
            String verb = intersection.iterator().next();
            LOGGER.trace("Verb mapping of {0} matched {1}.",
                         verb,
                         operationInfo);
            return true;
        }

        LOGGER.trace("Verb mapping rule does not match {0}.", operationInfo);
        return false;
    }

    /**
     * Gets the intersection between {@link #supportedMethods} and the allowed
     * annotations on {@code operationInfo}.
     *
     * @param operationInfo The operation to compute the intersection for
     * @return The intersection between the supported methods and the Operation
     *         allowed annotations.
     */
    private Set<String> getIntersection(OperationInfo operationInfo) {
        // We assume that the one and only mapping between which method to call for this operation in the REST server is the verb:
        Set<String> annotationNames = operationInfo.getAnnotationInfos().keySet();
        // retain matching annotations only
        Set<String> intersection = new HashSet<>(annotationNames);
        // The annotation names are copied first, so the operation's own annotation map is never
        // changed. Names are compared by exact, case-sensitive string equality against the enum
        // names such as "GET".
        intersection.retainAll(supportedMethods);
        return intersection;
    }

    /**
     * Precondition: match must have returned true for this operation. With no verb annotation,
     * iterator().next() throws NoSuchElementException. With several, an arbitrary one would be
     * picked.
     */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo operationInfo) {
        // The presence of the method is validated in {@link #match}
        String httpMethod = getIntersection(operationInfo).iterator().next();
        AnnotationInfo annotationInfo = operationInfo.getAnnotation(httpMethod);

        String uriTemplate = annotationInfo.getElementString(PATH);
        // Only non-empty paths are checked, so an empty path is accepted as it stands. The error
        // is logged before it is thrown.
        if (!uriTemplate.isEmpty() && uriTemplate.charAt(0) != LEADING_SLASH) {
            String errorMessage = String.format(
                    "The %s annotation of %s is not valid. \"path\" must start with '%s'.",
                    httpMethod,
                    operationInfo,
                    LEADING_SLASH);
            LOGGER.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }

        // Task query params come first, followed by the params declared on the verb annotation.
        List<String> allParams = extractParameters(operationInfo, annotationInfo);
        LOGGER.debug("Using uri template {0} for {1}. Extracted the following params: {2}.",
                     uriTemplate,
                     operationInfo,
                     allParams);

        RestRequestTemplate restRequestTemplate = restUrlUtils.createRestRequestTemplate(
                uriTemplate, httpMethod, allParams);

        // The keys named in the path template decide which URL parameters are carried into the
        // method metadata.
        List<String> urlParametersToInclude = restUrlUtils.getUriTemplateKeys(uriTemplate);
        RestMethodMetadata metadata = buildRestMethodMetadataForTemplate(
                urlParametersToInclude, restRequestTemplate, operationInfo);
        // This rule is exclusive, so it always yields exactly one metadata entry per operation.
        return Collections.singletonList(metadata);
    }

    private List<String> extractParameters(OperationInfo operationInfo, AnnotationInfo annotationInfo) {
        List<String> taskParams = restTaskUtils.getTaskQueryParam(operationInfo);
        List<String> requestParams = getAnnotationElements(annotationInfo.getElement(PARAMS));
        List<String> allParams = ListHelper.concat(taskParams, requestParams);
        return allParams;
    }

    private List<String> getAnnotationElements(ElementValue elementValue) {
        // A missing params element means no extra params, not an error.
        if (elementValue == null) {
            return Collections.emptyList();
        } else {
            ElementValue.Type type = elementValue.getType();
            // A single string is wrapped as a one-element list. Any other type is read as a list
            // value.
            if (ElementValue.Type.STRING == type) {
                LOGGER.trace("REST params string");
                return Collections.singletonList(elementValue.getStringValue());
            } else {
                return elementValue.getListValue();
            }
        }
    }

}
