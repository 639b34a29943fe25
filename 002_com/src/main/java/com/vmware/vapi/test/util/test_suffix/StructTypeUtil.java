/*
 * Fills a caller-supplied map with canonical structure names and their StructType definitions,
 * drawn from the echo, echo constants, unions, service1, includable structures and diff
 * definitions classes. populateCanonicalNameToStructTypeMap checks the map, then registers each
 * pair through add, which refuses any name the map already holds. The map is the only state
 * involved, so the outcome depends on what it held before the call. Calling populate twice on the
 * same map, or passing one that already contains any of these names, throws
 * IllegalArgumentException at the first clash. Entries added before that point stay in the map.
 */
package com.vmware.vapi.test.util.test_suffix;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.test.structures.test_suffix.IncludableStructuresDefinitions;
import com.vmware.vapi.test.test_suffix.EchoConstantsDefinitions;
import com.vmware.vapi.test.test_suffix.EchoDefinitions;
import com.vmware.vapi.test.unions.test_suffix.Service1Definitions;
import com.vmware.vapi.test.unions.test_suffix.StructDefinitions;

import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Holds no fields; its static methods write only into the map they are given.
 */
public final class StructTypeUtil {

    public static void populateCanonicalNameToStructTypeMap(Map<String, StructType> map) {
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null map, before any
        // entry is added.
        Validate.notNull(map);

        // Each key is written out as a literal rather than read from the StructType, and nothing
        // here checks the two against each other. A structure renamed in its definitions class
        // must therefore be renamed here too.
        add(map, "com.vmware.vapi.test.echo.test_structure_simple", EchoDefinitions.testStructureSimple);
        add(map, "com.vmware.vapi.test.echo.test_multiple_nested_structures",
                EchoDefinitions.testMultipleNestedStructures);
        add(map, "com.vmware.vapi.test.echo.test_structure_complex", EchoDefinitions.testStructureComplex);
        add(map, "com.vmware.vapi.test.echo.nested_structure_with_id", EchoDefinitions.nestedStructureWithId);
        add(map, "com.vmware.vapi.test.echo.test_structure_with_id", EchoDefinitions.testStructureWithId);
        add(map, "com.vmware.vapi.test.echo.test_structure_with_constants",
                EchoDefinitions.testStructureWithConstants);
        add(map, "com.vmware.vapi.test.echo.test_structure_with_optional_id",
                EchoDefinitions.testStructureWithOptionalId);
        add(map, "com.vmware.vapi.test.echo.test_structure_with_optional_lists",
                EchoDefinitions.testStructureWithOptionalLists);
        add(map, "com.vmware.vapi.test.echo.empty_struct", EchoDefinitions.emptyStruct);

        // Constant definitions are registered by name alongside ordinary structures, so they share
        // the same duplicate check.
        add(map, "com.vmware.vapi.test.echo_constants.echo_struct_constant",
                EchoConstantsDefinitions.echoStructConstant);
        add(map, "com.vmware.vapi.test.echo_constants.echo_error_constant",
                EchoConstantsDefinitions.echoErrorConstant);

        // StructDefinitions here is the imported unions class, which also backs
        // UnionWithCrudStruct's _getType and _getClassType.
        add(map, "com.vmware.vapi.test.unions.test_struct", StructDefinitions.testStruct);
        add(map, "com.vmware.vapi.test.unions.union_with_crud_struct", StructDefinitions.unionWithCrudStruct);
        add(map, "com.vmware.vapi.test.unions.service1.simple_struct", Service1Definitions.simpleStruct);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct", Service1Definitions.localTestStruct);
        add(map, "com.vmware.vapi.test.unions.service1.structure_with_two_union_tags",
                Service1Definitions.structureWithTwoUnionTags);
        add(map, "com.vmware.vapi.test.unions.service1.struct_with_union_case_of_struct",
                Service1Definitions.structWithUnionCaseOfStruct);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct2", Service1Definitions.localTestStruct2);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct3", Service1Definitions.localTestStruct3);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct4", Service1Definitions.localTestStruct4);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct5", Service1Definitions.localTestStruct5);
        add(map, "com.vmware.vapi.test.unions.service1.local_test_struct6", Service1Definitions.localTestStruct6);
        add(map, "com.vmware.vapi.test.unions.service1.optional_case_struct", Service1Definitions.optionalCaseStruct);
        add(map, "com.vmware.vapi.test.unions.service1.optional_tag_struct", Service1Definitions.optionalTagStruct);
        add(map, "com.vmware.vapi.test.unions.service1.union_with_optional_by_default_struct",
                Service1Definitions.unionWithOptionalByDefaultStruct);
        add(map, "com.vmware.vapi.test.unions.service1.optional_by_default_struct",
                Service1Definitions.optionalByDefaultStruct);

        add(map, "com.vmware.vapi.test.structures.includable_structures.perimeter_before_shape",
                IncludableStructuresDefinitions.perimeterBeforeShape);
        add(map, "com.vmware.vapi.test.structures.includable_structures.shape",
                IncludableStructuresDefinitions.shape);
        add(map, "com.vmware.vapi.test.structures.includable_structures.rectangle",
                IncludableStructuresDefinitions.rectangle);
        add(map, "com.vmware.vapi.test.structures.includable_structures.includes_shape_inner_class",
                IncludableStructuresDefinitions.includesShapeInnerClass);
        add(map, "com.vmware.vapi.test.structures.includable_structures.dog", IncludableStructuresDefinitions.dog);
        add(map, "com.vmware.vapi.test.structures.includable_structures.perimeter", IncludableStructuresDefinitions.perimeter);
        add(map, "com.vmware.vapi.test.structures.includable_structures.outer_perimeter", IncludableStructuresDefinitions.outerPerimeter);
        add(map, "com.vmware.vapi.test.structures.includable_structures.another_spec", IncludableStructuresDefinitions.anotherSpec);

        // The diff package has a class with the same simple name as the imported
        // StructDefinitions, so it is fully qualified to keep the two apart.
        add(map, "com.vmware.vapi.test.structures.diff.another_top_level_struct",
                com.vmware.vapi.test.structures.diff.test_suffix.StructDefinitions.anotherTopLevelStruct);
    }

    /**
     * Rejects the second registration of a name instead of letting put replace the first. A
     * mapping of one name to two types would otherwise pass silently, with only the later type
     * kept.
     */
    private static void add(Map<String, StructType> map, String name, StructType structType) {
        if (map.containsKey(name)) {
            throw new IllegalArgumentException(
                    "Two structures with the same canonical name detected: " + name +
                            ". Unable to populate the map.");
        }
        // Reached only for a name not yet present, so each key maps to exactly one StructType from
        // this method.
        map.put(name, structType);
    }

}
