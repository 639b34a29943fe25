/*
 * Declares a client-side service interface in which each operation takes one error binding as its
 * only data argument and returns nothing. Every operation comes in four overloads: a blocking
 * call, a blocking call with an InvocationConfig, an asynchronous call with an
 * AsyncCallback<Void>, and an asynchronous call with both. The eleven operations come in pairs
 * with and without the FQ suffix, except reportDerivedError, which has no FQ form. They are
 * grouped by the error type they accept: TopLevelError, TopLevelErrorInFile, NestedError or
 * OperationNotFound.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Extends Service1Types as well as Service, so types declared there are visible here without
 * qualification.
 */
public interface Service1  extends Service, Service1Types {

    /**
     * The single-argument overload relies on default invocation settings and blocks until the call
     * ends.
     */
    void reportTopLevelError(TopLevelError error);

    void reportTopLevelError(
            TopLevelError error,
            InvocationConfig config);

    /**
     * The callback is typed Void because the operation has no result, so it only signals
     * completion or failure.
     */
    void reportTopLevelError(
            TopLevelError error,
            AsyncCallback<Void> callback);

    /**
     * Callback and config are combined in this order; the same order holds in each four-overload
     * group below.
     */
    void reportTopLevelError(
            TopLevelError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    void reportTopLevelErrorFQ(TopLevelError error);

    void reportTopLevelErrorFQ(
            TopLevelError error,
            InvocationConfig config);

    void reportTopLevelErrorFQ(
            TopLevelError error,
            AsyncCallback<Void> callback);

    void reportTopLevelErrorFQ(
            TopLevelError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * This group and the FQ group below take TopLevelErrorInFile, so subclasses such as
     * ExtendingTopLevelErrorInFile can also be passed.
     */
    void reportTopLevelErrorInFile(TopLevelErrorInFile error);

    void reportTopLevelErrorInFile(
            TopLevelErrorInFile error,
            InvocationConfig config);

    void reportTopLevelErrorInFile(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback);

    void reportTopLevelErrorInFile(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error);

    void reportTopLevelErrorInFileFQ(
            TopLevelErrorInFile error,
            InvocationConfig config);

    void reportTopLevelErrorInFileFQ(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback);

    void reportTopLevelErrorInFileFQ(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * NestedError is a type visible here, presumably through Service1Types or the package; its
     * declaration is not part of this interface.
     */
    void reportNestedError(NestedError error);

    void reportNestedError(
            NestedError error,
            InvocationConfig config);

    void reportNestedError(
            NestedError error,
            AsyncCallback<Void> callback);

    void reportNestedError(
            NestedError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    void reportNestedErrorFQ(NestedError error);

    void reportNestedErrorFQ(
            NestedError error,
            InvocationConfig config);

    void reportNestedErrorFQ(
            NestedError error,
            AsyncCallback<Void> callback);

    void reportNestedErrorFQ(
            NestedError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * The parameter type is TopLevelErrorInFile, so a derived error like
     * ExtendingTopLevelErrorInFile is accepted through its base type.
     */
    void reportDerivedError(TopLevelErrorInFile error);

    void reportDerivedError(
            TopLevelErrorInFile error,
            InvocationConfig config);

    void reportDerivedError(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback);

    void reportDerivedError(
            TopLevelErrorInFile error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Takes the same TopLevelError argument as reportTopLevelError, only under a different
     * operation name.
     */
    void reportStandardError(TopLevelError error);

    void reportStandardError(
            TopLevelError error,
            InvocationConfig config);

    void reportStandardError(
            TopLevelError error,
            AsyncCallback<Void> callback);

    void reportStandardError(
            TopLevelError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    void reportStandardErrorFQ(TopLevelError error);

    void reportStandardErrorFQ(
            TopLevelError error,
            InvocationConfig config);

    void reportStandardErrorFQ(
            TopLevelError error,
            AsyncCallback<Void> callback);

    void reportStandardErrorFQ(
            TopLevelError error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Takes the package's OperationNotFound error binding, which declares no fields of its own.
     */
    void reportAmbiguousNameError(OperationNotFound error);

    void reportAmbiguousNameError(
            OperationNotFound error,
            InvocationConfig config);

    void reportAmbiguousNameError(
            OperationNotFound error,
            AsyncCallback<Void> callback);

    void reportAmbiguousNameError(
            OperationNotFound error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * FQ counterpart of reportAmbiguousNameError, with the same four overloads and argument type.
     */
    void reportAmbiguousNameErrorFQ(OperationNotFound error);

    void reportAmbiguousNameErrorFQ(
            OperationNotFound error,
            InvocationConfig config);

    void reportAmbiguousNameErrorFQ(
            OperationNotFound error,
            AsyncCallback<Void> callback);

    void reportAmbiguousNameErrorFQ(
            OperationNotFound error,
            AsyncCallback<Void> callback,
            InvocationConfig config);

}
