/*
 * Routes every call through an IntrospectableApiProvider: calls to the three introspection
 * services are answered by the inner Introspection class, and all others go to Router, which finds
 * the aggregated provider for the service in a route table. The table maps service identifiers to
 * providers and is filled lazily by refreshRoutes, which asks every provider for its interface
 * identifiers. A miss refreshes once before giving up, and listing the services refreshes on every
 * call. Entries are only ever added, and the first provider in list order to offer a service keeps
 * it.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.provider.introspection.IntrospectableApiProvider;
import com.vmware.vapi.provider.introspection.IntrospectionConstants;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ApiProvider} which aggregates other providers: each invocation goes to the
 * provider which serves the invoked service. The services served by each provider are
 * learned through its introspection services, when first needed and again whenever an
 * unknown service is invoked. The aggregator serves the introspection services itself,
 * describing the union of the aggregated services.
 */
public class ApiAggregator implements ApiProvider {

    private static final Logger logger = LoggerFactory.getLogger(ApiAggregator.class);

    /**
     * Never routed because every provider serves these; the aggregator answers them itself,
     * describing the union of services.
     */
    private static final Set<InterfaceIdentifier> INTROSPECTION_SERVICES =
            new HashSet<InterfaceIdentifier>(Arrays.asList(
                    IntrospectionConstants.PROVIDER_INTROSPECTION_SERVICE_ID,
                    IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID,
                    IntrospectionConstants.OPERATION_INTROSPECTION_SERVICE_ID));

    private final String name;
    private final List<ApiProvider> providers;
    /**
     * Concurrent, so route can read it without the lock that refreshRoutes holds while writing.
     */
    private final Map<InterfaceIdentifier, ApiProvider> routes =
            new ConcurrentHashMap<InterfaceIdentifier, ApiProvider>();
    private final ApiProvider introspectable;

    /**
     * @param name identifier of the aggregator
     * @param providers the providers to aggregate
     */
    public ApiAggregator(String name, List<ApiProvider> providers) {
        this.name = name;
        // Copied, so later changes to the caller's list do not change which providers are
        // aggregated.
        this.providers = new ArrayList<ApiProvider>(providers);
        // Router handles every invocation the introspection wrapper does not answer, so invoke
        // below only has to delegate to the wrapper.
        this.introspectable = new IntrospectableApiProvider(new Introspection(), new Router());
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        introspectable.invoke(serviceId, operationId, input, ctx, asyncHandle);
    }

    /**
     * @param ifaceId a service
     * @return the aggregated provider serving the service, or <code>null</code>
     */
    private ApiProvider route(InterfaceIdentifier ifaceId) {
        // Lookup without the lock; only a miss pays for a refresh that queries every provider. A
        // service still unknown afterwards gives null, and each later call for it refreshes again.
        ApiProvider provider = routes.get(ifaceId);
        if (provider == null) {
            refreshRoutes();
            provider = routes.get(ifaceId);
        }
        return provider;
    }

    private synchronized void refreshRoutes() {
        for (ApiProvider provider : providers) {
            // Each provider is asked for its current services on every refresh, so services it
            // gained since the last refresh are picked up.
            for (InterfaceIdentifier id : new ApiProviderStubImpl(provider).getInterfaceIdentifiers()) {
                if (!INTROSPECTION_SERVICES.contains(id)) {
                    // Keeps the earliest provider in list order: if providers a and b both serve
                    // service s, s routes to a, and the warning repeats on every refresh as b is
                    // checked again.
                    ApiProvider previous = routes.putIfAbsent(id, provider);
                    if (previous != null && previous != provider) {
                        logger.warn("Service {} is served by several providers; using the first",
                                    id);
                    }
                }
            }
        }
    }

    /** Passes invocations to the provider which serves the service. */
    private class Router implements ApiProvider {
        @Override
        public void invoke(String serviceId, String operationId, DataValue input,
                           ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
            // An unknown service completes the handle with LocalProvider's interface-not-found
            // result instead of throwing.
            ApiProvider provider = route(new InterfaceIdentifier(serviceId));
            if (provider == null) {
                asyncHandle.setResult(LocalProvider.interfaceNotFound(serviceId));
                return;
            }
            provider.invoke(serviceId, operationId, input, ctx, asyncHandle);
        }
    }

    /** Describes the aggregated services by asking the aggregated providers. */
    private class Introspection implements SyncApiIntrospection {
        @Override
        public ProviderDefinition getDefinition(ExecutionContext ctx) {
            // Asks every provider for its definition on each call; sorting makes the combined
            // checksum independent of provider order, so the lists [a, b] and [b, a] give the same
            // checksum.
            List<String> checksums = new ArrayList<String>();
            for (ApiProvider provider : providers) {
                checksums.add(new ApiProviderStubImpl(provider).getDefinition().getCheckSum());
            }
            Collections.sort(checksums);
            return new ProviderDefinition(name, LocalProvider.checksum(checksums));
        }

        @Override
        public Set<InterfaceIdentifier> getInterfaceIdentifiers(ExecutionContext ctx) {
            // Refreshes first so services that providers added since the last call are listed; the
            // introspection services are added back because refreshRoutes never puts them in the
            // table.
            refreshRoutes();
            Set<InterfaceIdentifier> result = new HashSet<InterfaceIdentifier>(routes.keySet());
            result.addAll(INTROSPECTION_SERVICES);
            return result;
        }

        @Override
        public InterfaceDefinition getInterface(ExecutionContext ctx, InterfaceIdentifier ifaceId) {
            ApiProviderStub stub = stubFor(ifaceId);
            return (stub == null) ? null : stub.getInterface(ifaceId);
        }

        @Override
        public MethodDefinition getMethod(ExecutionContext ctx, MethodIdentifier methodId) {
            ApiProviderStub stub = stubFor(methodId.getInterfaceIdentifier());
            // A method is described by the provider that serves its interface.
            return (stub == null) ? null : stub.getMethod(methodId);
        }

        private ApiProviderStub stubFor(InterfaceIdentifier ifaceId) {
            if (INTROSPECTION_SERVICES.contains(ifaceId)) {
                // every aggregated provider serves the same introspection services
                return providers.isEmpty() ? null : new ApiProviderStubImpl(providers.get(0));
            }
            // An unknown service refreshes the routes once through route and then gives null,
            // which becomes a null definition.
            ApiProvider provider = route(ifaceId);
            return (provider == null) ? null : new ApiProviderStubImpl(provider);
        }
    }
}
