package com.vmware.vapi.rest.navigation;

/**
 * Binding types for the options service: the service id.
 */
public interface OptionsTypes {

    /**
     * Service id for {@link OptionsTypes}.
     */
    public final static String _VAPI_SERVICE_ID = "com.vmware.vapi.rest.navigation.options";
}
