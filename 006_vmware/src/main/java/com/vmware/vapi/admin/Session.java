/*
 * Client-facing contract for the session service, with four operations. Callers log in to obtain a
 * UserSession, log out by id, and list sessions. They can also check a call, given by service
 * name, operation name and input, which yields a boolean. Each operation has a blocking and an
 * AsyncCallback form, each with or without an InvocationConfig.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.data.DataValue;

import java.util.List;

public interface Session
    extends Service, SessionTypes {

    /**
     * All four credentials are positional strings; in SessionDefinitions only password and token
     * are optional, while userName and type are plain strings.
     */
    public UserSession login(String userName, String type, String password, String token);

    public UserSession login(String userName, String type, String password, String token, InvocationConfig invocationConfig);

    public void login(String userName, String type, String password, String token, AsyncCallback<UserSession> asyncCallback);

    public void login(String userName, String type, String password, String token, AsyncCallback<UserSession> asyncCallback, InvocationConfig invocationConfig);

    public void logout(String id);

    public void logout(String id, InvocationConfig invocationConfig);

    public void logout(String id, AsyncCallback<Void> asyncCallback);

    public void logout(String id, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    public List<UserSession> list();

    public List<UserSession> list(InvocationConfig invocationConfig);

    public void list(AsyncCallback<List<UserSession>> asyncCallback);

    public void list(AsyncCallback<List<UserSession>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * operationInput is a raw DataValue rather than a typed binding, so the input of any operation
     * can be passed.
     */
    public boolean validate(String serviceName, String operationName, DataValue operationInput);

    public boolean validate(String serviceName, String operationName, DataValue operationInput, InvocationConfig invocationConfig);

    public void validate(String serviceName, String operationName, DataValue operationInput, AsyncCallback<Boolean> asyncCallback);

    public void validate(String serviceName, String operationName, DataValue operationInput, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig);
}
