/*
 * Matches operations that carry exactly one HTTP verb annotation and no RequestMapping annotation,
 * yet builds no REST methods for them. match depends on RestAnnotationUtil.getVerb, and
 * buildRestMethodMetadata always returns an empty list.
 */
package com.vmware.vapi.rest.route.impl;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.dispatch.ExclusiveMappingRule;
import com.vmware.vapi.rest.dispatch.impl.BaseMappingRule;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Collections;
import java.util.List;

/**
 * This class will match any VAPI operation with an HTTP verb that does not have a RequestMapping
 * annotation.
 */
public class VerbOnlyFilterRule extends BaseMappingRule
                                implements ExclusiveMappingRule {

    private static final Logger LOGGER =
            Logger.get(VerbOnlyFilterRule.class);

    private static final String REQUEST_MAPPING = "RequestMapping";

    @Override
    public boolean match(OperationInfo operationInfo) {
        String verb = RestAnnotationUtil.getVerb(operationInfo);

        // An operation with GET and RequestMapping does not match, and neither does one with GET
        // and POST, because getVerb returns null for it.
        if (verb != null && operationInfo.getAnnotation(REQUEST_MAPPING) == null) {
            LOGGER.debug("Verb mapping only filter of {0} matched {1}.", verb, operationInfo);
            return true;
        }

        LOGGER.trace("Verb mapping only filter does not match {0}.", operationInfo);
        return false;
    }

    /**
     * Always empty, so a match here contributes no REST method metadata.
     */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo operationInfo) {
        return Collections.emptyList();
    }
}
