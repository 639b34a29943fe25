package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Interface to be implemented by the provider of the Echo service.
 *
 */
public interface EchoSyncProvider extends Service, EchoTypes {

    /**
     * testVoid operation
     *
     * @param ctx InvocationContext instance
     */
    public void testVoid(
             InvocationContext ctx);

    /**
     * testBoolean operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public boolean testBoolean(
             boolean input,
             InvocationContext ctx);

    /**
     * testString operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public String testString(
             String input,
             InvocationContext ctx);

    /**
     * testLong operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public long testLong(
             long input,
             InvocationContext ctx);

    /**
     * testDouble operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public double testDouble(
             double input,
             InvocationContext ctx);

    /**
     * testBinary operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public byte[] testBinary(
             byte[] input,
             InvocationContext ctx);

    /**
     * testOpaque operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public DataValue testOpaque(
             DataValue input,
             InvocationContext ctx);

    /**
     * testDateTime operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public Calendar testDateTime(
             Calendar input,
             InvocationContext ctx);

    /**
     * testUri operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public URI testUri(
             URI input,
             InvocationContext ctx);

    /**
     * testSecret operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public char[] testSecret(
             char[] input,
             InvocationContext ctx);

    /**
     * testEnum operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestEnum testEnum(
             EchoTypes.TestEnum input,
             InvocationContext ctx);

    /**
     * testId operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public String testId(
             String input,
             InvocationContext ctx);

    /**
     * testBooleanList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Boolean> testBooleanList(
             List<Boolean> input,
             InvocationContext ctx);

    /**
     * testStringList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<String> testStringList(
             List<String> input,
             InvocationContext ctx);

    /**
     * testLongList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Long> testLongList(
             List<Long> input,
             InvocationContext ctx);

    /**
     * testDoubleList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Double> testDoubleList(
             List<Double> input,
             InvocationContext ctx);

    /**
     * testBinaryList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<byte[]> testBinaryList(
             List<byte[]> input,
             InvocationContext ctx);

    /**
     * testUriList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<URI> testUriList(
             List<URI> input,
             InvocationContext ctx);

    /**
     * testSecretList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<char[]> testSecretList(
             List<char[]> input,
             InvocationContext ctx);

    /**
     * testDateTimeList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Calendar> testDateTimeList(
             List<Calendar> input,
             InvocationContext ctx);

    /**
     * testEnumList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<EchoTypes.TestEnum> testEnumList(
             List<EchoTypes.TestEnum> input,
             InvocationContext ctx);

    /**
     * testIdList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<String> testIdList(
             List<String> input,
             InvocationContext ctx);

    /**
     * testStructureList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<EchoTypes.TestStructureSimple> testStructureList(
             List<EchoTypes.TestStructureSimple> input,
             InvocationContext ctx);

    /**
     * testLongListList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<List<Long>> testLongListList(
             List<List<Long>> input,
             InvocationContext ctx);

    /**
     * testBooleanOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public Boolean testBooleanOptional(
             Boolean input,
             InvocationContext ctx);

    /**
     * testStringOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public String testStringOptional(
             String input,
             InvocationContext ctx);

    /**
     * testLongOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public Long testLongOptional(
             Long input,
             InvocationContext ctx);

    /**
     * testDoubleOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public Double testDoubleOptional(
             Double input,
             InvocationContext ctx);

    /**
     * testBinaryOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public byte[] testBinaryOptional(
             byte[] input,
             InvocationContext ctx);

    /**
     * testDateTimeOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public Calendar testDateTimeOptional(
             Calendar input,
             InvocationContext ctx);

    /**
     * testEnumOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestEnum testEnumOptional(
             EchoTypes.TestEnum input,
             InvocationContext ctx);

    /**
     * testUriOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public URI testUriOptional(
             URI input,
             InvocationContext ctx);

    /**
     * testSecretOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public char[] testSecretOptional(
             char[] input,
             InvocationContext ctx);

    /**
     * testIdOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public String testIdOptional(
             String input,
             InvocationContext ctx);

    /**
     * testStructureOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestStructureSimple testStructureOptional(
             EchoTypes.TestStructureSimple input,
             InvocationContext ctx);

    /**
     * testLongOptionalList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Long> testLongOptionalList(
             List<Long> input,
             InvocationContext ctx);

    /**
     * testStructureOptionalList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<EchoTypes.TestStructureSimple> testStructureOptionalList(
             List<EchoTypes.TestStructureSimple> input,
             InvocationContext ctx);

    /**
     * testOptionalLongList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<Long> testOptionalLongList(
             List<Long> input,
             InvocationContext ctx);

    /**
     * testOptionalStringList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<String> testOptionalStringList(
             List<String> input,
             InvocationContext ctx);

    /**
     * testOptionalStructureList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<EchoTypes.TestStructureSimple> testOptionalStructureList(
             List<EchoTypes.TestStructureSimple> input,
             InvocationContext ctx);

    /**
     * testOptionalLongListList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<List<Long>> testOptionalLongListList(
             List<List<Long>> input,
             InvocationContext ctx);

    /**
     * testStructure operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestStructureComplex testStructure(
             EchoTypes.TestStructureComplex input,
             InvocationContext ctx);

    /**
     * testNestedStructure operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestMultipleNestedStructures testNestedStructure(
             EchoTypes.TestMultipleNestedStructures input,
             InvocationContext ctx);

    /**
     * testStandardError operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public InvalidArgument testStandardError(
             InvalidArgument input,
             InvocationContext ctx);

    /**
     * testStandardErrorList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<InvalidArgument> testStandardErrorList(
             List<InvalidArgument> input,
             InvocationContext ctx);

    /**
     * testStandardErrorOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public ResourceInUse testStandardErrorOptional(
             ResourceInUse input,
             InvocationContext ctx);

    /**
     * testStructureWithOptionalLists operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(
             EchoTypes.TestStructureWithOptionalLists input,
             InvocationContext ctx);

    /**
     * testEmptyStruct operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoTypes.EmptyStruct testEmptyStruct(
             EchoTypes.EmptyStruct input,
             InvocationContext ctx);
}
