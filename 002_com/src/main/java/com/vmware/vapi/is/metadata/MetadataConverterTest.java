/*
 * Checks that two ways of deriving model metadata agree. The first path takes a structure's type
 * through a MetadataBuilder with the inventory-service filter and then through MetadataConverter.
 * The second path builds metadata straight from a populated instance with ModelMetadataBuilder.
 * Each test fills in one binding structure and hands it to validateSerializationMetadata. That
 * method validates every StructureInfo of the first path, then compares both results structure by
 * structure and field by field.
 */
package com.vmware.vapi.is.metadata;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.internal.is.ModelMetadataBuilder;
import com.vmware.vapi.internal.is.ModelMetadataImpl;
import com.vmware.vapi.is.ModelMetadata;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes;
import com.vmware.vapi.test.is.TagModel;
import com.vmware.vapi.test.is.TestModelsTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class MetadataConverterTest {

    @Test
    public void testSimpleStructure() throws Exception {
        TestModelsTypes.NestedModel model = new TestModelsTypes.NestedModel();
        // Only the id is set, so this is the smallest case: one structure with no collections or
        // nested models.
        model.setNestedId("id");
        validateSerializationMetadata(model);
    }

    @Test
    public void testStructureWithGenerics() throws Exception {
        // Each list, set and map field gets exactly one element and the nested model gets its own
        // id, so every generic field kind is present in the instance handed to
        // ModelMetadataBuilder.
        TestModelsTypes.TestModel model = new TestModelsTypes.TestModel();
        model.setId("primary_id");
        model.setListOfIds(new ArrayList<String>());
        model.getListOfIds().add("id_in_list");
        model.setListOfStrings(new ArrayList<String>());
        model.getListOfStrings().add("string_in_list");
        model.setMapWithIdKey(new HashMap<String, String>());
        model.getMapWithIdKey().put("id_key_in_map", "string_value_in_map");
        model.setNestedModel(new TestModelsTypes.NestedModel());
        model.getNestedModel().setNestedId("nested_model_id");
        model.setOptionalId("optional_id");
        model.setSetOfIds(new HashSet<String>());
        model.getSetOfIds().add("id_in_set");
        model.setSetOfStrings(new HashSet<String>());
        model.getSetOfStrings().add("string_in_set");
        validateSerializationMetadata(model);
    }

    @Test
    public void testPolymorphicResourceStructure() throws Exception {
        TestModelsTypes.TestModelWithPolymorphicResource model =
                new TestModelsTypes.TestModelWithPolymorphicResource();
        model.setId("id_value");
        // The resource type is set alongside the id, so the per-field resource type and
        // resource-type field name comparisons have a polymorphic case to check.
        model.setResourceType("id_resource_type");
        validateSerializationMetadata(model);
    }

    @Test
    public void testTagModelConversion() throws Exception {
        TagModel tagModel = new TagModel();
        String resourceId = "SomeTag";
        tagModel.setId(resourceId);
        tagModel.setName("SomeName");
        tagModel.setDescription("SomeDescription");
        // Three distinct names give a used-by set of size three; a HashSet would collapse
        // duplicates.
        Set<String> usedBy = new HashSet<String>();
        usedBy.add("User1");
        usedBy.add("User2");
        usedBy.add("User3");
        tagModel.setUsedBy(usedBy);
        tagModel.setCategoryId("SomeCategory");
        validateSerializationMetadata(tagModel);
    }

    @Test
    public void testStructureWithArrayOfIds() throws Exception {
        TestModelsTypes.SimpleStructureWithArrayOfIds testStructure =
                new TestModelsTypes.SimpleStructureWithArrayOfIds();
        testStructure.setId("foo1");

        ArrayList<String> array = new ArrayList<String>();
        array.add("foo_a");
        // The same one-element list backs both id-list fields and, below, the map value, so one
        // object appears under three different field shapes.
        testStructure.setListOfOptionaliDs(array);
        testStructure.setOptionalListOfiDs(array);

        Map<String, List<String>> map = new HashMap<String, List<String>>();
        map.put("map_key_id", array);
        testStructure.setMapIdToListOfIds(map);

        ArrayList<TestModelsTypes.NestedModel> array2 = new ArrayList<TestModelsTypes.NestedModel>();
        TestModelsTypes.NestedModel nested = new TestModelsTypes.NestedModel();
        nested.setNestedId("nested_foo");
        array2.add(nested);
        testStructure.setListOfStructureWithId(array2);

        validateSerializationMetadata(testStructure);
    }

    /**
     * Both metadata results must list the same structure names. For each name they must also agree
     * on model id field, model name, field names, and each field's resource type and resource-type
     * field name.
     */
    private void validateSerializationMetadata(StaticStructure structure) throws Exception {
        MetadataBuilder metadataServiceMetadataBuilder =
                new MetadataBuilder(MetadataFilterFactory.createInventoryServiceMetadataFilter());
        Map<String, StructureInfo> metadataServiceMetadata =
                metadataServiceMetadataBuilder.getMetadata(structure._getType());
        // Validation runs before conversion, so an invalid StructureInfo from the builder stops
        // the test before any comparison.
        checkMetadataIsSerializable(metadataServiceMetadata);
        MetadataConverter converter = new MetadataConverter();
        ModelMetadataImpl serializationMetadata =
                (ModelMetadataImpl) converter.convert(metadataServiceMetadata);
        ModelMetadataImpl expected = (ModelMetadataImpl) ModelMetadataBuilder.build(structure);
        // Equal name sets mean each name looped over below is also present in the converted
        // metadata, so its lookup is asked only for names it holds.
        Assert.assertEquals(expected.getStructureNames(), serializationMetadata.getStructureNames());
        for (String structName : expected.getStructureNames()) {
            ModelMetadataImpl.StructureInfoImpl expectedSi =
                    expected.getStructureInfo(structName);
            ModelMetadataImpl.StructureInfoImpl si =
                    serializationMetadata.getStructureInfo(structName);
            Assert.assertEquals(expectedSi.getModelIdField(), si.getModelIdField());
            Assert.assertEquals(expectedSi.getModelName(), si.getModelName());
            // Equal key sets mean the field loop never looks up a field the converted side lacks.
            Assert.assertEquals(
                    expectedSi.getFieldInfo().keySet(), si.getFieldInfo().keySet());
            for (String fieldName : expectedSi.getFieldInfo().keySet()) {
                ModelMetadata.FieldInfo expectedFi = expectedSi.getFieldInfo(fieldName);
                ModelMetadata.FieldInfo fi = si.getFieldInfo(fieldName);
                Assert.assertEquals(expectedFi.getResourceType(), fi.getResourceType());
                Assert.assertEquals(
                        expectedFi.getResourceTypeFieldName(), fi.getResourceTypeFieldName());
            }
        }
    }

    /**
     * Calls _validate on every StructureInfo in the map; an empty map passes without any check.
     * Being protected static, it can be reused outside this class.
     */
    protected static void checkMetadataIsSerializable(Map<String, StructureInfo> metadata) {
        for (StructureInfo si : metadata.values()) {
            si._validate();
        }
    }

    @Test
    public void testNestedMaps() throws Exception {
        Map<String, String> value = new HashMap<>();
        value.put("value.key", "value.value");
        // One inner map is shared as the value of all three map fields, each holding a map of
        // string to map of string to string.
        Map<String, Map<String, String>> fieldValue = new HashMap<>();
        fieldValue.put("key", value);
        InventoryServiceHelperTypes.ModelWithNestedMaps model = new InventoryServiceHelperTypes.ModelWithNestedMaps();
        model.setId("model_id");
        model.setMap1(fieldValue);
        model.setMap2(fieldValue);
        model.setMap3(fieldValue);
        validateSerializationMetadata(model);
    }
}
