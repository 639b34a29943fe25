package com.vmware.vapi.admin.impl;

import com.vmware.vapi.admin.InterposerSyncProvider;
import com.vmware.vapi.admin.InterposerTypes.InterposerInfo;
import com.vmware.vapi.admin.InterposerTypes.InterposerType;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider that runs registered interposers around the invocations of the provider it wraps, and
 * the implementation of the interposer administration service that registers them.
 * <p>
 * An interposer is an operation (its service and operation name) which applies to every
 * operation of the services in the listed packages. It is invoked with the name of the
 * interposed service and operation and the input of the invocation. Veto interposers run first,
 * one after the other; the first that fails rejects the invocation with its error. Pre
 * interposers run next and post interposers after the operation; their failures are logged and
 * do not change the outcome. Interposers are invoked on the provider given at registration, or
 * on the wrapped provider, never through this one.
 */
public class InterposerImpl implements InterposerSyncProvider, ApiProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(InterposerImpl.class);

    private static final String INPUT_NAME = "operation-input";

    private final ApiProvider provider;

    /**
     * Registrations by id, in registration order. Guarded by itself.
     */
    private final Map<String, Registration> interposers = new LinkedHashMap<String, Registration>();

    /**
     * @param provider serves the interposed operations, and the interposers registered without a
     *        provider of their own
     */
    public InterposerImpl(ApiProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("Provider must not be null");
        }
        this.provider = provider;
    }

    /**
     * Registers an interposer.
     *
     * @param info the interposer operation, its type and the packages it applies to
     * @param interposerProvider serves the interposer operation; <code>null</code> for the
     *        wrapped provider
     * @return the id of the registration
     * @throws InvalidArgument if the type, service or operation name is missing or unknown
     * @throws NotFound if the provider does not serve the interposer operation
     */
    public String addInterposer(InterposerInfo info, ApiProvider interposerProvider) {
        if (info.getType() == null || info.getType().isUnknown()) {
            throw invalidArgument("vapi.admin.interposer.type.invalid",
                    "Unknown interposer type %s.", String.valueOf(info.getType()));
        }
        if (info.getServiceName() == null || info.getOperationName() == null) {
            throw invalidArgument("vapi.admin.interposer.operation.missing",
                    "Interposer service and operation names are required.");
        }
        ApiProvider target = (interposerProvider == null) ? provider : interposerProvider;
        MethodIdentifier method = new MethodIdentifier(
                new InterfaceIdentifier(info.getServiceName()), info.getOperationName());
        if (new ApiProviderStubImpl(target).getMethod(method) == null) {
            throw notFound("vapi.admin.interposer.operation.not_found",
                    "Interposer operation %s.%s not found.",
                    info.getServiceName(), info.getOperationName());
        }
        String id = UUID.randomUUID().toString();
        synchronized (interposers) {
            interposers.put(id, new Registration(info, target));
        }
        LOGGER.debug("Registered {} interposer {} as {}", info.getType(), method, id);
        return id;
    }

    @Override
    public String add(InterposerInfo spec, InvocationContext ctx) {
        return addInterposer(spec, null);
    }

    @Override
    public List<String> list(InvocationContext ctx) {
        synchronized (interposers) {
            return new ArrayList<String>(interposers.keySet());
        }
    }

    @Override
    public InterposerInfo get(String interposerId, InvocationContext ctx) {
        Registration registration;
        synchronized (interposers) {
            registration = interposers.get(interposerId);
        }
        if (registration == null) {
            throw interposerNotFound(interposerId);
        }
        return registration.info;
    }

    @Override
    public void remove(String interposerId, InvocationContext ctx) {
        Registration registration;
        synchronized (interposers) {
            registration = interposers.remove(interposerId);
        }
        if (registration == null) {
            throw interposerNotFound(interposerId);
        }
        LOGGER.debug("Removed interposer {}", interposerId);
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        List<Registration> vetoes = new ArrayList<Registration>();
        List<Registration> pres = new ArrayList<Registration>();
        List<Registration> posts = new ArrayList<Registration>();
        synchronized (interposers) {
            for (Registration registration : interposers.values()) {
                if (!registration.appliesTo(serviceId)) {
                    continue;
                }
                InterposerType.Values type = registration.info.getType().getEnumValue();
                if (type == InterposerType.Values.VETO) {
                    vetoes.add(registration);
                } else if (type == InterposerType.Values.PRE) {
                    pres.add(registration);
                } else {
                    posts.add(registration);
                }
            }
        }
        if (vetoes.isEmpty() && pres.isEmpty() && posts.isEmpty()) {
            provider.invoke(serviceId, operationId, input, ctx, asyncHandle);
            return;
        }
        new Invocation(serviceId, operationId, input, ctx, asyncHandle, vetoes, pres, posts)
                .runVeto(0);
    }

    private static InvalidArgument invalidArgument(String id, String text, String... args) {
        return new InvalidArgument(messages(id, text, args), null);
    }

    private static NotFound notFound(String id, String text, String... args) {
        return new NotFound(messages(id, text, args), null);
    }

    private static NotFound interposerNotFound(String interposerId) {
        return notFound("vapi.admin.interposer.not_found", "Interposer %s not found.",
                String.valueOf(interposerId));
    }

    private static List<LocalizableMessage> messages(String id, String text, String... args) {
        LocalizableMessage msg = new LocalizableMessage(id, String.format(text, (Object[]) args),
                new ArrayList<String>(Arrays.asList(args)));
        return Collections.singletonList(msg);
    }

    /**
     * A registered interposer and the provider that serves it.
     */
    private static final class Registration {
        private final InterposerInfo info;
        private final ApiProvider provider;

        Registration(InterposerInfo info, ApiProvider provider) {
            this.info = info;
            this.provider = provider;
        }

        boolean appliesTo(String serviceId) {
            if (info.getPackages() == null) {
                return false;
            }
            for (String pkg : info.getPackages()) {
                if (serviceId.equals(pkg) || serviceId.startsWith(pkg + ".")) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * One interposed invocation: vetoes, pre interposers, the operation and post interposers,
     * each step started when the previous one completes.
     */
    private final class Invocation {
        private final String serviceId;
        private final String operationId;
        private final DataValue input;
        private final ExecutionContext ctx;
        private final AsyncHandle<MethodResult> asyncHandle;
        private final List<Registration> vetoes;
        private final List<Registration> pres;
        private final List<Registration> posts;

        Invocation(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
                AsyncHandle<MethodResult> asyncHandle, List<Registration> vetoes,
                List<Registration> pres, List<Registration> posts) {
            this.serviceId = serviceId;
            this.operationId = operationId;
            this.input = input;
            this.ctx = ctx;
            this.asyncHandle = asyncHandle;
            this.vetoes = vetoes;
            this.pres = pres;
            this.posts = posts;
        }

        void runVeto(final int index) {
            if (index == vetoes.size()) {
                runPre(0);
                return;
            }
            interpose(vetoes.get(index), new InterposerHandle() {
                @Override
                public void setResult(MethodResult result) {
                    if (result.success()) {
                        runVeto(index + 1);
                    } else {
                        LOGGER.debug("Invocation of {}.{} vetoed with {}", serviceId, operationId,
                                result.getError().getName());
                        asyncHandle.setResult(result);
                    }
                }

                @Override
                public void setError(RuntimeException error) {
                    asyncHandle.setError(error);
                }
            });
        }

        private void runPre(final int index) {
            if (index == pres.size()) {
                runOperation();
                return;
            }
            final Registration pre = pres.get(index);
            interpose(pre, new InterposerHandle() {
                @Override
                public void setResult(MethodResult result) {
                    logFailure(pre, result);
                    runPre(index + 1);
                }

                @Override
                public void setError(RuntimeException error) {
                    LOGGER.warn("Pre interposer " + pre.info.getServiceName() + "."
                            + pre.info.getOperationName() + " failed", error);
                    runPre(index + 1);
                }
            });
        }

        private void runOperation() {
            provider.invoke(serviceId, operationId, input, ctx, new AsyncHandle<MethodResult>() {
                @Override
                public void updateProgress(DataValue progress) {
                    asyncHandle.updateProgress(progress);
                }

                @Override
                public void setResult(MethodResult result) {
                    runPost(0, result, null);
                }

                @Override
                public void setError(RuntimeException error) {
                    runPost(0, null, error);
                }
            });
        }

        /**
         * Runs the post interposers and then completes the invocation with the outcome of the
         * operation: its result or, if it failed, its error.
         */
        private void runPost(final int index, final MethodResult result, final RuntimeException error) {
            if (index == posts.size()) {
                if (error != null) {
                    asyncHandle.setError(error);
                } else {
                    asyncHandle.setResult(result);
                }
                return;
            }
            final Registration post = posts.get(index);
            interpose(post, new InterposerHandle() {
                @Override
                public void setResult(MethodResult postResult) {
                    logFailure(post, postResult);
                    runPost(index + 1, result, error);
                }

                @Override
                public void setError(RuntimeException postError) {
                    LOGGER.warn("Post interposer " + post.info.getServiceName() + "."
                            + post.info.getOperationName() + " failed", postError);
                    runPost(index + 1, result, error);
                }
            });
        }

        private void interpose(Registration registration, InterposerHandle handle) {
            StructValue interposerInput = new StructValue(INPUT_NAME);
            interposerInput.setField("service_name", new StringValue(serviceId));
            interposerInput.setField("operation_name", new StringValue(operationId));
            interposerInput.setField("operation_input",
                    (input == null) ? VoidValue.getInstance() : input);
            registration.provider.invoke(registration.info.getServiceName(),
                    registration.info.getOperationName(), interposerInput, ctx, handle);
        }

        private void logFailure(Registration registration, MethodResult result) {
            if (!result.success()) {
                LOGGER.warn("Interposer {}.{} reported {}", registration.info.getServiceName(),
                        registration.info.getOperationName(), result.getError().getName());
            }
        }
    }

    /**
     * Handle of an interposer invocation; interposer progress is not reported to the caller.
     */
    private abstract static class InterposerHandle extends AsyncHandle<MethodResult> {
        @Override
        public void updateProgress(DataValue progress) {
        }
    }
}
