/*
 * Client-side contract for the authorization service, with four operations that each come in four
 * overloads: a plain call, one taking an InvocationConfig, one taking an AsyncCallback<Void>, and
 * one taking both. The parameters mirror the server operation inputs: two resource id strings, a
 * Structures value, or a map from string keys to Struct values. All methods return void, and the
 * callback variants report completion through the callback.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.Map;

public interface Authorization
         extends Service, AuthorizationTypes {
    /**
     * default_resource and named_id are sent as ids of two different resource types, as declared
     * in AuthorizationDefinitions.
     */
    public void authorize(java.lang.String default_resource, java.lang.String named_id);

    public void authorize(java.lang.String default_resource, java.lang.String named_id, InvocationConfig invocationConfig);

    public void authorize(java.lang.String default_resource, java.lang.String named_id, AsyncCallback<Void> asyncCallback);

    public void authorize(java.lang.String default_resource, java.lang.String named_id, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    public void authorizeDefault();

    public void authorizeDefault(InvocationConfig invocationConfig);

    public void authorizeDefault(AsyncCallback<Void> asyncCallback);

    public void authorizeDefault(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    public void authorizeNested(Structures structs);

    public void authorizeNested(Structures structs, InvocationConfig invocationConfig);

    public void authorizeNested(Structures structs, AsyncCallback<Void> asyncCallback);

    public void authorizeNested(Structures structs, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * The map values are Struct, matching the values of the authorize_map input type, which are
     * not optional.
     */
    public void authorizeMap(Map<java.lang.String,Struct> struct_map);

    public void authorizeMap(Map<java.lang.String,Struct> struct_map, InvocationConfig invocationConfig);

    public void authorizeMap(Map<java.lang.String,Struct> struct_map, AsyncCallback<Void> asyncCallback);

    public void authorizeMap(Map<java.lang.String,Struct> struct_map, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);
}
