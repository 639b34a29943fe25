/*
 * Client proxy for the "com.vmware.vapi.test.echo" interface. Each Echo method packs its argument
 * into a struct value and hands it to the inherited Stub invocation code, together with the
 * operation's snake_case name and the matching input and output definitions from EchoDefinitions.
 * Every operation comes in four overloads. The two short ones only supply a null InvocationConfig
 * and forward. The synchronous worker calls invokeMethod and casts the returned Object to the
 * declared Java type. The asynchronous worker calls invokeMethodAsync, returns nothing and leaves
 * the outcome to the AsyncCallback. Shared state is limited to what the constructor hands to the
 * superclass plus the inherited converter and ifaceId fields. Each call builds its own
 * StructValueBuilder, so no builder is shared between calls.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Extends Stub, which supplies the converter, ifaceId, invokeMethod and invokeMethodAsync members
 * every method below uses. It implements Echo, and as a concrete class it must provide every Echo
 * overload.
 */
public class EchoStub extends Stub implements Echo {

    /**
     * Takes the provider that carries the calls and the stub configuration. Both go to the
     * superclass unchecked, so whatever happens on a null provider or config is decided by Stub,
     * not here.
     */
    public EchoStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // Passes the fixed interface name and an OperationDef list built by Arrays.asList over a
        // zero-length array, which is a fixed-size list with no elements. Each method therefore
        // names its operation in its own MethodIdentifier rather than through this argument.
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.test.echo"),
                config,
                Arrays.asList(
                    new OperationDef[0]));
    }

    /**
     * Default-settings form of the void operation; it only forwards.
     */
    @Override
    public void testVoid() {
        // The cast is required because testVoid(InvocationConfig) and testVoid(AsyncCallback) each
        // take one reference argument, so a bare null would be an ambiguous call and would not
        // compile.
        testVoid((InvocationConfig) null);
    }

    /**
     * Sends "test_void" with an argument struct and ignores whatever invokeMethod returns, because
     * the Java method is void.
     */
    @Override
    public void testVoid(InvocationConfig invocationConfig) {
        // No addStructField follows, so the struct built from __testVoidInput carries no fields;
        // this is the only operation in the stub without an "input" field.
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testVoidInput, converter);
        // The output definition is passed even though the result is dropped. The fifth argument is
        // null here, as in every other invocation in this stub.
        invokeMethod(new MethodIdentifier(
                            ifaceId, "test_void"),
                     __strBuilder, EchoDefinitions.__testVoidInput, EchoDefinitions.__testVoidOutput, null,
                     invocationConfig);
    }

    /**
     * Asynchronous form with default settings; it delegates to the three-argument overload.
     */
    @Override
    public void testVoid(AsyncCallback<Void> asyncCallback) {
        // Only one three-argument testVoid exists, so the cast does not steer overload choice
        // here; it only makes the null's type explicit.
        testVoid(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same empty request as the synchronous worker but passes it to invokeMethodAsync
     * along with the callback, so the outcome reaches asyncCallback instead of the caller.
     */
    @Override
    public void testVoid(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testVoidInput, converter);
        // The callback's result type is Void, so any result value it receives can only be null.
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_void"),
                     __strBuilder, EchoDefinitions.__testVoidInput, EchoDefinitions.__testVoidOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    /**
     * Convenience form that uses default invocation settings.
     */
    @Override
    public boolean testBoolean(boolean input) {
        // The cast picks the (boolean, InvocationConfig) overload; without it, null would also
        // match AsyncCallback<Boolean> and the call would not compile.
        return testBoolean(input, (InvocationConfig) null);
    }

    /**
     * Round-trips a primitive boolean through "test_boolean" and returns the unboxed value that
     * invokeMethod produces.
     */
    @Override
    public boolean testBoolean(boolean input, InvocationConfig invocationConfig) {
        // A fresh builder per call, bound to __testBooleanInput and the inherited converter, so
        // concurrent calls do not share a builder.
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanInput, converter);
        // Stores the argument under the field name "input", the single key every parameterized
        // operation in this stub uses.
        __strBuilder.addStructField("input", input);
        Boolean result = null;
        // invokeMethod returns Object; the Boolean cast throws ClassCastException if the returned
        // object is of any other type.
        result = (Boolean) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_boolean"),
                     __strBuilder, EchoDefinitions.__testBooleanInput, EchoDefinitions.__testBooleanOutput, null,
                     invocationConfig);
        // Returning a Boolean from a boolean method unboxes it, so a null result throws
        // NullPointerException on this line; testBooleanOptional returns Boolean and does not
        // unbox.
        return result;
    }

    /**
     * Asynchronous form with default settings; the callback receives the echoed Boolean.
     */
    @Override
    public void testBoolean(boolean input, AsyncCallback<Boolean> asyncCallback) {
        // Only one three-argument overload exists, so the cast here only states the null's type.
        testBoolean(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same single-field request as the synchronous worker, passes asyncCallback to
     * invokeMethodAsync and returns nothing to the caller.
     */
    @Override
    public void testBoolean(boolean input, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanInput, converter);
        __strBuilder.addStructField("input", input);
        // The identifier, both definitions and the null fifth argument match the synchronous path;
        // only the invocation method and the trailing callback differ.
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_boolean"),
                     __strBuilder, EchoDefinitions.__testBooleanInput, EchoDefinitions.__testBooleanOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public String testString(String input) {
        // The typed null selects (String, InvocationConfig); a plain null would also fit (String,
        // AsyncCallback<String>).
        return testString(input, (InvocationConfig) null);
    }

    /**
     * Echoes a String through "test_string". No null check is made, so a null argument reaches the
     * builder unchanged.
     */
    @Override
    public String testString(String input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringInput, converter);
        // The builder comes from __testStringInput, and only that definition and the wire name set
        // this call apart from testId, which has the same Java types.
        __strBuilder.addStructField("input", input);
        String result = null;
        // A non-String result throws ClassCastException at this cast; a null result passes the
        // cast and is returned as null.
        result = (String) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_string"),
                     __strBuilder, EchoDefinitions.__testStringInput, EchoDefinitions.__testStringOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testString(String input, AsyncCallback<String> asyncCallback) {
        testString(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous worker: same builder and identifier as the synchronous one, with the String
     * delivered to the callback instead of returned.
     */
    @Override
    public void testString(String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_string"),
                     __strBuilder, EchoDefinitions.__testStringInput, EchoDefinitions.__testStringOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public long testLong(long input) {
        // The cast decides between InvocationConfig and AsyncCallback<Long> as the second
        // parameter.
        return testLong(input, (InvocationConfig) null);
    }

    /**
     * Sends a primitive long under "test_long"; this stub applies no range check, so any long
     * value reaches the builder as given.
     */
    @Override
    public long testLong(long input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongInput, converter);
        __strBuilder.addStructField("input", input);
        Long result = null;
        // The cast accepts only Long. An Integer result, for example 5 arriving as Integer, is not
        // widened and throws ClassCastException here.
        result = (Long) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_long"),
                     __strBuilder, EchoDefinitions.__testLongInput, EchoDefinitions.__testLongOutput, null,
                     invocationConfig);
        // Unboxing Long to long throws NullPointerException if invokeMethod returned null.
        return result;
    }

    @Override
    public void testLong(long input, AsyncCallback<Long> asyncCallback) {
        testLong(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous worker for "test_long"; the Long result arrives through asyncCallback.
     */
    @Override
    public void testLong(long input, AsyncCallback<Long> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_long"),
                     __strBuilder, EchoDefinitions.__testLongInput, EchoDefinitions.__testLongOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public double testDouble(double input) {
        // Delegates with a typed null so that the (double, InvocationConfig) overload is chosen.
        return testDouble(input, (InvocationConfig) null);
    }

    /**
     * Echoes a double through "test_double"; NaN and infinities are not filtered here and reach
     * the builder as given.
     */
    @Override
    public double testDouble(double input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleInput, converter);
        __strBuilder.addStructField("input", input);
        Double result = null;
        // Only Double passes this cast; a Float or Long returned by invokeMethod throws
        // ClassCastException.
        result = (Double) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_double"),
                     __strBuilder, EchoDefinitions.__testDoubleInput, EchoDefinitions.__testDoubleOutput, null,
                     invocationConfig);
        // The return unboxes, so a null result throws NullPointerException; testDoubleOptional
        // returns the boxed Double instead.
        return result;
    }

    @Override
    public void testDouble(double input, AsyncCallback<Double> asyncCallback) {
        testDouble(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart of the worker above; the callback gets the Double.
     */
    @Override
    public void testDouble(double input, AsyncCallback<Double> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_double"),
                     __strBuilder, EchoDefinitions.__testDoubleInput, EchoDefinitions.__testDoubleOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public byte[] testBinary(byte[] input) {
        // The typed null picks the InvocationConfig overload over the AsyncCallback<byte[]> one.
        return testBinary(input, (InvocationConfig) null);
    }

    /**
     * Echoes a byte array through "test_binary". This method hands the caller's array reference to
     * the builder and makes no copy itself.
     */
    @Override
    public byte[] testBinary(byte[] input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryInput, converter);
        __strBuilder.addStructField("input", input);
        byte[] result = null;
        // The cast needs the exact primitive array type; a Byte[] or a List of bytes would throw
        // ClassCastException.
        result = (byte[]) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_binary"),
                     __strBuilder, EchoDefinitions.__testBinaryInput, EchoDefinitions.__testBinaryOutput, null,
                     invocationConfig);
        // Returns whatever array object invokeMethod produced; a null result passes through
        // because arrays are references.
        return result;
    }

    @Override
    public void testBinary(byte[] input, AsyncCallback<byte[]> asyncCallback) {
        testBinary(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous path for "test_binary"; the callback is typed to byte[].
     */
    @Override
    public void testBinary(byte[] input, AsyncCallback<byte[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_binary"),
                     __strBuilder, EchoDefinitions.__testBinaryInput, EchoDefinitions.__testBinaryOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public DataValue testOpaque(DataValue input) {
        // Forwards with an explicitly typed null configuration.
        return testOpaque(input, (InvocationConfig) null);
    }

    /**
     * Takes and returns DataValue from com.vmware.vapi.data instead of a generated binding class,
     * under the "test_opaque" operation.
     */
    @Override
    public DataValue testOpaque(DataValue input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOpaqueInput, converter);
        // The DataValue is added as "input" like any other argument; any conversion it needs is
        // left to the builder and its converter.
        __strBuilder.addStructField("input", input);
        DataValue result = null;
        // Any DataValue subtype passes this cast; only a non-DataValue result fails it.
        result = (DataValue) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_opaque"),
                     __strBuilder, EchoDefinitions.__testOpaqueInput, EchoDefinitions.__testOpaqueOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testOpaque(DataValue input, AsyncCallback<DataValue> asyncCallback) {
        testOpaque(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; asyncCallback is parameterized with DataValue.
     */
    @Override
    public void testOpaque(DataValue input, AsyncCallback<DataValue> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOpaqueInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_opaque"),
                     __strBuilder, EchoDefinitions.__testOpaqueInput, EchoDefinitions.__testOpaqueOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public Calendar testDateTime(Calendar input) {
        // The typed null resolves to the (Calendar, InvocationConfig) overload.
        return testDateTime(input, (InvocationConfig) null);
    }

    /**
     * Round-trips a java.util.Calendar through "test_date_time". This method neither adjusts the
     * time zone nor copies the Calendar before handing it to the builder.
     */
    @Override
    public Calendar testDateTime(Calendar input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeInput, converter);
        __strBuilder.addStructField("input", input);
        Calendar result = null;
        // Any Calendar subclass, such as GregorianCalendar, passes the cast; other types throw
        // ClassCastException.
        result = (Calendar) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_date_time"),
                     __strBuilder, EchoDefinitions.__testDateTimeInput, EchoDefinitions.__testDateTimeOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testDateTime(Calendar input, AsyncCallback<Calendar> asyncCallback) {
        testDateTime(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the Calendar result goes to asyncCallback.
     */
    @Override
    public void testDateTime(Calendar input, AsyncCallback<Calendar> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_date_time"),
                     __strBuilder, EchoDefinitions.__testDateTimeInput, EchoDefinitions.__testDateTimeOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public URI testUri(URI input) {
        // The cast chooses the config overload over the callback overload.
        return testUri(input, (InvocationConfig) null);
    }

    /**
     * Echoes a java.net.URI under "test_uri"; this method does not parse or validate the argument.
     */
    @Override
    public URI testUri(URI input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriInput, converter);
        __strBuilder.addStructField("input", input);
        URI result = null;
        // The result must already be a URI instance; a String holding an address would fail this
        // cast.
        result = (URI) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_uri"),
                     __strBuilder, EchoDefinitions.__testUriInput, EchoDefinitions.__testUriOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testUri(URI input, AsyncCallback<URI> asyncCallback) {
        testUri(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_uri", with a URI-typed callback.
     */
    @Override
    public void testUri(URI input, AsyncCallback<URI> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_uri"),
                     __strBuilder, EchoDefinitions.__testUriInput, EchoDefinitions.__testUriOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public char[] testSecret(char[] input) {
        // The typed null routes to the (char[], InvocationConfig) overload.
        return testSecret(input, (InvocationConfig) null);
    }

    /**
     * Passes a char array under "test_secret". The stub neither clears nor copies it, so the
     * caller's own array goes to the builder.
     */
    @Override
    public char[] testSecret(char[] input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretInput, converter);
        __strBuilder.addStructField("input", input);
        char[] result = null;
        // Only an actual char[] passes the cast; a String result would throw ClassCastException.
        result = (char[]) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_secret"),
                     __strBuilder, EchoDefinitions.__testSecretInput, EchoDefinitions.__testSecretOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testSecret(char[] input, AsyncCallback<char[]> asyncCallback) {
        testSecret(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed to char[].
     */
    @Override
    public void testSecret(char[] input, AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_secret"),
                     __strBuilder, EchoDefinitions.__testSecretInput, EchoDefinitions.__testSecretOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestEnum testEnum(EchoTypes.TestEnum input) {
        // The typed null picks the configuration overload.
        return testEnum(input, (InvocationConfig) null);
    }

    /**
     * Echoes an EchoTypes.TestEnum value under "test_enum".
     */
    @Override
    public EchoTypes.TestEnum testEnum(EchoTypes.TestEnum input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumInput, converter);
        // The enum value itself is added; this code extracts neither its name nor its ordinal.
        __strBuilder.addStructField("input", input);
        EchoTypes.TestEnum result = null;
        // The result must already be an EchoTypes.TestEnum to pass the cast.
        result = (EchoTypes.TestEnum) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_enum"),
                     __strBuilder, EchoDefinitions.__testEnumInput, EchoDefinitions.__testEnumOutput, null,
                     invocationConfig);
        // Unlike the primitive echoes, a null result is returned without error because the return
        // type is a reference.
        return result;
    }

    @Override
    public void testEnum(EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback) {
        testEnum(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart delivering TestEnum values to the callback.
     */
    @Override
    public void testEnum(EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_enum"),
                     __strBuilder, EchoDefinitions.__testEnumInput, EchoDefinitions.__testEnumOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public String testId(String input) {
        // The typed null picks the configuration overload.
        return testId(input, (InvocationConfig) null);
    }

    /**
     * Same Java signature as testString; only the "test_id" name and the __testIdInput and
     * __testIdOutput definitions differ, so any difference in handling lies in those definitions.
     */
    @Override
    public String testId(String input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdInput, converter);
        __strBuilder.addStructField("input", input);
        String result = null;
        // The String cast behaves exactly as in testString: a wrong type throws, null passes.
        result = (String) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_id"),
                     __strBuilder, EchoDefinitions.__testIdInput, EchoDefinitions.__testIdOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testId(String input, AsyncCallback<String> asyncCallback) {
        testId(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_id".
     */
    @Override
    public void testId(String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_id"),
                     __strBuilder, EchoDefinitions.__testIdInput, EchoDefinitions.__testIdOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Boolean> testBooleanList(List<Boolean> input) {
        // The typed null resolves between the config and callback overloads.
        return testBooleanList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a List<Boolean> under "test_boolean_list"; the stub does not inspect the elements and
     * passes the list straight to the builder.
     */
    @Override
    public List<Boolean> testBooleanList(List<Boolean> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Boolean> result = null;
        // The raw List cast only checks that the result is a List. Assigning it to List<Boolean>
        // is unchecked, so a non-Boolean element fails only later, when the caller reads it as
        // Boolean.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_boolean_list"),
                     __strBuilder, EchoDefinitions.__testBooleanListInput, EchoDefinitions.__testBooleanListOutput, null,
                     invocationConfig);
        // An empty list comes back as whatever invokeMethod built, and a null result is returned
        // as null without error.
        return result;
    }

    @Override
    public void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> asyncCallback) {
        testBooleanList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives List<Boolean>.
     */
    @Override
    public void testBooleanList(List<Boolean> input, AsyncCallback<List<Boolean>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_boolean_list"),
                     __strBuilder, EchoDefinitions.__testBooleanListInput, EchoDefinitions.__testBooleanListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<String> testStringList(List<String> input) {
        // The typed null selects the InvocationConfig overload.
        return testStringList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of strings under "test_string_list". A null element or a null list goes
     * through unchecked here.
     */
    @Override
    public List<String> testStringList(List<String> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringListInput, converter);
        __strBuilder.addStructField("input", input);
        List<String> result = null;
        // The raw cast verifies only the outer List, not that every element is a String.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_string_list"),
                     __strBuilder, EchoDefinitions.__testStringListInput, EchoDefinitions.__testStringListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStringList(List<String> input, AsyncCallback<List<String>> asyncCallback) {
        testStringList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_string_list".
     */
    @Override
    public void testStringList(List<String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_string_list"),
                     __strBuilder, EchoDefinitions.__testStringListInput, EchoDefinitions.__testStringListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Long> testLongList(List<Long> input) {
        // The typed null picks the configuration overload.
        return testLongList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a List<Long> under "test_long_list".
     */
    @Override
    public List<Long> testLongList(List<Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Long> result = null;
        // If an element came back as Integer, this raw cast would still succeed; the
        // ClassCastException would appear only when that element is read as Long.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_long_list"),
                     __strBuilder, EchoDefinitions.__testLongListInput, EchoDefinitions.__testLongListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testLongList(List<Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testLongList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed List<Long>.
     */
    @Override
    public void testLongList(List<Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_long_list"),
                     __strBuilder, EchoDefinitions.__testLongListInput, EchoDefinitions.__testLongListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Double> testDoubleList(List<Double> input) {
        // The typed null picks the configuration overload.
        return testDoubleList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a List<Double> under "test_double_list".
     */
    @Override
    public List<Double> testDoubleList(List<Double> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Double> result = null;
        // Element types are not checked by the raw cast; for example, [1.5, 2.0] returned as
        // Doubles passes, and so would a list holding other Number types until they are read.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_double_list"),
                     __strBuilder, EchoDefinitions.__testDoubleListInput, EchoDefinitions.__testDoubleListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testDoubleList(List<Double> input, AsyncCallback<List<Double>> asyncCallback) {
        testDoubleList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_double_list".
     */
    @Override
    public void testDoubleList(List<Double> input, AsyncCallback<List<Double>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_double_list"),
                     __strBuilder, EchoDefinitions.__testDoubleListInput, EchoDefinitions.__testDoubleListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<byte[]> testBinaryList(List<byte[]> input) {
        // The typed null picks the configuration overload.
        return testBinaryList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of byte arrays under "test_binary_list"; neither the list nor its arrays are
     * copied in this method.
     */
    @Override
    public List<byte[]> testBinaryList(List<byte[]> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryListInput, converter);
        __strBuilder.addStructField("input", input);
        List<byte[]> result = null;
        // The raw cast leaves each element unchecked, so an element that is not a byte[] surfaces
        // only on access.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_binary_list"),
                     __strBuilder, EchoDefinitions.__testBinaryListInput, EchoDefinitions.__testBinaryListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> asyncCallback) {
        testBinaryList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives List<byte[]>.
     */
    @Override
    public void testBinaryList(List<byte[]> input, AsyncCallback<List<byte[]>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_binary_list"),
                     __strBuilder, EchoDefinitions.__testBinaryListInput, EchoDefinitions.__testBinaryListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<URI> testUriList(List<URI> input) {
        // The typed null picks the configuration overload.
        return testUriList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a List<URI> under "test_uri_list".
     */
    @Override
    public List<URI> testUriList(List<URI> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriListInput, converter);
        __strBuilder.addStructField("input", input);
        List<URI> result = null;
        // Only the outer type is checked; URI elements are trusted by the unchecked assignment.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_uri_list"),
                     __strBuilder, EchoDefinitions.__testUriListInput, EchoDefinitions.__testUriListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testUriList(List<URI> input, AsyncCallback<List<URI>> asyncCallback) {
        testUriList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_uri_list".
     */
    @Override
    public void testUriList(List<URI> input, AsyncCallback<List<URI>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_uri_list"),
                     __strBuilder, EchoDefinitions.__testUriListInput, EchoDefinitions.__testUriListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<char[]> testSecretList(List<char[]> input) {
        // The typed null picks the configuration overload.
        return testSecretList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of char arrays under "test_secret_list"; the arrays themselves go to the
     * builder by reference.
     */
    @Override
    public List<char[]> testSecretList(List<char[]> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretListInput, converter);
        __strBuilder.addStructField("input", input);
        List<char[]> result = null;
        // Each char[] element is unchecked until read; only the List type is verified here.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_secret_list"),
                     __strBuilder, EchoDefinitions.__testSecretListInput, EchoDefinitions.__testSecretListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> asyncCallback) {
        testSecretList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a List<char[]> callback.
     */
    @Override
    public void testSecretList(List<char[]> input, AsyncCallback<List<char[]>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_secret_list"),
                     __strBuilder, EchoDefinitions.__testSecretListInput, EchoDefinitions.__testSecretListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Calendar> testDateTimeList(List<Calendar> input) {
        // The typed null picks the configuration overload.
        return testDateTimeList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a List<Calendar> under "test_date_time_list".
     */
    @Override
    public List<Calendar> testDateTimeList(List<Calendar> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Calendar> result = null;
        // The raw cast checks only that a List came back, not that each element is a Calendar.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_date_time_list"),
                     __strBuilder, EchoDefinitions.__testDateTimeListInput, EchoDefinitions.__testDateTimeListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> asyncCallback) {
        testDateTimeList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_date_time_list".
     */
    @Override
    public void testDateTimeList(List<Calendar> input, AsyncCallback<List<Calendar>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_date_time_list"),
                     __strBuilder, EchoDefinitions.__testDateTimeListInput, EchoDefinitions.__testDateTimeListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<EchoTypes.TestEnum> testEnumList(List<EchoTypes.TestEnum> input) {
        // The typed null picks the configuration overload.
        return testEnumList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of EchoTypes.TestEnum under "test_enum_list".
     */
    @Override
    public List<EchoTypes.TestEnum> testEnumList(List<EchoTypes.TestEnum> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumListInput, converter);
        __strBuilder.addStructField("input", input);
        List<EchoTypes.TestEnum> result = null;
        // Elements are not checked to be TestEnum at this point.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_enum_list"),
                     __strBuilder, EchoDefinitions.__testEnumListInput, EchoDefinitions.__testEnumListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testEnumList(List<EchoTypes.TestEnum> input, AsyncCallback<List<EchoTypes.TestEnum>> asyncCallback) {
        testEnumList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives List<EchoTypes.TestEnum>.
     */
    @Override
    public void testEnumList(List<EchoTypes.TestEnum> input, AsyncCallback<List<EchoTypes.TestEnum>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_enum_list"),
                     __strBuilder, EchoDefinitions.__testEnumListInput, EchoDefinitions.__testEnumListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<String> testIdList(List<String> input) {
        // The typed null picks the configuration overload.
        return testIdList(input, (InvocationConfig) null);
    }

    /**
     * Same Java types as testStringList; "test_id_list" and its own definitions are the only
     * difference.
     */
    @Override
    public List<String> testIdList(List<String> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdListInput, converter);
        __strBuilder.addStructField("input", input);
        List<String> result = null;
        // Unchecked list cast, as in testStringList.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_id_list"),
                     __strBuilder, EchoDefinitions.__testIdListInput, EchoDefinitions.__testIdListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testIdList(List<String> input, AsyncCallback<List<String>> asyncCallback) {
        testIdList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_id_list".
     */
    @Override
    public void testIdList(List<String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_id_list"),
                     __strBuilder, EchoDefinitions.__testIdListInput, EchoDefinitions.__testIdListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureList(List<EchoTypes.TestStructureSimple> input) {
        // The typed null picks the configuration overload.
        return testStructureList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of EchoTypes.TestStructureSimple under "test_structure_list"; the stub passes
     * the structures without inspecting them.
     */
    @Override
    public List<EchoTypes.TestStructureSimple> testStructureList(List<EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureListInput, converter);
        __strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // The raw cast checks the outer List only; each element must be a TestStructureSimple for
        // the caller's reads to succeed.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_structure_list"),
                     __strBuilder, EchoDefinitions.__testStructureListInput, EchoDefinitions.__testStructureListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStructureList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testStructureList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed to List<EchoTypes.TestStructureSimple>.
     */
    @Override
    public void testStructureList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_structure_list"),
                     __strBuilder, EchoDefinitions.__testStructureListInput, EchoDefinitions.__testStructureListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<List<Long>> testLongListList(List<List<Long>> input) {
        // The typed null picks the configuration overload.
        return testLongListList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of lists of Long under "test_long_list_list"; for example, [[1, 2], [3]] goes
     * to the builder as one nested value.
     */
    @Override
    public List<List<Long>> testLongListList(List<List<Long>> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongListListInput, converter);
        __strBuilder.addStructField("input", input);
        List<List<Long>> result = null;
        // The raw cast checks only the outermost List; neither the inner lists nor their Long
        // elements are verified before reaching the caller.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_long_list_list"),
                     __strBuilder, EchoDefinitions.__testLongListListInput, EchoDefinitions.__testLongListListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> asyncCallback) {
        testLongListList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a nested-list callback.
     */
    @Override
    public void testLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongListListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_long_list_list"),
                     __strBuilder, EchoDefinitions.__testLongListListInput, EchoDefinitions.__testLongListListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public Boolean testBooleanOptional(Boolean input) {
        // The typed null picks the configuration overload.
        return testBooleanOptional(input, (InvocationConfig) null);
    }

    /**
     * Boxed counterpart of testBoolean under "test_boolean_optional". The stub forwards a null
     * input as is and substitutes no default.
     */
    @Override
    public Boolean testBooleanOptional(Boolean input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        Boolean result = null;
        // The cast leaves a null result as null, with no exception.
        result = (Boolean) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_boolean_optional"),
                     __strBuilder, EchoDefinitions.__testBooleanOptionalInput, EchoDefinitions.__testBooleanOptionalOutput, null,
                     invocationConfig);
        // No unboxing takes place, so a null result reaches the caller as null, unlike testBoolean
        // where it would throw.
        return result;
    }

    @Override
    public void testBooleanOptional(Boolean input, AsyncCallback<Boolean> asyncCallback) {
        testBooleanOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the Boolean delivered to the callback may be null.
     */
    @Override
    public void testBooleanOptional(Boolean input, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBooleanOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_boolean_optional"),
                     __strBuilder, EchoDefinitions.__testBooleanOptionalInput, EchoDefinitions.__testBooleanOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public String testStringOptional(String input) {
        // The typed null picks the configuration overload.
        return testStringOptional(input, (InvocationConfig) null);
    }

    /**
     * Has the same Java signature as testString but goes through "test_string_optional" and its
     * own definitions.
     */
    @Override
    public String testStringOptional(String input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        String result = null;
        // A null result passes the cast and is returned.
        result = (String) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_string_optional"),
                     __strBuilder, EchoDefinitions.__testStringOptionalInput, EchoDefinitions.__testStringOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStringOptional(String input, AsyncCallback<String> asyncCallback) {
        testStringOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_string_optional".
     */
    @Override
    public void testStringOptional(String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStringOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_string_optional"),
                     __strBuilder, EchoDefinitions.__testStringOptionalInput, EchoDefinitions.__testStringOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public Long testLongOptional(Long input) {
        // The typed null picks the configuration overload.
        return testLongOptional(input, (InvocationConfig) null);
    }

    /**
     * Boxed counterpart of testLong; a null Long is passed through to the builder instead of
     * failing on unboxing.
     */
    @Override
    public Long testLongOptional(Long input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        Long result = null;
        // Casting to Long with no unboxing lets a null result reach the caller.
        result = (Long) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_long_optional"),
                     __strBuilder, EchoDefinitions.__testLongOptionalInput, EchoDefinitions.__testLongOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testLongOptional(Long input, AsyncCallback<Long> asyncCallback) {
        testLongOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed to Long.
     */
    @Override
    public void testLongOptional(Long input, AsyncCallback<Long> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_long_optional"),
                     __strBuilder, EchoDefinitions.__testLongOptionalInput, EchoDefinitions.__testLongOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public Double testDoubleOptional(Double input) {
        // The typed null picks the configuration overload.
        return testDoubleOptional(input, (InvocationConfig) null);
    }

    /**
     * Boxed counterpart of testDouble under "test_double_optional".
     */
    @Override
    public Double testDoubleOptional(Double input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        Double result = null;
        // Only a Double or null passes this cast.
        result = (Double) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_double_optional"),
                     __strBuilder, EchoDefinitions.__testDoubleOptionalInput, EchoDefinitions.__testDoubleOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testDoubleOptional(Double input, AsyncCallback<Double> asyncCallback) {
        testDoubleOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_double_optional".
     */
    @Override
    public void testDoubleOptional(Double input, AsyncCallback<Double> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDoubleOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_double_optional"),
                     __strBuilder, EchoDefinitions.__testDoubleOptionalInput, EchoDefinitions.__testDoubleOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public byte[] testBinaryOptional(byte[] input) {
        // The typed null picks the configuration overload.
        return testBinaryOptional(input, (InvocationConfig) null);
    }

    /**
     * Same types as testBinary, sent as "test_binary_optional"; a null array is forwarded like any
     * other value.
     */
    @Override
    public byte[] testBinaryOptional(byte[] input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        byte[] result = null;
        // The cast accepts a byte[] or null.
        result = (byte[]) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_binary_optional"),
                     __strBuilder, EchoDefinitions.__testBinaryOptionalInput, EchoDefinitions.__testBinaryOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> asyncCallback) {
        testBinaryOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a byte[] callback.
     */
    @Override
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testBinaryOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_binary_optional"),
                     __strBuilder, EchoDefinitions.__testBinaryOptionalInput, EchoDefinitions.__testBinaryOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public Calendar testDateTimeOptional(Calendar input) {
        // The typed null picks the configuration overload.
        return testDateTimeOptional(input, (InvocationConfig) null);
    }

    /**
     * Calendar echo through "test_date_time_optional"; a null Calendar is not rejected by this
     * method.
     */
    @Override
    public Calendar testDateTimeOptional(Calendar input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        Calendar result = null;
        // A Calendar subclass or null passes the cast.
        result = (Calendar) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_date_time_optional"),
                     __strBuilder, EchoDefinitions.__testDateTimeOptionalInput, EchoDefinitions.__testDateTimeOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> asyncCallback) {
        testDateTimeOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_date_time_optional".
     */
    @Override
    public void testDateTimeOptional(Calendar input, AsyncCallback<Calendar> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testDateTimeOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_date_time_optional"),
                     __strBuilder, EchoDefinitions.__testDateTimeOptionalInput, EchoDefinitions.__testDateTimeOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestEnum testEnumOptional(EchoTypes.TestEnum input) {
        // The typed null picks the configuration overload.
        return testEnumOptional(input, (InvocationConfig) null);
    }

    /**
     * TestEnum echo through "test_enum_optional" with its own definitions.
     */
    @Override
    public EchoTypes.TestEnum testEnumOptional(EchoTypes.TestEnum input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.TestEnum result = null;
        // A null result is returned unchanged.
        result = (EchoTypes.TestEnum) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_enum_optional"),
                     __strBuilder, EchoDefinitions.__testEnumOptionalInput, EchoDefinitions.__testEnumOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testEnumOptional(EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback) {
        testEnumOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives EchoTypes.TestEnum.
     */
    @Override
    public void testEnumOptional(EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEnumOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_enum_optional"),
                     __strBuilder, EchoDefinitions.__testEnumOptionalInput, EchoDefinitions.__testEnumOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public URI testUriOptional(URI input) {
        // The typed null picks the configuration overload.
        return testUriOptional(input, (InvocationConfig) null);
    }

    /**
     * URI echo through "test_uri_optional"; a null URI goes to the builder as is.
     */
    @Override
    public URI testUriOptional(URI input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        URI result = null;
        // The cast accepts a URI or null.
        result = (URI) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_uri_optional"),
                     __strBuilder, EchoDefinitions.__testUriOptionalInput, EchoDefinitions.__testUriOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testUriOptional(URI input, AsyncCallback<URI> asyncCallback) {
        testUriOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_uri_optional".
     */
    @Override
    public void testUriOptional(URI input, AsyncCallback<URI> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testUriOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_uri_optional"),
                     __strBuilder, EchoDefinitions.__testUriOptionalInput, EchoDefinitions.__testUriOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public char[] testSecretOptional(char[] input) {
        // The typed null picks the configuration overload.
        return testSecretOptional(input, (InvocationConfig) null);
    }

    /**
     * char[] echo through "test_secret_optional"; a null array is forwarded unchanged.
     */
    @Override
    public char[] testSecretOptional(char[] input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        char[] result = null;
        // Only a char[] or null passes the cast.
        result = (char[]) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_secret_optional"),
                     __strBuilder, EchoDefinitions.__testSecretOptionalInput, EchoDefinitions.__testSecretOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testSecretOptional(char[] input, AsyncCallback<char[]> asyncCallback) {
        testSecretOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a char[] callback.
     */
    @Override
    public void testSecretOptional(char[] input, AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testSecretOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_secret_optional"),
                     __strBuilder, EchoDefinitions.__testSecretOptionalInput, EchoDefinitions.__testSecretOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public String testIdOptional(String input) {
        // The typed null picks the configuration overload.
        return testIdOptional(input, (InvocationConfig) null);
    }

    /**
     * Same Java signature as testId and testStringOptional; "test_id_optional" and its definitions
     * set it apart.
     */
    @Override
    public String testIdOptional(String input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        String result = null;
        // A null String result is returned as null.
        result = (String) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_id_optional"),
                     __strBuilder, EchoDefinitions.__testIdOptionalInput, EchoDefinitions.__testIdOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testIdOptional(String input, AsyncCallback<String> asyncCallback) {
        testIdOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_id_optional".
     */
    @Override
    public void testIdOptional(String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testIdOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_id_optional"),
                     __strBuilder, EchoDefinitions.__testIdOptionalInput, EchoDefinitions.__testIdOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestStructureSimple testStructureOptional(EchoTypes.TestStructureSimple input) {
        // The typed null picks the configuration overload.
        return testStructureOptional(input, (InvocationConfig) null);
    }

    /**
     * Echoes a single EchoTypes.TestStructureSimple, the same type held by the lists in
     * testStructureList, under "test_structure_optional".
     */
    @Override
    public EchoTypes.TestStructureSimple testStructureOptional(EchoTypes.TestStructureSimple input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.TestStructureSimple result = null;
        // The cast requires a TestStructureSimple or null.
        result = (EchoTypes.TestStructureSimple) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_structure_optional"),
                     __strBuilder, EchoDefinitions.__testStructureOptionalInput, EchoDefinitions.__testStructureOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStructureOptional(EchoTypes.TestStructureSimple input, AsyncCallback<EchoTypes.TestStructureSimple> asyncCallback) {
        testStructureOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed to TestStructureSimple.
     */
    @Override
    public void testStructureOptional(EchoTypes.TestStructureSimple input, AsyncCallback<EchoTypes.TestStructureSimple> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_structure_optional"),
                     __strBuilder, EchoDefinitions.__testStructureOptionalInput, EchoDefinitions.__testStructureOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Long> testLongOptionalList(List<Long> input) {
        // The typed null picks the configuration overload.
        return testLongOptionalList(input, (InvocationConfig) null);
    }

    /**
     * Same List<Long> signature as testLongList and testOptionalLongList; only
     * "test_long_optional_list" and its definitions distinguish it, so null elements or a null
     * list are passed on unchecked here.
     */
    @Override
    public List<Long> testLongOptionalList(List<Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongOptionalListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Long> result = null;
        // The raw List cast lets null elements, or elements of another type, through to the
        // caller.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_long_optional_list"),
                     __strBuilder, EchoDefinitions.__testLongOptionalListInput, EchoDefinitions.__testLongOptionalListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testLongOptionalList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_long_optional_list".
     */
    @Override
    public void testLongOptionalList(List<Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testLongOptionalListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_long_optional_list"),
                     __strBuilder, EchoDefinitions.__testLongOptionalListInput, EchoDefinitions.__testLongOptionalListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureOptionalList(List<EchoTypes.TestStructureSimple> input) {
        // The typed null picks the configuration overload.
        return testStructureOptionalList(input, (InvocationConfig) null);
    }

    /**
     * List of TestStructureSimple sent as "test_structure_optional_list"; the Java type matches
     * testStructureList and testOptionalStructureList.
     */
    @Override
    public List<EchoTypes.TestStructureSimple> testStructureOptionalList(List<EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureOptionalListInput, converter);
        __strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // Only the outer List type is verified.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_structure_optional_list"),
                     __strBuilder, EchoDefinitions.__testStructureOptionalListInput, EchoDefinitions.__testStructureOptionalListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStructureOptionalList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testStructureOptionalList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives the structure list.
     */
    @Override
    public void testStructureOptionalList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureOptionalListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_structure_optional_list"),
                     __strBuilder, EchoDefinitions.__testStructureOptionalListInput, EchoDefinitions.__testStructureOptionalListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<Long> testOptionalLongList(List<Long> input) {
        // The typed null picks the configuration overload.
        return testOptionalLongList(input, (InvocationConfig) null);
    }

    /**
     * Identical Java signature to testLongOptionalList; the word order in
     * "test_optional_long_list" and the separate definitions are the only difference, so swapping
     * the two name strings would invoke the other operation.
     */
    @Override
    public List<Long> testOptionalLongList(List<Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalLongListInput, converter);
        __strBuilder.addStructField("input", input);
        List<Long> result = null;
        // Unchecked list cast; a null result is returned as null.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_optional_long_list"),
                     __strBuilder, EchoDefinitions.__testOptionalLongListInput, EchoDefinitions.__testOptionalLongListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testOptionalLongList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_optional_long_list".
     */
    @Override
    public void testOptionalLongList(List<Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalLongListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_optional_long_list"),
                     __strBuilder, EchoDefinitions.__testOptionalLongListInput, EchoDefinitions.__testOptionalLongListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<String> testOptionalStringList(List<String> input) {
        // The typed null picks the configuration overload.
        return testOptionalStringList(input, (InvocationConfig) null);
    }

    /**
     * List<String> echo through "test_optional_string_list".
     */
    @Override
    public List<String> testOptionalStringList(List<String> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalStringListInput, converter);
        __strBuilder.addStructField("input", input);
        List<String> result = null;
        // The raw cast checks only that a List came back.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_optional_string_list"),
                     __strBuilder, EchoDefinitions.__testOptionalStringListInput, EchoDefinitions.__testOptionalStringListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testOptionalStringList(List<String> input, AsyncCallback<List<String>> asyncCallback) {
        testOptionalStringList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a List<String> callback.
     */
    @Override
    public void testOptionalStringList(List<String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalStringListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_optional_string_list"),
                     __strBuilder, EchoDefinitions.__testOptionalStringListInput, EchoDefinitions.__testOptionalStringListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testOptionalStructureList(List<EchoTypes.TestStructureSimple> input) {
        // The typed null picks the configuration overload.
        return testOptionalStructureList(input, (InvocationConfig) null);
    }

    /**
     * Same Java types as testStructureOptionalList, but sent as "test_optional_structure_list"
     * with its own definitions.
     */
    @Override
    public List<EchoTypes.TestStructureSimple> testOptionalStructureList(List<EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalStructureListInput, converter);
        __strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // The elements are not checked to be TestStructureSimple.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_optional_structure_list"),
                     __strBuilder, EchoDefinitions.__testOptionalStructureListInput, EchoDefinitions.__testOptionalStructureListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testOptionalStructureList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testOptionalStructureList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_optional_structure_list".
     */
    @Override
    public void testOptionalStructureList(List<EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalStructureListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_optional_structure_list"),
                     __strBuilder, EchoDefinitions.__testOptionalStructureListInput, EchoDefinitions.__testOptionalStructureListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<List<Long>> testOptionalLongListList(List<List<Long>> input) {
        // The typed null picks the configuration overload.
        return testOptionalLongListList(input, (InvocationConfig) null);
    }

    /**
     * Nested List<List<Long>> echo through "test_optional_long_list_list", with the same Java
     * types as testLongListList.
     */
    @Override
    public List<List<Long>> testOptionalLongListList(List<List<Long>> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalLongListListInput, converter);
        __strBuilder.addStructField("input", input);
        List<List<Long>> result = null;
        // Only the outer list is type-checked; inner lists and their values are passed to the
        // caller unverified.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_optional_long_list_list"),
                     __strBuilder, EchoDefinitions.__testOptionalLongListListInput, EchoDefinitions.__testOptionalLongListListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> asyncCallback) {
        testOptionalLongListList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form with a nested-list callback.
     */
    @Override
    public void testOptionalLongListList(List<List<Long>> input, AsyncCallback<List<List<Long>>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testOptionalLongListListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_optional_long_list_list"),
                     __strBuilder, EchoDefinitions.__testOptionalLongListListInput, EchoDefinitions.__testOptionalLongListListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestStructureComplex testStructure(EchoTypes.TestStructureComplex input) {
        // The typed null picks the configuration overload.
        return testStructure(input, (InvocationConfig) null);
    }

    /**
     * Echoes an EchoTypes.TestStructureComplex under "test_structure"; the whole structure is one
     * "input" field value.
     */
    @Override
    public EchoTypes.TestStructureComplex testStructure(EchoTypes.TestStructureComplex input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.TestStructureComplex result = null;
        // The result must be a TestStructureComplex, or null, to pass the cast.
        result = (EchoTypes.TestStructureComplex) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_structure"),
                     __strBuilder, EchoDefinitions.__testStructureInput, EchoDefinitions.__testStructureOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStructure(EchoTypes.TestStructureComplex input, AsyncCallback<EchoTypes.TestStructureComplex> asyncCallback) {
        testStructure(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives TestStructureComplex.
     */
    @Override
    public void testStructure(EchoTypes.TestStructureComplex input, AsyncCallback<EchoTypes.TestStructureComplex> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_structure"),
                     __strBuilder, EchoDefinitions.__testStructureInput, EchoDefinitions.__testStructureOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestMultipleNestedStructures testNestedStructure(EchoTypes.TestMultipleNestedStructures input) {
        // The typed null picks the configuration overload.
        return testNestedStructure(input, (InvocationConfig) null);
    }

    /**
     * Echoes an EchoTypes.TestMultipleNestedStructures under "test_nested_structure"; this method
     * does not walk into the nested parts itself.
     */
    @Override
    public EchoTypes.TestMultipleNestedStructures testNestedStructure(EchoTypes.TestMultipleNestedStructures input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testNestedStructureInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.TestMultipleNestedStructures result = null;
        // The cast checks only the top-level type of the result.
        result = (EchoTypes.TestMultipleNestedStructures) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_nested_structure"),
                     __strBuilder, EchoDefinitions.__testNestedStructureInput, EchoDefinitions.__testNestedStructureOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testNestedStructure(EchoTypes.TestMultipleNestedStructures input, AsyncCallback<EchoTypes.TestMultipleNestedStructures> asyncCallback) {
        testNestedStructure(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_nested_structure".
     */
    @Override
    public void testNestedStructure(EchoTypes.TestMultipleNestedStructures input, AsyncCallback<EchoTypes.TestMultipleNestedStructures> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testNestedStructureInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_nested_structure"),
                     __strBuilder, EchoDefinitions.__testNestedStructureInput, EchoDefinitions.__testNestedStructureOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public InvalidArgument testStandardError(InvalidArgument input) {
        // The typed null picks the configuration overload.
        return testStandardError(input, (InvocationConfig) null);
    }

    /**
     * Sends an InvalidArgument error object as ordinary input under "test_standard_error"; this
     * method returns the echoed error and never throws it.
     */
    @Override
    public InvalidArgument testStandardError(InvalidArgument input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorInput, converter);
        __strBuilder.addStructField("input", input);
        InvalidArgument result = null;
        // The returned object must be an InvalidArgument to pass the cast; it is handed back as a
        // value.
        result = (InvalidArgument) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_standard_error"),
                     __strBuilder, EchoDefinitions.__testStandardErrorInput, EchoDefinitions.__testStandardErrorOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> asyncCallback) {
        testStandardError(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback is typed to InvalidArgument and receives it as a result
     * value.
     */
    @Override
    public void testStandardError(InvalidArgument input, AsyncCallback<InvalidArgument> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_standard_error"),
                     __strBuilder, EchoDefinitions.__testStandardErrorInput, EchoDefinitions.__testStandardErrorOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input) {
        // The typed null picks the configuration overload.
        return testStandardErrorList(input, (InvocationConfig) null);
    }

    /**
     * Echoes a list of InvalidArgument values under "test_standard_error_list".
     */
    @Override
    public List<InvalidArgument> testStandardErrorList(List<InvalidArgument> input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorListInput, converter);
        __strBuilder.addStructField("input", input);
        List<InvalidArgument> result = null;
        // Elements are not verified to be InvalidArgument by the raw cast.
        result = (List) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_standard_error_list"),
                     __strBuilder, EchoDefinitions.__testStandardErrorListInput, EchoDefinitions.__testStandardErrorListOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> asyncCallback) {
        testStandardErrorList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_standard_error_list".
     */
    @Override
    public void testStandardErrorList(List<InvalidArgument> input, AsyncCallback<List<InvalidArgument>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorListInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_standard_error_list"),
                     __strBuilder, EchoDefinitions.__testStandardErrorListInput, EchoDefinitions.__testStandardErrorListOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public ResourceInUse testStandardErrorOptional(ResourceInUse input) {
        // The typed null picks the configuration overload.
        return testStandardErrorOptional(input, (InvocationConfig) null);
    }

    /**
     * Uses ResourceInUse, a different error type from the plain and list variants, under
     * "test_standard_error_optional"; a null input is forwarded unchanged.
     */
    @Override
    public ResourceInUse testStandardErrorOptional(ResourceInUse input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        ResourceInUse result = null;
        // The cast accepts a ResourceInUse or null.
        result = (ResourceInUse) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_standard_error_optional"),
                     __strBuilder, EchoDefinitions.__testStandardErrorOptionalInput, EchoDefinitions.__testStandardErrorOptionalOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> asyncCallback) {
        testStandardErrorOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the callback receives ResourceInUse.
     */
    @Override
    public void testStandardErrorOptional(ResourceInUse input, AsyncCallback<ResourceInUse> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStandardErrorOptionalInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_standard_error_optional"),
                     __strBuilder, EchoDefinitions.__testStandardErrorOptionalInput, EchoDefinitions.__testStandardErrorOptionalOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(EchoTypes.TestStructureWithOptionalLists input) {
        // The typed null picks the configuration overload.
        return testStructureWithOptionalLists(input, (InvocationConfig) null);
    }

    /**
     * Echoes an EchoTypes.TestStructureWithOptionalLists under
     * "test_structure_with_optional_lists" as a single "input" value.
     */
    @Override
    public EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(EchoTypes.TestStructureWithOptionalLists input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureWithOptionalListsInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.TestStructureWithOptionalLists result = null;
        // Only the top-level type is checked by the cast.
        result = (EchoTypes.TestStructureWithOptionalLists) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_structure_with_optional_lists"),
                     __strBuilder, EchoDefinitions.__testStructureWithOptionalListsInput, EchoDefinitions.__testStructureWithOptionalListsOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testStructureWithOptionalLists(EchoTypes.TestStructureWithOptionalLists input, AsyncCallback<EchoTypes.TestStructureWithOptionalLists> asyncCallback) {
        testStructureWithOptionalLists(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_structure_with_optional_lists".
     */
    @Override
    public void testStructureWithOptionalLists(EchoTypes.TestStructureWithOptionalLists input, AsyncCallback<EchoTypes.TestStructureWithOptionalLists> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testStructureWithOptionalListsInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_structure_with_optional_lists"),
                     __strBuilder, EchoDefinitions.__testStructureWithOptionalListsInput, EchoDefinitions.__testStructureWithOptionalListsOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public EchoTypes.EmptyStruct testEmptyStruct(EchoTypes.EmptyStruct input) {
        // The typed null picks the configuration overload.
        return testEmptyStruct(input, (InvocationConfig) null);
    }

    /**
     * Echoes an EchoTypes.EmptyStruct under "test_empty_struct". Unlike testVoid, this still adds
     * an "input" field holding the struct.
     */
    @Override
    public EchoTypes.EmptyStruct testEmptyStruct(EchoTypes.EmptyStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEmptyStructInput, converter);
        __strBuilder.addStructField("input", input);
        EchoTypes.EmptyStruct result = null;
        // The result must be an EmptyStruct or null to pass the cast.
        result = (EchoTypes.EmptyStruct) invokeMethod(new MethodIdentifier(
                            ifaceId, "test_empty_struct"),
                     __strBuilder, EchoDefinitions.__testEmptyStructInput, EchoDefinitions.__testEmptyStructOutput, null,
                     invocationConfig);
        return result;
    }

    @Override
    public void testEmptyStruct(EchoTypes.EmptyStruct input, AsyncCallback<EchoTypes.EmptyStruct> asyncCallback) {
        testEmptyStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of "test_empty_struct"; the callback receives EchoTypes.EmptyStruct.
     */
    @Override
    public void testEmptyStruct(EchoTypes.EmptyStruct input, AsyncCallback<EchoTypes.EmptyStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder __strBuilder =
                new StructValueBuilder(EchoDefinitions.__testEmptyStructInput, converter);
        __strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(
                            ifaceId, "test_empty_struct"),
                     __strBuilder, EchoDefinitions.__testEmptyStructInput, EchoDefinitions.__testEmptyStructOutput, null,
                     invocationConfig,
                     asyncCallback);
    }

}
