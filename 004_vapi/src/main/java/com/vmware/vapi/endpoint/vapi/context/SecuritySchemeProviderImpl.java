package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.SessionType;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the {@link SecuritySchemeProvider} interfaces.
 * Contains information about all supported authentication vAPI methods provided by service(s).
 */
public class SecuritySchemeProviderImpl implements SecuritySchemeProvider {

    /**
     * Constructor.
     * @param schemeMap Map of authentication vAPI method entities to Authentication scheme descriptors.
     * @param localMethods Set of MethodIdentifier which are local only method.
     */
    public SecuritySchemeProviderImpl(final Map<MethodIdentifier, List<AuthenticationScheme>> schemeMap,
            final Set<MethodIdentifier> localMethods) {
        // Both collections are stored as given, so later changes by the caller are visible here.
        // localMethods must not be null, or isLocal throws.
        this.accessScheme = schemeMap;
        this.localMethods = localMethods;
    }


    @Override
    public boolean supportsSession(final MethodIdentifier methodId) {
        final List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        AuthenticationScheme scheme = getScheme(schemes, SessionType.SESSION_AWARE,
                "com.vmware.vapi.std.security.session_id");
        // Requires a session-aware scheme for the session_id service whose session manager is
        // non-empty. A null or "" manager means no session support.
        if (scheme != null && scheme.getSessionManager() != null && scheme.getSessionManager().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean supportsHoK(final MethodIdentifier methodId) {
        final List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        return null != getScheme(schemes, SessionType.SESSION_LESS,
                "com.vmware.vapi.std.security.saml_hok_token");
    }

    @Override
    public boolean supportsBearer(final MethodIdentifier methodId) {
        final List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        return null != getScheme(schemes, SessionType.SESSION_LESS,
                "com.vmware.vapi.std.security.saml_bearer_token");
    }

    @Override
    public boolean supportsUserPass(final MethodIdentifier methodId) {
        final List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        return null != getScheme(schemes, SessionType.SESSION_LESS,
                "com.vmware.vapi.std.security.user_pass");
    }

    @Override
    public boolean supportsAnonymous(final MethodIdentifier methodId) {
        final List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        // A method with no map entry or an empty scheme list counts as anonymous, as does one
        // listing the no_authentication scheme.
        return (null == schemes) || schemes.isEmpty() ||
                null != getScheme(schemes, SessionType.SESSION_LESS,
                "com.vmware.vapi.std.security.no_authentication");
    }

    @Override
    public boolean isLocal(MethodIdentifier methodId) {
        return localMethods.contains(methodId);
    }

    @Override
    public ApiMethodSessionScheme getSessionScheme(final MethodIdentifier methodId) {
        List<AuthenticationScheme> schemes = accessScheme.get(methodId);
        // No service filter here: the first session-aware scheme in list order supplies the
        // session manager.
        AuthenticationScheme scheme = getScheme(schemes, SessionType.SESSION_AWARE, null);
        if (scheme == null) {
            return null;
        }
        String sessionManager = scheme.getSessionManager();
        if (sessionManager == null) {
            return null;
        }
        // The session manager name serves as both the interface and the session key of the
        // returned scheme.
        final String sessionKey = sessionManager;
        final ApiMethodSessionScheme sessionScheme = new ApiMethodSessionScheme(sessionManager, sessionKey);
        return sessionScheme;
    }

    /**
     * Gets the scheme from the access scheme which corresponds to the specified session type
     * and/or service name. If there is no such scheme, it will return null.
     *
     * @param schemes schemes from which specific scheme has to be filtered.
     *
     * @param sessionType Session type to be used as filter.
     *
     * @param serviceName Service name for which given session type is required.
     *
     * @return Scheme corresponding to the specified filter. Null otherwise.
     */
    private AuthenticationScheme getScheme(final List<AuthenticationScheme> schemes,
            final SessionType sessionType, final String serviceName) {
        // A null filter matches anything. The first matching scheme in list order wins, and a null
        // list yields null.
        AuthenticationScheme result = null;
        if (schemes != null) {
            for (AuthenticationScheme scheme: schemes) {
                if ((sessionType != null && !sessionType.equals(scheme.getSessionType())) ||
                        (serviceName != null && !serviceName.equals(scheme.getServiceName()))) {
                    continue;
                }
                // We found scheme corresponding to provided session type, return it.
                result = scheme;
                break;
            }
        }

        return result;
    }

    /** Map from method identifier to list of access schemes */
    private final Map<MethodIdentifier, List<AuthenticationScheme>> accessScheme;

    /** Local methods. */
    private final Set<MethodIdentifier> localMethods;

}
