/*
 * A client-side proxy for the interface "com.vmware.vapi.test.errors.service1". Each of its
 * operations takes one error struct as input and returns nothing. Each operation has four
 * overloads: two short ones that pass a null InvocationConfig on to a fuller sibling, a blocking
 * one that calls invokeMethod, and a callback one that calls invokeMethodAsync. Both full forms
 * follow the same path: wrap the argument in a StructValueBuilder bound to the operation's input
 * definition and the inherited converter, name the operation by its wire string under ifaceId, and
 * pass on the Service1Definitions input and output entries plus a list of lazily resolved struct
 * types. The class declares no fields, so all shared state sits in Stub.
 */
package com.vmware.vapi.test.errors;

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
 * Types named without a package prefix come from this package, because only binding and core types
 * are imported. The one foreign error type, invalidArgument, is therefore written out in full
 * further down.
 */
public class Service1Stub extends Stub implements Service1 {

    /**
     * Takes the provider that carries the calls and the stub configuration, and passes both
     * straight to Stub.
     */
    public Service1Stub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The interface name is fixed here, and each MethodIdentifier below is built from the
        // inherited ifaceId. The OperationDef list passed on is empty, so each method supplies its
        // own identifier and definitions at call time.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.errors.service1"), 
                config, Arrays.<OperationDef>asList());
    }
    
    /**
     * Blocking call with default settings for report_top_level_error.
     */
    @Override
    public void reportTopLevelError(TopLevelError error) {
        // The cast chooses the InvocationConfig overload. A bare null would fit both this and the
        // AsyncCallback two-argument form, and the compiler would reject the call as ambiguous.
        reportTopLevelError(error, (InvocationConfig) null);
    }
    
    /**
     * Full blocking form; it receives a null invocationConfig when reached through the shorter
     * overload.
     */
    @Override
    public void reportTopLevelError(TopLevelError error, InvocationConfig invocationConfig) {
        // The builder and the later invokeMethod call both use __reportTopLevelErrorInput, so the
        // struct that is built and the definition it is checked against belong to the same
        // operation.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInput, converter);
        // The argument becomes the single input field named "error". The key is the field name
        // under which the input definition expects it.
        strBuilder.addStructField("error", error);
        // The wire name "report_top_level_error" is snake_case and is not derived from the Java
        // method name, so renaming this method does not rename the operation it calls.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_top_level_error"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInput, Service1Definitions.__reportTopLevelErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    // The anonymous TypeReference does not read StructDefinitions.topLevelError
                    // until resolve() is called, so that static field need not be ready when the
                    // list is built.
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with default settings. The result comes back through asyncCallback, typed Void
     * because the operation returns nothing.
     */
    @Override
    public void reportTopLevelError(TopLevelError error, AsyncCallback<Void> asyncCallback) {
        // Only one three-argument overload exists, so the cast here just states the type of the
        // null; it mirrors the blocking form.
        reportTopLevelError(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Takes the same inputs as the blocking form, plus the callback.
     */
    @Override
    public void reportTopLevelError(TopLevelError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInput, converter);
        strBuilder.addStructField("error", error);
        // Differs from the blocking path only in calling invokeMethodAsync and passing
        // asyncCallback after invocationConfig. The type list is built anew on each call rather
        // than shared.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_top_level_error"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInput, Service1Definitions.__reportTopLevelErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    // Resolves to the same topLevelError struct as the blocking form above.
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * FQ variant. It has the same TopLevelError argument and resolved type as
     * report_top_level_error, but its own wire name and its own input and output definitions.
     */
    @Override
    public void reportTopLevelErrorFQ(TopLevelError error) {
        reportTopLevelErrorFQ(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking FQ form; only the identifier string and the Service1Definitions entries differ from
     * the non-FQ version.
     */
    @Override
    public void reportTopLevelErrorFQ(TopLevelError error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        // "report_top_level_error_FQ" keeps the uppercase suffix in the wire name, unlike the rest
        // of the snake_case name.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_top_level_error_FQ"),
                strBuilder, Service1Definitions.__reportTopLevelErrorFQInput, Service1Definitions.__reportTopLevelErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }),  invocationConfig);
    }

    /**
     * Defaults the config to null and forwards to the full FQ callback form.
     */
    @Override
    public void reportTopLevelErrorFQ(TopLevelError error, AsyncCallback<Void> asyncCallback) {
        reportTopLevelErrorFQ(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Builds from __reportTopLevelErrorFQInput and sends through invokeMethodAsync; the outcome
     * reaches asyncCallback.
     */
    @Override
    public void reportTopLevelErrorFQ(TopLevelError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_top_level_error_FQ"),
                strBuilder, Service1Definitions.__reportTopLevelErrorFQInput, Service1Definitions.__reportTopLevelErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * Takes TopLevelErrorInFile rather than TopLevelError, so this operation's type list resolves
     * StructDefinitions.topLevelErrorInFile.
     */
    @Override
    public void reportTopLevelErrorInFile(TopLevelErrorInFile error) {
        reportTopLevelErrorInFile(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking form, bound to the __reportTopLevelErrorInFileInput and
     * __reportTopLevelErrorInFileOutput entries.
     */
    @Override
    public void reportTopLevelErrorInFile(TopLevelErrorInFile error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInFileInput, converter);
        strBuilder.addStructField("error", error);
        // Calls "report_top_level_error_in_file" under the same ifaceId.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_top_level_error_in_file"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInFileInput, Service1Definitions.__reportTopLevelErrorInFileOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // The listed type matches the argument type. This holds for every
                        // operation here except the two standard-error ones, which list a second
                        // type.
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with a null config, forwarded to the three-argument overload.
     */
    @Override
    public void reportTopLevelErrorInFile(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback) {
        reportTopLevelErrorInFile(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Same builder and field as the blocking form; only the invoke call and the trailing callback
     * differ.
     */
    @Override
    public void reportTopLevelErrorInFile(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInFileInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_top_level_error_in_file"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInFileInput, Service1Definitions.__reportTopLevelErrorInFileOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * FQ twin of report_top_level_error_in_file, with the same argument type and resolved struct.
     */
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error) {
        reportTopLevelErrorInFileFQ(error, (InvocationConfig) null);
    }
    
    /**
     * Uses the __reportTopLevelErrorInFileFQ input and output definitions.
     */
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInFileFQInput, converter);
        strBuilder.addStructField("error", error);
        // The wire name ends in "_FQ"; the rest matches the non-FQ operation.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_top_level_error_in_file_FQ"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInFileFQInput, Service1Definitions.__reportTopLevelErrorInFileFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig);
    }

    /**
     * Null config, forwarded to the full callback form below.
     */
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback) {
        reportTopLevelErrorInFileFQ(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous path for report_top_level_error_in_file_FQ; the callback is passed last.
     */
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportTopLevelErrorInFileFQInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_top_level_error_in_file_FQ"),
                strBuilder, Service1Definitions.__reportTopLevelErrorInFileFQInput, Service1Definitions.__reportTopLevelErrorInFileFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * The argument type is nested in Service1Types. Its struct type comes from
     * Service1Definitions.nestedError, not StructDefinitions; only this operation and its FQ form
     * read a type from Service1Definitions.
     */
    @Override
    public void reportNestedError(Service1Types.NestedError error) {
        reportNestedError(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking form for report_nested_error; the input goes under the field "error", as in the
     * other operations.
     */
    @Override
    public void reportNestedError(Service1Types.NestedError error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportNestedErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_nested_error"),
                strBuilder, Service1Definitions.__reportNestedErrorInput, Service1Definitions.__reportNestedErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Read from Service1Definitions because the nested type is defined
                        // alongside this service's definitions.
                        return Service1Definitions.nestedError;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with default settings.
     */
    @Override
    public void reportNestedError(Service1Types.NestedError error, AsyncCallback<Void> asyncCallback) {
        reportNestedError(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous form; the same nestedError reference is rebuilt for the callback path.
     */
    @Override
    public void reportNestedError(Service1Types.NestedError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportNestedErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_nested_error"),
                strBuilder, Service1Definitions.__reportNestedErrorInput, Service1Definitions.__reportNestedErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return Service1Definitions.nestedError;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * FQ variant of report_nested_error, with the same nested argument type and
     * Service1Definitions lookup.
     */
    @Override
    public void reportNestedErrorFQ(Service1Types.NestedError error) {
        reportNestedErrorFQ(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking FQ form bound to __reportNestedErrorFQInput and its output entry.
     */
    @Override
    public void reportNestedErrorFQ(Service1Types.NestedError error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportNestedErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_nested_error_FQ"),
                strBuilder, Service1Definitions.__reportNestedErrorFQInput, Service1Definitions.__reportNestedErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Same nestedError struct as the non-FQ operation.
                        return Service1Definitions.nestedError;
                    }
                }),  invocationConfig);
    }

    /**
     * Null config, forwarded to the full FQ callback form.
     */
    @Override
    public void reportNestedErrorFQ(Service1Types.NestedError error, AsyncCallback<Void> asyncCallback) {
        reportNestedErrorFQ(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous path for "report_nested_error_FQ".
     */
    @Override
    public void reportNestedErrorFQ(Service1Types.NestedError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportNestedErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_nested_error_FQ"),
                strBuilder, Service1Definitions.__reportNestedErrorFQInput, Service1Definitions.__reportNestedErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return Service1Definitions.nestedError;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * Uses TopLevelErrorInFile as both its argument type and its type-list entry, yet it is a
     * separate operation, "report_derived_error", with its own definitions.
     */
    @Override
    public void reportDerivedError(TopLevelErrorInFile error) {
        reportDerivedError(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking form; it has only the __reportDerivedError definitions and the identifier string to
     * set it apart from report_top_level_error_in_file.
     */
    @Override
    public void reportDerivedError(TopLevelErrorInFile error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportDerivedErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_derived_error"),
                strBuilder, Service1Definitions.__reportDerivedErrorInput, Service1Definitions.__reportDerivedErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Resolves to the same struct that report_top_level_error_in_file lists.
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with default settings.
     */
    @Override
    public void reportDerivedError(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback) {
        reportDerivedError(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous form of report_derived_error.
     */
    @Override
    public void reportDerivedError(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportDerivedErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_derived_error"),
                strBuilder, Service1Definitions.__reportDerivedErrorInput, Service1Definitions.__reportDerivedErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelErrorInFile;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * The type list for this operation has two entries: this package's topLevelError and the
     * standard invalidArgument.
     */
    @Override
    public void reportStandardError(TopLevelError error) {
        reportStandardError(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking form; the input still carries only the one "error" field, even though two types are
     * listed.
     */
    @Override
    public void reportStandardError(TopLevelError error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportStandardErrorInput, converter);
        strBuilder.addStructField("error", error);
        // The list's order follows the argument list: topLevelError first, then invalidArgument.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_standard_error"),
                strBuilder, Service1Definitions.__reportStandardErrorInput, Service1Definitions.__reportStandardErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }, new TypeReference<StructType>() {
                    // The second reference resolves lazily too, so neither definitions class is
                    // read until resolve() runs.
                    @Override
                    public StructType resolve() {
                        // Fully qualified because the simple name StructDefinitions already refers
                        // to this package's class. Without the prefix, the name would point to
                        // that class instead.
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with a null config.
     */
    @Override
    public void reportStandardError(TopLevelError error, AsyncCallback<Void> asyncCallback) {
        reportStandardError(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous form; it lists the same two types as its blocking sibling.
     */
    @Override
    public void reportStandardError(TopLevelError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportStandardErrorInput, converter);
        strBuilder.addStructField("error", error);
        // Passes both type references, then the config and the callback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_standard_error"),
                strBuilder, Service1Definitions.__reportStandardErrorInput, Service1Definitions.__reportStandardErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }, new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * FQ variant of report_standard_error; it also lists invalidArgument as a second type.
     */
    @Override
    public void reportStandardErrorFQ(TopLevelError error) {
        reportStandardErrorFQ(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking FQ form, bound to the __reportStandardErrorFQ definitions.
     */
    @Override
    public void reportStandardErrorFQ(TopLevelError error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportStandardErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        // Same two-entry type list as the non-FQ operation; only the wire name and definitions
        // change.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_standard_error_FQ"),
                strBuilder, Service1Definitions.__reportStandardErrorFQInput, Service1Definitions.__reportStandardErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }, new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                }),  invocationConfig);
    }

    /**
     * Null config, forwarded to the full FQ callback form.
     */
    @Override
    public void reportStandardErrorFQ(TopLevelError error, AsyncCallback<Void> asyncCallback) {
        reportStandardErrorFQ(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous path for "report_standard_error_FQ".
     */
    @Override
    public void reportStandardErrorFQ(TopLevelError error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportStandardErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_standard_error_FQ"),
                strBuilder, Service1Definitions.__reportStandardErrorFQInput, Service1Definitions.__reportStandardErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.topLevelError;
                    }
                }, new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Same prefixed invalidArgument as above, kept for the same name clash.
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * Takes OperationNotFound with no import, so by Java's rules it is this package's class, and
     * its type is StructDefinitions.operationNotFound.
     */
    @Override
    public void reportAmbiguousNameError(OperationNotFound error) {
        reportAmbiguousNameError(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking form for report_ambiguous_name_error.
     */
    @Override
    public void reportAmbiguousNameError(OperationNotFound error, InvocationConfig invocationConfig) {
        // Bound to __reportAmbiguousNameErrorInput, which is passed to invokeMethod again below.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportAmbiguousNameErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_ambiguous_name_error"),
                strBuilder, Service1Definitions.__reportAmbiguousNameErrorInput, Service1Definitions.__reportAmbiguousNameErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // The type list has the single operationNotFound entry, matching the
                        // argument type.
                        return StructDefinitions.operationNotFound;
                    }
                }),  invocationConfig);
    }

    /**
     * Callback form with default settings.
     */
    @Override
    public void reportAmbiguousNameError(OperationNotFound error, AsyncCallback<Void> asyncCallback) {
        reportAmbiguousNameError(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous form; the builder and field match the blocking version.
     */
    @Override
    public void reportAmbiguousNameError(OperationNotFound error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportAmbiguousNameErrorInput, converter);
        strBuilder.addStructField("error", error);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_ambiguous_name_error"),
                strBuilder, Service1Definitions.__reportAmbiguousNameErrorInput, Service1Definitions.__reportAmbiguousNameErrorOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.operationNotFound;
                    }
                }),  invocationConfig, asyncCallback);
    }

    /**
     * FQ variant of report_ambiguous_name_error, with the same OperationNotFound argument and
     * resolved struct.
     */
    @Override
    public void reportAmbiguousNameErrorFQ(OperationNotFound error) {
        reportAmbiguousNameErrorFQ(error, (InvocationConfig) null);
    }
    
    /**
     * Blocking FQ form, bound to the __reportAmbiguousNameErrorFQ input and output definitions.
     */
    @Override
    public void reportAmbiguousNameErrorFQ(OperationNotFound error, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportAmbiguousNameErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        // The wire name "report_ambiguous_name_error_FQ" keeps the uppercase suffix, as the other
        // FQ operations do.
        invokeMethod(
                new MethodIdentifier(ifaceId, "report_ambiguous_name_error_FQ"),
                strBuilder, Service1Definitions.__reportAmbiguousNameErrorFQInput, Service1Definitions.__reportAmbiguousNameErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.operationNotFound;
                    }
                }),  invocationConfig);
    }

    /**
     * Null config, forwarded to the last overload below.
     */
    @Override
    public void reportAmbiguousNameErrorFQ(OperationNotFound error, AsyncCallback<Void> asyncCallback) {
        reportAmbiguousNameErrorFQ(error, asyncCallback, (InvocationConfig) null);
    }
    
    /**
     * Asynchronous FQ form: it builds the "error" field, then sends the call with the config and
     * callback.
     */
    @Override
    public void reportAmbiguousNameErrorFQ(OperationNotFound error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__reportAmbiguousNameErrorFQInput, converter);
        strBuilder.addStructField("error", error);
        // As in every asynchronous overload here, asyncCallback is the final argument to
        // invokeMethodAsync.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "report_ambiguous_name_error_FQ"),
                strBuilder, Service1Definitions.__reportAmbiguousNameErrorFQInput, Service1Definitions.__reportAmbiguousNameErrorFQOutput, Arrays.<Type> asList(new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.operationNotFound;
                    }
                }),  invocationConfig, asyncCallback);
    }

}
