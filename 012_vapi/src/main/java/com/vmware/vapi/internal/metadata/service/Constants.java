package com.vmware.vapi.internal.metadata.service;

/**
 * Commonly used constants by the source providers.
 */
public final class Constants {

    public static final String ID_NOT_FOUND_MSG = "metadata.general.id.notfound";
    public static final String SERVICE_OR_OP_ID_NOT_FOUND_MSG = "metadata.general.service.operation.id.notfound";

}
