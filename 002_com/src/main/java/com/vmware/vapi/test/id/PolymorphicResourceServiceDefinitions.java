/*
 * Builds, in static initializers, the vAPI type descriptions used to convert and check data for
 * polymorphic_resource_service. It defines four named structure types plus an input struct and a
 * void output type for each of the five operations. Structure types keep their fields in insertion
 * order and record canonical-to-Java naming (field, getter, setter) for binding. Operation inputs
 * use unordered maps and bind to raw StructValue. Dynamic ids pair an IdType that names a sibling
 * string field as the holder of the id's type with, in most cases, an IsOneOfValidator on that
 * field. Inputs that embed a structure reach it through a TypeReference, so the static field is
 * read only when the reference is resolved.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.internal.bindings.IsOneOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PolymorphicResourceServiceDefinitions {

    /**
    * A VAPI data type representing
    * {#link com.vmware.vapi.test.id.polymorphic_resource_service.TestModelWithDynamicId}.
    */
    public final static StructType testModelWithDynamicId;
    static {
        // Each static block declares and fills its own locals, so no map or list is shared between
        // types.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the field order model_id, device_type, device_id. The HashMap for
        // name details needs no order because it is looked up by canonical name.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // model_id has a single fixed resource type. This contrasts with device_id below, whose
        // type is taken from another field.
        fields.put("model_id", new IdType("com.vmware.dynamic_resource_test"));
        // The details carry the canonical wire name, the Java property name, the getter and the
        // setter. They are keyed by canonical name through getCanonicalName().
        details = new StructType.FieldNameDetails("model_id", "modelId", "getModelId", "setModelId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("device_type", new StringType());
        details = new StructType.FieldNameDetails("device_type", "deviceType", "getDeviceType", "setDeviceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // device_id lists three allowed types and names device_type as the field holding its
        // actual type. For example, device_type "com.vmware.USB" marks that device_id as a USB id.
        fields.put("device_id", new IdType(new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}, "device_type"));
        details = new StructType.FieldNameDetails("device_id", "deviceId", "getDeviceId", "setDeviceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        // Restricts device_type to the same three strings listed on device_id, so a value outside
        // the list fails validation before the id is interpreted.
        validators.add(new IsOneOfValidator("device_type",
                new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}));
        // Only this structure passes true and a key list, which here holds model_id alone. The
        // other three structures pass false and null.
        testModelWithDynamicId = new StructType(
            "com.vmware.vapi.test.id.polymorphic_resource_service.test_model_with_dynamic_id",
            fields, PolymorphicResourceServiceTypes.TestModelWithDynamicId.class, validators,
                    true, Arrays.asList(new String[]{"model_id"}), fieldNameDetails);
    }

    /**
    * A VAPI data type representing
    * {#link com.vmware.vapi.test.id.polymorphic_resource_service.TestStructureWithDynamicId}.
    */
    public final static StructType testStructureWithDynamicId;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // device_id is placed before its holder device_type. The holder is referenced by name, so
        // field order does not constrain it.
        fields.put("device_id", new IdType(
                new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}, "device_type"));
        details = new StructType.FieldNameDetails("device_id", "deviceId", "getDeviceId", "setDeviceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("device_type", new StringType());
        details = new StructType.FieldNameDetails("device_type", "deviceType", "getDeviceType", "setDeviceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        validators.add(new IsOneOfValidator("device_type",
                new String[]{"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"}));
        // Unlike testModelWithDynamicId, this structure has no key list and no fixed-type id
        // field.
        testStructureWithDynamicId = new StructType(
            "com.vmware.vapi.test.id.polymorphic_resource_service.test_structure_with_dynamic_id",
            fields, PolymorphicResourceServiceTypes.TestStructureWithDynamicId.class, validators, false, null, fieldNameDetails);
    }

    /**
    * A VAPI data type representing
    * {#link com.vmware.vapi.test.id.polymorphic_resource_service.TestAnyResourceSupport}.
    */
    public final static StructType testAnyResourceSupport;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("resource_type", new StringType());
        details = new StructType.FieldNameDetails("resource_type", "resourceType", "getResourceType", "setResourceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A null list leaves resource_id with no enumerated types, only the resource_type holder.
        fields.put("resource_id", new IdType(null, "resource_type"));
        details = new StructType.FieldNameDetails("resource_id", "resourceId", "getResourceId", "setResourceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No validator is added here, so resource_type accepts any string. This is the one
        // structure without an IsOneOfValidator.
        validators = null;
        testAnyResourceSupport = new StructType(
            "com.vmware.vapi.test.id.polymorphic_resource_service.test_any_resource_support",
            fields, PolymorphicResourceServiceTypes.TestAnyResourceSupport.class, validators, false, null, fieldNameDetails);
    }

    /**
    * A VAPI data type representing
    * {#link com.vmware.vapi.test.id.polymorphic_resource_service.TestResource}.
    */
    public final static StructType testResource;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Same holder pattern as device_id, but resource_type is the holder field.
        // apply_vm_policies uses this structure through its optional old_resource input.
        fields.put("resource_id", new IdType(
                new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}, "resource_type"));
        details = new StructType.FieldNameDetails("resource_id", "resourceId", "getResourceId", "setResourceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("resource_type", new StringType());
        details = new StructType.FieldNameDetails("resource_type", "resourceType", "getResourceType", "setResourceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Validators are allocated with capacity one because exactly one IsOneOfValidator is
        // added.
        validators = new ArrayList<ConstraintValidator>(1);
        validators.add(new IsOneOfValidator("resource_type",
                new String[]{"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"}));
        testResource = new StructType(
            "com.vmware.vapi.test.id.polymorphic_resource_service.test_resource",
            fields, PolymorphicResourceServiceTypes.TestResource.class, validators, false, null, fieldNameDetails);
    }

    /**
     * A VAPI data type representing the input parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testDynamicIdSupportWithoutTypeHolder}
     * operation.
     */
    public static final StructType __testDynamicIdSupportWithoutTypeHolderInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        // Operation inputs use a plain HashMap, so field order is not preserved. Extraction is by
        // name, so order is not needed.
        fields = new HashMap<String, Type>();
        fields.put("device_type", new StringType());
        // The input repeats the holder pattern at the top level, so device_type is both the type
        // holder for device_id and a separate argument handed to the provider.
        fields.put("device_id", new IdType(
                new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}, "device_type"));
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        validators.add(new IsOneOfValidator("device_type",
                new String[]{"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"}));
        // Every operation input shares the name "operation-input", binds to StructValue itself,
        // and passes no field name details, since its fields become method arguments rather than
        // bean properties.
        __testDynamicIdSupportWithoutTypeHolderInput = new StructType(
            "operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
    }
    /**
     * A VAPI data type representing the output parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testDynamicIdSupportWithoutTypeHolder}
     * operation.
     */
    public static final Type __testDynamicIdSupportWithoutTypeHolderOutput;
    static {
        // VoidType is why the provider methods receive AsyncContext<Void> and complete without a
        // result value.
        __testDynamicIdSupportWithoutTypeHolderOutput = new VoidType();
    }
    /**
     * A VAPI data type representing the input parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testDynamicIdSupport}
     * operation.
     */
    public static final StructType __testDynamicIdSupportInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("device_type", new StringType());
        // Declared identically to the input of the operation without a type holder, so the two
        // operations accept the same data and differ only in the provider method they reach.
        fields.put("device_id", new IdType(
                new String[]{"com.vmware.CDROM","com.vmware.floppy","com.vmware.USB"}, "device_type"));
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        validators.add(new IsOneOfValidator("device_type",
                new String[]{"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"}));
        __testDynamicIdSupportInput = new StructType(
            "operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
    }
    /**
     * A VAPI data type representing the output parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testDynamicIdSupport}
     * operation.
     */
    public static final Type __testDynamicIdSupportOutput;
    static {
        // Void output, matching the AsyncContext<Void> the provider completes.
        __testDynamicIdSupportOutput = new VoidType();
    }
    /**
     * A VAPI data type representing the input parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testModelWithDynamicIdSupport}
     * operation.
     */
    public static final StructType __testModelWithDynamicIdSupportInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // The anonymous TypeReference returns the static field when resolved, rather than copying
        // it while this input type is being built.
        fields.put("model", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testModelWithDynamicId;
            }
        });
        validators = null;
        // No validators are attached at the input level. Any checks on the embedded model come
        // from testModelWithDynamicId's own validator.
        __testModelWithDynamicIdSupportInput = new StructType(
            "operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
    }
    /**
     * A VAPI data type representing the output parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testModelWithDynamicIdSupport}
     * operation.
     */
    public static final Type __testModelWithDynamicIdSupportOutput;
    static {
        // Void output for test_model_with_dynamic_id_support.
        __testModelWithDynamicIdSupportOutput = new VoidType();
    }
    /**
     * A VAPI data type representing the input parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testOptionalModelWithDynamicIdSupport}
     * operation.
     */
    public static final StructType __testOptionalModelWithDynamicIdSupportInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // OptionalType wraps the same reference, so an absent model is allowed and is extracted as
        // null.
        fields.put("model", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testModelWithDynamicId;
            }
        }));
        validators = null;
        __testOptionalModelWithDynamicIdSupportInput = new StructType(
            "operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
    }
    /**
     * A VAPI data type representing the output parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#testOptionalModelWithDynamicIdSupport}
     * operation.
     */
    public static final Type __testOptionalModelWithDynamicIdSupportOutput;
    static {
        // Void output for the optional-model operation.
        __testOptionalModelWithDynamicIdSupportOutput = new VoidType();
    }
    /**
     * A VAPI data type representing the input parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#applyVmPolicies}
     * operation.
     */
    public static final StructType __applyVmPoliciesInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // vm_id has one fixed resource type and no holder field, so its type does not depend on
        // any other input.
        fields.put("vm_id", new IdType("some.resource"));
        // Optional reference to testResource. When present, it is checked by that structure's
        // resource_type validator.
        fields.put("old_resource", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testResource;
            }
        }));
        validators = null;
        __applyVmPoliciesInput = new StructType(
            "operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
    }
    /**
     * A VAPI data type representing the output parameters of the
     * {@link com.vmware.vapi.test.id.polymorphic_resource_service#applyVmPolicies}
     * operation.
     */
    public static final Type __applyVmPoliciesOutput;
    static {
        // Void output for apply_vm_policies, consumed by ApplyVmPoliciesApiMethod when it builds
        // the async context.
        __applyVmPoliciesOutput = new VoidType();
    }
}
