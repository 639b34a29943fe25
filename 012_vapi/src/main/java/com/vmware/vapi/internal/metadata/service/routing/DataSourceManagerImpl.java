package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.AbstractDataSourceManager;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.routing.Component;
import com.vmware.vapi.metadata.routing.ComponentData;
import com.vmware.vapi.metadata.routing.OperationInfo;
import com.vmware.vapi.metadata.routing.PackageInfo;
import com.vmware.vapi.metadata.routing.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.metadata.service.routing.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DataSourceManager for routing metadata.
 */
public final class DataSourceManagerImpl
        extends AbstractDataSourceManager<DataSource> implements DataSource {

    /**
     * Constructor.
     *
     * @param messageFactory MessageFactory object
     * @param connectionProvider ProtocolConnectionProvider object used to connect to remote
     *   sources
     */
    public DataSourceManagerImpl(
            MessageFactory messageFactory, ProtocolConnectionProvider connectionProvider) {
        // The two constructors differ only in whether a FilenameResolver is supplied. Everything
        // else is handled by the base manager.
        super(messageFactory, connectionProvider);
    }

    /**
     * Constructor.
     *
     * @param messageFactory MessageFactory object
     * @param filenameResolver Object to resolve filenames to streams
     * @param connectionProvider ProtocolConnectionProvider object used to connect to remote
     *   sources
     */
    public DataSourceManagerImpl(
            MessageFactory messageFactory, DataSourceManager.FilenameResolver filenameResolver,
            ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, filenameResolver, connectionProvider);
    }

    /**
     * Implementation of listIdentifiers operation.
     * <p>
     * Lists all identifiers of a specified type in all available sources
     *
     * @param dataType type of the identifiers to be listed
     */
    @Override
    public List<String> listIdentifiers(DataType dataType) {
        // The set drops duplicates when several sources expose the same identifier. The order of
        // the returned list is therefore not defined, and with no sources the list is empty.
        Set<String> result = new HashSet<String>();

        for (DataSource source : getDataSources()) {
            result.addAll(source.listIdentifiers(dataType));
        }

        return new ArrayList<String>(result);
    }

    /**
     * Implementation of listOperations operation.
     * <p>
     * Lists all operation ids in a service.
     *
     * @param serviceId service id
     * @return list of operation identifiers.
     * @throws DataNotFound if the service is not found
     */
    @Override
    public List<String> listOperations(String serviceId) {
        // Sources are tried in getDataSources() order and the first one that answers wins. An id
        // present in several sources is served by the earliest one. Exceptions other than
        // DataNotFound are not caught and end the search.
        for (DataSource source : getDataSources()) {
            try {
                // DataNotFound from one source only means the id is absent there. It is swallowed
                // so the next source is tried, and NotFound is raised only after all sources miss.
                return source.listOperations(serviceId);
            } catch (DataNotFound e) {
                // Swallow
            }
        }

        // Throw exception
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound",
                new String[]{serviceId}));
    }

    /**
     * Implementation of getComponentData operation.
     * <p>
     * Returns the ComponentData object for the specified identifier from the
     * first source that has it.
     *
     * @param componentId ID of the component
     * @return Component data
     * @throws DataNotFound if the component was not found in any source
     */
    @Override
    public ComponentData getComponentData(String componentId) {
        // This uses the same first-match search over sources as listOperations.
        for (DataSource source : getDataSources()) {
            try {
                return source.getComponentData(componentId);
            } catch (DataNotFound e) {
                // Swallow
            }
        }

        // Throw exception
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound",
                new String[]{componentId}));
    }

    /**
     * Implementation of getPackageInfo operation.
     * <p>
     * Returns the PackageInfo object for the specified identifier from the
     * first source that has it.
     *
     * @param packageId ID of the package
     * @return Package object
     * @throws DataNotFound if the package was not found in any source
     */
    @Override
    public PackageInfo getPackageInfo(String packageId) {
        // This uses the same first-match search over sources as listOperations.
        for (DataSource source : getDataSources()) {
            try {
                return source.getPackageInfo(packageId);
            } catch (DataNotFound e) {
                // Swallow
            }
        }

        // Throw exception
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound",
                new String[]{packageId}));
    }

    /**
     * Implementation of getOperationInfo operation.
     * <p>
     * Returns the OperationInfo object for the specified identifier from the
     * first source that has it.
     *
     * @param serviceId Service ID
     * @param operationId ID of the operation
     * @return Operation object
     * @throws DataNotFound if the operation was not found in any source
     */
    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId) {
        // A miss is reported with a separate message key that names both the service id and the
        // operation id.
        for (DataSource source : getDataSources()) {
            try {
                return source.getOperationInfo(serviceId, operationId);
            } catch (DataNotFound e) {
                // Swallow
            }
        }

        // Throw exception
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.service.operation.id.notfound",
                new String[]{serviceId, operationId}));
    }

    /**
     * Implementation of getServiceInfo operation.
     * <p>
     * Returns the ServiceInfo object for the specified identifier from the
     * first source that has it.
     *
     * @param serviceId ID of the service
     * @return Service object
     * @throws DataNotFound if the service was not found in any source
     */
    @Override
    public ServiceInfo getServiceInfo(String serviceId) {
        // This uses the same first-match search over sources as listOperations.
        for (DataSource source : getDataSources()) {
            try {
                return source.getServiceInfo(serviceId);
            } catch (DataNotFound e) {
                // Swallow
            }
        }

        // Throw exception
        throw new DataNotFound(messageFactory.buildMessage(
                "metadata.general.id.notfound",
                new String[]{serviceId}));
    }

    /**
     * Create a DataSource from input reader.
     *
     * @param reader JSON reader
     * @return Created DataSource object.
     */
    @Override
    protected DataSource createDataSource(Reader reader, boolean skipDuplicates) {
        // File-based sources are parsed as JSON routing metadata from the reader.
        return new JsonRoutingSource(reader, this.messageFactory);
    }

    /**
     * Remote sources use the same JsonRoutingSource type, built over the connection instead of a
     * reader.
     */
    @Override
    protected DataSource createRemoteDataSource(ProtocolConnection connection) {
        return new JsonRoutingSource(connection, this.messageFactory);
    }

    /**
     * Get fingerprint for remote metadata sources, computed from the
     * fingerprints of all components of the remote source.
     *
     * @param connection ProtocolConnection object
     * @return fingerprint for all components present in this data source.
     */
    @Override
    protected String getRemoteDataSourceFingerprint(ProtocolConnection connection) {
        // The Component service is called through stubs on the remote side, so this makes one list
        // call plus one fingerprint call per component.
        StubFactory factory = new StubFactory(connection.getApiProvider());
        StringBuilder allComponentsFingerprints = new StringBuilder();
        Component componentStub = factory.createStub(Component.class);
        List<String> componentIds = componentStub.list();
        // Sort the ids to make sure that the result is the same always
        Collections.sort(componentIds);
        for (String componentId : componentIds) {
            // Each entry is the id, a dash, then that component's fingerprint, with no separator
            // between entries. For example, a with x1 and b with y2 gives "a-x1b-y2". Changing
            // this format or the ordering changes every remote fingerprint. With no components,
            // the empty string is what gets fingerprinted.
            allComponentsFingerprints.append(componentId)
                .append("-").append(componentStub.fingerprint(componentId));
        }

        // fingerprint the concatenated fingerprint strings to
        // get the final fingerprint which can be exposed
        return ParserUtils.fingerprint(allComponentsFingerprints.toString());
    }
}
