/*
 * Holds the static type descriptors for the report_top_level_error_in_file_FQ operation. The stub
 * and both server interfaces share them for building and decoding the call.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;

public class Service3Definitions {

    
    /**
     * Input struct named "operation-input" with the single field "error". The field's type is
     * reached through a TypeReference, so StructDefinitions.topLevelErrorInFile is read only when
     * resolved.
     */
    public static final StructType __reportTopLevelErrorInFileFQInput = new StructType("operation-input", new HashMap<String, Type>() {
        {
            
            put("error", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile;
                }
            });
            
        }
    }, StructValue.class, null, false, null, null);
    
    /**
     * The operation returns nothing, matching the Void used by the callbacks and the async
     * context.
     */
    public static final Type __reportTopLevelErrorInFileFQOutput = new VoidType();
    
    
}
