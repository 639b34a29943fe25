/*
 * Holds the static type descriptions that the sources operations use on the wire. For each of add,
 * remove, get, list, reload and checksum there is one input StructType named "operation-input",
 * mapping field names to binding types, and one output type. SourcesApiInterface passes these both
 * to each method's constructor and to the StructValueExtractor in doInvoke, so a field name or
 * type changed here changes what the server reads and returns. Only the add input carries a
 * validator list; the other input structs pass null in that position.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;
import com.vmware.vapi.metadata.SourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * All members are public static final and built when the class is first loaded. The field maps and
 * the validator list use double-brace initialization: anonymous subclasses of HashMap and
 * ArrayList filled in their instance initializers.
 */
public class SourcesDefinitions {

    /**
    * Input type for the {@code add} operation.
    */
    public static final StructType __addInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                        {
                                                                                               // id uses an IdType tied to the resource type
                                                                                               // com.vmware.vapi.metadata.union.source. Remove, get
                                                                                               // and checksum declare their id the same way, while
                                                                                               // reload declares its id as an optional string.
                                                                                               put("id",
                                                                                                new IdType("com.vmware.vapi.metadata.union.source")
                                                                                                  
                                                                            );
                                            
                                
                                                                  // type is an EnumType over SourceType, and its value
                                                                  // is what the UnionValidator below compares with the
                                                                  // keys "FILE" and "REMOTE". A SourceType constant
                                                                  // renamed there would need its key renamed here too.
                                                                  put("type",
                                                                                                new EnumType("com.vmware.vapi.metadata.source_type",
                                                                                                       SourceType.class)
                                                                                                  
                                                                            );
                                            
                                
                                                                  // file_name, remote_addr and msg_protocol are all
                                                                  // optional at the field-type level. Tying them to a
                                                                  // particular source type is left to the
                                                                  // UnionValidator below, not to these types.
                                                                  put("file_name",
                                                                                                new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType())
                                                                              
                                                                            );
                                            
                                
                                                                  put("remote_addr",
                                                                                                new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType())
                                                                              
                                                                            );
                                            
                                
                                                                  put("msg_protocol",
                                                                                                new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType())
                                                                              
                                                                            );
                                        }
                                                    }
                                ,
            StructValue.class,
            // "type" selects which optional fields are required: FILE needs
            // file_name, REMOTE needs remote_addr and msg_protocol
            new ArrayList<ConstraintValidator>(1) {
                {
                    // The validator reads the discriminator field named "type". Each map entry
                    // lists the fields tied to one of its values, and the list holding this
                    // validator is sized for this single entry.
                    add(new UnionValidator("type",
                            new HashMap<String, List<UnionValidator.FieldData>>() {
                                {
                                    // FILE ties exactly one field, file_name.
                                    put("FILE", Arrays.asList(new UnionValidator.FieldData[]{
                                            new UnionValidator.FieldData("file_name", false)}));
                                    // REMOTE ties two fields, remote_addr and msg_protocol, so the
                                    // two are checked together for a remote source.
                                    put("REMOTE", Arrays.asList(new UnionValidator.FieldData[]{
                                            new UnionValidator.FieldData("remote_addr", false),
                                            new UnionValidator.FieldData("msg_protocol", false)}));
                                }
                            }));
                }
            },
            false,null, null);

    /**
    * Output type for the {@code add} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __addOutput =
       new com.vmware.vapi.bindings.type.VoidType();

    /**
    * Input type for the {@code remove} operation.
    */
    public static final StructType __removeInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                        {
                                                                                               // The remove input holds only id and has no
                                                                                               // validator, hence the null after StructValue.class.
                                                                                               put("id",
                                                                                                new IdType("com.vmware.vapi.metadata.union.source")
                                                                                                  
                                                                            );
                                                                    }
                                                    }
                                ,
            StructValue.class, null, false,null, null);

    /**
    * Output type for the {@code remove} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __removeOutput =
       new com.vmware.vapi.bindings.type.VoidType();

    /**
    * Input type for the {@code get} operation.
    */
    public static final StructType __getInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                        {
                                                                                               // The get input has the same single id field as
                                                                                               // remove.
                                                                                               put("id",
                                                                                                new IdType("com.vmware.vapi.metadata.union.source")
                                                                                                  
                                                                            );
                                                                    }
                                                    }
                                ,
            StructValue.class, null, false,null, null);

    /**
    * Output type for the {@code get} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __getOutput =
       new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        // __getOutput is a TypeReference, so sourceInfo in
        // com.vmware.vapi.metadata.StructDefinitions is fetched when resolve() is called rather
        // than while this class initializes.
        @Override
        public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.metadata.StructDefinitions.sourceInfo;
        }
       };

    /**
    * Input type for the {@code list} operation.
    */
    public static final StructType __listInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                    }
                                ,
            StructValue.class, null, false,null, null);

    /**
    * Output type for the {@code list} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __listOutput =
       new com.vmware.vapi.bindings.type.ListType(new com.vmware.vapi.bindings.type.StringType());

    /**
    * Input type for the {@code reload} operation.
    */
    public static final StructType __reloadInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                        {
                                                                                               // Here id is an OptionalType of StringType rather
                                                                                               // than an IdType, so the field may be left out and,
                                                                                               // unlike the other ids, carries no resource type.
                                                                                               put("id",
                                                                                                new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType())
                                                                              
                                                                            );
                                                                    }
                                                    }
                                ,
            StructValue.class, null, false,null, null);

    /**
    * Output type for the {@code reload} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __reloadOutput =
       new com.vmware.vapi.bindings.type.VoidType();

    /**
    * Input type for the {@code checksum} operation.
    */
    public static final StructType __checksumInput =

        new StructType(
            "operation-input",
                new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>()
                        {
                                                        {
                                                                                               // checksum takes the same IdType id as remove and
                                                                                               // get; its output below is a plain StringType
                                                                                               // holding the checksum text.
                                                                                               put("id",
                                                                                                new IdType("com.vmware.vapi.metadata.union.source")
                                                                                                  
                                                                            );
                                                                    }
                                                    }
                                ,
            StructValue.class, null, false,null, null);

    /**
    * Output type for the {@code checksum} operation.
    */
    public static final com.vmware.vapi.bindings.type.Type __checksumOutput =
       new com.vmware.vapi.bindings.type.StringType();

}
