/*
 * Combines several metamodel data sources behind the single DataSource interface. Listing calls
 * gather the answers of every registered source into a set, so an identifier offered by more than
 * one source appears once. Lookup calls ask the sources in the order getDataSources returns them
 * and return the first answer that does not raise DataNotFound. They raise DataNotFound with their
 * own message only when every source fails. The base class keeps the sources and calls the factory
 * methods here to build local sources from readers and remote ones from protocol connections, and
 * to fingerprint a remote source.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.AbstractDataSourceManager;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Metamodel DataSource implementation, that manages some individual
 * metamodel sources
 */
public final class DataSourceManagerImpl extends AbstractDataSourceManager<DataSource> implements DataSource {

    /**
     * Create metamodel manager
     *
     * @param messageFactory message factory
     * @param connectionProvider provider for protocol connections
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                        ProtocolConnectionProvider connectionProvider) {
        // A null filter rule is passed on, so sources built through this constructor get no filter
        // rule from the manager.
        super(messageFactory, connectionProvider, null);
    }

    /**
     * Create metamodel manager, using a custom filename resolver
     *
     * @param messageFactory message factory
     * @param resolver Filename resolver
     * @param connectionProvider provider for protocol connections
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 DataSourceManager.FilenameResolver resolver,
                                 ProtocolConnectionProvider connectionProvider) {
        super(messageFactory, resolver, connectionProvider, null);
    }

    /**
     * Create metamodel manager with filtering enabled
     *
     * @param messageFactory message factory
     * @param connectionProvider provider for protocol connections
     * @param fr filter rule
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                        ProtocolConnectionProvider connectionProvider,
                                        FilterRule fr) {
        // The rule reaches each new source through the filter field used by the create methods
        // below.
        super(messageFactory, connectionProvider, fr);
    }

    /**
     * Create metamodel manager with filtering enabled, using a custom filename
     * resolver
     *
     * @param messageFactory message factory
     * @param resolver Filename resolver
     * @param connectionProvider provider for protocol connections
     * @param fr filter rule
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 DataSourceManager.FilenameResolver resolver,
                                 ProtocolConnectionProvider connectionProvider,
                                 FilterRule fr) {
        super(messageFactory, resolver, connectionProvider, fr);
    }

    @Override
    public List<String> listIdentifiers(DataType dataType, MergeRule mr){
        // A HashSet drops identifiers repeated across sources, and the list built from it has no
        // defined order. For example, sources listing [a, b] and [b, c] give a, b, c in any order.
        Set<String> result = new HashSet<String>();
        // Merge values from all registered sources
        for (DataSource source : this.getDataSources()) {
            // Each source gets the same data type and merge rule; an exception other than a normal
            // return is not caught and ends the whole listing.
            result.addAll(source.listIdentifiers(dataType, mr));
        }
        return new ArrayList<String>(result);
    }

    @Override
    public List<String> listOperations(String serviceId, MergeRule mr) {
        // Order matters here: when two sources know the same service, the earlier one answers and
        // the later one is never asked.
        for (DataSource source : this.getDataSources()) {
            try {
                return source.listOperations(serviceId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        // Reached when there are no sources or each one raised DataNotFound; the messages of those
        // exceptions are not kept.
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           serviceId));
    }

    @Override
    public Set<String> listResources() {
        // Resources and models are merged the same way as identifiers, as a set union over all
        // sources.
        Set<String> result = new HashSet<String>();
        for (DataSource source : this.getDataSources()) {
            result.addAll(source.listResources());
        }

        return result;
    }

    @Override
    public Set<String> listModels(String resourceType) {
        Set<String> result = new HashSet<String>();
        for (DataSource source : this.getDataSources()) {
            result.addAll(source.listModels(resourceType));
        }

        return result;
    }

    @Override
    public ComponentData getComponentData(String componentId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                // Only DataNotFound moves on to the next source; any other exception from a source
                // reaches the caller at once.
                return source.getComponentData(componentId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           componentId));
    }

    @Override
    public PackageInfo getPackageInfo(String packageId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                return source.getPackageInfo(packageId, mr);
            } catch (DataNotFound ex) {
                 // Ignore
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           packageId));
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                return source.getOperationInfo(serviceId, operationId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        // This message takes both the service and operation identifiers, because the lookup can
        // fail on either one.
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.service.operation.id.notfound",
                                                           serviceId, operationId));
    }

    @Override
    public ServiceInfo getServiceInfo(String serviceId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                return source.getServiceInfo(serviceId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           serviceId));
    }

    @Override
    public StructureInfo getStructureInfo(String structureId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                return source.getStructureInfo(structureId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           structureId));
    }

    @Override
    public EnumerationInfo getEnumerationInfo(String enumerationId, MergeRule mr) {
        for (DataSource source : this.getDataSources()) {
            try {
                return source.getEnumerationInfo(enumerationId, mr);
            } catch (DataNotFound ex) {
                // Ignore
            }
        }
        throw new DataNotFound(messageFactory.buildMessage("metadata.general.id.notfound",
                                                           enumerationId));
    }

    @Override
    protected DataSource createDataSource(Reader reader, boolean skipDuplicates) {
        // The manager passes itself to the new source only when skipDuplicates is set, and null
        // otherwise; the filter given at construction goes along too.
        return new JsonMetamodelSource(reader, messageFactory, filter, skipDuplicates ? this : null);
    }

    @Override
    protected DataSource createRemoteDataSource(ProtocolConnection connection) {
        // Remote sources take no skipDuplicates argument, so they get no reference to this
        // manager.
        return new JsonMetamodelSource(connection, messageFactory, filter);
    }

    @Override
    protected String getRemoteDataSourceFingerprint(ProtocolConnection connection) {
        // The remote end is queried through a Component stub built over the connection's API
        // provider.
        StubFactory factory = new StubFactory(connection.getApiProvider());

        StringBuilder allComponentsFingerprints = new StringBuilder();
        Component componentStub = factory.createStub(Component.class);
        List<String> componentIds = componentStub.list();
        // Sorting makes the result independent of the order in which the remote end lists its
        // components.
        Collections.sort(componentIds);

        for (String componentId : componentIds) {
            // Each entry is the id, a dash and that component's fingerprint, with no separator
            // between entries. Components a and b with fingerprints x and y give "a-xb-y".
            allComponentsFingerprints.append(componentId)
                                     .append("-")
                                     .append(componentStub.fingerprint(componentId));
        }

        // The joined string is condensed into one value by ParserUtils.fingerprint, so the whole
        // remote source is described by a single string.
        return ParserUtils.fingerprint(allComponentsFingerprints.toString());
    }
}
