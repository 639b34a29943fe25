/*
 * Builds, once at class initialization, the StructType descriptions of the link, reference and
 * operation structures. Each init method fills an ordered map of field name to field type and a
 * map of accessor details keyed by canonical field name, then passes both, the Java binding class
 * and no constraint validators to the StructType constructor. Fields that hold a reference
 * structure point to it through a TypeReference resolved later, not through the static field
 * directly.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type definitions of the structures declared at the level of the navigation package.
 */
public class StructDefinitions {
    /**
     * Static fields initialize in text order, so link is built while reference is still null.
     */
    public static final StructType link = linkInit();
    public static final StructType reference = referenceInit();
    public static final StructType operation = operationInit();

    private static StructType linkInit() {
        // LinkedHashMap keeps the field order in which the fields are put, for example href,
        // method, metadata for link.
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        // Maps the canonical field name to its Java field, getter and setter names; order does not
        // matter here, so a HashMap is used.
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        StructType.FieldNameDetails details = null;
        // Stays null; no constraint validators are given for any of the three structures.
        List<ConstraintValidator> validators = null;
        fields.put("href", new StringType());
        details = new StructType.FieldNameDetails(
                "href", "href", "getHref", "setHref");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("method", new EnumType("com.vmware.vapi.rest.navigation.http_method", HttpMethod.class));
        details = new StructType.FieldNameDetails(
                "method", "method", "getMethod", "setMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Resolution is deferred. If reference were used directly here, metadata would capture
        // null, because linkInit runs before referenceInit; resolve() reads the static field only
        // later, once all three are set.
        fields.put("metadata", new OptionalType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.reference;
            }
        }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The field map, binding class Link, null validators and the accessor details become the
        // link type.
        return new StructType("com.vmware.vapi.rest.navigation.link", fields, Link.class, validators, false, null, fieldNameDetails);
    }
    private static StructType referenceInit() {
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields.put("href", new StringType());
        details = new StructType.FieldNameDetails(
                "href", "href", "getHref", "setHref");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("method", new EnumType("com.vmware.vapi.rest.navigation.http_method", HttpMethod.class));
        details = new StructType.FieldNameDetails(
                "method", "method", "getMethod", "setMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Reference has only href and method, neither of them optional.
        return new StructType("com.vmware.vapi.rest.navigation.reference", fields, Reference.class, validators, false, null, fieldNameDetails);
    }
    private static StructType operationInit() {
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields.put("name", new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("service", new StringType());
        details = new StructType.FieldNameDetails(
                "service", "service", "getService", "setService");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Unlike name and service, which are plain strings, documentation may be absent.
        fields.put("documentation", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("metadata", new OptionalType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.reference;
            }
        }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Each element of links resolves to the reference structure type, again through a deferred
        // TypeReference.
        fields.put("links", new ListType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.reference;
            }
        }));
        details = new StructType.FieldNameDetails(
                "links", "links", "getLinks", "setLinks");
        fieldNameDetails.put(details.getCanonicalName(), details);
        return new StructType("com.vmware.vapi.rest.navigation.operation", fields, Operation.class, validators, false, null, fieldNameDetails);
    }
}
