package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Identifier interface allows clients to query identifiers information.
 */
public interface Identifier
    extends Service, IdentifierTypes
{

    /**
     * Returns the list of the identifier names.
     *
     * @return a List of the identifier names.
     */
    public List<String> list();

    /**
     * Returns the list of the identifier names.
     *
     * @param invocationConfig configuration parameters for this method invocation
     * @return a List of the identifier names.
     */
    public List<String> list(InvocationConfig invocationConfig);

    /**
     * Returns the list of the identifier names.
     *
     * @param asyncCallback receives a List of the identifier names.
     */
    public void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the list of the identifier names.
     *
     * @param asyncCallback receives a List of the identifier names.
     * @param invocationConfig configuration parameters for this method invocation
     */
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the fqn list of a given identifier.
     *
     * @param idType name of the identifier.
     * @return List data structure containing a list of fqns.
     */
    public List<String> get(String idType);

    /**
     * Returns the fqn list of a given identifier.
     *
     * @param idType name of the identifier.
     * @param invocationConfig configuration parameters for this method invocation
     * @return List data structure containing a list of fqns.
     */
    public List<String> get(String idType, InvocationConfig invocationConfig);

    /**
     * Returns the fqn list of a given identifier.
     *
     * @param idType name of the identifier.
     * @param asyncCallback receives a list of fqns.
     */
    public void get(String idType, AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the fqn list of a given identifier.
     *
     * @param idType name of the identifier.
     * @param asyncCallback receives a list of fqns.
     * @param invocationConfig configuration parameters for this method invocation
     */
    public void get(String idType, AsyncCallback<List<String>> asyncCallback, 
            InvocationConfig invocationConfig);

    /**
     * Method to calculate identifier checksum on the specified API Provider
     *
     * @return checksum of all loaded identifiers.
     */
    public String checksum();

    /**
     * Method to calculate identifier checksum on the specified API Provider
     *
     * @param invocationConfig configuration parameters for this method invocation
     * @return checksum of all loaded identifiers.
     */
    public String checksum(InvocationConfig invocationConfig);

    /**
     * Method to calculate identifier checksum on the specified API Provider
     *
     * @param asyncCallback receives the checksum of all loaded identifiers.
     */
    public void checksum(AsyncCallback<String> asyncCallback);

    /**
     * Method to calculate identifier checksum on the specified API Provider
     *
     * @param asyncCallback receives the checksum of all loaded identifiers.
     * @param invocationConfig configuration parameters for this method invocation
     */
    public void checksum(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);

}
