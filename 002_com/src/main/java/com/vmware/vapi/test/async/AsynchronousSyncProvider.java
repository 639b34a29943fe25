package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Test
 */
public interface AsynchronousSyncProvider extends Service, AsynchronousTypes {
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testVoid(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testVoidInline(InvocationContext context);
    /**
    * Test.
    *
    * @param input   input string
    * @param context invocation context
    */
    public String testString(String input, InvocationContext context);
    /**
    * Test.
    *
    * @param input   input string
    * @param context invocation context
    */
    public String testStringInline(String input, InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testStandardError(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testStandardErrorInline(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testStandardErrorThrownInline(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testUnknownRuntimeException(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testUnknownRuntimeExceptionInline(InvocationContext context);
    /**
    * Test
    *
    * @param context invocation context
    **/
    public void testUnknownRuntimeExceptionThrownInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testActivationId(InvocationContext context);
    /**
    * Test.
    *
    * @param key     key string
    * @param context invocation context
    */
    public String testApplicationData(String key, InvocationContext context);
    /**
    * Test.
    *
    * @param input   input string
    * @param context invocation context
    */
    public String testProgressUpdates(String input, InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testSetResultAndThrowInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testMultipleSetResultInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testSetResultAndSetErrorInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testSetErrorAndThrowInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testMultipleSetErrorInline(InvocationContext context);
    /**
    * Test.
    *
    * @param context invocation context
    */
    public String testSetErrorAndSetResultInline(InvocationContext context);
    /**
    * Test.
    *
    * @param input   input string
    * @param context invocation context
    */
    public String testNullResult(String input, InvocationContext context);
    /**
    * Test.
    *
    * @param input   input string
    * @param context invocation context
    */
    public String testNullException(String input, InvocationContext context);
}
