package com.vmware.vapi.rest.dispatch;

/**
 * Marker interface indicating that a rule <em>can</em> match a particular
 * operation exclusively.
 */
public interface ExclusiveMappingRule {
}
