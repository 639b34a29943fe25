package com.vmware.vapi.internal.bindings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP mapping of an operation: URL template, HTTP method and the input fields bound to the
 * variables of the URL template.
 */
public class OperationDef {

    private final String operationName;
    private final String urlTemplate;
    private final String httpMethod;
    private final String contentType;
    private final String accept;
    private final Map<String, String> pathVariables = new LinkedHashMap<String, String>();

    /**
     * @param operationName canonical name of the operation
     * @param urlTemplate URL template, with {@code {variable}} placeholders
     * @param httpMethod HTTP method
     * @param contentType content type of the request body; may be null
     * @param accept content type accepted for the response; may be null
     */
    public OperationDef(String operationName, String urlTemplate, String httpMethod,
                        String contentType, String accept) {
        this.operationName = operationName;
        this.urlTemplate = urlTemplate;
        this.httpMethod = httpMethod;
        this.contentType = contentType;
        this.accept = accept;
    }

    /**
     * @param fieldName canonical name of an input field
     * @param pathVariable name of the URL template variable that carries it
     */
    public void registerPathVariable(String fieldName, String pathVariable) {
        pathVariables.put(fieldName, pathVariable);
    }

    public String getOperationName() {
        return operationName;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAccept() {
        return accept;
    }

    /**
     * @return URL template variables by input field name
     */
    public Map<String, String> getPathVariables() {
        return Collections.unmodifiableMap(pathVariables);
    }
}
