/*
 * Client-facing contract for an echo test service covering vAPI value kinds: primitives, binary,
 * opaque data, date-time, URI, secret, enum, identifier, lists, optionals, nested lists,
 * structures and standard errors. Each operation comes as four overloads. Two are blocking,
 * returning the value, one with an InvocationConfig and one without. The other two are void and
 * hand the result to an AsyncCallback typed like the blocking return, again with and without an
 * InvocationConfig. Apart from testVoid, every operation takes one input of the same type it
 * returns, and no overload declares a checked exception.
 */
package com.vmware.vapi.test;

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
 * The types TestEnum, TestStructureComplex and the others are used without imports, so they come
 * from this package or from the inherited interfaces.
 */
public interface Echo extends Service, EchoTypes {
    /**
     * The only operation with no input; its blocking forms return void.
     */
    public void testVoid();
    /**
     * Every overload taking InvocationConfig is the same call with per-call configuration added;
     * this pattern repeats for each operation below.
     */
    public void testVoid(InvocationConfig invocationConfig);
    /**
     * Async forms return void and deliver through the callback; here its type argument is Void, so
     * the callback carries no value.
     */
    public void testVoid(AsyncCallback<Void> callback);
    public void testVoid(AsyncCallback<Void> callback, InvocationConfig invocationConfig);
    /**
     * Primitive boolean cannot be null; the callback uses the boxed Boolean because generic type
     * arguments must be reference types.
     */
    public boolean testBoolean(boolean input);
    public boolean testBoolean(boolean input, InvocationConfig invocationConfig);
    public void testBoolean(boolean input, AsyncCallback<Boolean> callback);
    public void testBoolean(boolean input, AsyncCallback<Boolean> callback, InvocationConfig invocationConfig);
    /**
     * String in and out; testId below has the same Java signature, so the two differ only by
     * operation name, not by Java type.
     */
    public String testString(String input);
    public String testString(String input, InvocationConfig invocationConfig);
    public void testString(String input, AsyncCallback<String> callback);
    public void testString(String input, AsyncCallback<String> callback, InvocationConfig invocationConfig);
    /**
     * Primitive long covers the full signed 64-bit range, from -9223372036854775808 to
     * 9223372036854775807, and the blocking form cannot pass null.
     */
    public long testLong(long input);
    public long testLong(long input, InvocationConfig invocationConfig);
    public void testLong(long input, AsyncCallback<Long> callback);
    public void testLong(long input, AsyncCallback<Long> callback, InvocationConfig invocationConfig);
    /**
     * Primitive double, boxed to Double for the callback; NaN and the infinities are valid values
     * of this type.
     */
    public double testDouble(double input);
    public double testDouble(double input, InvocationConfig invocationConfig);
    public void testDouble(double input, AsyncCallback<Double> callback);
    public void testDouble(double input, AsyncCallback<Double> callback, InvocationConfig invocationConfig);
    /**
     * Java arrays are mutable and compare by identity, so comparing input with output needs
     * Arrays.equals rather than == or equals.
     */
    public byte[] testBinary(byte[] input);
    public byte[] testBinary(byte[] input, InvocationConfig invocationConfig);
    public void testBinary(byte[] input, AsyncCallback<byte[]> callback);
    public void testBinary(byte[] input, AsyncCallback<byte[]> callback, InvocationConfig invocationConfig);
    /**
     * DataValue is the generic vAPI data tree, so the signature does not fix the shape of what is
     * passed.
     */
    public DataValue testOpaque(DataValue input);
    public DataValue testOpaque(DataValue input, InvocationConfig invocationConfig);
    public void testOpaque(DataValue input, AsyncCallback<DataValue> callback);
    public void testOpaque(DataValue input, AsyncCallback<DataValue> callback, InvocationConfig invocationConfig);
    /**
     * java.util.Calendar is mutable and carries its own time zone, so an instance passed in can
     * still be changed by whoever holds it.
     */
    public Calendar testDateTime(Calendar input);
    public Calendar testDateTime(Calendar input, InvocationConfig invocationConfig);
    public void testDateTime(Calendar input, AsyncCallback<Calendar> callback);
    public void testDateTime(Calendar input, AsyncCallback<Calendar> callback, InvocationConfig invocationConfig);
    /**
     * java.net.URI is immutable, so neither side can alter an instance once it has been passed.
     */
    public URI testUri(URI input);
    public URI testUri(URI input, InvocationConfig invocationConfig);
    public void testUri(URI input, AsyncCallback<URI> callback);
    public void testUri(URI input, AsyncCallback<URI> callback, InvocationConfig invocationConfig);
    /**
     * Secrets travel as char[] rather than String; the array can be overwritten by its holder
     * after use, which a String cannot.
     */
    public char[] testSecret(char[] input);
    public char[] testSecret(char[] input, InvocationConfig invocationConfig);
    public void testSecret(char[] input, AsyncCallback<char[]> callback);
    public void testSecret(char[] input, AsyncCallback<char[]> callback, InvocationConfig invocationConfig);
    /**
     * Enum in and out; its constants come from TestEnum, whose declaration is outside this
     * interface.
     */
    public TestEnum testEnum(TestEnum input);
    public TestEnum testEnum(TestEnum input, InvocationConfig invocationConfig);
    public void testEnum(TestEnum input, AsyncCallback<TestEnum> callback);
    public void testEnum(TestEnum input, AsyncCallback<TestEnum> callback, InvocationConfig invocationConfig);
    /**
     * Identifiers are plain Strings in Java, sharing the exact signature of testString.
     */
    public String testId(String input);
    public String testId(String input, InvocationConfig invocationConfig);
    public void testId(String input, AsyncCallback<String> callback);
    public void testId(String input, AsyncCallback<String> callback, InvocationConfig invocationConfig);
    /**
     * List operations start here; each takes and returns a list of one element type, boxed
     * wherever the scalar form used a primitive.
     */
    public List<Boolean> testBooleanList(List<Boolean> input);
    public List<Boolean> testBooleanList(List<Boolean> input, InvocationConfig invocationConfig);
    public void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> callback);
    public void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> callback, InvocationConfig invocationConfig);
    public List<String> testStringList(List<String> input);
    public List<String> testStringList(List<String> input, InvocationConfig invocationConfig);
    public void testStringList(List<String> input, AsyncCallback<List<String>> callback);
    public void testStringList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig invocationConfig);
    public List<Long> testLongList(List<Long> input);
    public List<Long> testLongList(List<Long> input, InvocationConfig invocationConfig);
    public void testLongList(List<Long> input, AsyncCallback<List<Long>> callback);
    public void testLongList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig invocationConfig);
    public List<Double> testDoubleList(List<Double> input);
    public List<Double> testDoubleList(List<Double> input, InvocationConfig invocationConfig);
    public void testDoubleList(List<Double> input, AsyncCallback<List<Double>> callback);
    public void testDoubleList(List<Double> input, AsyncCallback<List<Double>> callback, InvocationConfig invocationConfig);
    /**
     * The list holds mutable arrays by reference, so element equality again needs Arrays.equals.
     */
    public List<byte[]> testBinaryList(List<byte[]> input);
    public List<byte[]> testBinaryList(List<byte[]> input, InvocationConfig invocationConfig);
    public void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> callback);
    public void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> callback, InvocationConfig invocationConfig);
    public List<URI> testUriList(List<URI> input);
    public List<URI> testUriList(List<URI> input, InvocationConfig invocationConfig);
    public void testUriList(List<URI> input, AsyncCallback<List<URI>> callback);
    public void testUriList(List<URI> input, AsyncCallback<List<URI>> callback, InvocationConfig invocationConfig);
    /**
     * Each secret stays a separate char[] element of the list.
     */
    public List<char[]> testSecretList(List<char[]> input);
    public List<char[]> testSecretList(List<char[]> input, InvocationConfig invocationConfig);
    public void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> callback);
    public void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> callback, InvocationConfig invocationConfig);
    public List<Calendar> testDateTimeList(List<Calendar> input);
    public List<Calendar> testDateTimeList(List<Calendar> input, InvocationConfig invocationConfig);
    public void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> callback);
    public void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> callback, InvocationConfig invocationConfig);
    public List<TestEnum> testEnumList(List<TestEnum> input);
    public List<TestEnum> testEnumList(List<TestEnum> input, InvocationConfig invocationConfig);
    public void testEnumList(List<TestEnum> input, AsyncCallback<List<TestEnum>> callback);
    public void testEnumList(List<TestEnum> input, AsyncCallback<List<TestEnum>> callback, InvocationConfig invocationConfig);
    public List<String> testIdList(List<String> input);
    public List<String> testIdList(List<String> input, InvocationConfig invocationConfig);
    public void testIdList(List<String> input, AsyncCallback<List<String>> callback);
    public void testIdList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig invocationConfig);
    /**
     * Lists of the simple structure type; the richer TestStructureComplex appears only in
     * testStructure.
     */
    public List<TestStructureSimple> testStructureList(List<TestStructureSimple> input);
    public List<TestStructureSimple> testStructureList(List<TestStructureSimple> input, InvocationConfig invocationConfig);
    public void testStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);
    public void testStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig invocationConfig);
    /**
     * A list of lists of longs; in Java terms an empty inner list is a valid element.
     */
    public List<List<Long>> testLongListList(List<List<Long>> input);
    public List<List<Long>> testLongListList(List<List<Long>> input, InvocationConfig invocationConfig);
    public void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback);
    public void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback, InvocationConfig invocationConfig);
    /**
     * Optional operations start here; they use boxed or reference types so that null can stand for
     * an absent value, unlike the primitive boolean, long and double of the plain forms.
     */
    public Boolean testBooleanOptional(Boolean input);
    public Boolean testBooleanOptional(Boolean input, InvocationConfig invocationConfig);
    public void testBooleanOptional(Boolean input, AsyncCallback<Boolean> callback);
    public void testBooleanOptional(Boolean input, AsyncCallback<Boolean> callback, InvocationConfig invocationConfig);
    public String testStringOptional(String input);
    public String testStringOptional(String input, InvocationConfig invocationConfig);
    public void testStringOptional(String input, AsyncCallback<String> callback);
    public void testStringOptional(String input, AsyncCallback<String> callback, InvocationConfig invocationConfig);
    /**
     * Long instead of long, so unlike testLong this form can carry null.
     */
    public Long testLongOptional(Long input);
    public Long testLongOptional(Long input, InvocationConfig invocationConfig);
    public void testLongOptional(Long input, AsyncCallback<Long> callback);
    public void testLongOptional(Long input, AsyncCallback<Long> callback, InvocationConfig invocationConfig);
    public Double testDoubleOptional(Double input);
    public Double testDoubleOptional(Double input, InvocationConfig invocationConfig);
    public void testDoubleOptional(Double input, AsyncCallback<Double> callback);
    public void testDoubleOptional(Double input, AsyncCallback<Double> callback, InvocationConfig invocationConfig);
    /**
     * byte[] is already a reference type, so this signature is identical to testBinary; only the
     * operation name differs.
     */
    public byte[] testBinaryOptional(byte[] input);
    public byte[] testBinaryOptional(byte[] input, InvocationConfig invocationConfig);
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> callback);
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> callback, InvocationConfig invocationConfig);
    /**
     * Same Java type as testDateTime, since Calendar is nullable in either form.
     */
    public Calendar testDateTimeOptional(Calendar input);
    public Calendar testDateTimeOptional(Calendar input, InvocationConfig invocationConfig);
    public void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> callback);
    public void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> callback, InvocationConfig invocationConfig);
    public TestEnum testEnumOptional(TestEnum input);
    public TestEnum testEnumOptional(TestEnum input, InvocationConfig invocationConfig);
    public void testEnumOptional(TestEnum input, AsyncCallback<TestEnum> callback);
    public void testEnumOptional(TestEnum input, AsyncCallback<TestEnum> callback, InvocationConfig invocationConfig);
    public URI testUriOptional(URI input);
    public URI testUriOptional(URI input, InvocationConfig invocationConfig);
    public void testUriOptional(URI input, AsyncCallback<URI> callback);
    public void testUriOptional(URI input, AsyncCallback<URI> callback, InvocationConfig invocationConfig);
    /**
     * char[] again, identical in signature to testSecret.
     */
    public char[] testSecretOptional(char[] input);
    public char[] testSecretOptional(char[] input, InvocationConfig invocationConfig);
    public void testSecretOptional(char[] input, AsyncCallback<char[]> callback);
    public void testSecretOptional(char[] input, AsyncCallback<char[]> callback, InvocationConfig invocationConfig);
    /**
     * String, identical in signature to testId and testString.
     */
    public String testIdOptional(String input);
    public String testIdOptional(String input, InvocationConfig invocationConfig);
    public void testIdOptional(String input, AsyncCallback<String> callback);
    public void testIdOptional(String input, AsyncCallback<String> callback, InvocationConfig invocationConfig);
    /**
     * Takes the simple structure, while testStructure takes the complex one.
     */
    public TestStructureSimple testStructureOptional(TestStructureSimple input);
    public TestStructureSimple testStructureOptional(TestStructureSimple input, InvocationConfig invocationConfig);
    public void testStructureOptional(TestStructureSimple input, AsyncCallback<TestStructureSimple> callback);
    public void testStructureOptional(TestStructureSimple input, AsyncCallback<TestStructureSimple> callback, InvocationConfig invocationConfig);
    /**
     * Same List<Long> type as testLongList and testOptionalLongList; the signature does not show
     * whether null is allowed for elements or for the list itself.
     */
    public List<Long> testLongOptionalList(List<Long> input);
    public List<Long> testLongOptionalList(List<Long> input, InvocationConfig invocationConfig);
    public void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> callback);
    public void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig invocationConfig);
    public List<TestStructureSimple> testStructureOptionalList(List<TestStructureSimple> input);
    public List<TestStructureSimple> testStructureOptionalList(List<TestStructureSimple> input, InvocationConfig invocationConfig);
    public void testStructureOptionalList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);
    public void testStructureOptionalList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig invocationConfig);
    /**
     * Same Java type as testLongOptionalList; Java generics carry no marker for which level may be
     * null.
     */
    public List<Long> testOptionalLongList(List<Long> input);
    public List<Long> testOptionalLongList(List<Long> input, InvocationConfig invocationConfig);
    public void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> callback);
    public void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> callback, InvocationConfig invocationConfig);
    /**
     * Same Java type as testStringList and testIdList.
     */
    public List<String> testOptionalStringList(List<String> input);
    public List<String> testOptionalStringList(List<String> input, InvocationConfig invocationConfig);
    public void testOptionalStringList(List<String> input, AsyncCallback<List<String>> callback);
    public void testOptionalStringList(List<String> input, AsyncCallback<List<String>> callback, InvocationConfig invocationConfig);
    public List<TestStructureSimple> testOptionalStructureList(List<TestStructureSimple> input);
    public List<TestStructureSimple> testOptionalStructureList(List<TestStructureSimple> input, InvocationConfig invocationConfig);
    public void testOptionalStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback);
    public void testOptionalStructureList(List<TestStructureSimple> input, AsyncCallback<List<TestStructureSimple>> callback, InvocationConfig invocationConfig);
    /**
     * Shares List<List<Long>> with testLongListList; the signature alone does not say which level
     * may be absent.
     */
    public List<List<Long>> testOptionalLongListList(List<List<Long>> input);
    public List<List<Long>> testOptionalLongListList(List<List<Long>> input, InvocationConfig invocationConfig);
    public void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback);
    public void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> callback, InvocationConfig invocationConfig);
    /**
     * testStructure works on TestStructureComplex and testNestedStructure below on
     * TestMultipleNestedStructures, each returning its own input type.
     */
    public TestStructureComplex testStructure(TestStructureComplex input);
    public TestStructureComplex testStructure(TestStructureComplex input, InvocationConfig invocationConfig);
    public void testStructure(TestStructureComplex input, AsyncCallback<TestStructureComplex> callback);
    public void testStructure(TestStructureComplex input, AsyncCallback<TestStructureComplex> callback, InvocationConfig invocationConfig);
    public TestMultipleNestedStructures testNestedStructure(TestMultipleNestedStructures input);
    public TestMultipleNestedStructures testNestedStructure(TestMultipleNestedStructures input, InvocationConfig invocationConfig);
    public void testNestedStructure(TestMultipleNestedStructures input, AsyncCallback<TestMultipleNestedStructures> callback);
    public void testNestedStructure(TestMultipleNestedStructures input, AsyncCallback<TestMultipleNestedStructures> callback, InvocationConfig invocationConfig);
    /**
     * The standard error InvalidArgument is passed and returned as an ordinary value; none of
     * these overloads declares a throws clause.
     */
    public InvalidArgument testStandardError(InvalidArgument input);
    public InvalidArgument testStandardError(InvalidArgument input, InvocationConfig invocationConfig);
    public void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> callback);
    public void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> callback, InvocationConfig invocationConfig);
    /**
     * A list of InvalidArgument values, following the same list pattern as the other list
     * operations.
     */
    public List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input);
    public List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input, InvocationConfig invocationConfig);
    public void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> callback);
    public void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> callback, InvocationConfig invocationConfig);
    /**
     * The optional standard-error case uses ResourceInUse rather than InvalidArgument, so a second
     * error type is covered.
     */
    public ResourceInUse testStandardErrorOptional(ResourceInUse input);
    public ResourceInUse testStandardErrorOptional(ResourceInUse input, InvocationConfig invocationConfig);
    public void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> callback);
    public void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> callback, InvocationConfig invocationConfig);
    /**
     * Takes and returns TestStructureWithOptionalLists, with the same four-overload pattern as the
     * others.
     */
    public TestStructureWithOptionalLists testStructureWithOptionalLists(
            TestStructureWithOptionalLists input);
    public TestStructureWithOptionalLists testStructureWithOptionalLists(
            TestStructureWithOptionalLists input,
            InvocationConfig invocationConfig);
    public void testStructureWithOptionalLists(
            TestStructureWithOptionalLists input,
            AsyncCallback<TestStructureWithOptionalLists> callback);
    public void testStructureWithOptionalLists(
            TestStructureWithOptionalLists input,
            AsyncCallback<TestStructureWithOptionalLists> callback,
            InvocationConfig invocationConfig);
    /**
     * EmptyStruct is a reference type, so null remains a possible value distinct from an instance
     * with no fields.
     */
    public EmptyStruct testEmptyStruct(EmptyStruct input);
    public EmptyStruct testEmptyStruct(EmptyStruct input, InvocationConfig invocationConfig);
    public void testEmptyStruct(EmptyStruct input, AsyncCallback<EmptyStruct> callback);
    public void testEmptyStruct(EmptyStruct input, AsyncCallback<EmptyStruct> callback, InvocationConfig invocationConfig);
}
