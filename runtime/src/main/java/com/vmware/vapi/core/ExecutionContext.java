package com.vmware.vapi.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Context of an API invocation: application data (string properties which travel with the
 * call) and the security context of the caller.
 */
public class ExecutionContext {

    /**
     * String properties attached to an invocation by the application.
     */
    public static class ApplicationData {

        private final Map<String, String> properties;

        /**
         * @param properties the properties; copied
         */
        public ApplicationData(Map<String, String> properties) {
            this.properties = (properties == null)
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, String>(properties));
        }

        /**
         * @param key property name
         * @return property value or <code>null</code> if not present
         */
        public String getProperty(String key) {
            return properties.get(key);
        }

        /**
         * @return all properties (read-only)
         */
        public Map<String, String> getAllProperties() {
            return properties;
        }

        @Override
        public String toString() {
            return properties.toString();
        }
    }

    /**
     * Security data (credentials, authentication results) of an invocation.
     */
    public interface SecurityContext {

        /**
         * @param key property name
         * @return property value or <code>null</code> if not present
         */
        Object getProperty(String key);

        /**
         * @return all properties of the security context
         */
        Map<String, Object> getAllProperties();
    }

    private final ApplicationData applicationData;
    private final SecurityContext securityContext;

    /**
     * Context with empty application data and no security context.
     */
    public ExecutionContext() {
        this(new ApplicationData(null), null);
    }

    /**
     * Context with empty application data and the given security context.
     *
     * @param securityContext security context; may be <code>null</code>
     */
    public ExecutionContext(SecurityContext securityContext) {
        this(new ApplicationData(null), securityContext);
    }

    /**
     * @param applicationData application data; may be <code>null</code>
     * @param securityContext security context; may be <code>null</code>
     */
    public ExecutionContext(ApplicationData applicationData, SecurityContext securityContext) {
        this.applicationData = applicationData;
        this.securityContext = securityContext;
    }

    public ApplicationData retrieveApplicationData() {
        return applicationData;
    }

    public SecurityContext retrieveSecurityContext() {
        return securityContext;
    }
}
