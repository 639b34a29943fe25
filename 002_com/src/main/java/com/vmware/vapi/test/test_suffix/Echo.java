package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Contains all supported data types -- using lowercase letters
 * in method names.
 */
public interface Echo extends Service, EchoTypes {

    /**
     * testVoid case1 
     */
    void testVoid();

    /**
     * Synchronous invocation with config.
     *
     * @param config configuration to use for invocation 
     */
    void testVoid(InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param callback callback to get the result 
     */
    void testVoid(AsyncCallback<Void> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testVoid(AsyncCallback<Void> callback, InvocationConfig config);

    /**
     * testBoolean case1 
     * @param input Parameter [input] in testBoolean case1 
     * @return Parameter [output] in testBoolean case1 
     *             optional=false
     */
    boolean testBoolean(boolean input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBoolean case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBoolean case1 
     *             optional=false
     */
    boolean testBoolean(boolean input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBoolean case1 
     * @param callback callback to get the result 
     */
    void testBoolean(boolean input, AsyncCallback<Boolean> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBoolean case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBoolean(boolean input, AsyncCallback<Boolean> callback, InvocationConfig config);

    /**
     * testString case1 
     * @param input Parameter [input] in testString case1 
     * @return Parameter [output] in testString case1 
     *             optional=false
     */
    String testString(String input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testString case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testString case1 
     *             optional=false
     */
    String testString(String input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testString case1 
     * @param callback callback to get the result 
     */
    void testString(String input, AsyncCallback<String> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testString case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testString(String input, AsyncCallback<String> callback, InvocationConfig config);

    /**
     * testLong case1 
     * @param input Parameter [input] in testLong case1 
     * @return Parameter [output] in testLong case1 
     *             optional=false
     */
    long testLong(long input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testLong case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testLong case1 
     *             optional=false
     */
    long testLong(long input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testLong case1 
     * @param callback callback to get the result 
     */
    void testLong(long input, AsyncCallback<Long> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testLong case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testLong(long input, AsyncCallback<Long> callback, InvocationConfig config);

    /**
     * testDouble case1 
     * @param input Parameter [input] in testDouble case1 
     * @return Parameter [output] in testDouble case1 
     *             optional=false
     */
    double testDouble(double input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDouble case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDouble case1 
     *             optional=false
     */
    double testDouble(double input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDouble case1 
     * @param callback callback to get the result 
     */
    void testDouble(double input, AsyncCallback<Double> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDouble case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDouble(double input, AsyncCallback<Double> callback, InvocationConfig config);

    /**
     * testBinary case1 
     * @param input Parameter [input] in testBinary case1 
     * @return Parameter [output] in testBinary case1 
     *             optional=false
     */
    byte[] testBinary(byte[] input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBinary case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBinary case1 
     *             optional=false
     */
    byte[] testBinary(byte[] input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBinary case1 
     * @param callback callback to get the result 
     */
    void testBinary(byte[] input, AsyncCallback<byte[]> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBinary case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBinary(byte[] input, AsyncCallback<byte[]> callback, InvocationConfig config);

    /**
     * testOpaque case1 
     * @param input Parameter [input] in testOpaque case1 
     * @return Parameter [output] in testOpaque case1 
     *             optional=false
     */
    DataValue testOpaque(DataValue input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testOpaque case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testOpaque case1 
     *             optional=false
     */
    DataValue testOpaque(DataValue input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testOpaque case1 
     * @param callback callback to get the result 
     */
    void testOpaque(DataValue input, AsyncCallback<DataValue> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testOpaque case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testOpaque(DataValue input, AsyncCallback<DataValue> callback, InvocationConfig config);

    /**
     * testDateTime case1 
     * @param input Parameter [input] in testDateTime case1 
     * @return Parameter [output] in testDateTime case1 
     *             optional=false
     */
    Calendar testDateTime(Calendar input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTime case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDateTime case1 
     *             optional=false
     */
    Calendar testDateTime(Calendar input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDateTime case1 
     * @param callback callback to get the result 
     */
    void testDateTime(Calendar input, AsyncCallback<Calendar> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTime case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDateTime(Calendar input, AsyncCallback<Calendar> callback, InvocationConfig config);

    /**
     * testUri case1 
     * @param input Parameter [input] in testUri case1 
     * @return Parameter [output] in testUri case1 
     *             optional=false
     */
    URI testUri(URI input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testUri case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testUri case1 
     *             optional=false
     */
    URI testUri(URI input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testUri case1 
     * @param callback callback to get the result 
     */
    void testUri(URI input, AsyncCallback<URI> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testUri case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testUri(URI input, AsyncCallback<URI> callback, InvocationConfig config);

    /**
     * testSecret case1 
     * @param input Parameter [input] in testSecret case1 
     * @return Parameter [output] in testSecret case1 
     *             optional=false
     */
    char[] testSecret(char[] input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testSecret case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testSecret case1 
     *             optional=false
     */
    char[] testSecret(char[] input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testSecret case1 
     * @param callback callback to get the result 
     */
    void testSecret(char[] input, AsyncCallback<char[]> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testSecret case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testSecret(char[] input, AsyncCallback<char[]> callback, InvocationConfig config);

    /**
     * testEnum case1 
     * @param input Parameter [input] in testEnum case1 
     * @return Parameter [output] in testEnum case1 
     *             optional=false
     */
    TestEnum testEnum(TestEnum input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testEnum case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testEnum case1 
     *             optional=false
     */
    TestEnum testEnum(TestEnum input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testEnum case1 
     * @param callback callback to get the result 
     */
    void testEnum(TestEnum input, AsyncCallback<TestEnum> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testEnum case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testEnum(TestEnum input, AsyncCallback<TestEnum> callback, InvocationConfig config);

    /**
     * testId case1 
     * @param input Parameter [input] in testId case1 
     * @return Parameter [output] in testId case1 
     *             optional=false
     */
    String testId(String input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testId case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testId case1 
     *             optional=false
     */
    String testId(String input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testId case1 
     * @param callback callback to get the result 
     */
    void testId(String input, AsyncCallback<String> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testId case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testId(String input, AsyncCallback<String> callback, InvocationConfig config);

    /**
     * testBooleanList case1 
     * @param input Parameter [input] in testBooleanList case1 
     * @return Parameter [output] in testBooleanList case1 
     *             optional=false
     */
    List<Boolean> testBooleanList(List<Boolean> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBooleanList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBooleanList case1 
     *             optional=false
     */
    List<Boolean> testBooleanList(List<Boolean> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBooleanList case1 
     * @param callback callback to get the result 
     */
    void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBooleanList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> callback, InvocationConfig config);

    /**
     * testStringList case1 
     * @param input Parameter [input] in testStringList case1 
     * @return Parameter [output] in testStringList case1 
     *             optional=false
     */
    List<String> testStringList(List<String> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStringList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStringList case1 
     *             optional=false
     */
    List<String> testStringList(List<String> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStringList case1 
     * @param callback callback to get the result 
     */
    void testStringList(List<String> input, AsyncCallback<List<String>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStringList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStringList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig config);

    /**
     * testLongList case1 
     * @param input Parameter [input] in testLongList case1 
     * @return Parameter [output] in testLongList case1 
     *             optional=false
     */
    List<Long> testLongList(List<Long> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testLongList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testLongList case1 
     *             optional=false
     */
    List<Long> testLongList(List<Long> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testLongList case1 
     * @param callback callback to get the result 
     */
    void testLongList(List<Long> input, AsyncCallback<List<Long>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testLongList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testLongList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig config);

    /**
     * testDoubleList case1 
     * @param input Parameter [input] in testDoubleList case1 
     * @return Parameter [output] in testDoubleList case1 
     *             optional=false
     */
    List<Double> testDoubleList(List<Double> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDoubleList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDoubleList case1 
     *             optional=false
     */
    List<Double> testDoubleList(List<Double> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDoubleList case1 
     * @param callback callback to get the result 
     */
    void testDoubleList(List<Double> input, AsyncCallback<List<Double>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDoubleList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDoubleList(List<Double> input, AsyncCallback<List<Double>> callback, InvocationConfig config);

    /**
     * testBinaryList case1 
     * @param input Parameter [input] in testBinaryList case1 
     * @return Parameter [output] in testBinaryList case1 
     *             optional=false
     */
    List<byte[]> testBinaryList(List<byte[]> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBinaryList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBinaryList case1 
     *             optional=false
     */
    List<byte[]> testBinaryList(List<byte[]> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBinaryList case1 
     * @param callback callback to get the result 
     */
    void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBinaryList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> callback, InvocationConfig config);

    /**
     * testUriList case1 
     * @param input Parameter [input] in testUriList case1 
     * @return Parameter [output] in testUriList case1 
     *             optional=false
     */
    List<URI> testUriList(List<URI> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testUriList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testUriList case1 
     *             optional=false
     */
    List<URI> testUriList(List<URI> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testUriList case1 
     * @param callback callback to get the result 
     */
    void testUriList(List<URI> input, AsyncCallback<List<URI>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testUriList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testUriList(List<URI> input, AsyncCallback<List<URI>> callback, InvocationConfig config);

    /**
     * testSecretList case1 
     * @param input Parameter [input] in testSecretList case1 
     * @return Parameter [output] in testSecretList case1 
     *             optional=false
     */
    List<char[]> testSecretList(List<char[]> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testSecretList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testSecretList case1 
     *             optional=false
     */
    List<char[]> testSecretList(List<char[]> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testSecretList case1 
     * @param callback callback to get the result 
     */
    void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testSecretList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> callback, InvocationConfig config);

    /**
     * testDateTimeList case1 
     * @param input Parameter [input] in testDateTimeList case1 
     * @return Parameter [output] in testDateTimeList case1 
     *             optional=false
     */
    List<Calendar> testDateTimeList(List<Calendar> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTimeList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDateTimeList case1 
     *             optional=false
     */
    List<Calendar> testDateTimeList(List<Calendar> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDateTimeList case1 
     * @param callback callback to get the result 
     */
    void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTimeList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> callback, InvocationConfig config);

    /**
     * testEnumList case1 
     * @param input Parameter [input] in testEnumList case1 
     * @return Parameter [output] in testEnumList case1 
     *             optional=false
     */
    List<TestEnum> testEnumList(List<TestEnum> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testEnumList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testEnumList case1 
     *             optional=false
     */
    List<TestEnum> testEnumList(List<TestEnum> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testEnumList case1 
     * @param callback callback to get the result 
     */
    void testEnumList(List<TestEnum> input, AsyncCallback<List<TestEnum>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testEnumList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testEnumList(List<TestEnum> input, AsyncCallback<List<TestEnum>> callback, InvocationConfig config);

    /**
     * testIdList case1 
     * @param input Parameter [input] in testIdList case1 
     * @return Parameter [output] in testIdList case1 
     *             optional=false
     */
    List<String> testIdList(List<String> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testIdList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testIdList case1 
     *             optional=false
     */
    List<String> testIdList(List<String> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testIdList case1 
     * @param callback callback to get the result 
     */
    void testIdList(List<String> input, AsyncCallback<List<String>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testIdList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testIdList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig config);

    /**
     * testStructureList case1 
     * @param input Parameter [input] in testStructureList case1 
     * @return Parameter [output] in testStructureList case1 
     *             optional=false
     */
    List<TestStructureSimple> testStructureList(List<TestStructureSimple> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStructureList case1 
     *             optional=false
     */
    List<TestStructureSimple> testStructureList(List<TestStructureSimple> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStructureList case1 
     * @param callback callback to get the result 
     */
    void testStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig config);

    /**
     * testLongListList case1 
     * @param input Parameter [input] in testLongListList case1 
     * @return Parameter [output] in testLongListList case1 
     *             optional=false
     */
    List<List<Long>> testLongListList(List<List<Long>> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testLongListList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testLongListList case1 
     *             optional=false
     */
    List<List<Long>> testLongListList(List<List<Long>> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testLongListList case1 
     * @param callback callback to get the result 
     */
    void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testLongListList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback, InvocationConfig config);

    /**
     * testBooleanOptional case1 
     * @param input Parameter [input] in testBooleanOptional case1 
     * @return Parameter [output] in testBooleanOptional case1 
     *             optional=true
     */
    Boolean testBooleanOptional(Boolean input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBooleanOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBooleanOptional case1 
     *             optional=true
     */
    Boolean testBooleanOptional(Boolean input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBooleanOptional case1 
     * @param callback callback to get the result 
     */
    void testBooleanOptional(Boolean input, AsyncCallback<Boolean> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBooleanOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBooleanOptional(Boolean input, AsyncCallback<Boolean> callback, InvocationConfig config);

    /**
     * testStringOptional case1 
     * @param input Parameter [input] in testStringOptional case1 
     * @return Parameter [output] in testStringOptional case1 
     *             optional=true
     */
    String testStringOptional(String input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStringOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStringOptional case1 
     *             optional=true
     */
    String testStringOptional(String input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStringOptional case1 
     * @param callback callback to get the result 
     */
    void testStringOptional(String input, AsyncCallback<String> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStringOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStringOptional(String input, AsyncCallback<String> callback, InvocationConfig config);

    /**
     * testLongOptional case1 
     * @param input Parameter [input] in testLongOptional case1 
     * @return Parameter [output] in testLongOptional case1 
     *             optional=true
     */
    Long testLongOptional(Long input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testLongOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testLongOptional case1 
     *             optional=true
     */
    Long testLongOptional(Long input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testLongOptional case1 
     * @param callback callback to get the result 
     */
    void testLongOptional(Long input, AsyncCallback<Long> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testLongOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testLongOptional(Long input, AsyncCallback<Long> callback, InvocationConfig config);

    /**
     * testDoubleOptional case1 
     * @param input Parameter [input] in testDoubleOptional case1 
     * @return Parameter [output] in testDoubleOptional case1 
     *             optional=true
     */
    Double testDoubleOptional(Double input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDoubleOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDoubleOptional case1 
     *             optional=true
     */
    Double testDoubleOptional(Double input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDoubleOptional case1 
     * @param callback callback to get the result 
     */
    void testDoubleOptional(Double input, AsyncCallback<Double> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDoubleOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDoubleOptional(Double input, AsyncCallback<Double> callback, InvocationConfig config);

    /**
     * testBinaryOptional case1 
     * @param input Parameter [input] in testBinaryOptional case1 
     * @return Parameter [output] in testBinaryOptional case1 
     *             optional=true
     */
    byte[] testBinaryOptional(byte[] input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testBinaryOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testBinaryOptional case1 
     *             optional=true
     */
    byte[] testBinaryOptional(byte[] input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testBinaryOptional case1 
     * @param callback callback to get the result 
     */
    void testBinaryOptional(byte[] input, AsyncCallback<byte[]> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testBinaryOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testBinaryOptional(byte[] input, AsyncCallback<byte[]> callback, InvocationConfig config);

    /**
     * testDateTimeOptional case1 
     * @param input Parameter [input] in testDateTimeOptional case1 
     * @return Parameter [output] in testDateTimeOptional case1 
     *             optional=true
     */
    Calendar testDateTimeOptional(Calendar input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTimeOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testDateTimeOptional case1 
     *             optional=true
     */
    Calendar testDateTimeOptional(Calendar input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testDateTimeOptional case1 
     * @param callback callback to get the result 
     */
    void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testDateTimeOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> callback, InvocationConfig config);

    /**
     * testEnumOptional case1 
     * @param input Parameter [input] in testEnumOptional case1 
     * @return Parameter [output] in testEnumOptional case1 
     *             optional=true
     */
    TestEnum testEnumOptional(TestEnum input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testEnumOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testEnumOptional case1 
     *             optional=true
     */
    TestEnum testEnumOptional(TestEnum input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testEnumOptional case1 
     * @param callback callback to get the result 
     */
    void testEnumOptional(TestEnum input, AsyncCallback<TestEnum> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testEnumOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testEnumOptional(TestEnum input, AsyncCallback<TestEnum> callback, InvocationConfig config);

    /**
     * testUriOptional case1 
     * @param input Parameter [input] in testUriOptional case1 
     * @return Parameter [output] in testUriOptional case1 
     *             optional=true
     */
    URI testUriOptional(URI input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testUriOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testUriOptional case1 
     *             optional=true
     */
    URI testUriOptional(URI input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testUriOptional case1 
     * @param callback callback to get the result 
     */
    void testUriOptional(URI input, AsyncCallback<URI> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testUriOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testUriOptional(URI input, AsyncCallback<URI> callback, InvocationConfig config);

    /**
     * testSecretOptional case1 
     * @param input Parameter [input] in testSecretOptional case1 
     * @return Parameter [output] in testSecretOptional case1 
     *             optional=true
     */
    char[] testSecretOptional(char[] input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testSecretOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testSecretOptional case1 
     *             optional=true
     */
    char[] testSecretOptional(char[] input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testSecretOptional case1 
     * @param callback callback to get the result 
     */
    void testSecretOptional(char[] input, AsyncCallback<char[]> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testSecretOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testSecretOptional(char[] input, AsyncCallback<char[]> callback, InvocationConfig config);

    /**
     * testIdOptional case1 
     * @param input Parameter [input] in testIdOptional case1 
     * @return Parameter [output] in testIdOptional case1 
     *             optional=true
     */
    String testIdOptional(String input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testIdOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testIdOptional case1 
     *             optional=true
     */
    String testIdOptional(String input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testIdOptional case1 
     * @param callback callback to get the result 
     */
    void testIdOptional(String input, AsyncCallback<String> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testIdOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testIdOptional(String input, AsyncCallback<String> callback, InvocationConfig config);

    /**
     * testStructureOptional case1 
     * @param input Parameter [input] in testStructureOptional case1 
     * @return Parameter [output] in testStructureOptional case1 
     *             optional=true
     */
    TestStructureSimple testStructureOptional(TestStructureSimple input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStructureOptional case1 
     *             optional=true
     */
    TestStructureSimple testStructureOptional(TestStructureSimple input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStructureOptional case1 
     * @param callback callback to get the result 
     */
    void testStructureOptional(TestStructureSimple input, AsyncCallback<TestStructureSimple> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStructureOptional(TestStructureSimple input, AsyncCallback<TestStructureSimple> callback, InvocationConfig config);

    /**
     * testLongOptionalList case1 
     * @param input Parameter [input] in testLongOptionalList case1 
     * @return Parameter [output] in testLongOptionalList case1 
     *             optional=true
     */
    List<Long> testLongOptionalList(List<Long> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testLongOptionalList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testLongOptionalList case1 
     *             optional=true
     */
    List<Long> testLongOptionalList(List<Long> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testLongOptionalList case1 
     * @param callback callback to get the result 
     */
    void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testLongOptionalList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig config);

    /**
     * testStructureOptionalList case1 
     * @param input Parameter [input] in testStructureOptionalList case1 
     * @return Parameter [output] in testStructureOptionalList case1 
     *             optional=true
     */
    List<TestStructureSimple> testStructureOptionalList(List<TestStructureSimple> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureOptionalList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStructureOptionalList case1 
     *             optional=true
     */
    List<TestStructureSimple> testStructureOptionalList(List<TestStructureSimple> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStructureOptionalList case1 
     * @param callback callback to get the result 
     */
    void testStructureOptionalList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureOptionalList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStructureOptionalList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig config);

    /**
     * testOptionalLongList case1 
     * @param input Parameter [input] in testOptionalLongList case1 
     * @return Parameter [output] in testOptionalLongList case1 
     *             optional=true
     */
    List<Long> testOptionalLongList(List<Long> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalLongList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testOptionalLongList case1 
     *             optional=true
     */
    List<Long> testOptionalLongList(List<Long> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testOptionalLongList case1 
     * @param callback callback to get the result 
     */
    void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalLongList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig config);

    /**
     * testOptionalStringList case1 
     * @param input Parameter [input] in testOptionalStringList case1 
     * @return Parameter [output] in testOptionalStringList case1 
     *             optional=true
     */
    List<String> testOptionalStringList(List<String> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalStringList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testOptionalStringList case1 
     *             optional=true
     */
    List<String> testOptionalStringList(List<String> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testOptionalStringList case1 
     * @param callback callback to get the result 
     */
    void testOptionalStringList(List<String> input, AsyncCallback<List<String>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalStringList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testOptionalStringList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig config);

    /**
     * testOptionalStructureList case1 
     * @param input Parameter [input] in testOptionalStructureList case1 
     * @return Parameter [output] in testOptionalStructureList case1 
     *             optional=true
     */
    List<TestStructureSimple> testOptionalStructureList(List<TestStructureSimple> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalStructureList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testOptionalStructureList case1 
     *             optional=true
     */
    List<TestStructureSimple> testOptionalStructureList(List<TestStructureSimple> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testOptionalStructureList case1 
     * @param callback callback to get the result 
     */
    void testOptionalStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalStructureList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testOptionalStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig config);

    /**
     * testOptionalLongListList case1 
     * @param input Parameter [input] in testOptionalLongListList case1 
     * @return Parameter [output] in testOptionalLongListList case1 
     *             optional=true
     */
    List<List<Long>> testOptionalLongListList(List<List<Long>> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalLongListList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testOptionalLongListList case1 
     *             optional=true
     */
    List<List<Long>> testOptionalLongListList(List<List<Long>> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testOptionalLongListList case1 
     * @param callback callback to get the result 
     */
    void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testOptionalLongListList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback, InvocationConfig config);

    /**
     * testStructure case1 
     * @param input Parameter [input] in testStructure case1 
     * @return Parameter [output] in testStructure case1 
     *             optional=false
     */
    TestStructureComplex testStructure(TestStructureComplex input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStructure case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStructure case1 
     *             optional=false
     */
    TestStructureComplex testStructure(TestStructureComplex input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStructure case1 
     * @param callback callback to get the result 
     */
    void testStructure(TestStructureComplex input, AsyncCallback<TestStructureComplex> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStructure case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStructure(TestStructureComplex input, AsyncCallback<TestStructureComplex> callback, InvocationConfig config);

    /**
     * testNestedStructure case1 
     * @param input Parameter [input] in testNestedStructure case1 
     * @return Parameter [output] in testNestedStructure case1 
     *             optional=false
     */
    TestMultipleNestedStructures testNestedStructure(TestMultipleNestedStructures input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testNestedStructure case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testNestedStructure case1 
     *             optional=false
     */
    TestMultipleNestedStructures testNestedStructure(TestMultipleNestedStructures input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testNestedStructure case1 
     * @param callback callback to get the result 
     */
    void testNestedStructure(TestMultipleNestedStructures input, AsyncCallback<TestMultipleNestedStructures> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testNestedStructure case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testNestedStructure(TestMultipleNestedStructures input, AsyncCallback<TestMultipleNestedStructures> callback, InvocationConfig config);

    /**
     * testStandardError case1 
     * @param input Parameter [input] in testStandardError case1 
     * @return Parameter [output] in testStandardError case1 
     *             optional=false
     */
    InvalidArgument testStandardError(InvalidArgument input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardError case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStandardError case1 
     *             optional=false
     */
    InvalidArgument testStandardError(InvalidArgument input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStandardError case1 
     * @param callback callback to get the result 
     */
    void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardError case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> callback, InvocationConfig config);

    /**
     * testStandardErrorList case1 
     * @param input Parameter [input] in testStandardErrorList case1 
     * @return Parameter [output] in testStandardErrorList case1 
     *             optional=false
     */
    List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardErrorList case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStandardErrorList case1 
     *             optional=false
     */
    List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStandardErrorList case1 
     * @param callback callback to get the result 
     */
    void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardErrorList case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> callback, InvocationConfig config);

    /**
     * testStandardErrorOptional case1 
     * @param input Parameter [input] in testStandardErrorOptional case1 
     * @return Parameter [output] in testStandardErrorOptional case1 
     *             optional=true
     */
    ResourceInUse testStandardErrorOptional(ResourceInUse input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardErrorOptional case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStandardErrorOptional case1 
     *             optional=true
     */
    ResourceInUse testStandardErrorOptional(ResourceInUse input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStandardErrorOptional case1 
     * @param callback callback to get the result 
     */
    void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStandardErrorOptional case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> callback, InvocationConfig config);

    /**
     * testStructureWithOptionalLists case1 
     * @param input Parameter [input] in testStructureWithOptionalLists case1 
     * @return Parameter [output] in testStructureWithOptionalLists case1 
     *             optional=false
     */
    TestStructureWithOptionalLists testStructureWithOptionalLists(TestStructureWithOptionalLists input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureWithOptionalLists case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testStructureWithOptionalLists case1 
     *             optional=false
     */
    TestStructureWithOptionalLists testStructureWithOptionalLists(TestStructureWithOptionalLists input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testStructureWithOptionalLists case1 
     * @param callback callback to get the result 
     */
    void testStructureWithOptionalLists(TestStructureWithOptionalLists input, AsyncCallback<TestStructureWithOptionalLists> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testStructureWithOptionalLists case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testStructureWithOptionalLists(TestStructureWithOptionalLists input, AsyncCallback<TestStructureWithOptionalLists> callback, InvocationConfig config);

    /**
     * testEmptyStruct case1 
     * @param input Parameter [input] in testEmptyStruct case1 
     * @return Parameter [output] in testEmptyStruct case1 
     *             optional=false
     */
    EmptyStruct testEmptyStruct(EmptyStruct input);

    /**
     * Synchronous invocation with config.
     *
     * @param input Parameter [input] in testEmptyStruct case1 
     * @param config configuration to use for invocation 
     * @return Parameter [output] in testEmptyStruct case1 
     *             optional=false
     */
    EmptyStruct testEmptyStruct(EmptyStruct input, InvocationConfig config);

    /**
     * Asynchronous invocation without config. 
     * @param input Parameter [input] in testEmptyStruct case1 
     * @param callback callback to get the result 
     */
    void testEmptyStruct(EmptyStruct input, AsyncCallback<EmptyStruct> callback);

    /**
     * Asynchronous invocation with config.
     *
     * @param input Parameter [input] in testEmptyStruct case1 
     * @param callback callback to get the result 
     * @param config configuration to use for invocation 
     */
    void testEmptyStruct(EmptyStruct input, AsyncCallback<EmptyStruct> callback, InvocationConfig config);

}
