/*
 * Builds the vAPI struct type descriptions for a nested privilege metadata tree: component data
 * holds a component info and a fingerprint string, component info maps package ids to package
 * info, package info holds privilege strings and maps service ids to service info, service info
 * maps operation ids to operation info, and operation info holds privilege strings and a list of
 * privilege info entries. Each static block fills an ordered field-to-type map and a
 * canonical-name-to-accessor map, then freezes both into one public StructType constant. Blocks
 * run in textual order, so any reference to a type assigned in a later block goes through a lazily
 * resolved TypeReference.
 */
package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the StructType definitions for the privilege metadata types.
 */
public class StructDefinitions {

//
// Definition for ComponentData
//
    public static final StructType componentData;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps fields in insertion order, so this struct's fields stay in the
        // sequence info, then fingerprint.
        fields = new LinkedHashMap<String, Type>();
        // Accessor details are only looked up by canonical name, so a plain HashMap is enough
        // here.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for info field
        fields.put("info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Resolved on demand because componentInfo is assigned in the next
                           // static block; reading it directly here would capture null, since this
                           // block runs first.
                           return StructDefinitions.componentInfo;
                       }
                   });
        // Pairs the wire name with the Java property name and the getter and setter names the
        // binding class exposes.
        details = new StructType.FieldNameDetails(
                "info", "info", "getInfo", "setInfo");
        // Keyed by the canonical name, here "info", matching the key used in the fields map.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for fingerprint field
        fields.put("fingerprint",
                   new StringType());
        // Fingerprint is a plain string, so it needs no deferred reference.
        details = new StructType.FieldNameDetails(
                "fingerprint", "fingerprint", "getFingerprint", "setFingerprint");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators apply to this struct.
        validators = null;

        // Assigned only after both maps are complete, and tied to ComponentData.class so struct
        // values of this type map to that binding class.
        componentData =
                new StructType("com.vmware.vapi.metadata.privilege.component_data",
                               fields, ComponentData.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ComponentInfo
//
    public static final StructType componentInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for packages field
        fields.put("packages",
                   new MapType(new IdType("com.vmware.vapi.package"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The map value type is deferred because packageInfo is assigned in a
                           // later block; keys are typed as ids of kind com.vmware.vapi.package.
                           return StructDefinitions.packageInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No cross-field constraints on this struct.
        validators = null;

        componentInfo =
                new StructType("com.vmware.vapi.metadata.privilege.component_info",
                               fields, ComponentInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for PackageInfo
//
    public static final StructType packageInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for privileges field
        fields.put("privileges",
                   new ListType(new StringType()));
        // Privileges at package level are a list of plain strings.
        details = new StructType.FieldNameDetails(
                "privileges", "privileges", "getPrivileges", "setPrivileges");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for services field
        fields.put("services",
                   new MapType(new IdType("com.vmware.vapi.service"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // serviceInfo is also assigned later, so the map value type is resolved
                           // only when first needed; keys are service ids.
                           return StructDefinitions.serviceInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Tied to PackageInfo.class as its binding class.
        packageInfo =
                new StructType("com.vmware.vapi.metadata.privilege.package_info",
                               fields, PackageInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ServiceInfo
//
    public static final StructType serviceInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for operations field
        fields.put("operations",
                   new MapType(new IdType("com.vmware.vapi.operation"), new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Deferred for the same reason: operationInfo is assigned in the
                           // following block; map keys are operation ids.
                           return StructDefinitions.operationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Tied to ServiceInfo.class; this is the only field of a service entry.
        serviceInfo =
                new StructType("com.vmware.vapi.metadata.privilege.service_info",
                               fields, ServiceInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for OperationInfo
//
    public static final StructType operationInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for privileges field
        fields.put("privileges",
                   new ListType(new StringType()));
        details = new StructType.FieldNameDetails(
                "privileges", "privileges", "getPrivileges", "setPrivileges");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for privilege_info field
        fields.put("privilege_info",
                   new ListType(new TypeReference<StructType>() {
                       // Each list element is a privilege_info struct, resolved lazily since
                       // privilegeInfo is assigned in the last block.
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.privilegeInfo;
                       }
                   }));
        // Here the wire name and the Java name differ: "privilege_info" maps to the property
        // privilegeInfo with getPrivilegeInfo and setPrivilegeInfo.
        details = new StructType.FieldNameDetails(
                "privilege_info", "privilegeInfo", "getPrivilegeInfo", "setPrivilegeInfo");
        // Stored under "privilege_info", so lookups must use the underscore form, not the Java
        // property name.
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Tied to OperationInfo.class; its two fields are the plain privilege list and the
        // per-property privilege list.
        operationInfo =
                new StructType("com.vmware.vapi.metadata.privilege.operation_info",
                               fields, OperationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for PrivilegeInfo
//
    public static final StructType privilegeInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for property_path field
        fields.put("property_path",
                   new StringType());
        // Wire name "property_path" becomes the Java property propertyPath.
        details = new StructType.FieldNameDetails(
                "property_path", "propertyPath", "getPropertyPath", "setPropertyPath");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for privileges field
        fields.put("privileges",
                   new ListType(new StringType()));
        details = new StructType.FieldNameDetails(
                "privileges", "privileges", "getPrivileges", "setPrivileges");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Defined last and built only from strings, so this block references no other constant and
        // needs no TypeReference.
        privilegeInfo =
                new StructType("com.vmware.vapi.metadata.privilege.privilege_info",
                               fields, PrivilegeInfo.class, validators, false,
                               null, fieldNameDetails);
    }
}
