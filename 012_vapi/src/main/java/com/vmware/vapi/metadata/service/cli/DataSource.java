package com.vmware.vapi.metadata.service.cli;

import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.DataNotFound;

import java.util.List;

/**
 * Interface for providing data about commands and namespaces to the CLI service
 */
public interface DataSource {

    /**
     * Retrieve information for all commands
     * 
     * @param user
     *            user identifier
     * @return a list of command identities
     * @throws DataNotFound If identifying data is not found
     */
    List<CommandTypes.Identity> listCommands(String user, MergeRule mergeRule) throws DataNotFound;

    /**
     * Retrieve information about a command
     * 
     * @param commandId
     *            command identifier
     * @return information about the command
     * @throws DataNotFound If identifying data is not found
     */
    CommandTypes.Info getCommand(CommandTypes.Identity commandId, MergeRule mergeRule) throws DataNotFound;

    /**
     * Retrieve identifiers for all namespaces
     * 
     * @return a list of namespace identities
     */
    List<NamespaceTypes.Identity> listNamespaces(MergeRule mergeRule);

    /**
     * Retrieve information about a namespace
     * 
     * @param namespaceId
     *            namespace identifier
     * @return information about the namespace
     * @throws DataNotFound If identifying data is not found
     */
    NamespaceTypes.Info getNamespace(NamespaceTypes.Identity namespaceId, MergeRule mergeRule)
            throws DataNotFound;
}
