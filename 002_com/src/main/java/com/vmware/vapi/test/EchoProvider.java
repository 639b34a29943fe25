package com.vmware.vapi.test;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * This is for exercising various complex aspects of code generation. This one
 * tests the basic data types - numerics, date/time, strings, enumerations and
 * structures.
 */
public interface EchoProvider extends com.vmware.vapi.bindings.Service, EchoTypes {
    /**
     * Asynchronous provider: every method returns void and hands its result to the AsyncContext,
     * whose type parameter matches the input type.
     */
    public void testVoid(com.vmware.vapi.bindings.server.AsyncContext<Void> asyncContext);

    /**
     * @param input <code>boolean</code> to test
     */
    public void testBoolean(boolean input, com.vmware.vapi.bindings.server.AsyncContext<Boolean> asyncContext);

    /**
     * @param input <code>string</code> to test
     */
    public void testString(String input, com.vmware.vapi.bindings.server.AsyncContext<String> asyncContext);

    /**
     * @param input <code>long</code> to test
     */
    public void testLong(long input, com.vmware.vapi.bindings.server.AsyncContext<Long> asyncContext);

    /**
     * @param input <code>double</code> to test
     */
    public void testDouble(double input, com.vmware.vapi.bindings.server.AsyncContext<Double> asyncContext);

    /**
     * @param input <code>byte[]</code> to test
     */
    public void testBinary(byte[] input, com.vmware.vapi.bindings.server.AsyncContext<byte[]> asyncContext);

    /**
     * @param input opaque to test
     */
    public void testOpaque(DataValue input, com.vmware.vapi.bindings.server.AsyncContext<DataValue> asyncContext);

    /**
     * @param input <code>Calendar</code> to test
     */
    public void testDateTime(Calendar input, com.vmware.vapi.bindings.server.AsyncContext<Calendar> asyncContext);

    /**
     * @param input {@link URI} to test.
     */
    public void testUri(URI input, com.vmware.vapi.bindings.server.AsyncContext<URI> asyncContext);

    /**
     * @param input array of <code>char</code> to test
     */
    public void testSecret(char[] input, com.vmware.vapi.bindings.server.AsyncContext<char[]> asyncContext);

    /**
     * @param input enumerated value
     */
    public void testEnum(TestEnum input, com.vmware.vapi.bindings.server.AsyncContext<TestEnum> asyncContext);

    /**
     * @param input an ID
     */
    public void testId(String input, com.vmware.vapi.bindings.server.AsyncContext<String> asyncContext);

    /**
     * @param input list of <code>boolean</code>
     */
    public void testBooleanList(List<Boolean> input, com.vmware.vapi.bindings.server.AsyncContext<List<Boolean>> asyncContext);

    /**
     * @param input list of <code>string</code>
     */
    public void testStringList(List<String> input, com.vmware.vapi.bindings.server.AsyncContext<List<String>> asyncContext);

    /**
     * @param input list of <code>long</code>
     */
    public void testLongList(List<Long> input, com.vmware.vapi.bindings.server.AsyncContext<List<Long>> asyncContext);

    /**
     * @param input list of <code>double</code>
     */
    public void testDoubleList(List<Double> input, com.vmware.vapi.bindings.server.AsyncContext<List<Double>> asyncContext);

    /**
     * @param input list of <code>byte[]</code>
     */
    public void testBinaryList(List<byte[]> input, com.vmware.vapi.bindings.server.AsyncContext<List<byte[]>> asyncContext);

    /**
     * @param input List of <code>URI</code>
     */
    public void testUriList(List<URI> input, com.vmware.vapi.bindings.server.AsyncContext<List<URI>> asyncContext);

    /**
     * @param input List of secrets
     */
    public void testSecretList(List<char[]> input, com.vmware.vapi.bindings.server.AsyncContext<List<char[]>> asyncContext);

    /**
     * @param input List of <code>Calendar</code>
     */
    public void testDateTimeList(List<Calendar> input, com.vmware.vapi.bindings.server.AsyncContext<List<Calendar>> asyncContext);

    /**
     * @param input List of enumerations
     */
    public void testEnumList(List<TestEnum> input, com.vmware.vapi.bindings.server.AsyncContext<List<TestEnum>> asyncContext);

    /**
     * @param input list of IDs
     */
    public void testIdList(List<String> input, com.vmware.vapi.bindings.server.AsyncContext<List<String>> asyncContext);

    /**
     * @param input list of simple structures
     */
    public void testStructureList(List<TestStructureSimple> input, com.vmware.vapi.bindings.server.AsyncContext<List<TestStructureSimple>> asyncContext);

    /**
     * @param input list of lists of <code>long</code>
     */
    public void testLongListList(List<List<Long>> input, com.vmware.vapi.bindings.server.AsyncContext<List<List<Long>>> asyncContext);

    /**
     * @param input [optional] <code>boolean</code> to test
     */
    public void testBooleanOptional(Boolean input, com.vmware.vapi.bindings.server.AsyncContext<Boolean> asyncContext);

    /**
     * @param input [optional] <code>string</code> to test
     */
    public void testStringOptional(String input, com.vmware.vapi.bindings.server.AsyncContext<String> asyncContext);

    /**
     * @param input [optional] <code>long</code> to test
     */
    public void testLongOptional(Long input, com.vmware.vapi.bindings.server.AsyncContext<Long> asyncContext);

    /**
     * @param input [optional] <code>double</code> to test
     */
    public void testDoubleOptional(Double input, com.vmware.vapi.bindings.server.AsyncContext<Double> asyncContext);

    /**
     * @param input [optional] <code>byte[]</code> to test
     */
    public void testBinaryOptional(byte[] input, com.vmware.vapi.bindings.server.AsyncContext<byte[]> asyncContext);

    /**
     * @param input [optional] <code>Calendar</code> to test
     */
    public void testDateTimeOptional(Calendar input, com.vmware.vapi.bindings.server.AsyncContext<Calendar> asyncContext);

    /**
     * @param input [optional] enumerated value
     */
    public void testEnumOptional(TestEnum input, com.vmware.vapi.bindings.server.AsyncContext<TestEnum> asyncContext);

    /**
     * @param input [optional] <code>URI</code> to test.
     */
    public void testUriOptional(URI input, com.vmware.vapi.bindings.server.AsyncContext<URI> asyncContext);

    /**
     * @param input [optional] secret to test
     */
    public void testSecretOptional(char[] input, com.vmware.vapi.bindings.server.AsyncContext<char[]> asyncContext);

    /**
     * @param input [optional] an ID
     */
    public void testIdOptional(String input, com.vmware.vapi.bindings.server.AsyncContext<String> asyncContext);

    /**
     * @param input [optional] structure to test
     */
    public void testStructureOptional(TestStructureSimple input, com.vmware.vapi.bindings.server.AsyncContext<TestStructureSimple> asyncContext);

    /**
     * @param input [optional] list of <code>long</code>
     */
    public void testLongOptionalList(List<Long> input, com.vmware.vapi.bindings.server.AsyncContext<List<Long>> asyncContext);

    /**
     * @param input optional list of simple structures
     */
    public void testStructureOptionalList(List<TestStructureSimple> input, com.vmware.vapi.bindings.server.AsyncContext<List<TestStructureSimple>> asyncContext);

    /**
     * @param input optional list of longs
     */
    public void testOptionalLongList(List<Long> input, com.vmware.vapi.bindings.server.AsyncContext<List<Long>> asyncContext);

    /**
     * @param input optional list of string
     */
    public void testOptionalStringList(List<String> input, com.vmware.vapi.bindings.server.AsyncContext<List<String>> asyncContext);

    /**
     * @param input optional list of simple structures
     */
    public void testOptionalStructureList(List<TestStructureSimple> input, com.vmware.vapi.bindings.server.AsyncContext<List<TestStructureSimple>> asyncContext);

    /**
     * @param input optional list of lists of longs
     */
    public void testOptionalLongListList(List<List<Long>> input, com.vmware.vapi.bindings.server.AsyncContext<List<List<Long>>> asyncContext);

    /**
     * @param input Complex Structure to test
     */
    public void testStructure(TestStructureComplex input, com.vmware.vapi.bindings.server.AsyncContext<TestStructureComplex> asyncContext);

    /**
     * @param input Complex Structure to test
     */
    public void testNestedStructure(TestMultipleNestedStructures input, com.vmware.vapi.bindings.server.AsyncContext<TestMultipleNestedStructures> asyncContext);

    /**
     * @param input error to pass in and out
     */
    public void testStandardError(InvalidArgument input, com.vmware.vapi.bindings.server.AsyncContext<InvalidArgument> asyncContext);

    /**
     * @param input list of errors to pass in and out
     */
    public void testStandardErrorList(List<InvalidArgument> input, com.vmware.vapi.bindings.server.AsyncContext<List<InvalidArgument>> asyncContext);

    /**
     * @param input [optional] error to pass in and out
     */
    public void testStandardErrorOptional(ResourceInUse input, com.vmware.vapi.bindings.server.AsyncContext<ResourceInUse> asyncContext);

    /**
     * @param input Structure with optional list
     */
    public void testStructureWithOptionalLists(TestStructureWithOptionalLists input, com.vmware.vapi.bindings.server.AsyncContext<TestStructureWithOptionalLists> asyncContext);

    /**
     * @param input Empty Structure to test
     */
    public void testEmptyStruct(EmptyStruct input, com.vmware.vapi.bindings.server.AsyncContext<EmptyStruct> asyncContext);
}
