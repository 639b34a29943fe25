/*
 * Integration tests that start an echo server from the /echo_suffixed.properties resource and call
 * each operation of the Echo stub, asserting that the value sent comes back equal. One server is
 * shared by the whole class: setUp starts it before any test and cleanUp stops it after all of
 * them. createEchoStub builds a fresh stub from the helper's stub factory before every test, so
 * the server is already running when a stub is made. Each group covers one value kind in required,
 * optional, list, list-of-optional and nested forms. Tests that declare an expected
 * BindingsException pass only when a null reaches a slot that is not optional, and the static
 * helpers at the end build boundary calendars and a non-ASCII URI used by several groups.
 */
package com.vmware.vapi.integration.bindings.suffix;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.test_suffix.Echo;
import com.vmware.vapi.test.test_suffix.EchoDefinitions;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestEnum;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestStructureSimple;

import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests share no state besides the static helper and the per-test stub, and each builds its own
 * input, so they do not depend on the order JUnit runs them in.
 */
public class EchoSuffixedBindingsTest {

    /**
     * Static so the single server started in setUp outlives the separate test instance JUnit
     * creates for each method; it is null until setUp runs, and cleanUp stops the same instance.
     */
    protected static ClientServerHelper serverHelper;
    /**
     * Instance field, reassigned before every test by createEchoStub, because JUnit builds a new
     * test object for each test method.
     */
    protected Echo echoStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // Runs once, before any stub exists; an exception here fails every test in the class.
        serverHelper.startServer("/echo_suffixed.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // Runs once after all tests, so the server stays up between test methods instead of being
        // restarted for each.
        serverHelper.stopServer();
    }

    @Before
    public void createEchoStub() {
         // The cast narrows the factory's return value to Echo; a new stub per test keeps one test
         // from seeing state a previous stub held.
         echoStub =  (Echo) serverHelper.getStubFactory().createStub(Echo.class);
    }

    /**
     * Test Echoing the void value
     */
    @Test
    public void echoVoid() throws Exception {
        // There is no result to compare, so the test passes as long as the round trip raises no
        // exception.
        echoStub.testVoid();
    }

    /*****************************
     * Primitive Type Tests
     *****************************/

    /**
     * Test Echoing the boolean primitive
     */
    @Test
    public void echoBoolean() throws Exception {
        // Both boolean values are sent, so a result stuck at one constant fails one of the two
        // asserts.
        Assert.assertTrue(echoStub.testBoolean(true));
        Assert.assertFalse(echoStub.testBoolean(false));
    }

    /**
     * Test Echoing the boolean optional
     */
    @Test
    public void echoBooleanOptional() throws Exception {
        // The optional result is boxed, so true is compared with Boolean.TRUE, and a null argument
        // must come back as null rather than as false or an exception.
        Assert.assertEquals(Boolean.TRUE, echoStub.testBooleanOptional(true));
        Assert.assertNull(echoStub.testBooleanOptional(null));
    }

    /**
     * Test Echoing a large string
     */
    @Test
    public void echoString_Large() {
        StringBuilder builder = new StringBuilder();
        // 1000 copies of the 10-character block give 1000 × 10 = 10000 characters; the length
        // check below guards the input itself, so a later failure points at the echo and not at
        // the builder.
        for (int i=0; i<1000; i++) {
            builder.append("1234567890");
        }
        Assert.assertEquals(10000, builder.length());

        String expected = builder.toString();
        Assert.assertEquals(expected, echoStub.testString(expected));
    }

    /**
     * Test Echoing a null string
     */
    @Test(expected=BindingsException.class)
    public void echoString_Null() throws Exception {
        // Passes only if the required string rejects null with BindingsException;
        // testStringOptional in the next test is the form that accepts null.
        echoStub.testString(null);
    }

    /**
     * Test Echoing a string optional
     */
    @Test
    public void echoStringOptional() throws Exception {
        String expected = "Hello";
        Assert.assertEquals(expected, echoStub.testStringOptional(expected));
        Assert.assertNull(echoStub.testStringOptional(null));
    }

    /**
     * Test Echoing a long
     */
    @Test
    public void echoLong() throws Exception {
        // Besides an ordinary value, both ends of the 64-bit range are sent, so narrowing to int
        // or any lossy conversion along the way would change them.
        Assert.assertEquals(10L, echoStub.testLong(10L));
        Assert.assertEquals(Long.MIN_VALUE, echoStub.testLong(Long.MIN_VALUE));
        Assert.assertEquals(Long.MAX_VALUE, echoStub.testLong(Long.MAX_VALUE));
    }

    /**
     * Test Echoing a long optional
     */
    @Test
    public void echoLongOptional() throws Exception {
        // Long.valueOf is needed because the optional operation returns a boxed Long, and
        // assertEquals(Object, Object) then compares by equals.
        Assert.assertEquals(Long.valueOf(10L), echoStub.testLongOptional(10L));
        Assert.assertNull(echoStub.testLongOptional(null));
    }

    /**
     * Test Echoing a double
     */
    @Test
    public void echoDouble() throws Exception {
        double expected = 10.1;
        // The tolerance is two units in the last place of the expected value: ulp(10.1) is 2^-49,
        // about 1.78e-15, so only results within about 3.55e-15 pass.
        Assert.assertEquals(expected, echoStub.testDouble(expected), 2*Math.ulp(expected));

        expected = 1d/3d;
        Assert.assertEquals(expected, echoStub.testDouble(1d/3d), 2*Math.ulp(expected));

        // Same value as 1d/3d written in exponent notation; its repeating binary fraction checks
        // that every significant digit survives the round trip.
        expected = 1.00E+000d/3d;
        Assert.assertEquals(expected, echoStub.testDouble(1.00E+000d/3d), 2*Math.ulp(expected));

        expected = 3.3333333333333335e-05d;
        Assert.assertEquals(expected, echoStub.testDouble(3.3333333333333335e-05d), 2*Math.ulp(expected));

        expected = 1.17E+009d;
        Assert.assertEquals(expected, echoStub.testDouble(1.17E+009d), 2*Math.ulp(expected));

        expected = Double.MIN_VALUE;
        Assert.assertEquals(expected, echoStub.testDouble(Double.MIN_VALUE), 2*Math.ulp(expected));

        // At Double.MAX_VALUE the ulp is 2^971, so the tolerance is huge in absolute terms, yet a
        // result that overflowed to infinity would still fail.
        expected = Double.MAX_VALUE;
        Assert.assertEquals(expected, echoStub.testDouble(Double.MAX_VALUE), 2*Math.ulp(expected));
    }

    /**
     * Test Echoing a double optional
     */
    @Test
    public void echoDoubleOptional() throws Exception {
        double expected = 10.1;
        // The boxed result is unboxed to fit the delta overload of assertEquals, so the null case
        // is checked separately with assertNull.
        Assert.assertEquals(expected, echoStub.testDoubleOptional(expected), 2*Math.ulp(expected));
        Assert.assertNull(echoStub.testDoubleOptional(null));
    }

    /**
     * Test Echoing a binary
     */
    @Test
    public void echoBinary() throws Exception {
        byte[] expected = new byte[] {1, 13, 15, 0, -3, 42};
        // Arrays.equals compares contents, while assertEquals on arrays would compare references;
        // the input holds a zero and a negative byte so signed and zero bytes are checked too.
        Assert.assertTrue(Arrays.equals(expected, echoStub.testBinary(expected)));

        // A single-byte array checks the smallest non-empty blob.
        expected = new byte[] {42};
        Assert.assertTrue(Arrays.equals(expected, echoStub.testBinary(expected)));

        // An empty array is a valid non-null blob and must come back empty, unlike the null input
        // in echoBinary_Null, which must fail.
        expected = new byte[0];
        Assert.assertTrue(Arrays.equals(expected, echoStub.testBinary(expected)));
    }

    /**
     * Test Echoing a null binary
     */
    @Test(expected=BindingsException.class)
    public void echoBinary_Null() throws Exception {
        // A null required blob must be rejected with BindingsException instead of being sent as an
        // empty array.
        echoStub.testBinary(null);
    }

    /**
     * Test Echoing a binary optional
     */
    @Test
    public void echoBinaryOptional() throws Exception {
        byte[] expected = new byte[] {1, 13, 15, 0, -3, 42};
        // The optional blob takes the same six bytes, compared by content, and then null, which
        // must come back as null.
        Assert.assertTrue(Arrays.equals(expected, echoStub.testBinaryOptional(expected)));
        Assert.assertNull(echoStub.testBinaryOptional(null));
    }

    /**
     * Test Echoing a DateTime
     */
    @Test
    public void echoDateTime() throws Exception {
        // Each helper call builds a new calendar, so expected and argument are distinct objects
        // and equality rests on GregorianCalendar.equals, which compares the instant together with
        // time zone, leniency, week settings and Gregorian cutover; the returned calendar must
        // carry the same settings to pass.
        Assert.assertEquals(maxGregorianUtc(), echoStub.testDateTime(maxGregorianUtc()));
        Assert.assertEquals(minGregorianUtc(), echoStub.testDateTime(minGregorianUtc()));
    }

    /**
     * Test Echoing a null DateTime
     */
    @Test(expected=BindingsException.class)
    public void echoDateTime_Null() throws Exception {
        // A null required calendar must be rejected before any value is sent.
        echoStub.testDateTime(null);
    }

    /**
     * Test Echoing a DateTime optional
     */
    @Test
    public void echoDateTimeOptional() throws Exception {
        Assert.assertEquals(maxGregorianUtc(), echoStub.testDateTimeOptional(maxGregorianUtc()));
        Assert.assertNull(echoStub.testDateTimeOptional(null));
    }

    /**
     * Test Echoing a Uri
     */
    @Test
    public void echoUri() throws Exception {
        // URI.equals compares component by component, so every component that holds the non-ASCII
        // word must come back unchanged.
        Assert.assertEquals(cyrillicUri(), echoStub.testUri(cyrillicUri()));
    }

    /**
     * Test Echoing a null Uri
     */
    @Test(expected=BindingsException.class)
    public void echoUri_Null() throws Exception {
        echoStub.testUri(null);
    }

    /**
     * Test Echoing a Uri optional
     */
    @Test
    public void echoUriOptional() throws Exception {
        Assert.assertEquals(cyrillicUri(), echoStub.testUriOptional(cyrillicUri()));
        Assert.assertNull(echoStub.testUriOptional(null));
    }

    /**
     * Test Echoing a null secret
     */
    @Test(expected=BindingsException.class)
    public void echoSecret_Null() throws Exception {
        // Secrets follow the same rule as other required values: null must raise
        // BindingsException.
        echoStub.testSecret(null);
    }

    /**
     * Test Echoing a secret optional
     */
    @Test
    public void echoSecretOptional() throws Exception {
        char[] expected = "passw0rd".toCharArray();
        // char[] results, like byte[], need Arrays.equals for a comparison by content.
        Assert.assertTrue(Arrays.equals(expected, echoStub.testSecretOptional(expected)));
        Assert.assertNull(echoStub.testSecretOptional(null));
    }

    /**
     * Test the type properties of the Id
     */
    @Test
    public void echoId_ResourceType() {
        // Inspects the static type descriptors instead of calling the server: __testIdInput is
        // looked up as a structure with an input field, and __testIdOutput is the result type.
        Assert.assertNotNull(EchoDefinitions.__testIdInput);
        Assert.assertNotNull(EchoDefinitions.__testIdInput.getField("input"));
        // assertSame on getClass requires exactly IdType, so a subclass would fail; it also guards
        // the cast that follows.
        Assert.assertSame(IdType.class, EchoDefinitions.__testIdInput.getField("input").getClass());

        IdType asIdType = (IdType) EchoDefinitions.__testIdInput.getField("input");
        // Input and output descriptors must both name the same resource type string.
        Assert.assertEquals("com.vmware.resource_echo", asIdType.getResourceType());

        Assert.assertNotNull(EchoDefinitions.__testIdOutput);
        Assert.assertSame(IdType.class, EchoDefinitions.__testIdOutput.getClass());
        Assert.assertEquals("com.vmware.resource_echo", ((IdType) EchoDefinitions.__testIdOutput).getResourceType());
    }

    /**
     * Test Echoing a null id
     */
    @Test(expected=BindingsException.class)
    public void echoId_Null() {
        // A null required id must be rejected with BindingsException.
        echoStub.testId(null);
    }

    /**
     * Test Echoing an id optional
     */
    @Test
    public void echoIdOptional() {
        // Ids travel as plain strings in these bindings, so the optional id is compared with
        // String equality.
        String expected = "vm-27";
        Assert.assertEquals(expected, echoStub.testIdOptional(expected));
        Assert.assertNull(echoStub.testIdOptional(null));
    }

    /**
     * Test Echoing opaque values of primitive,
     * list and structure kinds
     */
    @Test
    public void echoOpaque() throws Exception {
        // One value of each DataValue kind is sent as an opaque payload: integer, double, boolean,
        // string, blob, void, optional, list and structure; each must come back as an equal
        // DataValue.
        DataValue expected = new IntegerValue(3L);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        expected = new DoubleValue(10.1d);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        expected = BooleanValue.TRUE;
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        expected = new StringValue("Hello, World!");
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        expected = new BlobValue(new byte[] {1, 11, 111});
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        // VoidValue comes from the shared getInstance; the OptionalValue after it wraps a boolean,
        // checking that a wrapped value inside an opaque payload is kept.
        expected = VoidValue.getInstance();
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        expected = new OptionalValue(BooleanValue.TRUE);
        Assert.assertEquals(expected, echoStub.testOpaque(expected));

        // A two-element list of strings covers the list kind, with element order part of the
        // comparison.
        ListValue expList = new ListValue();
        expList.add(new StringValue("Hello"));
        expList.add(new StringValue("World"));
        Assert.assertEquals(expList, echoStub.testOpaque(expList));

        // A named structure with two string fields covers the structure kind of opaque value.
        StructValue strValue = new StructValue("str_name");
        strValue.setField("field1", new StringValue("Hello"));
        strValue.setField("field2", new StringValue("World"));
        Assert.assertEquals(strValue, echoStub.testOpaque(strValue));
    }

    /**
     * Test Echoing null opaque
     */
    @Test(expected=BindingsException.class)
    public void echoOpaque_Null() throws Exception {
        // An opaque slot still needs a value: a null DataValue must raise BindingsException rather
        // than turn into VoidValue.
        echoStub.testOpaque(null);
    }

    /*****************************
     * Structure tests
     *****************************/

    /**
     * Test Echoing a structure
     */
    @Test
    public void echoStructure() throws Exception {
        // The complex structure sets one field of each kind, including a nested simple structure,
        // the boundary calendar, the non-ASCII URI, a secret char array and an enum, so one round
        // trip covers them together.
        TestStructureSimple simpleStruct = new TestStructureSimple();
        simpleStruct.setStringField("Simple Struct");

        TestStructureComplex input = new TestStructureComplex();
        input.setBooleanField(true);
        input.setDoubleField(10.1d);
        input.setListPrimitiveField(Arrays.asList("vAPI", "rules"));
        input.setLongField(42L);
        // Leaving this optional member null makes the structure round trip also carry an absent
        // optional field.
        input.setOptionalPrimitiveField(null);
        input.setStringField("Hello");
        input.setStructureField(simpleStruct);
        input.setDateTimeField(maxGregorianUtc());
        input.setUriField(cyrillicUri());
        input.setSecretField("some secret".toCharArray());
        input.setEnumField(TestEnum.TWO);

        // The whole structure is compared with its own equals, not field by field.
        Assert.assertEquals(input, echoStub.testStructure(input));
    }

    /**
     * Test Echoing a null structure
     */
    @Test(expected=BindingsException.class)
    public void echoStructure_Null() {
        // A null required structure must be rejected.
        echoStub.testStructure(null);
    }

    /**
     * Test Echoing a structure optional
     */
    @Test
    public void echoStructureOptional() throws Exception {
        TestStructureSimple input = new TestStructureSimple();
        input.setStringField("Hello, World!");
        // Only the string field is compared here, not the whole structure.
        TestStructureSimple result = echoStub.testStructureOptional(input);
        Assert.assertNotNull(result);
        Assert.assertEquals(input.getStringField(), result.getStringField());

        Assert.assertNull(echoStub.testStructureOptional(null));
    }

    /**
     * Test Echoing a structure optional which contains a null field
     */
    @Test(expected=BindingsException.class)
    public void echoStructureOptional_NullField() throws Exception {
        TestStructureSimple input = new TestStructureSimple();
        input.setStringField(null);

        // A present optional structure still has to be complete: its required string field is
        // null, so the call must throw BindingsException.
        echoStub.testStructureOptional(input);
    }

    /*****************************
     * List Tests
     *****************************/

    /**
     * Test Echoing a list of booleans
     */
    @Test
    public void echoBooleanList() throws Exception {
        // Lists are checked with three, one and zero elements; List.equals compares by elements,
        // so the returned list may be a different List implementation than the one sent.
        List<Boolean> expected = Arrays.asList(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE);
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));

        expected = Arrays.asList(true);
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testBooleanList(expected));
    }

    /**
     * Test Echoing a null list of booleans
     */
    @Test(expected=BindingsException.class)
    public void echoBooleanList_Null() throws Exception {
        // A null required list must be rejected, not treated as an empty list.
        List<Boolean> bad = null;
        echoStub.testBooleanList(bad);
    }

    /**
     * Test Echoing a list of booleans which contains a
     * null element
     */
    @Test(expected=BindingsException.class)
    public void echoBooleanList_NullElement() throws Exception {
        // One null element rejects the whole list, because the element type is not optional.
        List<Boolean> bad = Arrays.asList(true, null, false);
        echoStub.testBooleanList(bad);
    }

    /**
     * Test Echoing a list of strings
     */
    @Test
    public void echoStringList() throws Exception {
        // The empty string in the middle is a value, not an absence, and must stay in place.
        List<String> expected = Arrays.asList("Hello", "", "World");
        Assert.assertEquals(expected, echoStub.testStringList(expected));

        expected = Arrays.asList("Hello");
        Assert.assertEquals(expected, echoStub.testStringList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testStringList(expected));
    }

    /**
     * Test Echoing a null list of strings
     */
    @Test(expected=BindingsException.class)
    public void echoStringList_Null() throws Exception {
        List<String> bad = null;
        echoStub.testStringList(bad);
    }

    /**
     * Test Echoing a list of strings which contains a null element
     */
    @Test(expected=BindingsException.class)
    public void echoStringList_NullElement() throws Exception {
        // A null string element fails the call even with non-null neighbors on both sides.
        List<String> bad = Arrays.asList("Hello", null, "World");
        echoStub.testStringList(bad);
    }

    /**
     * Test Echoing a list of optionals of strings
     */
    @Test
    public void echoListOfOptionalString() throws Exception {
        List<String> expected = Arrays.asList("Hello", "World");
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));

        // Elements here are optional, so nulls in any position, even in every position, must come
        // back unchanged and keep the list length.
        expected = Arrays.asList("Hello", null);
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));

        expected = Arrays.asList(null, null);
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testOptionalStringList(expected));
    }

    /**
     * Test Echoing a list of longs
     */
    @Test
    public void echoLongList() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        Assert.assertEquals(expected, echoStub.testLongList(expected));

        expected = Arrays.asList(42L);
        Assert.assertEquals(expected, echoStub.testLongList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testLongList(expected));
    }

    /**
     * Test Echoing a null list of longs
     */
    @Test(expected=BindingsException.class)
    public void echoLongList_Null() throws Exception {
        List<Long> bad = null;
        echoStub.testLongList(bad);
    }

    /**
     * Test Echoing a list of longs which contains a null element
     */
    @Test(expected=BindingsException.class)
    public void echoLongList_NullElement() throws Exception {
        // The null sits at index 0 here, so rejection must not depend on where the null element
        // appears.
        List<Long> bad = Arrays.asList(null, 42L, 0L);
        echoStub.testLongList(bad);
    }

    /**
     * Test Echoing a list of longs optional
     */
    @Test
    public void echoLongListOptional() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        // testLongOptionalList takes an optional list of required longs: the whole list may be
        // null, but an element may not, as the next test shows; testOptionalLongList is the
        // reverse.
        Assert.assertEquals(expected, echoStub.testLongOptionalList(expected));

        Assert.assertNull(echoStub.testLongOptionalList(null));
    }

    /**
     * Test Echoing a list of longs optional which contains
     * a null element
     */
    @Test(expected=BindingsException.class)
    public void echoLongListOptional_NullElement() throws Exception {
        List<Long> bad = Arrays.asList(42L, null, 0L);
        // The list itself is present but holds a null element, which the required element type
        // must reject.
        echoStub.testLongOptionalList(bad);
    }

    /**
     * Test Echoing a list of optional longs
     */
    @Test
    public void echoListOfOptionalLong() throws Exception {
        List<Long> expected = Arrays.asList(42L, -456L, 0L);
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));

        expected = Arrays.asList(42L, null, 0L);
        // Here the elements are optional longs, so a null between 42 and 0 is kept at index 1.
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));

        expected = Arrays.asList(null, null, null);
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testOptionalLongList(expected));
    }

    /**
     * Test Echoing a list of doubles
     */
    @Test
    public void echoDoubleList() throws Exception {
        // Double lists are compared with exact List.equals and no tolerance, so each Double must
        // come back equal by Double.equals, which compares bit patterns.
        List<Double> expected = Arrays.asList(42.01d, -456.23d, 1.2e-11d);
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));

        expected = Arrays.asList(42.01d);
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testDoubleList(expected));
    }

    /**
     * Test Echoing a null list of doubles
     */
    @Test(expected=BindingsException.class)
    public void echoDoubleList_Null() throws Exception {
        List<Double> bad = null;
        echoStub.testDoubleList(bad);
    }

    /**
     * Test Echoing a list of doubles which contains
     * a null element
     */
    @Test(expected=BindingsException.class)
    public void echoDoubleList_NullElement() throws Exception {
        // A trailing null element must be rejected just like a leading or middle one.
        List<Double> bad = Arrays.asList(42.01d, -456.23d, null);
        echoStub.testDoubleList(bad);
    }

    /**
     * Test Echoing a list of binaries
     */
    @Test
    public void echoBinaryList() throws Exception {
        // List.equals would compare byte arrays by reference, so after the size check each element
        // is compared with Arrays.equals; 00 is simply the octal literal zero.
        List<byte[]> input = Arrays.asList(new byte[] {1, 2, 3}, new byte[0], new byte[] {42, -10, 00});
        List<byte[]> result = echoStub.testBinaryList(input);
        Assert.assertNotNull(result);
        Assert.assertEquals(3, result.size());
        Assert.assertTrue(Arrays.equals(input.get(0), result.get(0)));
        Assert.assertTrue(Arrays.equals(input.get(1), result.get(1)));
        Assert.assertTrue(Arrays.equals(input.get(2), result.get(2)));

        input = Collections.emptyList();
        // For the empty list there are no arrays to compare, so plain list equality is enough.
        Assert.assertEquals(input, echoStub.testBinaryList(input));
    }

    /**
     * Test Echoing a null list of binaries
     */
    @Test(expected=BindingsException.class)
    public void echoBinaryList_Null() throws Exception {
        List<byte[]> bad = null;
        echoStub.testBinaryList(bad);
    }

    /**
     * Test Echoing a list of binaries which contains
     * a null element
     */
    @Test(expected=BindingsException.class)
    public void echoBinaryList_NullElement() throws Exception {
        List<byte[]> badInput = Arrays.asList(new byte[] {1, 2, 3}, null, new byte[] {42, -10, 00});
        // The middle null makes the whole list invalid even though both other arrays are well
        // formed.
        echoStub.testBinaryList(badInput);
    }

    /**
     * Test Echoing a list of DateTimes
     */
    @Test
    public void echoDateTimeList() throws Exception {
        List<Calendar> l = Arrays.asList(maxGregorianUtc(), minGregorianUtc());
        // Both boundary calendars travel in one list; element equality follows the same
        // GregorianCalendar.equals rules as in echoDateTime.
        Assert.assertEquals(l, echoStub.testDateTimeList(l));
    }

    /**
     * Test Echoing a list of Uris
     */
    @Test
    public void echoUriList() throws Exception {
        // The same URI appears twice, so duplicates must both be kept in the result.
        List<URI> l = Arrays.asList(cyrillicUri(), cyrillicUri());
        Assert.assertEquals(l, echoStub.testUriList(l));
    }

    /**
     * Test Echoing a list of ids
     */
    @Test
    public void echoIdList() throws Exception {
        // The empty string is a legal id and must be kept in the middle position.
        List<String> expected = Arrays.asList("vm-1", "", "vm-2");
        Assert.assertEquals(expected, echoStub.testIdList(expected));

        expected = Arrays.asList("vm-27");
        Assert.assertEquals(expected, echoStub.testIdList(expected));

        expected = Collections.emptyList();
        Assert.assertEquals(expected, echoStub.testIdList(expected));
    }

    /*****************************
     * Enum Tests
     *****************************/

    /**
     * Test Echoing an enum
     */
    @Test
    public void echoEnum() throws Exception {
        // Enum values are compared by identity of the constant, so TWO must come back as TWO.
        Assert.assertEquals(TestEnum.TWO, echoStub.testEnum(TestEnum.TWO));
    }

    /**
     * Test Echoing a null enum
     */
    @Test(expected=BindingsException.class)
    public void echoEnum_Null() throws Exception {
        // A null required enum must be rejected with BindingsException.
        echoStub.testEnum(null);
    }

    /**
     * Test Echoing an enum optional
     */
    @Test
    public void echoEnumOptional() throws Exception {
        // A different constant from echoEnum is used, and null must come back as null.
        Assert.assertEquals(TestEnum.THREE, echoStub.testEnumOptional(TestEnum.THREE));
        Assert.assertNull(echoStub.testEnumOptional(null));
    }

    /*****************************
     * List of Optionals/Lists
     *****************************/

    /**
     * Test Echoing a list of Structures
     */
    @Test
    public void echoStructureList() throws Exception {
        // Two distinct structures are sent; list equality checks both their content and their
        // order.
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");

        List<TestStructureSimple> expected = Arrays.asList(struct1, struct2);
        // Each element is compared with the simple structure's equals.
        Assert.assertEquals(expected, echoStub.testStructureList(expected));
    }

    /**
     * Test Echoing a null list of Structures
     */
    @Test(expected=BindingsException.class)
    public void echoStructureList_Null() throws Exception {
        List<TestStructureSimple> bad = null;
        // A null required list of structures must be rejected.
        echoStub.testStructureList(bad);
    }

    /**
     * Test Echoing a list of Structures which
     * contains a null element
     */
    @Test(expected=BindingsException.class)
    public void echoStructureList_NullElement() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");

        List<TestStructureSimple> bad = Arrays.asList(struct1, null);
        // The null element fails the call even though the first structure is complete.
        echoStub.testStructureList(bad);
    }

    /**
     * Test Echoing an optional list of Structures
     */
    @Test
    public void echoStructureListOptional() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");

        List<TestStructureSimple> expected = Arrays.asList(struct1, struct2);
        // Optional list of required structures: the list may be null, but its elements may not.
        Assert.assertEquals(expected, echoStub.testStructureOptionalList(expected));
        Assert.assertNull(echoStub.testStructureOptionalList(null));
    }

    /**
     * Test Echoing a list of optional Structures
     */
    @Test
    public void echoListOfOptionalStructure() throws Exception {
        TestStructureSimple struct1 = new TestStructureSimple();
        struct1.setStringField("Hello");
        TestStructureSimple struct2 = new TestStructureSimple();
        struct2.setStringField("World");

        List<TestStructureSimple> input = Arrays.asList(struct1, struct2);
        List<TestStructureSimple> result = echoStub.testOptionalStructureList(input);
        Assert.assertEquals(input, result);

        // Elements are optional structures, so a null may sit beside a present structure or fill
        // the whole list.
        input = Arrays.asList(struct1, null);
        result = echoStub.testOptionalStructureList(input);
        Assert.assertEquals(input, result);

        input = Arrays.asList(null, null);
        Assert.assertEquals(input, echoStub.testOptionalStructureList(input));

        input = Collections.emptyList();
        Assert.assertEquals(input, echoStub.testOptionalStructureList(input));
    }

    /**
     * Test Echoing a list of lists of longs
     */
    @Test
    public void echoListOfListOfLong() throws Exception {
        Arrays.asList(1L, 2L, 3L);
        // Nested lists compare recursively through List.equals, so the order and values of every
        // inner list are checked.
        List<List<Long>> expected = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(4L, 5L, 6L),
                Arrays.asList(7L, 8L, 9L));

        Assert.assertEquals(expected, echoStub.testLongListList(expected));
    }

    /**
     * Test Echoing a null list of lists of longs
     */
    @Test(expected=BindingsException.class)
    public void echoListOfListOfLong_Null() throws Exception {
        List<List<Long>> input = null;
        echoStub.testLongListList(input);
    }

    /**
     * Test Echoing a list of lists of longs which contains
     * a null element
     */
    @Test(expected=BindingsException.class)
    public void echoListOfListOfLong_NullElement() throws Exception {
        // A null inner list is rejected because the inner lists are required here.
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                null,
                Arrays.asList(7L, 8L, 9L));
        echoStub.testLongListList(input);
    }

    /**
     * Test Echoing a list of lists of longs which contains
     * a null element in a nested list
     */
    @Test(expected=BindingsException.class)
    public void echoListOfListOfLong_NullElementInNested() throws Exception {
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(4L, 5L, 6L),
                Arrays.asList(7L, null, 9L));
        // The null is nested one level down, at index 1 of the third inner list, and must still be
        // caught.
        echoStub.testLongListList(input);
    }

    /**
     * Test Echoing a list of optional lists of longs
     */
    @Test
    public void echoListOfOptionalListOfLong() throws Exception {
        List<List<Long>> expected = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(7L, 8L, 9L));

        // Inner lists are optional here; this first call has none missing, including a repeated
        // inner list.
        Assert.assertEquals(expected, echoStub.testOptionalLongListList(expected));

        List<List<Long>> exp2 = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                null,
                Arrays.asList(7L, 8L, 9L));

        // The null at index 1 stands for an absent inner list and must come back as null in place.
        Assert.assertEquals(exp2, echoStub.testOptionalLongListList(exp2));
    }

    /**
     * Test Echoing a list of optional lists of longs which contains
     * a null element in a nested list
     */
    @Test(expected=BindingsException.class)
    public void echoListOfOptionalListOfLong_NullElementInNested() throws Exception {
        List<List<Long>> input = Arrays.asList(
                Arrays.asList(1L, 2L, 3L),
                Arrays.asList(1L, null, 3L),
                Arrays.asList(7L, 8L, 9L));
        // Only the inner list is optional, not its elements, so the null inside the second inner
        // list must still fail.
        echoStub.testOptionalLongListList(input);
    }

    /*****************************
     * Helper Methods
     *****************************/

    private static final GregorianCalendar maxGregorianUtc() {
        // clear resets every field so nothing from the current time leaks in; non-lenient mode
        // makes the calendar reject out-of-range fields instead of rolling them over; a cutover at
        // the earliest Date makes it purely Gregorian, so early dates are not read as Julian.
        GregorianCalendar c = new GregorianCalendar();
        c.clear();
        c.setLenient(false);
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        c.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // Months are zero-based, so 11 is December and the value is 9999-12-31T23:59:59.999 in
        // UTC.
        c.set(9999, 11, 31, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c;
    }

    /**
     * Same settings as maxGregorianUtc, set to the first instant of year 1: month 0 is January,
     * giving 0001-01-01T00:00:00.000 UTC on the proleptic Gregorian calendar, so both ends of the
     * four-digit year range are exercised.
     */
    private static final GregorianCalendar minGregorianUtc() {
        GregorianCalendar c = new GregorianCalendar();
        c.clear();
        c.setLenient(false);
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        c.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        c.set(1, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Builds a URI with the five-argument constructor (scheme, authority, path, query, fragment),
     * putting the same Cyrillic word into the authority, a path segment, both query values and the
     * fragment; each call returns a new URI, so tests compare equal but distinct objects.
     */
    private static final URI cyrillicUri() throws Exception {
        String testInCyrillic = "тест";
        // The constructor quotes characters that are illegal in each component, and a malformed
        // result would throw URISyntaxException, which is why the helper declares throws
        // Exception.
        return new URI("http", testInCyrillic, "/a/" + testInCyrillic + "/b",
                       "fname=" + testInCyrillic + "&lname=" + testInCyrillic,
                       testInCyrillic);
    }
}
