/*
 * Holds the request and response types shared by OperationStub and OperationApiInterface. Each
 * call's input is a struct named operation-input, empty for list and holding one id field for get.
 * The outputs are a list of operationIdentity structs for list and an operationInfo struct for
 * get.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;

/**
 * Contains operation definitions.
 */
public class OperationDefinitions {

    // Types defined in structure list inputs

    public static final StructType __listInput = new StructType("operation-input",
            new HashMap<String, Type>(),
            StructValue.class,
            null,
            false,
            null,
            null
        );

    // Types defined in structure list outputs

    public static final Type __listOutput =
        new ListType(new TypeReference<StructType>() {
            // Each resolve looks up StructDefinitions only when it is called, so these fields do
            // not need that class's types during their own initialization.
            @Override
            public StructType resolve() {
                return StructDefinitions.operationIdentity;
            }
        });

    // Types defined in structure get inputs

    public static final StructType __getInput = new StructType("operation-input",
            new HashMap<String, Type>() {{
                // The key id must match the field name OperationStub adds and
                // OperationApiInterface reads.
                put("id",
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.operationIdentity;
                        }
                    });
            }},
            StructValue.class,
            null,
            false,
            null,
            null
        );

    // Types defined in structure get outputs

    public static final Type __getOutput =
        new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.operationInfo;
            }
        };
}
