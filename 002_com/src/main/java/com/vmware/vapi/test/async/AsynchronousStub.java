package com.vmware.vapi.test.async;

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

import java.util.Arrays;

/**
 * Client stub for the asynchronous test interface. Each operation has four overloads: blocking and
 * non-blocking, each with and without an InvocationConfig. The forms without a config pass null.
 * All four forms of one operation use the same operation name, input definition, output definition
 * and error list. A change to one must be made to all four, or the blocking and non-blocking paths
 * would stop agreeing.
 */
public class AsynchronousStub extends Stub implements Asynchronous {
	/**
	 * Construct the stub for the given interface definition.
	 *
	 * @param apiProvider API provider that can be used to make API requests.
	 * @param config      Stub runtime configuration for this stub.
	 */
	public AsynchronousStub(ApiProvider apiProvider, StubConfigurationBase config) {
		// Every MethodIdentifier below is built from ifaceId, so this interface name is shared by
		// all operations of the stub. The operation definition list is empty. Each method
		// therefore passes its own input definition, output definition and error types on every
		// call.
		super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.async.asynchronous"),
				config, Arrays.<OperationDef>asList(
				));

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_void} operation.
	 *
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testVoid() {
		// The cast selects the InvocationConfig overload. A bare null would fit both
		// testVoid(InvocationConfig) and testVoid(AsyncCallback<Void>), so the call would be
		// ambiguous and would not compile.
		testVoid((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_void} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testVoid(InvocationConfig invocationConfig) {
		// The builder is bound to the test_void input definition, and invokeMethod receives that
		// same definition. The two arguments must name the same definition. No fields are added
		// because test_void takes no input.
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testVoidInput,converter);

		// The error list is null. Unlike the standard-error operations, test_void lists no error
		// types.
		invokeMethod(new MethodIdentifier(ifaceId, "test_void"), strBuilder,
				AsynchronousDefinitions.__testVoidInput, AsynchronousDefinitions.__testVoidOutput, null, invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_void} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testVoid(AsyncCallback< Void > asyncCallback) {
		// Delegates with a null config. Only one two-argument overload takes an AsyncCallback
		// first, so the cast only keeps the form uniform with the other delegating methods.
		testVoid(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_void} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testVoid(AsyncCallback< Void > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testVoidInput,converter);

		// The result is delivered through asyncCallback, not returned. This method returns void
		// whatever the outcome of the operation.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_void"), strBuilder,
				AsynchronousDefinitions.__testVoidInput, AsynchronousDefinitions.__testVoidOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_void_inline} operation.
	 *
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testVoidInline() {
		// Same null-config delegation as testVoid(). The cast is needed for the same ambiguity
		// between the InvocationConfig and AsyncCallback<Void> overloads.
		testVoidInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_void_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testVoidInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testVoidInlineInput,converter);

		// Same shape as test_void, with its own operation name and definitions. The blocking and
		// non-blocking forms below must keep the name test_void_inline identical.
		invokeMethod(new MethodIdentifier(ifaceId, "test_void_inline"), strBuilder,
				AsynchronousDefinitions.__testVoidInlineInput, AsynchronousDefinitions.__testVoidInlineOutput, null, invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_void_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testVoidInline(AsyncCallback< Void > asyncCallback) {
		testVoidInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_void_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testVoidInline(AsyncCallback< Void > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testVoidInlineInput,converter);

		// Mirrors the blocking call: same name, same definitions, no error types. The outcome
		// reaches the caller only through asyncCallback.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_void_inline"), strBuilder,
				AsynchronousDefinitions.__testVoidInlineInput, AsynchronousDefinitions.__testVoidInlineOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_string} operation.
	 *
	 * @param input Input string of the operation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testString(String input) {
		// Without the cast, null fits both testString(String, InvocationConfig) and
		// testString(String, AsyncCallback<String>). The cast keeps this call on the blocking
		// overload.
		return testString(input,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_string} operation.
	 *
	 * @param input            Input string of the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testString(String input, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStringInput,converter);

		// The field name "input" must match the field declared in __testStringInput. The builder
		// was created with that definition.
		strBuilder.addStructField("input", input);

		String result = null;
		// The cast to String holds only while __testStringOutput describes a string value. A null
		// result casts to null without an exception.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_string"), strBuilder,
				AsynchronousDefinitions.__testStringInput, AsynchronousDefinitions.__testStringOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_string} operation.
	 *
	 * @param input         Input string of the operation
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testString(String input, AsyncCallback< String > asyncCallback) {
		// The only three-argument overload takes a String, an AsyncCallback and an
		// InvocationConfig, so the cast just passes a typed null config.
		testString(input, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_string} operation.
	 *
	 * @param input            Input string of the operation
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testString(String input, AsyncCallback< String > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStringInput,converter);

		// The non-blocking form must add exactly the same fields as the blocking form, so both
		// send the same input struct.
		strBuilder.addStructField("input", input);

		// The callback's type parameter is String because __testStringOutput describes a string
		// result, the same type the blocking form casts to.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_string"), strBuilder,
				AsynchronousDefinitions.__testStringInput, AsynchronousDefinitions.__testStringOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_string_inline} operation.
	 *
	 * @param input Input string of the operation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testStringInline(String input) {
		// The cast keeps this call off testStringInline(String, AsyncCallback<String>), which
		// would otherwise also accept a null second argument.
		return testStringInline(input,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_string_inline} operation.
	 *
	 * @param input            Input string of the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testStringInline(String input, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStringInlineInput,converter);

		// The field name "input" must match the field in __testStringInlineInput, not the one in
		// __testStringInput, although both use the same name.
		strBuilder.addStructField("input", input);

		String result = null;
		// The cast holds only while __testStringInlineOutput describes a string. A null result
		// passes through as null.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_string_inline"), strBuilder,
				AsynchronousDefinitions.__testStringInlineInput, AsynchronousDefinitions.__testStringInlineOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_string_inline}
	 * operation.
	 *
	 * @param input         Input string of the operation
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testStringInline(String input, AsyncCallback< String > asyncCallback) {
		testStringInline(input, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_string_inline}
	 * operation.
	 *
	 * @param input            Input string of the operation
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testStringInline(String input, AsyncCallback< String > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStringInlineInput,converter);

		// The same field as in the blocking form, so both variants send an identical input struct.
		strBuilder.addStructField("input", input);

		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_string_inline"), strBuilder,
				AsynchronousDefinitions.__testStringInlineInput, AsynchronousDefinitions.__testStringInlineOutput, null,
				invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_standard_error} operation.
	 *
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardError() {
		// The cast is needed: a bare null would match both the InvocationConfig and the
		// AsyncCallback<Void> overloads of testStandardError.
		testStandardError((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_standard_error} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardError(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorInput,converter);

		// The error list names ResourceInUse as the one error type this operation reports,
		// matching the @throws tags. Any other reported error type falls under the general
		// com.vmware.vapi.bindings.Error of the documentation.
		invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorInput, AsynchronousDefinitions.__testStandardErrorOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_standard_error}
	 * operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testStandardError(AsyncCallback< Void > asyncCallback) {
		testStandardError(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_standard_error}
	 * operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testStandardError(AsyncCallback< Void > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorInput,converter);

		// The error list must equal the one in the blocking form, so both paths report the same
		// error types. Here an error reaches the caller through asyncCallback instead of being
		// thrown.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorInput, AsynchronousDefinitions.__testStandardErrorOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					// Resolved lazily like the blocking form, and it must return the same
					// definition.
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_standard_error_inline}
	 * operation.
	 *
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardErrorInline() {
		testStandardErrorInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_standard_error_inline}
	 * operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardErrorInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorInlineInput,converter);

		// The same single error type as test_standard_error, under the operation name
		// test_standard_error_inline with its own input and output definitions.
		invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error_inline"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorInlineInput, AsynchronousDefinitions.__testStandardErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_standard_error_inline}
	 * operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testStandardErrorInline(AsyncCallback< Void > asyncCallback) {
		testStandardErrorInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_standard_error_inline}
	 * operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testStandardErrorInline(AsyncCallback< Void > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorInlineInput,converter);

		// Keep this error list identical to the one in the blocking testStandardErrorInline.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error_inline"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorInlineInput, AsynchronousDefinitions.__testStandardErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_standard_error_thrown_inline} operation.
	 *
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardErrorThrownInline() {
		testStandardErrorThrownInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_standard_error_thrown_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testStandardErrorThrownInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorThrownInlineInput,converter);

		// ResourceInUse is again the only listed error type. The operation name must stay
		// test_standard_error_thrown_inline in both the blocking and non-blocking forms.
		invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error_thrown_inline"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorThrownInlineInput, AsynchronousDefinitions.__testStandardErrorThrownInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_standard_error_thrown_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testStandardErrorThrownInline(AsyncCallback< Void > asyncCallback) {
		testStandardErrorThrownInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_standard_error_thrown_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testStandardErrorThrownInline(AsyncCallback< Void > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testStandardErrorThrownInlineInput,converter);

		// Same error list and definitions as the blocking form, with the callback as the only
		// channel for the outcome.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error_thrown_inline"), strBuilder,
				AsynchronousDefinitions.__testStandardErrorThrownInlineInput, AsynchronousDefinitions.__testStandardErrorThrownInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception} operation.
	 *
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeException() {
		// The cast separates this call from testUnknownRuntimeException(AsyncCallback<Void>).
		testUnknownRuntimeException((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeException(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionInput,converter);

		// No error types are listed, so the error list is null even though the operation name
		// refers to an exception. Only the general Error in the @throws documentation applies.
		invokeMethod(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionOutput, null,
				invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testUnknownRuntimeException(AsyncCallback< Void > asyncCallback) {
		testUnknownRuntimeException(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testUnknownRuntimeException(AsyncCallback< Void > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionInput,converter);

		// The error list is also null here, matching the blocking form.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionOutput, null,
				invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_inline} operation.
	 *
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeExceptionInline() {
		testUnknownRuntimeExceptionInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeExceptionInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput,converter);

		// The error list is null, as for test_unknown_runtime_exception. Only the operation name
		// and the definitions differ.
		invokeMethod(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception_inline"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineOutput, null,
				invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testUnknownRuntimeExceptionInline(AsyncCallback< Void > asyncCallback) {
		testUnknownRuntimeExceptionInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testUnknownRuntimeExceptionInline(AsyncCallback< Void > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput,converter);

		// Mirrors the blocking testUnknownRuntimeExceptionInline: same name, same definitions,
		// null error list.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception_inline"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineOutput, null,
				invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_thrown_inline} operation.
	 *
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeExceptionThrownInline() {
		testUnknownRuntimeExceptionThrownInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_thrown_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public void testUnknownRuntimeExceptionThrownInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput,converter);

		// The error list is null. Both forms of test_unknown_runtime_exception_thrown_inline must
		// keep it that way together.
		invokeMethod(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception_thrown_inline"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineOutput,
				null, invocationConfig);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_thrown_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testUnknownRuntimeExceptionThrownInline(AsyncCallback< Void > asyncCallback) {
		testUnknownRuntimeExceptionThrownInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_unknown_runtime_exception_thrown_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testUnknownRuntimeExceptionThrownInline(AsyncCallback< Void > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput,converter);

		// Same definitions and null error list as the blocking call. The outcome arrives through
		// asyncCallback.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_unknown_runtime_exception_thrown_inline"), strBuilder,
				AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput, AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineOutput,
				null, invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_activation_id} operation.
	 *
	 * @return ID of the activation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testActivationId() {
		// The cast picks the InvocationConfig overload over
		// testActivationId(AsyncCallback<String>).
		return testActivationId((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_activation_id} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return ID of the activation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testActivationId(InvocationConfig invocationConfig) {
		// No fields are added because test_activation_id takes no input. The builder still has to
		// be bound to __testActivationIdInput.
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testActivationIdInput,converter);

		String result = null;
		// The cast holds only while __testActivationIdOutput describes a string.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_activation_id"), strBuilder,
				AsynchronousDefinitions.__testActivationIdInput, AsynchronousDefinitions.__testActivationIdOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_activation_id}
	 * operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testActivationId(AsyncCallback< String > asyncCallback) {
		testActivationId(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_activation_id}
	 * operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testActivationId(AsyncCallback< String > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testActivationIdInput,converter);

		// The callback is typed AsyncCallback<String> to match the String the blocking form
		// returns.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_activation_id"), strBuilder,
				AsynchronousDefinitions.__testActivationIdInput, AsynchronousDefinitions.__testActivationIdOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_application_data}
	 * operation.
	 *
	 * @param key Key of the application data
	 * @return Value returned for the key
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testApplicationData(String key) {
		// The cast keeps the call off testApplicationData(String, AsyncCallback<String>).
		return testApplicationData(key,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_application_data}
	 * operation.
	 *
	 * @param key              Key of the application data
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Value returned for the key
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testApplicationData(String key, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testApplicationDataInput,converter);

		// "key", not "input": the field name must match the field declared in
		// __testApplicationDataInput.
		strBuilder.addStructField("key", key);

		String result = null;
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_application_data"), strBuilder,
				AsynchronousDefinitions.__testApplicationDataInput, AsynchronousDefinitions.__testApplicationDataOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_application_data}
	 * operation.
	 *
	 * @param key           Key of the application data
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testApplicationData(String key, AsyncCallback< String > asyncCallback) {
		testApplicationData(key, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_application_data}
	 * operation.
	 *
	 * @param key              Key of the application data
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testApplicationData(String key, AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testApplicationDataInput,converter);

		// The same "key" field as in the blocking form, so both variants send the same input.
		strBuilder.addStructField("key", key);

		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_application_data"), strBuilder,
				AsynchronousDefinitions.__testApplicationDataInput, AsynchronousDefinitions.__testApplicationDataOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_progress_updates}
	 * operation.
	 *
	 * @param input Input string of the operation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testProgressUpdates(String input) {
		return testProgressUpdates(input,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_progress_updates}
	 * operation.
	 *
	 * @param input            Input string of the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testProgressUpdates(String input, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testProgressUpdatesInput,converter);

		strBuilder.addStructField("input", input);

		String result = null;
		// The blocking form returns only the final String. No intermediate values pass through
		// this method.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_progress_updates"), strBuilder,
				AsynchronousDefinitions.__testProgressUpdatesInput, AsynchronousDefinitions.__testProgressUpdatesOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_progress_updates}
	 * operation.
	 *
	 * @param input         Input string of the operation
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testProgressUpdates(String input, AsyncCallback< String > asyncCallback) {
		testProgressUpdates(input, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_progress_updates}
	 * operation.
	 *
	 * @param input            Input string of the operation
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testProgressUpdates(String input, AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testProgressUpdatesInput,converter);

		strBuilder.addStructField("input", input);

		// The callback is the only way this stub passes anything back for test_progress_updates.
		// Its type parameter is String.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_progress_updates"), strBuilder,
				AsynchronousDefinitions.__testProgressUpdatesInput, AsynchronousDefinitions.__testProgressUpdatesOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_result_and_throw_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetResultAndThrowInline() {
		// The cast separates this call from testSetResultAndThrowInline(AsyncCallback<String>).
		return testSetResultAndThrowInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_result_and_throw_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetResultAndThrowInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetResultAndThrowInlineInput,converter);

		String result = null;
		// This operation has a String output and also lists ResourceInUse, so the call ends either
		// in a returned String or in that error.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_set_result_and_throw_inline"),
				strBuilder, AsynchronousDefinitions.__testSetResultAndThrowInlineInput, AsynchronousDefinitions.__testSetResultAndThrowInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_result_and_throw_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testSetResultAndThrowInline(AsyncCallback< String > asyncCallback) {
		testSetResultAndThrowInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_result_and_throw_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testSetResultAndThrowInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetResultAndThrowInlineInput,converter);

		// Keep the error list and definitions equal to those of the blocking form.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_result_and_throw_inline"),
				strBuilder, AsynchronousDefinitions.__testSetResultAndThrowInlineInput, AsynchronousDefinitions.__testSetResultAndThrowInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_multiple_set_result_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testMultipleSetResultInline() {
		return testMultipleSetResultInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_multiple_set_result_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testMultipleSetResultInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testMultipleSetResultInlineInput,converter);

		String result = null;
		// No error types are listed for test_multiple_set_result_inline. The blocking call yields
		// a single String.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_multiple_set_result_inline"),
				strBuilder, AsynchronousDefinitions.__testMultipleSetResultInlineInput, AsynchronousDefinitions.__testMultipleSetResultInlineOutput, null,
				invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_multiple_set_result_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testMultipleSetResultInline(AsyncCallback< String > asyncCallback) {
		testMultipleSetResultInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_multiple_set_result_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testMultipleSetResultInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testMultipleSetResultInlineInput,converter);

		// A null error list, matching the blocking form.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_multiple_set_result_inline"),
				strBuilder, AsynchronousDefinitions.__testMultipleSetResultInlineInput, AsynchronousDefinitions.__testMultipleSetResultInlineOutput, null,
				invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_result_and_set_error_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetResultAndSetErrorInline() {
		return testSetResultAndSetErrorInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_result_and_set_error_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetResultAndSetErrorInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput,converter);

		String result = null;
		// Like test_set_result_and_throw_inline, this operation has both a String output and the
		// ResourceInUse error type.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_set_result_and_set_error_inline"),
				strBuilder, AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput, AsynchronousDefinitions.__testSetResultAndSetErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_result_and_set_error_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testSetResultAndSetErrorInline(AsyncCallback< String > asyncCallback) {
		testSetResultAndSetErrorInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_result_and_set_error_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testSetResultAndSetErrorInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput,converter);

		// The same error list as the blocking form, so both report ResourceInUse the same way.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_result_and_set_error_inline"),
				strBuilder, AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput, AsynchronousDefinitions.__testSetResultAndSetErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_error_and_throw_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetErrorAndThrowInline() {
		return testSetErrorAndThrowInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_error_and_throw_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetErrorAndThrowInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetErrorAndThrowInlineInput,converter);

		String result = null;
		// A String output and ResourceInUse are both listed. The caller receives either the
		// returned String or the error, and the cast applies only to the first.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_set_error_and_throw_inline"),
				strBuilder, AsynchronousDefinitions.__testSetErrorAndThrowInlineInput, AsynchronousDefinitions.__testSetErrorAndThrowInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_error_and_throw_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testSetErrorAndThrowInline(AsyncCallback< String > asyncCallback) {
		testSetErrorAndThrowInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_error_and_throw_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testSetErrorAndThrowInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetErrorAndThrowInlineInput,converter);

		// Must match the blocking testSetErrorAndThrowInline in name, definitions and error list.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_error_and_throw_inline"),
				strBuilder, AsynchronousDefinitions.__testSetErrorAndThrowInlineInput, AsynchronousDefinitions.__testSetErrorAndThrowInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_multiple_set_error_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testMultipleSetErrorInline() {
		return testMultipleSetErrorInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_multiple_set_error_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testMultipleSetErrorInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testMultipleSetErrorInlineInput,converter);

		String result = null;
		// The single listed error type is ResourceInUse, as for the other operations that pair a
		// result with an error.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_multiple_set_error_inline"),
				strBuilder, AsynchronousDefinitions.__testMultipleSetErrorInlineInput, AsynchronousDefinitions.__testMultipleSetErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_multiple_set_error_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testMultipleSetErrorInline(AsyncCallback< String > asyncCallback) {
		testMultipleSetErrorInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_multiple_set_error_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testMultipleSetErrorInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testMultipleSetErrorInlineInput,converter);

		// Same error list as the blocking form.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_multiple_set_error_inline"),
				strBuilder, AsynchronousDefinitions.__testMultipleSetErrorInlineInput, AsynchronousDefinitions.__testMultipleSetErrorInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_error_and_set_result_inline} operation.
	 *
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetErrorAndSetResultInline() {
		return testSetErrorAndSetResultInline((InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code
	 * test_set_error_and_set_result_inline} operation.
	 *
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.std.errors.ResourceInUse Error reported by the invoked method
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testSetErrorAndSetResultInline(InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput,converter);

		String result = null;
		// A String output together with ResourceInUse. The name
		// test_set_error_and_set_result_inline must match in both forms.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_set_error_and_set_result_inline"),
				strBuilder, AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput, AsynchronousDefinitions.__testSetErrorAndSetResultInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_error_and_set_result_inline} operation.
	 *
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testSetErrorAndSetResultInline(AsyncCallback< String > asyncCallback) {
		testSetErrorAndSetResultInline(asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code
	 * test_set_error_and_set_result_inline} operation.
	 *
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testSetErrorAndSetResultInline(AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput,converter);

		// Keep the error list equal to the blocking form's.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_error_and_set_result_inline"),
				strBuilder, AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput, AsynchronousDefinitions.__testSetErrorAndSetResultInlineOutput,
				Arrays.<Type>asList(new TypeReference< StructType >() {
					public StructType resolve() {
						return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
					}
				}), invocationConfig, asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_null_result} operation.
	 *
	 * @param input Input string of the operation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testNullResult(String input) {
		// The cast picks testNullResult(String, InvocationConfig) over testNullResult(String,
		// AsyncCallback<String>).
		return testNullResult(input,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_null_result} operation.
	 *
	 * @param input            Input string of the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testNullResult(String input, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testNullResultInput,converter);

		strBuilder.addStructField("input", input);

		String result = null;
		// A null result casts to null without an exception, so this method can return null.
		// Callers must allow for a null String.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_null_result"), strBuilder,
				AsynchronousDefinitions.__testNullResultInput, AsynchronousDefinitions.__testNullResultOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_null_result} operation.
	 *
	 * @param input         Input string of the operation
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testNullResult(String input, AsyncCallback< String > asyncCallback) {
		testNullResult(input, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_null_result} operation.
	 *
	 * @param input            Input string of the operation
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testNullResult(String input, AsyncCallback< String > asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testNullResultInput,converter);

		strBuilder.addStructField("input", input);

		// Same field and definitions as the blocking form. The callback is typed for a String,
		// which includes null.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_null_result"), strBuilder,
				AsynchronousDefinitions.__testNullResultInput, AsynchronousDefinitions.__testNullResultOutput, null, invocationConfig,
				asyncCallback);

	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_null_exception} operation.
	 *
	 * @param input Input string of the operation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testNullException(String input) {
		// The cast keeps the call off testNullException(String, AsyncCallback<String>).
		return testNullException(input,(InvocationConfig) null);
	}

	/**
	 * <p>Blocking call to the remote method associated with {@code test_null_exception} operation.
	 *
	 * @param input            Input string of the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 * @return Result string of the operation
	 * @throws com.vmware.vapi.bindings.Error An error reported by the invoked method
	 */
	public String testNullException(String input, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testNullExceptionInput,converter);

		strBuilder.addStructField("input", input);

		String result = null;
		// No error types are listed for test_null_exception, so the error list is null and only
		// the general Error from the documentation applies.
		result = (String) invokeMethod(new MethodIdentifier(ifaceId, "test_null_exception"), strBuilder,
				AsynchronousDefinitions.__testNullExceptionInput, AsynchronousDefinitions.__testNullExceptionOutput, null, invocationConfig);
		return result;
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_null_exception}
	 * operation.
	 *
	 * @param input         Input string of the operation
	 * @param asyncCallback Callback to be called on successful completion of the operation or
	 *                      if there is an error invoking the operation
	 */
	public void testNullException(String input, AsyncCallback< String > asyncCallback) {
		testNullException(input, asyncCallback, (InvocationConfig) null);
	}

	/**
	 * <p>Non-Blocking call to the remote method associated with {@code test_null_exception}
	 * operation.
	 *
	 * @param input            Input string of the operation
	 * @param asyncCallback    Callback to be called on successful completion of the operation or
	 *                         if there is an error invoking the operation
	 * @param invocationConfig Configuration for controlling the invocation
	 */
	public void testNullException(String input, AsyncCallback< String > asyncCallback,
			InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(AsynchronousDefinitions.__testNullExceptionInput,converter);

		strBuilder.addStructField("input", input);

		// A null error list and the same "input" field as the blocking form, so both variants send
		// and expect the same structures.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "test_null_exception"), strBuilder,
				AsynchronousDefinitions.__testNullExceptionInput, AsynchronousDefinitions.__testNullExceptionOutput, null, invocationConfig,
				asyncCallback);

	}
}
