package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.core.InterfaceIdentifier;

/**
 * Identifiers of the standard introspection services which every provider serves.
 */
public final class IntrospectionConstants {

    /** Service describing the provider itself. */
    public static final InterfaceIdentifier PROVIDER_INTROSPECTION_SERVICE_ID =
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.provider");

    /** Service listing and describing the services of the provider. */
    public static final InterfaceIdentifier SERVICE_INTROSPECTION_SERVICE_ID =
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.service");

    /** Service listing and describing the operations of a service. */
    public static final InterfaceIdentifier OPERATION_INTROSPECTION_SERVICE_ID =
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.operation");

    private IntrospectionConstants() {
    }
}
