/*
 * Decides whether an operation maps to REST by its HTTP verb annotation, and builds one
 * RestMethodMetadata from that annotation's path, params and headers elements. Both match and
 * buildSingleRestMethodMetadata rely on RestAnnotationUtil.getVerb, which yields a verb only when
 * exactly one of the GET, POST, PUT, PATCH or DELETE annotations is present. Building checks the
 * path, joins the task query params with the annotation params, and creates a request template
 * through the inherited restUrlUtils. It then hands the template's URI keys to
 * buildRestMethodMetadataForTemplate. The list-returning buildRestMethodMetadata always returns an
 * empty list, so metadata comes only from the single-result method.
 */
package com.vmware.vapi.rest.route.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.rest.dispatch.ExclusiveMappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.dispatch.impl.BaseMappingRule;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.ListHelper;

import java.util.Collections;
import java.util.List;

/**
 * A mapping rule which maps an {@link OperationInfo} to a REST method
 * using the {@code GET}, {@code PUT}, {@code POST}, {@code PATCH} and
 * {@code DELETE} annotations.
 */
public class AnnotationMappingRule extends BaseMappingRule
                                   implements ExclusiveMappingRule {

    private static final Logger LOGGER = Logger.get(AnnotationMappingRule.class);

    /**
     * A non-empty path element must begin with this character, or building the metadata throws.
     */
    private static final char LEADING_SLASH = '/';

    /*
     * Constants for the various annotation parameters.
     */
    private static final String PATH = "path";
    /**
     * Element names read from the verb annotation: params are joined after the task query params,
     * and headers become the request headers of the template.
     */
    private static final String PARAMS = "params";
    private static final String HEADERS = "headers";

    /**
     * Matches only when exactly one verb annotation is present; an operation annotated with both
     * GET and POST gets null from getVerb and does not match.
     */
    @Override
    public boolean match(OperationInfo operationInfo) {
        String verb = RestAnnotationUtil.getVerb(operationInfo);
        if (verb != null) {
            LOGGER.debug("Verb mapping of {0} matched {1}.", verb, operationInfo);
            return true;
        }
        LOGGER.trace("Verb mapping rule does not match {0}.", operationInfo);
        return false;
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo operationInfo) {
        // We are using buildSingleRestMetaData method instead of this method
        // to build the RestMethodMetadata. We have to override this method
        // to conform to the interface.
        return Collections.emptyList();
    }

    /**
     * Build a {@link RestMethodMetadata} for the supplied
     * {@link OperationInfo}.
     * @param operationInfo The {@link OperationInfo} for which to build the
     *    {@link RestMethodMetadata}.
     * @return The {@link RestMethodMetadata} for the supplied
     *    {@link OperationInfo}.
     */
    public RestMethodMetadata buildSingleRestMethodMetadata(OperationInfo operationInfo) {

        // Null here means zero or several verb annotations; RestMethodMetadataFactory skips such
        // null results.
        String httpMethod = RestAnnotationUtil.getVerb(operationInfo);

        if (httpMethod == null) {
            return null;
        }

        // The annotation is looked up by the verb name itself, such as "GET", so it is present
        // whenever getVerb returned that name.
        AnnotationInfo annotationInfo = operationInfo.getAnnotation(httpMethod);

        String uriTemplate = annotationInfo.getElementString(PATH);

        // An empty path is accepted, and the isEmpty test keeps charAt(0) from running on it;
        // "vm/list" is rejected while "/vm/list" passes.
        if (!uriTemplate.isEmpty() && uriTemplate.charAt(0) != LEADING_SLASH) {
            String errorMessage = String.format("The %s annotation of %s is not valid. \"path\" must start with '/'.",
                                                httpMethod, operationInfo);

            LOGGER.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }

        // Task query params come first in the list, followed by those from the params element.
        List<String> allParams = extractParameters(operationInfo, annotationInfo);
        LOGGER.debug("Using uri template {0} for {1}. Extracted the following params: {2}.",
                     uriTemplate, operationInfo, allParams);

        // The headers element may be absent, a single string or a list; getAnnotationElements
        // turns each case into a list.
        List<String> requestHeaders = getAnnotationElements(annotationInfo.getElement(HEADERS));
        RestRequestTemplate restRequestTemplate = restUrlUtils.createRestRequestTemplate(uriTemplate,
                                                                                         httpMethod,
                                                                                         allParams,
                                                                                         requestHeaders);
        // Only the keys that appear in the URI template, such as "id" in "/vm/{id}", are passed on
        // as URL parameters for the metadata.
        List<String> urlParametersToInclude = restUrlUtils.getUriTemplateKeys(uriTemplate);
        RestMethodMetadata metadata = buildRestMethodMetadataForTemplate(urlParametersToInclude,
                                                                        restRequestTemplate,
                                                                        operationInfo);
        return metadata;
    }

    private List<String> extractParameters(OperationInfo operationInfo,
                                           AnnotationInfo annotationInfo) {

        List<String> taskParams = restTaskUtils.getTaskQueryParam(operationInfo);
        List<String> requestParams = getAnnotationElements(annotationInfo.getElement(PARAMS));
        List<String> allParams = ListHelper.concat(taskParams, requestParams);
        return allParams;
    }

    /**
     * Turns an annotation element into a list: null gives an empty list, a STRING gives a
     * one-element list, and any other type is read with getListValue.
     */
    private List<String> getAnnotationElements(ElementValue elementValue) {
        if (elementValue == null) {
            return Collections.<String> emptyList();
        }

        ElementValue.Type type = elementValue.getType();

        if (ElementValue.Type.STRING == type) {
            LOGGER.trace("REST params string");
            return Collections.<String> singletonList(elementValue.getStringValue());
        } else {
            return elementValue.getListValue();
        }
    }
}
