package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.cli.Command;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.Namespace;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link DataSource} which retrieves the CLI metadata from
 * a remote server ({@link ProtocolConnection}).
 *
 */
public class RemoteCliSource extends AbstractCliSource {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteCliSource.class);

    /**
     * Constructs a RemoteCliSource over the given ProtocolConnection.
     * @param connection
     *            connection to the CLI service
     * @param messageFactory
     *            {@link MessageFactory} instance used for creating
     *            localizable messages
     * @param internalServices list of internal service ids that should
     *         be filtered
     * @param internalCommands list of internal command ids that should
     *         be filtered
     * @param filterRule {@link FilterRule} instance that will be used to filter
     *         out CLI elements
     * @throws ParserException if retrieving the remote command or namespace
     *         metadata fails
     */
    public RemoteCliSource(ProtocolConnection connection,
            MessageFactory messageFactory,
            Collection<String> internalServices,
            Collection<String> internalCommands,
            FilterRule filterRule) {
        super(messageFactory, internalServices, internalCommands, filterRule);
        // The connection is checked only after the superclass constructor has run. A null
        // connection fails before the finally block, so nothing is disconnected.
        Validate.notNull(connection);
        LOGGER.debug("New RemoteCliSource");
        try {
            StubFactory stubFactory = new StubFactory(connection.getApiProvider());
            Command commandStub = stubFactory.createStub(Command.class);
            Namespace namespaceStub = stubFactory.createStub(Namespace.class);
            loadRemoteSource(commandStub, namespaceStub);
            afterMetadataLoad();
        } finally {
            // The connection is always disconnected, even on failure. All metadata is copied into
            // this source during construction, and no remote calls follow.
            connection.disconnect();
        }
    }

    /**
     * Constructs a RemoteCliSource over the given ProtocolConnection without filtering rule.
     *
     * @param connection
     *            connection to the CLI service
     * @param messageFactory
     *            {@link MessageFactory} instance used for creating
     *            localizable messages
     * @param internalServices list of internal service ids that should
     *         be filtered
     * @param internalCommands list of internal command ids that should
     *         be filtered
     * @throws ParserException if retrieving the remote command or namespace
     *         metadata fails
     */
    public RemoteCliSource(ProtocolConnection connection,
            MessageFactory messageFactory,
            Collection<String> internalServices,
            Collection<String> internalCommands){
        this(connection, messageFactory, internalServices, internalCommands, null);
    }

    /**
     * Load the remote command and namespace metadata into this data source.
     *
     * @param commandStub
     *         {@link Command} interface stub for getting the remote command metadata
     * @param namespaceStub
     *         {@link Namespace} interface stub for getting the remote namespace metadata
     */
    private void loadRemoteSource(Command commandStub, Namespace namespaceStub) {
        // Merge-all is used so that the remote side returns its fully merged view, independent of
        // any caller's merge rule.
        InvocationConfig mergeAll = MergeRule.getInvocationConfigToMergeAll();

        List<CommandTypes.Identity> commands;
        List<NamespaceTypes.Identity> namespaces;
        try {
            commands = commandStub.list(null, mergeAll);
            namespaces = namespaceStub.list(mergeAll);
        } catch (NotFound e) {
            return;
        }

        try {
            // Commands are loaded before namespaces.
            for (CommandTypes.Identity cmdId : commands) {
                // Add the command if it's not filtered out.
                if (!isFiltered(cmdId)) {
                    CommandTypes.Info cmdInfo = commandStub.get(cmdId, mergeAll);
                    LOGGER.debug("Adding remote command: " + fullName(cmdId));
                    addCommandInfo(cmdId, cmdInfo);
                }
            }
            for (NamespaceTypes.Identity nsId : namespaces) {
                // Add the namespace if it's not filtered out.
                if (!isFiltered(nsId)) {
                    NamespaceTypes.Info unreleasedNs = namespaceStub.get(nsId, mergeAll);
                    LOGGER.debug("Adding remote namespace: " + fullName(nsId));
                    // The remote Info is stored whole rather than rebuilt from identity and
                    // description, as the JSON source does.
                    addRemoteNamespace(unreleasedNs);
                }
            }
        } catch (NotFound e) {
            throw new ParserException(
                    messageFactory.buildMessage(
                            "metadata.sources.remote_metadata_error"), e);
        }
    }
}
