/*
 * Round-trip tests for the XML serializer and deserializer of binding structures. Each test builds
 * a structure, writes it through an output handler into an in-memory byte stream, and compares the
 * text with an expected document using XMLUnit. The same bytes are then read back through a
 * deserializer, and usually the rebuilt object must equal the source. The three testObject
 * overloads carry this path: the shorter two fill in the shared deserializer and the equality
 * flag, and the longest does the work. Other tests expect a SerializationException or
 * DeserializationException for values the serializer or deserializer rejects, such as a dynamic
 * structure at top level, an opaque field, or a resolver that names the wrong class.
 */
package com.vmware.vapi.is;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vmware.vapi.bindings.DynamicStructClassResolver;
import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.is.DocumentConfigImpl;
import com.vmware.vapi.is.exception.DeserializationException;
import com.vmware.vapi.is.exception.SerializationException;
import com.vmware.vapi.test.EchoGenericsTypes;
import com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithArrayOfIds;
import com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithGenericsOfIds;
import com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId;
import com.vmware.vapi.test.EchoTypes;
import com.vmware.vapi.test.EchoTypes.NestedStructureWithId;
import com.vmware.vapi.test.EchoTypes.TestStructureWithId;
import com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalId;
import com.vmware.vapi.test.id.PolymorphicResourceServiceTypes.TestModelWithDynamicId;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.AntiAffinityPolicyValue;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.LocalLibrary;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithDynamicStructureField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithListOfDynamicStructureField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithListOfStructureWithDynamicField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithMapOfDynamicStructureField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithMapOfStructureWithDynamicField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithNestedMaps;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithOpaqueField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithOptionalOfStructureWithDynamicField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.SinglePolicyParams;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.StorageBacking;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.StructureWithDynamicField;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.TagPolicyValue;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes.VmPolicyParams;
import com.vmware.vapi.test.is.TopLevelModel;
import com.vmware.vapi.test.serialization.ComplexStructure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.custommonkey.xmlunit.XMLAssert;
import org.junit.Test;

/**
 * JUnit 4 creates a new instance of this class for each test method, so the fields set in the
 * constructor are never shared between tests. A test that mutates its own structure therefore
 * cannot disturb another test.
 */
public class SerializerDeserializerTest {
    /**
     * Source of every serializer, deserializer, XML output handler and XML input source used
     * below. Tests that need a special serializer or deserializer ask it for an extra instance and
     * leave the default fields untouched.
     */
    SerializerFactory factory;
    /**
     * Default serializer, passed explicitly to testObject by most tests.
     * testSerializerDeserializer_MoRefId is the exception: it builds its own serializer with a
     * MoRefAttributeGenerator.
     */
    Serializer serializer;
    /**
     * Default deserializer, picked up by the six-argument testObject. Only the seven-argument
     * overload lets a test substitute a deserializer built with a DynamicStructClassResolver.
     */
    Deserializer deserializer;

    /**
     * Builds the default serializer and deserializer once from the same factory, so both sides of
     * each round trip come from one configuration.
     */
    public SerializerDeserializerTest() {
        factory = new SerializerFactory();
        serializer = factory.createSerializer();
        deserializer = factory.createDeserializer();
    }

    /**
     * Serializes with a DocumentConfigImpl whose revision is Long.MAX_VALUE and whose server id is
     * srvId. Compared with testSerializerDeserializer, which uses the same object and no config,
     * the expected XML gains qs:revision="9223372036854775807". Every resource URN also gains a
     * trailing ":srvId": qs:resource, the id segment inside qs:id, and each xlink:href.
     */
    @Test
    public void testIdSupport() throws Exception {
        EchoTypes.TestStructureWithId object =
                new EchoTypes.TestStructureWithId();
        // The primary value becomes qs:modelKey and the id segment of qs:resource and qs:id.
        // Unlike the foreign fields, its element in the output carries no xlink link.
        object.setPrimary("primary_id_value");
        // Each foreign id field is written as a string element plus an xlink:type="simple" link to
        // a urn:vapi URN under the parent's resource type.
        object.setForeign1("foreign1_id_value");
        object.setForeign2("foreign2_id_value");
        object.setStringField("string_value");
        EchoTypes.NestedStructureWithId nested =
                new EchoTypes.NestedStructureWithId();
        // The nested structure has no model attributes of its own. Its foreign1 field is still
        // linked, which shows that id links are emitted at any depth.
        nested.setForeign1("nested_foreign1_id_value");
        object.setNested(nested);

        // Attribute order and quote style do not matter to XMLAssert.assertXMLEqual. Fields whose
        // wire name differs from the Java name, such as stringField versus string_field, carry a
        // vapi:field attribute with the wire name. Fields like primary and foreign1, whose names
        // match, have none.
        String expected = "<testStructureWithId xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.resource_echo:primary_id_value:srvId\" "
                + "qs:resourceType=\"com.vmware.resource_echo\" "
                + "qs:id=\"urn:vapi:com.vmware.resource_echo:primary_id_value:srvId:com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "vapi:type=\"struct\" "
                + "qs:revision=\"9223372036854775807\" "
                + "vapi:name=\"com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "qs:model=\"com.vmware.vapi.test.Echo.TestStructureWithId\" qs:modelKey=\"primary_id_value\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:foreign1_id_value:srvId\">foreign1_id_value</foreign1>"
                + "<foreign2 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:foreign2_id_value:srvId\">foreign2_id_value</foreign2>"
                + "<nested vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.echo.nested_structure_with_id\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:nested_foreign1_id_value:srvId\">nested_foreign1_id_value</foreign1>"
                + "</nested>"
                + "<primary vapi:type=\"string\">primary_id_value</primary>"
                + "<stringField vapi:type=\"string\" vapi:field='string_field'>string_value</stringField>"
                + "</testStructureWithId>";

        // The first argument appears verbatim as qs:revision, and the second is appended as the
        // last segment of every resource URN in the output.
        DocumentConfigImpl spec = new DocumentConfigImpl(Long.MAX_VALUE,
                "srvId");
        // The five-argument overload also asserts that the deserialized object equals the source.
        // The revision and server-id attributes must therefore not leak into the rebuilt
        // structure's fields.
        testObject(object, TestStructureWithId.class, spec, expected, serializer);
    }

    /**
     * Baseline for testIdSupport: the same object is serialized with a null DocumentConfig. No
     * qs:revision attribute appears, and each URN ends right after the id value.
     */
    @Test
    public void testSerializerDeserializer() throws Exception {
        EchoTypes.TestStructureWithId object =
                new EchoTypes.TestStructureWithId();
        object.setPrimary("primary_id_value");
        object.setForeign1("foreign1_id_value");
        object.setForeign2("foreign2_id_value");
        object.setStringField("string_value");
        EchoTypes.NestedStructureWithId nested =
                new EchoTypes.NestedStructureWithId();
        nested.setForeign1("nested_foreign1_id_value");
        object.setNested(nested);

        String expected = "<testStructureWithId xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.resource_echo:primary_id_value\" "
                + "qs:resourceType=\"com.vmware.resource_echo\" "
                + "qs:id=\"urn:vapi:com.vmware.resource_echo:primary_id_value:com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "qs:model=\"com.vmware.vapi.test.Echo.TestStructureWithId\" qs:modelKey=\"primary_id_value\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:foreign1_id_value\">foreign1_id_value</foreign1>"
                + "<foreign2 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:foreign2_id_value\">foreign2_id_value</foreign2>"
                + "<nested vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.echo.nested_structure_with_id\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:nested_foreign1_id_value\">nested_foreign1_id_value</foreign1>"
                + "</nested>"
                + "<primary vapi:type=\"string\">primary_id_value</primary>"
                + "<stringField vapi:type=\"string\" vapi:field='string_field'>string_value</stringField>"
                + "</testStructureWithId>";

        // A null spec is passed straight through to Serializer.serialize. This is the no-config
        // path that the other null-spec tests rely on.
        testObject(object, TestStructureWithId.class, null, expected, serializer);
    }

    /**
     * Uses a serializer built with a MoRefAttributeGenerator. Id values that are already full URNs
     * of another scheme are written unchanged into qs:resource, qs:modelKey and xlink:href. A
     * plain value such as foreign1_id_value still gets the urn:vapi:<resourceType>: prefix. qs:id
     * still wraps the full primary value inside urn:vapi:...:<structure name>, and qs:resourceType
     * stays the declared one.
     */
    @Test
    public void testSerializerDeserializer_MoRefId() throws Exception {
        EchoTypes.TestStructureWithId object = new EchoTypes.TestStructureWithId();
        // A primary value that is already a URN: the expected qs:resource equals this string
        // exactly, with no urn:vapi prefix added.
        object.setPrimary("urn:vmomi:VirtualMachine:vm-2:serverguid-123123");
        object.setForeign1("foreign1_id_value");
        // Mixes one plain foreign id with one URN-form foreign id, so a single document exercises
        // both branches of link generation.
        object.setForeign2("urn:vmomi:ClusterComputeResource:cluster-1:serverguid-123123");
        object.setStringField("string_value");
        NestedStructureWithId nested = new NestedStructureWithId();
        // Nested ids follow the same rule as top-level foreign ids: the URN value becomes the
        // xlink:href as is.
        nested.setForeign1("urn:vmomi:ClusterComputeResource:cluster-2:serverguid-123123");
        object.setNested(nested);

        String expected = "<testStructureWithId xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vmomi:VirtualMachine:vm-2:serverguid-123123\" "
                + "qs:resourceType=\"com.vmware.resource_echo\" "
                + "qs:id=\"urn:vapi:com.vmware.resource_echo:urn:vmomi:VirtualMachine:vm-2:serverguid-123123:com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo.test_structure_with_id\" "
                + "qs:model=\"com.vmware.vapi.test.Echo.TestStructureWithId\" qs:modelKey=\"urn:vmomi:VirtualMachine:vm-2:serverguid-123123\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:foreign1_id_value\">foreign1_id_value</foreign1>"
                + "<foreign2 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vmomi:ClusterComputeResource:cluster-1:serverguid-123123\">urn:vmomi:ClusterComputeResource:cluster-1:serverguid-123123</foreign2>"
                + "<nested vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.echo.nested_structure_with_id\">"
                + "<foreign1 vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vmomi:ClusterComputeResource:cluster-2:serverguid-123123\">urn:vmomi:ClusterComputeResource:cluster-2:serverguid-123123</foreign1>"
                + "</nested>"
                + "<primary vapi:type=\"string\">urn:vmomi:VirtualMachine:vm-2:serverguid-123123</primary>"
                + "<stringField vapi:type=\"string\" vapi:field='string_field'>string_value</stringField>"
                + "</testStructureWithId>";

        // The special serializer is created locally for this call, so the serializer field stays
        // the default for the other tests.
        testObject(object, TestStructureWithId.class, null, expected,
                factory.createSerializer(new MoRefAttributeGenerator()));
    }

    /**
     * Id-typed elements inside collections: each list element is written as a repeated sibling
     * element named after the field, and each carries its own xlink:href. An optional list is
     * flagged with vapi:isOptional, and a list of optional elements with vapi:isElementOptional.
     * The top-level id is the model key and gets no link, while the id inside the nested structure
     * is linked under that structure's own resource type.
     */
    @Test
    public void testNestedIds() throws Exception {
        EchoGenericsTypes.SimpleStructureWithArrayOfIds testStructure = new EchoGenericsTypes.SimpleStructureWithArrayOfIds();
        testStructure.setId("foo1");
        ArrayList<String> array = new ArrayList<String>();
        array.add("foo_a");
        array.add("foo_b");
        // The same ArrayList is passed to three setters, so all three fields serialize foo_a and
        // foo_b in the same order. Only their flags differ.
        testStructure.setListOfiDs(array);
        testStructure.setListOfOptionaliDs(array);
        testStructure.setOptionalListOfiDs(array);
        ArrayList<EchoGenericsTypes.SimpleStructureWithId> array2 = new ArrayList<EchoGenericsTypes.SimpleStructureWithId>();
        EchoGenericsTypes.SimpleStructureWithId nested = new EchoGenericsTypes.SimpleStructureWithId();
        nested.setId("nested_foo");
        array2.add(nested);
        // A one-element list of structures yields one listOfStructureWithId element whose children
        // are the fields of that single structure.
        testStructure.setListOfStructureWithId(array2);

        // Every repeated element repeats the full attribute set, including vapi:field and
        // vapi:elementType. A reader can rebuild the list from any one sibling's metadata plus the
        // count of siblings.
        String expected = "<simpleStructureWithArrayOfIds xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.foo:foo1\" "
                + "qs:resourceType=\"com.vmware.foo\" "
                + "qs:id=\"urn:vapi:com.vmware.foo:foo1:com.vmware.vapi.test.echo_generics.simple_structure_with_array_of_ids\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo_generics.simple_structure_with_array_of_ids\" "
                + "qs:model=\"com.vmware.vapi.test.EchoGenerics.SimpleStructureWithArrayOfIds\" qs:modelKey=\"foo1\">"
                + "<id vapi:type=\"string\">foo1</id>"
                + "<optionalListOfiDs vapi:type=\"list\" vapi:field='optional_list_ofi_ds' vapi:elementType=\"string\" vapi:isOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_a\">foo_a</optionalListOfiDs>"
                + "<optionalListOfiDs vapi:type=\"list\" vapi:field='optional_list_ofi_ds' vapi:elementType=\"string\" vapi:isOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_b\">foo_b</optionalListOfiDs>"
                + "<listOfOptionaliDs vapi:type=\"list\" vapi:field='list_of_optionali_ds' vapi:elementType=\"string\" vapi:isElementOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_a\">foo_a</listOfOptionaliDs>"
                + "<listOfOptionaliDs vapi:type=\"list\" vapi:field='list_of_optionali_ds' vapi:elementType=\"string\" vapi:isElementOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_b\">foo_b</listOfOptionaliDs>"
                + "<listOfiDs vapi:type=\"list\" vapi:field='list_ofi_ds' vapi:elementType=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_a\">foo_a</listOfiDs>"
                + "<listOfiDs vapi:type=\"list\" vapi:field='list_ofi_ds' vapi:elementType=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_b\">foo_b</listOfiDs>"
                +
                "<listOfStructureWithId vapi:type=\"list\" vapi:field='list_of_structure_with_id' vapi:elementType=\"struct\" vapi:name=\"com.vmware.vapi.test.echo_generics.simple_structure_with_id\">"
                + "<id vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo_generics:nested_foo\">nested_foo</id>"
                + "</listOfStructureWithId>"
                + "</simpleStructureWithArrayOfIds>";

        testObject(testStructure, SimpleStructureWithArrayOfIds.class, null,
                expected, serializer);
    }

    /**
     * Id links inside a set and a map. A set is written like a list with vapi:type="list". Each
     * map entry becomes a list element named map-entry with a value child and a key child. The key
     * is linked under the parent's resource type, and the structure value links its own id under
     * its own resource type.
     */
    @Test
    public void testGenericsWithIds() throws Exception {
        EchoGenericsTypes.SimpleStructureWithGenericsOfIds testStructure = new EchoGenericsTypes.SimpleStructureWithGenericsOfIds();
        testStructure.setId("foo");
        HashSet<String> set = new HashSet<String>();
        set.add("foo_1");
        set.add("foo_2");
        // The set and map are hash-based, so insertion order does not fix the order of the
        // repeated elements. The expected document lists foo_1 before foo_2, and map_id2's entry
        // before map_id1's.
        testStructure.setOptionalSetOfIds(set);
        EchoGenericsTypes.SimpleStructureWithId nested1 = new EchoGenericsTypes.SimpleStructureWithId();
        nested1.setId("foo_1");
        EchoGenericsTypes.SimpleStructureWithId nested2 = new EchoGenericsTypes.SimpleStructureWithId();
        nested2.setId("foo_2");
        HashMap<String, SimpleStructureWithId> map = new HashMap<String, SimpleStructureWithId>();
        map.put("map_id1", nested1);
        map.put("map_id2", nested2);
        testStructure.setOptionalMapFieldWithId(map);

        // Map entries carry vapi:elementType="struct" and vapi:name="map-entry" even though the
        // map's Java type has no such structure. On the wire a map is a list of key/value pairs.
        String expected = "<simpleStructureWithGenericsOfIds xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.foo:foo\" "
                + "qs:resourceType=\"com.vmware.foo\" "
                + "qs:id=\"urn:vapi:com.vmware.foo:foo:com.vmware.vapi.test.echo_generics.simple_structure_with_generics_of_ids\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo_generics.simple_structure_with_generics_of_ids\" "
                + "qs:model=\"com.vmware.vapi.test.EchoGenerics.SimpleStructureWithGenericsOfIds\" qs:modelKey=\"foo\">"
                + "<id vapi:type=\"string\">foo</id>"
                + "<optionalSetOfIds vapi:type=\"list\" vapi:field='optional_set_of_ids' vapi:elementType=\"string\" vapi:isOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_1\">foo_1</optionalSetOfIds>"
                + "<optionalSetOfIds vapi:type=\"list\" vapi:field='optional_set_of_ids' vapi:elementType=\"string\" vapi:isOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:foo_2\">foo_2</optionalSetOfIds>"
                + "<optionalMapFieldWithId vapi:type=\"list\" vapi:field='optional_map_field_with_id' vapi:elementType=\"struct\" vapi:isOptional=\"true\" vapi:name=\"map-entry\"><value vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.echo_generics.simple_structure_with_id\"><id vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo_generics:foo_2\">foo_2</id></value><key vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:map_id2\">map_id2</key></optionalMapFieldWithId>"
                + "<optionalMapFieldWithId vapi:type=\"list\" vapi:field='optional_map_field_with_id' vapi:elementType=\"struct\" vapi:isOptional=\"true\" vapi:name=\"map-entry\"><value vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.echo_generics.simple_structure_with_id\"><id vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo_generics:foo_1\">foo_1</id></value><key vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.foo:map_id1\">map_id1</key></optionalMapFieldWithId>"
                + "</simpleStructureWithGenericsOfIds>";

        testObject(testStructure, SimpleStructureWithGenericsOfIds.class, null,
                expected, serializer);
    }

    /**
     * Shared expected document for a ModelWithDynamicStructureField whose dynamic field holds a
     * static TestStructureWithOptionalId. The inner struct element is named with the value's
     * concrete structure name. Its unset foreign field appears as an empty element with only
     * vapi:isOptional. Three tests use it: two serialize against it, and the bad-target test reads
     * it as input.
     */
    private String expectedXml_StaticStructValueForDynamicField() {
        return "<modelWithDynamicStructureField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_dynamic_structure_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_dynamic_structure_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithDynamicStructureField' qs:modelKey='some-id'>"
                + "<id vapi:type='string'>some-id</id><struct vapi:type='struct' vapi:name='com.vmware.vapi.test.echo.test_structure_with_optional_id'>"
                + "<primary vapi:type='string' vapi:isOptional='true' xlink:type='simple' xlink:href='urn:vapi:com.vmware.resource_echo:prim_id'>prim_id</primary><foreign vapi:isOptional='true' />"
                + "</struct></modelWithDynamicStructureField>";
    }

    /**
     * Without a class resolver, the dynamic field is read back as a DynamicStructure rather than
     * the static class that was written. Whole-object equality is therefore switched off, and only
     * the id and the field's data value are compared.
     */
    @Test
    public void testStaticStructValueForDynamicField() throws Exception {
        EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        ModelWithDynamicStructureField object = new ModelWithDynamicStructureField();
        object.setId("some-id");
        object.setStruct(staticStruct);

        // The final false disables assertEquals(object, result) inside testObject. The two
        // structures hold the same data but differ in the dynamic field's class.
        Structure result = testObject(object, ModelWithDynamicStructureField.class, null,
                expectedXml_StaticStructValueForDynamicField(), serializer, false);
        // Dynamic field value returned if no deserializer capable of resolving the
        // class to use is provided
        assertTrue(result instanceof ModelWithDynamicStructureField);
        ModelWithDynamicStructureField modelResult = (ModelWithDynamicStructureField) result;
        assertEquals(object.getId(), modelResult.getId());
        assertTrue(modelResult.getStruct() instanceof DynamicStructure);
        // _getDataValue gives the underlying data form of each side, so the data can be compared
        // regardless of whether the field is a static or a dynamic structure.
        assertEquals(object.getStruct()._getDataValue(), modelResult.getStruct()._getDataValue());
    }

    // Tests deserialization of a list of a dynamic type in the case where the list
    // elements have different actual types
    @Test
    public void testListOfDynamicField_DifferentRuntimeTypes() throws Exception {
        EchoGenericsTypes.SimpleStructureWithId simpleStruct = new EchoGenericsTypes.SimpleStructureWithId();
        simpleStruct.setId("id");
        EchoTypes.NestedStructureWithId nestedStruct = new EchoTypes.NestedStructureWithId();
        nestedStruct.setForeign1("nested-id");
        ModelWithListOfDynamicStructureField object = new ModelWithListOfDynamicStructureField();
        object.setId("some-id");
        // The list holds two different concrete structure types under one dynamic element type.
        // Each element must therefore carry its own type name.
        object.setList(Arrays.asList(simpleStruct, nestedStruct));

        // Each list element carries vapi:name with its own concrete structure name instead of one
        // name shared by the list. That is what lets the mixed runtime types be told apart when
        // reading.
        String expected = "<modelWithListOfDynamicStructureField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field' "
                + "qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.ModelWithListOfDynamicStructureField' vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field' qs:modelKey='some-id'>"
                + "<id vapi:type='string'>some-id</id>"
                + "<list vapi:type='list' vapi:elementType='struct' vapi:name='com.vmware.vapi.test.echo_generics.simple_structure_with_id'>"
                + "<id vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.resource_echo_generics:id'>id</id></list>"
                + "<list vapi:type='list' vapi:elementType='struct' vapi:name='com.vmware.vapi.test.echo.nested_structure_with_id'>"
                + "<foreign1 vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.resource_echo:nested-id'>nested-id</foreign1></list>"
                + "</modelWithListOfDynamicStructureField>";

        // Whole-object equality is not asserted. The checks below compare the data values element
        // by element.
        Structure result = testObject(object, ModelWithListOfDynamicStructureField.class, null, expected,
                serializer, false);
        assertTrue(result instanceof ModelWithListOfDynamicStructureField);
        ModelWithListOfDynamicStructureField typedResult = (ModelWithListOfDynamicStructureField) result;
        assertEquals(object.getId(), typedResult.getId());
        assertNotNull(typedResult.getList());
        // Checking the size first means a dropped or merged element fails here, before the
        // index-based comparisons.
        assertEquals(2, typedResult.getList().size());
        // Index 0 must be the simple struct and index 1 the nested one, so element order in the
        // XML has to survive the round trip.
        assertEquals(simpleStruct._getDataValue(), typedResult.getList().get(0)._getDataValue());
        assertEquals(nestedStruct._getDataValue(), typedResult.getList().get(1)._getDataValue());
    }

    // When there are no list elements, there cannot be a list element type
    @Test
    public void testListOfDynamicField_EmptyList() throws Exception {
        ModelWithListOfDynamicStructureField object = new ModelWithListOfDynamicStructureField();
        object.setId("some-id");
        // With no elements, nothing in the output can name an element type.
        object.setList(Collections.emptyList());

        // An empty list collapses to one list element with vapi:isEmpty='true' and no
        // vapi:elementType or vapi:name.
        String expected = "<modelWithListOfDynamicStructureField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field' "
                + "qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.ModelWithListOfDynamicStructureField' qs:modelKey='some-id' vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field'>"
                + "<id vapi:type='string'>some-id</id>"
                + "<list vapi:type='list' vapi:isEmpty='true' />"
                + "</modelWithListOfDynamicStructureField>";

        // true: an empty list has no dynamic values, so the result must equal the source outright,
        // with the field read back as an empty list.
        testObject(object, ModelWithListOfDynamicStructureField.class, null, expected, serializer, true);
    }

    // Tests deserialization of a map of a dynamic type in the case where the map
    // values have different actual types
    @Test
    public void testMapOfDynamicField_DifferentRuntimeTypes() throws Exception {
        EchoGenericsTypes.SimpleStructureWithId simpleStruct = new EchoGenericsTypes.SimpleStructureWithId();
        simpleStruct.setId("id");
        EchoTypes.NestedStructureWithId nestedStruct = new EchoTypes.NestedStructureWithId();
        nestedStruct.setForeign1("nested-id");
        Map<String, Structure> dynStructMap = new HashMap<>();
        dynStructMap.put("simpleStruct", simpleStruct);
        dynStructMap.put("nestedStruct", nestedStruct);
        ModelWithMapOfDynamicStructureField object = new ModelWithMapOfDynamicStructureField();
        object.setId("some-id");
        object.setMap(dynStructMap);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        serializer.serialize(object, output);

        // Unlike the ids in testGenericsWithIds, the keys here are plain strings, so key elements
        // have no xlink attributes. Each map-entry's value carries its own concrete vapi:name.
        String expected = "<modelWithMapOfDynamicStructureField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_dynamic_structure_field' "
                + "qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.ModelWithMapOfDynamicStructureField' qs:modelKey='some-id' vapi:type='struct' vapi:name='com.vmware.vapi.test.is."
                + "inventory_service_helper.model_with_map_of_dynamic_structure_field'><id vapi:type='string'>some-id</id>"
                + "<map vapi:type='list' vapi:elementType='struct' vapi:name='map-entry'>"
                + "<value vapi:type='struct' vapi:name='com.vmware.vapi.test.echo_generics.simple_structure_with_id'><id vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.resource_echo_generics:id'>id</id></value>"
                + "<key vapi:type='string'>simpleStruct</key></map>"
                + "<map vapi:type='list' vapi:elementType='struct' vapi:name='map-entry'>"
                + "<value vapi:type='struct' vapi:name='com.vmware.vapi.test.echo.nested_structure_with_id'>"
                + "<foreign1 vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.resource_echo:nested-id'>nested-id</foreign1></value>"
                + "<key vapi:type='string'>nestedStruct</key></map>"
                + "</modelWithMapOfDynamicStructureField>";

        // Whole-object equality is off, as in the list case. The map values are checked through
        // their data values.
        Structure result = testObject(object, ModelWithMapOfDynamicStructureField.class, null, expected,
                serializer, false);
        assertTrue(result instanceof ModelWithMapOfDynamicStructureField);
        ModelWithMapOfDynamicStructureField typedResult = (ModelWithMapOfDynamicStructureField) result;
        assertEquals(object.getId(), typedResult.getId());
        assertNotNull(typedResult.getMap());
        assertEquals(2, typedResult.getMap().size());
        // Values are looked up by key, so the order in which the hash map wrote the two entries
        // does not affect these checks.
        assertTrue(typedResult.getMap().containsKey("simpleStruct"));
        assertEquals(simpleStruct._getDataValue(), typedResult.getMap().get("simpleStruct")._getDataValue());
        assertTrue(typedResult.getMap().containsKey("nestedStruct"));
        assertEquals(nestedStruct._getDataValue(), typedResult.getMap().get("nestedStruct")._getDataValue());
    }

    // When there are no map values, there cannot be a map value type
    @Test
    public void testMapOfDynamicField_EmptyMap() throws Exception {
        ModelWithMapOfDynamicStructureField object = new ModelWithMapOfDynamicStructureField();
        object.setId("some-id");
        // An empty map gives the dynamic value type nothing to describe.
        object.setMap(Collections.emptyMap());

        // The empty map is written exactly like an empty list: one vapi:type='list' element with
        // vapi:isEmpty='true'. On the wire, only the declared field type tells the two apart.
        String expected = "<modelWithMapOfDynamicStructureField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_dynamic_structure_field' "
                + "qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.ModelWithMapOfDynamicStructureField' qs:modelKey='some-id' vapi:type='struct' vapi:name='com.vmware.vapi.test."
                + "is.inventory_service_helper.model_with_map_of_dynamic_structure_field'>"
                + "<id vapi:type='string'>some-id</id><map vapi:type='list' vapi:isEmpty='true' /></modelWithMapOfDynamicStructureField>";

        // true: as with the empty list, the empty map must come back equal to the source.
        testObject(object, ModelWithMapOfDynamicStructureField.class, null, expected, serializer, true);
    }

    /**
     * A dynamic field holding a DynamicStructureImpl built directly from a bare StructValue is
     * rejected. The test passes only if serialize throws SerializationException.
     */
    @Test(expected = SerializationException.class)
    public void testDynamicStructValueForDynamicField() throws Exception {
        ModelWithDynamicStructureField object = new ModelWithDynamicStructureField();
        object.setId("some-id");
        // The StructValue has only a name and no fields. It is wrapped as a dynamic structure
        // rather than a generated static class, unlike the values in the passing dynamic-field
        // tests.
        object.setStruct(new DynamicStructureImpl(new StructValue("some_struct")));

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        serializer.serialize(object, output);
    }

    /**
     * An opaque field holding a data value, here an IntegerValue of 11, must make serialization
     * fail with SerializationException.
     */
    @Test
    public void testOpaqueAsModelField() throws Exception {
        ModelWithOpaqueField object = new ModelWithOpaqueField();
        object.setId("some-id");
        object.setOpaq(new IntegerValue(11));

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        try {
            serializer.serialize(object, output);
            // fail() is reached only if serialize returns normally. Its AssertionError is not a
            // SerializationException, so the catch below does not swallow it.
            fail();
        } catch (SerializationException ex) {
            // expected
        }
    }

    /**
     * The dynamic field sits one level down, inside a static StructureWithDynamicField held in an
     * optional field. Without a resolver the inner field comes back dynamic, so the data values
     * are compared instead of whole objects.
     */
    @Test
    public void testStaticStructValueForDynamicField_InOptional() throws Exception {
        EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        StructureWithDynamicField structWithDyn = new StructureWithDynamicField();
        structWithDyn.setStruct(staticStruct);
        ModelWithOptionalOfStructureWithDynamicField object = new ModelWithOptionalOfStructureWithDynamicField();
        object.setId("some-id");
        object.setOptional(structWithDyn);

        // A set optional is written as a struct element flagged vapi:isOptional and named with the
        // static wrapper type. The struct element inside it carries the concrete name of the value
        // in the dynamic field.
        String expected = "<modelWithOptionalOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithOptionalOfStructureWithDynamicField' qs:modelKey='some-id'><id vapi:type='string'>some-id</id>"
                + "<optional vapi:type='struct' vapi:isOptional='true' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.structure_with_dynamic_field'>"
                + "<struct vapi:type='struct' vapi:name='com.vmware.vapi.test.echo.test_structure_with_optional_id'><primary vapi:type='string' vapi:isOptional='true' xlink:type='simple' "
                + "xlink:href='urn:vapi:com.vmware.resource_echo:prim_id'>prim_id</primary><foreign vapi:isOptional='true'/></struct></optional>"
                + "</modelWithOptionalOfStructureWithDynamicField>";

        // Dynamic field value returned if no deserializer capable of resolving the
        // class to use is provided
        Structure result = testObject(object, ModelWithOptionalOfStructureWithDynamicField.class, null, expected,
                                      serializer, false);
        assertTrue(result instanceof ModelWithOptionalOfStructureWithDynamicField);
        ModelWithOptionalOfStructureWithDynamicField typedResult = (ModelWithOptionalOfStructureWithDynamicField) result;
        assertEquals(object.getId(), typedResult.getId());
        // The optional must come back set. A null here would mean the inner dynamic field was lost
        // while reading.
        assertNotNull(typedResult.getOptional());
        // Only the innermost field becomes a DynamicStructure. The wrapper keeps its static class,
        // since typedResult.getOptional() is used as a StructureWithDynamicField.
        assertTrue(typedResult.getOptional().getStruct() instanceof DynamicStructure);
        assertEquals(object.getOptional().getStruct()._getDataValue(),
                     typedResult.getOptional().getStruct()._getDataValue());
    }

    /**
     * The same nesting as the optional test, but the wrapper is a map value. The map key is a
     * plain string, so its key element has no xlink link.
     */
    @Test
    public void testStaticStructValueForDynamicField_InMap() throws Exception {
        EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        StructureWithDynamicField structWithDyn = new StructureWithDynamicField();
        structWithDyn.setStruct(staticStruct);
        ModelWithMapOfStructureWithDynamicField object = new ModelWithMapOfStructureWithDynamicField();
        object.setId("some-id");
        // The explicit type arguments make singletonMap produce the Map<String,
        // StructureWithDynamicField> that setMap takes.
        object.setMap(Collections.<String, StructureWithDynamicField>singletonMap("key1", structWithDyn));

        String expected = "<modelWithMapOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithMapOfStructureWithDynamicField' qs:modelKey='some-id'><id vapi:type='string'>some-id</id>"
                + "<map vapi:type='list' vapi:elementType='struct' vapi:name='map-entry'><value vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.structure_with_dynamic_field'>"
                + "<struct vapi:type='struct' vapi:name='com.vmware.vapi.test.echo.test_structure_with_optional_id'><primary vapi:type='string' vapi:isOptional='true' xlink:type='simple' "
                + "xlink:href='urn:vapi:com.vmware.resource_echo:prim_id'>prim_id</primary><foreign vapi:isOptional='true'/></struct></value>"
                + "<key vapi:type='string'>key1</key></map></modelWithMapOfStructureWithDynamicField>";

        // Dynamic field value returned if no deserializer capable of resolving the
        // class to use is provided
        Structure result = testObject(object, ModelWithMapOfStructureWithDynamicField.class, null, expected,
                                      serializer, false);
        assertTrue(result instanceof ModelWithMapOfStructureWithDynamicField);
        ModelWithMapOfStructureWithDynamicField typedResult = (ModelWithMapOfStructureWithDynamicField) result;
        assertEquals(object.getId(), typedResult.getId());
        // A one-entry map lets the test look up key1 directly and check that the inner dynamic
        // field kept its data.
        final Map<String, StructureWithDynamicField> mapResult = typedResult.getMap();
        assertNotNull(mapResult);
        assertEquals(1, mapResult.size());
        assertTrue(mapResult.containsKey("key1"));
        assertNotNull(mapResult.get("key1").getStruct());
        assertEquals(structWithDyn.getStruct()._getDataValue(),
                     mapResult.get("key1").getStruct()._getDataValue());
    }

    /**
     * The same nesting again, with the wrapper as a list element.
     */
    @Test
    public void testStaticStructValueForDynamicField_InList() throws Exception {
        EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        StructureWithDynamicField structWithDyn = new StructureWithDynamicField();
        structWithDyn.setStruct(staticStruct);
        ModelWithListOfStructureWithDynamicField object = new ModelWithListOfStructureWithDynamicField();
        object.setId("some-id");
        object.setList(Arrays.asList(structWithDyn));

        // The list element is named with the static wrapper's structure name. Only the inner
        // struct element carries the concrete name of the value in the dynamic field.
        String expected = "<modelWithListOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithListOfStructureWithDynamicField' qs:modelKey='some-id'><id vapi:type='string'>some-id</id>"
                + "<list vapi:type='list' vapi:elementType='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.structure_with_dynamic_field'>"
                + "<struct vapi:type='struct' vapi:name='com.vmware.vapi.test.echo.test_structure_with_optional_id'><primary vapi:type='string' vapi:isOptional='true' xlink:type='simple' "
                + "xlink:href='urn:vapi:com.vmware.resource_echo:prim_id'>prim_id</primary><foreign vapi:isOptional='true'/></struct></list>"
                + "</modelWithListOfStructureWithDynamicField>";

        // Dynamic field value returned if no deserializer capable of resolving the
        // class to use is provided
        Structure result = testObject(object, ModelWithListOfStructureWithDynamicField.class, null, expected,
                                      serializer, false);
        assertTrue(result instanceof ModelWithListOfStructureWithDynamicField);
        ModelWithListOfStructureWithDynamicField typedResult = (ModelWithListOfStructureWithDynamicField) result;
        assertEquals(object.getId(), typedResult.getId());
        final List<StructureWithDynamicField> listResult = typedResult.getList();
        assertNotNull(listResult);
        // The list must keep exactly its one element after reading.
        assertEquals(1, listResult.size());
        assertNotNull(listResult.get(0).getStruct());
        assertEquals(structWithDyn.getStruct()._getDataValue(),
                     listResult.get(0).getStruct()._getDataValue());
    }

    /**
     * An empty list of wrapper structures has no dynamic values to lose, so the round trip must
     * reproduce the source exactly (true).
     */
    @Test
    public void testEmptyListOfStaticStructureWithDynamicField() throws Exception {
        ModelWithListOfStructureWithDynamicField object = new ModelWithListOfStructureWithDynamicField();
        object.setId("some-id");
        object.setList(Collections.<StructureWithDynamicField>emptyList());

        String expected = "<modelWithListOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithListOfStructureWithDynamicField' qs:modelKey='some-id'>"
                + "<id vapi:type='string'>some-id</id><list vapi:type='list' vapi:isEmpty='true' /></modelWithListOfStructureWithDynamicField>";

        testObject(object, ModelWithListOfStructureWithDynamicField.class, null, expected, serializer, true);
    }

    /**
     * Same as the empty-list case, for a map field. It is written with vapi:isEmpty and must come
     * back equal.
     */
    @Test
    public void testEmptyMapOfStaticStructWithDynamicField() throws Exception {
        ModelWithMapOfStructureWithDynamicField object = new ModelWithMapOfStructureWithDynamicField();
        object.setId("some-id");
        object.setMap(Collections.<String, StructureWithDynamicField>emptyMap());

        String expected = "<modelWithMapOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithMapOfStructureWithDynamicField' qs:modelKey='some-id'>"
                + "<id vapi:type='string'>some-id</id><map vapi:type='list' vapi:isEmpty='true' /></modelWithMapOfStructureWithDynamicField>";

        testObject(object, ModelWithMapOfStructureWithDynamicField.class, null, expected, serializer, true);
    }

    /**
     * An unset optional is written as an empty element with only vapi:isOptional='true', with no
     * vapi:type or name. It must read back as null, so whole-object equality holds.
     */
    @Test
    public void testUnsetOptionalOfStaticStructWithDynamicField() throws Exception {
        ModelWithOptionalOfStructureWithDynamicField object = new ModelWithOptionalOfStructureWithDynamicField();
        object.setId("some-id");
        object.setOptional(null);

        String expected = "<modelWithOptionalOfStructureWithDynamicField xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.inventory_service_helper:some-id' qs:resourceType='com.vmware.inventory_service_helper' "
                + "qs:id='urn:vapi:com.vmware.inventory_service_helper:some-id:com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field' qs:model='com.vmware.vapi.test."
                + "is.InventoryServiceHelper.ModelWithOptionalOfStructureWithDynamicField' qs:modelKey='some-id'>"
                + "<id vapi:type='string'>some-id</id><optional vapi:isOptional='true' /></modelWithOptionalOfStructureWithDynamicField>";

        testObject(object, ModelWithOptionalOfStructureWithDynamicField.class, null, expected, serializer, true);
    }

    /**
     * The map values all share the static type SinglePolicyParams. Each value's policyValue field
     * holds a different concrete structure: TagPolicyValue in one, AntiAffinityPolicyValue in the
     * other. Each policyValue element carries its concrete vapi:name, and each concrete type links
     * its id under its own resource type. The unset remove field appears as an empty optional
     * element.
     */
    @Test
    public void testModelWithMapOfStaticStructWithDynamicField_DifferentRuntimeTypes() throws Exception {
        TagPolicyValue policyValue1 = new TagPolicyValue();
        policyValue1.setPolicyTagId("policy-tag-id");
        SinglePolicyParams param1 = new SinglePolicyParams();
        param1.setPolicyId("policy-id-1");
        param1.setPolicyValue(policyValue1);

        AntiAffinityPolicyValue policyValue2 = new AntiAffinityPolicyValue();
        policyValue2.setAntiAffinityPolicyId("policy-anti-affinity-id");
        SinglePolicyParams param2 = new SinglePolicyParams();
        param2.setPolicyId("policy-id-2");
        param2.setPolicyValue(policyValue2);

        Map<String, SinglePolicyParams> policies = new HashMap<>();
        // The map keys repeat each entry's policyId. In the expected XML, both the key element and
        // the policyId element link to the same URN.
        policies.put("policy-id-1", param1);
        policies.put("policy-id-2", param2);

        VmPolicyParams vmPolicyParams = new VmPolicyParams();
        // vmId is the model key, so it becomes qs:modelKey and the id segment of qs:resource, and
        // its element gets no link.
        vmPolicyParams.setVmId("vm-id");
        vmPolicyParams.setPolicyParams(policies);

        // The entry for policy-id-2 comes first in the expected document, even though policy-id-1
        // was inserted first into the HashMap.
        String expected = "<vmPolicyParams xmlns='urn:vim25' xmlns:vapi='urn:vim25' xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.VirtualMachine:vm-id' qs:resourceType='com.vmware.VirtualMachine' "
                + "qs:id='urn:vapi:com.vmware.VirtualMachine:vm-id:com.vmware.vapi.test.is.inventory_service_helper.vm_policy_params' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.vm_policy_params' qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.VmPolicyParams' "
                + "qs:modelKey='vm-id'><vmId vapi:type='string' vapi:isOptional='true' vapi:field='vm_id'>vm-id</vmId>"
                + "<policyParams vapi:type='list' vapi:elementType='struct' vapi:isOptional='true' vapi:field='policy_params' vapi:name='map-entry'>"
                + "<value vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.single_policy_params'>"
                + "<remove vapi:isOptional='true'/>"
                + "<policyValue vapi:type='struct' vapi:isOptional='true' vapi:field='policy_value' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_value'>"
                + "<antiAffinityPolicyId vapi:type='string' vapi:field='anti_affinity_policy_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.AvailabilityGroup:policy-anti-affinity-id'>policy-anti-affinity-id</antiAffinityPolicyId>"
                + "</policyValue>"
                + "<policyId vapi:type='string' vapi:isOptional='true' vapi:field='policy_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.Policy:policy-id-2'>policy-id-2</policyId>"
                + "</value><key vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.Policy:policy-id-2'>policy-id-2</key></policyParams>"
                + "<policyParams vapi:type='list' vapi:elementType='struct' vapi:isOptional='true' vapi:field='policy_params' vapi:name='map-entry'>"
                + "<value vapi:type='struct' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.single_policy_params'>"
                + "<remove vapi:isOptional='true'/>"
                + "<policyValue vapi:type='struct' vapi:isOptional='true' vapi:field='policy_value' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value'>"
                + "<policyTagId vapi:type='string' vapi:field='policy_tag_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:policy-tag-id'>policy-tag-id</policyTagId>"
                + "</policyValue>"
                + "<policyId vapi:type='string' vapi:isOptional='true' vapi:field='policy_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.Policy:policy-id-1'>policy-id-1</policyId>"
                + "</value><key vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.Policy:policy-id-1'>policy-id-1</key></policyParams>"
                + "</vmPolicyParams>";

        // Dynamic field value returned if no deserializer capable of resolving the
        // class to use is provided
        Structure result = testObject(vmPolicyParams, VmPolicyParams.class, null, expected,
                                      serializer, false);
        // Whole-object equality is off, because without a resolver the policyValue fields read
        // back as dynamic structures. The following asserts compare ids and data values per key.
        assertTrue(result instanceof VmPolicyParams);
        VmPolicyParams paramsResult = (VmPolicyParams) result;
        assertEquals(vmPolicyParams.getVmId(), paramsResult.getVmId());
        final Map<String, SinglePolicyParams> mapResult = paramsResult.getPolicyParams();
        assertNotNull(mapResult);
        assertEquals(2, mapResult.size());
        assertTrue(mapResult.containsKey("policy-id-1"));
        assertTrue(mapResult.containsKey("policy-id-2"));
        SinglePolicyParams paramResult = mapResult.get("policy-id-1");
        assertEquals(param1.getPolicyId(), paramResult.getPolicyId());
        // The data value of each policyValue must match its source. This shows that the two
        // different concrete types survive one shared map.
        assertEquals(param1.getPolicyValue()._getDataValue(), paramResult.getPolicyValue()._getDataValue());
        paramResult = mapResult.get("policy-id-2");
        assertEquals(param2.getPolicyId(), paramResult.getPolicyId());
        assertEquals(param2.getPolicyValue()._getDataValue(), paramResult.getPolicyValue()._getDataValue());
    }

    /**
     * With a DynamicStructClassResolver, the deserializer can rebuild a dynamic field as a static
     * class. Because the resolver names the class that was written, the result must equal the
     * source outright (true), unlike testStaticStructValueForDynamicField.
     */
    @Test
    public void testStaticStructValueForDynamicField_DeserializeStatic() throws Exception {
        final EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        ModelWithDynamicStructureField object = new ModelWithDynamicStructureField();
        object.setId("some-id");
        object.setStruct(staticStruct);

        // Use custom deserializer which will try to resolve the type of the dynamic
        // field to the static type of the value
        Deserializer resolvingDeser = factory.createDeserializer(new DynamicStructClassResolver() {
            @Override
            public Class<? extends StaticStructure> resolveTargetClass(StructValue strValue) {
                // The StructValue argument is ignored. Every dynamic struct in the document
                // resolves to TestStructureWithOptionalId, which suits this document's single
                // dynamic field.
                return staticStruct.getClass();
            }
        });

        // The seven-argument overload is the only one that accepts a deserializer other than the
        // shared field.
        testObject(object, ModelWithDynamicStructureField.class, null,
                expectedXml_StaticStructValueForDynamicField(), serializer, resolvingDeser, true);
    }

    /**
     * The resolver names ComplexStructure, which does not match the struct in the document.
     * Reading must fail with DeserializationException.
     */
    @Test(expected = DeserializationException.class)
    public void testStaticStructValueForDynamicField_DeserializeStatic_BadTargetClass() throws Exception {
        final EchoTypes.TestStructureWithOptionalId staticStruct = new EchoTypes.TestStructureWithOptionalId();
        staticStruct.setPrimary("prim_id");
        ModelWithDynamicStructureField object = new ModelWithDynamicStructureField();
        object.setId("some-id");
        object.setStruct(staticStruct);

        // Use custom deserializer which will try to resolve the type of the dynamic
        // field to the wrong static type
        Deserializer resolvingDeser = factory.createDeserializer(new DynamicStructClassResolver() {
            @Override
            public Class<? extends StaticStructure> resolveTargetClass(StructValue strValue) {
                // Deliberately returns a class unrelated to the stored value, so the failure comes
                // from the deserializer checking the data against the chosen class.
                return ComplexStructure.class;
            }
        });

        // Serialization is skipped: the shared expected document is encoded as UTF-8 and read
        // directly, so only the deserialization path is exercised.
        ByteArrayInputStream is = new ByteArrayInputStream(expectedXml_StaticStructValueForDynamicField().getBytes("UTF-8"));
        XmlInputSource input = factory.createXmlInputSource(is);
        // The result is not assigned. The test passes only if this call throws
        // DeserializationException.
        resolvingDeser.deserialize(input, ModelWithDynamicStructureField.class);
    }

    /**
     * An id field whose resource type comes from another field. The expected deviceId link uses
     * the deviceType value as its resource-type segment, while the model's own qs:resource uses
     * the fixed declared type.
     */
    @Test
    public void testForModelWithPolymorphicResourceId() throws Exception {
        TestModelWithDynamicId struct = new TestModelWithDynamicId();
        struct.setModelId("model_id");
        struct.setDeviceId("dev_id");
        // Changing this value changes the resource-type segment of deviceId's xlink:href, but not
        // of qs:resource or qs:id.
        struct.setDeviceType("com.vmware.CDROM");

        String expected = "<testModelWithDynamicId xmlns=\"urn:vim25\" xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.dynamic_resource_test:model_id\" qs:resourceType=\"com.vmware.dynamic_resource_test\" qs:id=\"urn:vapi:com.vmware.dynamic_resource_test:model_id"
                + ":com.vmware.vapi.test.id.polymorphic_resource_service.test_model_with_dynamic_id\" vapi:type=\"struct\" vapi:name=\"com.vmware.vapi.test.id.polymorphic_resource_service."
                + "test_model_with_dynamic_id\" qs:model=\"com.vmware.vapi.test.id.PolymorphicResourceService.TestModelWithDynamicId\" qs:modelKey=\"model_id\"><deviceType vapi:type=\"string\" "
                + "vapi:field=\"device_type\">com.vmware.CDROM</deviceType><modelId vapi:type=\"string\" vapi:field=\"model_id\">model_id</modelId><deviceId vapi:type=\"string\" "
                + "vapi:field=\"device_id\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.CDROM:dev_id\">dev_id</deviceId></testModelWithDynamicId>";
        testObject(struct, TestModelWithDynamicId.class, null, expected, serializer);
    }

    /**
     * A dynamic structure cannot be serialized as a top-level model. serialize must throw
     * SerializationException, and the fail() below guards against a normal return.
     */
    @Test
    public void testDynamicStructureAsTopLevelModel() throws Exception {
        Structure object = new DynamicStructureImpl(new StructValue("some_struct"));

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        try {
            serializer.serialize(object, output);
            fail();
        } catch (SerializationException ex) {
            // expected
        }
    }

    /**
     * Three passes over one mutable structure. With primary unset, serialization must throw. With
     * primary set, the output has a model key and an empty optional foreign element. With foreign
     * also set, foreign gains a type and an xlink link.
     */
    @Test
    public void testOptionalIdSupport() throws Exception {
        EchoTypes.TestStructureWithOptionalId structure =
                new EchoTypes.TestStructureWithOptionalId();
        // The expected text is null, so testObject would skip the XML comparison. The call is
        // expected to throw inside serialize before any comparison happens.
        try {
            testObject(structure, TestStructureWithOptionalId.class, null,
                    null, serializer);
            // Reached only if serialization accepts a model whose optional primary id is unset.
            fail("Expected SerializationException, but no exception was thrown");
        } catch (SerializationException e) {
            // expected
        }
        // Setting the primary id gives the model its key. The same object is reused for the next
        // two rounds.
        structure.setPrimary("prim_id");

        // At top level the primary element has no xlink link. This differs from the shared
        // dynamic-field document, where the same structure nested inside another model has its
        // primary linked.
        String expected = "<testStructureWithOptionalId xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.resource_echo:prim_id\" "
                + "qs:resourceType=\"com.vmware.resource_echo\" "
                + "qs:id=\"urn:vapi:com.vmware.resource_echo:prim_id:com.vmware.vapi.test.echo.test_structure_with_optional_id\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo.test_structure_with_optional_id\" "
                + "qs:model=\"com.vmware.vapi.test.Echo.TestStructureWithOptionalId\" qs:modelKey=\"prim_id\">"
                + "<primary vapi:type=\"string\" vapi:isOptional=\"true\">prim_id</primary>"
                + "<foreign vapi:isOptional=\"true\" />"
                + "</testStructureWithOptionalId>";

        // The unset foreign field must read back as unset, or the equality check inside testObject
        // fails.
        testObject(structure, TestStructureWithOptionalId.class, null,
                expected, serializer);

        // Once set, foreign is written with vapi:type and an xlink:href under the same resource
        // type as the model.
        structure.setForeign("for_id");
        expected = "<testStructureWithOptionalId xmlns=\"urn:vim25\" "
                + "xmlns:vapi=\"urn:vim25\" xmlns:qs=\"urn:vmware:queryservice\" "
                + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.resource_echo:prim_id\" "
                + "qs:resourceType=\"com.vmware.resource_echo\" "
                + "qs:id=\"urn:vapi:com.vmware.resource_echo:prim_id:com.vmware.vapi.test.echo.test_structure_with_optional_id\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.echo.test_structure_with_optional_id\" "
                + "qs:model=\"com.vmware.vapi.test.Echo.TestStructureWithOptionalId\" qs:modelKey=\"prim_id\">"
                + "<primary vapi:type=\"string\" vapi:isOptional=\"true\">prim_id</primary>"
                + "<foreign vapi:type=\"string\" vapi:isOptional=\"true\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.resource_echo:for_id\">"
                + "for_id</foreign>"
                + "</testStructureWithOptionalId>";

        // This pass also requires the optional foreign id to read back with its value.
        testObject(structure, TestStructureWithOptionalId.class, null,
                expected, serializer);
    }


    // Verify that few specific corner cases can be deserialized successfully.
    @Test
    public void testDeserializeFieldsAfterList() throws Exception {
        // The input places plain fields after list fields, and list fields after other list
        // fields. The reader must resume reading the structure's fields after each run of list
        // elements. Dates appear as vapi:type='string' text, and unset optionals appear as empty
        // elements with vapi:isOptional.
        String xmlInput = "<localLibrary xmlns='urn:vim25' xmlns:qs='urn:vmware:queryservice' "
                + "xmlns:vapi='urn:vim25' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:id='urn:vapi:com.vmware.content.Library:urn:cl:lib:51303c1b-33b5-4aa5-863e-5d92d008269a:com.vmware.vapi."
                + "test.is.inventory_service_helper.local_library' "
                + "qs:resource='urn:vapi:com.vmware.content.Library:urn:cl:lib:51303c1b-33b5-4aa5-863e-5d92d008269a' qs:resourceType='com.vmware.content.Library' "
                + "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.local_library' qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.LocalLibrary' "
                + "qs:modelKey='urn:cl:lib:51303c1b-33b5-4aa5-863e-5d92d008269a' vapi:type='struct'><id vapi:isOptional='true' "
                + "vapi:type='string'>urn:cl:lib:51303c1b-33b5-4aa5-863e-5d92d008269a</id>"
                + "<creationDate vapi:field='creation_date' vapi:isOptional='true' vapi:type='string'>2013-05-09T20:34:41.081Z</creationDate>"
                + "<lastModifiedDate vapi:field='last_modified_date' vapi:isOptional='true' vapi:type='string'>2013-05-09T20:34:41.145Z</lastModifiedDate><publishInfo vapi:field='publish_info' vapi:isOptional='true'/>"
                + "<storageBackings vapi:elementType='struct' vapi:field='storage_backings' vapi:isOptional='true' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.storage_backing' vapi:type='list'>"
                + "<userName vapi:field='user_name' vapi:isOptional='true'/><authenticationMethod vapi:field='authentication_method' vapi:type='string'>NONE</authenticationMethod>"
                + "<storageUri vapi:field='storage_uri' vapi:type='string'>file:///C:/dev/vdc-cl/filestore/cl_test_local_library_crud</storageUri><password vapi:isOptional='true'/>"
                + "</storageBackings><description vapi:isOptional='true'/><contentVersion vapi:field='content_version' vapi:isOptional='true' vapi:type='string'>1</contentVersion>"
                + "<name vapi:isOptional='true' vapi:type='string'>cl_test_local_library_crud</name><type vapi:isOptional='true' vapi:type='string'>LOCAL</type>"
                + "<currentStorageBackings vapi:elementType='struct' vapi:field='current_storage_backings' vapi:isOptional='true' "
                + "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.storage_backing' vapi:type='list'><userName vapi:field='user_name' vapi:isOptional='true'/>"
                + "<authenticationMethod vapi:field='authentication_method' vapi:type='string'>NONE</authenticationMethod>"
                + "<storageUri vapi:field='storage_uri' vapi:type='string'>file:///C:/dev/vdc-cl/filestore/cl_test_local_library_crud</storageUri>"
                + "<password vapi:isOptional='true'/></currentStorageBackings><version vapi:isOptional='true' vapi:type='string'>2</version></localLibrary>";

        // The input bytes are UTF-8, matching the charset used to encode the other hand-built
        // document in testStaticStructValueForDynamicField_DeserializeStatic_BadTargetClass.
        ByteArrayInputStream is = new ByteArrayInputStream(xmlInput.getBytes("UTF-8"));

        XmlInputSource input = factory.createXmlInputSource(is);

        // The cast relies on deserialize returning an instance of the requested class.
        LocalLibrary deser = (LocalLibrary) deserializer.deserialize(input, LocalLibrary.class);

        assertEquals("urn:cl:lib:51303c1b-33b5-4aa5-863e-5d92d008269a", deser.getId());
        // An empty publishInfo element carrying only vapi:isOptional must read back as null.
        assertNull(deser.getPublishInfo());

        // The creation and modification dates are string-typed on the wire but must arrive as
        // Calendar objects, so the reader converts by the target field's Java type.
        assertTrue(deser.getCreationDate() instanceof Calendar);
        assertTrue(deser.getLastModifiedDate() instanceof Calendar);

        List<StorageBacking> backings = deser.getStorageBackings();
        assertNotNull(backings);
        assertEquals(1, backings.size());
        // assertSame is enough here because enum constants are singletons. The text NONE must map
        // to the enum constant, not to a string.
        assertSame(StorageBacking.AuthenticationMethod.NONE, backings.get(0).getAuthenticationMethod());

        // Another empty optional element, placed after the storageBackings list. It checks that
        // reading continues correctly past the list.
        assertNull(deser.getDescription());

        assertEquals("1", deser.getContentVersion());
        assertEquals("cl_test_local_library_crud", deser.getName());
        assertEquals("LOCAL", deser.getType());
        // version is the last field in the input, after currentStorageBackings. Reading it proves
        // that the reader got past the second list.
        assertEquals("2", deser.getVersion());

        // Serializing the object read back must reproduce xmlInput as equal XML. The Calendar
        // values must therefore write back to the same date text, and the second read must equal
        // deser.
        testObject(deser, LocalLibrary.class, null, xmlInput, serializer);
    }

    /**
     * Smallest model case: a top-level model with one id field. It still gets the full set of qs
     * and vapi attributes.
     */
    @Test
    public void testTopLevelModel() throws Exception {
        TopLevelModel object =
                new TopLevelModel();
        object.setPrimary("primary_id_value");

        String expected = "<topLevelModel xmlns='urn:vim25' xmlns:vapi='urn:vim25' "
                + "xmlns:qs='urn:vmware:queryservice' xmlns:xlink='http://www.w3.org/1999/xlink' "
                + "qs:resource='urn:vapi:com.vmware.test.TestResource:primary_id_value' "
                + "qs:resourceType='com.vmware.test.TestResource' "
                + "qs:id='urn:vapi:com.vmware.test.TestResource:primary_id_value:com.vmware.vapi.test.is.top_level_model' "
                + "qs:model='com.vmware.vapi.test.is.TopLevelModel' "
                + "qs:modelKey='primary_id_value' "
                + "vapi:type='struct' vapi:name='com.vmware.vapi.test.is.top_level_model'><primary vapi:type='string'>primary_id_value</primary></topLevelModel>";

        testObject(object, TopLevelModel.class, null, expected, serializer);
    }

    /**
     * Round trip that also asserts the read-back object equals the source. Used by tests whose
     * structures contain no dynamic fields.
     */
    private Structure testObject(Structure object, Class<? extends Structure> clazz, DocumentConfig spec,
            String expected, Serializer serializer) throws Exception {
        return testObject(object, clazz, spec, expected, serializer, true);
    }

    /**
     * Uses the shared deserializer field. assertSourceResult chooses whether to compare the whole
     * result with the source.
     */
    private Structure testObject(Structure object, Class<? extends Structure> clazz, DocumentConfig spec,
            String expected, Serializer serializer, boolean assertSourceResult) throws Exception {
        return testObject(object, clazz, spec, expected, serializer, deserializer, assertSourceResult);
    }

    /**
     * Serializes object with the given spec into memory. It compares the text with expected when
     * expected is not null, then reads the same bytes with deser as clazz. If asked, it asserts
     * equality with the source and returns the result for more checks. A null expected skips only
     * the comparison; serialization and deserialization always run.
     */
    private Structure testObject(Structure object, Class<? extends Structure> clazz, DocumentConfig spec,
            String expected, Serializer serializer, Deserializer deser, boolean assertSourceResult) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // A fresh stream and handler per call, so output from an earlier round cannot mix into
        // this one.
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        serializer.serialize(object, output, spec);
        if (expected != null) {
            // ByteArrayOutputStream.toString() decodes with the platform default charset.
            // Non-ASCII text could therefore compare differently from the raw bytes read back
            // below.
            XMLAssert.assertXMLEqual(expected, os.toString());
        }

        // The deserializer reads the exact bytes the serializer wrote, not the expected string.
        // The round trip is thus tested even when expected is null.
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());

        XmlInputSource input = factory.createXmlInputSource(is);
        Structure result = deser.deserialize(input, clazz);

        if (assertSourceResult) {
            // Relies on the structures' equals. Callers pass false when a dynamic field would come
            // back as a DynamicStructure and make this fail.
            assertEquals(object, result);
        }

        // Returned so callers can assert on a result whose classes differ from the source's.
        return result;
    }

    /**
     * Three fields hold the same map-of-maps but mark ids at different positions. map1 links the
     * inner key, map2 the inner value, and map3 the outer key. The outer map's values are written
     * as nested map-entry lists.
     */
    @Test
    public void testNestedMaps() throws Exception {
        // Setup
        Map<String, String> value = new HashMap<>();
        // The inner keys and values contain dots, which also appear verbatim in the generated link
        // URNs.
        value.put("value.key", "value.value");

        Map<String, Map<String, String>> fieldValue = new HashMap<>();
        fieldValue.put("key", value);

        ModelWithNestedMaps model = new ModelWithNestedMaps();
        model.setId("model_id");
        // The same map is passed to all three setters, so the three fields differ in the output
        // only by where their xlink links appear.
        model.setMap1(fieldValue);
        model.setMap2(fieldValue);
        model.setMap3(fieldValue);

        // Verify
        String expected = "<modelWithNestedMaps xmlns=\"urn:vim25\" xmlns:vapi=\"urn:vim25\" "
                + "xmlns:qs=\"urn:vmware:queryservice\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
                + "qs:resource=\"urn:vapi:com.vmware.inventory_service_helper:model_id\" "
                + "qs:resourceType=\"com.vmware.inventory_service_helper\" "
                + "qs:id=\"urn:vapi:com.vmware.inventory_service_helper:model_id:com.vmware.vapi.test.is.inventory_service_helper.model_with_nested_maps\" "
                + "qs:model=\"com.vmware.vapi.test.is.InventoryServiceHelper.ModelWithNestedMaps\" "
                + "qs:modelKey=\"model_id\" "
                + "vapi:type=\"struct\" "
                + "vapi:name=\"com.vmware.vapi.test.is.inventory_service_helper.model_with_nested_maps\"><id vapi:type=\"string\">model_id</id>"
                + "<map3 vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\">"
                + "<value vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\">"
                + "<value vapi:type=\"string\">value.value</value><key vapi:type=\"string\">value.key</key></value>"
                + "<key vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.inventory_service_helper:key\">key</key></map3>"
                + "<map2 vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\"><value vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\">"
                + "<value vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.inventory_service_helper:value.value\">value.value</value>"
                + "<key vapi:type=\"string\">value.key</key></value><key vapi:type=\"string\">key</key></map2>"
                + "<map1 vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\"><value vapi:type=\"list\" vapi:elementType=\"struct\" vapi:name=\"map-entry\">"
                + "<value vapi:type=\"string\">value.value</value>"
                + "<key vapi:type=\"string\" xlink:type=\"simple\" xlink:href=\"urn:vapi:com.vmware.inventory_service_helper:value.key\">value.key</key>"
                + "</value><key vapi:type=\"string\">key</key></map1></modelWithNestedMaps>";

        // true: nested maps contain no dynamic values, so the read-back model must equal the
        // source.
        testObject(model, ModelWithNestedMaps.class, null, expected, serializer, true);
    }
}
