/*
 * Declares the asynchronous server-side form of the echo test service. Each operation receives one
 * value, or none for testVoid, plus an AsyncContext whose type parameter matches that value's
 * type, and returns void, so the implementation hands back its answer through the context instead
 * of a return value. TestEnum, the test structures and EmptyStruct come from EchoTypes. The
 * operations match EchoSyncProvider one for one, in name and parameter types.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Sample service for testing the Java VAPI runtime
 *
 * <p>The {@code EchoProvider} service provides operations to check that the
 * values sent to the provider are the same when they are received in the server
 * side.
 */
public interface EchoProvider extends Service,
    EchoTypes {

    /**
     * There is no input value, and the context is typed Void, so there is no value to hand back.
     */
    public void testVoid(
        AsyncContext<Void> ctx);

    /**
     * Required scalars use primitives here, so null cannot be passed in; the context is boxed
     * because generic type arguments must be reference types.
     */
    public void testBoolean(
        boolean testBoolean,
        AsyncContext<Boolean> ctx);

    public void testString(
        String testString,
        AsyncContext<String> ctx);

    public void testLong(
        long testLong,
        AsyncContext<Long> ctx);

    public void testDouble(
        double testDouble,
        AsyncContext<Double> ctx);

    /**
     * Binary data travels as byte[] in both directions.
     */
    public void testBinary(
        byte[] testBinary,
        AsyncContext<byte[]> ctx);

    /**
     * Opaque values stay as raw DataValue, with no conversion to a bound Java type.
     */
    public void testOpaque(
        DataValue testOpaque,
        AsyncContext<DataValue> ctx);

    public void testDateTime(
        Calendar testDateTime,
        AsyncContext<Calendar> ctx);

    public void testUri(
        URI testUri,
        AsyncContext<URI> ctx);

    /**
     * Secrets are carried as char[] instead of String.
     */
    public void testSecret(
        char[] testSecret,
        AsyncContext<char[]> ctx);

    public void testEnum(
        TestEnum testEnum,
        AsyncContext<TestEnum> ctx);

    /**
     * Ids are plain String, the same Java type as testString; only the operation name tells them
     * apart.
     */
    public void testId(
        String testId,
        AsyncContext<String> ctx);

    /**
     * List operations echo the same list type they receive, with boxed elements.
     */
    public void testBooleanList(
        List<Boolean> testBooleanList,
        AsyncContext<List<Boolean>> ctx);

    public void testStringList(
        List<String> testStringList,
        AsyncContext<List<String>> ctx);

    public void testLongList(
        List<Long> testLongList,
        AsyncContext<List<Long>> ctx);

    public void testDoubleList(
        List<Double> testDoubleList,
        AsyncContext<List<Double>> ctx);

    public void testBinaryList(
        List<byte[]> testBinaryList,
        AsyncContext<List<byte[]>> ctx);

    public void testUriList(
        List<URI> testUriList,
        AsyncContext<List<URI>> ctx);

    public void testSecretList(
        List<char[]> testSecretList,
        AsyncContext<List<char[]>> ctx);

    public void testDateTimeList(
        List<Calendar> testDateTimeList,
        AsyncContext<List<Calendar>> ctx);

    public void testEnumList(
        List<TestEnum> testEnumList,
        AsyncContext<List<TestEnum>> ctx);

    public void testIdList(
        List<String> testIdList,
        AsyncContext<List<String>> ctx);

    public void testStructureList(
        List<TestStructureSimple> testStructureList,
        AsyncContext<List<TestStructureSimple>> ctx);

    /**
     * Lists nest two levels deep, and the context type repeats the full nesting.
     */
    public void testLongListList(
        List<List<Long>> testLongListList,
        AsyncContext<List<List<Long>>> ctx);

    /**
     * The optional forms switch to boxed Boolean, Long and Double so that null can stand for an
     * absent value; reference types such as String, byte[] and Calendar keep the same Java type as
     * their required forms.
     */
    public void testBooleanOptional(
        Boolean testBooleanOptional,
        AsyncContext<Boolean> ctx);

    public void testStringOptional(
        String testStringOptional,
        AsyncContext<String> ctx);

    public void testLongOptional(
        Long testLongOptional,
        AsyncContext<Long> ctx);

    public void testDoubleOptional(
        Double testDoubleOptional,
        AsyncContext<Double> ctx);

    public void testBinaryOptional(
        byte[] testBinaryOptional,
        AsyncContext<byte[]> ctx);

    public void testDateTimeOptional(
        Calendar testDateTimeOptional,
        AsyncContext<Calendar> ctx);

    public void testEnumOptional(
        TestEnum testEnumOptional,
        AsyncContext<TestEnum> ctx);

    public void testUriOptional(
        URI testUriOptional,
        AsyncContext<URI> ctx);

    public void testSecretOptional(
        char[] testSecretOptional,
        AsyncContext<char[]> ctx);

    public void testIdOptional(
        String testIdOptional,
        AsyncContext<String> ctx);

    public void testStructureOptional(
        TestStructureSimple testStructureOptional,
        AsyncContext<TestStructureSimple> ctx);

    /**
     * testLongOptionalList and testOptionalLongList have the same Java signature apart from the
     * name, so at this level nothing but the name distinguishes them.
     */
    public void testLongOptionalList(
        List<Long> testLongOptionalList,
        AsyncContext<List<Long>> ctx);

    public void testStructureOptionalList(
        List<TestStructureSimple> testStructureOptionalList,
        AsyncContext<List<TestStructureSimple>> ctx);

    public void testOptionalLongList(
        List<Long> testOptionalLongList,
        AsyncContext<List<Long>> ctx);

    public void testOptionalStringList(
        List<String> testOptionalStringList,
        AsyncContext<List<String>> ctx);

    public void testOptionalStructureList(
        List<TestStructureSimple> testOptionalStructureList,
        AsyncContext<List<TestStructureSimple>> ctx);

    public void testOptionalLongListList(
        List<List<Long>> testOptionalLongListList,
        AsyncContext<List<List<Long>>> ctx);

    public void testStructure(
        TestStructureComplex complexStructure,
        AsyncContext<TestStructureComplex> ctx);

    public void testNestedStructure(
        TestMultipleNestedStructures nestedStructure,
        AsyncContext<TestMultipleNestedStructures> ctx);

    /**
     * Standard error types such as InvalidArgument are passed in and echoed through the context as
     * ordinary values, not thrown.
     */
    public void testStandardError(
        InvalidArgument testStandardError,
        AsyncContext<InvalidArgument> ctx);

    public void testStandardErrorList(
        List<InvalidArgument> testStandardErrorList,
        AsyncContext<List<InvalidArgument>> ctx);

    public void testStandardErrorOptional(
        ResourceInUse testStandardErrorOptional,
        AsyncContext<ResourceInUse> ctx);

    public void testStructureWithOptionalLists(
        TestStructureWithOptionalLists testStructureWithOptionalLists,
        AsyncContext<TestStructureWithOptionalLists> ctx);

    /**
     * An EmptyStruct is still passed and echoed as an object through the context.
     */
    public void testEmptyStruct(
        EmptyStruct testEmptyStruct,
        AsyncContext<EmptyStruct> ctx);
 }
