package com.vmware.vapi.rest.cis.query;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.MappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * This class builds request templates for query requests.
 */
public class QueryMappingRule implements MappingRule {

    private static final Logger LOGGER = Logger.get(QueryMappingRule.class);

    private MappingRule mappingRule;
    private RestUrlUtils restUrlUtils;
    private QueryUtils queryUtils;

    //constants used in building URLs
    private static final String QUERY_URIFIER = "/$query";

    @Override
    public boolean match(OperationInfo methodInfo) {
        // the underlying rule must match and the operation must have exactly
        // one parameter, which is of the query spec type
        if (!mappingRule.match(methodInfo)) {
            // The underlying rule must match first, so this rule only narrows the set it accepts.
            return false;
        }
        // A null parameter name means the operation does not match.
        return findQueryParamName(methodInfo) != null;
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        // Checked again so that a direct call fails with IllegalArgumentException instead of
        // building templates.
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        }
        // The underlying rule builds the metadata, and each entry is then rewritten with a query
        // URI.
        return rebuild(mappingRule.buildRestMethodMetadata(methodInfo));
    }

    private List<RestMethodMetadata> rebuild(List<RestMethodMetadata> metadataList) {
        final List<RestMethodMetadata> newMetadataList = new LinkedList<>();

        for (RestMethodMetadata metadata: metadataList) {
            final RestRequestTemplate template = metadata.getRestRequestTemplate();

            //add the /$query qualifier to URI template
            final String uriTemplate = restUrlUtils.joinUrls(template.getUriTemplate(), QUERY_URIFIER);
            // Only the URI changes and the HTTP method is kept. For example, template /a/b becomes
            // /a/b joined with /$query through joinUrls.
            final RestRequestTemplate newTemplate = new RestRequestTemplate(uriTemplate, template.getHttpMethod());

            LOGGER.trace("Query RestRequestTemplate={0}", newTemplate);
            // Method info, identifiers and the any-type flag are copied from the original entry
            // unchanged.
            newMetadataList.add(new RestMethodMetadata(
                    newTemplate,
                    metadata.getMethodInfo(),
                    metadata.getIdentifiers(),
                    metadata.isAnyTypeId()));
        }
        return newMetadataList;
    }

    /**
     * Finds the name of the query parameter for the specified operationInfo.
     *
     * @param methodInfo operation info
     * @return name of the query parameter; null if name cannot be determined
     */
    public String findQueryParamName(OperationInfo methodInfo) {
        final List<FieldInfo> parameters = methodInfo.getParameters();
        // Exactly one parameter is required. With zero or several parameters the result is null,
        // even if one of them is a query spec.
        if (parameters.size() != 1) {
            return null;
        }
        // The single parameter must still have the query spec type. Otherwise the result is null.
        return queryUtils.findFirstQueryParamName(methodInfo);
    }

    /**
     * Sets the underlying mapping rule. Called internally.
     *
     * @param mappingRule
     *            The underlying mapping rule.
     */
    @Required
    public void setMappingRule(MappingRule mappingRule) {
        this.mappingRule = mappingRule;
    }

    /**
     * Sets the RestUrlUtils instance. Called internally.
     *
     * @param restUrlUtils
     *            The RestUrlUtils instance.
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Sets the query utils.
     *
     * @param queryUtils
     *            The query utils.
     */
    @Required
    public void setQueryUtils(QueryUtils queryUtils) {
        this.queryUtils = queryUtils;
    }
}
