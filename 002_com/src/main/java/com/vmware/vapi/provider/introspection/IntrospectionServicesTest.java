/*
 * Starts a server from an echo configuration once per class, and before each test creates fresh
 * client stubs for the provider, service and operation introspection services. Tests compare what
 * these services return against expected DataDefinition trees assembled by static helpers for
 * primitives, list and optional containers, structures and errors. For echo operations a single
 * parameter definition yields both the expected output and the expected input structure. Lookups
 * of unknown services or operations must raise NotFound. Error definition lists are sorted by name
 * on both sides before comparison, so the order the server returns them in does not matter.
 */
package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.std.introspection.Operation;
import com.vmware.vapi.std.introspection.OperationTypes;
import com.vmware.vapi.std.introspection.OperationTypes.DataDefinition;
import com.vmware.vapi.std.introspection.OperationTypes.DataDefinition.DataType;
import com.vmware.vapi.std.introspection.Provider;
import com.vmware.vapi.std.introspection.ProviderTypes;
import com.vmware.vapi.std.introspection.Service;
import com.vmware.vapi.std.introspection.ServiceTypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the introspection services:
 *     - provider
 *     - service
 *     - operation
 */
public class IntrospectionServicesTest {
    /**
     * Localizable message structure used as the element type of the messages field in every error
     * definition built by newErrorDef.
     */
    private static final DataDefinition LOC_MSG_DEF;

    static {
        // Field names map to their definitions; the arguments passed to each DataDefinition here
        // are, in order, the type, the element definition, the name and the field map.
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put("default_message", new DataDefinition(DataType.STRING, null, null, null));
        fields.put("id", new DataDefinition(DataType.STRING, null, null, null));
        // args is a list whose element definition is a plain string.
        fields.put("args", new DataDefinition(DataType.LIST, new DataDefinition(DataType.STRING, null, null, null), null, null));

        // Only structures and errors carry a name and a field map; primitives and containers pass
        // null for both.
        LOC_MSG_DEF = new DataDefinition(DataType.STRUCTURE, null, "com.vmware.vapi.std.localizable_message", fields);
    }

    /**
     * Builds an ERROR definition named errorName with two fields: messages, a list of localizable
     * messages, and data, an optional dynamic structure. All expected errors in this class share
     * this shape and differ only in name.
     */
    private static DataDefinition newErrorDef(String errorName) {
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put("messages", new DataDefinition(DataType.LIST, LOC_MSG_DEF, null, null));
        fields.put("data", elementContainerDef(DataType.OPTIONAL, new DataDefinition(DataType.DYNAMIC_STRUCTURE, null, null, null)));
        return new DataDefinition(DataType.ERROR, null, errorName, fields);
    }

    /**
     * Static initializers run in textual order, so the static block above has already set
     * LOC_MSG_DEF; placed above that block, these would build message lists with a null element
     * definition.
     */
    private static final DataDefinition NOT_FOUND_DEF = newErrorDef("com.vmware.vapi.std.errors.not_found");
    private static final DataDefinition INTERNAL_SERVER_ERROR_DEF = newErrorDef("com.vmware.vapi.std.errors.internal_server_error");
    private static final DataDefinition INVALID_ARGUMENT_DEF = newErrorDef("com.vmware.vapi.std.errors.invalid_argument");
    private static final DataDefinition OPERATION_NOT_FOUND_DEF = newErrorDef("com.vmware.vapi.std.errors.operation_not_found");

    /**
     * Shared by all tests; started once in setUp and stopped once in tearDown.
     */
    private static ClientServerHelper serverHelper;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // The server is configured from a classpath resource rather than from code.
        serverHelper.startServer("/echo.properties");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        serverHelper.stopServer();
    }

    /**
     * Instance fields, replaced before each test by createStubs, so no test sees stub state left
     * by another.
     */
    private Provider providerStub;
    private Service serviceStub;
    private Operation operationStub;

    @Before
    public void createStubs() {
        final StubFactory stubFactory = serverHelper.getStubFactory();
        providerStub = stubFactory.createStub(Provider.class);
        serviceStub = stubFactory.createStub(Service.class);
        operationStub = stubFactory.createStub(Operation.class);
    }

    @Test
    public void testProviderGet() {
        // The provider id must be exactly LocalProvider, and the checksum must be a non-empty hex
        // string.
        final ProviderTypes.Info info = providerStub.get();
        Assert.assertNotNull(info);
        Assert.assertEquals("LocalProvider", info.getId());
        Assert.assertNotNull(info.getChecksum());
        Assert.assertTrue(info.getChecksum().length() > 0);
        try {
            // decodeHex throws DecoderException on a non-hex character or an odd number of digits;
            // that exception is turned into a test failure with a clear message.
            Hex.decodeHex(info.getChecksum().toCharArray());
        } catch (DecoderException ex) {
            Assert.fail("Checksum is not valid hex string");
        }
    }

    @Test
    public void testServiceList() {
        final Set<String> result = serviceStub.list();
        // Exactly these six services must be listed; an extra or missing service fails the test.
        Assert.assertEquals(new HashSet<String>(Arrays.asList(
                "com.vmware.vapi.std.introspection.provider",
                "com.vmware.vapi.std.introspection.service",
                "com.vmware.vapi.std.introspection.operation",
                "com.vmware.vapi.test.echo_recursive",
                "com.vmware.vapi.test.echo",
                "com.vmware.vapi.test.error_reporting")), result);
    }

    @Test
    public void testServiceGet() {
        // Only the operations set is filled in, so the whole returned Info must equal an object
        // with just those two operations.
        final ServiceTypes.Info expected = new ServiceTypes.Info();
        expected.setOperations(new HashSet<String>(Arrays.asList("list", "get")));
        Assert.assertEquals(expected, serviceStub.get("com.vmware.vapi.std.introspection.service"));
    }

    @Test (expected = com.vmware.vapi.std.errors.NotFound.class)
    public void testServiceGet_NotFound() {
        serviceStub.get("no.such.service.id.___");
    }

    @Test (expected = com.vmware.vapi.std.errors.NotFound.class)
    public void testServiceGet_NotFound_EmptyString() {
        // An empty id is treated like any other unknown id and must also raise NotFound.
        serviceStub.get("");
    }

    @Test
    public void testOperationList() {
        final Set<String> expected = new HashSet<String>();
        expected.add("list");
        expected.add("get");
        // Operation names are compared as a set, so their order in the response is irrelevant.
        Assert.assertEquals(expected, operationStub.list("com.vmware.vapi.std.introspection.service"));
    }

    @Test (expected = com.vmware.vapi.std.errors.NotFound.class)
    public void testOperationList_NotFound() {
        operationStub.list("no.such.service.id.___");
    }

    @Test
    public void testOperationGet_DataTypesSanityCheck() {
        // Runs the presence checks on every operation these three services report, not just the
        // ones listed by name in testOperationGet_Echo.
        testOperationGet_SanityCheck("com.vmware.vapi.test.echo");
        testOperationGet_SanityCheck("com.vmware.vapi.test.echo_recursive");
        testOperationGet_SanityCheck("com.vmware.vapi.test.error_reporting");
    }

    /**
     * Operation ids come from the service stub, so this also checks that every listed operation
     * can be fetched; a service with no operations passes without any check.
     */
    private void testOperationGet_SanityCheck(String serviceId) {
        final ServiceTypes.Info serviceInfo = serviceStub.get(serviceId);
        for (String operationId : serviceInfo.getOperations()) {
            testOperationGet_SanityCheck(serviceId, operationId);
        }
    }

    private void testOperationGet_SanityCheck(String serviceId, String operationId) {
        final OperationTypes.Info opInfo = operationStub.get(serviceId, operationId);
        Assert.assertNotNull(opInfo.getInputDefinition());
        Assert.assertNotNull(opInfo.getOutputDefinition());
        // Only presence is checked; an empty error list still passes.
        Assert.assertNotNull(opInfo.getErrorDefinitions());
    }

    @Test
    public void testOperationGet_Echo() {
        final String echo = "com.vmware.vapi.test.echo";

        // Each call checks one echo operation whose input and output are the same primitive type.
        testOperationGetEchoPrimitive(echo, "test_binary", DataDefinition.DataType.BINARY);
        testOperationGetEchoPrimitive(echo, "test_boolean", DataDefinition.DataType.BOOLEAN);
        testOperationGetEchoPrimitive(echo, "test_double", DataDefinition.DataType.DOUBLE);
        testOperationGetEchoPrimitive(echo, "test_long", DataDefinition.DataType.LONG);
        testOperationGetEchoPrimitive(echo, "test_opaque", DataDefinition.DataType.OPAQUE);
        testOperationGetEchoPrimitive(echo, "test_secret", DataDefinition.DataType.SECRET);
        testOperationGetEchoPrimitive(echo, "test_string", DataDefinition.DataType.STRING);
        // For VOID, methodEchoInput expects an input structure with no fields, while the output is
        // still a VOID primitive.
        testOperationGetEchoPrimitive(echo, "test_void", DataDefinition.DataType.VOID);

        // Lists and optionals cover the same primitives except opaque and void.
        testOperationGetEchoPrimitiveList(echo, "test_binary_list", DataDefinition.DataType.BINARY);
        testOperationGetEchoPrimitiveList(echo, "test_boolean_list", DataDefinition.DataType.BOOLEAN);
        testOperationGetEchoPrimitiveList(echo, "test_double_list", DataDefinition.DataType.DOUBLE);
        testOperationGetEchoPrimitiveList(echo, "test_long_list", DataDefinition.DataType.LONG);
        testOperationGetEchoPrimitiveList(echo, "test_secret_list", DataDefinition.DataType.SECRET);
        testOperationGetEchoPrimitiveList(echo, "test_string_list", DataDefinition.DataType.STRING);

        testOperationGetEchoPrimitiveOptional(echo, "test_binary_optional", DataDefinition.DataType.BINARY);
        testOperationGetEchoPrimitiveOptional(echo, "test_boolean_optional", DataDefinition.DataType.BOOLEAN);
        testOperationGetEchoPrimitiveOptional(echo, "test_double_optional", DataDefinition.DataType.DOUBLE);
        testOperationGetEchoPrimitiveOptional(echo, "test_long_optional", DataDefinition.DataType.LONG);
        testOperationGetEchoPrimitiveOptional(echo, "test_secret_optional", DataDefinition.DataType.SECRET);
        testOperationGetEchoPrimitiveOptional(echo, "test_string_optional", DataDefinition.DataType.STRING);

        // A list of the simple structure, checking that structure names and fields survive inside
        // a container.
        testOperationGetEcho(echo, "test_structure_list", elementContainerDef(DataType.LIST, defEchoTestStructureSimple()));

        // The echoed value is itself an error, so both the input field and the output must be the
        // invalid_argument error definition.
        testOperationGetEcho(echo, "test_standard_error", newErrorDef("com.vmware.vapi.std.errors.invalid_argument"));

        // The recursive service is checked here because its structure refers back to itself by
        // name.
        testOperationGetEcho("com.vmware.vapi.test.echo_recursive", "test_structure_self_recursive", defEchoRecursiveTestStructureSelfRecursive());
    }

    /**
     * Fetches one operation and compares its input with the structure derived from paramDef and
     * its output with paramDef itself; error definitions are not compared.
     */
    private void testOperationGetEcho(
            final String serviceId,
            final String operationId,
            final DataDefinition paramDef) {
        final OperationTypes.Info info = operationStub.get(serviceId, operationId);
        Assert.assertEquals(methodEchoInput(serviceId, operationId, paramDef), info.getInputDefinition());
        Assert.assertEquals(paramDef, info.getOutputDefinition());
    }

    private void testOperationGetEchoPrimitive(
            final String serviceId,
            final String operationId,
            final DataDefinition.DataType primitiveType) {
        testOperationGetEcho(serviceId, operationId, primitiveDef(primitiveType));
    }

    private void testOperationGetEchoPrimitiveList(
            final String serviceId,
            final String operationId,
            final DataDefinition.DataType primitiveType) {
        testOperationGetEchoPrimitiveElementContainer(serviceId, operationId, DataType.LIST, primitiveType);
    }

    private void testOperationGetEchoPrimitiveOptional(
            final String serviceId,
            final String operationId,
            final DataDefinition.DataType primitiveType) {
        testOperationGetEchoPrimitiveElementContainer(serviceId, operationId, DataType.OPTIONAL, primitiveType);
    }

    private void testOperationGetEchoPrimitiveElementContainer(
            final String serviceId,
            final String operationId,
            final DataDefinition.DataType containerType,
            final DataDefinition.DataType primitiveType) {
        // For test_long_list this yields (LIST, (LONG, null, null, null), null, null) as the
        // output and a structure named operation-input whose single field input holds that list.
        final OperationTypes.Info info = operationStub.get(serviceId, operationId);
        final DataDefinition paramDef = elementContainerDef(containerType, primitiveDef(primitiveType));
        Assert.assertEquals(methodEchoInput(serviceId, operationId, paramDef), info.getInputDefinition());
        Assert.assertEquals(paramDef, info.getOutputDefinition());
    }

    /**
     * Named structure with one string field, used as the element of test_structure_list.
     */
    private static DataDefinition defEchoTestStructureSimple() {
        return new DataDefinition(DataType.STRUCTURE, null, "com.vmware.vapi.test.echo.test_structure_simple",
                Collections.singletonMap("string_field", primitiveDef(DataType.STRING)));
    }

    /**
     * The next field is an optional STRUCTURE_REF that carries only the structure name and no
     * fields, which keeps the definition finite instead of nesting the structure inside itself.
     */
    private static DataDefinition defEchoRecursiveTestStructureSelfRecursive() {
        final String structName = "com.vmware.vapi.test.echo_recursive.test_structure_self_recursive";
        final Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put("data", primitiveDef(DataType.LONG));
        fields.put("next", elementContainerDef(DataType.OPTIONAL, new DataDefinition(DataType.STRUCTURE_REF, null,
                structName, null)));
        return new DataDefinition(DataType.STRUCTURE, null, structName, fields);
    }

    /**
     * Every expected input is a structure named operation-input. A VOID parameter gives an empty
     * field map; any other parameter becomes the single field input; serviceId and operationId do
     * not affect the result.
     */
    private static DataDefinition methodEchoInput(
            final String serviceId,
            final String operationId,
            final DataDefinition paramDef) {
        final String inputName = "operation-input";
        final Map<String, DataDefinition> params;
        if (DataType.VOID == paramDef.getType()) {
            params = Collections.emptyMap();
        } else {
            params = Collections.singletonMap("input", paramDef);
        }
        return new DataDefinition(DataType.STRUCTURE, null, inputName, params);
    }

    private static DataDefinition elementContainerDef(
            final DataDefinition.DataType containerType,
            final DataDefinition elementDef) {
        // Containers carry only an element definition, with no name and no fields.
        return new DataDefinition(containerType, elementDef, null, null);
    }

    private static DataDefinition primitiveDef(final DataDefinition.DataType primitiveType) {
        // Primitives carry neither an element definition, a name nor fields.
        return new DataDefinition(primitiveType, null, null, null);
    }

    @Test
    public void testOperationGet_WithReturnValue() {
        // service.list takes no parameters, so its input structure has an empty field map, and it
        // returns a list of strings.
        final DataDefinition inputDefinition = new DataDefinition(DataType.STRUCTURE, null,
                "operation-input", Collections.<String, DataDefinition>emptyMap());
        final DataDefinition outputDefinition = new DataDefinition(DataType.LIST,
                new DataDefinition(DataType.STRING, null, null, null), null, null);
        final OperationTypes.Info expected = new OperationTypes.Info();
        expected.setInputDefinition(inputDefinition);
        expected.setOutputDefinition(outputDefinition);
        // List order does not matter here because assertEqualOperationInfo sorts both lists by
        // name before comparing.
        expected.setErrorDefinitions(Arrays.asList(
                INTERNAL_SERVER_ERROR_DEF, INVALID_ARGUMENT_DEF, OPERATION_NOT_FOUND_DEF));
        final OperationTypes.Info actual = operationStub.get("com.vmware.vapi.std.introspection.service", "list");
        assertEqualOperationInfo(expected, actual);
    }

    @Test
    public void testOperationGet_WithErrorAndParam() {
        // service.get takes a single string id and returns the named info structure whose
        // operations field is a list of strings.
        final DataDefinition inputDefinition = new DataDefinition(DataType.STRUCTURE, null,
                "operation-input",
                Collections.singletonMap("id", new DataDefinition(DataType.STRING, null, null, null)));
        final DataDefinition outputDefinition = new DataDefinition(DataType.STRUCTURE, null,
                "com.vmware.vapi.std.introspection.service.info",
                Collections.singletonMap("operations",
                        new DataDefinition(DataType.LIST, new DataDefinition(DataType.STRING, null, null, null), null, null)));
        final OperationTypes.Info expected = new OperationTypes.Info();
        expected.setInputDefinition(inputDefinition);
        expected.setOutputDefinition(outputDefinition);
        // Compared with list, get may also report not_found, for an unknown id.
        expected.setErrorDefinitions(Arrays.asList(
                INTERNAL_SERVER_ERROR_DEF, INVALID_ARGUMENT_DEF, OPERATION_NOT_FOUND_DEF, NOT_FOUND_DEF));
        final OperationTypes.Info actual = operationStub.get("com.vmware.vapi.std.introspection.service", "get");
        assertEqualOperationInfo(expected, actual);
    }

    @Test(expected = com.vmware.vapi.std.errors.NotFound.class)
    public void testOperationGet_NotFound_Service() {
        operationStub.get("no.such.service.id.___", "list");
    }

    @Test(expected = com.vmware.vapi.std.errors.NotFound.class)
    public void testOperationGet_NotFound_Operation() {
        // A known service with an unknown operation name must raise NotFound as well.
        operationStub.get("com.vmware.vapi.std.introspection.service", "_no_such_method_");
    }

    /**
     * Input and output definitions must be equal as they stand, while error lists are compared
     * after sorting both by name. The lists returned by the getters are sorted in place, and
     * duplicates still count after sorting.
     */
    private static void assertEqualOperationInfo(
            final OperationTypes.Info expected,
            final OperationTypes.Info actual) {
        Assert.assertEquals(expected.getInputDefinition(), actual.getInputDefinition());
        Assert.assertEquals(expected.getOutputDefinition(), actual.getOutputDefinition());

        sort(expected.getErrorDefinitions());
        sort(actual.getErrorDefinitions());

        Assert.assertEquals(expected.getErrorDefinitions(), actual.getErrorDefinitions());
    }

    private static void sort(List<DataDefinition> errors) {
        Collections.sort(errors, new ErrorComparator());
    }

    private static class ErrorComparator implements Comparator<OperationTypes.DataDefinition> {
        @Override
        public int compare(DataDefinition o1, DataDefinition o2) {
            // Orders errors by name; every error built by newErrorDef has a name, and a null name
            // would throw a NullPointerException here.
            return o1.getName().compareTo(o2.getName());
        }
    }
}
