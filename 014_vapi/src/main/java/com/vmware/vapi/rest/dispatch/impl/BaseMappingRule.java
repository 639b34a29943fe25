package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.MappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Abstract class for common functionality for {@link MappingRule}.
 */

public abstract class BaseMappingRule implements MappingRule {

    private static final Logger LOGGER = Logger.get(BaseMappingRule.class);

    protected RestUrlUtils restUrlUtils;

    protected RestTaskUtils restTaskUtils = new RestTaskUtils();

    /**
     * Set {@link RestUrlUtils}
     *
     * @param restUrlUtils utility class
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public void setRestTaskUtils(RestTaskUtils restTaskUtils) {
        this.restTaskUtils = restTaskUtils;
    }

    protected List<RestMethodMetadata> buildRestMethodMetadata(String httpMethod,
            OperationInfo methodInfo) {

        // The task suffix is removed first, so an operation and its task variant produce the same
        // URI.
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);

        List<RestMethodMetadata> allMethodMetadata = new LinkedList<>();

        List<String> urlParameters = getUrlIdentifierParams(methodInfo);
        LOGGER.trace("urlParameters={0}", urlParameters);

        List<RestRequestTemplate> restRequestTemplates =
                buildRestRequestTemplates(httpMethod, methodIdentifier,
                        urlParameters, methodInfo);

        // Each template keeps only the identifier keys that actually occur in its URI. The
        // template without an id segment therefore gets no identifier types.
        for (RestRequestTemplate restRequestTemplate : restRequestTemplates) {
            List<String> urlParametersToInclude = restUrlUtils
                    .getUriTemplateKeys(restRequestTemplate.getUriTemplate());

            RestMethodMetadata metadata =
                    buildRestMethodMetadataForTemplate(urlParametersToInclude,
                            restRequestTemplate, methodInfo);

            allMethodMetadata.add(metadata);
        }
        return allMethodMetadata;
    }

    /**
     * Return {@link MethodIdentifier} from {@link OperationInfo}.
     *
     * @param methodInfo method info
     * @return MethodIdentifier
     */
    protected MethodIdentifier toMethodIdentifier(
            OperationInfo methodInfo) {

        // Rules that match on the method name therefore see the name without the task suffix.
        String methodName = restTaskUtils.removeTaskSuffixFromMethodName(
                methodInfo.getIdentifier());

        MethodIdentifier methodIdentifier = new MethodIdentifier(
                methodInfo.getServiceIdentifier() + "." + methodName);
        return methodIdentifier;
    }

    /**
     * Build REST request templates.
     *
     * @param httpMethod           http method name
     * @param methodIdentifier     method identifier
     * @param urlIdentifierParams  url identifier params
     * @param methodInfo           method info
     * @return REST request templates
     */
    private List<RestRequestTemplate> buildRestRequestTemplates(
            String httpMethod, MethodIdentifier methodIdentifier,
            List<String> urlIdentifierParams, OperationInfo methodInfo) {

        List<RestRequestTemplate> restRequestTemplates = new LinkedList<>();

        List<String> idUris =
                buildUriFromUrlParameters(urlIdentifierParams,
                        methodInfo);

        String uriForService = restUrlUtils
                .buildStaticUriForService(
                        methodIdentifier.getInterfaceIdentifier());
        String methodName = extractMethodNameForUri(methodIdentifier);

        // create REST request template for each uri
        // some of them represent optional url param
        for (String idUri : idUris) {
            String uriTemplate = String.format("%s%s%s",
                    uriForService, idUri, methodName);

            // add task query param for task operation
            List<String> taskQueryParam = restTaskUtils.getTaskQueryParam(methodInfo);
            // create REST request template
            RestRequestTemplate restRequestTemplate = taskQueryParam == null
                    ? restUrlUtils.createRestRequestTemplate(uriTemplate, httpMethod)
                    : restUrlUtils.createRestRequestTemplate(uriTemplate, httpMethod, taskQueryParam);

            restRequestTemplates.add(restRequestTemplate);
        }

        return restRequestTemplates;
    }

    protected String extractMethodNameForUri(
            MethodIdentifier methodIdentifier) {
        // Only the part after the first underscore becomes a URI suffix. With no such part there
        // is no suffix.
        String methodName = StringUtils.substringAfter(methodIdentifier
                .getName(), "_");

        if (StringUtils.isEmpty(methodName)) {
            return "";
        } else {
            return convertMethodNameToUriFormat(methodName);
        }
    }

    protected String convertMethodNameToUriFormat(String methodName) {
        return restUrlUtils.convertTokenToUri(methodName);
    }

    /**
     * Return uris generated from url parameters.
     * If url parameter is optional new uri is added
     *
     * @param urlParameters url parameters
     * @return uris generated from url parameters
     */
    protected List<String> buildUriFromUrlParameters(
            List<String> urlParameters, OperationInfo methodInfo) {

        // Without an id parameter, a single empty part still produces exactly one template.
        if (urlParameters == null || urlParameters.isEmpty()) {
            return Arrays.asList("");
        }

        List<String> uriPartsFromUrlParameters = new LinkedList<>();

        String firstUrlParam = urlParameters.get(0);
        LOGGER.trace("firstUrlParam={0}",firstUrlParam);
        // Only the first identifier goes into the URI, for example "vm" gives "/id:{vm}"; any
        // others are sent in the body.
        String uriPart = String.format("/id:{%s}", firstUrlParam);
        uriPartsFromUrlParameters.add(uriPart);
        LOGGER.trace("uriPart={0}",uriPart);

        boolean isOptional = isParamOptional(methodInfo, firstUrlParam);
        // An optional id also gets an empty part, so a second template without the id segment is
        // built.
        if (isOptional) {
            uriPartsFromUrlParameters.add("");
            LOGGER.trace("Optional uriPart for param={0}",firstUrlParam);
        } else {
            LOGGER.trace("The {0} is not optional.", firstUrlParam);
        }

        return uriPartsFromUrlParameters;
    }

    /**
     * Build metadata for given template.
     *
     * @param urlParametersToInclude uri parameters of the template
     * @param restRequestTemplate    REST request template
     * @param methodInfo             method info
     * @return REST method metadata
     */
    protected RestMethodMetadata buildRestMethodMetadataForTemplate(
            List<String> urlParametersToInclude,
            RestRequestTemplate restRequestTemplate, OperationInfo methodInfo) {

        LOGGER.trace("Build RestMethodMetadata for {0}",
                restRequestTemplate);

        List<String> identifierTypes = getDefinedIdentifierTypes(
                urlParametersToInclude, methodInfo);

        return new RestMethodMetadata(restRequestTemplate, methodInfo,
                identifierTypes, false);
    }

    /**
     * Returns true if the operation has parameters other than identifiers.
     *
     * @param methodInfo method info
     * @return true if the parameter count differs from the identifier count
     */
    protected boolean hasNonIdParamInBody(
            OperationInfo methodInfo) {

        // This is count based. For example, 3 parameters of which 1 is an identifier gives true,
        // and 2 identifiers out of 2 gives false.
        int inputParamSize = methodInfo.getParameters().size();
        int identifiersSize = getIdentifierParams(methodInfo).size();

        LOGGER.trace(" inputParamSize =  {0},  identifiersSize: {1}",
                inputParamSize,
                identifiersSize);

        boolean isInputParamSizeEqualsIdentifiersSize =
                inputParamSize == identifiersSize;

        return !isInputParamSizeEqualsIdentifiersSize;
    }

    /**
     * Return true if the operation has a body - an identifier in body or a
     * non-identifier parameter.
     *
     * @param methodInfo method info
     * @return true if the operation has a body
     */
    protected boolean hasBody(OperationInfo methodInfo) {
        return hasIdInBody(methodInfo)
                || hasNonIdParamInBody(methodInfo);
    }

    /**
     * Return true if the operation have parameters or false otherwise.
     *
     * @param methodInfo method info
     * @return true if there are parameters
     */
    protected boolean hasParams(OperationInfo methodInfo) {
        return !methodInfo.getParameters().isEmpty();
    }

    /**
     * Return true if there is identifier in body.
     *
     * @param methodInfo method info
     * @return true if there is identifier in body
     */
    private boolean hasIdInBody(OperationInfo methodInfo) {
        int identifiersSize = getIdentifierParams(methodInfo).size();
        // only the first identifier is used in url, the rest go into the body
        return identifiersSize > 1;
    }

    /**
     * Creates a set with the unique names of <code>urlParams</code>;
     * <code>urlParamsToInclude</code> is not used.
     *
     * @param urlParams contains parameter names
     * @param urlParamsToInclude not used
     * @return set with unique parameter names
     */
    protected Set<String> calculateUrlParamNames(List<String> urlParams,
            List<String> urlParamsToInclude) {

        return new HashSet<>(urlParams);
    }

    /**
     * Returns the field names that are Id fields, as decided by
     * {@link #isParamIdentifier(FieldInfo)}.
     *
     * @param methodInfo operation metadata
     * @return all id field names
     */
    protected List<String> getIdentifierParams(
            OperationInfo methodInfo) {

        LOGGER.trace("Looking for params identifiers for {0}.{1}",
                methodInfo.getServiceIdentifier(),
                methodInfo.getIdentifier());

        List<String> result = new LinkedList<>();

        for (FieldInfo fieldInfo : methodInfo.getParameters()) {
            LOGGER.trace("Checking whether {0} field is identifier.",
                    fieldInfo.getFieldName());
            if (isParamIdentifier(fieldInfo)) {
                LOGGER.trace("Field {0} is identifier.",
                        fieldInfo.getFieldName());
                result.add(fieldInfo.getFieldName());
            } else {
                LOGGER.trace("Field {0} isn't identifier.",
                        fieldInfo.getFieldName());
            }
        }
        LOGGER.trace("Params identifiers={0}, method params count={1}",result,
                methodInfo.getParameters().size());

        return result;
    }

    /**
     * Returns the first parameter that is id field.
     *
     * @param methodInfo operation metadata
     * @return first id field
     */
    protected List<String> getUrlIdentifierParams(OperationInfo methodInfo) {

        List<String> urlIdetifiers = new LinkedList<>();

        List<String> identifiers = getIdentifierParams(methodInfo);

        if (identifiers != null && !identifiers.isEmpty()) {
            urlIdetifiers.add(identifiers.get(0));
        }

        return urlIdetifiers;
    }

    /**
     * Return defined type(s) for given field names.
     * Only the first parameter can be used in URL.
     *
     * @param urlParameters url parameters
     * @param methodInfo method info
     * @return identifier type of the first url parameter, if defined
     */
    private List<String> getDefinedIdentifierTypes(
            List<String> urlParameters, OperationInfo methodInfo) {

        // Only the first URL parameter is looked up. The result is empty when it has no identifier
        // type or no matching field.
        if (urlParameters.size() > 0) {
            String urlParameter = urlParameters.get(0);

            for (FieldInfo fi : methodInfo.getParameters()) {
                if (fi.getFieldName().equals(urlParameter)
                        && fi.getIdentifierType() != null) {
                    return Arrays.asList(fi.getIdentifierType());
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Checks whether param is optional.
     *
     * @param methodInfo method info
     * @param paramToCheck parameter name
     * @return true if param is optional
     */
    protected boolean isParamOptional(OperationInfo methodInfo, String paramToCheck) {

        // The first field with the given name decides. An optional type counts as optional; every
        // other type does not.
        for (FieldInfo fieldInfo : methodInfo.getParameters()) {
            if (fieldInfo.getFieldName().equals(paramToCheck)) {
                TypeInfo type = fieldInfo.getType();
                if (type instanceof GenericTypeInfo && ((GenericTypeInfo) type)
                        .isOptional()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // unable to find param - this should never happen
        String format = String.format("Unable to find parameter %s.", paramToCheck);
        // A name that is not among the operation's parameters is a metadata inconsistency and
        // fails hard instead of returning false.
        throw new AssertionError(format);
    }

    /**
     * Checks whether field represents an identifier.
     *
     * @param fieldInfo to check
     * @return if argument name is identifier
     */
    protected boolean isParamIdentifier(FieldInfo fieldInfo) {

        TypeInfo fieldType = fieldInfo.getType();

        // An optional id is unwrapped, so both id and optional<id> count as identifiers.
        if (fieldType instanceof GenericTypeInfo) {
            if (((GenericTypeInfo) fieldType).isOptional()) {
                // the type of the id is the generic parameter of the optional
                fieldType = ((GenericTypeInfo) fieldType).getElementType();
            }
        }

        if (fieldType instanceof PrimitiveTypeInfo) {
            PrimitiveType type = ((PrimitiveTypeInfo) fieldType).getType();

            // An identifier needs the ID primitive type and either a declared identifier type or
            // the polymorphic flag. A declared type on any other primitive only logs a warning.
            if (fieldInfo.getIdentifierType() != null
                    || fieldInfo.isIdentifierPolymorphic()) {

                if (PrimitiveType.ID.equals(type)) {
                    return true;
                } else {
                    LOGGER.warn("Inconsistent metadata detected - identifier type assigned"
                            + " to non-id primitive type. type= {0}, IdentifierType={1}", type,
                            fieldInfo.getIdentifierType());
                }
            }
        }
        return false;
    }

    /**
     * Check whether all parameters in request body are optional.
     *
     * @param methodInfo method info
     * @return true if all body parameters are optional
     */
    protected boolean areAllBodyParamsOptional(OperationInfo methodInfo) {

        LOGGER.trace("Looking if all new parameters are optional {0}.{1}",
                methodInfo.getServiceIdentifier(),
                methodInfo.getIdentifier());

        List<FieldInfo> parametersList = methodInfo.getParameters();

        // An operation with no body parameters returns false, not a vacuous true.
        if (hasBody(methodInfo) && parametersList != null &&
                !parametersList.isEmpty()) {

            FieldInfo firstParameter = parametersList.get(0);

            for (FieldInfo parameter : parametersList) {
                // The first parameter is exempt when it is an identifier, because it goes into the
                // URL and not the body. Every other parameter must be optional.
                if ((parameter.equals(firstParameter) && isParamIdentifier(parameter))
                    || (isParamOptional(methodInfo, parameter.getFieldName()))) {
                    continue;
                }

                LOGGER.trace("Param {0} is not optional.", parameter.getFieldName());
                return false;
            }

            LOGGER.trace("All body parameters = {0} are optional.", parametersList);
            return true;
        } else {
            LOGGER.trace("There are not any body parameters");
            return false;
        }
    }

    /**
     * Checks whether all parameters of the operation are optional.
     *
     * @param methodInfo method info
     * @return true if all parameters are optional
     */
    protected boolean areAllParamsOptional(OperationInfo methodInfo) {

        LOGGER.trace("Looking if all parameters are optional {0}.{1}",
                methodInfo.getServiceIdentifier(),
                methodInfo.getIdentifier());

        List<FieldInfo> parametersList = methodInfo.getParameters();

        // An empty or null parameter list returns false.
        if (parametersList != null && !parametersList.isEmpty()) {

            for (FieldInfo parameter : parametersList) {
                if (isParamOptional(methodInfo, parameter.getFieldName())) {
                    continue;
                }

                LOGGER.trace("Param {0} is not optional.", parameter.getFieldName());
                return false;
            }

            LOGGER.trace("All parameters = {0} are optional.", parametersList);
            return true;
        } else {
            LOGGER.trace("There are not any parameters");
            return false;
        }
    }
}
