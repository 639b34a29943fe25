/*
 * Echoes enumeration values of four nestings back to a synchronous caller: a top-level enum, one
 * nested in a structure, one nested in the service's types, and one nested in a structure inside
 * those types. Every method returns its argument unchanged and ignores the invocation context, so
 * the same constant comes back, and null comes back as null.
 */
package com.vmware.vapi.test.enumerations.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.enumerations.EchoEnumerationsSyncProvider;
import com.vmware.vapi.test.enumerations.TestEnum;
import com.vmware.vapi.test.enumerations.TestServiceTypes;
import com.vmware.vapi.test.enumerations.TestStruct;

public class EchoEnumerationsImpl
    implements EchoEnumerationsSyncProvider {

    @Override
    public TestEnum testEnumTopLevel(TestEnum enum_field, InvocationContext ctx) {
        return enum_field;
    }

    @Override
    public TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(
            TestStruct.TestEnumNestedInStruct enum_field,
            InvocationContext ctx) {
        return enum_field;
    }

    @Override
    public TestServiceTypes.TestEnumNestedInService testEnumNestedInService(
            TestServiceTypes.TestEnumNestedInService enum_field,
            InvocationContext ctx) {
        return enum_field;
    }

    /**
     * The deepest nesting; its return type names the full path through both enclosing types.
     */
    @Override
    public TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(
            TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService enum_field,
            InvocationContext ctx) {
        return enum_field;
    }
}
