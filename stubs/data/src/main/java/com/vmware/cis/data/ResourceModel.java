// Stand-in for the data service client library: generated-style client view of the resource model service.
package com.vmware.cis.data;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client view of the data service's resource model interface: queries resources of given models
 * that match a filter, returning the requested properties.
 */
public interface ResourceModel extends Service, ResourceModelTypes {

        public ResourceModelTypes.ResultSet query(ResourceModelTypes.QuerySpec spec);

        public ResourceModelTypes.ResultSet query(ResourceModelTypes.QuerySpec spec,
                                    InvocationConfig config);
}
