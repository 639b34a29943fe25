/*
 * Builds, in one static initializer, the type metadata that the service2 stub and skeleton share.
 * That metadata is the nested_extending_error error type and, for each operation, an input struct
 * with a single "error" field and a void output. Input fields point to error types through
 * TypeReference objects whose resolve() runs only when called. So a type defined in another class,
 * or in this class, is looked up on demand rather than during this initializer.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Service2Definitions {
    
    /**
     * Error type with fields dbl2, str2 and str_field, bound to
     * Service2Types.NestedExtendingError. The operation inputs below refer to it.
     */
    public static final ErrorType nestedExtendingError;
    
    
    /**
     * Input structure for the operation {@link Service2#reportTopLevelErrorImported}
     * @Nonnull
     */
    public static final StructType __reportTopLevelErrorImportedInput;

    /**
     * Output structure for the operation {@link Service2#reportTopLevelErrorImported}
     */
    public static final Type __reportTopLevelErrorImportedOutput;

    /**
     * Input structure for the operation {@link Service2#reportTopLevelExtendingError}
     * @Nonnull
     */
    public static final StructType __reportTopLevelExtendingErrorInput;

    /**
     * Output structure for the operation {@link Service2#reportTopLevelExtendingError}
     */
    public static final Type __reportTopLevelExtendingErrorOutput;

    /**
     * Input structure for the operation {@link Service2#reportNestedExtendingError}
     * @Nonnull
     */
    public static final StructType __reportNestedExtendingErrorInput;

    /**
     * Output structure for the operation {@link Service2#reportNestedExtendingError}
     */
    public static final Type __reportNestedExtendingErrorOutput;

    static {
        // These locals are reused for every definition in the block. Each definition assigns fresh
        // maps, so no two types share a map.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        
        /**
        * ID: com.vmware.vapi.test.errors.another.service2.nested_extending_error
        */
        fields = new LinkedHashMap<String, Type>();
        // Keyed by canonical name. Each entry links the wire field name to its Java property name
        // and accessor names.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("dbl2", new DoubleType());
        details = new StructType.FieldNameDetails("dbl2", "dbl2", "getDbl2", "setDbl2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str2", new StringType());
        details = new StructType.FieldNameDetails("str2", "str2", "getStr2", "setStr2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_field", new StringType());
        // The canonical name str_field maps to the Java name strField with getStrField and
        // setStrField. The other two fields keep one name in both forms.
        details = new StructType.FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // fields is a LinkedHashMap, so the error type keeps the insertion order dbl2, str2,
        // str_field.
        nestedExtendingError = new ErrorType(
                "com.vmware.vapi.test.errors.another.service2.nested_extending_error", fields, Service2Types.NestedExtendingError.class,
                fieldNameDetails);

        
        /**
        * com.vmware.vapi.test.errors.another.service2.report_top_level_error_imported input structure
        */
        fields = new HashMap<String, Type>();
        // The input's only field points to the topLevelError defined in the parent package's
        // StructDefinitions.
        fields.put("error", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.StructDefinitions.topLevelError;
            }
        });
        validators = null;
        // Each input type is named "operation-input", binds to plain StructValue rather than a
        // generated class, and gets null validators.
        __reportTopLevelErrorImportedInput = new StructType("operation-input",
            fields, StructValue.class, validators, false, null, null);
    
        /**
        * com.vmware.vapi.test.errors.another.service2.report_top_level_error_imported output structure
        */
        __reportTopLevelErrorImportedOutput = new VoidType();
        
        
        /**
        * com.vmware.vapi.test.errors.another.service2.report_top_level_extending_error input structure
        */
        fields = new HashMap<String, Type>();
        fields.put("error", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // Resolves to the extending error defined in this package's StructDefinitions
                // class, not in Service2Definitions.
                return com.vmware.vapi.test.errors.another.StructDefinitions.topLevelExtendingError;
            }
        });
        validators = null;
        __reportTopLevelExtendingErrorInput = new StructType("operation-input",
            fields, StructValue.class, validators, false, null, null);
    
        /**
        * com.vmware.vapi.test.errors.another.service2.report_top_level_extending_error output structure
        */
        __reportTopLevelExtendingErrorOutput = new VoidType();
        
        
        /**
        * com.vmware.vapi.test.errors.another.service2.report_nested_extending_error input structure
        */
        fields = new HashMap<String, Type>();
        fields.put("error", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // Reads this class's own static field. When resolve() is called, the static block
                // has already assigned nestedExtendingError.
                return nestedExtendingError;
            }
        });
        validators = null;
        // All three operations use a VoidType output, so neither invokeMethod in the stub nor
        // AsyncContextImpl in the skeleton has a result value to convert.
        __reportNestedExtendingErrorInput = new StructType("operation-input",
            fields, StructValue.class, validators, false, null, null);
    
        /**
        * com.vmware.vapi.test.errors.another.service2.report_nested_extending_error output structure
        */
        __reportNestedExtendingErrorOutput = new VoidType();
        
        
    }
}
