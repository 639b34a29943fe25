/*
 * Abstract JUnit tests that query a running metadata service through the shared static connection
 * and check what it reports for the integration_tests and vapi_std components. The static
 * apiMetadata, metadataConnection and productInfoMap are read by the tests but assigned nowhere
 * here, so a subclass or its setup must fill them before any test runs, usually after
 * waitForMetadataServiceStart and loadMetadata. Most tests walk a component down to packages,
 * services, structures, enumerations and operations through findEntity, which fails the test when
 * an identifier is absent. Other tests build their own ApiMetadata from a ConnectionManagerFactory
 * with a chosen set of provider kinds, then compare fingerprints or metadata types. One test
 * deletes and restores the privilege source, and another starts and stops a second service.
 */
package com.vmware.vapi.integration.metadata;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.client.exception.ConnectionException;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.interop.metadatalib.MetadataLibTest;
import com.vmware.vapi.metadata.ApiMetadata;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.ConnectionManagerFactory;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.FingerprintResult;
import com.vmware.vapi.metadata.MetadataEntity;
import com.vmware.vapi.metadata.MetadataType;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.UnionCase;
import com.vmware.vapi.metadata.UnionInfo;
import com.vmware.vapi.metadata.authentication.service.Operation;
import com.vmware.vapi.metadata.impl.ApiMetadataFactory;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.Source;
import com.vmware.vapi.metadata.metamodel.SourceTypes;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.std.errors.NotFound;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MetadataTestBase {
    private final static Logger logger = LoggerFactory.getLogger(MetadataTestBase.class);
    /**
     * Port 14291 is the service the tests talk to; testRemoteDataSource starts a second service on
     * 14291 + 1 = 14292 and points its remote sources back at this address, and
     * waitForMetadataServiceStart only logs this string.
     */
    protected final static String METADATA_ENDPOINT = "http://localhost:14291/vapi";
    /**
     * Meant as the retryAttempts argument of waitForMetadataServiceStart, which sleeps 1000 ms
     * after each failed attempt, so 30 attempts give up after about 30 seconds.
     */
    protected final static int CONNECTION_ATTEMPTS = 30;
    protected final static String HTTP_PATH = "/vapi";
    /**
     * Both JSON paths are classpath resources resolved against MetadataLibTest, and loadMetadata
     * turns them into file paths for FILE sources.
     */
    protected final static String INTEGRATION_METADATA_JSON = "/integration_tests.json";
    protected final static String VAPI_STD_METADATA_JSON = "/vapi.std.json";
    /**
     * These names are used both as source names in loadMetadata and as the component identifiers
     * that getProductInfo expects in productInfoMap.
     */
    protected final static String PRODUCT_NAME = "integration_tests";
    protected final static String VAPI_STD_NAME = "vapi_std";
    private final static String POLY_RES_SERVICE_FQDN = "com.vmware.vapi.test.id.polymorphic_resource_service";
    private final static String POLY_RES_PACKAGE = "com.vmware.vapi.test.id";
    private final static String ERROR_FQDN = "com.vmware.vapi.std.errors.already_exists";
    private final static String STD_ERR_PKG_FQDN = "com.vmware.vapi.std.errors";
    private final static String STANDARD = "STANDARD";

    private final static String PACKAGE_NAME = "com.vmware.vapi.test.interop";
    private final static String SERVICE_FQDN = "com.vmware.vapi.test.interop.metadata_echo";
    private final static String UNION_STRUCT_FQDN = "com.vmware.vapi.test.interop.metadata_union";
    private final static String ENUM_FQDN = "com.vmware.vapi.test.interop.metadata_echo.test_enum";
    private final static String STRUCT_FQDN = "com.vmware.vapi.test.interop.metadata_echo.test_structure_simple";
    /**
     * Used by validateChecksum for component info and fingerprint queries; it must be built over
     * the same data as productInfoMap for the fingerprints to match.
     */
    protected static ApiMetadata apiMetadata;
    /**
     * Every source stub and every provider registration in these tests goes through this
     * connection.
     */
    protected static ProtocolConnection metadataConnection;
    // Map containing the original product metadata
    protected static Map<String, ComponentInfoResult> productInfoMap;

    /**
     * The first list call on a known component must return a non-empty list; the test passes only
     * when a NotFound is thrown, which the list call on the unknown name "none" is expected to
     * raise.
     */
    @Test(expected = NotFound.class)
    public void testAuthenticationOperationService() throws Exception {
        final StubFactory stubFactory = new StubFactory(metadataConnection.getApiProvider());
        final Operation operation = stubFactory.createStub(Operation.class);
        final List<String> operationIds =
                operation.list("com.vmware.vapi.test.security.authentication");
        Assert.assertFalse(operationIds.isEmpty());
        operation.list("none");
    }

    @Test(expected = NotFound.class)
    public void testMetamodelOperationService() throws Exception {
        final StubFactory stubFactory = new StubFactory(metadataConnection.getApiProvider());
        final com.vmware.vapi.metadata.metamodel.service.Operation operation =
                stubFactory.createStub(com.vmware.vapi.metadata.metamodel.service.Operation.class);
        final List<String> operationIds =
                operation.list("com.vmware.vapi.test.security.authentication");
        Assert.assertFalse(operationIds.isEmpty());
        operation.list("none");
    }

    @Test(expected = NotFound.class)
    public void testAuthorizationOperationService() throws Exception {
        final StubFactory stubFactory = new StubFactory(metadataConnection.getApiProvider());
        final com.vmware.vapi.metadata.privilege.service.Operation operation =
                stubFactory.createStub(com.vmware.vapi.metadata.privilege.service.Operation.class);
        final List<String> operationIds =
                operation.list("com.vmware.vapi.test.security.authorization");
        Assert.assertFalse(operationIds.isEmpty());
        operation.list("none");
    }

    /**
     * Only the failure path is checked here: listing operations of an unknown component must raise
     * NotFound.
     */
    @Test(expected = NotFound.class)
    public void testRoutingOperationService() throws Exception {
        final StubFactory stubFactory = new StubFactory(metadataConnection.getApiProvider());
        final com.vmware.vapi.metadata.routing.service.Operation operation =
                stubFactory.createStub(com.vmware.vapi.metadata.routing.service.Operation.class);
        operation.list("none");
    }

    /**
     * Walks component, package, service and structure by identifier; a plain structure must not be
     * flagged as an error type.
     */
    @Test
    public void testStructureInfo() {
        ComponentInfo pi = getProductInfo(PRODUCT_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), PACKAGE_NAME);
        ServiceInfo serviceInfo = findEntity(packageInfo.getServices(), SERVICE_FQDN);
        StructureInfo structureInfo = findEntity(serviceInfo.getStructures(), STRUCT_FQDN);
        Assert.assertFalse(structureInfo.isError());
    }

    /**
     * In vapi_std the error structure sits directly under the package, not under a service, and
     * must be flagged as an error.
     */
    @Test
    public void testErrorInfo() {
        ComponentInfo pi = getProductInfo(VAPI_STD_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), STD_ERR_PKG_FQDN);
        StructureInfo structureInfo =
                findEntity(packageInfo.getStructures(), ERROR_FQDN);
        Assert.assertTrue(structureInfo.isError());
    }

    @Test
    public void testEnum() {
        ComponentInfo pi = getProductInfo(PRODUCT_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), PACKAGE_NAME);
        ServiceInfo serviceInfo = findEntity(packageInfo.getServices(), SERVICE_FQDN);
        EnumInfo enumInfo = findEntity(serviceInfo.getEnumerations(), ENUM_FQDN);
        // The documentation must match the text in the metadata file exactly, character for
        // character.
        Assert.assertEquals("test enumumeration", enumInfo.getDocumentation());
        Assert.assertEquals(ENUM_FQDN, enumInfo.getIdentifier());
        Assert.assertEquals(3, enumInfo.getEnumValues().size());
        // Comparing against a HashSet makes the check ignore the order of enum values.
        Assert.assertTrue(enumInfo.getEnumValues()
                .equals(new HashSet<>(Arrays.asList("ONE", "TWO", "THREE"))));
    }

    /**
     * The union structure is looked up at package level and must carry exactly one union keyed by
     * the test_enum tag.
     */
    @Test
    public void testUnion() {
        ComponentInfo pi = getProductInfo(PRODUCT_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), PACKAGE_NAME);
        StructureInfo structureInfo = findEntity(packageInfo.getStructures(), UNION_STRUCT_FQDN);
        Set<UnionInfo> unions = structureInfo.getUnions();
        Assert.assertNotNull(unions);
        Assert.assertEquals(1, unions.size());

        UnionInfo union = unions.iterator().next();
        Assert.assertEquals("test_enum", union.getTag());
        Assert.assertEquals(4, union.getCases().size());

        // One flag per expected case value; a case value outside these four is skipped by the
        // loop, which leaves a flag false and fails the final assertion.
        boolean longVal = false;
        boolean stringVal = false;
        boolean boolVal = false;
        boolean noneVal = false;
        for (UnionCase ucase : union.getCases()) {
            // The BOOLEAN case owns two fields, so its field names are compared as a set.
            if (ucase.getCaseValue().equals("BOOLEAN")) {
                Assert.assertTrue(ucase.getFieldNames()
                        .equals(new HashSet<>(Arrays.asList("boolean_val", "bool_val"))));
                boolVal = true;
            } else if (ucase.getCaseValue().equals("LONG")) {
                Assert.assertEquals(Collections.singleton("long_val"), ucase.getFieldNames());
                longVal = true;
            } else if (ucase.getCaseValue().equals("STRING")) {
                Assert.assertEquals(Collections.singleton("string_val"), ucase.getFieldNames());
                stringVal = true;
            } else if (ucase.getCaseValue().equals("NONE")) {
                // NONE maps to the same string_val field as STRING, so two case values can share
                // one field.
                Assert.assertEquals(Collections.singleton("string_val"), ucase.getFieldNames());
                noneVal = true;
            }
        }

        Assert.assertTrue(longVal && stringVal && boolVal && noneVal);
    }

    @Test
    public void testTypeHolderInStruct() {
        ComponentInfo pi = getProductInfo(PRODUCT_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), POLY_RES_PACKAGE);

        ServiceInfo serviceInfo =
                findEntity(packageInfo.getServices(), POLY_RES_SERVICE_FQDN);
        // The structure identifier is built from the service identifier, giving
        // com.vmware.vapi.test.id.polymorphic_resource_service.test_any_resource_support.
        String structIdentifier = serviceInfo.getIdentifier() + ".test_any_resource_support";
        StructureInfo structInfo = findEntity(serviceInfo.getStructures(), structIdentifier);

        List<FieldInfo> fields = structInfo.getFieldMetadata();

        FieldInfo resourceId = null;
        // The loop has no break, so if two fields share the name the last one is kept.
        for (FieldInfo fi : fields) {
            if (fi.getFieldName().equals("resource_id")) {
                resourceId = fi;
            }
        }

        // The resource_id field must name resource_type as the field that holds its identifier
        // type.
        Assert.assertNotNull(resourceId);
        Assert.assertEquals("resource_type", resourceId.getIdentifierTypeHolder());
    }

    @Test
    public void testTypeHolderInOperation() {
        ComponentInfo pi = getProductInfo(PRODUCT_NAME);

        PackageInfo packageInfo = findEntity(pi.getPackages(), POLY_RES_PACKAGE);

        ServiceInfo serviceInfo =
                findEntity(packageInfo.getServices(), POLY_RES_SERVICE_FQDN);
        String methodName = "test_dynamic_id_support";
        // Operations are matched by their bare name, not by a fully qualified identifier like
        // packages and services.
        OperationInfo methodInfo = findEntity(serviceInfo.getOperations(), methodName);

        List<FieldInfo> fields = methodInfo.getParameters();
        Assert.assertNotNull(fields);
        Assert.assertEquals(2, fields.size());

        // Index 1 relies on the parameter list keeping declaration order, where device_id is the
        // second of two parameters.
        FieldInfo deviceId = fields.get(1);
        Assert.assertNotNull(deviceId);
        Assert.assertEquals("device_id", deviceId.getFieldName());
        Assert.assertEquals("device_type", deviceId.getIdentifierTypeHolder());
        // List equality is order sensitive, so the identifier types must come back in exactly this
        // order.
        Assert.assertEquals(Arrays.asList("com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"),
                deviceId.getIdentifierTypes());
    }

    @Test
    public void validateChecksum() {
        // The same fingerprint is read four ways: filtered component info, the fingerprint for one
        // component, the fingerprint with a null filter, and the preloaded productInfoMap entry;
        // all must agree.
        ComponentInfo productInfo = apiMetadata
                .getComponentInfo(new HashSet<>(Arrays.asList(PRODUCT_NAME, VAPI_STD_NAME)))
                .get(PRODUCT_NAME)
                .getComponentInfo();
        FingerprintResult checksumProd = apiMetadata
                .getFingerprint(Collections.singleton(PRODUCT_NAME)).get(PRODUCT_NAME);
        // A null set is passed as the filter, and the result is still expected to contain the
        // product entry.
        FingerprintResult checksumAll =
                apiMetadata.getFingerprint(null).get(PRODUCT_NAME);

        Assert.assertEquals(getProductInfo(PRODUCT_NAME).getFingerprint(),
                productInfo.getFingerprint());
        Assert.assertEquals(productInfo.getFingerprint(), checksumProd.getFingerprint());
        Assert.assertEquals(checksumProd.getFingerprint(), checksumAll.getFingerprint());
    }

    @Test
    public void validateChecksumEmptyProvider() {
        // Delete the authorization metadata so it will not be available to the
        // metadata service
        deleteAuthzMetadata(metadataConnection);

        try {
            // The baseline is taken from a provider with metamodel only, after the privilege
            // source is gone.
            ComponentInfo productInfo = getComponentInfoNoPrivMetadata();
            ApiMetadataFactory amf = new ApiMetadataFactory();
            ConnectionManagerFactory cmf = new ConnectionManagerFactory();
            // The privilege provider is still registered although its source was deleted, so the
            // fingerprint is computed with a privilege provider that has no data for the product.
            cmf.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());
            cmf.registerMetadataProvider(
                    com.vmware.vapi.metadata.privilege.Component.class,
                    metadataConnection.getApiProvider());

            final ApiMetadata apiMetadata2 = amf.getApiMetadata(cmf.createConnectionManager());

            // Get the fingerprint from a provider with no privilege metadata
            FingerprintResult checksumProd =
                    apiMetadata2.getFingerprint(Collections.singleton(PRODUCT_NAME))
                            .get(PRODUCT_NAME);
            FingerprintResult checksumAll =
                    apiMetadata2.getFingerprint(null).get(PRODUCT_NAME);

            // Make sure that fingerprint created by provider without authz metadata is
            // the same
            Assert.assertEquals(productInfo.getFingerprint(), checksumProd.getFingerprint());
            Assert.assertEquals(checksumProd.getFingerprint(), checksumAll.getFingerprint());
        } finally {
            // Restore the authorization metadata
            loadAuthzMetadata(metadataConnection);
        }
    }

    @Test
    public void getProductInfoWithAndWithoutFilter() {
        // Three provider kinds are registered on one connection, and
        // checkProductInfoResultFiltersTest expects exactly these three metadata types in both the
        // filtered and the unfiltered result.
        ApiMetadataFactory amf = new ApiMetadataFactory();
        ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        cmf.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());
        cmf.registerMetadataProvider(com.vmware.vapi.metadata.privilege.Component.class,
                metadataConnection.getApiProvider());
        cmf.registerMetadataProvider(
                com.vmware.vapi.metadata.authentication.Component.class,
                metadataConnection.getApiProvider());

        final ApiMetadata apiMetadata2 = amf.getApiMetadata(cmf.createConnectionManager());

        final ComponentInfoResult productInfo = apiMetadata2
                .getComponentInfo(new HashSet<>(Arrays.asList(PRODUCT_NAME, VAPI_STD_NAME)))
                .get(PRODUCT_NAME);

        final ComponentInfoResult productInfoAll =
                apiMetadata2.getComponentInfo(null).get(PRODUCT_NAME);

        checkProductInfoResultFiltersTest(productInfo);
        checkProductInfoResultFiltersTest(productInfoAll);
    }

    /**
     * Registers metamodel and routing providers, then expects the STANDARD routing strategy at
     * package, service and operation level of the routing test service.
     */
    @Test
    public void testRoutingMetadata() {
        final ApiMetadataFactory apiMetadataFactory = new ApiMetadataFactory();
        final ConnectionManagerFactory connectionManagerFactory = new ConnectionManagerFactory();
        connectionManagerFactory.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());
        connectionManagerFactory.registerMetadataProvider(com.vmware.vapi.metadata.routing.Component.class,
                metadataConnection.getApiProvider());
        final ApiMetadata apiMetadataWithRouting = apiMetadataFactory.getApiMetadata(connectionManagerFactory.createConnectionManager());
        final ComponentInfoResult productInfoResult = apiMetadataWithRouting.getComponentInfo(Collections.singleton(PRODUCT_NAME)).get(PRODUCT_NAME);
        final ComponentInfo productInfo = productInfoResult.getComponentInfo();
        PackageInfo packageInfo = findEntity(productInfo.getPackages(), "com.vmware.vapi.test.routing");
        Assert.assertNotNull(packageInfo);
        Assert.assertEquals(STANDARD, packageInfo.getRoutingInfo().getRoutingStrategy());
        ServiceInfo serviceInfo = findEntity(packageInfo.getServices(), "com.vmware.vapi.test.routing.routing_test");
        Assert.assertNotNull(serviceInfo);
        Assert.assertEquals(STANDARD, serviceInfo.getRoutingInfo().getRoutingStrategy());
        OperationInfo methodInfo = findEntity(serviceInfo.getOperations(), "create_vm_in_cluster");
        Assert.assertNotNull(methodInfo);
        Assert.assertEquals(STANDARD, methodInfo.getRoutingInfo().getRoutingStrategy());
    }

    @Test
    public void testRemoteDataSource() throws Exception {
        // The second service runs on port 14292; the hard-coded URL below must match this port.
        ProtocolHandler handler2 = startJavaMetadataService("/vapi", 14291 + 1);
        ProtocolConnection connection2 = null;
        try {
            final JsonProtocolConnectionFactory pf = new JsonProtocolConnectionFactory();
            connection2 = pf.getInsecureConnection(
                    JsonProtocolConnectionFactory.Protocol.http.toString(),
                    "http://localhost:14292/vapi");

            final StubFactory stubFactory = new StubFactory(connection2.getApiProvider());
            com.vmware.vapi.metadata.metamodel.Source mm_source = stubFactory.createStub(
                    com.vmware.vapi.metadata.metamodel.Source.class);
            com.vmware.vapi.metadata.metamodel.SourceTypes.CreateSpec mm_spec =
                    new SourceTypes.CreateSpec();
            mm_spec.setType(SourceType.REMOTE);
            mm_spec.setDescription("mm descr");
            mm_spec.setAddress(new URI(METADATA_ENDPOINT));
            // Each metadata kind gets a REMOTE source on the second service, named with a
            // kind-specific suffix and pointing at the first service; reading it back must return
            // the same type, address and description, and a null file path.
            mm_source.create(PRODUCT_NAME + "_metamodel", mm_spec);
            com.vmware.vapi.metadata.metamodel.SourceTypes.Info metamodelInfo = mm_source.get(PRODUCT_NAME + "_metamodel");
            Assert.assertNotNull(metamodelInfo);
            Assert.assertSame(SourceType.REMOTE, metamodelInfo.getType());
            Assert.assertEquals(new URI("http://localhost:14291/vapi"), metamodelInfo.getAddress());
            Assert.assertNull(metamodelInfo.getFilepath());
            Assert.assertEquals("mm descr", metamodelInfo.getDescription());

            com.vmware.vapi.metadata.authentication.Source authn_source =
                    stubFactory.createStub(
                            com.vmware.vapi.metadata.authentication.Source.class);
            com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec a_spec =
                    new com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec();
            a_spec.setType(SourceType.REMOTE);
            a_spec.setDescription("authn descr");
            a_spec.setAddress(new URI(METADATA_ENDPOINT));

            authn_source.create(PRODUCT_NAME + "_authn", a_spec);
            com.vmware.vapi.metadata.authentication.SourceTypes.Info authnInfo = authn_source.get(PRODUCT_NAME + "_authn");
            Assert.assertNotNull(authnInfo);
            Assert.assertSame(SourceType.REMOTE, authnInfo.getType());
            Assert.assertEquals(new URI("http://localhost:14291/vapi"), authnInfo.getAddress());
            Assert.assertNull(authnInfo.getFilepath());
            Assert.assertEquals("authn descr", authnInfo.getDescription());

            com.vmware.vapi.metadata.privilege.Source priv_source =
                    stubFactory.createStub(
                            com.vmware.vapi.metadata.privilege.Source.class);
            com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec p_spec =
                    new com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec();
            p_spec.setType(SourceType.REMOTE);
            p_spec.setDescription("priv descr");
            p_spec.setAddress(new URI(METADATA_ENDPOINT));

            priv_source.create(PRODUCT_NAME + "_priv", p_spec);
            com.vmware.vapi.metadata.privilege.SourceTypes.Info privInfo = priv_source.get(PRODUCT_NAME + "_priv");
            Assert.assertNotNull(privInfo);
            Assert.assertSame(SourceType.REMOTE, privInfo.getType());
            Assert.assertEquals(new URI("http://localhost:14291/vapi"), privInfo.getAddress());
            Assert.assertNull(privInfo.getFilepath());
            Assert.assertEquals("priv descr", privInfo.getDescription());

            com.vmware.vapi.metadata.routing.Source routing_source = stubFactory.createStub(
                    com.vmware.vapi.metadata.routing.Source.class);

            final com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec spec =
                    new com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec();
            spec.setDescription("routing descr");
            spec.setType(SourceType.REMOTE);
            spec.setAddress(new URI(METADATA_ENDPOINT));

            routing_source.create(PRODUCT_NAME + "_routing", spec);
            com.vmware.vapi.metadata.routing.SourceTypes.Info routingInfo = routing_source.get(PRODUCT_NAME + "_routing");
            Assert.assertNotNull(routingInfo);
            Assert.assertSame(SourceType.REMOTE, routingInfo.getType());
            Assert.assertEquals(new URI("http://localhost:14291/vapi"), routingInfo.getAddress());
            Assert.assertNull(routingInfo.getFilepath());
            Assert.assertEquals("routing descr", routingInfo.getDescription());

            com.vmware.vapi.metadata.cli.Source cli_source = stubFactory.createStub(
                    com.vmware.vapi.metadata.cli.Source.class);
            com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec cliSpec =
                    new com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec();
            cliSpec.setType(SourceType.REMOTE);
            cliSpec.setAddress(new URI(METADATA_ENDPOINT));
            cliSpec.setDescription("cli descr");
            cli_source.create(PRODUCT_NAME + "_cli", cliSpec);
            com.vmware.vapi.metadata.cli.SourceTypes.Info cliInfo = cli_source.get(PRODUCT_NAME + "_cli");
            Assert.assertNotNull(cliInfo);
            Assert.assertSame(SourceType.REMOTE, cliInfo.getType());
            Assert.assertEquals(new URI("http://localhost:14291/vapi"), cliInfo.getAddress());
            Assert.assertNull(cliInfo.getFilepath());
            Assert.assertEquals("cli descr", cliInfo.getDescription());

            // The final check queries the first service through a fresh metamodel-only ApiMetadata
            // and expects the same number of components as productInfoMap.
            ApiMetadataFactory amf = new ApiMetadataFactory();
            ConnectionManagerFactory cmf = new ConnectionManagerFactory();
            cmf.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());
            final ApiMetadata apiMetadata2 = amf.getApiMetadata(cmf.createConnectionManager());
            final Map<String, ComponentInfoResult> productInfoMap2 =
                    apiMetadata2.getComponentInfo(null);
            Assert.assertNotNull(productInfoMap2);
            Assert.assertEquals(productInfoMap2.keySet().size(), productInfoMap.keySet().size());
        } finally {
            if (connection2 != null) {
                try {
                    connection2.disconnect();
                } catch (RuntimeException ex) {
                    logger.error("", ex);
                }
            }
            try {
                handler2.stop();
            } catch (RuntimeException e) {
                logger.error("", e);
            }
        }
    }

    /**
     * Builds a metadata service whose messages come from the metadataservice resource bundle;
     * build must run before createLocalProvider. The provider is served over HTTP on the given
     * path and port, and the caller must stop the returned handler.
     */
    protected static ProtocolHandler startJavaMetadataService(String httpPath, int httpPort) {
        final MessageFactory messageFactory =
                new MessageFactory(ResourceBundle.getBundle("metadataservice"));
        MetadataServiceBuilder mf = MetadataServiceBuilder.getInstance(messageFactory);
        mf.build();
        return ServerUtil.createHttpHandler(mf.createLocalProvider(), httpPath, httpPort);
    }

    /**
     * Registers FILE sources on the connection: metamodel sources for the product and for
     * vapi_std, then authentication, routing and CLI sources for the product only, and finally
     * privilege through loadAuthzMetadata. Class.getResource returns null when a resource is
     * absent, which makes getFile throw.
     */
    protected static void loadMetadata(ProtocolConnection connection) {
        final StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        final Source source = stubFactory.createStub(Source.class);
        String fileName =
                MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile();
        SourceTypes.CreateSpec createSpec = new SourceTypes.CreateSpec();
        createSpec.setType(SourceType.FILE);
        createSpec.setDescription("");
        createSpec.setFilepath(fileName);
        source.create(PRODUCT_NAME, createSpec);
        fileName =
                MetadataLibTest.class.getResource(VAPI_STD_METADATA_JSON).getFile();
        // The same spec object is reused, so only the path changes while the FILE type and the
        // empty description carry over.
        createSpec.setFilepath(fileName);
        source.create(VAPI_STD_NAME, createSpec);

        final com.vmware.vapi.metadata.authentication.Source authn =
                stubFactory.createStub(
                        com.vmware.vapi.metadata.authentication.Source.class);
        fileName =
                MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile();
        com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec authnSpec =
                new com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec();
        authnSpec.setDescription("");
        authnSpec.setType(SourceType.FILE);
        authnSpec.setFilepath(fileName);
        authn.create(PRODUCT_NAME, authnSpec);

        final com.vmware.vapi.metadata.routing.Source routingSource = stubFactory.createStub(
                com.vmware.vapi.metadata.routing.Source.class);
        final com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec spec =
                new com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec();
        spec.setDescription("");
        spec.setType(SourceType.FILE);
        spec.setFilepath(MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile());
        routingSource.create(PRODUCT_NAME, spec);

        final com.vmware.vapi.metadata.cli.Source cliSources = stubFactory.createStub(
                com.vmware.vapi.metadata.cli.Source.class);
        fileName =
                MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile();
        com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec cliSpec =
                new com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec();
        cliSpec.setType(SourceType.FILE);
        cliSpec.setFilepath(fileName);
        cliSpec.setDescription("");
        cliSources.create(PRODUCT_NAME, cliSpec);

        // Privilege loading is kept separate so validateChecksumEmptyProvider can restore that one
        // source alone.
        loadAuthzMetadata(connection);
    }

    /**
     * Polls getDefinition until the service answers. Each ConnectionException costs one attempt
     * and a one-second sleep; any other exception propagates at once. With 30 attempts and no
     * answer, the method logs and fails the test after roughly 30 seconds; a count of zero or less
     * fails without a single try.
     */
    protected static void waitForMetadataServiceStart(ProtocolConnection connection,
            int retryAttempts) throws InterruptedException {
        while (retryAttempts > 0) {
            try {
                connection.getApiProviderStub().getDefinition();
                return;
            } catch (final ConnectionException e) {
                logger.info("Connection attempt to: " + METADATA_ENDPOINT + " failed");
                retryAttempts--;
                Thread.sleep(1000);
            }
        }
        logger.error("Cannot connect to " + METADATA_ENDPOINT);
        Assert.fail();
    }

    /**
     * Linear search that returns the first entity whose identifier equals id; on no match
     * Assert.fail throws AssertionError, so callers never receive null from a completed search.
     */
    private <T extends MetadataEntity> T findEntity(Set<T> entitySet, String id) {
        for (T t : entitySet) {
            if (t.getIdentifier().equals(id)) {
                return t;
            }
        }

        Assert.fail();
        // Assert.fail throws before this line runs; the return only satisfies the compiler.
        return null;
    }

    /**
     * Retrieve ComponentInfo from the provided productInfoMap and do some basic sanity checks on the result.
     *
     * @param productName name of the product to retrieve.
     * @return The ComponentInfo of the requested productName.
     */
    private ComponentInfo getProductInfo(String productName) {
        // The product must be present, report no errors, and carry an identifier equal to the
        // requested name.
        final ComponentInfoResult piResult = productInfoMap.get(productName);
        Assert.assertNotNull(piResult);
        Assert.assertTrue(piResult.getErrors().isEmpty());

        ComponentInfo pi = piResult.getComponentInfo();
        Assert.assertNotNull(pi);
        Assert.assertEquals(productName, pi.getIdentifier());

        return pi;
    }

    /**
     * Static so that both loadMetadata and the restore step in validateChecksumEmptyProvider can
     * call it; it creates the privilege FILE source named PRODUCT_NAME from the integration JSON.
     */
    private static void loadAuthzMetadata(ProtocolConnection connection) {
        final StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        String fileName =
                MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile();

        final com.vmware.vapi.metadata.privilege.Source authz =
                stubFactory.createStub(com.vmware.vapi.metadata.privilege.Source.class);
        fileName =
                MetadataLibTest.class.getResource(INTEGRATION_METADATA_JSON).getFile();
        com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec authzSpec =
                new com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec();
        authzSpec.setDescription("");
        authzSpec.setType(SourceType.FILE);
        authzSpec.setFilepath(fileName);
        authz.create(PRODUCT_NAME, authzSpec);
    }

    /**
     * Removes only the product's privilege source; the other metadata kinds remain loaded on the
     * service.
     */
    private void deleteAuthzMetadata(ProtocolConnection connection) {
        final StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        final com.vmware.vapi.metadata.privilege.Source authz =
                stubFactory.createStub(com.vmware.vapi.metadata.privilege.Source.class);
        authz.delete(PRODUCT_NAME);
    }

    /**
     * Registers only the metamodel provider, so the fingerprint is computed without any privilege
     * data; the filter asks for two components but only the product entry is returned.
     */
    private ComponentInfo getComponentInfoNoPrivMetadata() {
        ApiMetadataFactory amf = new ApiMetadataFactory();
        ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        cmf.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());

        final ApiMetadata apiMetadata2 = amf.getApiMetadata(cmf.createConnectionManager());

        return apiMetadata2
                .getComponentInfo(new HashSet<>(Arrays.asList(PRODUCT_NAME, VAPI_STD_NAME)))
                .get(PRODUCT_NAME)
                .getComponentInfo();
    }

    /**
     * Helper function to check the result of getProductInfoWithAndWithoutFilter test.
     * <p/>
     * The function checks that result does not contain errors and that there are three different types metadata when
     * getting the product information with and without filters applied.
     *
     * @param result result to check.
     */
    private void checkProductInfoResultFiltersTest(ComponentInfoResult result) {
        // The EnumSet comparison demands exactly these three types, so an extra type such as
        // routing, or a missing one, fails the check.
        Assert.assertNotNull(result.getErrors());
        Assert.assertTrue(result.getErrors().isEmpty());
        Assert.assertNotNull(result.getComponentInfo());
        Assert.assertEquals(
                EnumSet.of(MetadataType.AUTHENTICATION, MetadataType.METAMODEL,
                        MetadataType.AUTHORIZATION),
                result.getMetadataTypes());
    }
}
