/*
 * Sends values of many binding types through a running echo server and checks that what comes back
 * equals what went in. setUp starts one server for the whole class from a properties resource, and
 * cleanUp stops it after the last test. Before each test, the @Before methods take fresh typed
 * stubs for the echo and recursive echo interfaces, plus a raw API provider stub, from that shared
 * helper. Most tests call a typed stub method and compare the result, and the null cases expect a
 * BindingsException. A few tests go around the typed stubs through dynamicInvoke, or read method
 * definitions from the provider, to check server-side validation and type metadata.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoDefinitions;
import com.vmware.vapi.test.EchoRecursive;
import com.vmware.vapi.test.EchoRecursiveTypes.TestStructureSelfRecursive;
import com.vmware.vapi.test.EchoTypes.EmptyStruct;
import com.vmware.vapi.test.EchoTypes.TestEnum;
import com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures;
import com.vmware.vapi.test.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.EchoTypes.TestStructureSimple;

import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Echo bindings tests.
 */
public class EchoBindingsTest {

    /**
     * Interface id used by raw invocations and metadata lookups that do not go through the typed
     * stub. echoNestedStructure appends a dot and an operation name to it to form a full method
     * id.
     */
    private static final String ECHO_SERVICE_ID = "com.vmware.vapi.test.echo";

    /**
     * Non-ASCII text built only from Unicode escapes. The string, secret, id and structure tests
     * all reuse it, so each conversion path carries the same non-ASCII content.
     */
    private static final String UNICODE_TEXT = "\uf921\uf931\uf93f"
            + "\uD801\uDC00" + "\uD900\uDD00" + "\ufba7\ufbe2";

    /**
     * Static because setUp starts the server once per class and every test shares it. Each of the
     * three instance stubs below is obtained from this helper.
     */
    protected static ClientServerHelper serverHelper;
    protected Echo echoStub;
    protected EchoRecursive echoRecursiveStub;
    protected ApiProviderStub apiProviderStub;

    @BeforeClass
    public static void setUp() throws Exception {
        // Must complete before any @Before method runs, because those methods ask this helper for
        // its stub factory and protocol connection.
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // Runs once after the last test. The server is shared, so stopping it any earlier would
        // break the tests that follow.
        serverHelper.stopServer();
    }

    @Before
    public void createEchoStub() {
        // The factory returns a generically typed proxy, so the result is cast to the requested
        // interface.
        echoStub = (Echo) serverHelper.getStubFactory()
                .createStub(Echo.class);
    }

    @Before
    public void createEchoRecursiveStub() {
        echoRecursiveStub =
                (EchoRecursive) serverHelper.getStubFactory()
                        .createStub(EchoRecursive.class);
    }

    @Before
    public void createApiProviderStub() {
        // Raw provider for untyped calls. It takes a service id, an operation id and a StructValue
        // and returns a MethodResult, so tests can check result.success() and read the error name
        // reported by the server.
        apiProviderStub =
                serverHelper.getProtocolConnection().getApiProviderStub();
    }

    @Test
    public void echoVoid() throws Exception {
        // Passes if the call completes. A void operation has no value to compare, so the test
        // checks only that no exception is thrown.
        echoStub.testVoid();
    }

    @Test
    public void echoBoolean() throws Exception {
        Assert.assertTrue(echoStub.testBoolean(true));
        Assert.assertFalse(echoStub.testBoolean(false));
        // Repeats the true case through assertEquals, so the primitive result is boxed and
        // compared as an object.
        Assert.assertEquals(true, echoStub.testBoolean(true));
    }

    @Test
    public void echoBooleanOptional() throws Exception {
        Assert.assertEquals(Boolean.TRUE, echoStub.testBooleanOptional(true));
        // Null stands for an absent optional and must come back as null, not as false.
        Assert.assertNull(echoStub.testBooleanOptional(null));
    }

    @Test
    public void echoString() throws Exception {
        String expected = "Hello, World!";
        Assert.assertEquals(expected, echoStub.testString(expected));
        // The empty string must come back as an empty string and not as null.
        expected = "";
        Assert.assertEquals(expected, echoStub.testString(expected));
        expected = "a";
        Assert.assertEquals(expected, echoStub.testString(expected));
        expected = UNICODE_TEXT;
        Assert.assertEquals(expected, echoStub.testString(expected));

        // Two identical calls in a row on the same stub must give the same answer.
        Assert.assertEquals("val", echoStub.testString("val"));
        Assert.assertEquals("val", echoStub.testString("val"));
    }

    @Test
    public void echoString_Large() {
        StringBuilder builder = new StringBuilder();
        // 1000 appends of a 10-character chunk give exactly 10000 characters, which the next
        // assertion confirms before the echo call.
        for (int i = 0; i < 1000; i++) {
            builder.append("1234567890");
        }
        Assert.assertEquals(10000L, builder.length());
        String expected = builder.toString();
        Assert.assertEquals(expected, echoStub.testString(expected));
    }

    @Test
    public void echoString_Null() throws Exception {
        try {
            // A required string parameter rejects null. Assert.fail runs only if the call returns
            // normally.
            echoStub.testString(null);
            Assert.fail();
        } catch (BindingsException ex1) {
            // The expected failure is a BindingsException whose cause is a ConverterException. Its
            // first message id refers to a missing operation parameter in the struct value
            // builder.
            Assert.assertTrue(
                    ex1.getCause() instanceof ConverterException);
            ConverterException ex2 =
                    (ConverterException) ex1.getCause();
            Assert.assertEquals("vapi.bindings.structvaluebuilder"
                    + ".operation.parameter.missing",
                    ex2.getExceptionMessages().get(0).getId());
        }
    }

    @Test
    public void echoStringOptional() throws Exception {
        String expected = "Hello";
        Assert.assertEquals(expected, echoStub.testStringOptional(expected));
        // An absent optional string must echo back as null.
        Assert.assertNull(echoStub.testStringOptional(null));
    }

    @Test
    public void echoLong() throws Exception {
        Assert.assertEquals(10L, echoStub.testLong(10L));
        // Both ends of the 64-bit range must come back unchanged. 1000000000000 is larger than the
        // int range, so it also checks that no narrowing to 32 bits happens.
        Assert.assertEquals(Long.MIN_VALUE, echoStub.testLong(Long.MIN_VALUE));
        Assert.assertEquals(Long.MAX_VALUE, echoStub.testLong(Long.MAX_VALUE));
        Assert.assertEquals(1000000000000L, echoStub.testLong(1000000000000L));
        Assert.assertEquals(100L, echoStub.testLong(100L));
    }

    @Test
    public void echoLongOptional() throws Exception {
        Assert.assertEquals(Long.valueOf(10L), echoStub.testLongOptional(10L));
        Assert.assertNull(echoStub.testLongOptional(null));
    }

    @Test
    public void echoDouble() throws Exception {
        double expected = 10.1;
        // The delta is two units in the last place of the expected value, allowing only a tiny
        // rounding change. For 1.5, Math.ulp is 2^-52 (about 2.2e-16), so the tolerance is about
        // 4.4e-16.
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        // 1.0d / 3.0d and 1/3d evaluate to the same double, so these two checks send the identical
        // value.
        expected = 1.0d / 3.0d;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        expected = 1/3d;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        expected = 1/30000d;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        expected = 1.17e9;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        // For Double.MIN_VALUE, Math.ulp equals the value itself. The delta is therefore 2 *
        // MIN_VALUE, and the smallest subnormal must come back within two steps of itself.
        expected = Double.MIN_VALUE;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        // If Double.MAX_VALUE overflowed to infinity in transit, the difference would be infinite
        // and exceed the delta, so this case catches overflow.
        expected = Double.MAX_VALUE;
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2 * Math.ulp(expected));
        Assert.assertEquals(1.5, echoStub.testDouble(1.5), 2 * Math.ulp(1.5));
    }

    @Test
    public void echoDoubleOptional() throws Exception {
        double expected = 10.1;
        // Uses the same ulp-based delta. The returned Double is unboxed for the three-double
        // assertEquals overload.
        Assert.assertEquals(expected,
                echoStub.testDoubleOptional(expected), 2 * Math.ulp(expected));
        Assert.assertNull(echoStub.testDoubleOptional(null));
    }

    @Test
    public void echoBinary() throws Exception {
        // -0x3 is the byte -3, so negative bytes and zero are both covered.
        byte[] expected = { 0x01, 0xd, 0xf, 0, -0x3, 42 };
        // assertArrayEquals and Arrays.equals both compare contents. A plain assertEquals on
        // arrays would compare references and fail.
        Assert.assertArrayEquals(expected, echoStub.testBinary(expected));
        Assert.assertTrue(Arrays.equals(expected, echoStub.testBinary(expected)));
        // 2048 identical bytes give a larger payload.
        expected = new byte[2048];
        Arrays.fill(expected, (byte) 42);
        Assert.assertArrayEquals(expected, echoStub.testBinary(expected));
        expected = new byte[512];
        // Random is created without a seed, so this 512-byte payload is different on every run.
        new Random().nextBytes(expected);
        Assert.assertArrayEquals(expected, echoStub.testBinary(expected));
        expected = new byte[] { 42 };
        Assert.assertArrayEquals(expected, echoStub.testBinary(expected));
        // A zero-length array must come back as an empty array, not as null.
        expected = new byte[] {};
        Assert.assertArrayEquals(expected, echoStub.testBinary(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoBinary_Null() throws Exception {
        // A required binary parameter rejects null, so the call must throw BindingsException.
        echoStub.testBinary(null);
    }

    @Test
    public void echoBinaryOptional() throws Exception {
        byte[] expected = { 0x01, 0xd, 0xf, 0, -0x3, 42 };
        Assert.assertTrue(Arrays.equals(expected,
                echoStub.testBinaryOptional(expected)));
        Assert.assertNull(echoStub.testBinaryOptional(null));
    }

    @Test
    public void echoDateTime() throws Exception {
        // Calendar.equals compares the instant and also leniency, week settings and time zone, and
        // GregorianCalendar also compares the Gregorian cutover. The echoed calendar must
        // therefore carry the same UTC zone and configuration, not just the same moment. Each
        // helper call returns a new object.
        Assert.assertEquals(maxGregorianUtc(),
                echoStub.testDateTime(maxGregorianUtc()));
        Assert.assertEquals(minGregorianUtc(),
                echoStub.testDateTime(minGregorianUtc()));
    }

    @Test(expected = BindingsException.class)
    public void echoDateTime_Null() throws Exception {
        echoStub.testDateTime(null);
    }

    @Test
    public void echoDateTimeOptional() throws Exception {
        Assert.assertEquals(maxGregorianUtc(),
                echoStub.testDateTimeOptional(maxGregorianUtc()));
        Assert.assertNull(echoStub.testDateTimeOptional(null));
    }

    @Test
    public void echoDateTime_DynamicClient() {
        // The date-time is sent as a plain StringValue in textual form, so this checks the
        // server's own parsing. The output must be an equal StringValue, including the
        // milliseconds and the Z suffix.
        final StringValue inputDateTime =
                new StringValue("1878-03-04T05:06:07.010Z");
        final MethodResult result = dynamicInvoke("test_date_time", inputDateTime);
        Assert.assertNotNull(result);
        Assert.assertTrue(result.success());
        Assert.assertEquals(inputDateTime, result.getOutput());
    }

    @Test
    public void echoDateTime_DynamicClient_BadFormat() {
        // The date and time run together with no separator between them. The server must reject
        // this with an invalid_argument error reported inside the MethodResult.
        final StringValue inputDateTime =
                new StringValue("1878-03-0405:06:07.010Z");
        final MethodResult result = dynamicInvoke("test_date_time", inputDateTime);
        Assert.assertNotNull(result);
        Assert.assertFalse(result.success());
        Assert.assertEquals("com.vmware.vapi.std.errors.invalid_argument",
                result.getError().getName());
    }

    /**
     * Wraps the value as the field named input of a struct named operation-input, then calls the
     * raw provider with a new ExecutionContext. This skips the typed stubs' conversion of Java
     * values, so the tests can send malformed strings and read success or the error from the
     * result.
     */
    public MethodResult dynamicInvoke(String operationId, DataValue paramValue) {
        StructValue input = new StructValue("operation-input");
        input.setField("input", paramValue);
        return apiProviderStub.invoke(ECHO_SERVICE_ID, operationId,
                input, new ExecutionContext());
    }

    @Test
    public void echoUri() throws Exception {
        // cyrillicUri builds a new URI on each call, so this comparison relies on URI.equals, not
        // identity.
        Assert.assertEquals(cyrillicUri(), echoStub.testUri(cyrillicUri()));
    }

    @Test(expected = BindingsException.class)
    public void echoUri_Null() throws Exception {
        echoStub.testUri(null);
    }

    @Test
    public void echoUriOptional() throws Exception {
        Assert.assertEquals(cyrillicUri(), echoStub.testUriOptional(cyrillicUri()));
        Assert.assertNull(echoStub.testUriOptional(null));
    }

    @Test
    public void echoUri_DynamicClient() {
        // A bracketed IPv6 host with an embedded IPv4 address, plus a port and a path, must echo
        // back as the same string.
        final StringValue inputUri =
                new StringValue("http://[::FFFF:129.144.52.38]:80/index.html");
        final MethodResult result = dynamicInvoke("test_uri", inputUri);
        Assert.assertNotNull(result);
        Assert.assertTrue(result.success());
        Assert.assertEquals(inputUri, result.getOutput());
    }

    @Test
    public void echoUri_DynamicClient_BadFormat() {
        // A percent sign that is not followed by two hex digits is not a valid escape, so the
        // server must answer with invalid_argument.
        final StringValue inputDateTime =
                new StringValue("http://%???");
        final MethodResult result = dynamicInvoke("test_uri", inputDateTime);
        Assert.assertNotNull(result);
        Assert.assertFalse(result.success());
        Assert.assertEquals("com.vmware.vapi.std.errors.invalid_argument",
                result.getError().getName());
    }

    @Test
    public void echoSecret() throws Exception {
        // Secrets travel as char arrays, and array equals tests only identity, so the contents are
        // compared with Arrays.equals.
        char[] expected = "Hello, World!".toCharArray();
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecret(expected)));
        expected = "".toCharArray();
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecret(expected)));
        expected = "a".toCharArray();
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecret(expected)));
        expected = UNICODE_TEXT.toCharArray();
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecret(expected)));
    }

    @Test(expected = BindingsException.class)
    public void echoSecret_Null() throws Exception {
        echoStub.testSecret(null);
    }

    @Test
    public void echoSecretOptional() throws Exception {
        char[] expected = "passw0rd".toCharArray();
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecretOptional(expected)));
        Assert.assertNull(echoStub.testSecretOptional(null));
    }

    @Test
    public void echoId() throws Exception {
        // Ids echo like strings: ordinary, empty, single-character, non-ASCII, and the string form
        // of the Cyrillic URI.
        String expected = "vm-27";
        Assert.assertEquals(expected, echoStub.testId(expected));
        expected = "";
        Assert.assertEquals(expected, echoStub.testId(expected));
        expected = "a";
        Assert.assertEquals(expected, echoStub.testId(expected));
        expected = UNICODE_TEXT;
        Assert.assertEquals(expected, echoStub.testId(expected));
        expected = cyrillicUri().toString();
        Assert.assertEquals(expected, echoStub.testId(expected));
    }

    @Test
    public void echoId_ResourceType() {
        // Inspects the static type definitions without calling the server. assertSame on the class
        // requires the input field to be exactly IdType, not a subclass. Both the input and the
        // output must carry the same resource type.
        Assert.assertNotNull(EchoDefinitions.__testIdInput);
        Assert.assertNotNull(EchoDefinitions.__testIdInput.getField("input"));
        Assert.assertSame(IdType.class, EchoDefinitions.__testIdInput.getField("input").getClass());
        final IdType asIdType =
                (IdType) EchoDefinitions.__testIdInput.getField("input");
        Assert.assertEquals("com.vmware.resource_echo", asIdType.getResourceType());

        Assert.assertNotNull(EchoDefinitions.__testIdOutput);
        Assert.assertSame(IdType.class, EchoDefinitions.__testIdOutput.getClass());
        Assert.assertEquals("com.vmware.resource_echo", ((IdType) EchoDefinitions.__testIdOutput).getResourceType());
    }

    @Test(expected = BindingsException.class)
    public void echoId_Null() {
        // A required id rejects null in the same way as a required string.
        echoStub.testId(null);
    }

    @Test
    public void echoIdOptional() {
        String expected = "vm-27";
        Assert.assertEquals(expected, echoStub.testStringOptional(expected));
        Assert.assertNull(echoStub.testStringOptional(null));
    }

    @Test
    public void echoOpaque() throws Exception {
        // Opaque values pass through as raw DataValue trees. Each kind tried here (integer,
        // double, boolean, string, blob, void, optional, list and struct) must come back equal to
        // the value sent.
        DataValue expected = new IntegerValue(3L);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        expected = new DoubleValue(10.1);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        expected = com.vmware.vapi.data.BooleanValue.TRUE;
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        expected = new com.vmware.vapi.data.StringValue("Hello, World!");
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        expected = new BlobValue(new byte[] { 0x1, 0xb, 0x6f });
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        // VoidValue is obtained as a shared instance from getInstance, not constructed.
        expected = VoidValue.getInstance();
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        expected = new OptionalValue(com.vmware.vapi.data.BooleanValue.TRUE);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));
        ListValue expList = new ListValue();
        expList.add(new com.vmware.vapi.data.StringValue("Hello"));
        expList.add(new com.vmware.vapi.data.StringValue("World"));
        Assert.assertEquals(expList, echoStub.testOpaque(expList));
        // A named struct with two string fields checks that an opaque value may itself be a
        // structure.
        StructValue strValue = new StructValue("str_name");
        strValue.setField("field1", new com.vmware.vapi.data.StringValue("Hello"));
        strValue.setField("field2", new com.vmware.vapi.data.StringValue("World"));
        Assert.assertEquals(strValue, echoStub.testOpaque(strValue));
    }

    @Test(expected = BindingsException.class)
    public void echoOpaque_Null() throws Exception {
        // Opaque accepts any DataValue, but a Java null is not one, so the call must throw.
        echoStub.testOpaque(null);
    }

    @Test
    public void echoOpaque_OptionalOfOptional() throws Exception {
        // An optional wrapping another optional must not be flattened to one level. The
        // IntegerValue must still sit two optionals deep in the result.
        DataValue expected =
                new OptionalValue(new OptionalValue(new IntegerValue(3L)));
        DataValue actual = echoStub.testOpaque(expected);
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void echoStructure() throws Exception {
        TestStructureSimple simpleStruct = new TestStructureSimple();
        simpleStruct.setStringField("Simple Struct");

        TestStructureComplex input = new TestStructureComplex();
        input.setBooleanField(true);
        input.setDoubleField(10.1);
        input.setListPrimitiveField(Arrays.asList("vAPI", "rules"));
        input.setLongField(42L);
        // Setting the optional field to null leaves it absent, so the round trip also covers an
        // absent optional inside a struct.
        input.setOptionalPrimitiveField(null);
        input.setStringField("Hello");
        input.setStructureField(simpleStruct);
        input.setDateTimeField(maxGregorianUtc());
        input.setUriField(cyrillicUri());
        input.setSecretField(UNICODE_TEXT.toCharArray());
        input.setEnumField(TestEnum.TWO);

        // The whole struct, including the nested simple struct, secret, date-time, URI and enum,
        // is compared with its own equals.
        Assert.assertEquals(input, echoStub.testStructure(input));
    }

    @Test
    public void echoNestedStructure() throws Exception {
        TestStructureSimple simpleStruct1 = new TestStructureSimple();
        simpleStruct1.setStringField("Simple Struct1");
        TestStructureSimple simpleStruct2 = new TestStructureSimple();
        simpleStruct2.setStringField("Simple Struct2");

        TestMultipleNestedStructures input = new TestMultipleNestedStructures();
        input.setStringField("NestedStructure");
        input.setStructureField1(simpleStruct1);
        input.setStructureField2(simpleStruct2);

        Assert.assertEquals(input, echoStub.testNestedStructure(input));

        // Looks up the server's definition of test_nested_structure by joining the service id and
        // operation name with a dot. It then checks that the output type derived from the
        // generated Java class matches the type the server reports.
        final MethodDefinition methodDef = apiProviderStub.getMethod(
                new MethodIdentifier(ECHO_SERVICE_ID+".test_nested_structure"));
        Assert.assertEquals(TypeUtil.toDataDefinition(TestMultipleNestedStructures._getClassType()),
                methodDef.getOutputDefinition());

        // Prints the interface and both definitions to standard output for inspection only.
        // Nothing in these lines is asserted.
        System.out.println(apiProviderStub.getInterface(new InterfaceIdentifier(ECHO_SERVICE_ID)));
        System.out.println("Java client: " + TypeUtil.toDataDefinition(TestMultipleNestedStructures._getClassType()));
        System.out.println("From server: " + methodDef.getOutputDefinition());
    }

    @Test
    public void echoStructureUsingBuilder() throws Exception {
        // The Builder constructor takes the required fields, here the single string field.
        TestStructureSimple simpleStruct =
                (new TestStructureSimple.Builder("Simple Struct")).build();

        // The Builder constructor receives the required values in this order: boolean, string,
        // long, double, date-time, URI, secret, enum, list and nested struct. Only the optional
        // field is set afterwards, through the chained setter.
        TestStructureComplex input =
                (new TestStructureComplex.Builder(
                        true,
                        "Hello",
                        42L,
                        10.1,
                        maxGregorianUtc(),
                        cyrillicUri(),
                        UNICODE_TEXT.toCharArray(),
                        TestEnum.TWO,
                        Arrays.asList("vAPI", "rules"),
                        simpleStruct))
                        .setOptionalPrimitiveField(null)
                        .build();

        Assert.assertEquals(input, echoStub.testStructure(input));
    }

    @Test(expected = BindingsException.class)
    public void echoStructure_Null() {
        echoStub.testStructure(null);
    }

    @Test
    public void echoStructureOptional() throws Exception {
        // Only the string field is read back and compared, so the result is checked field by field
        // rather than with struct equals.
        TestStructureSimple input = new TestStructureSimple();
        input.setStringField("Hello, World!");
        TestStructureSimple result = echoStub.testStructureOptional(input);
        Assert.assertNotNull(result);
        Assert.assertEquals(input.getStringField(), result.getStringField());

        Assert.assertNull(echoStub.testStructureOptional(null));

        // A new TestStructureSimple leaves its required string field unset, so converting it must
        // fail even though the parameter itself is optional.
        input = new TestStructureSimple();
        try {
            echoStub.testStructureOptional(input);
            Assert.fail();
        } catch (BindingsException ex1) {
            Assert.assertTrue(ex1.getCause() instanceof ConverterException);
            ConverterException ex2 = (ConverterException) ex1.getCause();
            Assert.assertEquals("vapi.bindings.structvaluebuilder.operation.parameter.error",
                    ex2.getExceptionMessages().get(0).getId());
            Assert.assertTrue(ex2.getCause() instanceof ConverterException);
            ConverterException ex3 = (ConverterException) ex2.getCause();
            Assert.assertEquals("vapi.bindings.typeconverter.tovalue.struct.field.missing",
                    ex3.getExceptionMessages().get(0).getId());
        }
    }

    @Test(expected = BindingsException.class)
    public void echoStructureOptional_NullField() throws Exception {
        // Setting the required field to null explicitly must fail in the same way as leaving it
        // unset.
        TestStructureSimple input = new TestStructureSimple();
        input.setStringField(null);
        echoStub.testStructureOptional(input);
    }

    @Test
    public void echoBooleanList() throws Exception {
        // Lists of several, one and zero elements must come back equal. List.equals compares
        // element by element, whatever the list implementation.
        List<Boolean> expected = Arrays.asList(true, false, true);
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));
        expected = Arrays.asList(true);
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoBooleanList_Null() throws Exception {
        echoStub.testBooleanList(null);
    }

    /**
     * A required element type rejects a null entry, even though the list itself is not null.
     */
    @Test(expected = BindingsException.class)
    public void echoBooleanList_NullElement() throws Exception {
        echoStub.testBooleanList(Arrays.asList(true, null, false));
    }

    @Test
    public void echoStringList() throws Exception {
        List<String> expected = Arrays.asList("Hello", "", "World");
        Assert.assertEquals(expected, echoStub.testStringList(expected));
        expected = Arrays.asList("Hello");
        Assert.assertEquals(expected, echoStub.testStringList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testStringList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoStringList_Null() throws Exception {
        echoStub.testStringList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoStringList_NullElement() throws Exception {
        echoStub.testStringList(Arrays.asList("Hello", null, "World"));
    }

    /**
     * Here the elements are optional, so null entries are allowed and must come back in the same
     * positions, even in a list made only of nulls.
     */
    @Test
    public void echoListOfOptionalString() throws Exception {
        List<String> expected = Arrays.asList("Hello", "World");
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));
        expected = Arrays.asList("Hello", null);
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));
        expected = Arrays.asList(null, null);
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));
    }

    @Test
    public void echoLongList() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        Assert.assertEquals(expected, echoStub.testLongList(expected));
        expected = Arrays.asList(42L);
        Assert.assertEquals(expected, echoStub.testLongList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testLongList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoLongList_Null() throws Exception {
        echoStub.testLongList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoLongList_NullElement() throws Exception {
        echoStub.testLongList(Arrays.asList(null, 42L, 0L));
    }

    /**
     * The list itself is optional, so a null list comes back as null.
     */
    @Test
    public void echoLongListOptional() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        Assert.assertEquals(expected, echoStub.testLongOptionalList(expected));
        Assert.assertNull(echoStub.testLongOptionalList(null));
    }

    /**
     * Making the list optional does not make its elements optional, so a null element still fails.
     */
    @Test(expected = BindingsException.class)
    public void echoLongListOptional_NullElement() throws Exception {
        echoStub.testLongOptionalList(Arrays.asList(42L, null, 0L));
    }

    /**
     * The reverse of testLongOptionalList: here each element is optional while the list itself is
     * required.
     */
    @Test
    public void echoListOfOptionalLong() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));
        expected = Arrays.asList(42L, null, 0L);
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));
        expected = Arrays.asList(null, null, null);
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));
    }

    @Test
    public void echoDoubleList() throws Exception {
        // 0.000000000012 is 1.2e-11. List.equals uses Double.equals, which has no delta, so each
        // double must come back exactly.
        List<Double> expected = Arrays.asList(42.01, -456.23, 0.000000000012);
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));
        expected = Arrays.asList(42.01);
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoDoubleList_Null() throws Exception {
        echoStub.testDoubleList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoDoubleList_NullElement() throws Exception {
        echoStub.testDoubleList(Arrays.asList(42.01, -456.23, null));
    }

    @Test
    public void echoBinaryList() throws Exception {
        // List.equals would compare byte arrays by reference, so each element is checked with
        // Arrays.equals. The middle element is an empty array.
        List<byte[]> input =
                Arrays.asList(new byte[] {0x01, 0x02, 0x03},
                        new byte[] {},
                        new byte[] { 42, -10, 0 });
        List<byte[]> result = echoStub.testBinaryList(input);
        Assert.assertNotNull(result);
        Assert.assertEquals(3L, result.size());
        Assert.assertTrue(Arrays.equals(input.get(0), result.get(0)));
        Assert.assertTrue(Arrays.equals(input.get(1), result.get(1)));
        Assert.assertTrue(Arrays.equals(input.get(2), result.get(2)));
        // The empty list can use assertEquals because there are no array elements to compare.
        input = Collections.<byte[]> emptyList();
        Assert.assertEquals(input, echoStub.testBinaryList(input));
    }

    @Test(expected = BindingsException.class)
    public void echoBinaryList_Null() throws Exception {
        echoStub.testBinaryList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoBinaryList_NullElement() throws Exception {
        List<byte[]> badInput =
                Arrays.asList(new byte[] {0x01, 0x02, 0x03},
                        null,
                        new byte[] { 42, -10, 0 });
        echoStub.testBinaryList(badInput);
    }

    @Test
    public void echoDateTimeList() throws Exception {
        // The casts make Arrays.asList infer List<Calendar> rather than List<GregorianCalendar>,
        // matching the declared type of l.
        List<Calendar> l = Arrays.asList(
                (Calendar) maxGregorianUtc(), (Calendar) minGregorianUtc());
        Assert.assertEquals(l, echoStub.testDateTimeList(l));
    }

    @Test
    public void echoUriList() throws Exception {
        // Two equal URIs from separate calls. The list comparison relies on URI.equals.
        List<URI> l = Arrays.asList(cyrillicUri(), cyrillicUri());
        Assert.assertEquals(l, echoStub.testUriList(l));
    }

    @Test
    public void echoSecretList() throws Exception {
        // char arrays inside a list would also compare by reference, so the size and each element
        // are checked separately by content.
        List<char[]> expected = Arrays.asList(UNICODE_TEXT.toCharArray(), UNICODE_TEXT.toCharArray());
        List<char[]> actual = echoStub.testSecretList(expected);
        Assert.assertEquals(2, actual.size());
        Assert.assertTrue(Arrays.equals(UNICODE_TEXT.toCharArray(), actual.get(0)));
        Assert.assertTrue(Arrays.equals(UNICODE_TEXT.toCharArray(), actual.get(1)));
    }

    @Test
    public void echoIdList() throws Exception {
        List<String> expected = Arrays.asList("vm-1", "", "vm-2");
        Assert.assertEquals(expected, echoStub.testStringList(expected));
        expected = Arrays.asList("vm-27");
        Assert.assertEquals(expected, echoStub.testStringList(expected));
        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testStringList(expected));
    }

    @Test
    public void echoEnum() throws Exception {
        Assert.assertEquals(TestEnum.TWO,
                echoStub.testEnum(TestEnum.TWO));
    }

    @Test(expected = BindingsException.class)
    public void echoEnum_Null() throws Exception {
        echoStub.testEnum(null);
    }

    @Test
    public void echoEnumOptional() throws Exception {
        Assert.assertEquals(TestEnum.THREE,
                echoStub.testEnumOptional(TestEnum.THREE));
        Assert.assertNull(echoStub.testEnumOptional(null));
    }

    @Test
    public void echoStructureList() throws Exception {
        // The elements are compared through List.equals, using the generated struct's equals.
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");
        List<TestStructureSimple> expected = Arrays.asList(struct1, struct2);
        Assert.assertEquals(expected, echoStub.testStructureList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoStructureList_Null() throws Exception {
        echoStub.testStructureList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoStructureList_NullElement() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        // A null struct in a list whose elements are required must fail.
        echoStub.testStructureList(Arrays.asList(struct1, null));
    }

    @Test
    public void echoStructureListOptional() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");
        List<TestStructureSimple> expected = Arrays.asList(struct1, struct2);
        Assert.assertEquals(expected,
                echoStub.testStructureOptionalList(expected));
        Assert.assertNull(echoStub.testStructureOptionalList(null));
    }

    @Test
    public void echoListOfOptionalStructure() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");
        List<TestStructureSimple> input = Arrays.asList(struct1, struct2);

        List<TestStructureSimple> result =
                echoStub.testOptionalStructureList(input);
        Assert.assertEquals(input, result);

        // A null element can appear in any position; here it follows a real struct.
        input = Arrays.asList(struct1, null);
        result = echoStub.testOptionalStructureList(input);
        Assert.assertEquals(input, result);

        input = Arrays.asList(null, null);
        Assert.assertEquals(input,
                echoStub.testOptionalStructureList(input));
        input = Collections.emptyList();
        Assert.assertEquals(input,
                echoStub.testOptionalStructureList(input));
    }

    @Test
    public void echoListOfListOfLong() throws Exception {
        Arrays.asList(1L, 2L, 3L);
        // Three inner lists of three longs each. List.equals compares the nested lists element by
        // element.
        List<List<Long>> expected = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(4L, 5L, 6L),
                Arrays.asList(7L, 8L, 9L));
        Assert.assertEquals(expected, echoStub.testLongListList(expected));
    }

    @Test(expected = BindingsException.class)
    public void echoListOfListOfLong_Null() throws Exception {
        echoStub.testLongListList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoListOfListOfLong_NullElement() throws Exception {
        // A null inner list fails because the elements of the outer list are required.
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                null,
                Arrays.asList(7L, 8L, 9L));
        echoStub.testLongListList(input);
    }

    @Test(expected = BindingsException.class)
    public void echoListOfListOfLong_NullElementInNested()
            throws Exception {
        // The null is inside the third inner list, so the null checks must reach the nested lists
        // as well.
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(4L, 5L, 6L),
                Arrays.asList(7L, null, 9L));
        echoStub.testLongListList(input);
    }

    @Test
    public void echoListOfOptionalListOfLong()
            throws Exception {
        // The outer elements are optional, so a whole inner list may be null, as in exp2. The
        // elements of each inner list are still required.
        List<List<Long>> expected = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(7L, 8L, 9L));
        Assert.assertEquals(expected, echoStub.testOptionalLongListList(expected));
        List<List<Long>> exp2 = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                null,
                Arrays.asList(7L, 8L, 9L));
        Assert.assertEquals(exp2, echoStub.testOptionalLongListList(exp2));
    }

    @Test(expected = BindingsException.class)
    public void echoListOfOptionalListOfLong_NullElementInNested()
            throws Exception {
        // A null inside an inner list fails, even though a whole inner list may be absent.
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(1L, null, 3L),
                Arrays.asList(7L, 8L, 9L));
        echoStub.testOptionalLongListList(input);
    }

    @Test
    public void echoStructureSelfRecursive() {
        // Builds a three-node chain 1 -> 2 -> 3. The last node's next is null, which ends the
        // recursion.
        final TestStructureSelfRecursive third = new TestStructureSelfRecursive();
        third.setData(3L);
        third.setNext(null);

        final TestStructureSelfRecursive second =
                new TestStructureSelfRecursive();
        second.setData(2L);
        second.setNext(third);

        final TestStructureSelfRecursive first =
                new TestStructureSelfRecursive();
        first.setData(1L);
        first.setNext(second);

        // Echoing each node sends the rest of the chain from that node onward, so chains of length
        // three, two and one are all covered.
        Assert.assertEquals(first, echoRecursiveStub.testStructureSelfRecursive(first));
        Assert.assertEquals(second, echoRecursiveStub.testStructureSelfRecursive(second));
        Assert.assertEquals(third, echoRecursiveStub.testStructureSelfRecursive(third));

        // Here the method is identified by an interface id and an operation name given separately,
        // not by the single dotted id used in echoNestedStructure.
        final MethodDefinition methodDef = apiProviderStub.getMethod(
                new MethodIdentifier(new InterfaceIdentifier(
                        "com.vmware.vapi.test.echo_recursive"),
                        "test_structure_self_recursive"));

        // Hand-built data form of a two-node chain. An empty OptionalValue ends the chain, and a
        // filled OptionalValue links the first node to the second.
        StructValue secondValue = new StructValue(
                "com.vmware.vapi.test.echo_recursive.test_structure_self_recursive");
        secondValue.setField("data", new IntegerValue(2));
        secondValue.setField("next", new OptionalValue());
        StructValue firstValue = new StructValue(
                "com.vmware.vapi.test.echo_recursive.test_structure_self_recursive");
        firstValue.setField("data", new IntegerValue(1));
        firstValue.setField("next", new OptionalValue(secondValue));
        // validate returns a list of problems, so an empty list means the hand-built value fits
        // the server's recursive output definition.
        Assert.assertEquals(Collections.emptyList(), methodDef.getOutputDefinition().validate(firstValue));
    }

    /**
     * This is a test with an empty structure.
     */
    @Test
    public void testEmptyStruct() {
        // A struct with no fields must still make the round trip and compare equal to the instance
        // sent.
        final EmptyStruct emptyStruct = new EmptyStruct();
        Assert.assertEquals(emptyStruct, echoStub.testEmptyStruct(emptyStruct));
    }

    /**
     * Builds 9999-12-31T23:59:59.999 UTC, the last millisecond of a four-digit year. A new object
     * is returned on each call because Calendar is mutable.
     */
    private static final GregorianCalendar maxGregorianUtc() {
        final GregorianCalendar c = new GregorianCalendar();
        // clear unsets all calendar fields, so nothing from the current time carries into the
        // result.
        c.clear();
        // In non-lenient mode, an out-of-range field throws when the time is computed instead of
        // rolling over into the next unit.
        c.setLenient(false);
        // A cutover at the earliest possible Date makes the calendar purely Gregorian for all
        // years, so early dates are not computed with Julian rules.
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        // Zero offset. Calendar.equals also compares time zones, so the echoed value must come
        // back in this same zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        c.set(9999, Calendar.DECEMBER, 31, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c;
    }

    /**
     * Builds 0001-01-01T00:00:00.000 UTC, the first instant of year one, with the same settings as
     * maxGregorianUtc.
     */
    private static final GregorianCalendar minGregorianUtc() {
        final GregorianCalendar c = new GregorianCalendar();
        c.clear();
        c.setLenient(false);
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        c.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // Without the earlier cutover change, year one would fall in the Julian part of the
        // default calendar, and the resulting instant would differ.
        c.set(1, Calendar.JANUARY, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Uses the five-argument URI constructor (scheme, authority, path, query, fragment). It places
     * the Cyrillic word in the authority, in the path, in both query values and in the fragment.
     * The method declares Exception because this constructor can throw URISyntaxException.
     */
    private static final URI cyrillicUri() throws Exception {
        final String testInCyrillic = "тест";
        return new URI("http", testInCyrillic, "/a/" + testInCyrillic + "/b",
                "fname=" + testInCyrillic + "&lname=" + testInCyrillic, testInCyrillic);
    }
}
