/*
 * Expands every configured operation into REST method metadata through the template mapper and
 * returns all of them as one sorted list. Both setters must run before createRestMethodMetadata.
 * The operations are visited in the injected map's value order, and the sort then sets the final
 * order.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.dispatch.RestRequestTemplateMapper;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.RestMethodMetadataComparatorHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Creates a {@link List} of {@link RestMethodMetadata} that is going to be used
 * by various subsystems
 */
public class RestMethodMetadataFactory {

    private static final Logger LOGGER = Logger.get(RestMethodMetadataFactory.class);
    private RestRequestTemplateMapper mapper;
    private Map<String, OperationInfo> methodInfos;

    @Required
    public void setMethodInfos(Map<String, OperationInfo> methodInfos) {
        this.methodInfos = methodInfos;
    }

    @Required
    public void setMapper(RestRequestTemplateMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Creates a sorted collection of {@link RestMethodMetadata} from the
     * configured {@link OperationInfo}s
     */
    public List<RestMethodMetadata> createRestMethodMetadata() {
        LOGGER.debug("Creating RestMethodMetatata list...");
        List<RestMethodMetadata> methodData = new LinkedList<>();
        for (OperationInfo methodInfo : methodInfos.values()) {
            LOGGER.trace("Creating metadata for method {0}.{1}", methodInfo.getIdentifier(),
                    methodInfo.getServiceIdentifier());
            // One operation can map to any number of entries, so the total can differ from the
            // number of operations.
            List<RestMethodMetadata> restMethodMetadata = mapper.map(methodInfo);
            LOGGER.trace("Creating RestMethodMetadata - {0}", restMethodMetadata);
            methodData.addAll(restMethodMetadata);
        }
        LOGGER.debug("Created {0} RestMethodMetadata...", methodData.size());
        // Sort the collection before returning it.
        Collections.sort(methodData, new RestMethodMetadataComparatorHelper());
        LOGGER.debug("Sorted {0} RestMethodMetadata... ", methodData.size());
        return methodData;
    }
}
