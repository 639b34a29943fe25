/*
 * Builds a Component stub over the given ApiProvider and asks it for every component identifier.
 * It then fetches each component with one remote call per identifier and returns their info in the
 * order the identifiers were listed.
 */
package com.vmware.vapi.rest.metadata;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads all the ComponentInfo from the ApiProvider
 */
public class ComponentListLoader {

    public List<ComponentInfo> load(ApiProvider apiProvider) {
        StubFactory sf = new StubFactory(apiProvider);
        Component component = sf.createStub(Component.class);
        List<String> ids = component.list();
        ArrayList<ComponentInfo> result = new ArrayList<ComponentInfo>(ids.size());
        for (String componentId : ids) {
            result.add(component.get(componentId).getInfo());
        }
        return result;
    }
}
