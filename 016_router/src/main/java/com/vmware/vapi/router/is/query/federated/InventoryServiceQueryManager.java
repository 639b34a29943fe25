package com.vmware.vapi.router.is.query.federated;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.is.query.federated.impl.InventoryServiceQueryResultHandler;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.util.Collection;

/**
 * The main facade used for querying the IS about metadata about referenced IDs
 *
 */
public interface InventoryServiceQueryManager {
    /**
     * Finds metadata IS has for the requested id. If the IS maps and exposes the requested id based on the provided
     * parameters the returned {@code Location} object will be different than {@code Location.UNKNOWN}
     *
     * @param id {@code CisId} to ask the IS about
     * @param clients {@code Collection} of {@code ProviderClient} representing IS endpoints
     * @param resultHandler instance of {@code InventoryServiceQueryResultHandler} handling query result
     * @return {@code Location} object containing the metadata information for the provided ID
     */
    Location findResourceLocation(CisId id, Collection<Option<ProviderClient>> clients,
                                  InventoryServiceQueryResultHandler resultHandler);
}
