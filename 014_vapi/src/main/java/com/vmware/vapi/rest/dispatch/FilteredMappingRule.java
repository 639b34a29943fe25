package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A {@link MappingRule} decorator that filters out operations whose service
 * identifier is one of the given filtered service ids.
 */
public class FilteredMappingRule implements MappingRule, ExclusiveMappingRule {
    private static final Logger LOGGER = Logger.get(FilteredMappingRule.class);

    private final MappingRule decorated;
    private final Set<String> filteredServiceIds;

    /**
     * Construct a rule that filters out specific service ids from a given
     * decorated rule.
     */
    public FilteredMappingRule(MappingRule decorated,
            Set<String> filteredServiceIds) {
        // Both arguments are required; null fails here instead of on the first match.
        this.decorated = Objects.requireNonNull(decorated);
        this.filteredServiceIds = Objects.requireNonNull(filteredServiceIds);
    }

    /**
     * A service id in the filtered set makes this rule decline before the decorated rule is
     * consulted. buildRestMethodMetadata below does not check the filter, so callers must call
     * match first.
     */
    @Override
    public boolean match(OperationInfo operationInfo) {
        if (filteredServiceIds.contains(operationInfo.getServiceIdentifier())) {
            LOGGER.debug("Filtering out REST mapping for operation: {0}.", operationInfo);
            return false;
        }

        return decorated.match(operationInfo);
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo operationInfo) {
        return decorated.buildRestMethodMetadata(operationInfo);
    }

}
