package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Interface for 'new_server' API
 */
public interface NewServer extends Service, NewServerTypes {

    /**
     * Sends a request to the 'method' method
     *
     * @param param1 - String parameter
     * @param param2 - Optional string parameter
     */
    void method(String param1, String param2);

    /**
     * Sends a request to the 'method' method
     *
     * @param param1 - String parameter
     * @param param2 - Optional string parameter
     * @param config - Invocation configuration
     */
    void method(String param1, String param2, InvocationConfig config);

    /**
     * Sends a request to the 'method' method
     *
     * @param param1 - String parameter
     * @param param2 - Optional string parameter
     * @param callback - Callback called upon execution result
     */
    void method(String param1, String param2, AsyncCallback<Void> callback);

    /**
     * Sends a request to the 'method' method
     *
     * @param param1 - String parameter
     * @param param2 - Optional string parameter
     * @param callback - Callback called upon execution result
     * @param config - Invocation configuration
     */
    void method(String param1, String param2, AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Sends a request to the 'accept_struct' method
     *
     * @param struct - Struct
     */
    void acceptStruct(NewServerTypes.Struct struct);

    /**
     * Sends a request to the 'accept_struct' method
     *
     * @param struct - Struct
     * @param config - Invocation configuration
     */
    void acceptStruct(NewServerTypes.Struct struct, InvocationConfig config);

    /**
     * Sends a request to the 'accept_struct' method
     *
     * @param struct - Struct
     * @param callback - Callback called upon execution result
     */
    void acceptStruct(NewServerTypes.Struct struct,
            AsyncCallback<Void> callback);

    /**
     * Sends a request to the 'accept_struct' method
     *
     * @param struct - Struct
     * @param callback - Callback called upon execution result
     * @param config - Invocation configuration
     */
    void acceptStruct(NewServerTypes.Struct struct,
            AsyncCallback<Void> callback, InvocationConfig config);

    /**
     * Sends a request to the 'return_struct' method
     *
     */
    com.vmware.vapi.test.versioning.NewServerTypes.Struct returnStruct();

    /**
     * Sends a request to the 'return_struct' method
     *
     * @param config - Invocation configuration
     */
    com.vmware.vapi.test.versioning.NewServerTypes.Struct returnStruct(
            InvocationConfig config);

    /**
     * Sends a request to the 'return_struct' method
     *
     * @param callback - Callback called upon execution result
     */
    void returnStruct(AsyncCallback<Struct> callback);

    /**
     * Sends a request to the 'return_struct' method
     *
     * @param callback - Callback called upon execution result
     * @param config - Invocation configuration
     */
    void returnStruct(AsyncCallback<Struct> callback,
            InvocationConfig config);

    /**
     * Sends a request to the 'return_old_struct' method
     *
     */
    com.vmware.vapi.test.versioning.NewServerTypes.OldStruct returnOldStruct();

    /**
     * Sends a request to the 'return_old_struct' method
     *
     * @param config - Invocation configuration
     */
    com.vmware.vapi.test.versioning.NewServerTypes.OldStruct returnOldStruct(
            InvocationConfig config);

    /**
     * Sends a request to the 'return_old_struct' method
     *
     * @param callback - Callback called upon execution result
     */
    void returnOldStruct(AsyncCallback<OldStruct> callback);

    /**
     * Sends a request to the 'return_old_struct' method
     *
     * @param callback - Callback called upon execution result
     * @param config - Invocation configuration
     */
    void returnOldStruct(AsyncCallback<OldStruct> callback,
            InvocationConfig config);

    /**
     * Sends a request to the 'accept_error' method
     *
     * @param param1 - Custom error parameter
     */
    boolean acceptError(CustomError param1);

    /**
     * Sends a request to the 'accept_error' method
     *
     * @param param1 - Custom error parameter
     * @param config - Invocation configuration
     */
    boolean acceptError(CustomError param1, InvocationConfig config);

    /**
     * Sends a request to the 'accept_error' method
     *
     * @param param1 - Custom error parameter
     * @param callback - Callback called upon execution result
     */
    void acceptError(CustomError param1, AsyncCallback<Boolean> callback);

    /**
     * Sends a request to the 'accept_error' method
     *
     * @param param1 - Custom error parameter
     * @param callback - Callback called upon execution result
     * @param config - Invocation configuration
     */
    void acceptError(CustomError param1, AsyncCallback<Boolean> callback,
            InvocationConfig config);
}
