/*
 * Builds the StructType for the top-level structure once, in a static initializer. The type has
 * two fields, device_type and device_id, with their Java accessor names and a validator on
 * device_type. TopLevelTestStructureWithDynamicId reads the result for its type and its canonical
 * name.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.bindings.IsOneOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {
    public static final StructType topLevelTestStructureWithDynamicId;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        //Start of struct definition
        fields = new LinkedHashMap<String, Type>();
        // Accessor details keyed by canonical field name; for example, device_type maps to
        // deviceType, getDeviceType and setDeviceType.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The LinkedHashMap keeps insertion order, so device_type precedes device_id in the type.
        fields.put("device_type", new StringType());
        details = new StructType.FieldNameDetails("device_type", "deviceType",
                "getDeviceType", "setDeviceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The IdType gets the three resource type names and the field name device_type, which is
        // declared just above.
        fields.put("device_id", new IdType(
                new String[] { "com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB" }, "device_type"));
        details = new StructType.FieldNameDetails("device_id", "deviceId",
                "getDeviceId", "setDeviceId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        //Adding annotation validators
        validators = new ArrayList<ConstraintValidator>(1);
        // Limits device_type to the same three names given to device_id.
        validators.add(new IsOneOfValidator("device_type",
                new String[] { "com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB" }
        ));

        // The binding class is passed as a class literal, which does not initialize
        // TopLevelTestStructureWithDynamicId, so this initializer does not depend on that class's
        // static state.
        topLevelTestStructureWithDynamicId = new StructType("com.vmware.vapi.test.id.top_level_test_structure_with_dynamic_id",
                fields, TopLevelTestStructureWithDynamicId.class, validators, false,
                null, fieldNameDetails);

    }
}
