/*
 * Handles activation cancel requests by finding the caller's master session, taking its act-as
 * SAML token and cancelling the matching VIM task through an adapter authenticated with the
 * endpoint private key. cancel runs the quick checks on the calling thread and answers through the
 * AsyncContext at once when one fails. Otherwise it hands a Runnable built by cancelVcTask to the
 * executor, which later sets either a null result or an error on that same context. Each error
 * path maps to a standard vAPI error carrying one localized message. All collaborators arrive
 * through setters and must be set before cancel is called.
 */
package com.vmware.vapi.endpoint.activation;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MasterSessionManager;
import com.vmware.vapi.endpoint.session.impl.MasterSessionUtil;
import com.vmware.vapi.endpoint.vim.TaskNotCancellableException;
import com.vmware.vapi.endpoint.vim.TaskNotFoundException;
import com.vmware.vapi.endpoint.vim.VimServiceAdapter;
import com.vmware.vapi.endpoint.vim.VimServiceAdapterFactory;
import com.vmware.vapi.endpoint.vim.VimServiceException;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vapi.vcenter.ActivationProvider;
import com.vmware.vim.binding.vim.fault.InvalidLocale;
import com.vmware.vim.binding.vim.fault.InvalidLogin;
import com.vmware.vim.sso.client.SamlToken;

import java.net.URI;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * Implementation of the activation service. Cancels a task in VIM on behalf
 * of the caller's session.
 */
public class ActivationImpl implements ActivationProvider {

    private final static Logger LOGGER = Logger
            .get(ActivationImpl.class);

    private MasterSessionManager masterSessionManager;
    /**
     * Passed with the caller's SAML token to the adapter factory, so each cancel authenticates
     * with the endpoint key while acting with the caller's token.
     */
    private PrivateKey endpointInstancePrivateKey;
    private MasterSessionUtil masterSessionUtil;
    private VimServiceAdapterFactory vimSvcAdapterFactory;
    /**
     * Compared by its string form in cancel; when it equals the literal checked there, every
     * cancel call fails with ServiceUnavailable.
     */
    private URI vimServiceUri;
    /**
     * Runs the Runnables built by cancelVcTask; cancel returns as soon as the work is submitted,
     * not when the task is cancelled.
     */
    private ExecutorService executor;
    private LocalizableMessageFactory localizableMessageFactory;

    @Override
    public void cancel(final String activationId, final AsyncContext<Void> asyncContext) {
        LOGGER.trace("Trying to cancel {0}", activationId);
        // A URI whose string form is exactly this literal is treated as not configured, as the
        // warning says, and the request fails before any session lookup.
        if ("http:///".equals(vimServiceUri.toString())) {
            LOGGER.warn("VIM service URI is not set. "
                    + "Activation service is unavailable.");
            setServiceUnavailableError(asyncContext);
            return;
        }

        // Get SAML held by endpoint.
        final MasterSession invocationMasterSession = masterSessionUtil
                .findMasterSession(asyncContext,
                        masterSessionManager);
        // Without a master session there is no token to act with, so the caller gets
        // Unauthenticated rather than ServiceUnavailable.
        if (invocationMasterSession == null) {
            LOGGER.debug("Unauthenticated attempt to invoke cancel(). "
                    + "No MasterSession found for this invocation.");
            setUnauthenticatedError(asyncContext);
            return;
        }

        LOGGER.trace("cancel({0}) invoked with MasterSession {1}", activationId, invocationMasterSession);
        final SamlToken samlToken = invocationMasterSession
                .lookupActAsToken();
        // A session that exists but holds no act-as token maps to ServiceUnavailable, unlike the
        // missing-session case above.
        if (samlToken == null) {
            LOGGER.debug("No SamlToken found for this MasterSession {0}", invocationMasterSession);
            setServiceUnavailableError(asyncContext);
            return;
        }
        LOGGER.trace("Trying to cancel task with activationId={0}.", activationId);

        // The cancellation runs on the executor, not on the calling thread.
        executor.submit(cancelVcTask(activationId, asyncContext,
                endpointInstancePrivateKey, samlToken));
    }

    /**
     * Builds the cancellation work but does not run it. Being package-private, it can also be
     * called from the same package to run the work on any thread. The key and token come from the
     * parameters and are fixed when the Runnable is built, while the adapter factory field is read
     * only when run() executes.
     */
    Runnable cancelVcTask(final String activationId,
            final AsyncContext<Void> asyncContext,
            final PrivateKey properPrivateKey, final SamlToken samlToken) {
        return new Runnable() {
            @Override
            public void run() {
                // Declared outside the try so the finally block can tell whether the factory
                // produced an adapter; it stays null when createAuthenticated throws.
                VimServiceAdapter vimSvcAdapter = null;
                try {
                    vimSvcAdapter = vimSvcAdapterFactory.createAuthenticated(
                            properPrivateKey, samlToken);
                    vimSvcAdapter.cancelTask(activationId);
                    LOGGER.debug("Cancel({0}) succeeded.", activationId);
                    // Null is the only success value for a Void result, and it is set only after
                    // cancelTask returns without throwing.
                    asyncContext.setResult(null);
                } catch (InvalidLogin e) {
                    LOGGER.info(e, "Cannot login to Vim Service.");
                    setServiceUnavailableError(asyncContext);
                } catch (InvalidLocale e) {
                    LOGGER.debug(e, "Invaild Locale.");
                    setServiceUnavailableError(asyncContext);
                } catch (TaskNotFoundException e) {
                    LOGGER.debug(e, "Task for activationId = {0} not found.",
                            activationId);
                    setTaskNotFoundError(asyncContext);
                } catch (TaskNotCancellableException e) {
                    LOGGER.debug(e, "Task for activationId = {0} not cancellable.",
                            activationId);
                    setTaskNotCancellableError(asyncContext);
                } catch (VimServiceException e) {
                    handleUnexpectedException(activationId, asyncContext, e);
                } catch (RuntimeException e) {
                    handleUnexpectedException(activationId, asyncContext, e);
                } finally {
                    if (vimSvcAdapter == null) {
                        LOGGER.trace("Vim Service adapter is null. Nothing to dispose.");
                    } else {
                        LOGGER.trace("Disposing vim service adapter.");
                        vimSvcAdapter.dispose();
                    }
                }
            }
        };
    }

    public void setMasterSessionManager(
            MasterSessionManager masterSessionManager) {
        this.masterSessionManager = masterSessionManager;
    }

    public void setEndpointInstancePrivateKey(
            PrivateKey endpointInstancePrivateKey) {
        this.endpointInstancePrivateKey = endpointInstancePrivateKey;
    }

    public void setMasterSessionUtil(MasterSessionUtil masterSessionUtil) {
        this.masterSessionUtil = masterSessionUtil;
    }

    public void setVimSvcAdapterFactory(
            VimServiceAdapterFactory vimSvcAdapterFactory) {
        this.vimSvcAdapterFactory = vimSvcAdapterFactory;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public void setVimServiceUri(URI vimServiceUri) {
        this.vimServiceUri = vimServiceUri;
    }

    public void setLocalizableMessageFactory(LocalizableMessageFactory localizableMessageFactory) {
        this.localizableMessageFactory = localizableMessageFactory;
    }

    /**
     * Takes AsyncContext<?> unlike the other helpers, so it accepts a context of any result type.
     * Each helper builds a one-element message list from a fixed key and passes null as the error
     * data.
     */
    void setUnauthenticatedError(AsyncContext<?> asyncContext) {
        asyncContext.setError(new Unauthenticated(
                Arrays.asList((LocalizableMessage) localizableMessageFactory.
                        getLocalizableMessage("com.vmware.vapi.endpoint.method.authentication.required")),
                null));
    }

    void setServiceUnavailableError(AsyncContext<Void> asyncContext) {
        asyncContext.setError(new ServiceUnavailable(
                Arrays.asList((LocalizableMessage) localizableMessageFactory.
                        getLocalizableMessage("com.vmware.vapi.endpoint.service.unavailable")),
                null));
    }

    void setTaskNotFoundError(AsyncContext<Void> asyncContext) {
        asyncContext.setError(new NotFound(Arrays
                .asList((LocalizableMessage) localizableMessageFactory.
                        getLocalizableMessage("com.vmware.vapi.endpoint.object.notfound")),
                null));
    }

    /**
     * A task that exists but refuses cancellation maps to NotAllowedInCurrentState, which keeps it
     * distinct from the NotFound case.
     */
    void setTaskNotCancellableError(AsyncContext<Void> asyncContext) {
        asyncContext.setError(new NotAllowedInCurrentState(Arrays
                .asList((LocalizableMessage) localizableMessageFactory.
                        getLocalizableMessage("com.vmware.vapi.endpoint.object.cannotcancel")),
                null));
    }

    /**
     * Logs at debug level with the exception and activationId, then reports ServiceUnavailable, so
     * the exception itself reaches only the log.
     */
    void handleUnexpectedException(final String activationId,
            final AsyncContext<Void> asyncContext, final Exception e) {
        LOGGER.debug(e,
                "Unexpected exception while trying to cancel activationId = {0}",
                activationId);
        setServiceUnavailableError(asyncContext);
    }

}
