/*
 * Combines several authentication DataSources, obtained from the inherited getDataSources, into a
 * single DataSource. Listing merges the identifiers of all sources with duplicates removed. Each
 * single lookup asks the sources in iteration order and returns the first hit. It treats
 * DataNotFound from one source as a cue to try the next, and throws its own DataNotFound only when
 * no source has the item. The factory methods build JSON-backed sources from readers and remote
 * sources from connections. A remote connection's fingerprint is derived from the sorted
 * fingerprints of its components.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.AbstractDataSourceManager;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.authentication.Component;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.OperationInfo;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.metadata.authentication.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.metadata.service.authentication.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataSourceManagerImpl extends AbstractDataSourceManager<DataSource>
                                         implements DataSource {

    /**
     * Creates a new instance of the Data source manager.
     *
     * @param messageFactory  message factory
     * @param connectionProvider CWS connection provider
     */
    public DataSourceManagerImpl(
            final MessageFactory messageFactory,
            final ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, connectionProvider);
    }

    /**
     * Creates a new instance of the Data source manager with filename resolver
     *
     * @param messageFactory  message factory
     * @param filenameResolver filename resolver
     * @param connectionProvider CWS connection provider
     */
    public DataSourceManagerImpl(
            final MessageFactory messageFactory,
            final DataSourceManager.FilenameResolver filenameResolver,
            final ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, filenameResolver, connectionProvider);
    }

    @Override
    public List<String> listIdentifiers(DataType dataType) {
        // A HashSet drops ids that several sources share, so the returned list holds each id once,
        // in no defined order. It is a plain mutable list, unlike the unmodifiable lists a single
        // AbstractAuthenticationSource returns.
        final Set<String> result = new HashSet<String>();
        for (final DataSource dataSource : getDataSources()) {
            result.addAll(dataSource.listIdentifiers(dataType));
        }
        return new ArrayList<String>(result);
    }

    @Override
    public List<String> listOperations(String serviceId) {
        // The first source in iteration order that knows the service wins; if two sources both
        // hold it, the later one is never consulted.
        for (final DataSource dataSource : getDataSources()) {
            try {
                return dataSource.listOperations(serviceId);
            } catch (DataNotFound e) {
                // Try the next source
            }
        }
        // Reached only when every source threw DataNotFound, or when there are no sources at all.
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           new String[] {serviceId}));
    }

    @Override
    public ComponentData getComponentData(String componentId) {
        for (final DataSource dataSource : getDataSources()) {
            try {
                // Same first-hit search as listOperations, applied to component ids.
                return dataSource.getComponentData(componentId);
            } catch (DataNotFound e) {
                // Try the next source
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           new String[] {componentId}));
    }

    @Override
    public ServiceInfo getServiceInfo(String serviceId) {
        for (final DataSource dataSource : getDataSources()) {
            try {
                // Same first-hit search, so the ServiceInfo comes from the earliest source that
                // has the service.
                return dataSource.getServiceInfo(serviceId);
            } catch (DataNotFound e) {
                // Try the next source
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           new String[] {serviceId}));
    }

    @Override
    public PackageInfo getPackageInfo(String packageId) {
        for (final DataSource dataSource : getDataSources()) {
            try {
                // Same first-hit search, applied to package ids.
                return dataSource.getPackageInfo(packageId);
            } catch (DataNotFound e) {
                // Try the next source
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           new String[] {packageId}));
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId) {
        // A source that knows the service but not the operation also throws DataNotFound, so the
        // search moves on to later sources for the same pair.
        for (final DataSource dataSource : getDataSources()) {
            try {
                return dataSource.getOperationInfo(serviceId, operationId);
            } catch (DataNotFound e) {
                // Try the next source
            }
        }
        // Uses its own message key with both ids as arguments, where the other lookups pass a
        // single id.
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.service.operation.id.notfound",
                                                           new String[] {serviceId, operationId}));
    }

    @Override
    protected DataSource createDataSource(Reader metadata, boolean skipDuplicates) {
        // When skipDuplicates is true, this manager is passed as the duplicates checker, so the
        // new source skips a component that getComponentData on this manager can already find.
        // With null, no check is made.
        return new JsonAuthenticationSource(metadata, messageFactory,
                                            skipDuplicates ? this : null);
    }

    @Override
    protected DataSource createRemoteDataSource(final ProtocolConnection connection) {
        return new RemoteAuthenticationSource(connection, messageFactory);
    }

    @Override
    protected String getRemoteDataSourceFingerprint(final ProtocolConnection connection) {
        // Stubs are built on the connection's API provider, so the list and fingerprint calls
        // below go over that connection.
        final StubFactory sf = new StubFactory(connection.getApiProvider());
        final StringBuilder allComponentsFingerprints = new StringBuilder();
        // List all components and fetch their fingerpints
        final Component componentStub = sf.createStub(Component.class);
        final List<String> componentIds = componentStub.list();
        // We have to sort the componentIds to ensure the same order in the
        // rootFingerPrint for the same set of components in case two different
        // CWSs return the component IDs in different order
        Collections.sort(componentIds);
        for (final String componentId : componentIds) {
            // Each entry is the id, a dash and that component's fingerprint, with no separator
            // between entries. For components b and a with fingerprints 2 and 1, the string is
            // "a-1b-2" after sorting, and ParserUtils.fingerprint reduces it to one value.
            allComponentsFingerprints.append(componentId).append("-")
                .append(componentStub.fingerprint(componentId));
        }
        return ParserUtils.fingerprint(allComponentsFingerprints.toString());
    }
}
