/*
 * Client-side proxy for the localizable test service that sends each of its five operations
 * through the inherited Stub invocation methods. Every operation has four overloads. The two
 * without an InvocationConfig pass null to the matching overload that takes one. The other two
 * build a StructValueBuilder from the operation's input type in LocalizableTestServiceDefinitions
 * and the inherited converter, and add each argument under its wire field name. They then pass the
 * builder, the input and output types and any error types to invokeMethod or invokeMethodAsync.
 * The synchronous path casts the returned object to the declared result type; the asynchronous
 * path returns nothing.
 */
package com.vmware.vapi.test.l10n;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.Arrays;

public class LocalizableTestServiceStub extends Stub implements LocalizableTestService {

	/**
	 * The interface identifier string is the same one LocalizableTestServiceSyncApiInterface
	 * registers under on the server side. The OperationDef list given to Stub is empty, and every
	 * call below names its method explicitly instead.
	 */
	public LocalizableTestServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
		super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.l10n.localizable_test_service"), config,
				Arrays.<OperationDef> asList());

	}

	@Override
	public LocalizableMessage getDesciption() {
		return this.getDesciption((InvocationConfig) null);
	}

	@Override
	public LocalizableMessage getDesciption(InvocationConfig invocationConfig) {
		// get_desciption takes no arguments, so the builder is created from the input type and
		// nothing is added to it before the call.
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__getDesciptionInput, this.converter);

		LocalizableMessage result = null;
		// The method name string is the wire name the server-side skeleton registers. Null goes in
		// the slot where get_loc_struct passes its list of error types.
		result =
				(LocalizableMessage) this.invokeMethod(
						new MethodIdentifier(this.ifaceId, "get_desciption"), strBuilder,
						LocalizableTestServiceDefinitions.__getDesciptionInput,
						LocalizableTestServiceDefinitions.__getDesciptionOutput, null, invocationConfig);

		return result;
	}

	@Override
	public void getDesciption(AsyncCallback<LocalizableMessage> asyncCallback) {
		// Convenience overload that forwards with a null InvocationConfig to the callback overload
		// below.
		this.getDesciption(asyncCallback, (InvocationConfig) null);
	}

	@Override
	public void getDesciption(AsyncCallback<LocalizableMessage> asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__getDesciptionInput, this.converter);

		// Sends the same request as the synchronous version, with the callback passed last; this
		// method returns void, so the outcome is available only through asyncCallback.
		this.invokeMethodAsync(new MethodIdentifier(this.ifaceId, "get_desciption"), strBuilder,
				LocalizableTestServiceDefinitions.__getDesciptionInput,
				LocalizableTestServiceDefinitions.__getDesciptionOutput, null, invocationConfig,
				asyncCallback);
	}

	@Override
	public LocalizableTestServiceTypes.LocalizableStruct getLocStruct() {
		return this.getLocStruct((InvocationConfig) null);
	}

	@Override
	public LocalizableTestServiceTypes.LocalizableStruct getLocStruct(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__getLocStructInput, this.converter);

		LocalizableTestServiceTypes.LocalizableStruct result = null;
		// get_loc_struct is the only operation here that lists an error type. It is a
		// TypeReference whose resolve() returns the standard notFound struct definition, so that
		// definition is looked up only when resolve() is called, not when the list is built.
		result =
				(LocalizableTestServiceTypes.LocalizableStruct) this.invokeMethod(
						new MethodIdentifier(this.ifaceId, "get_loc_struct"), strBuilder,
						LocalizableTestServiceDefinitions.__getLocStructInput,
						LocalizableTestServiceDefinitions.__getLocStructOutput,
						Arrays.<Type> asList(new TypeReference<StructType>() {

							@Override
							public StructType resolve() {
								return com.vmware.vapi.std.errors.StructDefinitions.notFound;
							}
						}), invocationConfig);

		return result;
	}

	@Override
	public void getLocStruct(AsyncCallback<LocalizableTestServiceTypes.LocalizableStruct> asyncCallback) {
		this.getLocStruct(asyncCallback, (InvocationConfig) null);
	}

	@Override
	public void getLocStruct(AsyncCallback<LocalizableTestServiceTypes.LocalizableStruct> asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__getLocStructInput, this.converter);

		// Repeats the notFound error-type reference from the synchronous variant, so both paths
		// pass the same error types for get_loc_struct.
		this.invokeMethodAsync(new MethodIdentifier(this.ifaceId, "get_loc_struct"), strBuilder,
				LocalizableTestServiceDefinitions.__getLocStructInput,
				LocalizableTestServiceDefinitions.__getLocStructOutput,
				Arrays.<Type> asList(new TypeReference<StructType>() {

					@Override
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.notFound;
					}
				}), invocationConfig, asyncCallback);
	}

	@Override
	public String receiveLocMessage(LocalizableMessage locMsg) {
		return this.receiveLocMessage(locMsg, (InvocationConfig) null);
	}

	@Override
	public String receiveLocMessage(LocalizableMessage locMsg, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__receiveLocMessageInput, this.converter);

		// The argument is stored under the wire field name loc_msg, the same name the server reads
		// back with valueForField. A null locMsg is handed to the builder as is.
		strBuilder.addStructField("loc_msg", locMsg);

		String result = null;
		result =
				(String) this.invokeMethod(
						new MethodIdentifier(this.ifaceId, "receive_loc_message"), strBuilder,
						LocalizableTestServiceDefinitions.__receiveLocMessageInput,
						LocalizableTestServiceDefinitions.__receiveLocMessageOutput, null, invocationConfig);

		return result;
	}

	@Override
	public void receiveLocMessage(LocalizableMessage locMsg, AsyncCallback<String> asyncCallback) {
		this.receiveLocMessage(locMsg, asyncCallback, (InvocationConfig) null);
	}

	@Override
	public void receiveLocMessage(LocalizableMessage locMsg, AsyncCallback<String> asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__receiveLocMessageInput, this.converter);

		// Same loc_msg field as the synchronous overload; it is added before the builder is passed
		// on.
		strBuilder.addStructField("loc_msg", locMsg);

		this.invokeMethodAsync(new MethodIdentifier(this.ifaceId, "receive_loc_message"), strBuilder,
				LocalizableTestServiceDefinitions.__receiveLocMessageInput,
				LocalizableTestServiceDefinitions.__receiveLocMessageOutput, null, invocationConfig,
				asyncCallback);
	}

	@Override
	public String receiveLocStruct(LocalizableTestServiceTypes.LocalizableStruct locStr) {
		return this.receiveLocStruct(locStr, (InvocationConfig) null);
	}

	@Override
	public String receiveLocStruct(LocalizableTestServiceTypes.LocalizableStruct locStr,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__receiveLocStructInput, this.converter);

		// receive_loc_struct sends the whole LocalizableStruct under loc_str; converting it to a
		// data value is left to the builder and its converter.
		strBuilder.addStructField("loc_str", locStr);

		String result = null;
		result =
				(String) this.invokeMethod(
						new MethodIdentifier(this.ifaceId, "receive_loc_struct"), strBuilder,
						LocalizableTestServiceDefinitions.__receiveLocStructInput,
						LocalizableTestServiceDefinitions.__receiveLocStructOutput, null, invocationConfig);

		return result;
	}

	@Override
	public void receiveLocStruct(LocalizableTestServiceTypes.LocalizableStruct locStr,
			AsyncCallback<String> asyncCallback) {
		this.receiveLocStruct(locStr, asyncCallback, (InvocationConfig) null);
	}

	@Override
	public void receiveLocStruct(LocalizableTestServiceTypes.LocalizableStruct locStr,
			AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__receiveLocStructInput, this.converter);

		strBuilder.addStructField("loc_str", locStr);

		this.invokeMethodAsync(new MethodIdentifier(this.ifaceId, "receive_loc_struct"), strBuilder,
				LocalizableTestServiceDefinitions.__receiveLocStructInput,
				LocalizableTestServiceDefinitions.__receiveLocStructOutput, null, invocationConfig,
				asyncCallback);
	}

	@Override
	public LocalizableMessage echoLocMessage(LocalizableMessage locMsg) {
		return this.echoLocMessage(locMsg, (InvocationConfig) null);
	}

	@Override
	public LocalizableMessage echoLocMessage(LocalizableMessage locMsg, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__echoLocMessageInput, this.converter);

		// echo_loc_message reuses the loc_msg field name but under its own input type
		// __echoLocMessageInput, so the two message operations keep separate definitions.
		strBuilder.addStructField("loc_msg", locMsg);

		LocalizableMessage result = null;
		result =
				(LocalizableMessage) this.invokeMethod(
						new MethodIdentifier(this.ifaceId, "echo_loc_message"), strBuilder,
						LocalizableTestServiceDefinitions.__echoLocMessageInput,
						LocalizableTestServiceDefinitions.__echoLocMessageOutput, null, invocationConfig);

		return result;
	}

	@Override
	public void echoLocMessage(LocalizableMessage locMsg, AsyncCallback<LocalizableMessage> asyncCallback) {
		this.echoLocMessage(locMsg, asyncCallback, (InvocationConfig) null);
	}

	@Override
	public void echoLocMessage(LocalizableMessage locMsg, AsyncCallback<LocalizableMessage> asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(
				LocalizableTestServiceDefinitions.__echoLocMessageInput, this.converter);

		strBuilder.addStructField("loc_msg", locMsg);

		// The callback here is typed to LocalizableMessage, matching the synchronous return type
		// of echoLocMessage.
		this.invokeMethodAsync(new MethodIdentifier(this.ifaceId, "echo_loc_message"), strBuilder,
				LocalizableTestServiceDefinitions.__echoLocMessageInput,
				LocalizableTestServiceDefinitions.__echoLocMessageOutput, null, invocationConfig,
				asyncCallback);
	}

}
