package com.vmware.vapi.internal.metadata.service;

import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.ExecutionContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines which unreleased API elements should be merged: either all of them or
 * only those belonging to the listed features.
 */
public class MergeRule {
    /**
     * A single shared instance returned by getMergeRule. Its feature set is empty and only
     * mergeAll matters.
     */
    public static final MergeRule MERGE_ALL = new MergeRule(true);
    private boolean mergeAll;
    private Set<String> featuresToMerge = new HashSet<String>();

    public MergeRule(Set<String> featuresToMerge) {
        // The given set is stored as is, and mergeAll stays false.
        this.featuresToMerge = featuresToMerge;
    }

    public MergeRule(boolean mergeAll) {
        this.mergeAll = mergeAll;
    }

    public Set<String> getFeaturesToMerge() {
        return this.featuresToMerge;
    }

    public boolean isMergeAll() {
        return this.mergeAll;
    }

    /**
     * Retrieves MergeRule that should be used for the particular InvocationContext
     *
     * @param invocationContext InvocationContext for the service call
     * @return MergeRule.MERGE_ALL|null
     */
    public static MergeRule getMergeRule(InvocationContext invocationContext) {
        return getMergeRule(invocationContext, false);
    }

    /**
     * Retrieves MergeRule that should be used for the particular InvocationContext and
     * handles the "$showUnreleasedAPIs" property in case it contains a list of features
     * to be merged.
     *
     * @param invocationContext InvocationContext for the service call
     * @param handleFeaturesList flag for controlling if features list in the value of
     *           "$showUnreleasedAPIs" property should be handled.
     * @return MergeRule.MERGE_ALL|MergeRule with featuresToMerge|null
     */
    public static MergeRule getMergeRule(InvocationContext invocationContext, boolean handleFeaturesList) {
        if (invocationContext == null) {
            return null;
        }

        String showUnreleasedApisVal = invocationContext.getExecutionContext().retrieveApplicationData()
                .getProperty("$showUnreleasedAPIs");
        // Boolean.valueOf is true only for "true" in any letter case. A null value or any other
        // text falls through.
        if (Boolean.valueOf(showUnreleasedApisVal)) {
            return MERGE_ALL;
        }

        if (handleFeaturesList && showUnreleasedApisVal != null) {
            // Splits on commas and drops the spaces around them. For example, " a , b " gives
            // {"a", "b"} and "" gives {""}. A value such as "false" becomes a feature name.
            Set<String> features = new HashSet<String>(Arrays.asList(showUnreleasedApisVal.trim().split("\\s*,\\s*")));
            return new MergeRule(features);
        } else {
            // Without a "true" value, and without feature-list handling or a property, no rule is
            // returned.
            return null;
        }
    }

    /**
     * Gets InvocationConfig instance to be used as part of the client stubs to allow
     * merging of the response for the particular service call
     */
    public static InvocationConfig getInvocationConfigToMergeAll() {
        HashMap<String, String> appdata = new HashMap<String, String>();
        // The value "true" is the one getMergeRule maps to MERGE_ALL.
        appdata.put("$showUnreleasedAPIs", "true");

        InvocationConfig invocationConfig = new InvocationConfig(new ExecutionContext(
                new ExecutionContext.ApplicationData(appdata), null));
        return invocationConfig;
    }

    @Override
    public String toString() {
        return "MergeRule (mergeAll: " + mergeAll + "; featuresToMerge: " + featuresToMerge + ")";
    }
}
