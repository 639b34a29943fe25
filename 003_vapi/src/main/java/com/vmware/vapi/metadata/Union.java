package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.metadata.union.UnionInfo;

import java.util.List;

/**
 * The <code>Union</code> service.
 */
public interface Union
    extends Service, UnionTypes {


    /**
     * Lists the identifiers.
     *
     * @return list of identifiers
     */
    List<String> list();
    

    /**
     * Lists the identifiers.
     *
     * @return list of identifiers
     */
    List<String> list(InvocationConfig config);
    

    /**
     * Lists the identifiers through the given callback.
     */
    void list(AsyncCallback<List<String>> asyncCallback);
    

    /**
     * Lists the identifiers through the given callback.
     */
    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig config);
    

    /**
     * Returns the details for the given identifier.
     *
     * @return UnionInfo
     */
    UnionInfo get(
        String serviceid);
    

    /**
     * Returns the details for the given identifier.
     *
     * @return UnionInfo
     */
    UnionInfo get(String serviceid,
                                                            InvocationConfig  config);
    

    /**
     * Returns the details for the given identifier through the given callback.
     */
    void get(String serviceid,
                                                            AsyncCallback<UnionInfo> result);
    

    /**
     * Returns the details for the given identifier through the given callback.
     */
    void get(String serviceid,
                                                            AsyncCallback<UnionInfo> result,
                                                            InvocationConfig config);
    

    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum();
    

    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum(InvocationConfig config);
    

    /**
     * Returns the checksum through the given callback.
     */
    void checksum(AsyncCallback<String> asyncCallback);
    

    /**
     * Returns the checksum through the given callback.
     */
    void checksum(AsyncCallback<String> asyncCallback, InvocationConfig config);
    

    /**
     * Validates the input of an operation.
     *
     * @param serviceId 
     * @param operationId 
     * @param operationInput 
     */
    void validate(
        String serviceId,
        String operationId,
        DataValue operationInput);
    

    /**
     * Validates the input of an operation.
     *
     * @param serviceId 
     * @param operationId 
     * @param operationInput 
     */
    void validate(String serviceId,
                                                            String operationId,
                                                            DataValue  operationInput,
                                                            InvocationConfig  config);
    

    /**
     * Validates the input of an operation through the given callback.
     *
     * @param serviceId 
     * @param operationId 
     * @param operationInput 
     */
    void validate(String serviceId,
                                                            String operationId,
                                                            DataValue  operationInput,
                                                            AsyncCallback<Void> result);
    

    /**
     * Validates the input of an operation through the given callback.
     *
     * @param serviceId 
     * @param operationId 
     * @param operationInput 
     */
    void validate(String serviceId,
                                                            String operationId,
                                                            DataValue  operationInput,
                                                            AsyncCallback<Void> result,
                                                            InvocationConfig config);
    
}
