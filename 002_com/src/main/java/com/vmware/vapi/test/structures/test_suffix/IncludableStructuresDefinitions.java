/*
 * Builds, once at class initialization, the runtime type descriptions for a set of test structures
 * and for the input and output of each operation declared by IncludableStructuresProvider. A
 * single static block fills the public static final fields in order, reusing a few local
 * variables. Each definition gets a new field map, named structures also record their field
 * accessor names, and then a StructType is built. Fields that accept any structure carrying a
 * given structure's fields are DynamicStructType values with a HasFieldsOfValidator, and static
 * dependencies are TypeReference values. Both read their target field only when resolve() is
 * called, so a definition may point at a field assigned later in the block or in another class.
 */
package com.vmware.vapi.test.structures.test_suffix;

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
 * Structure definitions for {@link IncludableStructuresTypes}.
 */
public class IncludableStructuresDefinitions {

    /**
     * Named structures, each bound to its nested class in IncludableStructuresTypes; all are
     * assigned in the static block, with perimeterBeforeShape first even though it points at
     * shape.
     */
    public static final StructType perimeterBeforeShape;
    public static final StructType shape;
    public static final StructType rectangle;
    public static final StructType includesShapeInnerClass;
    public static final StructType dog;
    public static final StructType perimeter;
    public static final StructType outerPerimeter;
    public static final StructType anotherSpec;
    /**
     * Per-operation types, paired by name with the methods of IncludableStructuresProvider: each
     * Input struct lists that method's parameters under snake_case names (anyValue becomes
     * any_value), and each Output holds the result type.
     */
    public static final StructType __methodInput;
    /**
     * Output fields are typed Type rather than StructType because the results here are VoidType,
     * DynamicStructType, OptionalType or TypeReference values.
     */
    public static final Type __methodOutput;
    public static final StructType __nestedInput;
    public static final Type __nestedOutput;
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __anotherInput;
    public static final Type __anotherOutput;
    public static final StructType __anotherNestedInput;
    public static final Type __anotherNestedOutput;
    public static final StructType __multipleRestrictionsInput;
    public static final Type __multipleRestrictionsOutput;
    public static final StructType __echoInput;
    public static final Type __echoOutput;
    public static final StructType __echoOptionalInput;
    public static final Type __echoOptionalOutput;
    public static final StructType __echoShapeInput;
    public static final Type __echoShapeOutput;
    public static final StructType __inputRefStructureInput;
    public static final Type __inputRefStructureOutput;
    public static final StructType __getRefStructureInput;
    public static final Type __getRefStructureOutput;
    public static final StructType __getRefStructureBuggyInput;
    public static final Type __getRefStructureBuggyOutput;
    public static final StructType __inputStaticShapeInput;
    public static final Type __inputStaticShapeOutput;
    public static final StructType __outputStaticShapeInput;
    public static final Type __outputStaticShapeOutput;

    static {
        // Scratch variables shared by every definition below; each block assigns fields, and
        // named-structure blocks also assign fieldNameDetails and details, before using them, so
        // nothing from one definition carries into the next.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps insertion order, so a named structure's fields iterate in the order
        // they are put; for rectangle that is width, height, color.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // The shape field accepts any structure, which HasFieldsOfValidator checks against shape's
        // fields. The anonymous TypeReference is required because shape is still null here, being
        // assigned below; reading it now would capture null, while resolve() reads the field each
        // time it is called.
        fields.put("shape", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})})));
        details = new StructType.FieldNameDetails("shape", "shape", "getShape", "setShape");
        // Details are indexed by their canonical name, so a structure with several fields, such as
        // rectangle, adds one entry per field to the same map.
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Arguments are the qualified structure name, the fields, the binding class that values
        // map to, the validators (null for every definition in this block) and the accessor-name
        // map; the false and null arguments are the same for every named structure here.
        perimeterBeforeShape = new StructType(
                "com.vmware.vapi.test.structures.includable_structures.perimeter_before_shape",
                fields,
                IncludableStructuresTypes.PerimeterBeforeShape.class,
                validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("color", new StringType());
        details = new StructType.FieldNameDetails("color", "color", "getColor", "setColor");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // shape has a single string field and is the target that most HasFieldsOfValidator checks
        // in this block resolve to.
        shape = new StructType("com.vmware.vapi.test.structures.includable_structures.shape", fields,
          IncludableStructuresTypes.Shape.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("width", new IntegerType());
        details = new StructType.FieldNameDetails("width", "width", "getWidth", "setWidth");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("height", new IntegerType());
        details = new StructType.FieldNameDetails("height", "height", "getHeight", "setHeight");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("color", new StringType());
        details = new StructType.FieldNameDetails("color", "color", "getColor", "setColor");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // rectangle carries width, height and color; color is the only field it has in common with
        // shape.
        rectangle = new StructType(
                "com.vmware.vapi.test.structures.includable_structures.rectangle",
                fields,
                IncludableStructuresTypes.Rectangle.class,
                validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("color", new StringType());
        details = new StructType.FieldNameDetails("color", "color", "getColor", "setColor");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Same single color field as shape, but registered under its own name and bound to its own
        // class.
        includesShapeInnerClass = new StructType(
                "com.vmware.vapi.test.structures.includable_structures.includes_shape_inner_class",
                fields,
                IncludableStructuresTypes.IncludesShapeInnerClass.class,
                validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("name", new StringType());
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // dog has only a name field and, unlike shape, no color field.
        dog = new StructType("com.vmware.vapi.test.structures.includable_structures.dog", fields,
          IncludableStructuresTypes.Dog.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("shape", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})})));
        details = new StructType.FieldNameDetails("shape", "shape", "getShape", "setShape");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Defined like perimeterBeforeShape but placed after shape; because both resolve shape
        // lazily, the placement does not change what their validators see.
        perimeter = new StructType("com.vmware.vapi.test.structures.includable_structures.perimeter", fields,
          IncludableStructuresTypes.Perimeter.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // outerPerimeter constrains its field by perimeter, which in turn constrains by shape,
        // forming the three-level chain that the nested operation takes as input.
        fields.put("perimeter", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.perimeter;
    }

})})));
        details = new StructType.FieldNameDetails("perimeter", "perimeter", "getPerimeter", "setPerimeter");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        outerPerimeter = new StructType(
                "com.vmware.vapi.test.structures.includable_structures.outer_perimeter",
                fields,
                IncludableStructuresTypes.OuterPerimeter.class,
                validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // The target belongs to StructDefinitions in another package; reading it inside resolve()
        // means that class is initialized, if it is not already, on the first resolve call rather
        // than while this block runs.
        fields.put("field", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.structures.diff.test_suffix.StructDefinitions.anotherTopLevelStruct;
    }

})})));
        details = new StructType.FieldNameDetails("field", "field", "getField", "setField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        anotherSpec = new StructType(
                "com.vmware.vapi.test.structures.includable_structures.another_spec", fields,
                IncludableStructuresTypes.AnotherSpec.class, validators, false, null, fieldNameDetails);

        // Operation inputs use HashMap, so parameter iteration order is unspecified. They pass
        // null instead of a FieldNameDetails map, and values are bound to the generic StructValue
        // class rather than to a generated class.
        fields = new HashMap<String, Type>();
        // any_value has no validator, so any structure is accepted, while shape_value is checked
        // against shape; the pair matches method(anyValue, shapeValue) in the provider.
        fields.put("any_value", new DynamicStructType());
        fields.put("shape_value", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})})));
        validators = null;
        __methodInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Operations without a result get VoidType, matching their AsyncContext<Void> parameter in
        // the provider.
        __methodOutput = new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("outer_perimeter_value", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.outerPerimeter;
    }

})})));
        validators = null;
        __nestedInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __nestedOutput = new VoidType();

        fields = new HashMap<String, Type>();
        // The validator sits on the list's element type, so each element of shape_list is checked
        // against shape on its own.
        fields.put("shape_list", new ListType(new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})}))));
        validators = null;
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __listOutput = new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("input", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.structures.diff.test_suffix.StructDefinitions.anotherTopLevelStruct;
    }

})})));
        validators = null;
        __anotherInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __anotherOutput = new VoidType();

        fields = new HashMap<String, Type>();
        // spec is a plain TypeReference to anotherSpec, so the provider's anotherNested receives
        // the concrete AnotherSpec class rather than a generic Structure; the dynamic part lies
        // one level down, inside anotherSpec's field.
        fields.put("spec", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.anotherSpec;
            }
        });
        validators = null;
        __anotherNestedInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __anotherNestedOutput = new VoidType();

        fields = new HashMap<String, Type>();
        // The list element and the single value each get their own DynamicStructType and validator
        // instance, although both check against shape.
        fields.put("shape_list", new ListType(new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})}))));
        fields.put("shape_value", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})})));
        validators = null;
        __multipleRestrictionsInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __multipleRestrictionsOutput = new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("any_value", new DynamicStructType());
        validators = null;
        __echoInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // echo accepts an unconstrained structure as input but declares its result as a dynamic
        // structure checked against shape.
        __echoOutput = new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})}));

        fields = new HashMap<String, Type>();
        fields.put("any_value", new DynamicStructType());
        fields.put("return_output", new BooleanType());
        validators = null;
        __echoOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // OptionalType lets the result be absent; the return_output boolean arrives in the
        // provider as returnOutput alongside the value.
        __echoOptionalOutput = new OptionalType(new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
           new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
    }

})})));

        fields = new HashMap<String, Type>();
        fields.put("shape", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
            }
        });
        validators = null;
        __echoShapeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Input and output both reference shape statically, so echoShape works with
        // IncludableStructuresTypes.Shape on both sides.
        __echoShapeOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
        }
}
;

        fields = new HashMap<String, Type>();
        // peri_value is a static reference to perimeter, whose own shape field stays dynamic.
        fields.put("peri_value", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.perimeter;
            }
        });
        validators = null;
        __inputRefStructureInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __inputRefStructureOutput = new VoidType();

        // An empty field map describes an operation whose only provider parameter is the context.
        fields = new HashMap<String, Type>();
        validators = null;
        __getRefStructureInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __getRefStructureOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.perimeter;
            }
        };

        fields = new HashMap<String, Type>();
        validators = null;
        __getRefStructureBuggyInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Built the same way as __getRefStructureOutput, as a reference to perimeter.
        __getRefStructureBuggyOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.perimeter;
            }
        };

        fields = new HashMap<String, Type>();
        // input here is a static reference to shape, unlike the dynamic, validator-checked input
        // of __anotherInput.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
            }
        });
        validators = null;
        __inputStaticShapeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __inputStaticShapeOutput = new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __outputStaticShapeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The output is a static shape reference, and the input map is empty because
        // outputStaticShape takes no parameters.
        __outputStaticShapeOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return IncludableStructuresDefinitions.shape;
            }
        };
    }

}
