/*
 * Builds the two StructType definitions, top_level_model and tag_model, once in a static
 * initializer when the class loads; the bindings classes return them as their type. Each
 * definition is made from an ordered map of field name to type and a map of FieldNameDetails keyed
 * by canonical field name. The same locals are reused for both definitions, so each definition
 * gets fresh maps before its fields are added.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {
	
	public final static StructType topLevelModel;
	public final static StructType tagModel;
	
	static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in insertion order, which is the order they are declared
        // below.
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("primary", new IdType("com.vmware.test.TestResource"));
        // The arguments are the canonical name, the property name and the getter and setter names;
        // the map key below is the canonical name, here "primary".
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("primary", "primary", "getPrimary", "setPrimary");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        topLevelModel = new StructType("com.vmware.vapi.test.is.top_level_model",
                fields, TopLevelModel.class, validators, true,
                Arrays.asList("primary"), fieldNameDetails);
        // New maps rather than the ones given to topLevelModel, so tag_model's five fields go into
        // map objects of their own.
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.cis.tagging.Tag"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("category_id", new IdType("com.vmware.cis.tagging.Category"));
        // For tag_model these strings match TagModel's accessors, e.g. category_id goes with
        // getCategoryId and setCategoryId, so renaming an accessor means changing the string here
        // as well.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("category_id", "categoryId", "getCategoryId", "setCategoryId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("name", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("description", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A set of plain strings, matching the Set<String> usedBy in TagModel.
        fields.put("used_by", new SetType(new StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("used_by", "usedBy", "getUsedBy", "setUsedBy");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        tagModel = new StructType("com.vmware.vapi.test.is.tag_model",
                fields, TagModel.class, validators, true,
                Arrays.asList("id"), fieldNameDetails);
    }
}
