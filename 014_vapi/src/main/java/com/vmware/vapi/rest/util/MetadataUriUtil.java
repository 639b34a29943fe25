/*
 * Builds the absolute URL of an operation. It looks up the OperationInfo by service id and
 * operation id joined with a dot, and maps it to REST method metadata entries. From these it picks
 * the first whose HTTP method matches and whose URI template has as many keys as the given path
 * parameters. It fills those parameters in and joins the result to the base URL. All three setters
 * must be called before createOperationUrl, which uses each injected collaborator.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.RestRequestTemplateMapper;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/*
 * Utility for building operation URLs from the REST metadata of the operations.
 */
public class MetadataUriUtil {

    private static final Logger LOGGER = Logger.get(MetadataUriUtil.class);
    private static final String METHOD_FULL_PATH_SEPARATOR = ".";
    private RestUrlUtils restUrlUtils;
    /**
     * Keyed by the serviceId.operationId form that getOperationFullPath produces.
     */
    private Map<String, OperationInfo> operationInfoMap;
    private RestRequestTemplateMapper mapper;

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    @Required
    public void setOperationInfoMap(Map<String, OperationInfo> operationInfoMap) {
        this.operationInfoMap = operationInfoMap;
    }

    @Required
    public void setMapper(RestRequestTemplateMapper mapper) {
        this.mapper = mapper;
    }

    public String createOperationUrl(String serviceId, String operationId,
            String httpMethod, Map<String, String> pathParams, String baseUrl) {
        LOGGER.trace("createOperationUrl called for {0}.{1} with method {2} and baseUrl {3}",
                serviceId, operationId, httpMethod, baseUrl);
        // Example: service a.b and operation get give the key a.b.get; with two path params only a
        // template with two keys for that method qualifies, and with none a key-free template is
        // chosen.
        String operationUrl = chooseUriTemplate(getMetadatasForOperation(serviceId, operationId),
                httpMethod, pathParams.size());
        // An empty map skips replacement, which matches the key-free template chosen for a count
        // of zero.
        if (!pathParams.isEmpty()) {
            LOGGER.trace("pathParams is not empty");
            operationUrl = restUrlUtils.replacePathVariables(operationUrl, pathParams);
        }
        return restUrlUtils.joinUrls(baseUrl, operationUrl);
    }

    // returns list since the same operation can have different rest metadata selected
    // based on the http method and the uri parameters
    private List<RestMethodMetadata> getMetadatasForOperation(String serviceId, String operationId) {
        String operationFullPath = getOperationFullPath(serviceId, operationId);
        final OperationInfo info = operationInfoMap.get(operationFullPath);
        // An unknown operation yields an empty list, so chooseUriTemplate then throws
        // AssertionError.
        if (info != null) {
            return mapper.map(info);
        } else {
            return new LinkedList<RestMethodMetadata>();
        }
    }

    private String chooseUriTemplate(List<RestMethodMetadata> metadatas, String httpMethod,
            int uriParamsCount) {
        for (RestMethodMetadata metadata : metadatas) {
            String metadataMethod = metadata.getRestRequestTemplate().getHttpMethod();
            String uriTemplate = metadata.getRestRequestTemplate().buildUrl();
            // Matching is by key count, not key names, so the first template in mapper order with
            // the right count wins; httpMethod must not be null because equals is called on it.
            if (httpMethod.equals(metadataMethod) && restUrlUtils.getUriTemplateKeys(uriTemplate).size() == uriParamsCount) {
                return uriTemplate;
            }
        }
        LOGGER.error("No uri template found for http method {0} and params count {1}",
                    httpMethod, uriParamsCount);
        // AssertionError is an Error, so handlers that catch Exception do not intercept it.
        throw new AssertionError("No uri template found.");
    }
    private String getOperationFullPath(String serviceId, String operationId) {
        return String.format("%s%s%s", serviceId, METHOD_FULL_PATH_SEPARATOR, operationId);
    }
}
