package com.vmware.vapi.rest.convert;

/**
 * Creates the matching naming, server and client strategies of one way of wrapping operation
 * results.
 */
public interface ResultSerializationStrategyFactory {

    ResultNamingStrategy getNamingStrategy();

    ResultSerializationStrategy getSerializationStrategy(DataValueTypeResolver resolver);

    ClientSerializationStrategy getClientSerializaitonStrategy(DataValueTypeResolver resolver,
            DataValueWriterFactory dataValueWriterFactory, DataValueDeserializer deserializer,
            ErrorConverter errorConverter);
}
