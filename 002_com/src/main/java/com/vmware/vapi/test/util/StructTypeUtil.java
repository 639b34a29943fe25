/*
 * Fills a caller-supplied map with a fixed table that pairs canonical structure names with the
 * StructType constants held in many generated definitions classes. The public method validates the
 * map, then feeds one key and one StructType at a time to the private add helper. Each insert
 * first checks whether the key is already present, so a name repeated in the table, or already in
 * the map, stops the run with an IllegalArgumentException. The map passed in is the only state
 * involved; it is filled in place and nothing is returned. Entries the map held before the call,
 * under other keys, are left as they are.
 */
package com.vmware.vapi.test.util;

import com.vmware.vapi.bindings.type.StructType;

import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Has only static members and is declared final, so callers use it without subclassing it. Its
 * whole job is to load a map once, for example before tests that need to find a StructType from
 * its canonical name.
 */
public final class StructTypeUtil {

    /**
     * Populates a map that maps the canonical names of all structures in the
     * tests to their respective {@link StructType} instances.
     */
    public static void populateCanonicalNameToStructTypeMap(Map<String, StructType> mapping) {
        // Commons Lang's Validate.notNull throws IllegalArgumentException for a null map. That is
        // the same exception type add uses for duplicates, so callers cannot tell the two failures
        // apart by type alone. The check comes before any add call, so a null argument fails at
        // once rather than with a NullPointerException inside the first containsKey.
        Validate.notNull(mapping);

        // Every StructDefinitions reference is written with its full package path, because several
        // packages each have a class with that simple name; one import could not cover them all.
        // Each line is an independent insert, so the order of lines does not change the final map.
        // Order only decides which entry is reported first when a key repeats. If a duplicate
        // appears, every earlier line has already been put, and the map stays partly filled when
        // the exception leaves this method.
        add(mapping, "com.vmware.vapi.test.ovf_error", com.vmware.vapi.test.StructDefinitions.ovfError);
        add(mapping, "com.vmware.vapi.test.ovf_server_error", com.vmware.vapi.test.StructDefinitions.ovfServerError);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_simple", com.vmware.vapi.test.EchoDefinitions.testStructureSimple);
        add(mapping, "com.vmware.vapi.test.echo.test_multiple_nested_structures", com.vmware.vapi.test.EchoDefinitions.testMultipleNestedStructures);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_complex", com.vmware.vapi.test.EchoDefinitions.testStructureComplex);
        add(mapping, "com.vmware.vapi.test.echo.nested_structure_with_id", com.vmware.vapi.test.EchoDefinitions.nestedStructureWithId);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_with_id", com.vmware.vapi.test.EchoDefinitions.testStructureWithId);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_with_constants", com.vmware.vapi.test.EchoDefinitions.testStructureWithConstants);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_with_optional_id", com.vmware.vapi.test.EchoDefinitions.testStructureWithOptionalId);
        add(mapping, "com.vmware.vapi.test.echo.test_structure_with_optional_lists", com.vmware.vapi.test.EchoDefinitions.testStructureWithOptionalLists);
        add(mapping, "com.vmware.vapi.test.echo.empty_struct", com.vmware.vapi.test.EchoDefinitions.emptyStruct);
        // The key string and the referenced field are written out separately on each line. Nothing
        // here compares the key with any name stored inside the StructType. A key typed
        // differently from its field's real canonical name is therefore stored under that typed
        // string without complaint.
        add(mapping, "com.vmware.vapi.test.echo_constants.echo_struct_constant", com.vmware.vapi.test.EchoConstantsDefinitions.echoStructConstant);
        add(mapping, "com.vmware.vapi.test.echo_constants.echo_error_constant", com.vmware.vapi.test.EchoConstantsDefinitions.echoErrorConstant);
        add(mapping, "com.vmware.vapi.test.echo_recursive.test_structure_self_recursive", com.vmware.vapi.test.EchoRecursiveDefinitions.testStructureSelfRecursive);
        // Keys are compared as whole strings, so a short name may repeat under different prefixes.
        // For example, simple_structure_with_array_of_ids is registered both here under
        // echo_generics and later under is.test_models, and the two full keys differ. Only an
        // exact repeat of the whole dotted key is rejected.
        add(mapping, "com.vmware.vapi.test.echo_generics.map_and_set_test_structure", com.vmware.vapi.test.EchoGenericsDefinitions.mapAndSetTestStructure);
        add(mapping, "com.vmware.vapi.test.echo_generics.set_test_structure", com.vmware.vapi.test.EchoGenericsDefinitions.setTestStructure);
        add(mapping, "com.vmware.vapi.test.echo_generics.map_test_structure", com.vmware.vapi.test.EchoGenericsDefinitions.mapTestStructure);
        add(mapping, "com.vmware.vapi.test.echo_generics.simple_structure_with_id", com.vmware.vapi.test.EchoGenericsDefinitions.simpleStructureWithId);
        add(mapping, "com.vmware.vapi.test.echo_generics.simple_structure_with_complex_id", com.vmware.vapi.test.EchoGenericsDefinitions.simpleStructureWithComplexId);
        add(mapping, "com.vmware.vapi.test.echo_generics.simple_structure_with_array_of_ids", com.vmware.vapi.test.EchoGenericsDefinitions.simpleStructureWithArrayOfIds);
        add(mapping, "com.vmware.vapi.test.echo_generics.simple_structure_with_generics_of_ids", com.vmware.vapi.test.EchoGenericsDefinitions.simpleStructureWithGenericsOfIds);
        add(mapping, "com.vmware.vapi.test.echo_generics.structure_with_secret_list", com.vmware.vapi.test.EchoGenericsDefinitions.structureWithSecretList);
        add(mapping, "com.vmware.vapi.test.echo_generics.structure_with_secret_map", com.vmware.vapi.test.EchoGenericsDefinitions.structureWithSecretMap);
        // This key does not start with the com.vmware.vapi.test prefix that most entries share.
        // That shows keys are literal strings, not a common prefix joined to a suffix, so each
        // line must carry its complete name.
        add(mapping, "com.vmware.vapi.sample.first.count.properties", com.vmware.vapi.sample.first.CountDefinitions.properties);
        // The enumerations and unions packages both expose a field called testStruct. They are
        // kept apart because their full keys differ in the package segment and their definitions
        // classes are fully qualified.
        add(mapping, "com.vmware.vapi.test.enumerations.test_struct", com.vmware.vapi.test.enumerations.StructDefinitions.testStruct);
        add(mapping, "com.vmware.vapi.test.enumerations.test_service.test_struct_nested_in_service", com.vmware.vapi.test.enumerations.TestServiceDefinitions.testStructNestedInService);
        // Each error-related entry maps to a StructType in the same way as plain structures. The
        // map makes no distinction between error types and data structures; both are simply values
        // looked up by name.
        add(mapping, "com.vmware.vapi.test.errors.top_level_error", com.vmware.vapi.test.errors.StructDefinitions.topLevelError);
        add(mapping, "com.vmware.vapi.test.errors.extending_top_level_error", com.vmware.vapi.test.errors.StructDefinitions.extendingTopLevelError);
        add(mapping, "com.vmware.vapi.test.errors.extending_top_level_error_in_file", com.vmware.vapi.test.errors.StructDefinitions.extendingTopLevelErrorInFile);
        add(mapping, "com.vmware.vapi.test.errors.operation_not_found", com.vmware.vapi.test.errors.StructDefinitions.operationNotFound);
        add(mapping, "com.vmware.vapi.test.errors.top_level_error_in_file", com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile);
        add(mapping, "com.vmware.vapi.test.errors.exception_service.exception_struct", com.vmware.vapi.test.errors.ExceptionServiceDefinitions.exceptionStruct);
        add(mapping, "com.vmware.vapi.test.errors.service1.nested_error", com.vmware.vapi.test.errors.Service1Definitions.nestedError);
        add(mapping, "com.vmware.vapi.test.errors.service1.another_nested_error", com.vmware.vapi.test.errors.Service1Definitions.anotherNestedError);
        add(mapping, "com.vmware.vapi.test.errors.service1.extending_nested_error", com.vmware.vapi.test.errors.Service1Definitions.extendingNestedError);
        add(mapping, "com.vmware.vapi.test.errors.another.top_level_extending_error", com.vmware.vapi.test.errors.another.StructDefinitions.topLevelExtendingError);
        add(mapping, "com.vmware.vapi.test.errors.another.service2.nested_extending_error", com.vmware.vapi.test.errors.another.Service2Definitions.nestedExtendingError);
        add(mapping, "com.vmware.vapi.test.errors.custom.custom_derived_includer_error", com.vmware.vapi.test.errors.custom.StructDefinitions.customDerivedIncluderError);
        add(mapping, "com.vmware.vapi.test.errors.custom.custom_derived_includer_exception", com.vmware.vapi.test.errors.custom.StructDefinitions.customDerivedIncluderException);
        add(mapping, "com.vmware.vapi.test.errors.custom.custom_error", com.vmware.vapi.test.errors.custom.StructDefinitions.customError);
        add(mapping, "com.vmware.vapi.test.errors.custom.custom_exception", com.vmware.vapi.test.errors.custom.StructDefinitions.customException);
        add(mapping, "com.vmware.vapi.test.errors.custom.empty_custom_derived_exception", com.vmware.vapi.test.errors.custom.StructDefinitions.emptyCustomDerivedException);
        add(mapping, "com.vmware.vapi.test.errors.custom.empty_custom_exception", com.vmware.vapi.test.errors.custom.StructDefinitions.emptyCustomException);
        add(mapping, "com.vmware.vapi.test.errors.custom.includable_description", com.vmware.vapi.test.errors.custom.StructDefinitions.includableDescription);
        // The key path has one more segment for the service (localizable_test_service) than for
        // the package alone. That mirrors how nested entries elsewhere insert the service name
        // between the package and the structure name.
        add(mapping, "com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct", com.vmware.vapi.test.l10n.LocalizableTestServiceDefinitions.localizableStruct);
        add(mapping, "com.vmware.vapi.test.naming.field_name", com.vmware.vapi.test.naming.StructDefinitions.fieldName);
        add(mapping, "com.vmware.vapi.test.naming.name_clash_service.get_input", com.vmware.vapi.test.naming.NameClashServiceDefinitions.getInput);
        // The key keeps the underscores and mixed case of vAPI_1_2_canonical and sample_1_2, while
        // the Java names are VAPI12CanonicalDefinitions and sample12. A key therefore cannot be
        // rebuilt mechanically from the Java identifiers and has to be copied exactly.
        add(mapping, "com.vmware.vapi.test.naming.vAPI_1_2_canonical.sample_1_2", com.vmware.vapi.test.naming.VAPI12CanonicalDefinitions.sample12);
        // The fields are named struct and pass. Neither word is reserved in Java, so they can be
        // used directly as field names; here they are keyed exactly as written.
        add(mapping, "com.vmware.vapi.test.python.keyword.struct", com.vmware.vapi.test.python.KeywordDefinitions.struct);
        add(mapping, "com.vmware.vapi.test.python.keyword.pass", com.vmware.vapi.test.python.KeywordDefinitions.pass);
        // Two keys in the same service differ only by the suffix struct versus structures. As long
        // as the whole strings differ, containsKey treats them as separate entries.
        add(mapping, "com.vmware.vapi.test.security.authorization.struct", com.vmware.vapi.test.security.AuthorizationDefinitions.struct);
        add(mapping, "com.vmware.vapi.test.security.authorization.structures", com.vmware.vapi.test.security.AuthorizationDefinitions.structures);
        add(mapping, "com.vmware.vapi.test.structures.includable_top_level", com.vmware.vapi.test.structures.StructDefinitions.includableTopLevel);
        add(mapping, "com.vmware.vapi.test.structures.includes_structure", com.vmware.vapi.test.structures.StructDefinitions.includesStructure);
        add(mapping, "com.vmware.vapi.test.structures.top_level_optional_field_struct", com.vmware.vapi.test.structures.StructDefinitions.topLevelOptionalFieldStruct);
        add(mapping, "com.vmware.vapi.test.structures.top_level_struct", com.vmware.vapi.test.structures.StructDefinitions.topLevelStruct);
        add(mapping, "com.vmware.vapi.test.structures.top_level_struct_in_file", com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile);
        // Every dynamic_conversion entry points into the same DynamicConversionDefinitions class,
        // one field per key. Adding another structure from that class means one more add line with
        // a key that no other line uses.
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.input", com.vmware.vapi.test.structures.DynamicConversionDefinitions.input);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.other_struct", com.vmware.vapi.test.structures.DynamicConversionDefinitions.otherStruct);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_list", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleList);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_long", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleLong);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_double", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleDouble);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_boolean", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBoolean);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_secret", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSecret);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_optional", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleOptional);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_map", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleMap);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_set", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSet);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.simple_binary", com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBinary);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.model", com.vmware.vapi.test.structures.DynamicConversionDefinitions.model);
        add(mapping, "com.vmware.vapi.test.structures.dynamic_conversion.create_params", com.vmware.vapi.test.structures.DynamicConversionDefinitions.createParams);
        // Line order does not matter here either. Although names such as perimeter_before_shape
        // and perimeter suggest a sequence, each add is checked and stored on its own, and a
        // HashMap-style lookup ignores insertion order.
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.perimeter_before_shape", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.perimeterBeforeShape);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.shape", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.shape);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.rectangle", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.rectangle);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.includes_shape_inner_class", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.includesShapeInnerClass);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.dog", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.dog);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.perimeter", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.perimeter);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.outer_perimeter", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.outerPerimeter);
        add(mapping, "com.vmware.vapi.test.structures.includable_structures.another_spec", com.vmware.vapi.test.structures.IncludableStructuresDefinitions.anotherSpec);
        // Nested structures take their service name (service1, service3) as an extra key segment.
        // service1 also appears under errors and unions, and those full keys still differ because
        // the package segment comes before it.
        add(mapping, "com.vmware.vapi.test.structures.service1.nested_struct", com.vmware.vapi.test.structures.Service1Definitions.nestedStruct);
        add(mapping, "com.vmware.vapi.test.structures.another.referring_top_level_struct", com.vmware.vapi.test.structures.another.StructDefinitions.referringTopLevelStruct);
        add(mapping, "com.vmware.vapi.test.structures.another.service3.referring_nested_struct", com.vmware.vapi.test.structures.another.Service3Definitions.referringNestedStruct);
        add(mapping, "com.vmware.vapi.test.structures.diff.another_top_level_struct", com.vmware.vapi.test.structures.diff.StructDefinitions.anotherTopLevelStruct);
        add(mapping, "com.vmware.vapi.test.serialization.complex_structure", com.vmware.vapi.test.serialization.StructDefinitions.complexStructure);
        add(mapping, "com.vmware.vapi.test.serialization.simple_structure", com.vmware.vapi.test.serialization.StructDefinitions.simpleStructure);
        // The unions block mixes top-level entries (unions.test_struct) with entries nested under
        // service1. local_test_struct through local_test_struct6 are six distinct keys, so none of
        // them triggers the duplicate check.
        add(mapping, "com.vmware.vapi.test.unions.test_struct", com.vmware.vapi.test.unions.StructDefinitions.testStruct);
        add(mapping, "com.vmware.vapi.test.unions.union_with_crud_struct", com.vmware.vapi.test.unions.StructDefinitions.unionWithCrudStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.simple_struct", com.vmware.vapi.test.unions.Service1Definitions.simpleStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.structure_with_two_union_tags", com.vmware.vapi.test.unions.Service1Definitions.structureWithTwoUnionTags);
        add(mapping, "com.vmware.vapi.test.unions.service1.struct_with_union_case_of_struct", com.vmware.vapi.test.unions.Service1Definitions.structWithUnionCaseOfStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct2", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct2);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct3", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct3);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct4", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct4);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct5", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct5);
        add(mapping, "com.vmware.vapi.test.unions.service1.local_test_struct6", com.vmware.vapi.test.unions.Service1Definitions.localTestStruct6);
        add(mapping, "com.vmware.vapi.test.unions.service1.optional_case_struct", com.vmware.vapi.test.unions.Service1Definitions.optionalCaseStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.optional_tag_struct", com.vmware.vapi.test.unions.Service1Definitions.optionalTagStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.union_with_optional_by_default_struct", com.vmware.vapi.test.unions.Service1Definitions.unionWithOptionalByDefaultStruct);
        add(mapping, "com.vmware.vapi.test.unions.service1.optional_by_default_struct", com.vmware.vapi.test.unions.Service1Definitions.optionalByDefaultStruct);
        // The key ending in new_server.struct and the one ending in new_server.old_struct are
        // separate strings, so both are stored even though one name contains the other.
        add(mapping, "com.vmware.vapi.test.versioning.new_server.struct", com.vmware.vapi.test.versioning.NewServerDefinitions.struct);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.old_struct", com.vmware.vapi.test.versioning.NewServerDefinitions.oldStruct);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.struct_with_optional_struct", com.vmware.vapi.test.versioning.NewServerDefinitions.structWithOptionalStruct);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.struct_with_list_struct", com.vmware.vapi.test.versioning.NewServerDefinitions.structWithListStruct);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.struct_with_nested_structs", com.vmware.vapi.test.versioning.NewServerDefinitions.structWithNestedStructs);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.nested_struct", com.vmware.vapi.test.versioning.NewServerDefinitions.nestedStruct);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.old_custom_error", com.vmware.vapi.test.versioning.NewServerDefinitions.oldCustomError);
        add(mapping, "com.vmware.vapi.test.versioning.new_server.custom_error", com.vmware.vapi.test.versioning.NewServerDefinitions.customError);
        // A single entry is registered for dynamic_structures. Its key follows the same package,
        // service, structure pattern as the other nested entries.
        add(mapping, "com.vmware.vapi.test.dynamic_structures.service1.sample_struct", com.vmware.vapi.test.dynamic_structures.Service1Definitions.sampleStruct);
        // The is package is registered at three levels: top level, inventory_service_helper and
        // test_models. Each level adds its own segment, which keeps names such as test_model or
        // nested_model from colliding across levels.
        add(mapping, "com.vmware.vapi.test.is.top_level_model", com.vmware.vapi.test.is.StructDefinitions.topLevelModel);
        add(mapping, "com.vmware.vapi.test.is.tag_model", com.vmware.vapi.test.is.StructDefinitions.tagModel);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_dynamic_structure_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithDynamicStructureField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.structure_with_dynamic_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.structureWithDynamicField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithOptionalOfStructureWithDynamicField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithListOfStructureWithDynamicField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithMapOfStructureWithDynamicField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithListOfDynamicStructureField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_dynamic_structure_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithMapOfDynamicStructureField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_opaque_field", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithOpaqueField);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.library", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.library);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.local_library", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.localLibrary);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.storage_backing", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.storageBacking);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.publish_info", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.publishInfo);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.vm_policy_params", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.vmPolicyParams);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.single_policy_params", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.singlePolicyParams);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.tag_policy_spec", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.tagPolicySpec);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.tagPolicyValue);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_spec", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.antiAffinityPolicySpec);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_value", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.antiAffinityPolicyValue);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.vm_policy_model", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.vmPolicyModel);
        add(mapping, "com.vmware.vapi.test.is.inventory_service_helper.model_with_nested_maps", com.vmware.vapi.test.is.InventoryServiceHelperDefinitions.modelWithNestedMaps);
        // Here nested_model sits under com.vmware.vapi.test.is.test_models, and a later entry with
        // the same last segment sits under com.vmware.vapi.is.test. The prefixes differ in word
        // order, so both keys are accepted.
        add(mapping, "com.vmware.vapi.test.is.test_models.test_model", com.vmware.vapi.test.is.TestModelsDefinitions.testModel);
        add(mapping, "com.vmware.vapi.test.is.test_models.nested_model", com.vmware.vapi.test.is.TestModelsDefinitions.nestedModel);
        add(mapping, "com.vmware.vapi.test.is.test_models.test_model_with_polymorphic_resource", com.vmware.vapi.test.is.TestModelsDefinitions.testModelWithPolymorphicResource);
        add(mapping, "com.vmware.vapi.test.is.test_models.simple_structure_with_array_of_ids", com.vmware.vapi.test.is.TestModelsDefinitions.simpleStructureWithArrayOfIds);
        // The id package registers one top-level structure and four under
        // polymorphic_resource_service. Both test_model_with_dynamic_id and
        // test_structure_with_dynamic_id use the same service segment but distinct last segments.
        add(mapping, "com.vmware.vapi.test.id.top_level_test_structure_with_dynamic_id", com.vmware.vapi.test.id.StructDefinitions.topLevelTestStructureWithDynamicId);
        add(mapping, "com.vmware.vapi.test.id.polymorphic_resource_service.test_model_with_dynamic_id", com.vmware.vapi.test.id.PolymorphicResourceServiceDefinitions.testModelWithDynamicId);
        add(mapping, "com.vmware.vapi.test.id.polymorphic_resource_service.test_structure_with_dynamic_id", com.vmware.vapi.test.id.PolymorphicResourceServiceDefinitions.testStructureWithDynamicId);
        add(mapping, "com.vmware.vapi.test.id.polymorphic_resource_service.test_any_resource_support", com.vmware.vapi.test.id.PolymorphicResourceServiceDefinitions.testAnyResourceSupport);
        add(mapping, "com.vmware.vapi.test.id.polymorphic_resource_service.test_resource", com.vmware.vapi.test.id.PolymorphicResourceServiceDefinitions.testResource);
        // This prefix reverses the order of is and test compared with the com.vmware.vapi.test.is
        // entries above. It must be written exactly this way, or these entries would land under
        // different, and possibly duplicate, keys.
        add(mapping, "com.vmware.vapi.is.test.complex_model", com.vmware.vapi.is.test.StructDefinitions.complexModel);
        add(mapping, "com.vmware.vapi.is.test.test_model_with_ids", com.vmware.vapi.is.test.StructDefinitions.testModelWithIds);
        add(mapping, "com.vmware.vapi.is.test.nested_model", com.vmware.vapi.is.test.StructDefinitions.nestedModel);
        // The last block lists three top-level crud structures and one nested under crud_service.
        // If every line before this one succeeded, this line ends the table, and a normal return
        // means each key was new to the map.
        add(mapping, "com.vmware.vapi.test.crud.crud_object", com.vmware.vapi.test.crud.StructDefinitions.crudObject);
        add(mapping, "com.vmware.vapi.test.crud.crud_object_includable", com.vmware.vapi.test.crud.StructDefinitions.crudObjectIncludable);
        add(mapping, "com.vmware.vapi.test.crud.required_field", com.vmware.vapi.test.crud.StructDefinitions.requiredField);
        add(mapping, "com.vmware.vapi.test.crud.crud_service.crud_object2", com.vmware.vapi.test.crud.CrudServiceDefinitions.crudObject2);
    }

    /**
     * Guards a single insert so that a repeated canonical name is never silently overwritten.
     * Map.put alone would replace the earlier StructType and return the old value, which this
     * helper would not inspect. Checking first makes a repeated key fail loudly instead.
     */
    private static void add(final Map<String, StructType> mapping,
                            final String key,
                            final StructType structType) {
        // The check runs against the whole map, including entries the caller placed there before
        // the call. For example, calling the public method twice on the same map fails on the very
        // first key, because it is already present from the first call. The map still holds the
        // complete first set when that happens.
        if (mapping.containsKey(key)) {
            // Throwing here leaves the earlier entry for this key in place and adds nothing for
            // the current line. The message names the key so the repeated line can be found in the
            // table.
            throw new IllegalArgumentException(
                    "Two structures with the same canonical name detected: " +
                    key + ". Unable to populate the map.");
        }
        // This put is reached only after containsKey returned false, so it always creates a new
        // entry rather than replacing one. The map keeps a reference to the StructType object
        // passed in; nothing here makes a copy.
        mapping.put(key, structType);
    }
}
