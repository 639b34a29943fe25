/*
 * Server-side dispatch for the localizable test service. It wraps a
 * LocalizableTestServiceSyncProvider and registers one ApiMethodSkeleton per operation under the
 * interface identifier the client stub also uses. For each call, doInvoke receives the request as
 * a StructValue and reads the arguments with a StructValueExtractor built from the operation's
 * input type. It calls the provider method with the InvocationContext, converts the returned Java
 * value with the output type, and sets it on the AsyncHandle as a MethodResult. A RuntimeException
 * from the provider call or the conversion becomes an error result on the same handle.
 */
package com.vmware.vapi.test.l10n;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class LocalizableTestServiceSyncApiInterface extends ApiInterfaceSkeleton {

	/**
	 * Provider that every registered method calls. It is assigned in the constructor and read at
	 * invocation time by the inner method classes.
	 */
	private LocalizableTestServiceSyncProvider impl;

	/**
	 * Delegates with a null class, so the instance comes from whatever createImplInstance returns
	 * for null together with the fallback class name.
	 */
	public LocalizableTestServiceSyncApiInterface() {
		this((Class<? extends LocalizableTestServiceSyncProvider>) null);
	}

	/**
	 * createImplInstance receives the requested class, a fully qualified class name and the
	 * provider interface. Its result is cast to the provider type and passed to the main
	 * constructor, where it is checked for null.
	 */
	public LocalizableTestServiceSyncApiInterface(
			Class<? extends LocalizableTestServiceSyncProvider> implClass) {
		this(
				(LocalizableTestServiceSyncProvider) createImplInstance(implClass,
						"com.vmware.vapi.test.l10n.impl.LocalizableTestServiceImpl",
						LocalizableTestServiceSyncProvider.class));
	}

	public LocalizableTestServiceSyncApiInterface(LocalizableTestServiceSyncProvider impl) {
		super("com.vmware.vapi.test.l10n.localizable_test_service");

		// Validate.notNull throws IllegalArgumentException for a null provider, so a skeleton is
		// never built without one.
		Validate.notNull(impl);
		this.impl = impl;

		// Registration runs after super() has set the identifier and after impl is assigned. The
		// inner classes read getIdentifier() and getTypeConverter() from this instance in their
		// own constructors.
		this.registerMethod(new GetDesciptionApiMethod());
		this.registerMethod(new GetLocStructApiMethod());
		this.registerMethod(new ReceiveLocMessageApiMethod());
		this.registerMethod(new ReceiveLocStructApiMethod());
		this.registerMethod(new EchoLocMessageApiMethod());

	}

	/**
	 * A non-static inner class, so its constructor and doInvoke can reach the enclosing
	 * identifier, type converter and impl.
	 */
	private class GetDesciptionApiMethod extends ApiMethodSkeleton {

		public GetDesciptionApiMethod() {
			super(LocalizableTestServiceSyncApiInterface.this.getIdentifier(),
					"get_desciption",
					LocalizableTestServiceDefinitions.__getDesciptionInput,
					LocalizableTestServiceDefinitions.__getDesciptionOutput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter(), null);
		}

		@Override
		public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
				AsyncHandle<MethodResult> asyncHandle) {
			new StructValueExtractor(inStruct,
					LocalizableTestServiceDefinitions.__getDesciptionInput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter());

			try {

				// The provider call and the conversion with the output type both sit inside the
				// try, so a RuntimeException from either becomes an error result.
				asyncHandle.setResult(MethodResult.newResult(LocalizableTestServiceSyncApiInterface.this
						.getTypeConverter().convertToVapi(LocalizableTestServiceSyncApiInterface.this.impl
								.getDesciption(invocationContext),
								LocalizableTestServiceDefinitions.__getDesciptionOutput)));
			} catch (RuntimeException ex) {
				// toErrorValue is inherited from ApiMethodSkeleton, and its value becomes the
				// error result. Error and other non-RuntimeException throwables are not caught
				// here.
				asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
			}

		}

	}
	private class GetLocStructApiMethod extends ApiMethodSkeleton {

		public GetLocStructApiMethod() {
			// Unlike the other four methods, this one declares an error type list: the standard
			// notFound struct, resolved through a TypeReference when resolve() is called. The
			// client stub passes the same reference for get_loc_struct.
			super(LocalizableTestServiceSyncApiInterface.this.getIdentifier(),
					"get_loc_struct",
					LocalizableTestServiceDefinitions.__getLocStructInput,
					LocalizableTestServiceDefinitions.__getLocStructOutput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter(),
					Arrays.<Type> asList(new TypeReference<StructType>() {

						@Override
						public StructType resolve() {
							return com.vmware.vapi.std.errors.StructDefinitions.notFound;
						}
					}));
		}

		@Override
		public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
				AsyncHandle<MethodResult> asyncHandle) {
			new StructValueExtractor(inStruct,
					LocalizableTestServiceDefinitions.__getLocStructInput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter());

			try {

				asyncHandle.setResult(MethodResult.newResult(LocalizableTestServiceSyncApiInterface.this
						.getTypeConverter().convertToVapi(LocalizableTestServiceSyncApiInterface.this.impl
								.getLocStruct(invocationContext),
								LocalizableTestServiceDefinitions.__getLocStructOutput)));
			} catch (RuntimeException ex) {
				asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
			}

		}

	}
	private class ReceiveLocMessageApiMethod extends ApiMethodSkeleton {

		public ReceiveLocMessageApiMethod() {
			super(LocalizableTestServiceSyncApiInterface.this.getIdentifier(),
					"receive_loc_message",
					LocalizableTestServiceDefinitions.__receiveLocMessageInput,
					LocalizableTestServiceDefinitions.__receiveLocMessageOutput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter(), null);
		}

		@Override
		public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
				AsyncHandle<MethodResult> asyncHandle) {
			// The extractor is built from this operation's input type, so valueForField looks up
			// fields by the wire names the stub used when sending.
			StructValueExtractor extr =
					new StructValueExtractor(inStruct,
							LocalizableTestServiceDefinitions.__receiveLocMessageInput,
							LocalizableTestServiceSyncApiInterface.this.getTypeConverter());

			// loc_msg is read and cast before the try block, so a failure during extraction or the
			// cast propagates out of doInvoke instead of being set on the handle.
			LocalizableMessage locMsg =
					(LocalizableMessage) extr.valueForField("loc_msg");

			try {

				// The provider's String result is converted with __receiveLocMessageOutput before
				// MethodResult.newResult wraps it.
				asyncHandle.setResult(MethodResult.newResult(LocalizableTestServiceSyncApiInterface.this
						.getTypeConverter().convertToVapi(LocalizableTestServiceSyncApiInterface.this.impl
								.receiveLocMessage(locMsg, invocationContext),
								LocalizableTestServiceDefinitions.__receiveLocMessageOutput)));
			} catch (RuntimeException ex) {
				asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
			}

		}

	}
	private class ReceiveLocStructApiMethod extends ApiMethodSkeleton {

		public ReceiveLocStructApiMethod() {
			super(LocalizableTestServiceSyncApiInterface.this.getIdentifier(),
					"receive_loc_struct",
					LocalizableTestServiceDefinitions.__receiveLocStructInput,
					LocalizableTestServiceDefinitions.__receiveLocStructOutput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter(), null);
		}

		@Override
		public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
				AsyncHandle<MethodResult> asyncHandle) {
			StructValueExtractor extr =
					new StructValueExtractor(inStruct,
							LocalizableTestServiceDefinitions.__receiveLocStructInput,
							LocalizableTestServiceSyncApiInterface.this.getTypeConverter());

			// The cast throws ClassCastException if the extractor returns anything other than a
			// LocalizableStruct for loc_str.
			LocalizableTestServiceTypes.LocalizableStruct locStr =
					(LocalizableTestServiceTypes.LocalizableStruct) extr.valueForField("loc_str");

			try {

				asyncHandle.setResult(MethodResult.newResult(LocalizableTestServiceSyncApiInterface.this
						.getTypeConverter().convertToVapi(LocalizableTestServiceSyncApiInterface.this.impl
								.receiveLocStruct(locStr, invocationContext),
								LocalizableTestServiceDefinitions.__receiveLocStructOutput)));
			} catch (RuntimeException ex) {
				asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
			}

		}

	}
	private class EchoLocMessageApiMethod extends ApiMethodSkeleton {

		public EchoLocMessageApiMethod() {
			super(LocalizableTestServiceSyncApiInterface.this.getIdentifier(),
					"echo_loc_message",
					LocalizableTestServiceDefinitions.__echoLocMessageInput,
					LocalizableTestServiceDefinitions.__echoLocMessageOutput,
					LocalizableTestServiceSyncApiInterface.this.getTypeConverter(), null);
		}

		@Override
		public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
				AsyncHandle<MethodResult> asyncHandle) {
			StructValueExtractor extr =
					new StructValueExtractor(inStruct,
							LocalizableTestServiceDefinitions.__echoLocMessageInput,
							LocalizableTestServiceSyncApiInterface.this.getTypeConverter());

			// Extracts loc_msg the same way as receive_loc_message, but the provider's
			// LocalizableMessage result is converted with the echo output type.
			LocalizableMessage locMsg =
					(LocalizableMessage) extr.valueForField("loc_msg");

			try {

				asyncHandle.setResult(MethodResult.newResult(LocalizableTestServiceSyncApiInterface.this
						.getTypeConverter().convertToVapi(LocalizableTestServiceSyncApiInterface.this.impl
								.echoLocMessage(locMsg, invocationContext),
								LocalizableTestServiceDefinitions.__echoLocMessageOutput)));
			} catch (RuntimeException ex) {
				// Same error handling as the other four methods.
				asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
			}

		}

	}
}
