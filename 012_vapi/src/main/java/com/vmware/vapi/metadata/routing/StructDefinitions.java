/*
 * Builds the StructType definitions that describe six routing metadata structures: component data
 * and info, package, service and operation info, and routing info. Each public constant is built
 * in its own static block, and those blocks run in textual order. A component's info holds a map
 * of PackageInfo keyed by package id, and each package holds a map of ServiceInfo keyed by service
 * id. Each service in turn holds a map of OperationInfo keyed by operation id. Package, service
 * and operation info each also carry a RoutingInfo. References between structures go through
 * TypeReference.resolve(), so a block may name a constant that a later block assigns.
 */
package com.vmware.vapi.metadata.routing;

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
 * Holds one immutable StructType per routing structure. Each is keyed by a canonical name of the
 * form com.vmware.vapi.metadata.routing.<name> and bound to its Java binding class.
 */
public class StructDefinitions {

//
// Definition for ComponentData
//
    public static final StructType componentData;
    static {
        // Every static block declares the same four locals and then overwrites their initial
        // nulls, so the blocks do not depend on one another's state.
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                // A LinkedHashMap keeps fields in the order they are put. The fieldNameDetails map
                // is a HashMap and does not keep any order.
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for info field
        fields.put("info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // componentInfo is assigned in a later static block. Reading it inside
                           // resolve() defers the read until the call, so the reference compiles
                           // and returns the assigned value once class initialization has
                           // finished.
                           return componentInfo;
                       }
                   });
        // The arguments are the canonical field name, the Java field name, and the getter and
        // setter names. For "info" the first two coincide.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "info",
                    "info",
                    "getInfo",
                    "setInfo"
                );
        // Entries are keyed by canonical name, so this entry's key is "info".
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for fingerprint field
        fields.put("fingerprint",
                   new StringType());
        // fingerprint is a plain string field with matching canonical and Java names.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "fingerprint",
                    "fingerprint",
                    "getFingerprint",
                    "setFingerprint"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are attached to componentData.
        validators = null;
        
        // Passes the wire name, the ordered fields, the ComponentData binding class, the
        // validators and the name details. The false and null arguments are repeated unchanged in
        // every definition in this class.
        componentData =
                new StructType("com.vmware.vapi.metadata.routing.component_data",
                               fields, ComponentData.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ComponentInfo
//
    public static final StructType componentInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for packages field
        fields.put("packages",
                   new MapType(new IdType("com.vmware.vapi.package"),
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The map's keys are ids of resource type com.vmware.vapi.package, and
                           // its values are PackageInfo structures resolved through packageInfo.
                           return packageInfo;
                       }
                   }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "packages",
                    "packages",
                    "getPackages",
                    "setPackages"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // componentInfo has a single field and no validators.
        validators = null;
        
        componentInfo =
                new StructType("com.vmware.vapi.metadata.routing.component_info",
                               fields, ComponentInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for OperationInfo
//
    public static final StructType operationInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for routing_info field
        fields.put("routing_info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // routingInfo is assigned last among the blocks, so this reference must
                           // also stay inside resolve().
                           return routingInfo;
                       }
                   });
        // The canonical name uses underscores while the Java name is camel case. For example,
        // "routing_info" maps to "routingInfo" with getRoutingInfo and setRoutingInfo.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "routing_info",
                    "routingInfo",
                    "getRoutingInfo",
                    "setRoutingInfo"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        
        operationInfo =
                new StructType("com.vmware.vapi.metadata.routing.operation_info",
                               fields, OperationInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for PackageInfo
//
    public static final StructType packageInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                // PackageInfo gets two fields, in this order: routing_info, then services.
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for routing_info field
        fields.put("routing_info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return routingInfo;
                       }
                   });
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "routing_info",
                    "routingInfo",
                    "getRoutingInfo",
                    "setRoutingInfo"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for services field
        fields.put("services",
                   new MapType(new IdType("com.vmware.vapi.service"),
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The services map is keyed by ids of type com.vmware.vapi.service, and
                           // each value resolves to serviceInfo.
                           return serviceInfo;
                       }
                   }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "services",
                    "services",
                    "getServices",
                    "setServices"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        
        // Binds the package_info wire name to PackageInfo with the two fields declared above.
        packageInfo =
                new StructType("com.vmware.vapi.metadata.routing.package_info",
                               fields, PackageInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for RoutingInfo
//
    public static final StructType routingInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                // RoutingInfo has four fields, none of which refers to another structure, so this
                // block needs no TypeReference.
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for routing_path field
        fields.put("routing_path",
                   new StringType());
        // routing_path is a plain string and maps to routingPath.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "routing_path",
                    "routingPath",
                    "getRoutingPath",
                    "setRoutingPath"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for routing_strategy field
        fields.put("routing_strategy",
                   new StringType());
        // routing_strategy is also a plain string, mapped to routingStrategy.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "routing_strategy",
                    "routingStrategy",
                    "getRoutingStrategy",
                    "setRoutingStrategy"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for operation_hints field
        fields.put("operation_hints",
                   new ListType(new StringType()));
        // operation_hints is a list of strings, mapped to operationHints.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "operation_hints",
                    "operationHints",
                    "getOperationHints",
                    "setOperationHints"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for id_types field
        fields.put("id_types",
                   new MapType(new StringType(), new StringType()));
        // id_types is a map from string keys to string values, held in idTypes.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "id_types",
                    "idTypes",
                    "getIdTypes",
                    "setIdTypes"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        
        // Binds the routing_info wire name to RoutingInfo with the four fields in insertion order.
        routingInfo =
                new StructType("com.vmware.vapi.metadata.routing.routing_info",
                               fields, RoutingInfo.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for ServiceInfo
//
    public static final StructType serviceInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
                // ServiceInfo has two fields, in this order: routing_info, then operations.
                fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String,
                                       com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        
        // Create Type for routing_info field
        fields.put("routing_info",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return routingInfo;
                       }
                   });
        // The same routing_info name mapping is used as in OperationInfo and PackageInfo.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "routing_info",
                    "routingInfo",
                    "getRoutingInfo",
                    "setRoutingInfo"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for operations field
        fields.put("operations",
                   new MapType(new IdType("com.vmware.vapi.operation"),
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // The operations map is keyed by ids of type com.vmware.vapi.operation,
                           // and each value resolves to operationInfo.
                           return operationInfo;
                       }
                   }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails
                (
                    "operations",
                    "operations",
                    "getOperations",
                    "setOperations"
                );
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        
        // Binds the service_info wire name to ServiceInfo. Until this block has run, a resolve()
        // that returns serviceInfo yields null.
        serviceInfo =
                new StructType("com.vmware.vapi.metadata.routing.service_info",
                               fields, ServiceInfo.class, validators, false,
                               null, fieldNameDetails);
    }
    
}
