package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * CRUD operations
 */
public interface CrudService extends Service, CrudServiceTypes {
    /**
    * Get an Object.
    *
    * @param fetchRemove When true remove the object after fetch
    * @return com.vmware.vapi.test.crud.CrudObject
    */
    public CrudObject get(boolean fetchRemove);
    /**
    * Get an Object.
    *
    * @param fetchRemove When true remove the object after fetch
    * @param ctx invocation configuration
    * @return com.vmware.vapi.test.crud.CrudObject
    */
    public CrudObject get(boolean fetchRemove,InvocationConfig ctx);
    /**
    * Get an Object.
    *
    * @param fetchRemove When true remove the object after fetch
    * @param callback Callback that handles both success and error 
    */
    public void get(boolean fetchRemove,AsyncCallback<CrudObject> callback);
    /**
    * Get an Object.
    *
    * @param fetchRemove When true remove the object after fetch
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void get(boolean fetchRemove,AsyncCallback<CrudObject> callback,InvocationConfig ctx);

    /**
    * Create an Object.
    *
    * @param object object to be created
    */
    public void create(CrudObject object);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param ctx invocation configuration
    */
    public void create(CrudObject object,InvocationConfig ctx);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param callback Callback that handles both success and error 
    */
    public void create(CrudObject object,AsyncCallback<Void> callback);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void create(CrudObject object,AsyncCallback<Void> callback,InvocationConfig ctx);

    /**
     * The same four forms as create, but taking the CrudServiceTypes.CrudObject2 type. This is the
     * blocking form with default invocation settings.
     */
    public void createCrudObject2(CrudServiceTypes.CrudObject2 object);
    /**
     * The blocking form with explicit invocation settings.
     */
    public void createCrudObject2(CrudServiceTypes.CrudObject2 object,InvocationConfig ctx);
    /**
     * The callback forms return void; success or error is reported only through the callback, so
     * callers must not expect a result from the return.
     */
    public void createCrudObject2(CrudServiceTypes.CrudObject2 object,AsyncCallback<Void> callback);
    /**
     * The callback form with explicit invocation settings. All four overloads have to stay
     * together for callers that choose by argument list.
     */
    public void createCrudObject2(CrudServiceTypes.CrudObject2 object,AsyncCallback<Void> callback,InvocationConfig ctx);

    /**
    * Delete an Object.
    *
    * @param key key
    */
    public void delete(String key);
    /**
    * Delete an Object.
    *
    * @param key key
    * @param ctx invocation configuration
    */
    public void delete(String key,InvocationConfig ctx);
    /**
    * Delete an Object.
    *
    * @param key key
    * @param callback Callback that handles both success and error 
    */
    public void delete(String key,AsyncCallback<Void> callback);
    /**
    * Delete an Object.
    *
    * @param key key
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void delete(String key,AsyncCallback<Void> callback,InvocationConfig ctx);

    /**
    * Update an Object.
    *
    * @param object object to be updated
    */
    public void update(CrudObject object);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param ctx invocation configuration
    */
    public void update(CrudObject object,InvocationConfig ctx);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param callback Callback that handles both success and error 
    */
    public void update(CrudObject object,AsyncCallback<Void> callback);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void update(CrudObject object,AsyncCallback<Void> callback,InvocationConfig ctx);
}
