/*
 * Converts an unmarshalled authentication ComponentData into a ComponentInfo whose packages,
 * services and operations each carry a list of authentication schemes. parse fills the checksum
 * and identifier, then toPackageInfo walks the package map. For each package it converts that
 * package's schemes and passes the raw scheme list to toServiceInfo, which in turn passes the
 * converted service-level list to toOperationInfo. Schemes therefore cascade downward: a service
 * or operation with null or empty schemes inherits its parent's. A duplicate at any level aborts
 * the whole parse with a RuntimeException, and the class keeps no state besides its logger.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.SessionType;
import com.vmware.vapi.metadata.authentication.AuthenticationInfo;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.OperationInfo;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.metadata.authentication.ServiceInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parse the component info model from the un-marshalled component info model.
 */
public class AuthenticationModelTransformerUtil implements ComponentDataParser<ComponentData> {

    private static final Logger logger =
            LoggerFactory.getLogger(AuthenticationModelTransformerUtil.class);

    @Override
    public ComponentInfo parse(final ComponentData componentData, final String componentId) {
        final ComponentInfoImpl componentInfo = new ComponentInfoImpl();
        // The checksum is the data's fingerprint, while the component identifier comes from the
        // caller rather than from componentData.
        componentInfo.setChecksum(componentData.getFingerprint());
        componentInfo.setComponentIdentifier(componentId);
        componentInfo.setPackages(toPackageInfo(componentData.getInfo().getPackages()));
        return componentInfo;
    }

    /*
     * Helper methods.
     */
    private static List<AuthenticationScheme> toAuthenticationScheme(
            final List<AuthenticationInfo> authnInfo) {
        // Each AuthenticationInfo becomes a new AuthenticationSchemeImpl in input order, so an
        // empty input gives an empty list.
        final List<AuthenticationScheme> authnSchemes = new ArrayList<>();
        for (AuthenticationInfo authnI : authnInfo) {
            AuthenticationSchemeImpl authnSi = new AuthenticationSchemeImpl();
            // Only SESSION_AWARE and SESSIONLESS are mapped; any other scheme type leaves the
            // session type null, while the scheme name and session manager are still copied.
            if (authnI.getSchemeType().equals(AuthenticationInfo.SchemeType.SESSION_AWARE)) {
                authnSi.setSessionType(SessionType.SESSION_AWARE);
            } else if (authnI.getSchemeType().equals(AuthenticationInfo.SchemeType.SESSIONLESS)) {
                authnSi.setSessionType(SessionType.SESSION_LESS);
            }
            // The scheme field becomes the interface name, which AuthenticationSchemeImpl returns
            // from getServiceName.
            authnSi.setInterfaceName(authnI.getScheme());
            authnSi.setSessionManager(authnI.getSessionManager());
            authnSchemes.add(authnSi);
        }
        return authnSchemes;
    }

    private static Set<com.vmware.vapi.metadata.PackageInfo> toPackageInfo(
            final Map<String, PackageInfo> packages) {

        final Set<com.vmware.vapi.metadata.PackageInfo> packageInfo = new HashSet<>();
        for (Map.Entry<String, PackageInfo> entry : packages.entrySet()) {
            PackageInfoImpl piImpl = new PackageInfoImpl();
            piImpl.setPackageIdentifier(entry.getKey());
            PackageInfo authPi = entry.getValue();
            // The raw package scheme list is converted once for the package itself and handed
            // unconverted to toServiceInfo, which converts it again for each service that lacks
            // its own schemes.
            piImpl.setAuthenticationScheme(toAuthenticationScheme(authPi.getSchemes()));
            piImpl.setServices(toServiceInfo(authPi.getServices(), authPi.getSchemes()));
            // The check uses PackageInfoImpl's equals and hashCode, so what counts as a duplicate
            // depends on those; on a match the debug message is logged and the exception discards
            // every package built so far.
            if (packageInfo.contains(piImpl)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate package found for %s",
                            piImpl.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Package");
            }
            packageInfo.add(piImpl);
        }
        return packageInfo;
    }

    private static Set<com.vmware.vapi.metadata.ServiceInfo> toServiceInfo(
            final Map<String, ServiceInfo> services, final List<AuthenticationInfo> defaultAuthSchemes) {
        final Set<com.vmware.vapi.metadata.ServiceInfo> serviceInfo = new HashSet<>();
        for (Map.Entry<String, ServiceInfo> entry : services.entrySet()) {
            ServiceInfoImpl siImpl = new ServiceInfoImpl();
            ServiceInfo authSi = entry.getValue();
            siImpl.setIdentifier(entry.getKey());
            // Fallback example: a package with scheme A and a service whose schemes are null or
            // empty gives the service a fresh conversion of A, while a service listing B gets only
            // B and never A.
            if (authSi.getSchemes() == null || authSi.getSchemes().size() == 0) {
                // if there are no authentication schemes defined on service level, derive it
                // from package level.
                siImpl.setAuthenticationScheme(toAuthenticationScheme(defaultAuthSchemes));
            } else {
                // if there are authentication scheme defined on service level dont derived from package level.
                siImpl.setAuthenticationScheme(toAuthenticationScheme(authSi.getSchemes()));
            }
            // Operations receive the service's already converted list, so in the example above an
            // operation without schemes ends up with A, and one listing C gets only C.
            siImpl.setOperations(toOperationInfo(entry.getKey(), authSi.getOperations(),
                    siImpl.getAuthenticationScheme()));
            // As with packages, duplicates are judged by ServiceInfoImpl's equals and hashCode,
            // and a match aborts the entire parse.
            if (serviceInfo.contains(siImpl)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate service found for %s", siImpl.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Service");
            }
            serviceInfo.add(siImpl);
        }
        return serviceInfo;

    }

    private static Set<com.vmware.vapi.metadata.OperationInfo> toOperationInfo(final String serviceName,
            final Map<String, OperationInfo> operations,
            final List<AuthenticationScheme> defaultAuthSchemes) {

        final Set<com.vmware.vapi.metadata.OperationInfo> operationInfo = new HashSet<>();
        for (Map.Entry<String, OperationInfo> entry : operations.entrySet()) {
            OperationInfoImpl miImpl = new OperationInfoImpl();
            OperationInfo authOi = entry.getValue();
            // Each operation records the map key of its enclosing service, so it can be traced
            // back to that service.
            miImpl.setServiceIdentifier(serviceName);
            miImpl.setOperationIdentifier(entry.getKey());
            // Unlike the service level, the inherited list is stored as given rather than rebuilt,
            // because it is already converted.
            if (authOi.getSchemes() == null || authOi.getSchemes().size() == 0) {
                // if there are no authentication schemes defined on operation level, set it
                // from service level.
                miImpl.setAuthenticationScheme(defaultAuthSchemes);
            } else {
                // if there are authentication scheme defined on operation level dont derived
                // from service level.
                miImpl.setAuthenticationScheme(toAuthenticationScheme(authOi.getSchemes()));
            }
            // Duplicates are judged by OperationInfoImpl's equals and hashCode; a single match
            // throws, and nothing from this component is returned.
            if (operationInfo.contains(miImpl)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate operation found for %s",
                            miImpl.getIdentifier()));
                }
                throw new RuntimeException("Duplicate operation");
            }
            operationInfo.add(miImpl);
        }
        return operationInfo;
    }
}
