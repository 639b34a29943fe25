/*
 * Declares no members; the Routing service and provider interfaces all extend it.
 */
package com.vmware.vapi.metadata;

public interface RoutingTypes {
}
