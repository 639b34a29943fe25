/*
 * Static vAPI type descriptions for the package list and get calls, used by the skeletons and the
 * stub.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;

public class PackageDefinitions {
    public final static StructType __listInput = new StructType("operation-input",
            new HashMap<String, Type>() {
                {
                }
            }, StructValue.class, null, false, null, null);
    /**
     * list returns a list of identifiers of resource type com.vmware.vapi.package.
     */
    public final static Type __listOutput = new ListType(
                  new IdType("com.vmware.vapi.package"));
    public final static StructType __getInput = new StructType("operation-input",
            new HashMap<String, Type>() {
                {
                    // get takes one argument, name, an identifier of that same resource type.
                    put("name", new IdType("com.vmware.vapi.package"));
                }
            }, StructValue.class, null, false, null, null);
    /**
     * Resolved on demand, so StructDefinitions.packageInfo is read only when resolve() runs.
     */
    public final static Type __getOutput = new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.packageInfo;
                }
            };
}
