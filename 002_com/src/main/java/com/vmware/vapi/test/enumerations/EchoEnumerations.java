package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

public interface EchoEnumerations extends com.vmware.vapi.bindings.Service, EchoEnumerationsTypes {

    /**
     *  Method exercising enumerations defined at the top level
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestEnum testEnumTopLevel(TestEnum input);
    /**
     *  Method exercising enumerations defined at the top level
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestEnum testEnumTopLevel(TestEnum input, InvocationConfig callConfig);
    /**
     *  Method exercising enumerations defined at the top level
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnum response or a
     *     Throwable if the call failed
     */
    public void testEnumTopLevel(TestEnum input, AsyncCallback<TestEnum> asyncCallback);
    /**
     *  Method exercising enumerations defined at the top level
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnum response or a
     *     Throwable if the call failed
     */
    public void testEnumTopLevel(TestEnum input, AsyncCallback<TestEnum> asyncCallback,
        InvocationConfig callConfig);
    /**
     *  Method exercising enumerations nested in data structures
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct
        input);
    /**
     *  Method exercising enumerations nested in data structures
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct
        input, InvocationConfig callConfig);
    /**
     *  Method exercising enumerations nested in data structures
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnumNestedInStruct
     *     response or a Throwable if the call failed
     */
    public void testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input,
        AsyncCallback<TestStruct.TestEnumNestedInStruct> asyncCallback);
    /**
     *  Method exercising enumerations nested in data structures
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnumNestedInStruct
     *     response or a Throwable if the call failed
     */
    public void testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input,
        AsyncCallback<TestStruct.TestEnumNestedInStruct> asyncCallback, InvocationConfig
        callConfig);
    /**
     *  Method exercising enumerations nested in service
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestServiceTypes.TestEnumNestedInService testEnumNestedInService(TestServiceTypes.
        TestEnumNestedInService input);
    /**
     *  Method exercising enumerations nested in service
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestServiceTypes.TestEnumNestedInService testEnumNestedInService(TestServiceTypes.
        TestEnumNestedInService input, InvocationConfig callConfig);
    /**
     *  Method exercising enumerations nested in service
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnumNestedInService
     *     response or a Throwable if the call failed
     */
    public void testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input,
        AsyncCallback<TestServiceTypes.TestEnumNestedInService> asyncCallback);
    /**
     *  Method exercising enumerations nested in service
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a TestEnumNestedInService
     *     response or a Throwable if the call failed
     */
    public void testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input,
        AsyncCallback<TestServiceTypes.TestEnumNestedInService> asyncCallback, InvocationConfig
        callConfig);
    /**
     *  Method exercising enumerations nested in data structures nested in service
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(
        TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input);
    /**
     *  Method exercising enumerations nested in data structures nested in service
     *
     * @param input whatever passed-in will be returned
     * @return whatever passed-in
     */
    public TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(
        TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input,
        InvocationConfig callConfig);
    /**
     *  Method exercising enumerations nested in data structures nested in service
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a
     *     TestEnumNestedInStructNestedInService response or a Throwable if the call
     *     failed
     */
    public void testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input,
        AsyncCallback<TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService> asyncCallback);
    /**
     *  Method exercising enumerations nested in data structures nested in service
     *
     * @param input whatever passed-in will be returned
     * @param asyncCallback the method result is passed in a
     *     TestEnumNestedInStructNestedInService response or a Throwable if the call
     *     failed
     */
    public void testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input,
        AsyncCallback<TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService> asyncCallback,
        InvocationConfig callConfig);
}
