/*
 * Builds, once at class initialization, the StructType for FieldName: nine string fields whose
 * canonical names mix case and underscores, each paired with the Java field and accessor names
 * FieldName really uses. FieldName fetches this type and looks each field up by canonical name, so
 * every key here must match the string FieldName passes, such as "v_UR_lv" for vURLv.
 */
package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * structure for test the basic struct operations
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public class StructDefinitions {

    /**
     * The one descriptor returned for every FieldName instance and by FieldName._getClassType.
     */
    public final static StructType fieldName;
    static {
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;

            // Field order follows the puts below, from v_cloud to __Double_cap; the details map is
            // keyed by canonical name and keeps no order.
            fields = new LinkedHashMap<String, Type>();
            fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
            fields.put("v_cloud", new StringType());
            // Arguments are canonical name, Java field, getter and setter; the getter keeps the
            // field's lower-case start, so v_cloud gives getvCloud rather than getVCloud.
            details = new StructType
                    .FieldNameDetails("v_cloud", "vCloud", "getvCloud", "setvCloud");
            fieldNameDetails.put(details.getCanonicalName(), details);
            // V_app and va_pp differ only in case and underscore placement and map to VApp and
            // vaPp, so each Java name is given explicitly here.
            fields.put("V_app", new StringType());
            details = new StructType
                    .FieldNameDetails("V_app", "VApp", "getVApp", "setVApp");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("URL", new StringType());
            details = new StructType
                    .FieldNameDetails("URL", "URL", "getURL", "setURL");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("va_pp", new StringType());
            details = new StructType
                    .FieldNameDetails("va_pp", "vaPp", "getVaPp", "setVaPp");
            fieldNameDetails.put(details.getCanonicalName(), details);
            // The upper-case run "UR" stays intact: v_UR_lv maps to vURLv.
            fields.put("v_UR_lv", new StringType());
            details = new StructType
                    .FieldNameDetails("v_UR_lv", "vURLv", "getvURLv", "setvURLv");
            fieldNameDetails.put(details.getCanonicalName(), details);
            // Leading underscores survive: _underscore becomes _Underscore and __double becomes
            // __Double, with accessors such as get_Underscore.
            fields.put("_underscore", new StringType());
            details = new StructType
                    .FieldNameDetails("_underscore", "_Underscore", "get_Underscore", "set_Underscore");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("_Underscore_cap", new StringType());
            details = new StructType
                    .FieldNameDetails("_Underscore_cap", "_UnderscoreCap", "get_UnderscoreCap", "set_UnderscoreCap");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("__double", new StringType());
            details = new StructType
                    .FieldNameDetails("__double", "__Double", "get__Double", "set__Double");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("__Double_cap", new StringType());
            details = new StructType
                    .FieldNameDetails("__Double_cap", "__DoubleCap", "get__DoubleCap", "set__DoubleCap");
            fieldNameDetails.put(details.getCanonicalName(), details);
            // No constraint validators apply.
            validators = null;
            // The name given here is also what FieldName's createEmptyStructValue stamps on each
            // new instance, and FieldName.class is the class bound to this type.
            fieldName = new StructType("com.vmware.vapi.test.naming.field_name", fields, FieldName.class, validators, false, null, fieldNameDetails);
        }    }
}
