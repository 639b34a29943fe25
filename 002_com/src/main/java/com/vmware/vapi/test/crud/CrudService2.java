package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * CRUD operations
 */
public interface CrudService2 extends Service, CrudService2Types {
    /**
    * Create an Object.
    *
    * @param object object to be created
    */
    public void create(Structure object);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param ctx invocation configuration
    */
    public void create(Structure object,InvocationConfig ctx);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param callback Callback that handles both success and error 
    */
    public void create(Structure object,AsyncCallback<Void> callback);
    /**
    * Create an Object.
    *
    * @param object object to be created
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void create(Structure object,AsyncCallback<Void> callback,InvocationConfig ctx);

    /**
    * Update an Object.
    *
    * @param object object to be updated
    */
    public void update(CrudObjectIncludable object);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param ctx invocation configuration
    */
    public void update(CrudObjectIncludable object,InvocationConfig ctx);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param callback Callback that handles both success and error 
    */
    public void update(CrudObjectIncludable object,AsyncCallback<Void> callback);
    /**
    * Update an Object.
    *
    * @param object object to be updated
    * @param callback Callback that handles both success and error 
    * @param ctx invocation configuration
    */
    public void update(CrudObjectIncludable object,AsyncCallback<Void> callback,InvocationConfig ctx);
}
