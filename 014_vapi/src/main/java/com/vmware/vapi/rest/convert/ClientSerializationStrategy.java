package com.vmware.vapi.rest.convert;

/**
 * Client side of a result serialization strategy: turns the HTTP responses received for an
 * operation into its result, or into its error.
 */
public interface ClientSerializationStrategy extends BodyConverter, ErrorConverter {
}
