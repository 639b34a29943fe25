package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.rest.convert.AuxiliaryDataParser;

import java.util.Collection;

/**
 * Retrieves the auxiliary parameter data from configuration files
 */
public interface AuxiliaryParamsConfigurator {

    /**
     * Retrieve list of auxiliary parameters
     */
    public Collection<String> getAuxRequestParams(String serviceId, String operationId);

    /**
     * Retrieve auxiliary data parser
     */
    public AuxiliaryDataParser getAuxDataParser(String serviceId, String operationId);
}
