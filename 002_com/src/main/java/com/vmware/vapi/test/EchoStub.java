/*
 * Client stub for the Echo interface that sends each call through the inherited invocation
 * machinery instead of doing any work locally. Every operation other than testVoid puts its single
 * argument into a fresh StructValueBuilder under the field name input. It then passes that
 * builder, a MethodIdentifier built from the inherited ifaceId and a snake_case operation name,
 * and the operation's input and output definitions from EchoDefinitions to invokeMethod or
 * invokeMethodAsync. Each operation has four overloads: the two without an InvocationConfig
 * forward to the two with one, passing null, and only those two build and send the request.
 * Synchronous variants cast the returned Object to the declared type, which always matches the
 * argument type, while asynchronous variants return nothing and deliver their result only through
 * the AsyncCallback. The class declares no fields, so calls share only inherited state such as
 * converter and ifaceId.
 */
package com.vmware.vapi.test;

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
 * Adds no state of its own; every method below works only with locals plus the inherited
 * converter, ifaceId, invokeMethod and invokeMethodAsync, so no call leaves anything behind that
 * affects the next one.
 */
public class EchoStub extends Stub
        implements com.vmware.vapi.test.Echo {

    /**
     * Needs an ApiProvider and a StubConfigurationBase, both handed unchanged to Stub; this class
     * reads neither of them afterwards.
     */
    public EchoStub(ApiProvider apiProvider,
                    StubConfigurationBase config) {
        // The interface name given here is the one string in this class that is not an operation
        // name. The OperationDef array is empty, so Arrays.asList yields an empty fixed-size list,
        // and operations are described per call through EchoDefinitions rather than registered up
        // front.
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.echo"), config,
              Arrays.asList(new OperationDef[] {
        }));
    }

    /**
     * The cast on null is needed, not decorative: testVoid(InvocationConfig) and
     * testVoid(AsyncCallback<Void>) both accept a bare null, so testVoid(null) would not compile
     * as an ambiguous call.
     */
    public void testVoid() {
        testVoid((InvocationConfig) null);
    }

    /**
     * The builder gets no fields because test_void carries no argument; whatever invokeMethod
     * returns is ignored, so this overload reports success only by returning normally.
     */
    public void testVoid(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testVoidInput, converter);
        // The null fifth argument recurs unchanged in every invokeMethod and invokeMethodAsync
        // call in this class, and __testVoidInput is given both to the builder and to the call
        // itself.
        invokeMethod(new MethodIdentifier(ifaceId, "test_void"),  strBuilder, EchoDefinitions.__testVoidInput, EchoDefinitions.__testVoidOutput, null, invocationConfig);
    }


    /**
     * Only one two-argument testVoid exists, so the cast on null here does not change which
     * overload is chosen.
     */
    public void testVoid(AsyncCallback<Void> asyncCallback) {
        testVoid(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Returns as soon as invokeMethodAsync returns; the Void outcome reaches the caller only
     * through asyncCallback. Because the builder is a local created per call, overlapping calls on
     * one stub never share a builder.
     */
    public void testVoid(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testVoidInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_void"),  strBuilder, EchoDefinitions.__testVoidInput, EchoDefinitions.__testVoidOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * The cast to InvocationConfig keeps the call off testBoolean(boolean,
     * AsyncCallback<Boolean>), which would also accept a bare null.
     */
    public boolean testBoolean(boolean input) {
        return testBoolean(input, (InvocationConfig) null);
    }

    /**
     * Autoboxes input to Boolean for the builder, then casts the Object from invokeMethod back to
     * Boolean. The return statement unboxes it, so by Java's unboxing rules a null result would
     * surface here as a NullPointerException rather than as false.
     */
    public boolean testBoolean(boolean input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanInput, converter);
        // Wire name test_boolean is the snake_case form of the Java method name; the same pattern
        // gives test_date_time for testDateTime and test_long_list_list for testLongListList.
        strBuilder.addStructField("input", input);
        Boolean result = null;
        // A result of any type other than Boolean makes this cast throw ClassCastException before
        // the value reaches the caller.
        result = (Boolean) invokeMethod(new MethodIdentifier(ifaceId, "test_boolean"),  strBuilder, EchoDefinitions.__testBooleanInput, EchoDefinitions.__testBooleanOutput, null, invocationConfig);
        return result;
    }


    /**
     * The callback is typed AsyncCallback<Boolean> because generic type arguments cannot be
     * primitive; the argument itself stays a primitive boolean, so null cannot be sent.
     */
    public void testBoolean(boolean input, AsyncCallback<Boolean> asyncCallback) {
        testBoolean(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Same request as the synchronous form, built from the same __testBooleanInput and
     * __testBooleanOutput pair, but the decoded value goes to asyncCallback instead of being cast
     * and returned.
     */
    public void testBoolean(boolean input, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_boolean"),  strBuilder, EchoDefinitions.__testBooleanInput, EchoDefinitions.__testBooleanOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * A caller writing testString(s, null) directly would hit the ambiguity between the
     * InvocationConfig and AsyncCallback<String> overloads; this forwarder supplies the typed null
     * for them.
     */
    public java.lang.String testString(java.lang.String input) {
        return testString(input, (InvocationConfig) null);
    }

    /**
     * No unboxing happens on return, so unlike testBoolean a null from invokeMethod is returned as
     * null. testId and testStringOptional have this same Java signature; only the wire name and
     * the definitions pair distinguish the three operations.
     */
    public java.lang.String testString(java.lang.String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringInput, converter);
        strBuilder.addStructField("input", input);
        String result = null;
        // The cast checks only that the result is a String, not which of the String-typed
        // operations produced it.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_string"),  strBuilder, EchoDefinitions.__testStringInput, EchoDefinitions.__testStringOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards with a typed null config; asyncCallback itself is passed on without any null check
     * in this class.
     */
    public void testString(java.lang.String input, AsyncCallback<String> asyncCallback) {
        testString(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The builder is filled before invokeMethodAsync is called, so the argument is already
     * recorded in the request when this method hands control away.
     */
    public void testString(java.lang.String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_string"),  strBuilder, EchoDefinitions.__testStringInput, EchoDefinitions.__testStringOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Primitive long parameter: testLong(null) does not compile, which is one visible difference
     * from testLongOptional(Long).
     */
    public long testLong(long input) {
        return testLong(input, (InvocationConfig) null);
    }

    /**
     * For input 42L the builder receives the boxed Long 42, and invokeMethod must return a Long;
     * an Integer 42 would fail the cast below even though it could widen to long.
     */
    public long testLong(long input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongInput, converter);
        strBuilder.addStructField("input", input);
        Long result = null;
        // The Long is unboxed on return, so as with testBoolean a null result throws
        // NullPointerException at the return statement.
        result = (Long) invokeMethod(new MethodIdentifier(ifaceId, "test_long"),  strBuilder, EchoDefinitions.__testLongInput, EchoDefinitions.__testLongOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form; only one two-argument overload takes an AsyncCallback<Long>,
     * so the typed null just fills the config slot.
     */
    public void testLong(long input, AsyncCallback<Long> asyncCallback) {
        testLong(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * No result is cast in the asynchronous path; the generic type Long on the callback is the
     * only statement of what type it should receive.
     */
    public void testLong(long input, AsyncCallback<Long> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_long"),  strBuilder, EchoDefinitions.__testLongInput, EchoDefinitions.__testLongOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings; the typed null keeps the synchronous overload
     * selected.
     */
    public double testDouble(double input) {
        return testDouble(input, (InvocationConfig) null);
    }

    /**
     * The cast is to Double exactly: a Float or Long result would throw ClassCastException rather
     * than widen, even though the method returns a primitive double.
     */
    public double testDouble(double input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleInput, converter);
        strBuilder.addStructField("input", input);
        Double result = null;
        // Unboxing on return means a null Double produces NullPointerException here; for 2.5 the
        // boxed Double 2.5 travels in, and the result unboxes to 2.5 if it comes back unchanged.
        result = (Double) invokeMethod(new MethodIdentifier(ifaceId, "test_double"),  strBuilder, EchoDefinitions.__testDoubleInput, EchoDefinitions.__testDoubleOutput, null, invocationConfig);
        return result;
    }


    /**
     * Delegates to the three-argument asynchronous overload with a null InvocationConfig.
     */
    public void testDouble(double input, AsyncCallback<Double> asyncCallback) {
        testDouble(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same struct as the synchronous form from __testDoubleInput, then hands off
     * without waiting.
     */
    public void testDouble(double input, AsyncCallback<Double> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_double"),  strBuilder, EchoDefinitions.__testDoubleInput, EchoDefinitions.__testDoubleOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * byte[] is already a reference type, so null is accepted here even though this is not the
     * Optional variant; testBinaryOptional has exactly the same Java signature.
     */
    public byte[] testBinary(byte[] input) {
        return testBinary(input, (InvocationConfig) null);
    }

    /**
     * The caller's array reference goes to the builder as-is; this method makes no copy, and the
     * returned array is whatever object invokeMethod produced, cast to byte[].
     */
    public byte[] testBinary(byte[] input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryInput, converter);
        strBuilder.addStructField("input", input);
        byte[] result = null;
        // The cast targets the array type byte[], so a result of any other array type, such as
        // char[], throws ClassCastException.
        result = (byte[]) invokeMethod(new MethodIdentifier(ifaceId, "test_binary"),  strBuilder, EchoDefinitions.__testBinaryInput, EchoDefinitions.__testBinaryOutput, null, invocationConfig);
        return result;
    }


    /**
     * Callback typed AsyncCallback<byte[]>; array types are allowed as type arguments, unlike
     * primitives.
     */
    public void testBinary(byte[] input, AsyncCallback<byte[]> asyncCallback) {
        testBinary(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Same construction as the synchronous overload using __testBinaryInput, sent through
     * invokeMethodAsync.
     */
    public void testBinary(byte[] input, AsyncCallback<byte[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binary"),  strBuilder, EchoDefinitions.__testBinaryInput, EchoDefinitions.__testBinaryOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Convenience form; the typed null picks the synchronous overload over testOpaque(DataValue,
     * AsyncCallback<DataValue>).
     */
    public com.vmware.vapi.data.DataValue testOpaque(com.vmware.vapi.data.DataValue input) {
        return testOpaque(input, (InvocationConfig) null);
    }

    /**
     * Parameter and result are DataValue, the generic value type of the vAPI data package, not a
     * Java native type; the cast below only checks that the result is some DataValue, not which
     * kind.
     */
    public com.vmware.vapi.data.DataValue testOpaque(com.vmware.vapi.data.DataValue input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOpaqueInput, converter);
        strBuilder.addStructField("input", input);
        DataValue result = null;
        // Wire name test_opaque; the output definition __testOpaqueOutput is passed along for the
        // call to use when producing this result.
        result = (DataValue) invokeMethod(new MethodIdentifier(ifaceId, "test_opaque"),  strBuilder, EchoDefinitions.__testOpaqueInput, EchoDefinitions.__testOpaqueOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null InvocationConfig.
     */
    public void testOpaque(com.vmware.vapi.data.DataValue input, AsyncCallback<DataValue> asyncCallback) {
        testOpaque(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request with the same input and output definitions as the synchronous overload.
     */
    public void testOpaque(com.vmware.vapi.data.DataValue input, AsyncCallback<DataValue> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOpaqueInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_opaque"),  strBuilder, EchoDefinitions.__testOpaqueInput, EchoDefinitions.__testOpaqueOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Typed null selects testDateTime(Calendar, InvocationConfig).
     */
    public java.util.Calendar testDateTime(java.util.Calendar input) {
        return testDateTime(input, (InvocationConfig) null);
    }

    /**
     * Calendar is mutable, and this method takes no clone before adding it to the builder; the
     * returned value is a Calendar produced by invokeMethod, not necessarily the object passed in.
     */
    public java.util.Calendar testDateTime(java.util.Calendar input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeInput, converter);
        strBuilder.addStructField("input", input);
        Calendar result = null;
        // Wire name test_date_time: each capital in the Java name testDateTime becomes an
        // underscore plus lowercase letter.
        result = (Calendar) invokeMethod(new MethodIdentifier(ifaceId, "test_date_time"),  strBuilder, EchoDefinitions.__testDateTimeInput, EchoDefinitions.__testDateTimeOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form forwarding a null InvocationConfig.
     */
    public void testDateTime(java.util.Calendar input, AsyncCallback<Calendar> asyncCallback) {
        testDateTime(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Uses __testDateTimeInput for both the builder and the call, as the synchronous overload
     * does.
     */
    public void testDateTime(java.util.Calendar input, AsyncCallback<Calendar> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_date_time"),  strBuilder, EchoDefinitions.__testDateTimeInput, EchoDefinitions.__testDateTimeOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.net.URI testUri(java.net.URI input) {
        return testUri(input, (InvocationConfig) null);
    }

    /**
     * java.net.URI is immutable, so sharing the reference with the builder is unaffected by later
     * caller actions; the result is cast to URI.
     */
    public java.net.URI testUri(java.net.URI input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriInput, converter);
        strBuilder.addStructField("input", input);
        URI result = null;
        // A result that is a String form of a URI rather than a URI object would fail this cast
        // with ClassCastException.
        result = (URI) invokeMethod(new MethodIdentifier(ifaceId, "test_uri"),  strBuilder, EchoDefinitions.__testUriInput, EchoDefinitions.__testUriOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testUri(java.net.URI input, AsyncCallback<URI> asyncCallback) {
        testUri(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart built from __testUriInput and __testUriOutput.
     */
    public void testUri(java.net.URI input, AsyncCallback<URI> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_uri"),  strBuilder, EchoDefinitions.__testUriInput, EchoDefinitions.__testUriOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a null InvocationConfig; char[] accepts null here as it does in
     * testSecretOptional.
     */
    public char[] testSecret(char[] input) {
        return testSecret(input, (InvocationConfig) null);
    }

    /**
     * The char[] is passed to the builder by reference; this method neither copies nor clears it,
     * and the array it returns is the object from invokeMethod cast to char[].
     */
    public char[] testSecret(char[] input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretInput, converter);
        strBuilder.addStructField("input", input);
        char[] result = null;
        // Wire name test_secret; the cast checks only the array type, not its length or contents.
        result = (char[]) invokeMethod(new MethodIdentifier(ifaceId, "test_secret"),  strBuilder, EchoDefinitions.__testSecretInput, EchoDefinitions.__testSecretOutput, null, invocationConfig);
        return result;
    }


    /**
     * AsyncCallback<char[]> is used because char[], unlike char, can be a type argument.
     */
    public void testSecret(char[] input, AsyncCallback<char[]> asyncCallback) {
        testSecret(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Same struct construction as the synchronous form, dispatched through invokeMethodAsync.
     */
    public void testSecret(char[] input, AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_secret"),  strBuilder, EchoDefinitions.__testSecretInput, EchoDefinitions.__testSecretOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Typed null selects the synchronous overload taking an InvocationConfig.
     */
    public com.vmware.vapi.test.EchoTypes.TestEnum testEnum(com.vmware.vapi.test.EchoTypes.TestEnum input) {
        return testEnum(input, (InvocationConfig) null);
    }

    /**
     * The enum constant goes into the builder unchanged; the Object returned by invokeMethod must
     * be an EchoTypes.TestEnum for the cast to succeed.
     */
    public com.vmware.vapi.test.EchoTypes.TestEnum testEnum(com.vmware.vapi.test.EchoTypes.TestEnum input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestEnum result = null;
        // Wire name test_enum, paired with __testEnumInput and __testEnumOutput.
        result = (EchoTypes.TestEnum) invokeMethod(new MethodIdentifier(ifaceId, "test_enum"),  strBuilder, EchoDefinitions.__testEnumInput, EchoDefinitions.__testEnumOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards to the three-argument asynchronous overload.
     */
    public void testEnum(com.vmware.vapi.test.EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback) {
        testEnum(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_enum; the callback is the only place the TestEnum result type
     * appears.
     */
    public void testEnum(com.vmware.vapi.test.EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_enum"),  strBuilder, EchoDefinitions.__testEnumInput, EchoDefinitions.__testEnumOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; a direct testId(s, null) would be ambiguous for the same reason as testString.
     */
    public java.lang.String testId(java.lang.String input) {
        return testId(input, (InvocationConfig) null);
    }

    /**
     * Java signature identical to testString, yet the request differs: wire name test_id and the
     * __testIdInput and __testIdOutput definitions.
     */
    public java.lang.String testId(java.lang.String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdInput, converter);
        strBuilder.addStructField("input", input);
        String result = null;
        // The cast is to plain String; nothing in this method checks the identifier's content.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_id"),  strBuilder, EchoDefinitions.__testIdInput, EchoDefinitions.__testIdOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testId(java.lang.String input, AsyncCallback<String> asyncCallback) {
        testId(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_id using the definitions pair specific to this operation.
     */
    public void testId(java.lang.String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_id"),  strBuilder, EchoDefinitions.__testIdInput, EchoDefinitions.__testIdOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a null InvocationConfig.
     */
    public java.util.List<java.lang.Boolean> testBooleanList(java.util.List<java.lang.Boolean> input) {
        return testBooleanList(input, (InvocationConfig) null);
    }

    /**
     * The List<Boolean> goes into the builder unchanged; element nulls, if any, are not checked
     * here.
     */
    public java.util.List<java.lang.Boolean> testBooleanList(java.util.List<java.lang.Boolean> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanListInput, converter);
        strBuilder.addStructField("input", input);
        List<Boolean> result = null;
        // Raw (List) cast: because of type erasure it checks only that the result is a List, and
        // the assignment to List<Boolean> is an unchecked conversion. A wrong element type would
        // throw ClassCastException only later, where the caller reads an element as Boolean.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_boolean_list"),  strBuilder, EchoDefinitions.__testBooleanListInput, EchoDefinitions.__testBooleanListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form with a typed null config.
     */
    public void testBooleanList(java.util.List<java.lang.Boolean> input, AsyncCallback<List<Boolean>> asyncCallback) {
        testBooleanList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_boolean_list; the callback's List<Boolean> type is likewise
     * not enforced at runtime on elements.
     */
    public void testBooleanList(java.util.List<java.lang.Boolean> input, AsyncCallback<List<Boolean>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_boolean_list"),  strBuilder, EchoDefinitions.__testBooleanListInput, EchoDefinitions.__testBooleanListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; testStringList, testIdList and testOptionalStringList all share this List<String>
     * signature.
     */
    public java.util.List<java.lang.String> testStringList(java.util.List<java.lang.String> input) {
        return testStringList(input, (InvocationConfig) null);
    }

    /**
     * Same raw List cast pattern as testBooleanList; for ["a", "b"] the builder receives the list
     * as-is and the caller gets back whatever List invokeMethod produced.
     */
    public java.util.List<java.lang.String> testStringList(java.util.List<java.lang.String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringListInput, converter);
        strBuilder.addStructField("input", input);
        List<String> result = null;
        // Wire name test_string_list selects this operation rather than test_id_list or
        // test_optional_string_list.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_string_list"),  strBuilder, EchoDefinitions.__testStringListInput, EchoDefinitions.__testStringListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null InvocationConfig.
     */
    public void testStringList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback) {
        testStringList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart using __testStringListInput.
     */
    public void testStringList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_string_list"),  strBuilder, EchoDefinitions.__testStringListInput, EchoDefinitions.__testStringListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.util.List<java.lang.Long> testLongList(java.util.List<java.lang.Long> input) {
        return testLongList(input, (InvocationConfig) null);
    }

    /**
     * List<Long> takes boxed elements, so a caller's list could contain null entries, unlike the
     * primitive long of testLong; this method does not inspect them.
     */
    public java.util.List<java.lang.Long> testLongList(java.util.List<java.lang.Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongListInput, converter);
        strBuilder.addStructField("input", input);
        List<Long> result = null;
        // The erased cast means an element that is actually an Integer would pass here and fail
        // only when read as a Long.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_long_list"),  strBuilder, EchoDefinitions.__testLongListInput, EchoDefinitions.__testLongListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testLongList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testLongList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_long_list.
     */
    public void testLongList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_long_list"),  strBuilder, EchoDefinitions.__testLongListInput, EchoDefinitions.__testLongListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public java.util.List<java.lang.Double> testDoubleList(java.util.List<java.lang.Double> input) {
        return testDoubleList(input, (InvocationConfig) null);
    }

    /**
     * List<Double> is handed over unchanged; the result is a raw List assigned to List<Double>
     * without checking its elements.
     */
    public java.util.List<java.lang.Double> testDoubleList(java.util.List<java.lang.Double> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleListInput, converter);
        strBuilder.addStructField("input", input);
        List<Double> result = null;
        // Wire name test_double_list; definitions __testDoubleListInput and
        // __testDoubleListOutput.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_double_list"),  strBuilder, EchoDefinitions.__testDoubleListInput, EchoDefinitions.__testDoubleListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback unchanged.
     */
    public void testDoubleList(java.util.List<java.lang.Double> input, AsyncCallback<List<Double>> asyncCallback) {
        testDoubleList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_double_list.
     */
    public void testDoubleList(java.util.List<java.lang.Double> input, AsyncCallback<List<Double>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_double_list"),  strBuilder, EchoDefinitions.__testDoubleListInput, EchoDefinitions.__testDoubleListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a null InvocationConfig.
     */
    public java.util.List<byte[]> testBinaryList(java.util.List<byte[]> input) {
        return testBinaryList(input, (InvocationConfig) null);
    }

    /**
     * A list of arrays: neither the list nor any byte[] inside it is copied by this method.
     */
    public java.util.List<byte[]> testBinaryList(java.util.List<byte[]> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryListInput, converter);
        strBuilder.addStructField("input", input);
        List<byte[]> result = null;
        // After the raw List cast, each element is cast to byte[] only when the caller reads it,
        // through the compiler-inserted cast that erasure requires.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_binary_list"),  strBuilder, EchoDefinitions.__testBinaryListInput, EchoDefinitions.__testBinaryListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form with a typed null config.
     */
    public void testBinaryList(java.util.List<byte[]> input, AsyncCallback<List<byte[]>> asyncCallback) {
        testBinaryList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_binary_list.
     */
    public void testBinaryList(java.util.List<byte[]> input, AsyncCallback<List<byte[]>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binary_list"),  strBuilder, EchoDefinitions.__testBinaryListInput, EchoDefinitions.__testBinaryListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.util.List<java.net.URI> testUriList(java.util.List<java.net.URI> input) {
        return testUriList(input, (InvocationConfig) null);
    }

    /**
     * List<URI> passed unchanged; for a list of two URIs the builder holds that same list object
     * under input.
     */
    public java.util.List<java.net.URI> testUriList(java.util.List<java.net.URI> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriListInput, converter);
        strBuilder.addStructField("input", input);
        List<URI> result = null;
        // Raw List cast; URI element types are checked only when elements are read.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_uri_list"),  strBuilder, EchoDefinitions.__testUriListInput, EchoDefinitions.__testUriListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null config.
     */
    public void testUriList(java.util.List<java.net.URI> input, AsyncCallback<List<URI>> asyncCallback) {
        testUriList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_uri_list.
     */
    public void testUriList(java.util.List<java.net.URI> input, AsyncCallback<List<URI>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_uri_list"),  strBuilder, EchoDefinitions.__testUriListInput, EchoDefinitions.__testUriListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public java.util.List<char[]> testSecretList(java.util.List<char[]> input) {
        return testSecretList(input, (InvocationConfig) null);
    }

    /**
     * The char[] elements are neither copied nor cleared here; the list object itself is what the
     * builder receives.
     */
    public java.util.List<char[]> testSecretList(java.util.List<char[]> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretListInput, converter);
        strBuilder.addStructField("input", input);
        List<char[]> result = null;
        // Wire name test_secret_list; the result is a raw List assigned to List<char[]>.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_secret_list"),  strBuilder, EchoDefinitions.__testSecretListInput, EchoDefinitions.__testSecretListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testSecretList(java.util.List<char[]> input, AsyncCallback<List<char[]>> asyncCallback) {
        testSecretList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart using __testSecretListInput.
     */
    public void testSecretList(java.util.List<char[]> input, AsyncCallback<List<char[]>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_secret_list"),  strBuilder, EchoDefinitions.__testSecretListInput, EchoDefinitions.__testSecretListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.util.List<java.util.Calendar> testDateTimeList(java.util.List<java.util.Calendar> input) {
        return testDateTimeList(input, (InvocationConfig) null);
    }

    /**
     * Each Calendar in the list stays the caller's mutable object; this method takes no clones.
     */
    public java.util.List<java.util.Calendar> testDateTimeList(java.util.List<java.util.Calendar> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeListInput, converter);
        strBuilder.addStructField("input", input);
        List<Calendar> result = null;
        // Raw List cast; Calendar element types are unchecked until an element is read.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_date_time_list"),  strBuilder, EchoDefinitions.__testDateTimeListInput, EchoDefinitions.__testDateTimeListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testDateTimeList(java.util.List<java.util.Calendar> input, AsyncCallback<List<Calendar>> asyncCallback) {
        testDateTimeList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_date_time_list.
     */
    public void testDateTimeList(java.util.List<java.util.Calendar> input, AsyncCallback<List<Calendar>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_date_time_list"),  strBuilder, EchoDefinitions.__testDateTimeListInput, EchoDefinitions.__testDateTimeListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a null InvocationConfig.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> testEnumList(java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> input) {
        return testEnumList(input, (InvocationConfig) null);
    }

    /**
     * List of EchoTypes.TestEnum constants handed over unchanged.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> testEnumList(java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumListInput, converter);
        strBuilder.addStructField("input", input);
        List<EchoTypes.TestEnum> result = null;
        // Wire name test_enum_list; elements are not verified to be TestEnum by this cast.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_enum_list"),  strBuilder, EchoDefinitions.__testEnumListInput, EchoDefinitions.__testEnumListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testEnumList(java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> input, AsyncCallback<List<EchoTypes.TestEnum>> asyncCallback) {
        testEnumList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_enum_list.
     */
    public void testEnumList(java.util.List<com.vmware.vapi.test.EchoTypes.TestEnum> input, AsyncCallback<List<EchoTypes.TestEnum>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_enum_list"),  strBuilder, EchoDefinitions.__testEnumListInput, EchoDefinitions.__testEnumListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; shares its Java signature with testStringList.
     */
    public java.util.List<java.lang.String> testIdList(java.util.List<java.lang.String> input) {
        return testIdList(input, (InvocationConfig) null);
    }

    /**
     * Only the wire name test_id_list and the __testIdList definitions separate this request from
     * testStringList.
     */
    public java.util.List<java.lang.String> testIdList(java.util.List<java.lang.String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdListInput, converter);
        strBuilder.addStructField("input", input);
        List<String> result = null;
        // Raw List cast to List<String>, checked only at the outer level.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_id_list"),  strBuilder, EchoDefinitions.__testIdListInput, EchoDefinitions.__testIdListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testIdList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback) {
        testIdList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_id_list.
     */
    public void testIdList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_id_list"),  strBuilder, EchoDefinitions.__testIdListInput, EchoDefinitions.__testIdListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings; testStructureOptionalList and
     * testOptionalStructureList share this signature.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input) {
        return testStructureList(input, (InvocationConfig) null);
    }

    /**
     * List of EchoTypes.TestStructureSimple objects passed as-is; no structure in the list is
     * copied here.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureListInput, converter);
        strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // Wire name test_structure_list; the elements of the returned List are not checked to be
        // TestStructureSimple at this point.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_structure_list"),  strBuilder, EchoDefinitions.__testStructureListInput, EchoDefinitions.__testStructureListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testStructureList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart built from __testStructureListInput.
     */
    public void testStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_structure_list"),  strBuilder, EchoDefinitions.__testStructureListInput, EchoDefinitions.__testStructureListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public java.util.List<java.util.List<java.lang.Long>> testLongListList(java.util.List<java.util.List<java.lang.Long>> input) {
        return testLongListList(input, (InvocationConfig) null);
    }

    /**
     * Nested lists: for input [[1, 2], [3]] the outer list object goes to the builder unchanged,
     * inner lists included.
     */
    public java.util.List<java.util.List<java.lang.Long>> testLongListList(java.util.List<java.util.List<java.lang.Long>> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongListListInput, converter);
        strBuilder.addStructField("input", input);
        List<List<Long>> result = null;
        // One raw cast covers two levels of erasure: neither the inner lists nor their Long
        // elements are verified until the caller reads them.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_long_list_list"),  strBuilder, EchoDefinitions.__testLongListListInput, EchoDefinitions.__testLongListListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Callback type AsyncCallback<List<List<Long>>> mirrors the nested return type.
     */
    public void testLongListList(java.util.List<java.util.List<java.lang.Long>> input, AsyncCallback<List<List<Long>>> asyncCallback) {
        testLongListList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_long_list_list.
     */
    public void testLongListList(java.util.List<java.util.List<java.lang.Long>> input, AsyncCallback<List<List<Long>>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongListListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_long_list_list"),  strBuilder, EchoDefinitions.__testLongListListInput, EchoDefinitions.__testLongListListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Boxed Boolean parameter: testBooleanOptional(null) compiles, whereas testBoolean(null) does
     * not because null cannot convert to boolean.
     */
    public java.lang.Boolean testBooleanOptional(java.lang.Boolean input) {
        return testBooleanOptional(input, (InvocationConfig) null);
    }

    /**
     * The result stays a Boolean and is never unboxed, so a null from invokeMethod is returned as
     * null instead of throwing as in testBoolean.
     */
    public java.lang.Boolean testBooleanOptional(java.lang.Boolean input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanOptionalInput, converter);
        strBuilder.addStructField("input", input);
        Boolean result = null;
        // Wire name test_boolean_optional, with its own input and output definitions.
        result = (Boolean) invokeMethod(new MethodIdentifier(ifaceId, "test_boolean_optional"),  strBuilder, EchoDefinitions.__testBooleanOptionalInput, EchoDefinitions.__testBooleanOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null InvocationConfig.
     */
    public void testBooleanOptional(java.lang.Boolean input, AsyncCallback<Boolean> asyncCallback) {
        testBooleanOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; a null input is added to the builder like any other value, with no check
     * here.
     */
    public void testBooleanOptional(java.lang.Boolean input, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBooleanOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_boolean_optional"),  strBuilder, EchoDefinitions.__testBooleanOptionalInput, EchoDefinitions.__testBooleanOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; same Java signature as testString.
     */
    public java.lang.String testStringOptional(java.lang.String input) {
        return testStringOptional(input, (InvocationConfig) null);
    }

    /**
     * Differs from testString only in wire name and definitions; a null input reaches the builder
     * unchecked.
     */
    public java.lang.String testStringOptional(java.lang.String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringOptionalInput, converter);
        strBuilder.addStructField("input", input);
        String result = null;
        // Cast to String, which lets a null result pass through unchanged.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_string_optional"),  strBuilder, EchoDefinitions.__testStringOptionalInput, EchoDefinitions.__testStringOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStringOptional(java.lang.String input, AsyncCallback<String> asyncCallback) {
        testStringOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_string_optional.
     */
    public void testStringOptional(java.lang.String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStringOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_string_optional"),  strBuilder, EchoDefinitions.__testStringOptionalInput, EchoDefinitions.__testStringOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Boxed Long parameter, so null is accepted where testLong would not compile.
     */
    public java.lang.Long testLongOptional(java.lang.Long input) {
        return testLongOptional(input, (InvocationConfig) null);
    }

    /**
     * No unboxing on return: a null result comes back as null, not as an exception.
     */
    public java.lang.Long testLongOptional(java.lang.Long input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongOptionalInput, converter);
        strBuilder.addStructField("input", input);
        Long result = null;
        // Wire name test_long_optional; the result must still be a Long, not another Number.
        result = (Long) invokeMethod(new MethodIdentifier(ifaceId, "test_long_optional"),  strBuilder, EchoDefinitions.__testLongOptionalInput, EchoDefinitions.__testLongOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards with a typed null config.
     */
    public void testLongOptional(java.lang.Long input, AsyncCallback<Long> asyncCallback) {
        testLongOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart of test_long_optional.
     */
    public void testLongOptional(java.lang.Long input, AsyncCallback<Long> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_long_optional"),  strBuilder, EchoDefinitions.__testLongOptionalInput, EchoDefinitions.__testLongOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.lang.Double testDoubleOptional(java.lang.Double input) {
        return testDoubleOptional(input, (InvocationConfig) null);
    }

    /**
     * Boxed Double in and out; a null passes both ways without the unboxing that testDouble
     * performs.
     */
    public java.lang.Double testDoubleOptional(java.lang.Double input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleOptionalInput, converter);
        strBuilder.addStructField("input", input);
        Double result = null;
        // Cast to Double exactly; an Integer result would fail here.
        result = (Double) invokeMethod(new MethodIdentifier(ifaceId, "test_double_optional"),  strBuilder, EchoDefinitions.__testDoubleOptionalInput, EchoDefinitions.__testDoubleOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testDoubleOptional(java.lang.Double input, AsyncCallback<Double> asyncCallback) {
        testDoubleOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_double_optional.
     */
    public void testDoubleOptional(java.lang.Double input, AsyncCallback<Double> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDoubleOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_double_optional"),  strBuilder, EchoDefinitions.__testDoubleOptionalInput, EchoDefinitions.__testDoubleOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Identical Java signature to testBinary; byte[] was already nullable.
     */
    public byte[] testBinaryOptional(byte[] input) {
        return testBinaryOptional(input, (InvocationConfig) null);
    }

    /**
     * Only the wire name test_binary_optional and its definitions pair set this call apart from
     * testBinary.
     */
    public byte[] testBinaryOptional(byte[] input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryOptionalInput, converter);
        strBuilder.addStructField("input", input);
        byte[] result = null;
        // The array reference is returned as produced by invokeMethod, with no copy.
        result = (byte[]) invokeMethod(new MethodIdentifier(ifaceId, "test_binary_optional"),  strBuilder, EchoDefinitions.__testBinaryOptionalInput, EchoDefinitions.__testBinaryOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> asyncCallback) {
        testBinaryOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_binary_optional.
     */
    public void testBinaryOptional(byte[] input, AsyncCallback<byte[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testBinaryOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binary_optional"),  strBuilder, EchoDefinitions.__testBinaryOptionalInput, EchoDefinitions.__testBinaryOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; same signature as testDateTime.
     */
    public java.util.Calendar testDateTimeOptional(java.util.Calendar input) {
        return testDateTimeOptional(input, (InvocationConfig) null);
    }

    /**
     * A null Calendar goes to the builder without a check here; the returned Calendar, if any, is
     * cast without cloning.
     */
    public java.util.Calendar testDateTimeOptional(java.util.Calendar input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeOptionalInput, converter);
        strBuilder.addStructField("input", input);
        Calendar result = null;
        // Wire name test_date_time_optional.
        result = (Calendar) invokeMethod(new MethodIdentifier(ifaceId, "test_date_time_optional"),  strBuilder, EchoDefinitions.__testDateTimeOptionalInput, EchoDefinitions.__testDateTimeOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null config.
     */
    public void testDateTimeOptional(java.util.Calendar input, AsyncCallback<Calendar> asyncCallback) {
        testDateTimeOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart using __testDateTimeOptionalInput.
     */
    public void testDateTimeOptional(java.util.Calendar input, AsyncCallback<Calendar> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testDateTimeOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_date_time_optional"),  strBuilder, EchoDefinitions.__testDateTimeOptionalInput, EchoDefinitions.__testDateTimeOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; enum parameters already accept null, so the signature matches testEnum.
     */
    public com.vmware.vapi.test.EchoTypes.TestEnum testEnumOptional(com.vmware.vapi.test.EchoTypes.TestEnum input) {
        return testEnumOptional(input, (InvocationConfig) null);
    }

    /**
     * Differs from testEnum only in wire name and definitions.
     */
    public com.vmware.vapi.test.EchoTypes.TestEnum testEnumOptional(com.vmware.vapi.test.EchoTypes.TestEnum input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumOptionalInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestEnum result = null;
        // A null result passes the cast and is returned as null.
        result = (EchoTypes.TestEnum) invokeMethod(new MethodIdentifier(ifaceId, "test_enum_optional"),  strBuilder, EchoDefinitions.__testEnumOptionalInput, EchoDefinitions.__testEnumOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testEnumOptional(com.vmware.vapi.test.EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback) {
        testEnumOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_enum_optional.
     */
    public void testEnumOptional(com.vmware.vapi.test.EchoTypes.TestEnum input, AsyncCallback<EchoTypes.TestEnum> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEnumOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_enum_optional"),  strBuilder, EchoDefinitions.__testEnumOptionalInput, EchoDefinitions.__testEnumOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public java.net.URI testUriOptional(java.net.URI input) {
        return testUriOptional(input, (InvocationConfig) null);
    }

    /**
     * Same signature as testUri; wire name test_uri_optional.
     */
    public java.net.URI testUriOptional(java.net.URI input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriOptionalInput, converter);
        strBuilder.addStructField("input", input);
        URI result = null;
        // Cast to URI; null passes through.
        result = (URI) invokeMethod(new MethodIdentifier(ifaceId, "test_uri_optional"),  strBuilder, EchoDefinitions.__testUriOptionalInput, EchoDefinitions.__testUriOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testUriOptional(java.net.URI input, AsyncCallback<URI> asyncCallback) {
        testUriOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_uri_optional.
     */
    public void testUriOptional(java.net.URI input, AsyncCallback<URI> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testUriOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_uri_optional"),  strBuilder, EchoDefinitions.__testUriOptionalInput, EchoDefinitions.__testUriOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; signature identical to testSecret.
     */
    public char[] testSecretOptional(char[] input) {
        return testSecretOptional(input, (InvocationConfig) null);
    }

    /**
     * The char[] is neither copied nor cleared; only the wire name test_secret_optional and
     * definitions differ from testSecret.
     */
    public char[] testSecretOptional(char[] input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretOptionalInput, converter);
        strBuilder.addStructField("input", input);
        char[] result = null;
        // Cast to char[]; a null result is returned as null.
        result = (char[]) invokeMethod(new MethodIdentifier(ifaceId, "test_secret_optional"),  strBuilder, EchoDefinitions.__testSecretOptionalInput, EchoDefinitions.__testSecretOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testSecretOptional(char[] input, AsyncCallback<char[]> asyncCallback) {
        testSecretOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_secret_optional.
     */
    public void testSecretOptional(char[] input, AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testSecretOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_secret_optional"),  strBuilder, EchoDefinitions.__testSecretOptionalInput, EchoDefinitions.__testSecretOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; shares its Java signature with testId and testString.
     */
    public java.lang.String testIdOptional(java.lang.String input) {
        return testIdOptional(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_id_optional and its own definitions pair are all that select this operation.
     */
    public java.lang.String testIdOptional(java.lang.String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdOptionalInput, converter);
        strBuilder.addStructField("input", input);
        String result = null;
        // Cast to String; null passes through.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_id_optional"),  strBuilder, EchoDefinitions.__testIdOptionalInput, EchoDefinitions.__testIdOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testIdOptional(java.lang.String input, AsyncCallback<String> asyncCallback) {
        testIdOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart of test_id_optional.
     */
    public void testIdOptional(java.lang.String input, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testIdOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_id_optional"),  strBuilder, EchoDefinitions.__testIdOptionalInput, EchoDefinitions.__testIdOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureSimple testStructureOptional(com.vmware.vapi.test.EchoTypes.TestStructureSimple input) {
        return testStructureOptional(input, (InvocationConfig) null);
    }

    /**
     * Takes a single TestStructureSimple, the element type used by the structure list operations;
     * the object is added to the builder without copying.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureSimple testStructureOptional(com.vmware.vapi.test.EchoTypes.TestStructureSimple input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureOptionalInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestStructureSimple result = null;
        // The result must be an EchoTypes.TestStructureSimple; null passes the cast.
        result = (EchoTypes.TestStructureSimple) invokeMethod(new MethodIdentifier(ifaceId, "test_structure_optional"),  strBuilder, EchoDefinitions.__testStructureOptionalInput, EchoDefinitions.__testStructureOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStructureOptional(com.vmware.vapi.test.EchoTypes.TestStructureSimple input, AsyncCallback<EchoTypes.TestStructureSimple> asyncCallback) {
        testStructureOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_structure_optional.
     */
    public void testStructureOptional(com.vmware.vapi.test.EchoTypes.TestStructureSimple input, AsyncCallback<EchoTypes.TestStructureSimple> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_structure_optional"),  strBuilder, EchoDefinitions.__testStructureOptionalInput, EchoDefinitions.__testStructureOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; testOptionalLongList has exactly this Java signature too.
     */
    public java.util.List<java.lang.Long> testLongOptionalList(java.util.List<java.lang.Long> input) {
        return testLongOptionalList(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_long_optional_list, word order reversed from test_optional_long_list; the two
     * definitions pairs, not the Java types, keep the requests apart.
     */
    public java.util.List<java.lang.Long> testLongOptionalList(java.util.List<java.lang.Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongOptionalListInput, converter);
        strBuilder.addStructField("input", input);
        List<Long> result = null;
        // Raw List cast; Long elements are unchecked until read.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_long_optional_list"),  strBuilder, EchoDefinitions.__testLongOptionalListInput, EchoDefinitions.__testLongOptionalListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testLongOptionalList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testLongOptionalList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_long_optional_list.
     */
    public void testLongOptionalList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testLongOptionalListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_long_optional_list"),  strBuilder, EchoDefinitions.__testLongOptionalListInput, EchoDefinitions.__testLongOptionalListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a null InvocationConfig.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testStructureOptionalList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input) {
        return testStructureOptionalList(input, (InvocationConfig) null);
    }

    /**
     * Sends test_structure_optional_list; its Java types match testStructureList and
     * testOptionalStructureList exactly.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testStructureOptionalList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureOptionalListInput, converter);
        strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // Raw List cast to List<EchoTypes.TestStructureSimple>, with no per-element check.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_structure_optional_list"),  strBuilder, EchoDefinitions.__testStructureOptionalListInput, EchoDefinitions.__testStructureOptionalListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStructureOptionalList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testStructureOptionalList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request built from __testStructureOptionalListInput.
     */
    public void testStructureOptionalList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureOptionalListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_structure_optional_list"),  strBuilder, EchoDefinitions.__testStructureOptionalListInput, EchoDefinitions.__testStructureOptionalListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; same signature as testLongOptionalList.
     */
    public java.util.List<java.lang.Long> testOptionalLongList(java.util.List<java.lang.Long> input) {
        return testOptionalLongList(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_optional_long_list; a null list reaches the builder without a check here.
     */
    public java.util.List<java.lang.Long> testOptionalLongList(java.util.List<java.lang.Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalLongListInput, converter);
        strBuilder.addStructField("input", input);
        List<Long> result = null;
        // A null result passes the raw cast and is returned as null.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_optional_long_list"),  strBuilder, EchoDefinitions.__testOptionalLongListInput, EchoDefinitions.__testOptionalLongListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a typed null config.
     */
    public void testOptionalLongList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback) {
        testOptionalLongList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart of test_optional_long_list.
     */
    public void testOptionalLongList(java.util.List<java.lang.Long> input, AsyncCallback<List<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalLongListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_long_list"),  strBuilder, EchoDefinitions.__testOptionalLongListInput, EchoDefinitions.__testOptionalLongListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; the fourth List<String> operation in this class.
     */
    public java.util.List<java.lang.String> testOptionalStringList(java.util.List<java.lang.String> input) {
        return testOptionalStringList(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_optional_string_list with its own definitions; the list is passed unchanged.
     */
    public java.util.List<java.lang.String> testOptionalStringList(java.util.List<java.lang.String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalStringListInput, converter);
        strBuilder.addStructField("input", input);
        List<String> result = null;
        // Raw List cast; null or non-String elements are not detected here.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_optional_string_list"),  strBuilder, EchoDefinitions.__testOptionalStringListInput, EchoDefinitions.__testOptionalStringListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testOptionalStringList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback) {
        testOptionalStringList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_optional_string_list.
     */
    public void testOptionalStringList(java.util.List<java.lang.String> input, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalStringListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_string_list"),  strBuilder, EchoDefinitions.__testOptionalStringListInput, EchoDefinitions.__testOptionalStringListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testOptionalStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input) {
        return testOptionalStructureList(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_optional_structure_list; compare test_structure_optional_list, which reverses
     * the word order.
     */
    public java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> testOptionalStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalStructureListInput, converter);
        strBuilder.addStructField("input", input);
        List<EchoTypes.TestStructureSimple> result = null;
        // Raw List cast, unchecked at the element level.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_optional_structure_list"),  strBuilder, EchoDefinitions.__testOptionalStructureListInput, EchoDefinitions.__testOptionalStructureListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testOptionalStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback) {
        testOptionalStructureList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_optional_structure_list.
     */
    public void testOptionalStructureList(java.util.List<com.vmware.vapi.test.EchoTypes.TestStructureSimple> input, AsyncCallback<List<EchoTypes.TestStructureSimple>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalStructureListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_structure_list"),  strBuilder, EchoDefinitions.__testOptionalStructureListInput, EchoDefinitions.__testOptionalStructureListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards; same nested signature as testLongListList.
     */
    public java.util.List<java.util.List<java.lang.Long>> testOptionalLongListList(java.util.List<java.util.List<java.lang.Long>> input) {
        return testOptionalLongListList(input, (InvocationConfig) null);
    }

    /**
     * Wire name test_optional_long_list_list; for [[1], [2, 3]] the outer list goes to the builder
     * as-is.
     */
    public java.util.List<java.util.List<java.lang.Long>> testOptionalLongListList(java.util.List<java.util.List<java.lang.Long>> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalLongListListInput, converter);
        strBuilder.addStructField("input", input);
        List<List<Long>> result = null;
        // One raw cast covers both list levels; inner lists and Long elements are checked only
        // when read.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_optional_long_list_list"),  strBuilder, EchoDefinitions.__testOptionalLongListListInput, EchoDefinitions.__testOptionalLongListListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testOptionalLongListList(java.util.List<java.util.List<java.lang.Long>> input, AsyncCallback<List<List<Long>>> asyncCallback) {
        testOptionalLongListList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_optional_long_list_list.
     */
    public void testOptionalLongListList(java.util.List<java.util.List<java.lang.Long>> input, AsyncCallback<List<List<Long>>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testOptionalLongListListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_long_list_list"),  strBuilder, EchoDefinitions.__testOptionalLongListListInput, EchoDefinitions.__testOptionalLongListListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureComplex testStructure(com.vmware.vapi.test.EchoTypes.TestStructureComplex input) {
        return testStructure(input, (InvocationConfig) null);
    }

    /**
     * Takes a TestStructureComplex, a different struct type from the TestStructureSimple used by
     * the list and optional operations; it is added without copying.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureComplex testStructure(com.vmware.vapi.test.EchoTypes.TestStructureComplex input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestStructureComplex result = null;
        // Wire name test_structure; the result must be a TestStructureComplex.
        result = (EchoTypes.TestStructureComplex) invokeMethod(new MethodIdentifier(ifaceId, "test_structure"),  strBuilder, EchoDefinitions.__testStructureInput, EchoDefinitions.__testStructureOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testStructure(com.vmware.vapi.test.EchoTypes.TestStructureComplex input, AsyncCallback<EchoTypes.TestStructureComplex> asyncCallback) {
        testStructure(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart built from __testStructureInput.
     */
    public void testStructure(com.vmware.vapi.test.EchoTypes.TestStructureComplex input, AsyncCallback<EchoTypes.TestStructureComplex> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_structure"),  strBuilder, EchoDefinitions.__testStructureInput, EchoDefinitions.__testStructureOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures testNestedStructure(com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures input) {
        return testNestedStructure(input, (InvocationConfig) null);
    }

    /**
     * Parameter and result are EchoTypes.TestMultipleNestedStructures; whatever nesting it holds
     * travels as the single input field.
     */
    public com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures testNestedStructure(com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testNestedStructureInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestMultipleNestedStructures result = null;
        // Wire name test_nested_structure; the cast checks only the outer type.
        result = (EchoTypes.TestMultipleNestedStructures) invokeMethod(new MethodIdentifier(ifaceId, "test_nested_structure"),  strBuilder, EchoDefinitions.__testNestedStructureInput, EchoDefinitions.__testNestedStructureOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testNestedStructure(com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures input, AsyncCallback<EchoTypes.TestMultipleNestedStructures> asyncCallback) {
        testNestedStructure(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_nested_structure.
     */
    public void testNestedStructure(com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures input, AsyncCallback<EchoTypes.TestMultipleNestedStructures> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testNestedStructureInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_nested_structure"),  strBuilder, EchoDefinitions.__testNestedStructureInput, EchoDefinitions.__testNestedStructureOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public com.vmware.vapi.std.errors.InvalidArgument testStandardError(com.vmware.vapi.std.errors.InvalidArgument input) {
        return testStandardError(input, (InvocationConfig) null);
    }

    /**
     * Here InvalidArgument is an ordinary argument and return value: it is added to the builder
     * and cast from the result, and nothing in this method throws it.
     */
    public com.vmware.vapi.std.errors.InvalidArgument testStandardError(com.vmware.vapi.std.errors.InvalidArgument input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorInput, converter);
        strBuilder.addStructField("input", input);
        InvalidArgument result = null;
        // Wire name test_standard_error; a result that is a different error type fails this cast.
        result = (InvalidArgument) invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error"),  strBuilder, EchoDefinitions.__testStandardErrorInput, EchoDefinitions.__testStandardErrorOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testStandardError(com.vmware.vapi.std.errors.InvalidArgument input, AsyncCallback<InvalidArgument> asyncCallback) {
        testStandardError(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form; the InvalidArgument arrives through the callback's result type, not as a
     * thrown error from this method.
     */
    public void testStandardError(com.vmware.vapi.std.errors.InvalidArgument input, AsyncCallback<InvalidArgument> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error"),  strBuilder, EchoDefinitions.__testStandardErrorInput, EchoDefinitions.__testStandardErrorOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public java.util.List<com.vmware.vapi.std.errors.InvalidArgument> testStandardErrorList(java.util.List<com.vmware.vapi.std.errors.InvalidArgument> input) {
        return testStandardErrorList(input, (InvocationConfig) null);
    }

    /**
     * List of InvalidArgument values passed as data, unchanged.
     */
    public java.util.List<com.vmware.vapi.std.errors.InvalidArgument> testStandardErrorList(java.util.List<com.vmware.vapi.std.errors.InvalidArgument> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorListInput, converter);
        strBuilder.addStructField("input", input);
        List<InvalidArgument> result = null;
        // Raw List cast; elements are not checked to be InvalidArgument here.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error_list"),  strBuilder, EchoDefinitions.__testStandardErrorListInput, EchoDefinitions.__testStandardErrorListOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStandardErrorList(java.util.List<com.vmware.vapi.std.errors.InvalidArgument> input, AsyncCallback<List<InvalidArgument>> asyncCallback) {
        testStandardErrorList(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request for test_standard_error_list.
     */
    public void testStandardErrorList(java.util.List<com.vmware.vapi.std.errors.InvalidArgument> input, AsyncCallback<List<InvalidArgument>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorListInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error_list"),  strBuilder, EchoDefinitions.__testStandardErrorListInput, EchoDefinitions.__testStandardErrorListOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public com.vmware.vapi.std.errors.ResourceInUse testStandardErrorOptional(com.vmware.vapi.std.errors.ResourceInUse input) {
        return testStandardErrorOptional(input, (InvocationConfig) null);
    }

    /**
     * Uses ResourceInUse, not InvalidArgument; a null input goes to the builder without a check
     * here.
     */
    public com.vmware.vapi.std.errors.ResourceInUse testStandardErrorOptional(com.vmware.vapi.std.errors.ResourceInUse input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorOptionalInput, converter);
        strBuilder.addStructField("input", input);
        ResourceInUse result = null;
        // Cast to ResourceInUse; a null result is returned as null.
        result = (ResourceInUse) invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error_optional"),  strBuilder, EchoDefinitions.__testStandardErrorOptionalInput, EchoDefinitions.__testStandardErrorOptionalOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback.
     */
    public void testStandardErrorOptional(com.vmware.vapi.std.errors.ResourceInUse input, AsyncCallback<ResourceInUse> asyncCallback) {
        testStandardErrorOptional(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous counterpart of test_standard_error_optional.
     */
    public void testStandardErrorOptional(com.vmware.vapi.std.errors.ResourceInUse input, AsyncCallback<ResourceInUse> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStandardErrorOptionalInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error_optional"),  strBuilder, EchoDefinitions.__testStandardErrorOptionalInput, EchoDefinitions.__testStandardErrorOptionalOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with no invocation settings.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists input) {
        return testStructureWithOptionalLists(input, (InvocationConfig) null);
    }

    /**
     * The structure, with whatever list fields it carries, is added as the single input field
     * without copying.
     */
    public com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureWithOptionalListsInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.TestStructureWithOptionalLists result = null;
        // Wire name test_structure_with_optional_lists; the cast checks only the outer type.
        result = (EchoTypes.TestStructureWithOptionalLists) invokeMethod(new MethodIdentifier(ifaceId, "test_structure_with_optional_lists"),  strBuilder, EchoDefinitions.__testStructureWithOptionalListsInput, EchoDefinitions.__testStructureWithOptionalListsOutput, null, invocationConfig);
        return result;
    }


    /**
     * Two-argument asynchronous form.
     */
    public void testStructureWithOptionalLists(com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists input, AsyncCallback<EchoTypes.TestStructureWithOptionalLists> asyncCallback) {
        testStructureWithOptionalLists(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous request built from __testStructureWithOptionalListsInput.
     */
    public void testStructureWithOptionalLists(com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists input, AsyncCallback<EchoTypes.TestStructureWithOptionalLists> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testStructureWithOptionalListsInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_structure_with_optional_lists"),  strBuilder, EchoDefinitions.__testStructureWithOptionalListsInput, EchoDefinitions.__testStructureWithOptionalListsOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * Forwards with a typed null config.
     */
    public com.vmware.vapi.test.EchoTypes.EmptyStruct testEmptyStruct(com.vmware.vapi.test.EchoTypes.EmptyStruct input) {
        return testEmptyStruct(input, (InvocationConfig) null);
    }

    /**
     * The input field is added like any other even though the type is named EmptyStruct; this
     * method treats it no differently from the other struct types.
     */
    public com.vmware.vapi.test.EchoTypes.EmptyStruct testEmptyStruct(com.vmware.vapi.test.EchoTypes.EmptyStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEmptyStructInput, converter);
        strBuilder.addStructField("input", input);
        EchoTypes.EmptyStruct result = null;
        // Wire name test_empty_struct; the result must be an EchoTypes.EmptyStruct.
        result = (EchoTypes.EmptyStruct) invokeMethod(new MethodIdentifier(ifaceId, "test_empty_struct"),  strBuilder, EchoDefinitions.__testEmptyStructInput, EchoDefinitions.__testEmptyStructOutput, null, invocationConfig);
        return result;
    }


    /**
     * Forwards the callback with a null InvocationConfig.
     */
    public void testEmptyStruct(com.vmware.vapi.test.EchoTypes.EmptyStruct input, AsyncCallback<EchoTypes.EmptyStruct> asyncCallback) {
        testEmptyStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form of test_empty_struct, the last operation here; it follows the same
     * build-then-dispatch order as every other asynchronous overload.
     */
    public void testEmptyStruct(com.vmware.vapi.test.EchoTypes.EmptyStruct input, AsyncCallback<EchoTypes.EmptyStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoDefinitions.__testEmptyStructInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_empty_struct"),  strBuilder, EchoDefinitions.__testEmptyStructInput, EchoDefinitions.__testEmptyStructOutput, null, invocationConfig, asyncCallback);
    }

}
