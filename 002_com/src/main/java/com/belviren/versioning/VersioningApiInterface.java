/*
 * Defines a vAPI interface with three methods. One accepts a mandatory string and an optional
 * string and returns nothing. One returns a struct with a single mandatory string field, and one
 * returns a struct that also carries an optional string. The outer constructor creates the
 * interface identifier and registers each inner method with it. Each method builds its identifier
 * and its input and output definitions once, in its constructor. Each invoke ignores its context
 * and input and completes the handle with a fixed value, so only the definitions differ in what
 * they declare.
 */
package com.belviren.versioning;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * All three methods share IFACE_ID and differ only by their method names: "method",
 * "return_struct" and "return_old_struct".
 */
public class VersioningApiInterface extends ApiMethodBasedApiInterface {
    public static final String IFACE_ID =
            "com.vmware.vapi.test.versioning.new_server";

    public VersioningApiInterface() {
        super(new InterfaceIdentifier(IFACE_ID));
        // Each method receives getIdentifier(), which is set by the super call above, so its
        // MethodIdentifier is placed under IFACE_ID.
        registerMethod(new NewServerMethod(getIdentifier()));
        registerMethod(new ReturnStructMethod(getIdentifier()));
        registerMethod(new ReturnOldStructMethod(getIdentifier()));
    }

    /**
     * Method taking a mandatory and an optional string parameter and returning nothing.
     */
    public class NewServerMethod implements ApiMethod {

        /**
         * This is only the method name; the constructor joins it with the interface identifier to
         * form the full id.
         */
        public static final String NEW_METHOD_ID = "method";
        public static final String IN_PARAM_1 = "param1";
        public static final String IN_PARAM_2 = "param2";

        private MethodIdentifier id;
        private DataDefinition input;
        private DataDefinition output;

        public NewServerMethod(InterfaceIdentifier id) {
            this.id = new MethodIdentifier(id, NEW_METHOD_ID);
            //setup input and output data definitions
            this.output = VoidDefinition.getInstance();
            Map<String, DataDefinition> fields = new HashMap<>();
            // param1 is a plain string definition, so a value for it is required.
            fields.put(IN_PARAM_1, StringDefinition.getInstance());
            // param2 wraps the string in OptionalDefinition, so callers may leave it out.
            fields.put(IN_PARAM_2, new OptionalDefinition(StringDefinition.getInstance()));
            // Both parameters are carried in one input struct named "operation-input", keyed by
            // the IN_PARAM names.
            this.input = new StructDefinition("operation-input", fields);
        }

        @Override
        public MethodIdentifier getIdentifier() {
            return this.id;
        }

        @Override
        public MethodDefinition getDefinition() {
            // A new MethodDefinition is built on every call from the id and definitions fixed in
            // the constructor.
            return new MethodDefinition(this.id, this.input,
                    this.output, null);
        }

        @Override
        public DataDefinition getInputDefinition() {
            return this.input;
        }

        @Override
        public DataDefinition getOutputDefinition() {
            return this.output;
        }

        @Override
        public void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
            // Neither parameter is read; the call always completes with the void value, which
            // matches the VoidDefinition output.
            asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
        }
    }

    /**
     * Method returning a structure with a single mandatory field.
     */
    public class ReturnStructMethod implements ApiMethod {

        public static final String RETURN_STRUCT_METHOD_ID = "return_struct";
        /**
         * Used both for the output definition and for the StructValue built in invoke, so the
         * returned struct carries the declared name.
         */
        public static final String METHOD_OUTPUT_STRUCT_NAME =
                "com.vmware.vapi.test.versioning.new_server.struct";

        private MethodIdentifier id;
        private DataDefinition input;
        private DataDefinition output;

        public ReturnStructMethod(InterfaceIdentifier id) {
            this.id = new MethodIdentifier(id, RETURN_STRUCT_METHOD_ID);
            //setup input and output data definitions
            Map<String, DataDefinition> inFields = new HashMap<>();
            // An empty field map gives an input struct with no parameters.
            this.input = new StructDefinition("operation-input", inFields);
            Map<String, DataDefinition> fields = new HashMap<>();
            fields.put("mandatory", StringDefinition.getInstance());
            // The output declares only the mandatory string field.
            this.output = new StructDefinition(METHOD_OUTPUT_STRUCT_NAME, fields);
        }

        @Override
        public MethodIdentifier getIdentifier() {
            return this.id;
        }

        @Override
        public MethodDefinition getDefinition() {
            return new MethodDefinition(this.id, this.input,
                    this.output, null);
        }

        @Override
        public DataDefinition getInputDefinition() {
            return this.input;
        }

        @Override
        public DataDefinition getOutputDefinition() {
            return this.output;
        }

        @Override
        public void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
            StructValue result = new StructValue(METHOD_OUTPUT_STRUCT_NAME);
            // Fills the only declared field; the literal "mandatory" serves as both the field name
            // and its value.
            result.setField("mandatory", "mandatory");
            asyncHandle.setResult(MethodResult.newResult(result));
        }
    }

    /**
     * Method returning a structure with a mandatory and an optional field.
     */
    public class ReturnOldStructMethod implements ApiMethod {

        public static final String RETURN_STRUCT_METHOD_ID = "return_old_struct";
        /**
         * Differs from ReturnStructMethod's struct name only by the old_struct suffix, so the two
         * outputs are distinct struct types.
         */
        public static final String METHOD_OUTPUT_STRUCT_NAME =
                "com.vmware.vapi.test.versioning.new_server.old_struct";

        private MethodIdentifier id;
        private DataDefinition input;
        private DataDefinition output;

        public ReturnOldStructMethod(InterfaceIdentifier id) {
            this.id = new MethodIdentifier(id, RETURN_STRUCT_METHOD_ID);
            //setup input and output data definitions
            Map<String, DataDefinition> inFields = new HashMap<>();
            this.input = new StructDefinition("operation-input", inFields);
            Map<String, DataDefinition> fields = new HashMap<>();
            fields.put("mandatory", StringDefinition.getInstance());
            // Unlike ReturnStructMethod, this output also lists an optional string field.
            fields.put("optional", new OptionalDefinition(StringDefinition.getInstance()));
            this.output = new StructDefinition(METHOD_OUTPUT_STRUCT_NAME, fields);
        }

        @Override
        public MethodIdentifier getIdentifier() {
            return this.id;
        }

        @Override
        public MethodDefinition getDefinition() {
            return new MethodDefinition(this.id, this.input,
                    this.output, null);
        }

        @Override
        public DataDefinition getInputDefinition() {
            return this.input;
        }

        @Override
        public DataDefinition getOutputDefinition() {
            return this.output;
        }

        @Override
        public void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
            StructValue result = new StructValue(METHOD_OUTPUT_STRUCT_NAME);
            result.setField("mandatory", "mandatory");
            // setOptionalField is used to match the OptionalDefinition declared for this field, so
            // the result carries both fields filled in.
            result.setOptionalField("optional", "optional");
            asyncHandle.setResult(MethodResult.newResult(result));
        }
    }
}
