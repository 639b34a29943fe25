/*
 * Builds a fresh DataValueWriterImpl on each call. Every writer shares the one injected type
 * resolver, gets the given root context and gets its own new PermissiveBooleanConverter.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.DataValueWriterFactory;
import com.vmware.vapi.rest.convert.DataValueWriterImpl;

import org.springframework.beans.factory.annotation.Required;

/**
 * Use as a factory that creates the {@link DataValueWriter} object.
 */
public class DataValueWriterFactoryImpl implements DataValueWriterFactory {

    private DataValueTypeResolver resolver;

    /** {@inheritDoc} */
    @Override
    public DataValueWriter createDataValueWriter(String root) {
        DataValueWriterImpl result = new DataValueWriterImpl();
        result.setResolver(resolver);
        result.setRootContext(root);
        result.setBooleanConverter(new PermissiveBooleanConverter());
        return result;
    }

    /**
     * Must be set before createDataValueWriter is called, otherwise every writer receives a null
     * resolver.
     */
    @Required
    public void setResolver(DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }
}
