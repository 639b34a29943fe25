package com.vmware.vapi.rest.convert;

/**
 * The {@link DataValueWriterFactory} interface defines the method for the
 * creation of {@link DataValueWriter} instances
 */
public interface DataValueWriterFactory {
    /**
     * context becomes the root path for resolving top-level properties.
     */
    public DataValueWriter createDataValueWriter(String context);
}
