package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.AbstractDataSourceManager;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.cli.Command;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.Namespace;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.metadata.service.cli.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.errors.NotFound;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages CLI command metadata sources - local and remote. Implements
 * the <code>DataSource</code> interface by aggregating the results from all
 * present data sources.
 */
public final class DataSourceManagerImpl extends AbstractDataSourceManager<DataSource>
                                 implements DataSource {
    // List of internal services that should not be displayed
    private final Collection<String> internalServices;
    // List of internal commands that should not be displayed
    private final Collection<String> internalCommands;

    /**
     * Creates a new instance.
     *
     * @param messageFactory Message factory to retrieve localized messages
     * @param connectionProvider Connection provider for remote system default protocol
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 ProtocolConnectionProvider connectionProvider,
                                 Collection<String> internalServices,
                                 Collection<String> internalCommands) {
        this(messageFactory, connectionProvider, internalServices, internalCommands, null);
    }

    /**
     * Creates a new instance with provided filter rule.
     *
     * @param messageFactory Message factory to retrieve localized messages
     * @param connectionProvider Connection provider for remote system default protocol
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 ProtocolConnectionProvider connectionProvider,
                                 Collection<String> internalServices,
                                 Collection<String> internalCommands,
                                 FilterRule filterRule) {
        this(messageFactory, null, connectionProvider, internalServices, internalCommands, filterRule);
    }

    /**
     * Creates a new instance.
     *
     * @param messageFactory Message factory to retrieve localized messages
     * @param filenameResolver File name resolver to get the filename to the
     *     resource
     * @param connectionProvider Connection provider for remote system default protocol
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 DataSourceManager.FilenameResolver filenameResolver,
                                 ProtocolConnectionProvider connectionProvider,
                                 Collection<String> internalServices,
                                 Collection<String> internalCommands) {
        this(messageFactory, filenameResolver, connectionProvider, internalServices, internalCommands, (FilterRule) null);
    }

    /**
     * Creates a new instance with provided filter rule.
     *
     * @param messageFactory Message factory to retrieve localized messages
     * @param filenameResolver File name resolver to get the filename to the
     *     resource
     * @param connectionProvider Connection provider for remote system default protocol
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 DataSourceManager.FilenameResolver filenameResolver,
                                 ProtocolConnectionProvider connectionProvider,
                                 Collection<String> internalServices,
                                 Collection<String> internalCommands,
                                 FilterRule filterRule) {
        super(messageFactory, filenameResolver, connectionProvider, filterRule);
        this.internalServices = internalServices;
        this.internalCommands = internalCommands;
    }


    /**
     * Creates a new instance whose sources filter with the same rule as the given metamodel data
     * source.
     *
     * @param messageFactory Message factory to retrieve localized messages
     * @param filenameResolver File name resolver to get the filename to the
     *     resource
     * @param connectionProvider Connection provider for remote system default protocol
     * @param metamodelDataSource metamodel data source whose filter rule is used
     */
    public DataSourceManagerImpl(MessageFactory messageFactory,
                                 DataSourceManager.FilenameResolver filenameResolver,
                                 ProtocolConnectionProvider connectionProvider,
                                 Collection<String> internalServices,
                                 Collection<String> internalCommands,
                                 com.vmware.vapi.metadata.service.metamodel.DataSource metamodelDataSource) {
        this(messageFactory, filenameResolver, connectionProvider, internalServices, internalCommands,
                metamodelDataSource instanceof AbstractDataSourceManager
                        ? ((AbstractDataSourceManager<?>) metamodelDataSource).getFilterRule() : null);
    }

    @Override
    public List<CommandTypes.Identity> listCommands(String nspPath, MergeRule filters) throws NotFound {
        Set<CommandTypes.Identity> commands = new HashSet<CommandTypes.Identity>();

        // A source without matching commands raises DataNotFound, which is ignored here. The
        // union, deduplicated by identity, fails only when every source came up empty.
        for (DataSource ds : getDataSources()) {
            try {
                commands.addAll(ds.listCommands(nspPath, filters));
            } catch (DataNotFound e) {
                //do nothing
            }
        }

        if (commands.isEmpty()) {
            // This message ID matches the one AbstractCliSource uses for missing data.
            throw new DataNotFound(messageFactory.buildMessage("cli.general.data.notfound"));
        }

        return new ArrayList<CommandTypes.Identity>(commands);
    }

    @Override
    public CommandTypes.Info getCommand(CommandTypes.Identity commmandId, MergeRule mergeRule) throws NotFound {
         // The first source in getDataSources order that knows the command wins. Later sources are
         // not consulted, so an identity served by several sources resolves to the earliest one.
         for (DataSource source : getDataSources()) {
             try {
                 return source.getCommand(commmandId, mergeRule);
             } catch (DataNotFound e) {
                 //do nothing
             }
         }

         throw new DataNotFound(messageFactory.buildMessage("cli.general.data.notfound"));
    }

    @Override
    public List<NamespaceTypes.Identity> listNamespaces(MergeRule filters) {
        Set<NamespaceTypes.Identity> namespaces = new HashSet<NamespaceTypes.Identity>();

        // goes through the list of sources and gathers the results
        for (DataSource ds : getDataSources()) {
            // No DataNotFound is caught here. An empty union is returned as an empty list, and any
            // exception from a source ends the whole call.
            namespaces.addAll(ds.listNamespaces(filters));
        }

        // The result is a modifiable copy, unlike the unmodifiable lists returned by
        // AbstractCliSource.
        return new ArrayList<NamespaceTypes.Identity>(namespaces);
    }

    /**
     * {@inheritDoc}
     *
     * The description of the namespace is taken from the last data source
     * which has this namespace. The child namespaces will be merged between
     * all data sources.
     */
    @Override
    public NamespaceTypes.Info getNamespace(NamespaceTypes.Identity nspIdentity, MergeRule mergeRule)
            throws NotFound {
        String description = null;
        boolean foundOne = false;
        Set<NamespaceTypes.Identity> childNamespaces = new HashSet<NamespaceTypes.Identity>();

        for (DataSource source : getDataSources()) {
            try {
                // A source that lacks the namespace is skipped; foundOne separates a namespace
                // with no children from one that no source knows.
                NamespaceTypes.Info tempNi = source.getNamespace(nspIdentity, mergeRule);
                foundOne = true;

                description = tempNi.getDescription();

                // Some sources may return null children, so these are skipped rather than added.
                if (tempNi.getChildren()!= null){
                    childNamespaces.addAll(tempNi.getChildren());
                }

            } catch (DataNotFound e) {
                // do nothing
            }
        }

        if (foundOne) {
            // A new Info is built so that no source's own object is changed by the merged child
            // list.
            NamespaceTypes.Info result = new NamespaceTypes.Info();
            result.setDescription(description);
            result.setIdentity(nspIdentity);
            // Child order follows the HashSet, not any source's order.
            result.setChildren(new ArrayList<NamespaceTypes.Identity>(childNamespaces));

            return result;
        } else {
            throw new DataNotFound(messageFactory.buildMessage("cli.general.data.notfound"));
        }
    }

    @Override
    protected DataSource createDataSource(Reader reader, boolean skipDuplicates) {
        // Every local or remote source receives the same internal lists and the filter rule held
        // by the manager, so filtering is the same across sources.
        return new JsonCliSource(reader, messageFactory, internalServices, internalCommands, filter);
    }

    @Override
    protected DataSource createRemoteDataSource(ProtocolConnection connection) {
        return new RemoteCliSource(connection, messageFactory, internalServices,
                internalCommands, filter);
    }

    @Override
    protected String getRemoteDataSourceFingerprint(ProtocolConnection connection) {
        StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        StringBuilder appendedChecksums = new StringBuilder();

        // Namespace metadata
        Namespace namespaceStub = stubFactory.createStub(Namespace.class);
        // Namespace and command fingerprints are concatenated in this fixed order and hashed
        // again, so a change in either collection changes the result.
        appendedChecksums.append(namespaceStub.fingerprint());

        // Command metadata
        Command commandStub = stubFactory.createStub(Command.class);
        appendedChecksums.append(commandStub.fingerprint());

        return ParserUtils.fingerprint(appendedChecksums.toString());
    }

}
