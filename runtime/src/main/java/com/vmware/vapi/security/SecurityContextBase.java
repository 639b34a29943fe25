package com.vmware.vapi.security;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.internal.security.SecurityUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Security context backed by a property map; the scheme is the {@link #SCHEME_ID_KEY}
 * property.
 */
public class SecurityContextBase implements ExecutionContext.SecurityContext {

    /** Property naming the authentication scheme. */
    public static final String SCHEME_ID_KEY = "authn_scheme_id";

    private final Map<String, Object> properties;

    /**
     * @param properties the properties; copied
     */
    public SecurityContextBase(Map<String, Object> properties) {
        this.properties = Collections.unmodifiableMap(new HashMap<String, Object>(properties));
    }

    /**
     * @param schemeId the authentication scheme
     * @param properties further properties, as key-value pairs
     */
    protected SecurityContextBase(String schemeId, Object... properties) {
        this(toMap(schemeId, properties));
    }

    private static Map<String, Object> toMap(String schemeId, Object[] keyValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SCHEME_ID_KEY, schemeId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    @Override
    public Object getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public Map<String, Object> getAllProperties() {
        return properties;
    }

    /**
     * @return a property holding characters (sent as a string, kept as a char array)
     */
    protected char[] getChars(String key) {
        return SecurityUtil.toChars(properties.get(key));
    }
}
