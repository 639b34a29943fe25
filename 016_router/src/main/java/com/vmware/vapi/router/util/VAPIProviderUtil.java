package com.vmware.vapi.router.util;

import com.vmware.vapi.core.ExecutionContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility methods for manipulating the ApplicationData of the execution
 * context.
 */
public class VAPIProviderUtil {

    /**
     * Returns a new execution context with a property added to application data.
     * Keys are unique. Passing a null value will remove the property with the
     * specified key.
     *
     * @param ctx     execution context to which the new properties are added/removed
     * @param pKey   key of the property
     * @param pValue value of the property
     * @return new execution context
     */
    public ExecutionContext addPropertyToExecutionCtx(ExecutionContext ctx, String pKey, String pValue) {
        // With a null ctx, the result holds only the new property and a null security context.
        ExecutionContext.SecurityContext securityContext = null;
        Map<String, String> newAppProperties = new HashMap<>();

        if (ctx != null) {
            securityContext = ctx.retrieveSecurityContext();
            ExecutionContext.ApplicationData appData = ctx.retrieveApplicationData();
            if (appData != null) {
                Map<String, String> appProperties = appData.getAllProperties();
                // Existing properties are copied into a fresh map so the input context's data is
                // left as it is. The added key then overrides any same-named entry.
                newAppProperties.putAll(appProperties);
            }
        }
        addProperty(pKey, pValue, newAppProperties);
        ExecutionContext.ApplicationData newAppData =
                new ExecutionContext.ApplicationData(Collections.unmodifiableMap(newAppProperties));
        // The security context is carried over as the same reference, and a new context is always
        // returned.
        return new ExecutionContext(newAppData, securityContext);
    }

    /**
     * Returns a new execution context with the provided properties added to
     * application data. Keys are unique. Passing null values will remove
     * the properties for the given keys.
     *
     * @param ctx execution context to which the properties should be added
     * @param newProperties properties to add to ctx
     * @return new execution context
     */
    public ExecutionContext addPropertiesToExecutionCtx(ExecutionContext ctx,
        Map<String, String> newProperties) {
        ExecutionContext.SecurityContext securityContext = null;
        Map<String,String> newAppProperties = new HashMap<>();

        if (ctx != null) {
            securityContext = ctx.retrieveSecurityContext();
            ExecutionContext.ApplicationData appData = ctx.retrieveApplicationData();
            if (appData != null) {
                Map<String,String> appProperties = appData.getAllProperties();
                newAppProperties.putAll(appProperties);
            }
        }

        // newProperties must not be null. Entries are applied in iteration order, and a null value
        // removes the key, so {k: null} on a context holding k drops k.
        Set<Map.Entry<String, String>> newEntries = newProperties.entrySet();
        for (Map.Entry<String, String> entry : newEntries) {
            addProperty(entry.getKey(), entry.getValue(), newAppProperties);
        }

        ExecutionContext.ApplicationData newAppData =
                new ExecutionContext.ApplicationData(Collections.unmodifiableMap(newAppProperties));

        return new ExecutionContext(newAppData, securityContext);
    }

    private void addProperty(String pKey, String pValue, Map<String, String> newAppProperties){
        // Null means delete, so this method never puts a null value into the map.
        if (pValue != null) {
            newAppProperties.put(pKey, pValue);
        } else {
            newAppProperties.remove(pKey);
        }
    }

    /**
     * Returns the value of the application data context property with the given key.
     *
     * @param ctx execution context
     * @param pKey key of the property
     * @return value of the property
     */
    public String getPropertyFromExecutionContext(ExecutionContext ctx, String pKey) {
        // A null context or null application data yields null, the same as a missing key.
        if (ctx == null) { return null; }

        ExecutionContext.ApplicationData appData = ctx.retrieveApplicationData();
        if (appData == null) { return null; }

        return appData.getProperty(pKey);
    }

}
