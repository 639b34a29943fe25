package com.vmware.vapi.endpoint.vapi.interposers;

import com.vmware.vapi.endpoint.common.RequestRateLimiter;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

/**
 * The request rate limiters of {@link RequestRateLimitedProvider}, configured from the
 * properties: one shared by anonymous requests ({@code http.anonymous.request.rate.*}), one per
 * authenticated user ({@code http.authorized.request.rate.*}) and one per limited method pattern
 * ({@code http.request.rate.method.limits}). Counts are per interval in seconds; 0 means no limit.
 */
public class RequestRateLimitedProviderState {

    private final RequestRateLimiter anonymousLimiter;
    private final int userCount;
    private final int userInterval;
    private final ConcurrentMap<String, RequestRateLimiter> userLimiters = new ConcurrentHashMap<>();
    private final Map<Pattern, RequestRateLimiter> methodLimiters;

    public RequestRateLimitedProviderState(Properties properties) {
        PropertiesConfigurationHelper helper = new PropertiesConfigurationHelper(properties);
        anonymousLimiter = new RequestRateLimiter(helper.getAnonymousRequestRateCount(),
                helper.getAnonymousRequestRateInterval());
        userCount = helper.getAuthorizedRequestRateCount();
        userInterval = helper.getAuthorizedRequestRateInterval();
        Map<Pattern, RequestRateLimiter> methods = new LinkedHashMap<>();
        for (String name : helper.getRequestRateLimitedMethodNames()) {
            String regex = helper.getRequestRateMethodLimitRegex(name);
            if (regex != null) {
                methods.put(Pattern.compile(regex), new RequestRateLimiter(
                        helper.getRequestRateMethodLimitCount(name),
                        helper.getRequestRateMethodLimitInterval(name)));
            }
        }
        methodLimiters = Collections.unmodifiableMap(methods);
    }

    public RequestRateLimiter anonymousLimiter() {
        return anonymousLimiter;
    }

    /**
     * @return the limiter of the user, created on first use
     */
    public RequestRateLimiter userLimiter(String user) {
        return userLimiters.computeIfAbsent(user,
                u -> new RequestRateLimiter(userCount, userInterval));
    }

    /**
     * @return the limiters of the limited methods, keyed by the pattern of the full method name
     */
    public Map<Pattern, RequestRateLimiter> methodLimiters() {
        return methodLimiters;
    }
}
