/*
 * Checks how generated binding types treat unions, where a tag field decides which case fields
 * must, may or must not be set. The rule is checked three ways: on the client through _validate,
 * on calls through the typed Service1 stub, and on the provider side by sending raw StructValues.
 * One server is started per class from the unions properties and is shared through the static
 * helper. Before each test a fresh connection and stub are taken from that helper, so neither is
 * usable until setUp has run. Positive tests echo a value and compare it; negative tests expect
 * ConstraintValidationException, BindingsException or InternalServerError.
 */
package com.vmware.vapi.integration.union;

import com.vmware.vapi.Message;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.test.unions.Service1;
import com.vmware.vapi.test.unions.Service1Definitions;
import com.vmware.vapi.test.unions.Service1Types;
import com.vmware.vapi.test.unions.StructDefinitions;
import com.vmware.vapi.test.unions.TestStruct;
import com.vmware.vapi.test.unions.UnionWithCrudStruct;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test various unions use cases.
 */
public class UnionsTest {

    /**
     * Static so that setUp can start the server once for the whole class and cleanUp can stop it;
     * every test instance reads the same helper.
     */
    protected static ClientServerHelper serverHelper;
    /**
     * Low-level protocol connection. The provider-side tests use it to send hand-built
     * StructValues that the typed stub would refuse.
     */
    protected ProtocolConnection connection;
    /**
     * Typed client stub, created again before each test from the shared helper's stub factory.
     */
    protected Service1 unionServiceStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // Every test depends on this server being up, because each stub call and each provider
        // invoke goes to it.
        serverHelper.startServer("/unions.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // The field stays null only if the helper's constructor threw, and then there is no server
        // to stop.
        if (serverHelper != null) {
            serverHelper.stopServer();
        }
    }

    @Before
    public void createEchoStub() {
        // The connection is taken before the stub, but the two do not depend on each other. Both
        // come from the helper, so they point at the one server started in setUp.
        connection = serverHelper.getProtocolConnection();
        unionServiceStub = (Service1) serverHelper.getStubFactory().
                createStub(Service1.class);
    }

    @Test
    public void testUnionCasesAreImplicitlyOptional_NestedStruct() {
        // The long_val case must be an OptionalType wrapping an IntegerType. assertSame on the
        // exact class rejects both a bare IntegerType and any subclass.
        final Type longFieldCaseType = Service1Definitions.localTestStruct
                .getField("long_val");
        Assert.assertSame(OptionalType.class, longFieldCaseType.getClass());
        Assert.assertSame(IntegerType.class, ((OptionalType) longFieldCaseType)
                .getElementType().getClass());
    }

    @Test
    public void testUnionCasesAreImplicitlyOptional_TopLevelStruct() {
        // Same check as the nested case, but run against the top-level struct definition.
        final Type longFieldCaseType = StructDefinitions.testStruct
                .getField("long_val");
        Assert.assertSame(OptionalType.class, longFieldCaseType.getClass());
        Assert.assertSame(IntegerType.class, ((OptionalType) longFieldCaseType)
                .getElementType().getClass());
    }

    @Test
    public void testUnionCasesAreImplicitlyOptional_OperationParameter() {
        // For operations, each parameter is a field of the generated input definition, so the
        // long_val union case is looked up the same way as a struct field.
        final Type longParameterCaseType = Service1Definitions.__validateUnionParamsInput
                .getField("long_val");
        Assert.assertSame(OptionalType.class, longParameterCaseType.getClass());
        Assert.assertSame(IntegerType.class,
                ((OptionalType) longParameterCaseType).getElementType()
                        .getClass());
    }

    @Test
    public void testTopLevelStructWithUnion() {
        // Tag LONG with long_val set is the valid combination. double_val is also set; the Builder
        // test below passes it to the constructor next to the tag.
        final TestStruct topLevelStr = new TestStruct();
        topLevelStr.setTestEnum(TestStruct.TestEnum.LONG);
        topLevelStr.setLongVal(10l);
        topLevelStr.setDoubleVal(2.4);
        // Client-side validation
        topLevelStr._validate();
        // Validating both before and after the round trip, then comparing with equals, shows that
        // the union passes serialization in both directions unchanged.
        final TestStruct result = unionServiceStub
                .echoTestStruct(topLevelStr);
        // Client-side validation
        result._validate();
        Assert.assertEquals(topLevelStr, result);
    }

    @Test
    public void testTopLevelStructWithUnionUsingBuilder() {
        // The Builder takes the tag and the double value in its constructor and the long case
        // through a setter. It should produce a struct equal to the setter-built one in the test
        // above.
        final TestStruct topLevelStr =
                new TestStruct.Builder(TestStruct.TestEnum.LONG, 2.4)
                        .setLongVal(10L).build();
        // Client-side validation
        topLevelStr._validate();
        final TestStruct result = unionServiceStub
                .echoTestStruct(topLevelStr);
        // Client-side validation
        result._validate();

        Assert.assertEquals(topLevelStr, result);
    }

    @Test(expected = ConstraintValidationException.class)
    public void testTopLevelStructWithUnion_Negative() {
        // Tag LONG, but long_val is never set, so the case that the tag requires is missing and
        // _validate throws.
        final TestStruct badUnion = new TestStruct();
        badUnion.setTestEnum(TestStruct.TestEnum.LONG);
        badUnion.setDoubleVal(2.4);
        badUnion._validate();
    }

    @Test(expected = ConstraintValidationException.class)
    public void testTopLevelStructWithUnion_Negative2() {
        // long_val is present as required, but string_val is a case that the LONG tag does not
        // allow, so the extra field fails validation.
        final TestStruct badUnion = new TestStruct();
        badUnion.setTestEnum(TestStruct.TestEnum.LONG);
        badUnion.setLongVal(10l);
        badUnion.setStringVal("not-allowed-by-discriminator");
        badUnion._validate();
    }

    @Test
    public void testLocalStructWithUnion() {
        // Same union rules as TestStruct, but applied to a struct declared locally in the
        // service's types.
        final Service1Types.LocalTestStruct localStr = new Service1Types.LocalTestStruct();
        localStr.setTestEnum(Service1Types.TestEnum.LONG);
        localStr.setLongVal(10l);
        // Client-side validation
        localStr._validate();
        final Service1Types.LocalTestStruct result = unionServiceStub
                .echoLocalTestStruct(localStr);
        // Client-side validation
        result._validate();
        Assert.assertEquals(localStr, result);
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_Negative() {
        // Only the tag is set, so the required long case is missing.
        final Service1Types.LocalTestStruct badUnion = new Service1Types.LocalTestStruct();
        badUnion.setTestEnum(Service1Types.TestEnum.LONG);
        badUnion._validate();
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_Negative2() {
        final Service1Types.LocalTestStruct badUnion = new Service1Types.LocalTestStruct();
        badUnion.setTestEnum(Service1Types.TestEnum.LONG);
        badUnion.setLongVal(10l);
        badUnion.setStringVal("not-allowed-by-discriminator");
        badUnion._validate();
    }

    @Test
    public void testLocalStructWithUnion_MultiValueCase() {
        // From the positive and negative tests together: LOCAL needs port only, and REMOTE needs
        // port plus remote_host. So port belongs to both cases and remote_host only to REMOTE.
        final Service1Types.LocalTestStruct2 localStr = new Service1Types.LocalTestStruct2();
        localStr.setTestEnum(Service1Types.TestEnum2.LOCAL);
        localStr.setPort(8088l);
        // Client-side validation
        localStr._validate();
        Service1Types.LocalTestStruct2 result = unionServiceStub
                .echoLocalTestStruct2(localStr);
        // Client-side validation
        result._validate();
        Assert.assertEquals(localStr, result);

        // The same object is reused. Switching the tag to REMOTE makes remote_host required, so it
        // is set before validation; port stays set because REMOTE needs it too.
        localStr.setTestEnum(Service1Types.TestEnum2.REMOTE);
        localStr.setPort(8088L);
        localStr.setRemoteHost("some.host.name");
        // Client-side validation
        localStr._validate();
        result = unionServiceStub.echoLocalTestStruct2(localStr);
        // Client-side validation
        result._validate();
        Assert.assertEquals(localStr, result);
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_MultiValueCase_Negative() {
        // LOCAL without port: the required case is missing.
        final Service1Types.LocalTestStruct2 localStr = new Service1Types.LocalTestStruct2();
        localStr.setTestEnum(Service1Types.TestEnum2.LOCAL);
        localStr._validate();
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_MultiValueCase_Negative2() {
        // LOCAL with both port and remote_host: remote_host is extra for this tag.
        final Service1Types.LocalTestStruct2 localStr = new Service1Types.LocalTestStruct2();
        localStr.setTestEnum(Service1Types.TestEnum2.LOCAL);
        localStr.setPort(8088L);
        localStr.setRemoteHost("some.host.name");
        localStr._validate();
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_MultiValueCase_Negative3() {
        // REMOTE with port only: remote_host is missing.
        final Service1Types.LocalTestStruct2 localStr = new Service1Types.LocalTestStruct2();
        localStr.setTestEnum(Service1Types.TestEnum2.REMOTE);
        localStr.setPort(8088L);
        localStr._validate();
    }

    @Test(expected = ConstraintValidationException.class)
    public void testLocalStructWithUnion_MultiValueCase_Negative4() {
        // REMOTE with remote_host only: port is missing.
        final Service1Types.LocalTestStruct2 localStr = new Service1Types.LocalTestStruct2();
        localStr.setTestEnum(Service1Types.TestEnum2.REMOTE);
        localStr.setRemoteHost("some.host.name");
        localStr._validate();
    }

    @Test
    public void testUnionParameters() {
        // The tag and the case values are separate parameters here. Three valid combinations are
        // shown: LONG with only the long value, STRING with only the string, and NONE with
        // neither.
        Assert.assertTrue(unionServiceStub.validateUnionParams(Service1Types.TestEnum.LONG,
                Long.valueOf(10l), null, true));
        Assert.assertTrue(unionServiceStub.validateUnionParams(Service1Types.TestEnum.STRING,
                null, "string union case", false));
        Assert.assertTrue(unionServiceStub.validateUnionParams(Service1Types.TestEnum.NONE,
                null, null, true));
    }

    @Test(expected = BindingsException.class)
    public void testUnionParameters_Negative() {
        // With parameters there is no struct to call _validate on. A missing case therefore shows
        // up as a BindingsException from the stub call, not as a ConstraintValidationException.
        unionServiceStub.validateUnionParams(Service1Types.TestEnum.LONG, null, null, true);
    }

    @Test(expected = BindingsException.class)
    public void testUnionParameters_Negative2() {
        // Both case parameters are given while the tag allows only the long one, so the call is
        // rejected.
        unionServiceStub.validateUnionParams(Service1Types.TestEnum.LONG, 10L,
                "not-allowed-by-discriminant", true);
    }

    @Test
    public void testValidateUnionForStructure() {
        // One object is walked through four states. First it is valid under LONG. Under STRING
        // with long set and string unset it fails. With both set it fails, because long is extra.
        // With long cleared it is valid again.
        final TestStruct testStruct = new TestStruct();
        testStruct.setTestEnum(TestStruct.TestEnum.LONG);
        testStruct.setLongVal(10L);
        testStruct.setDoubleVal(2.4);
        testStruct._validate();

        testStruct.setTestEnum(TestStruct.TestEnum.STRING);
        // try/fail/catch is used instead of expected= so that one test can check several states in
        // a row; an expected exception would end the test at the first throw.
        try {
            testStruct._validate();
            Assert.fail("ConstraintValidationException expected");
        } catch (ConstraintValidationException ex) {
            // ignore
        }

        // Adding the STRING case still fails, because long_val is left over from the previous tag.
        testStruct.setStringVal("some string");
        try {
            testStruct._validate();
            Assert.fail("ConstraintValidationException expected");
        } catch (ConstraintValidationException ex) {
            // do nothing
        }

        // Setting the case to null unsets it, which leaves only the string case that STRING
        // allows.
        testStruct.setLongVal(null);
        testStruct._validate();
    }

    @Test(expected = BindingsException.class)
    public void testValidateUnionOnInvocation_ClientSide() {
        // _validate is never called here, yet the stub call itself throws BindingsException. That
        // shows the invocation path checks the union before the call completes.
        final Service1Types.LocalTestStruct badUnionStr = new Service1Types.LocalTestStruct();
        badUnionStr.setTestEnum(Service1Types.TestEnum.LONG);
        badUnionStr.setLongVal(10l);
        // Additional field that is not allowed by the union descriminant
        badUnionStr.setStringVal("not-allowed-by-discriminant");
        unionServiceStub.echoLocalTestStruct(badUnionStr);
    }

    @Test
    public void testValidateUnionOnInvocation_ProviderSide() {
        final Service1Types.LocalTestStruct badUnionStr = new Service1Types.LocalTestStruct();
        badUnionStr.setTestEnum(Service1Types.TestEnum.LONG);
        badUnionStr.setLongVal(10l);
        // The extra field is written into the data value after the typed struct was built, so the
        // typed object never validates it. This lets the invalid union reach the server.
        final StructValue structValue = badUnionStr._getDataValue();
        // Additional field that is not allowed by the union descriminant
        structValue.setOptionalField("string_val", "not-allowed-by-discriminant");
        // These names must match the interface and operation that the server exposes, or getMethod
        // and invoke will not find echo_local_test_struct.
        final InterfaceIdentifier unionsService1Id = new InterfaceIdentifier(
                "com.vmware.vapi.test.unions.service1");
        final MethodIdentifier echoMethodId = new MethodIdentifier(unionsService1Id,
                "echo_local_test_struct");
        final ApiProviderStub apiProvider = connection.getApiProviderStub();
        final MethodDefinition methodDefinition = apiProvider.getMethod(echoMethodId);
        // The input definition is fetched so that newInstance gives an input struct of the right
        // shape. The union value goes into its "input" field, which the next lines fill.
        final StructDefinition methodInputDefinition = (StructDefinition) methodDefinition.
                getInputDefinition();
        StructValue input = methodInputDefinition.newInstance();
        input.setField("input", structValue);

        // invoke on the provider stub sends the raw StructValue without the typed stub's checks,
        // so any rejection seen here comes from the server.
        final MethodResult result = apiProvider.invoke("com.vmware.vapi.test.unions.service1",
                "echo_local_test_struct", input, new ExecutionContext());
        // Server-side validation fails because of the above.
        Assert.assertFalse(result.success());
        // The server reports an invalid_argument error carrying exactly one message, whose id
        // names the extra union field as the cause.
        Assert.assertEquals("com.vmware.vapi.std.errors.invalid_argument",
                result.getError().getName());
        final List<Message> reportedMessages =
                StandardDataFactory.getMessagesFromErrorValue(result.getError());
        Assert.assertNotNull(reportedMessages);
        Assert.assertEquals(1, reportedMessages.size());
        Assert.assertEquals("vapi.data.structure.union.extra", reportedMessages.get(0).getId());
    }

    @Test
    public void testUnsetOptionalUnionCase() {
        // Under the STRING tag, required_string must be set while optional_string may be left out.
        // This struct passes validation with only the required case.
        final Service1Types.OptionalCaseStruct input = new Service1Types.OptionalCaseStruct();
        input.setTag(Service1Types.TestEnum.STRING);
        input.setRequiredString("requried");
        input._validate();
        unionServiceStub.echoOptionalCaseStruct(input);
    }

    @Test
    public void testSetOptionalUnionCase() {
        // Same as above, but with the optional case present as well. Both are allowed under
        // STRING.
        final Service1Types.OptionalCaseStruct input = new Service1Types.OptionalCaseStruct();
        input.setTag(Service1Types.TestEnum.STRING);
        input.setRequiredString("requried");
        input.setOptionalString("optional");
        input._validate();
        unionServiceStub.echoOptionalCaseStruct(input);
    }

    @Test(expected = BindingsException.class)
    public void testSetOptionalUnionCaseDifferentTag() {
        final Service1Types.OptionalCaseStruct input = new Service1Types.OptionalCaseStruct();
        // optional_string belongs to the STRING case, so setting it under LONG is rejected even
        // though the field is optional.
        input.setTag(Service1Types.TestEnum.LONG);
        input.setLongCase(1L);
        input.setOptionalString("optional");
        unionServiceStub.echoOptionalCaseStruct(input);
    }

    @Test
    public void testUnsetUnionTag() {
        // With the tag unset and no case set, the struct is valid. This shows the tag itself may
        // be omitted in OptionalTagStruct.
        final Service1Types.OptionalTagStruct input = new Service1Types.OptionalTagStruct();
        input._validate();
        unionServiceStub.echoOptionalTagStruct(input);
    }

    @Test
    public void testUnsetUnionTagInOperationParams() {
        // The same rule applied to parameters: a null tag and null cases are accepted.
        Assert.assertTrue(unionServiceStub.validateOptionalUnionParams(null, null, null,
                null, false));
    }

    @Test(expected = BindingsException.class)
    public void testUnsetUnionTagWithOptionalCaseInOperationParams() {
        // An optional case is given while the tag is null, and that is rejected.
        unionServiceStub.validateOptionalUnionParams(null, null, null, "optional",
                false);
    }

    @Test
     public void testOptionalUnionTagWithRequiredCaseInOperationParams() {
        // An optional tag set to STRING together with its required case is valid.
        Assert.assertTrue(unionServiceStub.validateOptionalUnionParams(Service1Types.TestEnum.STRING, null,
                "required", null, false));
    }

    @Test(expected = BindingsException.class)
    public void testUnsetUnionTagWithOptionalCase() {
        final Service1Types.OptionalTagStruct input = new Service1Types.OptionalTagStruct();
        // A case is set while the tag is absent; with no tag, no case is allowed.
        input.setOptionalString("optional");
        unionServiceStub.echoOptionalTagStruct(input);
    }

    @Test(expected = BindingsException.class)
    public void testUnsetUnionTagWithRequiredCase() {
        final Service1Types.OptionalTagStruct input = new Service1Types.OptionalTagStruct();
        // Even the required case may not appear without a tag.
        input.setRequiredString("required");
        unionServiceStub.echoOptionalTagStruct(input);
    }

    @Test(expected = BindingsException.class)
    public void testOptionalUnionTagWithUnrelatedCase() {
        final Service1Types.OptionalTagStruct input = new Service1Types.OptionalTagStruct();
        input.setTag(Service1Types.TestEnum.STRING);
        // The tag is STRING but the long case is set, and that case is unrelated to STRING.
        input.setLongCase(1L);
        unionServiceStub.echoOptionalTagStruct(input);
    }

    @Test
    public void testOptionalUnionTagWithUnsetOptionalCase() {
        final Service1Types.OptionalTagStruct input = new Service1Types.OptionalTagStruct();
        // Tag STRING with only the required case; the optional string case may stay unset.
        input.setTag(Service1Types.TestEnum.STRING);
        input.setRequiredString("required");
        input._validate();
        unionServiceStub.echoOptionalTagStruct(input);
    }

    @Test
    public void testUnionWithCrud_UnsetImplicitlyOptionalTag() {
        // An empty struct validates: the tag is implicitly optional and may be left unset.
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        input._validate();
        unionServiceStub.create(input);
    }

    @Test
    public void testUnionWithCrud_UnsetImplicitlyOptionalCase() {
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        // Under SE_SPARSE, required_for_all must be set. grain_size may be left out, as this test
        // shows, and the test further down sets it.
        input.setFormat(UnionWithCrudStruct.DiskFormat.SE_SPARSE);
        input.setRequiredForAll(42L);
        input._validate();
        unionServiceStub.create(input);
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithCrud_UnsetRequiredForAllUnionCase() {
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        // SE_SPARSE without required_for_all: the case required for this tag is missing.
        input.setFormat(UnionWithCrudStruct.DiskFormat.SE_SPARSE);
        unionServiceStub.create(input);
    }

    @Test
    public void testUnionWithCrud_SetCorrectCases() {
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        input.setFormat(UnionWithCrudStruct.DiskFormat.SE_SPARSE);
        input.setRequiredForAll(42L);
        // Both the required case and the optional grain_size case are set, and both are allowed
        // under SE_SPARSE.
        input.setGrainSize(42L);
        input._validate();
        unionServiceStub.create(input);
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithCrud_SetWrongCase() {
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        input.setFormat(UnionWithCrudStruct.DiskFormat.SE_SPARSE);
        // eagerly_scrub is not a case allowed for SE_SPARSE.
        input.setEagerlyScrub(true);
        unionServiceStub.create(input);
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithCrud_SetCasesForUnsetTag() {
        final UnionWithCrudStruct input = new UnionWithCrudStruct();
        // A case is set while the format tag is unset.
        input.setRequiredForAll(42L);
        unionServiceStub.create(input);
    }

    @Test(expected = InternalServerError.class)
    public void testUnionWithCrud_ReceiveInvalidUnionFromServer() {
        // This operation returns an invalid union. The client surfaces that as InternalServerError
        // rather than BindingsException.
        unionServiceStub.echoInvalidUnionWithCrudStruct();
    }

    @Test
    public void testUnionWithOBD_UnsetImplicitlyOptionalTag() {
        // Nothing set: the implicitly optional tag may be absent, and the echo returns an equal
        // value.
        final Service1Types.UnionWithOptionalByDefaultStruct input = new Service1Types.UnionWithOptionalByDefaultStruct();
        input._validate();
        Assert.assertEquals(input, unionServiceStub.echoOptionalByDefault(input));
    }

    @Test
    public void testUnionWithOBD_UnsetImplicitlyOptionalCase() {
        final Service1Types.UnionWithOptionalByDefaultStruct input = new Service1Types.UnionWithOptionalByDefaultStruct();
        // Tag LONG with no long case still validates, because cases in this structure are
        // implicitly optional.
        input.setTag(Service1Types.TestEnum.LONG);
        input._validate();
        Assert.assertEquals(input, unionServiceStub.echoOptionalByDefault(input));
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithOBD_UnsetRequiredField() {
        // This test uses OptionalByDefaultStruct and its own echo operation, not the union struct
        // used by the other OBD tests. Under STRING its required string must be present.
        final Service1Types.OptionalByDefaultStruct input = new Service1Types.OptionalByDefaultStruct();
        input.setTag(Service1Types.TestEnum.STRING);
        unionServiceStub.echoOptionalByDefaultStruct(input);
    }

    @Test
    public void testUnionWithOBD_SetCorrectCases() {
        final Service1Types.UnionWithOptionalByDefaultStruct input = new Service1Types.UnionWithOptionalByDefaultStruct();
        // Under STRING, both the optional and the required string cases are allowed and round-trip
        // unchanged.
        input.setTag(Service1Types.TestEnum.STRING);
        input.setOptionalString("optionalString");
        input.setRequiredString("requiredString");
        input._validate();
        Assert.assertEquals(input, unionServiceStub.echoOptionalByDefault(input));
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithOBD_SetWrongCase() {
        final Service1Types.UnionWithOptionalByDefaultStruct input = new Service1Types.UnionWithOptionalByDefaultStruct();
        input.setTag(Service1Types.TestEnum.LONG);
        // required_string is not a case allowed under LONG, so the stub call throws before the
        // assertion.
        input.setRequiredString("not-allowed-by-tag-value");
        Assert.assertEquals(input, unionServiceStub.echoOptionalByDefault(input));
    }

    @Test(expected = BindingsException.class)
    public void testUnionWithOBD_SetCaseForUnsetTag() {
        final Service1Types.UnionWithOptionalByDefaultStruct input = new Service1Types.UnionWithOptionalByDefaultStruct();
        // Attempt to set the required field, but the tag not set
        input.setRequiredString("not-allowed-by-unset-tag");
        Assert.assertEquals(input, unionServiceStub.echoOptionalByDefault(input));
    }

    @Test(expected = InternalServerError.class)
    public void testUnionWithOBD_ReceiveInvalidUnionFromServer() {
        // The server sends back an optional-by-default union that breaks its rules, which the
        // client reports as InternalServerError.
        unionServiceStub.echoInvalidOptionalByDefaultStruct();
    }

    @Test
    public void testValidateUnionOnUnknownEnumValue() {
        // The tag starts as NONE. Its raw test_enum field is then overwritten with a string that
        // matches no constant, giving a data value that only a newer peer could send.
        final TestStruct badUnionStruct = new TestStruct();
        badUnionStruct.setTestEnum(TestStruct.TestEnum.NONE);
        final StructValue badUnionValue = badUnionStruct._getDataValue();
        final String badEnumVal = "any-value";
        badUnionValue.setField("test_enum", badEnumVal);
        // Converting the data value back to Java does not fail on the unknown string. The enum
        // reports isUnknown and keeps the raw text as its toString.
        final TestStruct echoUnionStruct = (TestStruct) new TypeConverterImpl()
                .convertToJava(badUnionValue, StructDefinitions.testStruct);
        Assert.assertTrue(echoUnionStruct.getTestEnum().isUnknown());
        Assert.assertEquals(echoUnionStruct.getTestEnum().toString(), badEnumVal);
    }

    /**
     * Test client-side validation of a union with a tag value unknown to the
     * client. No union case field is set, so validation passes.
     */
    @Test
    public void testUnionWithUnknownTagValue_Valid() {
        final TestStruct unionStruct = new TestStruct();
        // valueOf accepts a name outside the known constants and returns an unknown value instead
        // of throwing. With no case field set, the union validates.
        unionStruct.setTestEnum(TestStruct.TestEnum.valueOf("NEWER_TAG_VALUE"));
        unionStruct.setDoubleVal(1.0);
        unionStruct._validate();
    }

    /**
     * Test client-side validation of a union with a tag value unknown to the
     * client. A union case field is set, so validation fails.
     */
    @Test(expected = ConstraintValidationException.class)
    public void testUnionWithUnknownTagValue_Invalid() {
        final TestStruct unionStruct = new TestStruct();
        unionStruct.setTestEnum(TestStruct.TestEnum.valueOf("NEWER_TAG_VALUE"));
        unionStruct.setDoubleVal(1.0);
        // For a tag the client does not know, any case field set is treated as not allowed, so
        // setting long_val fails validation.
        unionStruct.setLongVal(100L);
        unionStruct._validate();
    }

    /**
     * Test server-side validation where we generate a union value that has a tag
     * value that is unknown to the server. We bypass client-side validation by using
     * low-level API provider stubs.
     */
    @Test
    public void testNewerUnionTagValue_NoClientValidation() {
        // The struct passes client validation with only double_val set. It is then sent raw to
        // show that the server also accepts a tag value it does not know.
        final TestStruct unionStruct = new TestStruct();
        unionStruct.setTestEnum(TestStruct.TestEnum.valueOf("NEWER_TAG_VALUE"));
        unionStruct.setDoubleVal(1.0);
        unionStruct._validate();

        final InterfaceIdentifier unionsService1Id = new InterfaceIdentifier(
                "com.vmware.vapi.test.unions.service1");
        final MethodIdentifier echoMethodId = new MethodIdentifier(unionsService1Id,
                "echo_test_struct");
        final ApiProviderStub apiProvider = connection.getApiProviderStub();
        final MethodDefinition methodDefinition = apiProvider.getMethod(echoMethodId);
        final StructDefinition methodInputDefinition = (StructDefinition) methodDefinition.
                getInputDefinition();
        final StructValue input = methodInputDefinition.newInstance();
        input.setField("input", unionStruct._getDataValue());

        final MethodResult result = apiProvider.invoke("com.vmware.vapi.test.unions.service1",
                "echo_test_struct", input, new ExecutionContext());
        // The server succeeds and echoes the data value unchanged, unknown tag string included.
        Assert.assertTrue(result.success());
        Assert.assertEquals(unionStruct._getDataValue(), result.getOutput());
    }

    /**
     * Test server-side validation where we generate a union value that has a tag
     * value that is unknown to the server. We perform bindings validation,
     * which accepts the union value despite its unknown tag value.
     */
    @Test
    public void testNewerUnionTagValue_WithClientValidation() {
        // Through the typed stub the unknown tag survives validation on both sides, and the echoed
        // struct equals the one that was sent.
        final TestStruct unionStruct = new TestStruct();
        unionStruct.setTestEnum(TestStruct.TestEnum.valueOf("NEWER_TAG_VALUE"));
        unionStruct.setDoubleVal(1.0);
        unionStruct._validate();
        final TestStruct result = unionServiceStub.echoTestStruct(unionStruct);
        Assert.assertEquals(unionStruct, result);
    }
}
