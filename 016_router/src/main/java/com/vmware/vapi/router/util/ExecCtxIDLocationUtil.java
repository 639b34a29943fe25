package com.vmware.vapi.router.util;

import com.vmware.vapi.core.ExecutionContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for converting and storing IDLocations in application context
 * data.
 */
public class ExecCtxIDLocationUtil {

    /**
     * Namespaces id-location keys apart from other application data properties. Writes and lookups
     * both go through convertIDtoAppPropertyKey, so they use the same prefix.
     */
    private static final String IDLOCATION_PREFIX = "router.idloc:";

    private final VAPIProviderUtil vapiProviderUtil;

    public ExecCtxIDLocationUtil(VAPIProviderUtil vapiProviderUtil) {
        this.vapiProviderUtil = vapiProviderUtil;
    }

    /**
     * Adds an id-location map to application context.
     *
     * @param ctx context to which the properties should be added
     * @param idLocations idLocations to add to ctx
     * @return new context containing original and new properties
     */
    public ExecutionContext addIDLocationsToExecutionContext(ExecutionContext ctx,
            Map<String, String> idLocations) {
        Map<String, String> idLocationsAppProperties = convertIDLocationsToAppProperties(idLocations);
        return vapiProviderUtil.addPropertiesToExecutionCtx(ctx, idLocationsAppProperties);
    }

    /**
     * Returns null when the context, its application data or the prefixed key is absent.
     */
    public String findIDLocationFromExecutionContext(ExecutionContext ctx, String id) {
        String appPropKey = convertIDtoAppPropertyKey(id);
        String location = vapiProviderUtil.getPropertyFromExecutionContext(ctx, appPropKey);
        return location;
    }

    /**
     * Converts the idLocations into properties format, storing the location under a
     * namespaced property key, for ex. serviceId -> endpoint will be represented
     * as router.idloc:serviceId -> endpoint.
     *
     * @param IDLocations id locations to be converted
     * @return properties map of the converted locations
     */
    protected Map<String, String> convertIDLocationsToAppProperties(Map<String, String> IDLocations) {
        Map<String, String> idLocationsAppProperties = new HashMap<>();
        Set<Map.Entry<String, String>> idLocationEntries = IDLocations.entrySet();
        // Null locations are kept here, and addPropertiesToExecutionCtx then removes the matching
        // key instead of storing null.
        for (Map.Entry<String, String> entry : idLocationEntries) {
            String id = entry.getKey();
            String appPropKey = convertIDtoAppPropertyKey(id);
            String location = entry.getValue();
            idLocationsAppProperties.put(appPropKey, location);
        }
        return idLocationsAppProperties;
    }

    private String convertIDtoAppPropertyKey(String id) {
        return IDLOCATION_PREFIX + id;
    }

}
