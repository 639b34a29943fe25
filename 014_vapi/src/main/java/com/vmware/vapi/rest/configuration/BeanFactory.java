package com.vmware.vapi.rest.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Factory class for initialization of some of the beans in the Spring
 * configuration
 */
public class BeanFactory {

    /**
     * Creates and configures Jackson converter
     */
    public MappingJackson2HttpMessageConverter createJsonConverter() {
        MappingJackson2HttpMessageConverter result = new MappingJackson2HttpMessageConverter();
        // NON_EMPTY leaves nulls and empty strings, collections and maps out of the JSON, so
        // clients see absent fields rather than null or [].
        result.getObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        // Dates are written as text instead of numeric epoch timestamps.
        result.getObjectMapper().disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        return result;
    }

    /**
     * Method for creating Jackson converter for use with pretty print enabled.
     */
    public MappingJackson2HttpMessageConverter createJsonConverterPrettyPrint() {
        MappingJackson2HttpMessageConverter result = new MappingJackson2HttpMessageConverter();
        result.getObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        result.getObjectMapper().disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // This is the only difference from createJsonConverter, so keep the two mapper setups in
        // step.
        result.setPrettyPrint(true);
        return result;
    }

}
