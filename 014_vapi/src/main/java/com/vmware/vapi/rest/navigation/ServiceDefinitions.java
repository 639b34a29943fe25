/*
 * Describes the types of the service listing. The info structure carries name, documentation,
 * href, method and metadata, and the list operation takes component_id and base_url. __listOutput
 * is a list of that info, so one call returns every matching entry. The info type and the output
 * reference are built during class initialization, and the output reaches info only through
 * resolve().
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class defines the type definitions for Service interface
 */
public class ServiceDefinitions {

    public static final StructType info = infoInit();

    public static final StructType __listInput = __listInputInit();

    /**
     * resolve() reads info when the list type is used, so this does not rely on info being
     * initialized first.
     */
    public static final Type __listOutput = new ListType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        public com.vmware.vapi.bindings.type.StructType resolve() {
            return com.vmware.vapi.rest.navigation.ServiceDefinitions.info;
        }
    });


    private static StructType infoInit() {
        // LinkedHashMap keeps the field order name, documentation, href, method, metadata.
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields.put("name", new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // documentation and metadata are optional; name, href and method are not.
        fields.put("documentation", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "documentation", "documentation", "getDocumentation", "setDocumentation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("href", new StringType());
        details = new StructType.FieldNameDetails(
                "href", "href", "getHref", "setHref");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Values of method come from the HttpMethod enum, under the type name
        // com.vmware.vapi.rest.navigation.http_method.
        fields.put("method", new EnumType("com.vmware.vapi.rest.navigation.http_method", HttpMethod.class));
        details = new StructType.FieldNameDetails(
                "method", "method", "getMethod", "setMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The referenced structure is fetched through resolve() when the type is used.
        fields.put("metadata", new OptionalType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.reference;
            }
        }));
        details = new StructType.FieldNameDetails(
                "metadata", "metadata", "getMetadata", "setMetadata");
        fieldNameDetails.put(details.getCanonicalName(), details);
        return new StructType("com.vmware.vapi.rest.navigation.service.info", fields, ServiceTypes.Info.class, validators, false, null, fieldNameDetails);
    }
    private static StructType __listInputInit() {
        List<ConstraintValidator> validators = null;
        // No field order and no accessor details are needed here, because the input binds to a
        // generic StructValue.
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("component_id", new StringType());
        fields.put("base_url", new StringType());
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }
}
