/*
 * Echoes generic and custom API errors through an asynchronous context, checking the generic ones
 * before returning them. The generic echo methods pass each error through assertAnyErrorBinding.
 * That method throws IllegalArgumentException through commons-lang Validate when a check fails, so
 * on failure setResult is never reached and the exception leaves the method. The custom-exception
 * methods skip the check: one returns its argument as the result, the other reports it as the
 * call's error.
 */
package com.vmware.vapi.test.errors.impl;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.errors.ExceptionServiceProvider;
import com.vmware.vapi.test.errors.ExceptionServiceTypes;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.util.List;

import org.apache.commons.lang.Validate;

public class ExceptionServiceImpl
    implements ExceptionServiceProvider {

    @Override
    public void echoException(ApiError exception,
                             AsyncContext<ApiError> ctx) {
        assertAnyErrorBinding(exception);
        ctx.setResult(exception);
    }

    @Override
    public void echoExceptionOptional(ApiError exception,
                                     AsyncContext<ApiError> ctx) {
        // The optional variant accepts null: it skips the check and sets null as the result,
        // whereas echoException would fail on Validate.notNull.
        if (exception != null) {
            assertAnyErrorBinding(exception);
        }
        ctx.setResult(exception);
    }

    @Override
    public void echoExceptionList(List<ApiError> exceptions,
                                 AsyncContext<List<ApiError>> ctx) {
        // Every element is checked before the list is returned. A null list throws
        // NullPointerException here, and a null element fails the notNull check.
        for (ApiError ex : exceptions) {
            assertAnyErrorBinding(ex);
        }
        ctx.setResult(exceptions);
    }

    @Override
    public void echoExceptionStruct(ExceptionServiceTypes.ExceptionStruct exceptionStruct,
                                   AsyncContext<ExceptionServiceTypes.ExceptionStruct> ctx) {
        // A null exceptionStruct throws NullPointerException on this call, and a null exception
        // field fails the notNull check.
        assertAnyErrorBinding(exceptionStruct.getExceptionField());
        ctx.setResult(exceptionStruct);
    }

    @Override
    public void echoCustomException(CustomException exception,
                                   AsyncContext<CustomException> ctx) {
        ctx.setResult(exception);
    }

    @Override
    public void reportCustomException(CustomException exception,
                                     AsyncContext<Void> ctx) {
        ctx.setError(exception);
    }

    /**
     * For every ApiError, if the error name starts with 'com.vmware.vapi.std.errors.',
     * then asserts that it is expanded into the corresponding java class from the standard error
     * library and that the error holds a value having the correct type.
     */
    private static void assertAnyErrorBinding(ApiError binding) {
        Validate.notNull(binding);
        // The name is read from the error's data value. For a standard-error name, the binding
        // must be a StaticStructure whose type information maps to exactly this object's class.
        if (binding._getDataValue().getName().startsWith(
                "com.vmware.vapi.std.errors.")) {
            Validate.isTrue(binding instanceof StaticStructure);
            StaticStructure struct = ((StaticStructure)binding);
            Validate.isTrue(struct._getType().getBindingClass()
                            == binding.getClass());
        }
        // These checks use == on getClass, so a subclass instance whose type name matches
        // ResourceInUse or the base Error fails; only the exact class passes.
        if (binding._hasTypeNameOf(ResourceInUse.class)) {
            Validate.isTrue(ResourceInUse.class == binding.getClass());
        }
        if (binding._hasTypeNameOf(
            com.vmware.vapi.std.errors.Error.class)) {
            Validate.isTrue(
                com.vmware.vapi.std.errors.Error.class == binding.getClass());
        }
    }
}
