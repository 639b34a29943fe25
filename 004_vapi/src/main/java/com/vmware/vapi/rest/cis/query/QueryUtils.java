package com.vmware.vapi.rest.cis.query;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;

import org.springframework.beans.factory.annotation.Required;

/**
 * Utilities for locating query spec parameters of operations.
 */
public class QueryUtils {

    private static final Logger LOGGER = Logger.get(QueryUtils.class);

    /**
     * Set by configuration before use. It is compared for exact equality with each parameter's
     * type name.
     */
    private String querySpecTypeName;

    /**
     * Sets the query spec type name.
     *
     * @param querySpecTypeName
     *            The query spec type name.
     */
    @Required
    public void setQuerySpecTypeName(String querySpecTypeName) {
        this.querySpecTypeName = querySpecTypeName;
    }

    /**
     * Finds the first QuerySpec parameter. If none found it returns null.
     *
     * @param operationInfo the OperationInfo object
     * @return the parameter name
     */
    public String findFirstQueryParamName(OperationInfo operationInfo) {
        return findFirstParamNameFromType(operationInfo, querySpecTypeName);
    }

    private String findFirstParamNameFromType(OperationInfo methodInfo,
            String paramTypeName) {
        for (FieldInfo parameter : methodInfo.getParameters()) {
            // The comparison is exact and case-sensitive. The first matching parameter in
            // declaration order wins, and no match gives null.
            if (paramTypeName.equals(parameter.getType().getName())) {
                final String name = parameter.getFieldName();
                LOGGER.trace("param name = {0}", name);
                return name;
            }
        }
        return null;
    }
}
