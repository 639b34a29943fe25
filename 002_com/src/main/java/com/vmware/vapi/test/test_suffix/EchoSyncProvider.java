/*
 * Declares the synchronous server-side form of the echo test service. Each operation takes one
 * value, or none for testVoid, plus an InvocationContext, and returns a value of the same Java
 * type as its parameter. Its operations and parameter types match EchoProvider method for method;
 * only the way the answer comes back differs, as a return value here instead of through an
 * AsyncContext. The shared types come from EchoTypes.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Sample service for testing the Java VAPI runtime
 *
 * <p>The {@code EchoSyncProvider} service provides operations to check that the
 * values sent to the provider are the same when they are received in the server
 * side.
 */
public interface EchoSyncProvider extends Service,
    EchoTypes {

    /**
     * testVoid is the only operation that returns void, matching the Void context of the
     * asynchronous form.
     */
    public void testVoid(
        InvocationContext ctx);

    /**
     * Required scalars are primitive both as parameter and as result, so neither side can be null.
     */
    public boolean testBoolean(
        boolean testBoolean,
        InvocationContext ctx);

    public String testString(
        String testString,
        InvocationContext ctx);

    public long testLong(
        long testLong,
        InvocationContext ctx);

    public double testDouble(
        double testDouble,
        InvocationContext ctx);

    public byte[] testBinary(
        byte[] testBinary,
        InvocationContext ctx);

    /**
     * Opaque input and output both stay as raw DataValue.
     */
    public DataValue testOpaque(
        DataValue testOpaque,
        InvocationContext ctx);

    /**
     * Date-times use Calendar in both directions.
     */
    public Calendar testDateTime(
        Calendar testDateTime,
        InvocationContext ctx);

    public URI testUri(
        URI testUri,
        InvocationContext ctx);

    /**
     * Secrets are char[] both as parameter and as result.
     */
    public char[] testSecret(
        char[] testSecret,
        InvocationContext ctx);

    public TestEnum testEnum(
        TestEnum testEnum,
        InvocationContext ctx);

    /**
     * Returns String like testString; only the operation name marks the value as an id.
     */
    public String testId(
        String testId,
        InvocationContext ctx);

    /**
     * Each list operation returns the list type it receives, with elements boxed because generic
     * type arguments must be reference types.
     */
    public List<Boolean> testBooleanList(
        List<Boolean> testBooleanList,
        InvocationContext ctx);

    public List<String> testStringList(
        List<String> testStringList,
        InvocationContext ctx);

    public List<Long> testLongList(
        List<Long> testLongList,
        InvocationContext ctx);

    public List<Double> testDoubleList(
        List<Double> testDoubleList,
        InvocationContext ctx);

    public List<byte[]> testBinaryList(
        List<byte[]> testBinaryList,
        InvocationContext ctx);

    public List<URI> testUriList(
        List<URI> testUriList,
        InvocationContext ctx);

    public List<char[]> testSecretList(
        List<char[]> testSecretList,
        InvocationContext ctx);

    public List<Calendar> testDateTimeList(
        List<Calendar> testDateTimeList,
        InvocationContext ctx);

    public List<TestEnum> testEnumList(
        List<TestEnum> testEnumList,
        InvocationContext ctx);

    public List<String> testIdList(
        List<String> testIdList,
        InvocationContext ctx);

    public List<TestStructureSimple> testStructureList(
        List<TestStructureSimple> testStructureList,
        InvocationContext ctx);

    /**
     * The return type repeats the full two-level nesting of the parameter.
     */
    public List<List<Long>> testLongListList(
        List<List<Long>> testLongListList,
        InvocationContext ctx);

    /**
     * From here on, the optional forms use boxed Boolean, Long and Double so that null can express
     * a missing value, unlike the primitive forms above.
     */
    public Boolean testBooleanOptional(
        Boolean testBooleanOptional,
        InvocationContext ctx);

    public String testStringOptional(
        String testStringOptional,
        InvocationContext ctx);

    public Long testLongOptional(
        Long testLongOptional,
        InvocationContext ctx);

    public Double testDoubleOptional(
        Double testDoubleOptional,
        InvocationContext ctx);

    public byte[] testBinaryOptional(
        byte[] testBinaryOptional,
        InvocationContext ctx);

    public Calendar testDateTimeOptional(
        Calendar testDateTimeOptional,
        InvocationContext ctx);

    public TestEnum testEnumOptional(
        TestEnum testEnumOptional,
        InvocationContext ctx);

    public URI testUriOptional(
        URI testUriOptional,
        InvocationContext ctx);

    public char[] testSecretOptional(
        char[] testSecretOptional,
        InvocationContext ctx);

    public String testIdOptional(
        String testIdOptional,
        InvocationContext ctx);

    public TestStructureSimple testStructureOptional(
        TestStructureSimple testStructureOptional,
        InvocationContext ctx);

    /**
     * Same signature as testOptionalLongList except for the name, so callers must choose by name.
     */
    public List<Long> testLongOptionalList(
        List<Long> testLongOptionalList,
        InvocationContext ctx);

    public List<TestStructureSimple> testStructureOptionalList(
        List<TestStructureSimple> testStructureOptionalList,
        InvocationContext ctx);

    public List<Long> testOptionalLongList(
        List<Long> testOptionalLongList,
        InvocationContext ctx);

    public List<String> testOptionalStringList(
        List<String> testOptionalStringList,
        InvocationContext ctx);

    public List<TestStructureSimple> testOptionalStructureList(
        List<TestStructureSimple> testOptionalStructureList,
        InvocationContext ctx);

    public List<List<Long>> testOptionalLongListList(
        List<List<Long>> testOptionalLongListList,
        InvocationContext ctx);

    /**
     * The parameter is named complexStructure instead of after the operation; its type and the
     * return type are both TestStructureComplex.
     */
    public TestStructureComplex testStructure(
        TestStructureComplex complexStructure,
        InvocationContext ctx);

    public TestMultipleNestedStructures testNestedStructure(
        TestMultipleNestedStructures nestedStructure,
        InvocationContext ctx);

    /**
     * Standard errors such as InvalidArgument are parameters and results here, not thrown
     * exceptions.
     */
    public InvalidArgument testStandardError(
        InvalidArgument testStandardError,
        InvocationContext ctx);

    public List<InvalidArgument> testStandardErrorList(
        List<InvalidArgument> testStandardErrorList,
        InvocationContext ctx);

    /**
     * ResourceInUse is used for the optional error case, a different standard error type from the
     * two operations above.
     */
    public ResourceInUse testStandardErrorOptional(
        ResourceInUse testStandardErrorOptional,
        InvocationContext ctx);

    public TestStructureWithOptionalLists testStructureWithOptionalLists(
        TestStructureWithOptionalLists testStructureWithOptionalLists,
        InvocationContext ctx);

    /**
     * EmptyStruct is returned as an object like every other structure here.
     */
    public EmptyStruct testEmptyStruct(
        EmptyStruct testEmptyStruct,
        InvocationContext ctx);
 }
