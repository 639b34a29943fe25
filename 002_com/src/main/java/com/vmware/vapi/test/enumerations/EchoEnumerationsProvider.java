package com.vmware.vapi.test.enumerations;

/**
 *  Test interface that can be used to exercise bindings for various
 *  enumerations.
 * @see EchoEnumerations corresponding client-side interface.
 */
public interface EchoEnumerationsProvider extends com.vmware.vapi.bindings.Service, EchoEnumerationsTypes {
    /**
     *  Method exercising enumerations defined at the top level
     *
     * @param input whatever passed-in will be returned
     */
    public void testEnumTopLevel(TestEnum input, com.vmware.vapi.bindings.server.AsyncContext<TestEnum> ctx);
    /**
     *  Method exercising enumerations nested in data structures
     *
     * @param input whatever passed-in will be returned
     */
    public void testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input, com.vmware.vapi.bindings.server.AsyncContext<TestStruct.TestEnumNestedInStruct> ctx);
    /**
     *  Method exercising enumerations nested in service
     *
     * @param input whatever passed-in will be returned
     */
    public void testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input, com.vmware.vapi.bindings.server.AsyncContext<TestServiceTypes.TestEnumNestedInService> ctx);
    /**
     *  Method exercising enumerations nested in data structures nested in
     *  service
     *
     * @param input whatever passed-in will be returned
     */
    public void testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input, com.vmware.vapi.bindings.server.AsyncContext<TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService> ctx);
}
