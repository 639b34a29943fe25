/*
 * Turns calls on the DynamicConversion Java interface into remote invocations of the
 * dynamic_conversion API interface, and none of them returns a value to the caller. Each of the
 * eleven operations has four overloads. Two run the call through invokeMethod, and two hand it to
 * invokeMethodAsync and report completion through an AsyncCallback<Void>. The shorter overload of
 * each pair only supplies a null InvocationConfig and forwards to the longer one, so the real work
 * is in the two longest overloads. These wrap the single argument in a StructValueBuilder bound to
 * the operation's input definition from DynamicConversionDefinitions, then pass the builder, the
 * input and output definitions and a MethodIdentifier to the invoke methods inherited from Stub.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Declares no fields of its own; ifaceId and converter, read by every operation below, are
 * inherited from Stub, and the constructor's super call is the only setup this class performs.
 */
public class DynamicConversionStub extends Stub implements com.vmware.vapi.test.structures.DynamicConversion {

    /**
     * The InterfaceIdentifier string given to super names the remote interface, while each
     * operation below names itself with a separate snake_case literal combined with the inherited
     * ifaceId, so renaming the interface touches only this string.
     */
    public DynamicConversionStub(com.vmware.vapi.core.ApiProvider apiProvider, StubConfigurationBase config) {
        // The OperationDef list passed to Stub is empty, so no operation metadata is registered up
        // front; instead each method supplies its own input and output definitions on every call.
        super(apiProvider, new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.test.structures.dynamic_conversion"), config, Arrays.asList(new OperationDef[] {
        }));
    }

    
    @Override
    public void create(com.vmware.vapi.bindings.Structure createParams) {
        // The cast is required: with a bare null the call would match both the (Structure,
        // InvocationConfig) and the (Structure, AsyncCallback<Void>) overloads, and Java would
        // reject it as ambiguous.
        create(createParams, (InvocationConfig) null);
    }

    @Override
    public void create(com.vmware.vapi.bindings.Structure createParams, InvocationConfig invocationConfig) {
        // The builder and the invokeMethod call below both receive __createInput, so when this
        // operation's input definition is replaced, both places must change together.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__createInput, converter);
        // create is the only operation that accepts a generic Structure instead of
        // DynamicConversionTypes.Input, and the only one that stores its argument under the field
        // name create_params rather than input.
        strBuilder.addStructField("create_params", createParams);
        // The remote operation name is the literal create; the fifth argument is null here and in
        // every other operation, and __createOutput is still supplied even though this method
        // returns void.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"), strBuilder, DynamicConversionDefinitions.__createInput, DynamicConversionDefinitions.__createOutput, null, invocationConfig);
    }

    @Override
    public void create(com.vmware.vapi.bindings.Structure createParams, AsyncCallback<Void> asyncCallback) {
        // Forwards with a null InvocationConfig; completion is reported only through
        // asyncCallback, whose type is Void because the operation produces no result.
        create(createParams, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void create(com.vmware.vapi.bindings.Structure createParams, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__createInput, converter);
        strBuilder.addStructField("create_params", createParams);
        // This differs from the blocking form only in calling invokeMethodAsync and appending
        // asyncCallback as the final argument; the builder is filled the same way before the
        // hand-off.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"), strBuilder, DynamicConversionDefinitions.__createInput, DynamicConversionDefinitions.__createOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleStruct(DynamicConversionTypes.Input input) {
        // The same cast as in create is needed, because with a bare null the (Input,
        // InvocationConfig) and (Input, AsyncCallback<Void>) overloads would be equally
        // applicable.
        acceptSimpleStruct(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleStruct(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // From here on, every operation has the same Java signature, so only the definition pair
        // taken from DynamicConversionDefinitions tells one operation's payload apart from
        // another's.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleStructInput, converter);
        // Every operation after create stores its argument under the field name input, which is
        // the one field this builder receives before the invoke call.
        strBuilder.addStructField("input", input);
        // The Java name acceptSimpleStruct and the wire name accept_simple_struct are linked only
        // by this literal, so renaming either one does not update the other.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_struct"), strBuilder, DynamicConversionDefinitions.__acceptSimpleStructInput, DynamicConversionDefinitions.__acceptSimpleStructOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleStruct(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        // Like the other asynchronous short forms, this forwards with an explicit null
        // InvocationConfig so that the four-argument overload does all of the work.
        acceptSimpleStruct(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleStruct(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleStructInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous twin of the blocking call above, with the same builder,
        // definitions and operation name, and with asyncCallback passed last.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_struct"), strBuilder, DynamicConversionDefinitions.__acceptSimpleStructInput, DynamicConversionDefinitions.__acceptSimpleStructOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleList(DynamicConversionTypes.Input input) {
        acceptSimpleList(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleList(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // This operation uses the __acceptSimpleList definitions; pairing a builder definition
        // from one operation with invoke definitions from another would describe two different
        // input shapes.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleListInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_list; the output definition is passed even
        // though nothing is returned to the Java caller.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_list"), strBuilder, DynamicConversionDefinitions.__acceptSimpleListInput, DynamicConversionDefinitions.__acceptSimpleListOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleList(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleList(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleList(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleListInput, converter);
        strBuilder.addStructField("input", input);
        // As in the blocking list call, the builder is completely filled before invokeMethodAsync
        // receives it.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_list"), strBuilder, DynamicConversionDefinitions.__acceptSimpleListInput, DynamicConversionDefinitions.__acceptSimpleListOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleLong(DynamicConversionTypes.Input input) {
        acceptSimpleLong(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleLong(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The long-valued variant reads __acceptSimpleLongInput, and both this overload and its
        // asynchronous twin must use the same definition.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleLongInput, converter);
        strBuilder.addStructField("input", input);
        // The wire name accept_simple_long follows the same snake_case pattern as the other
        // operations; nothing derives it from the Java method name.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_long"), strBuilder, DynamicConversionDefinitions.__acceptSimpleLongInput, DynamicConversionDefinitions.__acceptSimpleLongOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleLong(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleLong(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleLong(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleLongInput, converter);
        strBuilder.addStructField("input", input);
        // This asynchronous form has the same argument order as the blocking one, with the
        // callback last and the config directly before it.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_long"), strBuilder, DynamicConversionDefinitions.__acceptSimpleLongInput, DynamicConversionDefinitions.__acceptSimpleLongOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleDouble(DynamicConversionTypes.Input input) {
        acceptSimpleDouble(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleDouble(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The double variant differs from the long variant only in its definitions and in its
        // operation name.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleDoubleInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_double, paired with
        // __acceptSimpleDoubleOutput.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_double"), strBuilder, DynamicConversionDefinitions.__acceptSimpleDoubleInput, DynamicConversionDefinitions.__acceptSimpleDoubleOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleDouble(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleDouble(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleDouble(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleDoubleInput, converter);
        strBuilder.addStructField("input", input);
        // Completion of accept_simple_double is reported through asyncCallback.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_double"), strBuilder, DynamicConversionDefinitions.__acceptSimpleDoubleInput, DynamicConversionDefinitions.__acceptSimpleDoubleOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleBoolean(DynamicConversionTypes.Input input) {
        acceptSimpleBoolean(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleBoolean(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The boolean variant builds its payload from __acceptSimpleBooleanInput.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleBooleanInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_boolean.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_boolean"), strBuilder, DynamicConversionDefinitions.__acceptSimpleBooleanInput, DynamicConversionDefinitions.__acceptSimpleBooleanOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleBoolean(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleBoolean(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleBoolean(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleBooleanInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous boolean call, using the same definitions as the blocking form
        // above.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_boolean"), strBuilder, DynamicConversionDefinitions.__acceptSimpleBooleanInput, DynamicConversionDefinitions.__acceptSimpleBooleanOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleSecret(DynamicConversionTypes.Input input) {
        acceptSimpleSecret(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleSecret(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The secret variant is wrapped exactly like the others, and any different handling of its
        // field is left to the definition and the converter.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleSecretInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_secret, invoked through the same inherited
        // invokeMethod as every other operation.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_secret"), strBuilder, DynamicConversionDefinitions.__acceptSimpleSecretInput, DynamicConversionDefinitions.__acceptSimpleSecretOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleSecret(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleSecret(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleSecret(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleSecretInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous secret call, with a matching definition pair and the callback
        // last.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_secret"), strBuilder, DynamicConversionDefinitions.__acceptSimpleSecretInput, DynamicConversionDefinitions.__acceptSimpleSecretOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleOptional(DynamicConversionTypes.Input input) {
        acceptSimpleOptional(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleOptional(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // For the optional variant, the Input argument is passed to addStructField without a null
        // check, so any handling of null happens beyond this method.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleOptionalInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_optional.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_optional"), strBuilder, DynamicConversionDefinitions.__acceptSimpleOptionalInput, DynamicConversionDefinitions.__acceptSimpleOptionalOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleOptional(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleOptional(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleOptional(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleOptionalInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous optional call, mirroring the blocking overload.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_optional"), strBuilder, DynamicConversionDefinitions.__acceptSimpleOptionalInput, DynamicConversionDefinitions.__acceptSimpleOptionalOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleMap(DynamicConversionTypes.Input input) {
        acceptSimpleMap(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleMap(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The map variant uses the __acceptSimpleMap definitions for both the builder and the
        // invoke call.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleMapInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_map.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_map"), strBuilder, DynamicConversionDefinitions.__acceptSimpleMapInput, DynamicConversionDefinitions.__acceptSimpleMapOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleMap(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleMap(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleMap(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleMapInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous map call, with the callback appended after the config.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_map"), strBuilder, DynamicConversionDefinitions.__acceptSimpleMapInput, DynamicConversionDefinitions.__acceptSimpleMapOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleSet(DynamicConversionTypes.Input input) {
        acceptSimpleSet(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleSet(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The set variant is built like the others, from __acceptSimpleSetInput.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleSetInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_set.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_set"), strBuilder, DynamicConversionDefinitions.__acceptSimpleSetInput, DynamicConversionDefinitions.__acceptSimpleSetOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleSet(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleSet(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleSet(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleSetInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous set call, using the same definitions as the blocking form.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_set"), strBuilder, DynamicConversionDefinitions.__acceptSimpleSetInput, DynamicConversionDefinitions.__acceptSimpleSetOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void acceptSimpleBinary(DynamicConversionTypes.Input input) {
        acceptSimpleBinary(input, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleBinary(DynamicConversionTypes.Input input, InvocationConfig invocationConfig) {
        // The binary variant is the last of the eleven operations and follows the identical
        // wrap-then-invoke sequence.
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleBinaryInput, converter);
        strBuilder.addStructField("input", input);
        // The operation name literal is accept_simple_binary, paired with
        // __acceptSimpleBinaryOutput.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_binary"), strBuilder, DynamicConversionDefinitions.__acceptSimpleBinaryInput, DynamicConversionDefinitions.__acceptSimpleBinaryOutput, null, invocationConfig);
    }

    @Override
    public void acceptSimpleBinary(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback) {
        acceptSimpleBinary(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void acceptSimpleBinary(DynamicConversionTypes.Input input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(DynamicConversionDefinitions.__acceptSimpleBinaryInput, converter);
        strBuilder.addStructField("input", input);
        // This is the asynchronous binary call; as in every asynchronous overload, the config
        // comes before the callback in the invokeMethodAsync argument list.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "accept_simple_binary"), strBuilder, DynamicConversionDefinitions.__acceptSimpleBinaryInput, DynamicConversionDefinitions.__acceptSimpleBinaryOutput, null, invocationConfig, asyncCallback);
    }


}
