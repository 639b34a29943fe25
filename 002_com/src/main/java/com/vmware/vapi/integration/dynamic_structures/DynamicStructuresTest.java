/*
 * Integration tests that start one server for the whole class from a properties resource, then
 * send values through a generated client stub's echo operation and check what type comes back and
 * whether it converts back to a typed binding. setUp runs once before all tests and cleanUp stops
 * the server after them. createStub runs before each test and takes the connection and a fresh
 * Service1 stub from the shared helper, so every test needs setUp to have succeeded. The later
 * tests use DynamicStructureImpl and InvocationResult locally, without calling the server. These
 * cover conversion to typed classes, typed field access, the echo method's declared definitions
 * and how optional fields are serialized.
 */
package com.vmware.vapi.integration.dynamic_structures;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.DynamicStructDefinition;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.interposition.InvocationResult;
import com.vmware.vapi.std.interposition.InvocationResult.ResultType;
import com.vmware.vapi.test.EchoTypes.TestStructureSimple;
import com.vmware.vapi.test.dynamic_structures.Service1;
import com.vmware.vapi.test.dynamic_structures.Service1Types.SampleStruct;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;
import com.vmware.vapi.test.impl.ErrorReportingImpl;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DynamicStructuresTest {
    /**
     * Shared by every test in the class; assigned once in setUp and read by createStub and
     * cleanUp.
     */
    protected static ClientServerHelper serverHelper;
    protected ProtocolConnection connection;
    protected Service1 dynStrServiceStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/dynamic_structures.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // serverHelper stays null if the constructor threw in setUp, so stopping is skipped in
        // that case.
        if (serverHelper != null) {
            serverHelper.stopServer();
        }
    }

    @Before
    public void createStub() {
        connection = serverHelper.getProtocolConnection();
        // A new stub is built before each test, while the server and helper stay the same for the
        // whole class.
        dynStrServiceStub = (Service1) serverHelper.getStubFactory().createStub(Service1.class);
    }

    @Test
    public void testSampleStructInput() {
        SampleStruct input = new SampleStruct();
        input.setBar("bar");
        input.setFoo(42L);

        Structure result = dynStrServiceStub.echo(input);
        // A typed SampleStruct argument comes back as a DynamicStructureImpl, not as SampleStruct,
        // because echo's output is declared as a dynamic structure (see
        // testDynamicStructureDefinition).
        Assert.assertTrue(result instanceof DynamicStructureImpl);

        StructValue resultValue = result._getDataValue();
        Assert.assertNotNull(resultValue);
        // Equal data values show that the round trip keeps both fields, foo = 42 and bar = "bar".
        Assert.assertEquals(input._getDataValue(), resultValue);

        Assert.assertEquals(42L, resultValue.getInteger("foo"));
        Assert.assertEquals("bar", resultValue.getString("bar"));

        DynamicStructure dynStructure = (DynamicStructure) result;
        // _convertTo rebuilds the typed binding from the dynamic value, so the echoed data can be
        // read again through SampleStruct getters.
        SampleStruct sampleStruct = dynStructure._convertTo(SampleStruct.class);
        Assert.assertEquals(input, sampleStruct);
        Assert.assertEquals(42L, sampleStruct.getFoo());
        Assert.assertEquals("bar", sampleStruct.getBar());
    }

    @Test
    public void testStructValueInput() {
        SampleStruct struct = new SampleStruct();
        struct.setBar("bar");
        struct.setFoo(42L);
        StructValue input = struct._getDataValue();

        // Wrapping a raw StructValue in DynamicStructureImpl sends untyped data through the same
        // echo call.
        Structure result = dynStrServiceStub.echo(new DynamicStructureImpl(input));
        Assert.assertTrue(result instanceof DynamicStructureImpl);

        StructValue resultValue = result._getDataValue();
        Assert.assertNotNull(resultValue);
        Assert.assertEquals(input, resultValue);

        Assert.assertEquals(42L, resultValue.getInteger("foo"));
        Assert.assertEquals("bar", resultValue.getString("bar"));

        DynamicStructureImpl dynStructure = (DynamicStructureImpl) result;
        SampleStruct sampleStruct = (SampleStruct) dynStructure._convertTo(SampleStruct.class);
        Assert.assertEquals(struct, sampleStruct);
        Assert.assertEquals(42L, sampleStruct.getFoo());
        Assert.assertEquals("bar", sampleStruct.getBar());
    }

    @Test
    public void testInvalidArgumentInput() {
        InvalidArgument input = new InvalidArgument(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG), null);

        Structure result = dynStrServiceStub.echo(input);
        Assert.assertNotNull(result);
        // Unlike SampleStruct, an InvalidArgument input comes back as exactly the InvalidArgument
        // class, checked with assertSame, not as a dynamic wrapper.
        Assert.assertSame(InvalidArgument.class, result.getClass());
        InvalidArgument invArg = (InvalidArgument) result;
        Assert.assertEquals(input, invArg);
    }

    @Test
    public void testCustomErrorInput() {
        TopLevelErrorInFile input = new TopLevelErrorInFile(2.0, "error");

        Structure result = dynStrServiceStub.echo(input);
        // A custom error type from the test package comes back as a plain DynamicStructureImpl,
        // unlike the InvalidArgument case above.
        Assert.assertSame(DynamicStructureImpl.class, result.getClass());

        StructValue resultValue = result._getDataValue();
        Assert.assertNotNull(resultValue);
        Assert.assertEquals(input._getDataValue(), resultValue);
        // The error's fields are optional in its data value, so each one is unwrapped with
        // getOptional(...).getValue() to compare with 2.0 and "error".
        Assert.assertEquals(new DoubleValue(2.0), resultValue.getOptional("dbl1").getValue());
        Assert.assertEquals(new StringValue("error"), resultValue.getOptional("str1").getValue());

        DynamicStructure dynStructure = (DynamicStructure) result;
        TopLevelErrorInFile customErr = (TopLevelErrorInFile) dynStructure._convertTo(TopLevelErrorInFile.class);
        Assert.assertEquals(input, customErr);
        Assert.assertEquals(new Double(2.0), customErr.getDbl1());
        Assert.assertEquals("error", customErr.getStr1());
    }

    @Test
    public void testErrorValueInput() {
        TopLevelErrorInFile staticCustomErr = new TopLevelErrorInFile(2.0, "error");
        StructValue input = staticCustomErr._getDataValue();

        Structure result = dynStrServiceStub.echo(new DynamicStructureImpl(input));
        Assert.assertTrue(result instanceof DynamicStructureImpl);

        StructValue resultValue = result._getDataValue();
        Assert.assertNotNull(resultValue);
        // The data value of an error binding is an ErrorValue, and that class survives both the
        // dynamic wrapper and the round trip.
        Assert.assertSame(ErrorValue.class, resultValue.getClass());
        Assert.assertEquals(input, resultValue);
        Assert.assertEquals(new DoubleValue(2.0), resultValue.getOptional("dbl1").getValue());
        Assert.assertEquals(new StringValue("error"), resultValue.getOptional("str1").getValue());

        DynamicStructureImpl dynStructure = (DynamicStructureImpl) result;
        TopLevelErrorInFile staticResult = (TopLevelErrorInFile) dynStructure._convertTo(TopLevelErrorInFile.class);
        Assert.assertEquals(staticCustomErr, staticResult);
        Assert.assertEquals(new Double(2.0), staticResult.getDbl1());
        Assert.assertEquals("error", staticResult.getStr1());
    }

    @Test
    public void testAsStaticStructure() {
        SampleStruct staticStruct = new SampleStruct();
        staticStruct.setBar("bar");
        staticStruct.setFoo(42L);

        DynamicStructureImpl dynStr = new DynamicStructureImpl(staticStruct._getDataValue());
        SampleStruct asStaticResult = dynStr._convertTo(SampleStruct.class);
        Assert.assertEquals(staticStruct, asStaticResult);
    }

    @Test
    public void testAsStaticStructure_SubsetOfFields() {
        SampleStruct staticStruct = new SampleStruct();
        staticStruct.setBar("bar");
        staticStruct.setFoo(42L);

        StructValue strValue = staticStruct._getDataValue();
        // Two fields that SampleStruct does not declare are added to its two declared fields,
        // giving the 4 fields asserted next.
        strValue.setField("one_more_field", 100L);
        strValue.setField("yet_one_more_field", "some string value");

        Assert.assertEquals(4L, strValue.getFields().keySet().size());
        DynamicStructure dynStr = new DynamicStructureImpl(strValue);
        SampleStruct asStaticResult = dynStr._convertTo(SampleStruct.class);
        // Conversion keeps the extra fields, so the result no longer equals the two-field
        // original, while its data value still holds all 4 fields, including foo and bar.
        Assert.assertFalse(staticStruct.equals(asStaticResult));

        StructValue resultStrValue = asStaticResult._getDataValue();
        Assert.assertEquals(4L, resultStrValue.getFields().keySet().size());
        Assert.assertTrue(resultStrValue.hasField("foo"));
        Assert.assertTrue(resultStrValue.hasField("bar"));
    }

    @Test(expected = RuntimeException.class)
    public void testAsStaticStructure_NotEnoughFields() {
        // Only bar is set and foo is left out, so _convertTo is expected to throw a
        // RuntimeException, as the test annotation declares.
        StructValue strValue = new StructValue("sample_struct");
        strValue.setField("bar", "bar value");

        DynamicStructure dynStr = new DynamicStructureImpl(strValue);
        dynStr._convertTo(SampleStruct.class);
    }

    @Test
    public void testDymanicStructure_GetStatic() {
        SampleStruct staticStruct = new SampleStruct();
        staticStruct.setBar("bar");
        staticStruct.setFoo(42L);

        DynamicStructureImpl dynStr = new DynamicStructureImpl(staticStruct._getDataValue());
        // getField converts the stored data value to the requested Java class, e.g. a string value
        // to String and an integer value to Long.
        Assert.assertEquals("bar", dynStr.getField("bar", String.class));
        Assert.assertEquals(new Long(42L), dynStr.getField("foo", Long.class));

        dynStr.setField("bar", "newBarValue", String.class);
        dynStr.setField("foo", 10L, Long.class);
        // setField can also add fields SampleStruct does not declare, including a Boolean and the
        // nested binding TestStructureSimple, and getField reads them back as equal objects.
        dynStr.setField("new_boolean_field", true, Boolean.class);
        TestStructureSimple fieldStruct = new TestStructureSimple();
        fieldStruct.setStringField("str value");
        dynStr.setField("new_struct_field", fieldStruct, TestStructureSimple.class);

        Assert.assertEquals("newBarValue", dynStr.getField("bar", String.class));
        Assert.assertEquals(new Long(10L), dynStr.getField("foo", Long.class));
        Assert.assertEquals(Boolean.valueOf(true), dynStr.getField("new_boolean_field", Boolean.class));
        Assert.assertEquals(fieldStruct, dynStr.getField("new_struct_field", TestStructureSimple.class));
    }

    @Test
    public void testDynamicStructureDefinition() {
        // The identifier names the service whose echo definition is looked up through the
        // connection's API provider stub.
        InterfaceIdentifier dynamicDataService1Id = new InterfaceIdentifier(
                "com.vmware.vapi.test.dynamic_structures.service1");
        ApiProviderStub apiProvider = connection.getApiProviderStub();
        MethodDefinition mDefinition = apiProvider.getMethod(new MethodIdentifier(dynamicDataService1Id,
                "echo"));

        Assert.assertNotNull(mDefinition.getInputDefinition());
        Assert.assertTrue(mDefinition.getInputDefinition() instanceof StructDefinition);
        StructDefinition inputDef = (StructDefinition) mDefinition.getInputDefinition();

        Assert.assertTrue(inputDef.hasField("struct_value_param"));
        // assertSame on the class means the parameter definition must be exactly
        // DynamicStructDefinition; a subclass would fail, and the output definition is checked the
        // same way.
        Assert.assertSame(DynamicStructDefinition.class, inputDef.getField("struct_value_param").getClass());

        Assert.assertNotNull(mDefinition.getOutputDefinition());
        Assert.assertSame(DynamicStructDefinition.class, mDefinition.getOutputDefinition().getClass());
    }

    @Test
    public void testOptionalDynamicStructureField() {
        InvocationResult ir = new InvocationResult();
        // No server call is made here; the test only checks how InvocationResult turns into a
        // StructValue.
        ir.setResultType(ResultType.NORMAL_RESULT);
        ir.setOutput(VoidValue.getInstance());
        StructValue sv = ir._getDataValue();
        // The enum result type is stored as a StringValue holding its name.
        Assert.assertEquals(new StringValue(ResultType.NORMAL_RESULT.name()), sv.getField("result_type"));
        Assert.assertEquals(new OptionalValue(VoidValue.getInstance()), sv.getField("output"));
        // The output that was set is wrapped in an OptionalValue, while the unset error field
        // becomes an empty OptionalValue rather than being left out.
        Assert.assertEquals(new OptionalValue(), sv.getField("error"));
    }
}
