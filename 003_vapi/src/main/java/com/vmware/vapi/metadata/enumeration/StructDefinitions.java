/*
 * Builds the runtime type descriptors (StructType) for the metadata structures in this package,
 * which describe products, packages, services, operations, structures, fields, enumerations and
 * types, so values can be converted to and from their binding classes and validated. Each static
 * block fills an ordered map from wire field name to binding type and a map of FieldNameDetails,
 * optionally adds union validators, and then assigns one public static field. The blocks run in
 * textual order during class initialization, so any field that points to another structure goes
 * through a TypeReference whose resolve() reads the target static field only when called. That
 * lets a block refer to a field assigned later, and it lets cyclic shapes such as type →
 * generic_instantiation → element_type → type be built.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static StructType constants. All of them are assigned during class initialization, so
 * the first access to any one of them builds all of them.
 */
public class StructDefinitions {

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.enumeration_info' structure
     */
    public static final StructType enumerationInfo;
    static {
        // Each static block declares its own locals, so the same names (fields, details,
        // validators) are reused in every block without clashing.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup EnumerationInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // fields is a LinkedHashMap, so the StructType sees its fields in the order they are put.
        // fieldNameDetails is a plain HashMap because it is only looked up by name.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("constants", new ListType(new StringType()));
        // The arguments are the wire name, the property name, the getter and the setter. The first
        // two match here because the wire name has no underscore; compare generic_type, which
        // becomes genericType. Each entry is stored under details.getCanonicalName().
        details = new FieldNameDetails("constants", "constants", "getConstants", "setConstants");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup EnumerationInfo validators
         */
        validators = null;

        // Every block passes the same trailing false and null. Only the canonical name, the field
        // map, the binding class and the validator list differ between blocks.
        enumerationInfo = new StructType(
                "com.vmware.vapi.metadata.enumeration.enumeration_info", fields,
                EnumerationInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.field_info' structure
     */
    public static final StructType fieldInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup FieldInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("name", new StringType());
        details = new FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // type is declared and assigned further down. A plain read here would be an illegal
        // forward reference, and a qualified read would still see null. The anonymous resolve()
        // reads the field only when it is called, after class initialization has assigned it.
        fields.put("type", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return type;
            }
        });
        details = new FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup FieldInfo validators
         */
        validators = null;

        fieldInfo = new StructType("com.vmware.vapi.metadata.enumeration.field_info", fields,
                FieldInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.generic_instantiation'
     * structure
     */
    public static final StructType genericInstantiation;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;

        /*
         * Setup GenericInstantiation fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // generic_type is the discriminant that the union validator below checks to decide which
        // of element_type and map_type belongs to the value.
        fields.put("generic_type", new com.vmware.vapi.bindings.type.EnumType(
                "com.vmware.vapi.metadata.enumeration.generic_instantiation.generic_type",
                GenericInstantiation.GenericType.class));
        details = new FieldNameDetails("generic_type", "genericType", "getGenericType",
                "setGenericType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // element_type points back to type, and type's generic_instantiation points here, so the
        // two descriptors form a cycle. Only the lazy references let both be built.
        fields.put("element_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return type;
            }
        }));
        details = new FieldNameDetails("element_type", "elementType", "getElementType",
                "setElementType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // mapType is assigned in the next block, so this reference also has to be resolved lazily.
        fields.put("map_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return mapType;
            }
        }));
        details = new FieldNameDetails("map_type", "mapType", "getMapType", "setMapType");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup GenericInstantiation validators
         */
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);

        // This table ties each generic_type value to the field it uses. A value with generic_type
        // MAP is expected to carry map_type. LIST, OPTIONAL and SET each use element_type instead.
        // A MAP value therefore leaves element_type unset.
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        caseFields.put("LIST", Arrays.asList(new UnionValidator.FieldData("element_type", false)));
        caseFields.put("OPTIONAL", Arrays.asList(new UnionValidator.FieldData("element_type",
                false)));
        caseFields.put("SET", Arrays.asList(new UnionValidator.FieldData("element_type", false)));
        caseFields.put("MAP", Arrays.asList(new UnionValidator.FieldData("map_type", false)));
        // This is the only validator, so the list was sized for one element. It attaches the case
        // table to the discriminant field generic_type.
        validators.add(new UnionValidator("generic_type", caseFields));

        genericInstantiation = new StructType(
                "com.vmware.vapi.metadata.enumeration.generic_instantiation", fields,
                GenericInstantiation.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.map_type' structure
     */
    public static final StructType mapType;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup MapType fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // Both the key and the value descriptions point back to type, so a map of maps nests
        // through type → generic_instantiation → map_type again.
        fields.put("map_key_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return type;
            }
        }));
        details = new FieldNameDetails("map_key_type", "mapKeyType", "getMapKeyType",
                "setMapKeyType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("map_value_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return type;
            }
        }));
        details = new FieldNameDetails("map_value_type", "mapValueType", "getMapValueType",
                "setMapValueType");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup MapType validators
         */
        validators = null;

        mapType = new StructType("com.vmware.vapi.metadata.enumeration.map_type", fields,
                MapType.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.operation_info' structure
     */
    public static final StructType operationInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup OperationInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // params is a list whose elements are fieldInfo structures, the same element type that
        // structureInfo uses for its fields.
        fields.put("params", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return fieldInfo;
            }
        }));
        details = new FieldNameDetails("params", "params", "getParams", "setParams");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // output_type is optional, so an operation value may leave it unset.
        fields.put("output_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return type;
            }
        }));
        details = new FieldNameDetails("output_type", "outputType", "getOutputType",
                "setOutputType");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup OperationInfo validators
         */
        validators = null;

        operationInfo = new StructType("com.vmware.vapi.metadata.enumeration.operation_info",
                fields, OperationInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.package_info' structure
     */
    public static final StructType packageInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup PackageInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The bindings MapType is fully qualified because the simple name MapType in this package
        // is the binding class used by the map_type block. The key is an IdType tagged with the
        // resource type string.
        fields.put("structures", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.structure"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return structureInfo;
            }
        }));
        // serviceInfo also has a structures field. Each block builds its own fieldNameDetails map,
        // so the two entries do not collide.
        details = new FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("enumerations", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return enumerationInfo;
            }
        }));
        details = new FieldNameDetails("enumerations", "enumerations", "getEnumerations",
                "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("services", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.service"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return serviceInfo;
            }
        }));
        details = new FieldNameDetails("services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup PackageInfo validators
         */
        validators = null;

        packageInfo = new StructType("com.vmware.vapi.metadata.enumeration.package_info", fields,
                PackageInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.product_data' structure
     */
    public static final StructType productData;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup ProductData fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // productInfo is assigned in a later block, so info goes through a lazy reference.
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return productInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // checksum is a plain required string stored next to the product info.
        fields.put("checksum", new StringType());
        details = new FieldNameDetails("checksum", "checksum", "getChecksum", "setChecksum");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup ProductData validators
         */
        validators = null;

        productData = new StructType("com.vmware.vapi.metadata.enumeration.product_data", fields,
                ProductData.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.product_info' structure
     */
    public static final StructType productInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup ProductInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // productInfo is one level above packageInfo in the tree. Packages map to services,
        // services map to operations, and operations list their params.
        fields.put("packages", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.package"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return packageInfo;
            }
        }));
        details = new FieldNameDetails("packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup ProductInfo validators
         */
        validators = null;

        productInfo = new StructType("com.vmware.vapi.metadata.enumeration.product_info", fields,
                ProductInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.service_info' structure
     */
    public static final StructType serviceInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup ServiceInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // Each service keeps its operations in a map keyed by operation ids, with operationInfo
        // values.
        fields.put("operations", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.operation"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return operationInfo;
            }
        }));
        details = new FieldNameDetails("operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("structures", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.structure"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return structureInfo;
            }
        }));
        details = new FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("enumerations", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return enumerationInfo;
            }
        }));
        details = new FieldNameDetails("enumerations", "enumerations", "getEnumerations",
                "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup ServiceInfo validators
         */
        validators = null;

        serviceInfo = new StructType("com.vmware.vapi.metadata.enumeration.service_info", fields,
                ServiceInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.structure_info' structure
     */
    public static final StructType structureInfo;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Setup StructureInfo fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // Unlike packageInfo and serviceInfo, a structure has no structures map. It carries only
        // the enumerations it references and its own field list.
        fields.put("enumerations", new com.vmware.vapi.bindings.type.MapType(new IdType(
                "com.vmware.vapi.enumeration"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return enumerationInfo;
            }
        }));
        details = new FieldNameDetails("enumerations", "enumerations", "getEnumerations",
                "setEnumerations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Fields are kept as an ordered list of fieldInfo, not as a map keyed by name.
        fields.put("fields", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return fieldInfo;
            }
        }));
        details = new FieldNameDetails("fields", "fields", "getFields", "setFields");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup StructureInfo validators
         */
        validators = null;

        structureInfo = new StructType("com.vmware.vapi.metadata.enumeration.structure_info",
                fields, StructureInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * StructValue definition for 'com.vmware.vapi.metadata.enumeration.type' structure
     */
    public static final StructType type;
    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;

        /*
         * Setup Type fields
         */
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // Type.Category.class names this package's Type binding class. That clash is why every map
        // declaration spells out com.vmware.vapi.bindings.type.Type in full.
        fields.put(
                "category",
                new com.vmware.vapi.bindings.type.EnumType(
                        "com.vmware.vapi.metadata.enumeration.type.category",
                        Type.Category.class));
        details = new FieldNameDetails("category", "category", "getCategory", "setCategory");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // generic_instantiation is optional because the validator below requires it only when
        // category is GENERIC.
        fields.put("generic_instantiation", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return genericInstantiation;
            }
        }));
        details = new FieldNameDetails("generic_instantiation", "genericInstantiation",
                "getGenericInstantiation", "setGenericInstantiation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The enum is wrapped in OptionalType so that values whose category is not USER_DEFINED
        // can omit it.
        fields.put(
                "user_defined_type",
                new OptionalType(
                        new com.vmware.vapi.bindings.type.EnumType(
                                "com.vmware.vapi.metadata.enumeration.type.user_defined_type",
                                Type.UserDefinedType.class)));
        details = new FieldNameDetails("user_defined_type", "userDefinedType",
                "getUserDefinedType", "setUserDefinedType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("user_defined_type_name", new OptionalType(new StringType()));
        details = new FieldNameDetails("user_defined_type_name", "userDefinedTypeName",
                "getUserDefinedTypeName", "setUserDefinedTypeName");
        fieldNameDetails.put(details.getCanonicalName(), details);

        /*
         * Setup Type validators
         */
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);

        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // GENERIC requires one field, while USER_DEFINED requires two: both user_defined_type and
        // user_defined_type_name. Only these two category values have fields tied to them in this
        // table.
        caseFields.put("GENERIC",
                Arrays.asList(new UnionValidator.FieldData("generic_instantiation", false)));
        caseFields.put("USER_DEFINED",
                Arrays.asList(new UnionValidator.FieldData("user_defined_type", false),
                        new UnionValidator.FieldData("user_defined_type_name", false)));
        validators.add(new UnionValidator("category", caseFields));

        // Type values are checked against both the field map and the category union validator.
        type = new StructType("com.vmware.vapi.metadata.enumeration.type", fields, Type.class,
                validators, false, null, fieldNameDetails);
    }

}
