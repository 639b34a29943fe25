/*
 * Builds, once at class initialization, the binding type descriptors for the dynamic_conversion
 * structures and for the input and output of each operation. One static block fills the public
 * static final fields in a fixed order. Each structure gets an insertion-ordered map from field
 * name to type, plus a map of field name details keyed by canonical name, and is then wrapped in a
 * StructType tied to its DynamicConversionTypes class. Nested structure fields and every operation
 * input point to other descriptors through TypeReference objects whose resolve() reads the static
 * field only when it is called, so that field must be assigned before then. Every operation output
 * is a VoidType.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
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
 * Type, structure and function definitions for the "dynamic_conversion"
 * package.
 */
public class DynamicConversionDefinitions {
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.Input".
     */
    public static final StructType input;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.OtherStruct".
     */
    public static final StructType otherStruct;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleList".
     */
    public static final StructType simpleList;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleLong".
     */
    public static final StructType simpleLong;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleDouble".
     */
    public static final StructType simpleDouble;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleBoolean".
     */
    public static final StructType simpleBoolean;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleSecret".
     */
    public static final StructType simpleSecret;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleOptional".
     */
    public static final StructType simpleOptional;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleMap".
     */
    public static final StructType simpleMap;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleSet".
     */
    public static final StructType simpleSet;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleBinary".
     */
    public static final StructType simpleBinary;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.Model".
     */
    public static final StructType model;
    /**
     * Structure type definition for class
     * "com.vmware.vapi.test.structures.DynamicConversionTypes.CreateParams".
     */
    public static final StructType createParams;
    /**
     * Operation input type for <tt>create</tt> operation.
     */
    public static final StructType __createInput;
    /**
     * Operation output type for <tt>create</tt> operation.
     */
    public static final Type __createOutput;
    /**
     * Operation input type for <tt>acceptSimpleStruct</tt> operation.
     */
    public static final StructType __acceptSimpleStructInput;
    /**
     * Operation output type for <tt>acceptSimpleStruct</tt> operation.
     */
    public static final Type __acceptSimpleStructOutput;
    /**
     * Operation input type for <tt>acceptSimpleList</tt> operation.
     */
    public static final StructType __acceptSimpleListInput;
    /**
     * Operation output type for <tt>acceptSimpleList</tt> operation.
     */
    public static final Type __acceptSimpleListOutput;
    /**
     * Operation input type for <tt>acceptSimpleLong</tt> operation.
     */
    public static final StructType __acceptSimpleLongInput;
    /**
     * Operation output type for <tt>acceptSimpleLong</tt> operation.
     */
    public static final Type __acceptSimpleLongOutput;
    /**
     * Operation input type for <tt>acceptSimpleDouble</tt> operation.
     */
    public static final StructType __acceptSimpleDoubleInput;
    /**
     * Operation output type for <tt>acceptSimpleDouble</tt> operation.
     */
    public static final Type __acceptSimpleDoubleOutput;
    /**
     * Operation input type for <tt>acceptSimpleBoolean</tt> operation.
     */
    public static final StructType __acceptSimpleBooleanInput;
    /**
     * Operation output type for <tt>acceptSimpleBoolean</tt> operation.
     */
    public static final Type __acceptSimpleBooleanOutput;
    /**
     * Operation input type for <tt>acceptSimpleSecret</tt> operation.
     */
    public static final StructType __acceptSimpleSecretInput;
    /**
     * Operation output type for <tt>acceptSimpleSecret</tt> operation.
     */
    public static final Type __acceptSimpleSecretOutput;
    /**
     * Operation input type for <tt>acceptSimpleOptional</tt> operation.
     */
    public static final StructType __acceptSimpleOptionalInput;
    /**
     * Operation output type for <tt>acceptSimpleOptional</tt> operation.
     */
    public static final Type __acceptSimpleOptionalOutput;
    /**
     * Operation input type for <tt>acceptSimpleMap</tt> operation.
     */
    public static final StructType __acceptSimpleMapInput;
    /**
     * Operation output type for <tt>acceptSimpleMap</tt> operation.
     */
    public static final Type __acceptSimpleMapOutput;
    /**
     * Operation input type for <tt>acceptSimpleSet</tt> operation.
     */
    public static final StructType __acceptSimpleSetInput;
    /**
     * Operation output type for <tt>acceptSimpleSet</tt> operation.
     */
    public static final Type __acceptSimpleSetOutput;
    /**
     * Operation input type for <tt>acceptSimpleBinary</tt> operation.
     */
    public static final StructType __acceptSimpleBinaryInput;
    /**
     * Operation output type for <tt>acceptSimpleBinary</tt> operation.
     */
    public static final Type __acceptSimpleBinaryOutput;

    static {

        // Scratch locals shared by every definition below. Each block reassigns them to fresh maps
        // before adding entries, so a StructType built earlier never receives a map that a later
        // block goes on to fill.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        // Reassigned once per field, immediately before its entry is put into fieldNameDetails.
        // The object is never reused across fields.
        StructType.FieldNameDetails details = null;
        // Stays null for every structure and operation input in this block. The only constraint in
        // this class is the validator list passed to the create_params field type further down.
        List<ConstraintValidator> validators = null;

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.Input".

        fields = new LinkedHashMap<String, Type>();
        // Unlike fields, a LinkedHashMap that keeps insertion order (here string before struct),
        // this is a HashMap with no defined iteration order. Its entries are found by canonical
        // name, not by position.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // A plain StringType, not wrapped in OptionalType as the string fields of OtherStruct,
        // SimpleList and Model are.
        fields.put("string", new StringType());
        // The first two arguments are both the field name here, followed by the getter and setter
        // names for the field in the binding class.
        details = new StructType.FieldNameDetails("string", "string", "getString", "setString");
        // The key is whatever getCanonicalName() returns for these details, so any lookup in this
        // map must use that same form of the name.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Built with no arguments, unlike the create_params field below, which receives a list
        // holding a validator.
        fields.put("struct", new DynamicStructType());
        details = new StructType.FieldNameDetails("struct", "struct", "getStruct", "setStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // The dotted name places the descriptor in the dynamic_conversion package, and Input.class
        // is the binding class for its values. The false and null arguments are the same for every
        // structure defined here, and only structures are given a fieldNameDetails map.
        input = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.input", fields, DynamicConversionTypes.Input.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.OtherStruct".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Wrapping StringType in OptionalType lets a be left unset in an OtherStruct value.
        fields.put("a", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("a", "a", "getA", "setA");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // OtherStruct has a single optional field, so its fields map holds one entry.
        otherStruct = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.other_struct", fields, DynamicConversionTypes.OtherStruct.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleList".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The same optional string field a as OtherStruct, declared again with its own type
        // instances rather than shared with OtherStruct.
        fields.put("a", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("a", "a", "getA", "setA");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The elements are IntegerType, the same type SimpleLong, SimpleOptional and SimpleSet use
        // for their b field.
        fields.put("b", new ListType(new IntegerType()));
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Field order in this descriptor is a then b, because that is the insertion order into the
        // LinkedHashMap.
        simpleList = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_list", fields, DynamicConversionTypes.SimpleList.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleLong".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // SimpleLong's b uses IntegerType. No separate long type is imported or used in these
        // definitions.
        fields.put("b", new IntegerType());
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Like SimpleList, this class has a field named b, but each descriptor owns a separate
        // fields map, so the entries stay independent.
        simpleLong = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_long", fields, DynamicConversionTypes.SimpleLong.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleDouble".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // A DoubleType field. It is the only floating-point field among these structures.
        fields.put("b", new DoubleType());
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Each simple structure from here on follows the same pattern: a single field b whose type
        // is the only thing that changes.
        simpleDouble = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_double", fields, DynamicConversionTypes.SimpleDouble.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleBoolean".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // A BooleanType field with no optional wrapper, so b is not declared optional.
        fields.put("b", new BooleanType());
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Built the same way as the other single-field structures, with null validators and the
        // shared false and null arguments.
        simpleBoolean = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_boolean", fields, DynamicConversionTypes.SimpleBoolean.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleSecret".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // b is declared as SecretType instead of StringType, so the type carried in the descriptor
        // is distinct from a plain string.
        fields.put("b", new SecretType());
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Same shape as the other single-field structures, with only the field type changed.
        simpleSecret = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_secret", fields, DynamicConversionTypes.SimpleSecret.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleOptional".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The same IntegerType as SimpleLong, but wrapped in OptionalType so b may be absent.
        fields.put("b", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Comparing this descriptor with simpleLong isolates the effect of OptionalType on one
        // integer field.
        simpleOptional = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_optional", fields, DynamicConversionTypes.SimpleOptional.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleMap".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // A map whose keys and values are both StringType.
        fields.put("b", new MapType(new StringType(), new StringType()));
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Same shape as the other single-field structures, with a MapType as the field type.
        simpleMap = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_map", fields, DynamicConversionTypes.SimpleMap.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleSet".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Integer elements held in a SetType rather than the ListType used by SimpleList.
        fields.put("b", new SetType(new IntegerType()));
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // Same shape as the other single-field structures, with a SetType as the field type.
        simpleSet = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_set", fields, DynamicConversionTypes.SimpleSet.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.SimpleBinary".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // A BinaryType field.
        fields.put("b", new BinaryType());
        details = new StructType.FieldNameDetails("b", "b", "getB", "setB");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // The last of the single-field structures. The definitions after it are the Model and
        // CreateParams pair and the operation inputs.
        simpleBinary = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.simple_binary", fields, DynamicConversionTypes.SimpleBinary.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.Model".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // name and description are both optional strings. They are inserted in that order, so the
        // descriptor lists name first.
        fields.put("name", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("description", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // model must be assigned before any call to resolve() on the reference inside
        // CreateParams. That holds because it is set here, earlier in the same static block.
        model = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.model", fields, DynamicConversionTypes.Model.class, validators, false, null, fieldNameDetails);

        // Initialize type definition for structure class "com.vmware.vapi.test.structures.DynamicConversionTypes.CreateParams".

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The model field refers to the Model descriptor through a TypeReference rather than
        // holding the StructType itself. resolve() reads the static field model when it is called,
        // not when the reference is created.
        fields.put("model", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // Returns the same shared descriptor on every call. If this ran before model was
                // assigned, it would return null.
                return model;
            }
        });
        details = new StructType.FieldNameDetails("model", "model", "getModel", "setModel");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // createParams is assigned here, before __createInput is built, so the reference used by
        // the create operation can resolve once the static block has run.
        createParams = new StructType("com.vmware.vapi.test.structures.dynamic_conversion.create_params", fields, DynamicConversionTypes.CreateParams.class, validators, false, null, fieldNameDetails);

        // Initialize __createInput.
        fields = new HashMap<String, Type>();
        // create_params takes a dynamic structure that carries one constraint, a
        // HasFieldsOfValidator bound to createParams through a TypeReference. The cast makes
        // Arrays.asList produce a List<ConstraintValidator> instead of a
        // List<HasFieldsOfValidator>.
        fields.put("create_params", new DynamicStructType(Arrays.asList((ConstraintValidator) new HasFieldsOfValidator(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    // Read lazily, like the other references. createParams is already set at this
                    // point, so after class initialization this returns a non-null descriptor.
                    return createParams;
                }
            }))));

        validators = null;

        // Operation inputs differ from the structures above in four ways: a plain HashMap of
        // fields, the shared name operation-input, StructValue.class in place of a binding class,
        // and null where the structures pass fieldNameDetails.
        __createInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __createOutput.
        __createOutput = new VoidType();

        // Initialize __acceptSimpleStructInput.
        fields = new HashMap<String, Type>();
        // Every accept operation input has a single field named input, whose reference resolves to
        // the Input descriptor.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // input is assigned first in the static block, so this returns the Input
                // descriptor whenever it is called after initialization.
                return input;
            }
        });

        validators = null;

        // acceptSimpleStruct takes only input, so this descriptor has one field and a void output.
        __acceptSimpleStructInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleStructOutput.
        __acceptSimpleStructOutput = new VoidType();

        // Initialize __acceptSimpleListInput.
        fields = new HashMap<String, Type>();
        // Each accept operation builds its own anonymous TypeReference, but all of them return the
        // same static input descriptor.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // Same name, field and arguments as __acceptSimpleStructInput, built as a separate
        // StructType instance.
        __acceptSimpleListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleListOutput.
        __acceptSimpleListOutput = new VoidType();

        // Initialize __acceptSimpleLongInput.
        fields = new HashMap<String, Type>();
        // Again a single field input resolved to the Input descriptor.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The long operation input has the same shape as the struct and list inputs.
        __acceptSimpleLongInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleLongOutput.
        __acceptSimpleLongOutput = new VoidType();

        // Initialize __acceptSimpleDoubleInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The double operation input has the same shape, with a void output.
        __acceptSimpleDoubleInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleDoubleOutput.
        __acceptSimpleDoubleOutput = new VoidType();

        // Initialize __acceptSimpleBooleanInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The boolean operation input has the same shape, with a void output.
        __acceptSimpleBooleanInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleBooleanOutput.
        __acceptSimpleBooleanOutput = new VoidType();

        // Initialize __acceptSimpleSecretInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The secret operation input has the same shape, with a void output.
        __acceptSimpleSecretInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleSecretOutput.
        __acceptSimpleSecretOutput = new VoidType();

        // Initialize __acceptSimpleOptionalInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The optional operation input has the same shape, with a void output.
        __acceptSimpleOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleOptionalOutput.
        __acceptSimpleOptionalOutput = new VoidType();

        // Initialize __acceptSimpleMapInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The map operation input has the same shape, with a void output.
        __acceptSimpleMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleMapOutput.
        __acceptSimpleMapOutput = new VoidType();

        // Initialize __acceptSimpleSetInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The set operation input has the same shape, with a void output.
        __acceptSimpleSetInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleSetOutput.
        __acceptSimpleSetOutput = new VoidType();

        // Initialize __acceptSimpleBinaryInput.
        fields = new HashMap<String, Type>();
        // Resolves to input, the same descriptor as for acceptSimpleStruct.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return input;
            }
        });

        validators = null;

        // The last operation input. Once its output is assigned, every public static final field
        // of the class has been set.
        __acceptSimpleBinaryInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Initialize __acceptSimpleBinaryOutput.
        __acceptSimpleBinaryOutput = new VoidType();
    }
}
