/*
 * Turns one OperationInfo into REST method metadata by passing it through an ordered list of
 * mapping rules. Every matching rule adds its metadata until a matching ExclusiveMappingRule is
 * reached. That rule's metadata replaces everything gathered so far and stops the scan.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.dispatch.ExclusiveMappingRule;
import com.vmware.vapi.rest.dispatch.MappingRule;
import com.vmware.vapi.rest.dispatch.RestRequestTemplateMapper;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * {@link RestRequestTemplateMapper} Implementation
 *
 */
public class RestRequestTemplateMapperImpl implements RestRequestTemplateMapper {
    private final static Logger LOGGER = Logger
            .get(RestRequestTemplateMapperImpl.class);
    private final List<MappingRule> mappingRules;

    /**
     * Construct {@link RestRequestTemplateMapperImpl} with list of
     * {@link MappingRule}s
     *
     * @param mappingRules List of {@link MappingRule}
     */
    public RestRequestTemplateMapperImpl(List<MappingRule> mappingRules) {
        LOGGER.trace("Creating RestRequestTemplateMapperImpl");

        // Copying means later changes to the caller's list do not alter the rules or their order;
        // a null argument throws NullPointerException here.
        this.mappingRules = new ArrayList<MappingRule>(mappingRules);
    }

    /** {@inheritDoc} */
    @Override
    public List<RestMethodMetadata> map(OperationInfo operationInfo) {
        LOGGER.trace("Mapping operation = {0} to List of RestMethodMetadata begins...",
                operationInfo);

        List<RestMethodMetadata> allRestMetadata = new LinkedList<RestMethodMetadata>();

        for (MappingRule mappingRule : mappingRules) {
            if (mappingRule.match(operationInfo)) {
                if (mappingRule instanceof ExclusiveMappingRule) {
                    LOGGER.trace("Processing ExclusiveMappingRule.");
                    // Example: rules [A, E, B] that all match, where E is exclusive, return only
                    // E's result; A's output is discarded and B is never checked.
                    allRestMetadata = mappingRule.buildRestMethodMetadata(operationInfo);
                    break;
                }

                allRestMetadata.addAll(mappingRule.buildRestMethodMetadata(operationInfo));
            }
        }

        LOGGER.trace("Mapping operation = {0} ends.", operationInfo);
        LOGGER.trace("All generated metadata = {0}", allRestMetadata);
        return allRestMetadata;
    }
}
