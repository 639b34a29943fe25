package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Test service
 */

public interface Service1 extends com.vmware.vapi.bindings.Service, Service1Types {

    /**
     * Return the same structure
     * 
     * @param param
     */
     public TopLevelStruct echoTopLevelStruct(
       TopLevelStruct param); 

    /**
     * Same operation as the overload above, with per-call settings passed in _config.
     */
    public TopLevelStruct echoTopLevelStruct(
       TopLevelStruct param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoTopLevelStruct(
       TopLevelStruct param, AsyncCallback<TopLevelStruct> callback);
        

    /**
     * Asynchronous form: it returns nothing and the echoed structure arrives through callback.
     */
    public void echoTopLevelStruct(
       TopLevelStruct param, AsyncCallback<TopLevelStruct> callback, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
     public TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(
       TopLevelOptionalFieldStruct param); 

    /**
     * Blocking overload that takes per-call settings in _config.
     */
    public TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(
       TopLevelOptionalFieldStruct param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoTopLevelOptionalFieldStruct(
       TopLevelOptionalFieldStruct param, AsyncCallback<TopLevelOptionalFieldStruct> callback);
        

    /**
     * Asynchronous form with per-call settings; the result is delivered to callback.
     */
    public void echoTopLevelOptionalFieldStruct(
       TopLevelOptionalFieldStruct param, AsyncCallback<TopLevelOptionalFieldStruct> callback, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
     public TopLevelStructInFile echoTopLevelStructInFile(
       TopLevelStructInFile param); 

    /**
     * Same as the single-argument form, with _config applied to this call only.
     */
    public TopLevelStructInFile echoTopLevelStructInFile(
       TopLevelStructInFile param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoTopLevelStructInFile(
       TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback);
        

    /**
     * Asynchronous with _config; the result goes to callback.
     */
    public void echoTopLevelStructInFile(
       TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
     public TopLevelStructInFile echoTopLevelStructInFileFQ(
       TopLevelStructInFile param); 

    /**
     * Uses the same struct type as echoTopLevelStructInFile but is bound to its own operation,
     * echo_top_level_struct_in_file_FQ.
     */
    public TopLevelStructInFile echoTopLevelStructInFileFQ(
       TopLevelStructInFile param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoTopLevelStructInFileFQ(
       TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback);
        

    /**
     * Asynchronous with _config; callback receives the result.
     */
    public void echoTopLevelStructInFileFQ(
       TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
     public NestedStruct echoNestedStruct(
       NestedStruct param); 

    /**
     * Blocking overload with per-call _config.
     */
    public NestedStruct echoNestedStruct(
       NestedStruct param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoNestedStruct(
       NestedStruct param, AsyncCallback<NestedStruct> callback);
        

    /**
     * Asynchronous with _config; the echoed value goes to callback.
     */
    public void echoNestedStruct(
       NestedStruct param, AsyncCallback<NestedStruct> callback, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
     public NestedStruct echoNestedStructFQ(
       NestedStruct param); 

    /**
     * Same struct type as echoNestedStruct, bound to the separate operation echo_nested_struct_FQ.
     */
    public NestedStruct echoNestedStructFQ(
       NestedStruct param, InvocationConfig _config);
    /**
     * Return the same structure
     * 
     * @param param
     */
    public void echoNestedStructFQ(
       NestedStruct param, AsyncCallback<NestedStruct> callback);
        

    /**
     * Asynchronous with _config; callback receives the result.
     */
    public void echoNestedStructFQ(
       NestedStruct param, AsyncCallback<NestedStruct> callback, InvocationConfig _config);

}
