/*
 * Returns ComponentData for every id that Component.list() yields, calling get once per id in list
 * order; an empty id list gives an empty result.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;

import java.util.LinkedList;
import java.util.List;

public class MetamodelServiceHelper {

    public static List<ComponentData> getComponents(Component componentService) {
        LinkedList<ComponentData> result = new LinkedList<ComponentData>();
        for (String component : componentService.list()) {
            result.add(componentService.get(component));
        }

        return result;
    }
}
