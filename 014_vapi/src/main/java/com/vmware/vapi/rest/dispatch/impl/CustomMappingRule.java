/*
 * Turns an operation whose metadata carries a RequestMapping annotation into exactly one REST
 * method description, taking the HTTP method and URI template from the annotation instead of
 * deriving them from the operation name. buildRestMethodMetadata canonicalizes the template and
 * renames its variables to the operation's own parameter names, matched through PathVariable
 * annotations on the parameters. It then joins the task query parameters with the annotation's
 * params and hands everything to the inherited helpers that build the template and the metadata.
 * Callers are expected to check match first, because building reads the annotation without a null
 * check.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.rest.dispatch.ExclusiveMappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.ListHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Rule implementation which reads custom configuration of the rest mappings for a vAPI operation
 * from the RequestMapping annotation of the rpc metadata.
 */
public class CustomMappingRule extends BaseMappingRule implements ExclusiveMappingRule {
    /**
     * Annotation and element names looked up in the metadata: "value" holds the URI template,
     * "method" the HTTP method name, "params" the extra request parameters.
     */
    private static final String REQUEST_MAPPING = "RequestMapping";
    private static final String PATH_VARIABLE = "PathVariable";
    private static final String REQUEST_MAPPING_VALUE = "value";
    private static final String REQUEST_MAPPING_METHOD = "method";
    private static final String REQUEST_MAPPING_PARAMS = "params";
    // URI template variable delimiters
    private static final String TEMPLATE_OPEN = "{";
    private static final String TEMPLATE_CLOSE = "}";

    private static final Logger LOGGER = Logger.get(CustomMappingRule.class);

    /**
     * Only the presence of the annotation decides the match; its elements are not checked until
     * buildRestMethodMetadata runs.
     */
    @Override
    public boolean match(OperationInfo operationInfo) {
        if (operationInfo.getAnnotation(REQUEST_MAPPING) != null) {
            LOGGER.trace("Custom mapping matched {0}", operationInfo);
            return true;
        }
        LOGGER.trace("Custom mapping rule does not match {0}", operationInfo);
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo operationInfo) {
        AnnotationInfo annotationInfo = operationInfo.getAnnotation(REQUEST_MAPPING);
        String httpMethod = annotationInfo.getElementString(REQUEST_MAPPING_METHOD);
        String uriTemplate = annotationInfo.getElementString(REQUEST_MAPPING_VALUE);
        // Both "method" and "value" are required, while "params" may be absent.
        if (httpMethod == null || uriTemplate == null) {
            LOGGER.error("The RequestMapping annotation of {0} is not valid.", operationInfo);
            throw new IllegalArgumentException(String.format(
                            "The RequestMapping annotation of %s is not valid. \"method\" and \"value\" are required.", operationInfo));
        }
        uriTemplate = restUrlUtils.canonicalize(uriTemplate);
        // For example, if the template has the key vm_id and a parameter named vm carries
        // PathVariable with value vm_id, the key vm_id is mapped to {vm} before replacement.
        String mappedUriTemplate = replaceUriTemplateVariablesWithMatchingParameterNames(uriTemplate, operationInfo.getParameters());
        List<String> taskParams = restTaskUtils.getTaskQueryParam(operationInfo);
        List<String> requestParams = getRequestMappingElements(annotationInfo, REQUEST_MAPPING_PARAMS);
        // Task query parameters come first in the combined list, followed by the annotation's
        // params.
        List<String> allParams = ListHelper.concat(taskParams, requestParams);
        // Keys are read from the mapped template, so a variable matched by a PathVariable now
        // carries the parameter's field name.
        List<String> urlParametersToInclude = restUrlUtils.getUriTemplateKeys(mappedUriTemplate);
        RestRequestTemplate restRequestTemplate = restUrlUtils.createRestRequestTemplate(mappedUriTemplate, httpMethod, allParams);
        RestMethodMetadata metadata = buildRestMethodMetadataForTemplate(urlParametersToInclude, restRequestTemplate, operationInfo);
        LOGGER.debug("Custom rest metadata={0}", metadata);
        return Arrays.asList(metadata);
    }

    /**
     * Normalizes the element to a list: a STRING value is wrapped in a one-element list, and any
     * other type is read with getListValue. An absent element yields null.
     */
    List<String> getRequestMappingElements(AnnotationInfo annotationInfo, String elementsName) {
        List<String> elements = null;
        ElementValue elementValue = annotationInfo.getElement(elementsName);
        if (elementValue != null) {
            ElementValue.Type type = elementValue.getType();
            if (ElementValue.Type.STRING == type) {
                LOGGER.trace("Custom rest params string");
                elements = new LinkedList<String>();
                elements.add(elementValue.getStringValue());
            } else {
                LOGGER.trace("Custom rest params array", elements);
                elements = elementValue.getListValue();
            }
        }
        LOGGER.debug("Custom rest params = {0}", elements);
        return elements;
    }

    /**
     * Template keys with no matching PathVariable parameter get no entry in the map. Parameters
     * without the annotation, or whose value names no key, add nothing.
     */
    private String replaceUriTemplateVariablesWithMatchingParameterNames(String uriTemplate, List<FieldInfo> parameters) {
        List<String> urlTemplateKeys = restUrlUtils.getUriTemplateKeys(uriTemplate);
        Map<String, String> mappedKeys = new HashMap<>();
        for (FieldInfo param : parameters) {
            AnnotationInfo annInfo = param.getAnnotation(PATH_VARIABLE);
            if (annInfo != null) {
                for (String urlTemplateVariable : urlTemplateKeys) {
                    if (urlTemplateVariable.equals(annInfo.getElementString("value"))) {
                        mappedKeys.put(urlTemplateVariable, TEMPLATE_OPEN + param.getFieldName() + TEMPLATE_CLOSE);
                    }
                }
            }
        }
        String mappedUriTemplate = restUrlUtils.replacePathVariables(uriTemplate, mappedKeys);
        LOGGER.debug("custom rest mappedUrilTemplate={0}", mappedUriTemplate);
        return mappedUriTemplate;
    }
}
