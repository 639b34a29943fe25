package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

/**
 * Rules that determine how to map operations to REST.
 */
public interface MappingRule {

    /**
     * Tests whether the given <code>methodInfo</code> matches
     * characteristics deemed essential for using this rule.
     *
     * @param methodInfo the operation of interest.
     * @return for supported <code>methodInfo</code>s return
     *         <code>true</code> to include this rule as an option for building
     *         the operation's REST metadata. Otherwise, return
     *         <code>false</code>.
     */
    boolean match(OperationInfo methodInfo);

    /**
     * Build a list of a REST mappings for the given
     * <code>methodInfo</code>. For some operations, this will be simple:
     * one HTTP method, one URI. In more complicated cases, it may involve
     * multiple HTTP methods, multiple URIs, or both.
     *
     * @param methodInfo the operation of interest.
     */
    List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo);
}
