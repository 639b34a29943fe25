/*
 * Builds the runtime type descriptors for the twelve identifier metadata structs, each in its own
 * static block that assigns one final StructType. Every block fills an insertion-ordered map from
 * wire field name to field type, and a second map from canonical name to the Java property and
 * accessor names. It then passes both maps to the StructType constructor together with the binding
 * class. Nested structs are referenced through TypeReference objects whose resolve() reads another
 * static field of this class, and every such target is assigned in an earlier block. The
 * descriptors form a tree from product_data down through packages, services, operations and
 * structures to field_info.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A class which defines all the struct definitions.
 */
public class StructDefinitions {

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.field_info' type.
     */
    public final static StructType fieldInfo;
    static {
        // Each block declares its own locals, so the maps built here belong only to this
        // descriptor and are never shared with the next block.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps fields in put order, so field_info's fields stay in declaration
        // order: name, then id_type.
        fields = new LinkedHashMap<String, Type>();
        // The accessor details are only looked up by name, so a plain HashMap is enough and its
        // order does not matter.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("name", new StringType());
        // The four arguments are the wire name, the Java property name, the getter and the setter;
        // for a one-word field all four follow from the same word.
        details = new FieldNameDetails("name", "name", "getName", "setName");
        // Entries are keyed by the details' canonical name, so each field put into fields gets a
        // matching entry; putting the same key twice would replace the earlier details.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("id_type", new StringType());
        // For example, wire name id_type maps to property idType with getIdType and setIdType;
        // every two-word field in this class follows this snake_case to camelCase pattern.
        details = new FieldNameDetails("id_type", "idType", "getIdType", "setIdType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are attached to this struct; every block in this class passes
        // null here.
        validators = null;
        // The descriptor combines the qualified type name, the ordered fields, the FieldInfo
        // binding class and the accessor details, and it is assigned exactly once, as the final
        // static field requires.
        fieldInfo = new StructType("com.vmware.vapi.metadata.identifier.field_info",
                fields, FieldInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.structure_info' type.
     */
    public final static StructType structureInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // fields is a list of field_info structs, and the element type is a TypeReference, so the
        // fieldInfo descriptor is read only when resolve() is called rather than captured now.
        fields.put("fields", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // fieldInfo is assigned in the block above, and static blocks run top to bottom,
                // so it is set before this block runs.
                return fieldInfo;
            }
        }));
        details = new FieldNameDetails("fields", "fields", "getFields", "setFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // structure_info has a single field, the member list, so its accessor map holds one entry.
        structureInfo = new StructType("com.vmware.vapi.metadata.identifier.structure_info",
                fields, StructureInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.structure_data' type.
     */
    public final static StructType structureData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // name is an identifier of resource type com.vmware.vapi.structure rather than a plain
        // string, unlike name in field_info.
        fields.put("name", new IdType("com.vmware.vapi.structure"));
        details = new FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // info holds one structure_info struct, not a list, through the same deferred reference.
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return structureInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        structureData = new StructType("com.vmware.vapi.metadata.identifier.structure_data",
                fields, StructureData.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.operation_identity' type.
     */
    public final static StructType operationIdentity;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // An operation is identified by two identifiers: the service it belongs to and the
        // operation name within that service.
        fields.put("service_name", new IdType("com.vmware.vapi.service"));
        details = new FieldNameDetails("service_name", "serviceName", "getServiceName", "setServiceName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // This name uses the com.vmware.vapi.operation resource type, so it is a different kind of
        // identifier from the service_name above.
        fields.put("name", new IdType("com.vmware.vapi.operation"));
        details = new FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operationIdentity = new StructType("com.vmware.vapi.metadata.identifier.operation_identity",
                fields, OperationIdentity.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.operation_info' type.
     */
    public final static StructType operationInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // params reuses field_info, so each parameter is described by the same name and id_type
        // pair as a structure member.
        fields.put("params", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return fieldInfo;
            }
        }));
        details = new FieldNameDetails("params", "params", "getParams", "setParams");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // output_id_type is wrapped in OptionalType, so it may be absent, whereas id_type in
        // field_info is a required string.
        fields.put("output_id_type", new OptionalType(new StringType()));
        details = new FieldNameDetails("output_id_type", "outputIdType", "getOutputIdType", "setOutputIdType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operationInfo = new StructType("com.vmware.vapi.metadata.identifier.operation_info",
                fields, OperationInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.operation_data' type.
     */
    public final static StructType operationData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // operation_data nests operation_identity under id and operation_info under info, and both
        // are resolved through deferred references to blocks above.
        fields.put("id", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return operationIdentity;
            }
        });
        // Worked example of the mapping: wire name id maps to property id with getId and setId.
        details = new FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return operationInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operationData = new StructType("com.vmware.vapi.metadata.identifier.operation_data",
                fields, OperationData.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.service_info' type.
     */
    public final static StructType serviceInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // A service lists its operations and its structures, and both element types come from
        // blocks defined earlier.
        fields.put("operations", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return operationData;
            }
        }));
        details = new FieldNameDetails("operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The structure_data list here is built from the same descriptor that package_info uses
        // for its own structures.
        fields.put("structures", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return structureData;
            }
        }));
        details = new FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        serviceInfo = new StructType("com.vmware.vapi.metadata.identifier.service_info",
                fields, ServiceInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.service_data' type.
     */
    public final static StructType serviceData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // name identifies a com.vmware.vapi.service resource, the same resource type as
        // service_name in operation_identity.
        fields.put("name", new IdType("com.vmware.vapi.service"));
        details = new FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // serviceInfo is assigned in the block just above, so the reference resolves to an
                // initialized descriptor.
                return serviceInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        serviceData = new StructType("com.vmware.vapi.metadata.identifier.service_data",
                fields, ServiceData.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.package_info' type.
     */
    public final static StructType packageInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // A package holds the same kind of structure_data list as a service, plus a list of its
        // services.
        fields.put("structures", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return structureData;
            }
        }));
        details = new FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Each service entry is a service_data struct, pairing a service identifier with its
        // service_info.
        fields.put("services", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return serviceData;
            }
        }));
        details = new FieldNameDetails("services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        packageInfo = new StructType("com.vmware.vapi.metadata.identifier.package_info",
                fields, PackageInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.package_data' type.
     */
    public final static StructType packageData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // name identifies a com.vmware.vapi.package resource, paired with the package_info below.
        fields.put("name", new IdType("com.vmware.vapi.package"));
        details = new FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return packageInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        packageData = new StructType("com.vmware.vapi.metadata.identifier.package_data",
                fields, PackageData.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.product_info' type.
     */
    public final static StructType productInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // product_info lists packages; packages list services and structures, and services list
        // operations, which closes the nesting.
        fields.put("packages", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return packageData;
            }
        }));
        details = new FieldNameDetails("packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        productInfo = new StructType("com.vmware.vapi.metadata.identifier.product_info",
                fields, ProductInfo.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Struct definition for 'com.vmware.vapi.metadata.identifier.product_data' type.
     */
    public final static StructType productData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // info holds one product_info struct, the root of the package, service and operation tree.
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return productInfo;
            }
        });
        details = new FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // checksum is a plain required string that sits next to the nested info.
        fields.put("checksum", new StringType());
        details = new FieldNameDetails("checksum", "checksum", "getChecksum", "setChecksum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // This is the last descriptor; following info from product_data reaches every other struct
        // defined in this class.
        productData = new StructType("com.vmware.vapi.metadata.identifier.product_data",
                fields, ProductData.class, validators, false, null, fieldNameDetails);
    }
}
