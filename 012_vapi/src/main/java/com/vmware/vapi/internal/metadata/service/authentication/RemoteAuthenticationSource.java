package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.Component;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.util.Map;

/**
 * Authentication data source read from the authentication metadata services of a remote
 * provider. All the metadata is fetched once, in the constructor; lookups are then answered from
 * the local maps.
 */
public class RemoteAuthenticationSource extends AbstractAuthenticationSource {

    /**
     * Reads the authentication metadata through the given connection. The connection is closed
     * when the constructor returns, whether fetching succeeds or not.
     *
     * @param connection connection to the remote provider
     * @param messageFactory message factory
     */
    public RemoteAuthenticationSource(final ProtocolConnection connection,
                                      final MessageFactory messageFactory) {
        super(messageFactory);
        Validate.notNull(connection);
        try {
            StubFactory stubFactory = new StubFactory(connection.getApiProvider());
            Component componentStub = stubFactory.createStub(Component.class);
            for (String componentId : componentStub.list()) {
                ComponentData data = componentStub.get(componentId);
                componentData.put(componentId, data);
                addPackages(data.getInfo().getPackages());
            }
        } finally {
            connection.disconnect();
        }
    }

    private void addPackages(Map<String, PackageInfo> packages) {
        for (Map.Entry<String, PackageInfo> entry : packages.entrySet()) {
            packageInfo.put(entry.getKey(), entry.getValue());
            serviceInfo.putAll(entry.getValue().getServices());
        }
    }
}
