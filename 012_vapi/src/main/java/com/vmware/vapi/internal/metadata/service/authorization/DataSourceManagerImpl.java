/*
 * Combines the authorization DataSources held by the AbstractDataSourceManager base into a single
 * DataSource view. Listing unions the identifiers of all sources. Each lookup asks the sources in
 * the order getDataSources returns them, returns the first hit, and throws DataNotFound only after
 * every source has missed. The factory methods build JsonAuthorizationSource instances from a
 * reader or a remote connection, and the remote fingerprint hashes the sorted component ids
 * together with their fingerprints.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.AbstractDataSourceManager;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.privilege.Component;
import com.vmware.vapi.metadata.privilege.ComponentData;
import com.vmware.vapi.metadata.privilege.OperationInfo;
import com.vmware.vapi.metadata.privilege.PackageInfo;
import com.vmware.vapi.metadata.privilege.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains concrete data loading and storing of metadata elements.
 *
 */
public final class DataSourceManagerImpl
        extends AbstractDataSourceManager<DataSource> implements DataSource {

    public DataSourceManagerImpl(MessageFactory messageFactory,
            ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, connectionProvider);
    }

    /**
     * Same as the other constructor, but also passes a FilenameResolver to the base class.
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
            DataSourceManager.FilenameResolver resolver,
            ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, resolver, connectionProvider);
    }

    @Override
    public List<String> listIdentifiers(DataSource.DataType dataType) {
        // The HashSet drops ids reported by more than one source, so each id appears once, but the
        // returned list has no defined order.
        Set<String> result = new HashSet<String>();
        for (DataSource source: getDataSources()) {
            result.addAll(source.listIdentifiers(dataType));
        }
        return new ArrayList<String>(result);
    }

    @Override
    public List<String> listOperations(String serviceId) {
        // The first source that does not throw wins and later sources are not consulted for that
        // id, so overlapping ids resolve by source order.
        for (DataSource source: getDataSources()) {
            try {
                return source.listOperations(serviceId);
            } catch (DataNotFound e) {
                // Ignore it as we will throw it below if the data was not found
            }
        }

        // Reached only when every source threw DataNotFound or there are no sources at all; the
        // message names the requested service id.
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound", serviceId));
    }

    @Override
    public ComponentData getComponentData(String componentId) {
        for (DataSource source: getDataSources()) {
            try {
                return source.getComponentData(componentId);
            } catch (DataNotFound e) {
                // Ignore it as we will throw it below if the data was not found
            }
        }

        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound", componentId));
    }

    @Override
    public PackageInfo getPackageInfo(String packageId) {
        for (DataSource source: getDataSources()) {
            try {
                return source.getPackageInfo(packageId);
            } catch (DataNotFound e) {
                // Ignore it as we will throw it below if the data was not found
            }
        }

        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound", packageId));
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId) {
        for (DataSource source: getDataSources()) {
            try {
                return source.getOperationInfo(serviceId, operationId);
            } catch (DataNotFound e) {
                // Ignore it as we will throw it below if the data was not found
            }
        }

        // The message names both ids, because the miss may be an unknown service or an unknown
        // operation within a known service.
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.service.operation.id.notfound",
                serviceId, operationId));
   }

    @Override
    public ServiceInfo getServiceInfo(String serviceId) {
        for (DataSource source: getDataSources()) {
            try {
                return source.getServiceInfo(serviceId);
            } catch (DataNotFound e) {
                // Ignore it as we will throw it below if the data was not found
            }
        }

        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound", serviceId));
    }

    @Override
    protected DataSource createDataSource(Reader reader, boolean skipDuplicates) {
        // The reader is parsed at once by JsonAuthorizationSource, which also closes it.
        return new JsonAuthorizationSource(reader, messageFactory);
    }

    @Override
    protected DataSource createRemoteDataSource(ProtocolConnection connection) {
        // The new source loads all component data over the connection in its constructor and then
        // disconnects it.
        return new JsonAuthorizationSource(connection, messageFactory);
    }

    @Override
    protected String getRemoteDataSourceFingerprint(ProtocolConnection connection) {
        StubFactory factory = new StubFactory(connection.getApiProvider());
        StringBuilder allComponentsFingerprints = new StringBuilder();
        // A stub of the remote Component service lists the component ids and fetches each
        // component's fingerprint.
        Component componentStub = (Component)factory.createStub(Component.class);
        List<String> componentIds = componentStub.list();
        // Sorting makes the result independent of the order in which the remote side lists
        // components. For example, ids b and a with fingerprints Y and X always give the input
        // string "a-Xb-Y".
        Collections.sort(componentIds);
        for (String componentId : componentIds) {
            allComponentsFingerprints.append(componentId).append("-")
                .append(componentStub.fingerprint(componentId));
        }
        // The concatenation is reduced with ParserUtils.fingerprint, the same helper that
        // fingerprints locally parsed component data.
        return ParserUtils.fingerprint(allComponentsFingerprints.toString());
    }
}
