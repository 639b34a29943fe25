/*
 * Builds, once in a static initializer, the vAPI binding type descriptors for a set of test
 * structures and for the input and output of each operation that IncludableStructuresProvider
 * declares. Each structure type maps field names to Types in a LinkedHashMap, adds
 * FieldNameDetails with getter and setter names, and binds to a nested class of
 * IncludableStructuresTypes. Links between types go through anonymous TypeReference objects whose
 * resolve() reads a static field only when it is called, so a type may name another that is
 * assigned later in the block. Each operation gets an input StructType named "operation-input"
 * bound to StructValue and an output Type, which is VoidType when nothing is returned.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.HasFieldsOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field below is a blank final that the static block assigns exactly once. Names without
 * leading underscores are structure types; names with two leading underscores are per-operation
 * descriptors.
 */
public class IncludableStructuresDefinitions {
    public final static StructType perimeterBeforeShape;
    public final static StructType shape;
    public final static StructType rectangle;
    public final static StructType includesShapeInnerClass;
    public final static StructType dog;
    public final static StructType perimeter;
    public final static StructType outerPerimeter;
    public final static StructType anotherSpec;
    /**
     * From here on the fields come in input/output pairs, one pair per operation of
     * IncludableStructuresProvider, named after that operation.
     */
    public final static StructType __methodInput;
    public final static Type __methodOutput;
    public final static StructType __nestedInput;
    public final static Type __nestedOutput;
    public final static StructType __listInput;
    public final static Type __listOutput;
    public final static StructType __anotherInput;
    public final static Type __anotherOutput;
    public final static StructType __anotherNestedInput;
    public final static Type __anotherNestedOutput;
    public final static StructType __multipleRestrictionsInput;
    public final static Type __multipleRestrictionsOutput;
    public final static StructType __echoInput;
    public final static Type __echoOutput;
    public final static StructType __echoOptionalInput;
    public final static Type __echoOptionalOutput;
    public final static StructType __echoShapeInput;
    public final static Type __echoShapeOutput;
    public final static StructType __inputRefStructureInput;
    public final static Type __inputRefStructureOutput;
    public final static StructType __getRefStructureInput;
    public final static Type __getRefStructureOutput;
    public final static StructType __getRefStructureBuggyInput;
    public final static Type __getRefStructureBuggyOutput;
    public final static StructType __inputStaticShapeInput;
    public final static Type __inputStaticShapeOutput;
    public final static StructType __outputStaticShapeInput;
    public final static Type __outputStaticShapeOutput;

    static {
        // These three locals are scratch holders for every definition. fields and fieldNameDetails
        // get new maps before each definition, so no map is passed to two constructors; validators
        // is reset to null each time.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        List<ConstraintValidator> validators = null;

        // Structure type : PerimeterBeforeShape (refers to shape before it is defined)
        fields = new LinkedHashMap<String, Type>();
        // fieldNameDetails uses the same keys as fields. Each entry repeats the name twice, then
        // gives the getter and setter names for that property of the binding class.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("shape", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return IncludableStructuresDefinitions.shape;
                }
            }))));
        fieldNameDetails.put("shape", new StructType.FieldNameDetails("shape", "shape", "getShape", "setShape"));
        validators = null;
        // Every structure type in this block passes validators as null, so no struct-level
        // constraint is attached. Its binding class is the matching nested type of
        // IncludableStructuresTypes.
        perimeterBeforeShape = new StructType("com.vmware.vapi.test.structures.includable_structures.perimeter_before_shape", fields, IncludableStructuresTypes.PerimeterBeforeShape.class, validators, false, null, fieldNameDetails);
        // Structure type : Shape
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("color", new StringType());
        fieldNameDetails.put("color", new StructType.FieldNameDetails("color", "color", "getColor", "setColor"));
        validators = null;
        shape = new StructType("com.vmware.vapi.test.structures.includable_structures.shape", fields, IncludableStructuresTypes.Shape.class, validators, false, null, fieldNameDetails);
        // Structure type : Rectangle
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // LinkedHashMap keeps the insertion order width, height, color, so iterating this struct's
        // fields follows that order rather than hash order.
        fields.put("width", new IntegerType());
        fieldNameDetails.put("width", new StructType.FieldNameDetails("width", "width", "getWidth", "setWidth"));
        fields.put("height", new IntegerType());
        fieldNameDetails.put("height", new StructType.FieldNameDetails("height", "height", "getHeight", "setHeight"));
        // Rectangle, like IncludesShapeInnerClass below, repeats Shape's single color field with a
        // StringType, so it has every field that Shape has.
        fields.put("color", new StringType());
        fieldNameDetails.put("color", new StructType.FieldNameDetails("color", "color", "getColor", "setColor"));
        validators = null;
        rectangle = new StructType("com.vmware.vapi.test.structures.includable_structures.rectangle", fields, IncludableStructuresTypes.Rectangle.class, validators, false, null, fieldNameDetails);
        // Structure type : IncludesShapeInnerClass
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("color", new StringType());
        fieldNameDetails.put("color", new StructType.FieldNameDetails("color", "color", "getColor", "setColor"));
        validators = null;
        includesShapeInnerClass = new StructType("com.vmware.vapi.test.structures.includable_structures.includes_shape_inner_class", fields, IncludableStructuresTypes.IncludesShapeInnerClass.class, validators, false, null, fieldNameDetails);
        // Structure type : Dog
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        fieldNameDetails.put("name", new StructType.FieldNameDetails("name", "name", "getName", "setName"));
        validators = null;
        dog = new StructType("com.vmware.vapi.test.structures.includable_structures.dog", fields, IncludableStructuresTypes.Dog.class, validators, false, null, fieldNameDetails);
        // Structure type : Perimeter
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("shape", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            }))));
        fieldNameDetails.put("shape", new StructType.FieldNameDetails("shape", "shape", "getShape", "setShape"));
        validators = null;
        perimeter = new StructType("com.vmware.vapi.test.structures.includable_structures.perimeter", fields, IncludableStructuresTypes.Perimeter.class, validators, false, null, fieldNameDetails);
        // Structure type : OuterPerimeter
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("perimeter", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return perimeter;
                }
            }))));
        fieldNameDetails.put("perimeter", new StructType.FieldNameDetails("perimeter", "perimeter", "getPerimeter", "setPerimeter"));
        validators = null;
        outerPerimeter = new StructType("com.vmware.vapi.test.structures.includable_structures.outer_perimeter", fields, IncludableStructuresTypes.OuterPerimeter.class, validators, false, null, fieldNameDetails);
        // Structure type : AnotherSpec
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The target is anotherTopLevelStruct in StructDefinitions of the diff package. Because
        // that static field is read only inside resolve(), this block does not itself cause
        // StructDefinitions to be initialized.
        fields.put("field", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.structures.diff.StructDefinitions.anotherTopLevelStruct;
                }
            }))));
        fieldNameDetails.put("field", new StructType.FieldNameDetails("field", "field", "getField", "setField"));
        validators = null;
        anotherSpec = new StructType("com.vmware.vapi.test.structures.includable_structures.another_spec", fields, IncludableStructuresTypes.AnotherSpec.class, validators, false, null, fieldNameDetails);

        // Method input definition: method
        fields = new HashMap<String, Type>();
        // any_value is a DynamicStructType with no validator list, while shape_value carries a
        // HasFieldsOfValidator tied to shape. Both reach the provider's method operation as
        // Structure parameters.
        fields.put("any_value", new DynamicStructType());
        fields.put("shape_value", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            }))));
        validators = null;
        __methodInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: method
        __methodOutput = new VoidType();

        // Method input definition: nested
        fields = new HashMap<String, Type>();
        // The validator targets outerPerimeter, and checking stops at that level. Perimeter and
        // shape are reached only through outerPerimeter's own field types.
        fields.put("outer_perimeter_value", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return outerPerimeter;
                }
            }))));
        validators = null;
        __nestedInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: nested
        __nestedOutput = new VoidType();

        // Method input definition: list
        fields = new HashMap<String, Type>();
        // The constrained dynamic struct is wrapped in a ListType, so the HasFieldsOfValidator
        // belongs to the element type. This matches the List<Structure> parameter of list.
        fields.put("shape_list", new ListType(
            new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return shape;
                        }
                    })))));
        validators = null;
        __listInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: list
        __listOutput = new VoidType();

        // Method input definition: another
        fields = new HashMap<String, Type>();
        // This uses the same target as anotherSpec's field, but here the dynamic struct is the
        // operation parameter itself rather than a field nested inside anotherSpec.
        fields.put("input", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.structures.diff.StructDefinitions.anotherTopLevelStruct;
                }
            }))));
        validators = null;
        __anotherInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: another
        __anotherOutput = new VoidType();

        // Method input definition: anotherNested
        fields = new HashMap<String, Type>();
        // spec is a TypeReference to anotherSpec instead of a dynamic struct, so the provider
        // receives the AnotherSpec binding class. The dynamic-struct constraint then sits one
        // level down, in its field.
        fields.put("spec", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return anotherSpec;
                }
            });
        validators = null;
        __anotherNestedInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: anotherNested
        __anotherNestedOutput = new VoidType();

        // Method input definition: multipleRestrictions
        fields = new HashMap<String, Type>();
        // shape_list and shape_value each get their own validator and TypeReference instance, and
        // both resolve to the same shape type.
        fields.put("shape_list", new ListType(
            new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return shape;
                        }
                    })))));
        fields.put("shape_value", new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            }))));
        validators = null;
        __multipleRestrictionsInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: multipleRestrictions
        __multipleRestrictionsOutput = new VoidType();

        // Method input definition: echo
        fields = new HashMap<String, Type>();
        // echo takes an unconstrained dynamic struct, but its output is declared just below as a
        // dynamic struct tied to shape.
        fields.put("any_value", new DynamicStructType());
        validators = null;
        __echoInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: echo
        __echoOutput = new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            })));

        // Method input definition: echoOptional
        fields = new HashMap<String, Type>();
        fields.put("any_value", new DynamicStructType());
        // return_output is a BooleanType placed next to any_value, and it lines up with the
        // boolean returnOutput parameter of echoOptional.
        fields.put("return_output", new BooleanType());
        validators = null;
        __echoOptionalInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: echoOptional
        __echoOptionalOutput = new OptionalType(new DynamicStructType(Arrays.asList((ConstraintValidator)new HasFieldsOfValidator(new TypeReference<StructType>() {
                // The echoOptional output wraps the shape-constrained dynamic struct in an
                // OptionalType rather than using it bare as echo does.
                @Override
                public StructType resolve() {
                    return shape;
                }
            }))));

        // Method input definition: echoShape
        fields = new HashMap<String, Type>();
        // echoShape uses a TypeReference to shape for both its input and its output, so the
        // provider sees the Shape binding class in both directions, unlike echo's Structure.
        fields.put("shape", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            });
        validators = null;
        __echoShapeInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: echoShape
        __echoShapeOutput = new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            };

        // Method input definition: inputRefStructure
        fields = new HashMap<String, Type>();
        // peri_value refers to the static perimeter type, whose shape field is still a dynamic
        // struct tied to shape.
        fields.put("peri_value", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return perimeter;
                }
            });
        validators = null;
        __inputRefStructureInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: inputRefStructure
        __inputRefStructureOutput = new VoidType();

        // Method input definition: getRefStructure
        fields = new HashMap<String, Type>();
        // An empty fields map gives an input struct with no fields, which matches getRefStructure
        // taking only its async context.
        validators = null;
        __getRefStructureInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: getRefStructure
        __getRefStructureOutput = new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return perimeter;
                }
            };

        // Method input definition: getRefStructureBuggy
        fields = new HashMap<String, Type>();
        // This is defined the same way as getRefStructure: no input fields, and an output
        // TypeReference that resolves to perimeter.
        validators = null;
        __getRefStructureBuggyInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: getRefStructureBuggy
        __getRefStructureBuggyOutput = new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return perimeter;
                }
            };

        // Method input definition: inputStaticShape
        fields = new HashMap<String, Type>();
        fields.put("input", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            });
        validators = null;
        __inputStaticShapeInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: inputStaticShape
        __inputStaticShapeOutput = new VoidType();

        // Method input definition: outputStaticShape
        fields = new HashMap<String, Type>();
        // There are no input fields, and the output below is a reference to shape, which gives
        // outputStaticShape its AsyncContext<Shape> result.
        validators = null;
        __outputStaticShapeInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
        // Method output definiton: outputStaticShape
        __outputStaticShapeOutput = new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return shape;
                }
            };
    }
}
