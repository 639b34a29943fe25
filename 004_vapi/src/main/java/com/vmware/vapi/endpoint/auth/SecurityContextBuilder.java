/*
 * Builds a SecuritySchemeProvider from two inputs. The first is per-component metadata, turned
 * into a map from each operation's method identifier to its authentication schemes. The second is
 * the set of method identifiers exposed by local API interfaces. createSchemeProvider runs both
 * builders and hands the results to SecuritySchemeProviderImpl. While building the scheme map, the
 * entry whose component identifier is the CIS one is moved to the end of the processing order, so
 * its schemes replace any earlier entry for the same method. Components that report errors or lack
 * component info are logged and skipped.
 */
package com.vmware.vapi.endpoint.auth;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SecuritySchemeProviderImpl;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.provider.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SecurityContextBuilder {

    private static final Logger LOGGER = Logger.get(SecurityContextBuilder.class);

    public static final String CIS_COMPONENT_IDENTIFIER = "com.vmware.cis";

    /**
     * Neither argument is checked for null; both are iterated by the builders below.
     */
    public SecuritySchemeProvider createSchemeProvider(Map<String, ComponentInfoResult> productInfoMap,
                                               List<ApiInterface> localInterfaces) {
        Map<MethodIdentifier, List<AuthenticationScheme>> accessScheme = buildAuthMetadata(productInfoMap);
        Set<MethodIdentifier> localMethods = buildLocalMetadata(localInterfaces);
        return new SecuritySchemeProviderImpl(accessScheme, localMethods);
    }

    Map<MethodIdentifier, List<AuthenticationScheme>> buildAuthMetadata(
            final Map<String, ComponentInfoResult> metadata) {
        Map<MethodIdentifier, List<AuthenticationScheme>> authMeta = buildAccessScheme(metadata);
        return authMeta;
    }

    /**
     * Identifiers repeated across interfaces collapse into one set entry, and an empty list yields
     * an empty set.
     */
    Set<MethodIdentifier> buildLocalMetadata(List<ApiInterface> localInterfaces) {
        HashSet<MethodIdentifier> result = new HashSet<MethodIdentifier>();
        for (ApiInterface apiInterface : localInterfaces) {
            for (MethodIdentifier method : apiInterface.getDefinition().getMethodIdentifiers()) {
                result.add(method);
            }
        }
        return result;
    }

    private Map<MethodIdentifier, List<AuthenticationScheme>> buildAccessScheme(
            Map<String, ComponentInfoResult> metadata) {
        Map<MethodIdentifier, List<AuthenticationScheme>> authMeta =
                new HashMap<MethodIdentifier, List<AuthenticationScheme>>();

        // Works on a copy of the entries so the reordering below leaves the caller's map
        // untouched.
        ArrayList<Entry<String, ComponentInfoResult>> metadataList =
                new ArrayList<Entry<String, ComponentInfoResult>>(metadata.entrySet());

        // Sort the result so that the CIS self metadata is processed last, thereby over-riding other
        // metadata for the login and other security operations
        for (Entry<String, ComponentInfoResult> infoEntry : metadata.entrySet()) {
            // Remove-then-add moves a matching entry to the tail of the list; the remove finds it
            // by Entry equality with the copy taken above.
            if ((infoEntry.getValue() != null)
                    && (infoEntry.getValue().getComponentInfo() != null)
                    && CIS_COMPONENT_IDENTIFIER.equals(infoEntry.getValue().getComponentInfo().getIdentifier())) {
                metadataList.remove(infoEntry);
                metadataList.add(infoEntry);
            }
        }
        // Evaluated only when the JVM runs with assertions enabled; it expects the CIS entry to be
        // the last one in the list.
        assert(CIS_COMPONENT_IDENTIFIER.equals(
                metadataList.get(metadataList.size()-1).getValue().getComponentInfo().getIdentifier()));

        for (Entry<String, ComponentInfoResult> infoEntry : metadataList) {
            ComponentInfoResult productResult = infoEntry.getValue();
            // A component with any retrieval error contributes no schemes at all, even if some
            // component info is present.
            if (!productResult.getErrors().isEmpty()) {
                LOGGER.debug("Metadata for product {0} not retrieved, due to errors.", infoEntry.getKey());
                for (Exception err : productResult.getErrors()) {
                    LOGGER.debug(err, "Metadata retrieval error.");
                }
                continue;
            }
            if (productResult.getComponentInfo() == null) {
                LOGGER.debug("Metadata (ProductInfo) for product {0} not available", infoEntry.getKey());
                continue;
            }

            for (PackageInfo p : productResult.getComponentInfo().getPackages()) {
                for (ServiceInfo s : p.getServices()) {
                    for (OperationInfo m : s.getOperations()) {
                        // Key built from the operation's service identifier and operation
                        // identifier, the same form SecurityDispatcher.invoke builds from the
                        // incoming service and operation ids.
                        MethodIdentifier mi = new MethodIdentifier(new InterfaceIdentifier(m.getServiceIdentifier()),
                                                                   m.getIdentifier());
                        List<AuthenticationScheme> authList = m.getAuthenticationScheme();
                        if ((authList != null) && (authList.size() > 0)) {
                            // The guard skips walking the scheme list when tracing is off.
                            if (LOGGER.isTraceEnabled()) {
                                Iterator<AuthenticationScheme> i = authList.iterator();
                                while (i.hasNext()) {
                                    AuthenticationScheme next = i.next();
                                    LOGGER.trace("{0}, {1}, {2}, {3}",
                                            mi,
                                            next.getServiceName(),
                                            next.getSessionType(),
                                            next.getSessionManager());
                                }
                            }
                        } else {
                            LOGGER.trace("Authentication metadata for {0} is empty.", mi);
                        }
                        // Stored even when the list is null or empty. A later component with the
                        // same method replaces this value, which is how the CIS component,
                        // processed last, wins. The order among the other components follows the
                        // input map's iteration order.
                        authMeta.put(mi, authList);
                    }
                }
            }
        }
        return authMeta;
    }

}
