/*
 * Builds the vAPI StructType descriptors for six authentication metadata structures, one per
 * static block. Each block fills an insertion-ordered field-type map and a map of field name
 * details, then constructs the StructType with its dotted wire name and binding class. The
 * structures nest: component data holds a component info, which holds package info, then service
 * info, then operation info, and package, service and operation info each hold a list of
 * authentication info. Each nested reference is a TypeReference whose resolve reads the matching
 * static field only when called, so a block can point at a field assigned by a block further down.
 * Static blocks run in textual order, so reading such a field before its block has run yields
 * null.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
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
 * Holds the StructType definitions for the authentication metadata types.
 */
public class StructDefinitions {

//
// Definition for ComponentData
//
    public static final StructType componentData;
    static {
        // The same four locals are declared in every block; each block has its own scope, so
        // nothing carries over between definitions.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps insertion order, so this struct's fields stay listed as info, then
        // fingerprint.
        fields = new LinkedHashMap<String, Type>();
        // Keyed by canonical field name; lookup does not depend on order, so a plain HashMap is
        // used.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for info field
        fields.put("info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // componentInfo is still null while this block runs because its block
                           // comes later; deferring the read to resolve avoids capturing that
                           // null.
                           return StructDefinitions.componentInfo;
                       }
                   });
        // Pairs the wire name with the Java-side property and accessor names. Here all spellings
        // agree because the name is one lowercase word; compare scheme_type below, which becomes
        // schemeType.
        details = new StructType.FieldNameDetails(
                "info", "info", "getInfo", "setInfo");
        // Stored under whatever name the details report as canonical, so the key and the details
        // object cannot disagree.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for fingerprint field
        fields.put("fingerprint",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "fingerprint", "fingerprint", "getFingerprint", "setFingerprint");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are attached to this structure.
        validators = null;

        // The dotted name identifies the structure on the wire, and ComponentData is the Java
        // class its values bind to.
        componentData =
                new StructType("com.vmware.vapi.metadata.authentication.component_data",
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
                           // packageInfo is assigned two blocks further down, so this is a forward
                           // reference resolved on demand.
                           return StructDefinitions.packageInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        componentInfo =
                new StructType("com.vmware.vapi.metadata.authentication.component_info",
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

        // Create Type for schemes field
        fields.put("schemes",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // authenticationInfo is defined in the last block, so every reference
                           // to it from package, service or operation info is a forward one.
                           return StructDefinitions.authenticationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "schemes", "schemes", "getSchemes", "setSchemes");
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
        validators = null;

        packageInfo =
                new StructType("com.vmware.vapi.metadata.authentication.package_info",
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

        // Create Type for schemes field
        fields.put("schemes",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.authenticationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "schemes", "schemes", "getSchemes", "setSchemes");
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
        validators = null;

        serviceInfo =
                new StructType("com.vmware.vapi.metadata.authentication.service_info",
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
        // Operation info is the innermost level and has only a schemes field, with no further
        // nested map.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for schemes field
        fields.put("schemes",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return StructDefinitions.authenticationInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "schemes", "schemes", "getSchemes", "setSchemes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        operationInfo =
                new StructType("com.vmware.vapi.metadata.authentication.operation_info",
                               fields, OperationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for AuthenticationInfo
//
    public static final StructType authenticationInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for scheme_type field
        fields.put("scheme_type",
                   new EnumType("com.vmware.vapi.metadata.authentication.authentication_info.scheme_type", AuthenticationInfo.SchemeType.class));
        details = new StructType.FieldNameDetails(
                "scheme_type", "schemeType", "getSchemeType", "setSchemeType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for session_manager field
        fields.put("session_manager",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "session_manager", "sessionManager", "getSessionManager", "setSessionManager");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for scheme field
        fields.put("scheme",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "scheme", "scheme", "getScheme", "setScheme");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Once this last assignment runs, all six static fields are set, and from then on every
        // resolve call in this class returns a non-null StructType.
        authenticationInfo =
                new StructType("com.vmware.vapi.metadata.authentication.authentication_info",
                               fields, AuthenticationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
}
