package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.metadata.enumeration.EnumerationInfo;

import java.util.List;

/**
 * The Enumeration interface allows clients to query type enumeration
 * information.
 */
public interface EnumerationSyncProvider
    extends Service, EnumerationTypes
{

    /**
     * Returns the list of the enumeration names.
     *
     * @param invocationContext invocation context.
     * @return a List of the enumeration names.
     */
    public List<java.lang.String> list(InvocationContext invocationContext);

    /**
     * Returns the enumeration information for a given enumeration.
     *
     * @param name name of the enumeration.
     * @param invocationContext invocation context.
     * @return Data structure containing information about the enumeration;
     */
    public EnumerationInfo get(java.lang.String name, InvocationContext invocationContext);

    /**
     * Method to calculate enumeration checksum on the specified API Provider
     *
     * @param invocationContext invocation context.
     * @return checksum of all loaded enumerations.
     */
    public java.lang.String checksum(InvocationContext invocationContext);

    /**
     * Performs validation of the input data value for the specified operation.
     *
     * @param serviceName service identifier
     * @param operationName operation identifier
     * @param operationInput operation input data value to be validated
     * @param invocationContext invocation context.
     * @throws InvalidArgument if the serviceIdentifier or operationIdentifier fields have invalid values or the
     *                         dataValue object is invalid with respect to the input definition for the operation
     */
    public void validate(java.lang.String serviceName, java.lang.String operationName, DataValue operationInput,
            InvocationContext invocationContext);

}
