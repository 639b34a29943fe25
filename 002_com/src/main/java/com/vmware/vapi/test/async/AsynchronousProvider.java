package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Test
 */
public interface AsynchronousProvider extends Service, AsynchronousTypes {
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testVoid(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testVoidInline(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param input input string
    * @param callback Callback that handles both success and error 
    **/
    public void testString(String input,AsyncContext<String> callback);
    /**
    * Test
    *
    * @param input input string
    * @param callback Callback that handles both success and error 
    **/
    public void testStringInline(String input,AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testStandardError(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testStandardErrorInline(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testStandardErrorThrownInline(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testUnknownRuntimeException(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testUnknownRuntimeExceptionInline(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testUnknownRuntimeExceptionThrownInline(AsyncContext<Void> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testActivationId(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param key key string
    * @param callback Callback that handles both success and error 
    **/
    public void testApplicationData(String key,AsyncContext<String> callback);
    /**
    * Test
    *
    * @param input input string
    * @param callback Callback that handles both success and error 
    **/
    public void testProgressUpdates(String input,AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testSetResultAndThrowInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testMultipleSetResultInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testSetResultAndSetErrorInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testSetErrorAndThrowInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testMultipleSetErrorInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param callback Callback that handles both success and error 
    **/
    public void testSetErrorAndSetResultInline(AsyncContext<String> callback);
    /**
    * Test
    *
    * @param input input string
    * @param callback Callback that handles both success and error 
    **/
    public void testNullResult(String input,AsyncContext<String> callback);
    /**
    * Test
    *
    * @param input input string
    * @param callback Callback that handles both success and error 
    **/
    public void testNullException(String input,AsyncContext<String> callback);
}
