/*
 * Integration tests for how canonical API names with digits, acronyms, leading underscores and
 * mixed case map to Java binding names and back. One server is started for the whole class from
 * the /naming.properties resource and is stopped after all tests. Before each test, a fresh typed
 * stub and the raw provider stub are taken from the helper. testSample calls through the typed
 * stub, testRuntimeNames reads the server's introspected definitions, and testStructureFieldNames
 * works only on a local structure without calling the server.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.naming.FieldName;
import com.vmware.vapi.test.naming.VAPI12Canonical;
import com.vmware.vapi.test.naming.VAPI12CanonicalTypes;

import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NamingTest {
    protected static ClientServerHelper serverHelper;

    protected VAPI12Canonical canonStub;
    protected ApiProviderStub apiProviderStub;


    /**
     * Runs once for the class; the server configured by /naming.properties must be up before
     * createStub can obtain a stub factory or connection.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/naming.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    /**
     * A new typed stub is built for each test, while the provider stub comes from the helper's
     * shared protocol connection.
     */
    @Before
    public void createStub() {
        canonStub = serverHelper.getStubFactory()
                .createStub(VAPI12Canonical.class);
        apiProviderStub = serverHelper.getProtocolConnection().getApiProviderStub();
    }

    @Test
    public void testSample() {
        // The setters vDSPort12, VMware and ICH7mPresent correspond to the three wire fields
        // vDS_port_1_2, VMware and ICH_7m_present that testRuntimeNames finds in the output
        // structure.
        VAPI12CanonicalTypes.Sample12 expected = new VAPI12CanonicalTypes.Sample12();
        expected.setVDSPort12(false);
        expected.setVMware(Boolean.TRUE);
        expected.setICH7mPresent(Boolean.TRUE);
        // The comparison uses Sample12.equals, so all three fields must come back with exactly
        // these values; vDSPort12 is expected false even though both arguments are true, so the
        // expectation follows the server's result rather than echoing the inputs.
        Assert.assertEquals(expected, canonStub.echo3D(true, Boolean.TRUE));
    }

    @Test
    public void testRuntimeNames() {
        // The interface is looked up by its canonical wire name, not by the Java class name
        // VAPI12Canonical.
        InterfaceIdentifier ifaceId = new InterfaceIdentifier("com.vmware.vapi.test.naming.vAPI_1_2_canonical");
        Set<InterfaceIdentifier> ifaces = apiProviderStub.getInterfaceIdentifiers();
        Assert.assertNotNull(ifaces);
        // Exactly four interfaces must be exposed by the server; a server configured with a
        // different number of interfaces fails here.
        Assert.assertEquals(4, ifaces.size());
        Assert.assertTrue(ifaces.contains(ifaceId));
        // The Java method echo3D is addressed at runtime as echo_3_D, so this lookup checks the
        // method-name mapping.
        MethodDefinition method = apiProviderStub.getMethod(new MethodIdentifier(ifaceId, "echo_3_D"));
        Assert.assertNotNull(method);

        Assert.assertTrue(method.getInputDefinition() instanceof StructDefinition);
        StructDefinition inputDef = (StructDefinition) method.getInputDefinition();
        // Input structures carry the generic name operation-input; their two fields are the
        // canonical parameter names, such as is_CD_rom.
        Assert.assertEquals("operation-input", inputDef.getName());
        Assert.assertEquals(2, inputDef.getFieldNames().size());
        Assert.assertNotNull(inputDef.getField("is_CD_rom"));
        Assert.assertNotNull(inputDef.getField("vDS_port_1_2"));

        Assert.assertTrue(method.getOutputDefinition() instanceof StructDefinition);
        StructDefinition outputDef = (StructDefinition) method.getOutputDefinition();
        // Output structure names are fully qualified: the interface name plus the canonical
        // structure name sample_1_2, which the Java binding calls Sample12.
        Assert.assertEquals("com.vmware.vapi.test.naming.vAPI_1_2_canonical.sample_1_2",
                            outputDef.getName());
        Assert.assertEquals(3, outputDef.getFieldNames().size());
        Assert.assertNotNull(outputDef.getField("vDS_port_1_2"));
        Assert.assertNotNull(outputDef.getField("VMware"));
        Assert.assertNotNull(outputDef.getField("ICH_7m_present"));
    }

    @Test
    public void testStructureFieldNames() {
        // Each property is set to its own canonical wire name, so a wrong getter/setter pairing
        // shows up as a mismatched value below.
        FieldName fieldName = new FieldName();
        fieldName.setURL("URL");
        fieldName.setVaPp("va_pp");
        fieldName.setVApp("V_app");
        // setvCloud keeps a lower-case v after set, unlike setVApp, so v_cloud and V_app stay
        // distinct Java properties.
        fieldName.setvCloud("v_cloud");
        fieldName.setvURLv("v_UR_lv");
        fieldName.set_Underscore("_underscore");
        fieldName.set_UnderscoreCap("_Underscore_cap");
        fieldName.set__Double("__double");
        fieldName.set__DoubleCap("__Double_cap");

        Assert.assertEquals("URL", fieldName.getURL());
        Assert.assertEquals("va_pp", fieldName.getVaPp());
        Assert.assertEquals("V_app", fieldName.getVApp());
        Assert.assertEquals("v_cloud", fieldName.getvCloud());
        Assert.assertEquals("v_UR_lv", fieldName.getvURLv());
        Assert.assertEquals("_underscore", fieldName.get_Underscore());
        Assert.assertEquals("_Underscore_cap", fieldName.get_UnderscoreCap());
        Assert.assertEquals("__double", fieldName.get__Double());
        Assert.assertEquals("__Double_cap", fieldName.get__DoubleCap());

        // The underlying data value must hold exactly nine fields keyed by the canonical names,
        // which shows the Java property names were not used as keys.
        Assert.assertEquals(9, fieldName._getDataValue().getFieldNames().size());
        Assert.assertNotNull(fieldName._getDataValue().getField("URL"));
        Assert.assertNotNull(fieldName._getDataValue().getField("va_pp"));
        Assert.assertNotNull(fieldName._getDataValue().getField("V_app"));
        Assert.assertNotNull(fieldName._getDataValue().getField("v_cloud"));
        Assert.assertNotNull(fieldName._getDataValue().getField("v_UR_lv"));
        Assert.assertNotNull(fieldName._getDataValue().getField("_underscore"));
        Assert.assertNotNull(fieldName._getDataValue().getField("_Underscore_cap"));
        Assert.assertNotNull(fieldName._getDataValue().getField("__double"));
        Assert.assertNotNull(fieldName._getDataValue().getField("__Double_cap"));

        // These calls address fields by canonical name through the structure's type rather than
        // through the Java setters; reading the values back below checks that each name resolves
        // to the same field both ways.
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "URL", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "va_pp", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "V_app", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "v_cloud", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "v_UR_lv", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "_underscore", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "_Underscore_cap", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "__double", "new_test_value");
        BindingsUtil.setStructureFieldValue(fieldName, fieldName._getType(), "__Double_cap", "new_test_value");

        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "URL"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "va_pp"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "V_app"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "v_cloud"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "v_UR_lv"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "_underscore"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "_Underscore_cap"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "__double"));
        Assert.assertEquals("new_test_value", BindingsUtil.getStructureFieldValue(
                fieldName, fieldName._getType(), "__Double_cap"));
    }
}
