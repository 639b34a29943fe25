/*
 * Declares the synchronous contract that an implementation of the enumeration echo service must
 * fulfil. It has four methods, and each takes one enumeration value of a differently scoped type
 * plus the invocation context and returns a value of that same type.
 * EchoEnumerationsSyncApiInterface calls these methods and converts their results, and the
 * contract also inherits Service and EchoEnumerationsTypes.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * EchoService interface to test that enumerations defined within various scopes are accurately
 * represented.
 * 
 */
public interface EchoEnumerationsSyncProvider extends Service,EchoEnumerationsTypes {
    
    
    public com.vmware.vapi.test.enumerations.TestEnum testEnumTopLevel(com.vmware.vapi.test.enumerations.TestEnum input,InvocationContext context);
    public com.vmware.vapi.test.enumerations.TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(com.vmware.vapi.test.enumerations.TestStruct.TestEnumNestedInStruct input,InvocationContext context);
    public com.vmware.vapi.test.enumerations.TestServiceTypes.TestEnumNestedInService testEnumNestedInService(com.vmware.vapi.test.enumerations.TestServiceTypes.TestEnumNestedInService input,InvocationContext context);
    public com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input,InvocationContext context);
}
