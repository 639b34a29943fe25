/*
 * Asynchronous provider whose methods each test whether an incoming dynamic structure can be
 * converted to one specific binding class. Every method follows the same steps: call _convertTo on
 * the structure and discard the converted value. It then completes the AsyncContext with a null
 * result on success, or with the CoreException on failure. Only CoreException is caught, so any
 * other runtime exception escapes the method without completing the context. The converted objects
 * are never used; the calls exist only to surface conversion errors to the client.
 */
package com.vmware.vapi.test.structures.impl;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.structures.DynamicConversionProvider;
import com.vmware.vapi.test.structures.DynamicConversionTypes;

/**
 * Implementation of the DynamicConversion interface
 */
public class DynamicConversionImpl implements DynamicConversionProvider {
    @Override
    public void acceptSimpleStruct(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            // The converted object is dropped; only whether _convertTo throws matters.
            input.getStruct()._convertTo(DynamicConversionTypes.OtherStruct.class);
            // Reached only when the conversion succeeded, so a null result means the struct fitted
            // OtherStruct.
            asyncContext.setResult(null);
        } catch (CoreException e) {
            // Hands the conversion error to the async context instead of throwing, so the client
            // receives it as the call's error.
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleList(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleList.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleLong(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleLong.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleDouble(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleDouble.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleBoolean(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleBoolean.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleSecret(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleSecret.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleOptional(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleOptional.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleMap(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleMap.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleSet(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleSet.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void acceptSimpleBinary(DynamicConversionTypes.Input input,
            AsyncContext<Void> asyncContext) {
        try {
            // The accept methods differ from one another only in the target class passed to
            // _convertTo.
            input.getStruct()._convertTo(DynamicConversionTypes.SimpleBinary.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void create(Structure createParams, AsyncContext<Void> asyncContext) {
        try {
            // Unlike the accept methods, create receives the Structure directly as a parameter
            // rather than through an Input wrapper, and converts it to CreateParams.
            createParams._convertTo(DynamicConversionTypes.CreateParams.class);
            asyncContext.setResult(null);
        } catch (CoreException e) {
            asyncContext.setError(e);
        }
    }

}
