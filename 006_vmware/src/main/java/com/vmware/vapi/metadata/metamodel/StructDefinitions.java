/*
 * Builds the runtime type descriptors for the metamodel data structures, one public static final
 * StructType per structure, each set once in its own static initializer as the class loads. Each
 * block fills an insertion-ordered map from wire field name to field type, and a map of name
 * details that links each wire name to a binding property and its getter and setter. The block
 * then passes both maps, the canonical structure name and the binding class to the StructType
 * constructor. A field that holds another structure goes through a TypeReference whose resolve
 * method reads the target static field only when it is called, not while the block runs. That
 * deferral lets a definition name one declared further down (componentData names componentInfo) or
 * form a cycle (type and genericInstantiation name each other). The blocks run in file order and
 * share no state beyond the static fields they assign.
 */
package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the StructType definitions for the metamodel data types.
 */
public class StructDefinitions {

//
// Definition for ComponentData
//
    public static final StructType componentData;
    static {
        // Locals declared inside a static block are scoped to that block, so every definition
        // below can reuse the names fields, fieldNameDetails, details and validators without
        // clashing with the previous block.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps insertion order, so the fields of component_data iterate as info
        // then fingerprint, the same order as the puts below; reordering the puts reorders the
        // fields.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Name details are only stored and fetched by canonical name, never iterated in a required
        // order, so a plain HashMap is used here rather than an ordered one.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for info field
        fields.put("info",
                   new TypeReference<StructType>() {
                       // The anonymous TypeReference defers the lookup of the nested struct type
                       // until resolve is called, instead of capturing a value while this block
                       // runs.
                       @Override
                       public StructType resolve() {
                           // When this block runs, the static block for componentInfo, further
                           // down the file, has not executed yet, so this field still reads null
                           // at this point. Reading it inside resolve lets componentData name a
                           // struct that is only defined later.
                           return StructDefinitions.componentInfo;
                       }
                   });
        // The four arguments are the wire name, the binding property name, and the getter and
        // setter names on ComponentData; for info they all derive directly from "info".
        details = new StructType.FieldNameDetails(
                "info", "info", "getInfo", "setInfo");
        // Each field contributes exactly one entry, keyed by its canonical name, so a second field
        // with the same canonical name would replace the first entry.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for fingerprint field
        fields.put("fingerprint",
                   new StringType());
        // details is overwritten for each field; this is safe because the previous value was
        // already stored in fieldNameDetails by the put above.
        details = new StructType.FieldNameDetails(
                "fingerprint", "fingerprint", "getFingerprint", "setFingerprint");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are attached to component_data, so the StructType constructor
        // receives null for them.
        validators = null;

        // Builds the final descriptor from the canonical name, the ordered field map and the
        // ComponentData binding class. Being static final, it must be assigned exactly once, here.
        componentData =
                new StructType("com.vmware.vapi.metadata.metamodel.component_data",
                               fields, ComponentData.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ComponentInfo
//
    public static final StructType componentInfo;
    static {
        // These locals start out null and are replaced by fresh maps two lines down, so nothing
        // from the previous block leaks into component_info.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // A fresh name-details map per definition keeps each struct's accessor names separate from
        // every other struct's.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for packages field
        fields.put("packages",
                   new MapType(new IdType("com.vmware.vapi.package"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // packageInfo is defined further down the file, so it is likewise still
                           // null while this block runs; resolve fetches it on demand.
                           return StructDefinitions.packageInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       // The metadata map takes string keys and element_map values; every *_info
                       // definition below that carries a metadata field uses this same shape.
                       @Override
                       public StructType resolve() {
                           // elementMap is assigned in a later block, so here too only the
                           // deferred read inside resolve sees it set.
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        // documentation is a plain StringType, not wrapped in OptionalType, so unlike the optional
        // fields defined further down it is a required member of component_info.
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds the canonical name "com.vmware.vapi.metadata.metamodel.component_info" to the
        // ComponentInfo class with its four fields: name, packages, metadata and documentation.
        componentInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.component_info",
                               fields, ComponentInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ConstantInfo
//
    public static final StructType constantInfo;
    static {
        // Same per-block layout as above: declare the locals, create new maps, add each field
        // together with its details, then construct the StructType.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for type field
        fields.put("type",
                   new TypeReference<StructType>() {
                       // The field's type is itself a struct, so the TypeReference is placed
                       // directly in the field map rather than inside a list or map type.
                       @Override
                       public StructType resolve() {
                           // The simple name Type in this package refers to the metamodel binding
                           // class, not to the bindings library's Type; this static field, named
                           // type, holds that struct's descriptor and is defined near the end of
                           // the file.
                           return StructDefinitions.type;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for value field
        fields.put("value",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // constantValue is assigned in the very next block, which still runs
                           // after this one, so a deferred read is needed here too.
                           return StructDefinitions.constantValue;
                       }
                   });
        // value maps to a property named value with getValue/setValue, distinct from the field
        // type, whose accessors above are getType/setType.
        details = new StructType.FieldNameDetails(
                "value", "value", "getValue", "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // constant_info ends up with three required fields: type, value and documentation.
        constantInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.constant_info",
                               fields, ConstantInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ConstantValue
//
    public static final StructType constantValue;
    static {
        // Start of the constant_value definition, whose fields mix a required enum with two
        // optional members.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for category field
        fields.put("category",
                   new EnumType("com.vmware.vapi.metadata.metamodel.constant_value.category", ConstantValue.Category.class));
        // category is the only field of constant_value that is not wrapped in OptionalType, so it
        // is the only one required to be present.
        details = new StructType.FieldNameDetails(
                "category", "category", "getCategory", "setCategory");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for primitive_value field
        fields.put("primitive_value",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.primitiveValue;
                       }
                   }));
        // Snake-case wire names become camelCase property names: "primitive_value" maps to
        // primitiveValue, getPrimitiveValue and setPrimitiveValue.
        details = new StructType.FieldNameDetails(
                "primitive_value", "primitiveValue", "getPrimitiveValue", "setPrimitiveValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for list_value field
        fields.put("list_value",
                   new OptionalType(new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.primitiveValue;
                       }
                   })));
        // "list_value" yields listValue, getListValue and setListValue, following the same
        // snake-to-camel rule.
        details = new StructType.FieldNameDetails(
                "list_value", "listValue", "getListValue", "setListValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // constant_value is defined after constant_info even though constant_info refers to it;
        // this order only works because that reference is resolved lazily.
        constantValue =
                new StructType("com.vmware.vapi.metadata.metamodel.constant_value",
                               fields, ConstantValue.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ElementMap
//
    public static final StructType elementMap;
    static {
        // element_map has a single field, so this block adds one entry to each map.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for elements field
        fields.put("elements",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Many definitions above already name elementMap through resolve; it
                           // becomes non-null only once this block has finished.
                           return StructDefinitions.elementValue;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "elements", "elements", "getElements", "setElements");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // As with every other definition in this class, no validators are supplied.
        validators = null;

        // Assigns the element_map descriptor that all the metadata maps above refer to.
        elementMap =
                new StructType("com.vmware.vapi.metadata.metamodel.element_map",
                               fields, ElementMap.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ElementValue
//
    public static final StructType elementValue;
    static {
        // element_value pairs a required type enum with five optional members.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for type field
        fields.put("type",
                   new EnumType("com.vmware.vapi.metadata.metamodel.element_value.type", ElementValue.Type.class));
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for long_value field
        fields.put("long_value",
                   new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "long_value", "longValue", "getLongValue", "setLongValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for string_value field
        fields.put("string_value",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "string_value", "stringValue", "getStringValue", "setStringValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for list_value field
        fields.put("list_value",
                   new OptionalType(new ListType(new StringType())));
        details = new StructType.FieldNameDetails(
                "list_value", "listValue", "getListValue", "setListValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for structure_id field
        fields.put("structure_id",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "structure_id", "structureId", "getStructureId", "setStructureId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for structure_ids field
        fields.put("structure_ids",
                   new OptionalType(new ListType(new StringType())));
        details = new StructType.FieldNameDetails(
                "structure_ids", "structureIds", "getStructureIds", "setStructureIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // element_value ends up with six fields, in the order type, long_value, string_value,
        // list_value, structure_id, structure_ids.
        elementValue =
                new StructType("com.vmware.vapi.metadata.metamodel.element_value",
                               fields, ElementValue.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for EnumerationInfo
//
    public static final StructType enumerationInfo;
    static {
        // enumeration_info describes a named enumeration together with its list of values.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for values field
        fields.put("values",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // enumerationValueInfo is defined in the next block, so this reference
                           // is still null while enumeration_info is being built.
                           return StructDefinitions.enumerationValueInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "values", "values", "getValues", "setValues");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Validators stay null for enumeration_info.
        validators = null;

        // Binds enumeration_info to the EnumerationInfo class with name, values, metadata and
        // documentation.
        enumerationInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.enumeration_info",
                               fields, EnumerationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for EnumerationValueInfo
//
    public static final StructType enumerationValueInfo;
    static {
        // enumeration_value_info holds one value string together with its metadata and
        // documentation.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for value field
        fields.put("value",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "value", "value", "getValue", "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The deferred read of elementMap again works because element_map is
                           // already built by the time any caller resolves it.
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Assigns enumeration_value_info, which the values list of enumeration_info resolves to.
        enumerationValueInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.enumeration_value_info",
                               fields, EnumerationValueInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ErrorInfo
//
    public static final StructType errorInfo;
    static {
        // error_info has two required fields and no nested struct types, so none of its field
        // types needs a TypeReference.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for structure_id field
        fields.put("structure_id",
                   new IdType("com.vmware.vapi.structure"));
        // "structure_id" maps to the property structureId with getStructureId and setStructureId.
        details = new StructType.FieldNameDetails(
                "structure_id", "structureId", "getStructureId", "setStructureId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds error_info to ErrorInfo; operation_info's errors list resolves to this descriptor.
        errorInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.error_info",
                               fields, ErrorInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for FieldInfo
//
    public static final StructType fieldInfo;
    static {
        // field_info describes one named field; both structure_info and operation_info refer to it
        // through lists.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for type field
        fields.put("type",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Reading StructDefinitions.type inside resolve avoids the null that
                           // would be captured if the value were taken eagerly while this block
                           // runs.
                           return StructDefinitions.type;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // field_info ends up with name, type, metadata and documentation, all required.
        fieldInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.field_info",
                               fields, FieldInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for GenericInstantiation
//
    public static final StructType genericInstantiation;
    static {
        // generic_instantiation describes a generic type with a required kind enum and three
        // optional component types.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for generic_type field
        fields.put("generic_type",
                   new EnumType("com.vmware.vapi.metadata.metamodel.generic_instantiation.generic_type", GenericInstantiation.GenericType.class));
        details = new StructType.FieldNameDetails(
                "generic_type", "genericType", "getGenericType", "setGenericType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for element_type field
        fields.put("element_type",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // With the cycle above, neither descriptor could be given the other as
                           // a ready value when built; resolving through this field at call time
                           // breaks the loop.
                           return StructDefinitions.type;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "element_type", "elementType", "getElementType", "setElementType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for map_key_type field
        fields.put("map_key_type",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.type;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "map_key_type", "mapKeyType", "getMapKeyType", "setMapKeyType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for map_value_type field
        fields.put("map_value_type",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.type;
                       }
                   }));
        // "map_value_type" yields mapValueType, getMapValueType and setMapValueType.
        details = new StructType.FieldNameDetails(
                "map_value_type", "mapValueType", "getMapValueType", "setMapValueType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds generic_instantiation to the GenericInstantiation class with its four fields.
        genericInstantiation =
                new StructType("com.vmware.vapi.metadata.metamodel.generic_instantiation",
                               fields, GenericInstantiation.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for OperationInfo
//
    public static final StructType operationInfo;
    static {
        // operation_info gathers an operation's parameters, its result, its errors, metadata and
        // documentation.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for params field
        fields.put("params",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.fieldInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "params", "params", "getParams", "setParams");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for output field
        fields.put("output",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // operationResultInfo is still null while this block runs; only the
                           // deferred read inside resolve returns the built descriptor.
                           return StructDefinitions.operationResultInfo;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "output", "output", "getOutput", "setOutput");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for errors field
        fields.put("errors",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.errorInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "errors", "errors", "getErrors", "setErrors");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds operation_info to OperationInfo; service_info's operations map resolves to it.
        operationInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.operation_info",
                               fields, OperationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for OperationResultInfo
//
    public static final StructType operationResultInfo;
    static {
        // operation_result_info carries a result type plus its metadata and documentation.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for type field
        fields.put("type",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The result type resolves to the type descriptor, like the type fields
                           // of field_info and constant_info.
                           return StructDefinitions.type;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Assigns operation_result_info, completing the reference made by operation_info's output
        // field.
        operationResultInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.operation_result_info",
                               fields, OperationResultInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for PackageInfo
//
    public static final StructType packageInfo;
    static {
        // package_info groups structures, enumerations and services, each keyed by a typed
        // identifier.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for structures field
        fields.put("structures",
                   new MapType(new IdType("com.vmware.vapi.structure"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.structureInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for enumerations field
        fields.put("enumerations",
                   new MapType(new IdType("com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.enumerationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "enumerations", "enumerations", "getEnumerations", "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for services field
        fields.put("services",
                   new MapType(new IdType("com.vmware.vapi.service"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.serviceInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds package_info, which component_info's packages map resolves to.
        packageInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.package_info",
                               fields, PackageInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for PrimitiveValue
//
    public static final StructType primitiveValue;
    static {
        // primitive_value pairs a required type enum with four optional typed values.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for type field
        fields.put("type",
                   new EnumType("com.vmware.vapi.metadata.metamodel.primitive_value.type", PrimitiveValue.Type.class));
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for boolean_value field
        fields.put("boolean_value",
                   new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "boolean_value", "booleanValue", "getBooleanValue", "setBooleanValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for double_value field
        fields.put("double_value",
                   new OptionalType(new DoubleType()));
        details = new StructType.FieldNameDetails(
                "double_value", "doubleValue", "getDoubleValue", "setDoubleValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for long_value field
        fields.put("long_value",
                   new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "long_value", "longValue", "getLongValue", "setLongValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for string_value field
        fields.put("string_value",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "string_value", "stringValue", "getStringValue", "setStringValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds primitive_value, which constant_value uses both directly and as its list element
        // type.
        primitiveValue =
                new StructType("com.vmware.vapi.metadata.metamodel.primitive_value",
                               fields, PrimitiveValue.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ServiceInfo
//
    public static final StructType serviceInfo;
    static {
        // service_info holds operations, nested structures, enumerations and constants, plus
        // metadata and documentation.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for operations field
        fields.put("operations",
                   new MapType(new IdType("com.vmware.vapi.operation"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.operationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for structures field
        fields.put("structures",
                   new MapType(new IdType("com.vmware.vapi.structure"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.structureInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for enumerations field
        fields.put("enumerations",
                   new MapType(new IdType("com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.enumerationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "enumerations", "enumerations", "getEnumerations", "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for constants field
        fields.put("constants",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.constantInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "constants", "constants", "getConstants", "setConstants");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds service_info, the target of package_info's services map.
        serviceInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.service_info",
                               fields, ServiceInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for StructureInfo
//
    public static final StructType structureInfo;
    static {
        // structure_info describes a structure: its kind, nested enumerations and constants, its
        // ordered fields, metadata and documentation.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for type field
        fields.put("type",
                   new EnumType("com.vmware.vapi.metadata.metamodel.structure_info.type", StructureInfo.Type.class));
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for enumerations field
        fields.put("enumerations",
                   new MapType(new IdType("com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.enumerationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "enumerations", "enumerations", "getEnumerations", "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for constants field
        fields.put("constants",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.constantInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "constants", "constants", "getConstants", "setConstants");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for fields field
        fields.put("fields",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.fieldInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "fields", "fields", "getFields", "setFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for metadata field
        fields.put("metadata",
                   new MapType(new StringType(), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.elementMap;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for documentation field
        fields.put("documentation",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds structure_info, the value type of the structures maps in package_info and
        // service_info.
        structureInfo =
                new StructType("com.vmware.vapi.metadata.metamodel.structure_info",
                               fields, StructureInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for Type
//
    public static final StructType type;
    static {
        // type is the central type descriptor; field_info, constant_info, operation_result_info
        // and generic_instantiation all resolve to it.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for category field
        fields.put("category",
                   new EnumType("com.vmware.vapi.metadata.metamodel.type.category", Type.Category.class));
        // category is the only field of type that is not optional.
        details = new StructType.FieldNameDetails(
                "category", "category", "getCategory", "setCategory");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for builtin_type field
        fields.put("builtin_type",
                   new OptionalType(new EnumType("com.vmware.vapi.metadata.metamodel.type.builtin_type", Type.BuiltinType.class)));
        details = new StructType.FieldNameDetails(
                "builtin_type", "builtinType", "getBuiltinType", "setBuiltinType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for user_defined_type field
        fields.put("user_defined_type",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // userDefinedType is assigned in the last block of the file, so even
                           // here the read has to be deferred.
                           return StructDefinitions.userDefinedType;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "user_defined_type", "userDefinedType", "getUserDefinedType", "setUserDefinedType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for generic_instantiation field
        fields.put("generic_instantiation",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.genericInstantiation;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "generic_instantiation", "genericInstantiation", "getGenericInstantiation", "setGenericInstantiation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Assigns type only after genericInstantiation already exists; the references in both
        // directions still go through resolve.
        type =
                new StructType("com.vmware.vapi.metadata.metamodel.type",
                               fields, Type.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for UserDefinedType
//
    public static final StructType userDefinedType;
    static {
        // user_defined_type is the last definition: two required plain strings and no nested
        // struct types.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for resource_type field
        fields.put("resource_type",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "resource_type", "resourceType", "getResourceType", "setResourceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for resource_id field
        fields.put("resource_id",
                   new StringType());
        // "resource_id" maps to resourceId with getResourceId and setResourceId.
        details = new StructType.FieldNameDetails(
                "resource_id", "resourceId", "getResourceId", "setResourceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Once this final assignment runs, every TypeReference in the class resolves to a non-null
        // descriptor.
        userDefinedType =
                new StructType("com.vmware.vapi.metadata.metamodel.user_defined_type",
                               fields, UserDefinedType.class, validators, false,
                               null, fieldNameDetails);
    }
}
