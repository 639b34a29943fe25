/*
 * Builds, once in a static initializer, the type descriptors that the client stub and the server
 * skeletons share for the echo_3_D operation: the sample_1_2 structure, the operation's input
 * structure and its output type. Field maps and name details are filled first and then handed to
 * the StructType constructors. The same local variables serve both structures, but fields is
 * pointed at a fresh map before the input structure is built, so later puts never touch the map
 * already given to sample12. The output type is a TypeReference that resolves to sample12 when
 * asked.
 */
package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>VAPI12CanonicalDefinitions</code> class defines types used in the
 * <code>com.vmware.vapi.test.naming.vAPI_1_2_canonical</code> interface
 */
public class VAPI12CanonicalDefinitions {

    public static final StructType sample12;

    // Input structure for echo_3_D operation
    public static final StructType __echo3DInput;

    // Output type for echo_3_D operation
    public static final Type __echo3DOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps the fields in insertion order: vDS_port_1_2, VMware,
        // ICH_7m_present.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Here vDS_port_1_2 is a plain BooleanType and matches the primitive boolean in Sample12,
        // while the next two fields are wrapped in OptionalType and map to nullable Boolean
        // fields.
        fields.put("vDS_port_1_2",
                new BooleanType());
        details = new StructType.FieldNameDetails("vDS_port_1_2", "vDSPort12", "getVDSPort12", "setVDSPort12");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("VMware",
                new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails("VMware", "vMware", "getVMware", "setVMware");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("ICH_7m_present",
                new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails("ICH_7m_present", "ICH7mPresent", "getICH7mPresent", "setICH7mPresent");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        sample12 =
                new StructType(
                        "com.vmware.vapi.test.naming.vAPI_1_2_canonical.sample_1_2",
                        fields,
                        VAPI12CanonicalTypes.Sample12.class,
                        validators, false, null, fieldNameDetails);
        // In the operation input, is_CD_rom is required but vDS_port_1_2 is optional, unlike in
        // sample12, so callers may pass null for it.
        fields = new HashMap<String, Type>();
        fields.put("is_CD_rom",
                new BooleanType());
        fields.put("vDS_port_1_2",
                new OptionalType(new BooleanType()));
        validators = null;
        // StructValue.class is the binding class, so the input stays a raw StructValue that is
        // filled by StructValueBuilder and read by StructValueExtractor.
        __echo3DInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // sample12 is assigned earlier in this same block, so resolve() already returns a non-null
        // type.
        __echo3DOutput =
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return sample12;
                    }
                };
    }
}
