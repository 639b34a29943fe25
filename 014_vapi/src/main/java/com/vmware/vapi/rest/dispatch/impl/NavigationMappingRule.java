package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule which maps a vAPI operation to HTTP GET method based
 * on the following rules.
 *
 * Match
 * ----------------
 * - Method name has a prefix "get"
 * - Every parameter is either an identifier or optional
 * - Has more than one identifier parameter
 * - The method is included in the filter, if a filter is set

 * Build RestMethodMetadata
 * ---------------
 * - The identifier parameters are added to the URI in the format
 *   /id:{param-1}/id:{param-2}...
 */
public class NavigationMappingRule extends BaseMappingRule {

    private static final String httpMethod = HttpMethod.GET.name();
    private Set<String> filter;
    /**
     * Sets the included method names to which this rule should be applied.
     * Method identifiers should be fully qualified, for example:
     *
     * {@code
     * com.vmware.example.storage.get
     * com.vmware.avi.create
     * com.vmware.test.getAll
     * }
     *
     * @param filter fully qualified method names; null or empty matches all methods
     */
    public void setFilter(Set<String> filter) {
        this.filter = filter;
    }


    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);
        // All three checks must pass; filter membership is tested only after the name and
        // parameter checks succeed.
        return isGetMethod(methodIdentifier) && matchParameters(methodInfo) && matchFilter(methodInfo);
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        if (!match(methodInfo)) {
            throw new IllegalArgumentException(String.format("The method %s does not match this rule.", methodInfo));
        }
        return super.buildRestMethodMetadata(httpMethod, methodInfo);
    }

    @Override
    protected List<String> getUrlIdentifierParams(OperationInfo methodInfo) {
        return getIdentifierParams(methodInfo);
    }

    @Override
    protected List<String> buildUriFromUrlParameters(List<String> urlParameters, OperationInfo methodInfo) {
        List<String> uriPartsFromUrlParameters = new LinkedList<String>();
        String urisPart = buildIdsUriPart(urlParameters);
        uriPartsFromUrlParameters.add(urisPart);
        return uriPartsFromUrlParameters;
    }

    private boolean isGetMethod(MethodIdentifier methodIdentifier) {
        // Lowercase "get" prefix only; "Get..." does not match.
        return methodIdentifier.getName().matches("get.*");
    }

    private boolean matchParameters(OperationInfo methodInfo) {
        for (FieldInfo parameter : methodInfo.getParameters()) {
            // Any parameter that is neither an identifier nor optional disqualifies the operation.
            if (!isParamIdentifier(parameter) &&
                !isParamOptional(methodInfo, parameter.getFieldName())) {
                return false;
            }
        }
        // At least two identifier parameters are needed; an operation with a single identifier
        // does not match.
        return getIdentifierParams(methodInfo).size() > 1;
    }

    private boolean matchFilter(OperationInfo methodInfo) {
        // A null or empty filter lets every operation through.
        if (filter != null &&
            !filter.isEmpty()) {
            String fullMethodName = toMethodIdentifier(methodInfo).getFullyQualifiedName();
            for (String f : filter) {
                // Exact, case-sensitive comparison against the fully qualified method name.
                if (fullMethodName.equals(f)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private String buildIdsUriPart(List<String> idParameters) {
        // Parts follow the parameter order, e.g. [vm, disk] gives "/id:{vm}/id:{disk}"; an empty
        // list gives "".
        StringBuilder idUriParts = new StringBuilder();
        for (String idParameter : idParameters) {
            String idUriPart = String.format(
                    "/id:{%s}", idParameter);
            idUriParts.append(idUriPart);
        }
        return idUriParts.toString();
    }
}
