/*
 * Wraps the async handle built by the base factory so that create-session operations, those in the
 * inherited createSessionMethods set, answer an unauthenticated error result with two
 * WWW-Authenticate challenges, Basic and SIGN. Other operations get the base handle unchanged. The
 * wrapper forwards progress, results and errors to that base handle, adding headers only on the
 * result path.
 */
package com.vmware.vapi.rest.cis.auth;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.rest.RestAsyncHandleFactory;
import com.vmware.vapi.std.errors.StructDefinitions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An {@link RestAsyncHandleFactory} implementation that sets the
 * {@code www-authenticate} header on the HTTP response of a create session
 * operation when its result contains a
 * {@code com.vmware.vapi.std.errors.unauthenticated} error.
 */
public class EndpointRestAsyncHandleFactory extends RestAsyncHandleFactory {
    @Override
    public AsyncHandle<MethodResult> create(String operationId,
            final HttpServletRequest httpRequest,
            final HttpServletResponse httpResponse,
            MethodIdentifier methodIdentifier) {
        // The base handle is always built first, because both return paths depend on it, either
        // directly or as the wrapper's delegate.
        final AsyncHandle<MethodResult> asyncHandle = super.create(operationId,
                httpRequest, httpResponse, methodIdentifier);

        if (createSessionMethods.contains(methodIdentifier)) {
            // This is a create session operation. We need to set the
            // www-authenticate headers when the request has resulted in
            // unauthenticated error.
            return new AsyncHandle<MethodResult>() {
                @Override
                public void updateProgress(DataValue progress) {
                    asyncHandle.updateProgress(progress);
                }

                @Override
                public void setResult(MethodResult result) {
                    boolean shouldSetAuthError = shouldSetAuthError(result);
                    // The headers are added before delegating, since a response committed by the
                    // delegate would no longer accept new headers.
                    if (shouldSetAuthError) {
                        httpResponse.addHeader("WWW-Authenticate",
                                "Basic realm=\"VAPI endpoint\"");
                        httpResponse.addHeader("WWW-Authenticate",
                                "SIGN realm=\"VAPI endpoint\"");
                    }
                    asyncHandle.setResult(result);
                }

                private boolean shouldSetAuthError(MethodResult result) {
                    ErrorValue error = result.getError();
                    // A successful result has a null error, so no challenge is sent; only an error
                    // whose name matches the standard unauthenticated struct triggers the headers.
                    return error != null
                            && error.getName().
                            equals(StructDefinitions.unauthenticated.getName());
                }

                @Override
                public void setError(RuntimeException error) {
                    // Errors raised as exceptions bypass the header logic entirely.
                    asyncHandle.setError(error);
                }
            };
        }

        return asyncHandle;
    }
}
