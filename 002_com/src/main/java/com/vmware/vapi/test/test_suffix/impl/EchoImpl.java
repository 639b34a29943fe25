/*
 * Echoes every kind of value the synchronous echo interface declares: each method hands back the
 * very argument it received, unchanged and uncopied, and ignores the invocation context.
 * Primitives, strings, binary and secret arrays, lists, nested lists, optional values, date-times,
 * URIs, enums, structures and standard error types all take the same path. So whatever a caller
 * receives equals what it sent once the bindings layer has converted it in each direction. No
 * method keeps state, so calls may come in any order.
 */
package com.vmware.vapi.test.test_suffix.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.test_suffix.EchoSyncProvider;
import com.vmware.vapi.test.test_suffix.EchoTypes;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the synchronous provider, so each method returns its result directly to the caller
 * instead of completing a context object.
 */
public class EchoImpl implements EchoSyncProvider {
    /**
     * There is no implementation here, intentionally.
     */
    @Override
    public void testVoid(
            InvocationContext invocationContext) {
        return;
    }

    @Override
    public boolean testBoolean(boolean input,
            InvocationContext invocationContext) {
        // Primitive echo: the boolean is passed by value, so true comes back as true and false as
        // false.
        return input;
    }

    @Override
    public String testString(String input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public long testLong(long input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public double testDouble(double input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public byte[] testBinary(byte[] input,
            InvocationContext invocationContext) {
        // Returns the same array object, not a copy, so a change made to it after the call is seen
        // through both the argument and the result; an empty array comes back as that same empty
        // array.
        return input;
    }

    @Override
    public DataValue testOpaque(DataValue input,
            InvocationContext invocationContext) {
        // The opaque value is passed back as the same DataValue instance, whatever its concrete
        // kind.
        return input;
    }

    @Override
    public List<Boolean> testBooleanList(List<Boolean> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<String> testStringList(List<String> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<Long> testLongList(List<Long> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<Double> testDoubleList(List<Double> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<byte[]> testBinaryList(List<byte[]> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<List<Long>> testLongListList(List<List<Long>> input,
            InvocationContext invocationContext) {
        // The outer list and each inner list are returned as the same objects, so an input such as
        // [[1, 2], []] comes back with its empty inner list and its ordering intact.
        return input;
    }

    @Override
    public Boolean testBooleanOptional(Boolean input,
            InvocationContext invocationContext) {
        // Optional values arrive as boxed types, so an absent value is null and is returned as
        // null rather than being mapped to a default such as false.
        return input;
    }

    @Override
    public String testStringOptional(String input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public Long testLongOptional(Long input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public Double testDoubleOptional(Double input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public byte[] testBinaryOptional(byte[] input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<Long> testLongOptionalList(List<Long> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public EchoTypes.TestStructureComplex testStructure(EchoTypes.TestStructureComplex structure_field,
            InvocationContext invocationContext) {
        // The parameter is named structure_field rather than input, but the method still returns
        // that same structure reference.
        return structure_field;
    }

    @Override
    public EchoTypes.TestMultipleNestedStructures testNestedStructure(EchoTypes.TestMultipleNestedStructures input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureList(List<EchoTypes.TestStructureSimple> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public EchoTypes.TestStructureSimple testStructureOptional(EchoTypes.TestStructureSimple input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureOptionalList(List<EchoTypes.TestStructureSimple> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<Long> testOptionalLongList(List<Long> input,
            InvocationContext invocationContext) {
        // Echoes an optional list: null passes straight through, while an empty list stays empty
        // rather than turning into null.
        return input;
    }

    @Override
    public List<String> testOptionalStringList(List<String> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<List<Long>> testOptionalLongListList(List<List<Long>> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testOptionalStructureList(List<EchoTypes.TestStructureSimple> input,
            InvocationContext invocationContext) {
        return input;
    }

    @Override
    public Calendar testDateTime(Calendar input, InvocationContext invocationContext) {
        // Calendar is mutable and the same instance is returned, so the date-time the caller gets
        // shares state with the one it passed.
        return input;
    }

    @Override
    public List<Calendar> testDateTimeList(List<Calendar> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public Calendar testDateTimeOptional(Calendar input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public URI testUri(URI input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<URI> testUriList(List<URI> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public URI testUriOptional(URI input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public char[] testSecret(char[] input, InvocationContext invocationContext) {
        // Secret values are char arrays; the same array is returned, so its characters are neither
        // cleared nor copied here.
        return input;
    }

    @Override
    public List<char[]> testSecretList(List<char[]> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public char[] testSecretOptional(char[] input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public EchoTypes.TestEnum testEnum(EchoTypes.TestEnum input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public List<EchoTypes.TestEnum> testEnumList(List<EchoTypes.TestEnum> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public EchoTypes.TestEnum testEnumOptional(EchoTypes.TestEnum input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public InvalidArgument testStandardError(InvalidArgument input, InvocationContext invocationContext) {
        // The standard error is returned as an ordinary value rather than thrown, so the call
        // succeeds and carries the error object as its result.
        return input;
    }

    @Override
    public List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public ResourceInUse testStandardErrorOptional(ResourceInUse input, InvocationContext invocationContext) {
        // The optional variant uses ResourceInUse rather than InvalidArgument; a null argument
        // gives a null result.
        return input;
    }

    @Override
    public String testId(String input, InvocationContext invocationContext) {
        // Identifiers are plain strings here and are returned without any check of their format.
        return input;
    }

    @Override
    public List<String> testIdList(List<String> input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public String testIdOptional(String input, InvocationContext invocationContext) {
        return input;
    }

    @Override
    public EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(EchoTypes.TestStructureWithOptionalLists input,
            InvocationContext invocationContext) {
        // Optional lists inside the structure are left as they arrived, whether null, empty or
        // filled.
        return input;
    }
    @Override
    public EchoTypes.EmptyStruct testEmptyStruct(EchoTypes.EmptyStruct input,
            InvocationContext invocationContext) {
        // A structure with no fields still travels as an object, and the same instance comes back.
        return input;
    }
}
