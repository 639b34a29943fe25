package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.VApiId;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.EndpointMappingService;
import com.vmware.vapi.router.util.ExecCtxIDLocationUtil;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Resolve Locations from the {@link ExecutionContext} based on a local VIM Id
 * from the invocation input.
 */
public class ExecutionContextIdLocator extends BaseRoutingIdLocator {

    private static final Logger LOGGER =
                                        Logger.get(ExecutionContextIdLocator.class);

    /**
     * Field injection; the setters below allow the same wiring without Spring.
     */
    @Autowired
    private EndpointMappingService endpointMappingService;

    @Autowired
    private ExecCtxIDLocationUtil execCtxIDLocationUtil;

    /**
     * Only VApiId instances are handled. Any other id yields null so that the next locator in the
     * chain can try.
     */
    @Override
    public Location findIdLocation(VapiRequest vapiRequest, CisId id) {
        CisId cisId = id;
        if (cisId instanceof VApiId) {
            VApiId vApiId = (VApiId) cisId;
            return findVApiIdLocation(vapiRequest, vApiId);
        } else {
            LOGGER.trace("Id {0} is not a EVDATIX2 ID. Proceeding to the next locator.", id);
        }
        // The ExecutionContextIdLocator is appropriate only for EVDATIX2 identifiers
        // Thus, this locator is not able to find location for this id and hence
        // null is returned.
        return null;
    }

    /**
     * Find the location of the resource with provided id inside vApi.
     * @param vapiRequest tasks {@link ExecutionContext}
     * @param vApiId id
     * @return location of the vApi resource
     */
    private Location findVApiIdLocation(VapiRequest vapiRequest, VApiId vApiId) {
        final ExecutionContext ctx = vapiRequest.getContext();
        final String id = vApiId.getId();

        // The result is used as a serverGuid. Null means no endpoint lookup is made and the
        // locator gives up.
        final String idLocation = execCtxIDLocationUtil
                .findIDLocationFromExecutionContext(ctx, id);

        if (idLocation != null) {
            // The serverGuid is matched ignoring case. Null comes back when the guid is unmapped
            // or its LDU has no endpoint location.
            Location location = endpointMappingService
                                    .getEndpointLocationForServerGuid(idLocation);
            if (location != null) {
                LOGGER.debug("The resource with id: {0} has serverGuid location "
                                + "in ExecutionContext: {1}. URI: {2}", id,
                                idLocation, location.getAddress());
                return location;
            }
        }
        // Reached both when the context holds no location for the id and when that serverGuid maps
        // to no endpoint.
        LOGGER.trace("Current locator is not appropriate to find location for id. "
                        + "Proceeding to the next locator.");

        // Current Location Locator could not resolve the resource location.
        // The null valued location is returned so that next locator can try to
        // figure out the resource location.
        return null;
    }

    /**
     * @return underlying {@link EndpointMappingService}
     */
    public EndpointMappingService getEndpointMappingService() {
        return endpointMappingService;
    }

    /**
     * @param endpointMappingService
     */
    public void setEndpointMappingService(EndpointMappingService endpointMappingService) {
        this.endpointMappingService = endpointMappingService;
    }

    /**
     * @return Util for ExecutionContext ID location search
     */
    public ExecCtxIDLocationUtil getExecCtxIDLocationUtil() {
        return execCtxIDLocationUtil;
    }

    /**
     * @param execCtxIDLocationUtil
     *            Util for ExecutionContext ID location search
     */
    public void setExecCtxIDLocationUtil(ExecCtxIDLocationUtil execCtxIDLocationUtil) {
        this.execCtxIDLocationUtil = execCtxIDLocationUtil;
    }

}
