package com.vmware.vapi.rest.route.impl;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rest method meta data factory is responsible for creating
 * the rest method meta data for a particular service.
 */
public class RestMethodMetadataFactory {

    /**
     * Both setters must be called before createRestMethodMetadata, or it fails with a
     * NullPointerException.
     */
    private AnnotationMappingRule rule;
    private Map<String, OperationInfo> methodInfos;
    /**
     * Set the method infos.
     * @param methodInfos The operation info for the service.
     */
    public void setMethodInfos(Map<String, OperationInfo> methodInfos) {
        this.methodInfos = methodInfos;
    }
    /**
     * Set the rule engine
     * @param rule The rule to be applied for building the meta data.
     */
    public void setRule(AnnotationMappingRule rule) {
        this.rule = rule;
    }

    /**
     * Create the rest method meta data from the given parameters.
     * @return The rest metadata from the given set of parameters.
     */
    public List<RestMethodMetadata> createRestMethodMetadata() {
        List<RestMethodMetadata> metadata = new ArrayList<RestMethodMetadata>();
        // The result order follows the iteration order of the supplied map.
        for (OperationInfo methodInfo : methodInfos.values()) {
            RestMethodMetadata opMetadata = rule.buildSingleRestMethodMetadata(methodInfo);
            // Operations without exactly one verb produce null and are left out. An invalid path
            // throws instead and aborts the whole list.
            if(opMetadata == null) {
                continue;
            }
            metadata.add(opMetadata);
        }
        return metadata;
    }
}
