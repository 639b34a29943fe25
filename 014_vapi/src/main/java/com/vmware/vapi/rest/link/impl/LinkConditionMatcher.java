package com.vmware.vapi.rest.link.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.condition.impl.ConditionFactory;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Filters located link metadata using a condition that the ConditionFactory builds from each
 * binding's request template.
 */
public class LinkConditionMatcher {
    private ConditionFactory conditionFactory = new ConditionFactory();

    final private List<Condition> conditions;

    public LinkConditionMatcher(List<Condition> conditions) {
        this.conditions = conditions;
    }

    /**
     * Uses the given factory; the list constructor keeps the default ConditionFactory created at
     * field initialisation.
     */
    public LinkConditionMatcher(ConditionFactory conditionFactory) {
        this.conditions = Collections.emptyList();
        this.conditionFactory = conditionFactory;
    }

    /**
     * Applies conditions that limit the customization of links to matching
     * metadata of a REST request/service operation.
     *
     * @param requestInfo info about the REST request that targets the service
     *    operation
     * @param restMethodMetadatas list with metadata of REST requests
     * @return list of metadata of REST requests that match all conditions
     */
    public List<RestMethodMetadata> applyConditions(RestRequestInfo requestInfo,
            List<RestMethodMetadata> restMethodMetadatas) {
        // Keeps the input order. A fresh condition is built for every binding on every call, so an
        // empty input gives an empty list and any binding whose condition fails is dropped.
        List<RestMethodMetadata> filteredMetadatas = new LinkedList<>();
        for (RestMethodMetadata restMethodMetadata : restMethodMetadatas) {
            RestRequestTemplate restRequestTemplate = restMethodMetadata.getRestRequestTemplate();
            Condition condition = conditionFactory.createLinkCondition(restRequestTemplate);
            if (condition.match(requestInfo)) {
                filteredMetadatas.add(restMethodMetadata);
            }
        }
        return filteredMetadatas;
    }
}
