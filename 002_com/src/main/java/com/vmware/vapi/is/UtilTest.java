/*
 * Checks that each Util.generateDocumentId overload builds ids shaped
 * urn:vapi:<resourceType>:<id>[:<serverId>]:<canonicalTypeName>, whether given a static binding, a
 * binding class and id, plain strings, or a dynamic structure with hand-built model metadata. The
 * server id segment appears only when a server id is supplied. For the dynamic structure form it
 * also checks that null structure or metadata gives IllegalArgumentException, while metadata with
 * no primary key and a key value that is non-string, missing or empty each give
 * SerializationException.
 */
package com.vmware.vapi.is;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.is.DocumentConfigImpl;
import com.vmware.vapi.internal.is.ModelMetadataImpl;
import com.vmware.vapi.is.exception.SerializationException;
import com.vmware.vapi.test.EchoTypes;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for Util
 */
public class UtilTest {

    /**
     * The resource type placed in the hand-built metadata; it matches the one expected from the
     * static binding, so every form yields the same id.
     */
    private static final String RESOURCE_TYPE = "com.vmware.resource_echo";
    /**
     * Name of the id field; generateTestStructure sets it to "object_id", which becomes the id
     * segment.
     */
    private static final String PRIMARY_KEY_FIELD = "primary";

    @Test
    public void testGenerateDocumentId() throws Exception {
        // Read as urn:vapi, resource type, object id, then the canonical type name, with no server
        // segment.
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:com.vmware.vapi.test.echo.test_structure_with_id";
        Assert.assertEquals(expected,
                Util.generateDocumentId(generateTestStructure()));
    }

    @Test
    public void testGenerateDocumentIdWithServerId() throws Exception {
        // The server id sits between the object id and the type name.
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:server_id:com.vmware.vapi.test.echo.test_structure_with_id";
        Assert.assertEquals(expected,
                Util.generateDocumentId(generateTestStructure(), "server_id"));
    }

    @Test
    public void testGenerateDocumentIdFromClazz() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:com.vmware.vapi.test.echo.test_structure_with_id";
        // Only the class and the id are given; the resource type and type name must come from the
        // class.
        String result = Util.generateDocumentId(
                EchoTypes.TestStructureWithId.class, "object_id");
        Assert.assertEquals(expected, result);
    }

    @Test
    public void testGenerateDocumentIdWithServerIdFromClazz() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:server_id:com.vmware.vapi.test.echo.test_structure_with_id";
        String result = Util.generateDocumentId(
                EchoTypes.TestStructureWithId.class, "object_id", "server_id");
        Assert.assertEquals(expected, result);
    }

    @Test
    public void testGenerateDocumentIdFromStrings() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:com.vmware.vapi.test.echo.test_structure_with_id";
        // Argument order is id, resource type, then canonical type name.
        String result = Util.generateDocumentId("object_id",
                "com.vmware.resource_echo", "com.vmware.vapi.test.echo.test_structure_with_id");
        Assert.assertEquals(expected, result);
    }

    @Test
    public void testGenerateDocumentIdWithServerIdFromStrings() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:server_id:com.vmware.vapi.test.echo.test_structure_with_id";
        String result = Util.generateDocumentId("object_id",
                "com.vmware.resource_echo",
                "com.vmware.vapi.test.echo.test_structure_with_id",
                "server_id");
        Assert.assertEquals(expected, result);
    }

    @Test
    public void testGenerateDocumentIdFromDynamicStructure() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:com.vmware.vapi.test.echo.test_structure_with_id";
        DynamicStructure structure = new DynamicStructureImpl(
                generateTestStructure()._getDataValue());

        // A null DocumentConfig means no server id, so the result matches the id without a server
        // segment.
        Assert.assertEquals(expected, Util.generateDocumentId(structure, createModelMetadata(PRIMARY_KEY_FIELD, RESOURCE_TYPE), null));
    }

    @Test
    public void testGenerateDocumentIdFromDynamicStructureWithServerId() throws Exception {
        String expected = "urn:vapi:com.vmware.resource_echo:object_id:server_id:com.vmware.vapi.test.echo.test_structure_with_id";
        DynamicStructure structure = new DynamicStructureImpl(generateTestStructure()._getDataValue());
        // The first constructor argument is left null; the server id is what must show up in the
        // expected id.
        DocumentConfigImpl docConfig = new DocumentConfigImpl(null, "server_id");
        Assert.assertEquals(expected, Util.generateDocumentId(structure, createModelMetadata(PRIMARY_KEY_FIELD, RESOURCE_TYPE), docConfig));
    }

    @Test
    public void testGenerateDocumentIdFromDynamicStructure_ArgumentValidation() throws Exception {
        DynamicStructure structure = new DynamicStructureImpl(generateTestStructure()._getDataValue());
        ModelMetadata metadata = createModelMetadata(PRIMARY_KEY_FIELD, RESOURCE_TYPE);

        // Tests for the obvious errors
        try {
            // The cast selects the DynamicStructure overload, which a bare null could not do on
            // its own.
            Util.generateDocumentId((DynamicStructure) null, metadata, null);
            Assert.fail("Expected to fail on null structure argument");
        } catch (IllegalArgumentException ex) {
            // Expected
        }
        try {
            Util.generateDocumentId(structure, null, null);
            Assert.fail("Expected to fail on null metadata argument");
        } catch (IllegalArgumentException ex) {
            // Expected
        }

        // Test for invalid metadata
        try {
            // Metadata whose structure info has a null primary key, with its field info also
            // stored under null.
            Util.generateDocumentId(structure, createModelMetadata(null, RESOURCE_TYPE), null);
            Assert.fail("Expected to fail on invalid metadata");
        } catch (SerializationException ex) {
            // Expected
        }

        // Test for invalid structure (invalid primary key field on structure)
        try {
            StructValue structValue = generateTestStructure()._getDataValue();
            // The key field now holds a boolean instead of a string, so no id text can be taken
            // from it.
            structValue.setField(PRIMARY_KEY_FIELD, BooleanValue.TRUE);
            Util.generateDocumentId(new DynamicStructureImpl(structValue), metadata, null);
            Assert.fail("Expected to fail on invalid structure");
        } catch (SerializationException ex) {
            // Expected
        }

        // Test for invalid structure (missing primary key field on structure)
        try {
            // A struct with no fields at all, so the key field is absent; the test only requires a
            // SerializationException.
            Util.generateDocumentId(new DynamicStructureImpl(new StructValue("struct_name")), metadata, null);
            Assert.fail("Expected to fail on invalid structure");
        } catch (SerializationException ex) {
            // Expected
        }

        // Test for invalid structure (empty primary key field value)
        try {
            StructValue structValue = generateTestStructure()._getDataValue();
            // An empty string id is rejected rather than producing an empty id segment.
            structValue.setField(PRIMARY_KEY_FIELD, new StringValue(""));
            Util.generateDocumentId(new DynamicStructureImpl(structValue), metadata, null);
            Assert.fail("Expected to fail on empty structure id");
        } catch (SerializationException ex) {
            // Expected
        }
    }

    /**
     * Only the primary field feeds the ids checked here; the other fields are filled so the
     * binding is complete.
     */
    private StaticStructure generateTestStructure() {
        EchoTypes.TestStructureWithId structure = new EchoTypes.TestStructureWithId();
        structure.setPrimary("object_id");
        structure.setForeign1("foo");
        structure.setForeign2("foo");
        structure.setStringField("foo");

        EchoTypes.NestedStructureWithId nested = new EchoTypes.NestedStructureWithId();
        nested.setForeign1("foo");

        structure.setNested(nested);
        return structure;
    }

    /**
     * Builds metadata holding one structure info, registered under the test structure's canonical
     * type name, whose primary key field carries the given resource type; a null primaryKey yields
     * the invalid metadata case.
     */
    private ModelMetadata createModelMetadata(String primaryKey, String resourceType) {
        ModelMetadataImpl result = new ModelMetadataImpl();
        ModelMetadataImpl.StructureInfoImpl si =
            new ModelMetadataImpl.StructureInfoImpl(primaryKey, EchoTypes.TestStructureWithId._getCanonicalTypeName());
        ModelMetadataImpl.FieldInfoImpl impl = new ModelMetadataImpl.FieldInfoImpl(resourceType, null);
        // The field info for the key field is the only place this metadata holds the resource type
        // that appears in the expected ids.
        si.getFieldInfo().put(primaryKey, impl);

        result.setStructureInfo(EchoTypes.TestStructureWithId._getCanonicalTypeName(), si);
        return result;
    }
}
