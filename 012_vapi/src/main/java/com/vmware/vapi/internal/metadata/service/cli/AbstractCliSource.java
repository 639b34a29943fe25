package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes.Identity;
import com.vmware.vapi.metadata.cli.NamespaceTypes.Info;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.cli.DataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all prepackaged CLI data sources, i.e. data sources that do
 * not implement on-demand resolution of namespaces and commands, but load
 * their data completely in memory on creation.
 */
public class AbstractCliSource implements DataSource {

    // Error Message ID constants
    private final static String DATA_NOT_FOUND = "cli.general.data.notfound";
    protected final static String CANNOT_PARSE_DATA_SOURCE = "cli.parser.json.error";

    /**
     * Returns the full name of a namespace.
     *
     * @param nsId Identity of the namespace
     * @return Full name
     */
    public static String convertNamespaceIdentityToString(Identity nsId) {
        // Example: path "vmware.vcenter" and name "vm" give "vmware.vcenter.vm"; a top-level
        // namespace with an empty path gives just its name.
        if (nsId.getPath().isEmpty()) {
            return nsId.getName();
        } else {
            return nsId.getPath() + "." + nsId.getName();
        }
    }

    // Released namespaces
    final protected Map<Identity, Info> namespaceMap = new HashMap<Identity, Info>();
    // Released commands
    final protected Map<CommandTypes.Identity, com.vmware.vapi.metadata.cli.CommandTypes.Info> commandMap = new HashMap<CommandTypes.Identity, com.vmware.vapi.metadata.cli.CommandTypes.Info>();
    // Filtered namespaces
    final protected Map<Identity, Info> filteredNamespaceMap = new HashMap<Identity, Info>();
    // Filtered commands
    final protected Map<CommandTypes.Identity, CommandTypes.Info> filteredCommandMap = new HashMap<CommandTypes.Identity, CommandTypes.Info>();
    protected final MessageFactory messageFactory;
    // Helper for loading metadata under different modes of operation
    private final MergingUtil merger;
    // List of internal services that should not be displayed
    private final Collection<String> internalServices;
    // List of internal commands that should not be displayed
    private final Collection<String> internalCommands;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(AbstractCliSource.class);

    /**
     * Initializes the AbstractCliSource with the given list of internal
     * services/commands. This data source will use default filter rule.
     */
    public AbstractCliSource(MessageFactory messageFactory, Collection<String> internalServices, Collection<String> internalCommands) {
        this(messageFactory, internalServices, internalCommands, null);
    }

    /**
     * Initializes the AbstractCliSource with the given list of internal
     * services/commands and filter rules.
     */
    public AbstractCliSource(MessageFactory messageFactory, Collection<String> internalServices, Collection<String> internalCommands, FilterRule filterRule) {
        // internalServices and internalCommands may be null, and isFiltered treats null as no
        // internal entries. A null filter rule falls back to the default rule.
        Validate.notNull(messageFactory);
        this.messageFactory = messageFactory;
        this.internalServices = internalServices;
        this.internalCommands = internalCommands;
        if (filterRule == null) {
            filterRule = FilterRule.getDefaultFilterRule();
        }
        this.merger = new MergingUtil(filterRule);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<CommandTypes.Identity> listCommands(String path, MergeRule mergeRule) {

        Set<CommandTypes.Identity> result = new HashSet<CommandTypes.Identity>();

        // If no path (ie root ns) is specified, add all the commands
        if (path == null) {
            result.addAll(commandMap.keySet());
        } else {
            // add only the commands for the specified path(ns)
            result.addAll(getReleasedCommands(path));
        }

        // if the query should include merged commands
        if (mergeRule != null){
            // Merge-all adds every filtered command only for a root query. With a path, each
            // filtered command is checked against the merge rule and the path.
            if (mergeRule.isMergeAll() && path == null) {
                LOGGER.debug("Merging all filtered commands ");
                result.addAll(filteredCommandMap.keySet());
            } else {
                Set<String> unCmds = new HashSet<String>();
                for (Entry<CommandTypes.Identity, CommandTypes.Info> command : filteredCommandMap.entrySet()) {
                    CommandTypes.Identity cmdId = command.getKey();
                    boolean toMerge = merger.hasToBeMerged(command.getValue(),
                            mergeRule);
                    // All filtered commands should also react to path param.
                    if (toMerge && (path == null || cmdId.getPath().equals(path))) {
                        unCmds.add(fullName(cmdId));
                        result.add(cmdId);
                    }
                }
                if (!unCmds.isEmpty()) {
                    LOGGER.debug("Merging filtered commands " + unCmds);
                }
            }
        }

        List<CommandTypes.Identity> resultList = new ArrayList<CommandTypes.Identity>(result);
        // An empty result, including one for an unknown path, raises DataNotFound instead of
        // returning an empty list.
        validateDataIsFound(resultList);
        return Collections.unmodifiableList(resultList);
    }

    /**
     * Get currently released cmds for the given namespace.
     *
     * @param path
     *            String path of the namespace.
     * @return Set of CLI command identities.
     */
    private Set<CommandTypes.Identity> getReleasedCommands(String path){
        Set<CommandTypes.Identity> cmds = new HashSet<CommandTypes.Identity>();
        Iterator<CommandTypes.Identity> iterator = commandMap.keySet().iterator();
        while (iterator.hasNext()) {
            CommandTypes.Identity commandId = iterator.next();
            if (commandId.getPath().equals(path)){
                cmds.add(commandId);
            }
        }
        return cmds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CommandTypes.Info getCommand(CommandTypes.Identity id, MergeRule mergeRule) {
        Validate.notNull(id);
        CommandTypes.Info result = null;
        // The filtered info, which for a partly filtered command carries all options, takes
        // precedence when the merge rule selects it; otherwise the released info is used.
        result = merger.getFilteredCommandToMerge(filteredCommandMap.get(id),
                mergeRule);
        if (result == null) {
            result = commandMap.get(id);
        } else {
            LOGGER.debug("Returning merged command info for " + fullName(id));
        }
        validateDataIsFound(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Identity> listNamespaces(MergeRule mergeRule) {
        // Unlike listCommands, an empty result is returned as an empty list, not DataNotFound.
        Set<Identity> result = new HashSet<Identity>(namespaceMap.keySet());

        if (mergeRule != null) {
            Set<String> unNsps = new HashSet<String>();
            for (Entry<Identity, Info> nsp : filteredNamespaceMap.entrySet()) {
                if (merger.hasToBeMerged(nsp.getValue(), mergeRule)) {
                    unNsps.add(fullName(nsp.getKey()));
                    result.add(nsp.getKey());
                }
            }
            if (!unNsps.isEmpty()) {
                LOGGER.debug("Merging filtered namespaces: " + unNsps);
            }
        }
        return Collections.unmodifiableList(new ArrayList<Identity>(result));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Info getNamespace(Identity id, MergeRule mergeRule) {
        Validate.notNull(id);
        Info result = null;
        result = merger.getFilteredNamespaceToMerge(id, filteredNamespaceMap, mergeRule);
        if (result == null) {
            result = namespaceMap.get(id);
        } else {
            LOGGER.debug("Returning merged namespace info for " + fullName((id)));
        }
        validateDataIsFound(result);
        return result;
    }

    /**
     * Validates if data is found and if not throws DataNotFound exception.
     *
     * @param result
     *            The returned result
     */
    @SuppressWarnings("rawtypes")
    private void validateDataIsFound(Object result) {
        // Only null and empty Lists count as missing; any other non-null object passes.
        if (result == null || (result instanceof List && ((List) result).isEmpty())) {
            throw new DataNotFound(messageFactory.buildMessage(DATA_NOT_FOUND));
        }
    }

    protected boolean isFiltered(Identity nsId) {
        // A namespace is internal when its full dotted name is listed in internalServices; a null
        // collection means nothing is internal.
        if (internalServices != null && internalServices.contains(convertNamespaceIdentityToString(nsId))) {
            return true;
        }
        return false;
    }

    protected boolean isFiltered(CommandTypes.Identity cmdId) {
        // A command is internal when its namespace path is an internal service or its "path.name"
        // is an internal command.
        if (internalServices != null && internalServices.contains(cmdId.getPath())) {
            return true;
        }
        if (internalCommands != null && internalCommands.contains(cmdId.getPath() + "." + cmdId.getName())) {
            return true;
        }
        return false;
    }

    /**
     * Helper to add a new command info. The method will add the command to the
     * appropriate map taking into account the filter. If some of the options
     * are filtered, it will add the command to maps: the command with filtered
     * options to the filteredCommandMap, and the command with the released
     * options to the commandMap.
     *
     * @param cmdId Identity of the command
     * @param cmdInfo CLI command info
     */
    protected void addCommandInfo(CommandTypes.Identity cmdId, CommandTypes.Info cmdInfo) {
        // A fully filtered command goes only into filteredCommandMap and is visible only through a
        // merge rule that selects it.
        if (merger.isFiltered(cmdInfo)) {
            // Add a filtered command
            LOGGER.debug("Adding filtered command to filteredCommandMap: "+
                    fullName(cmdId));
            filteredCommandMap.put(cmdId, cmdInfo);
        } else {
            List<CommandTypes.OptionInfo> filteredOptions = merger.getFilteredOptions(cmdInfo);
            if (filteredOptions != null) {
                // Add a normal command, but also add a filtered command to
                // filteredCommandMap
                LOGGER.debug("Adding command with filtered options to both maps: " + fullName(cmdId));
                // The complete info, filtered options included, is kept for merged queries, while
                // commandMap gets a copy without the filtered options. List results deduplicate
                // the identity present in both maps.
                filteredCommandMap.put(cmdId, cmdInfo);
                List<CommandTypes.OptionInfo> releasedOptions = new ArrayList<CommandTypes.OptionInfo>(
                        cmdInfo.getOptions());
                releasedOptions.removeAll(filteredOptions);
                // Add new command
                CommandTypes.Info releasedCmdInfo = new
                        CommandTypes.Info.Builder(cmdInfo.getIdentity(),
                        cmdInfo.getDescription(), cmdInfo.getServiceId(),
                        cmdInfo.getOperationId(), releasedOptions,
                        cmdInfo.getOutputFieldList()).build();
                // The builder call above does not pass the formatter, so it is copied separately;
                // without this the released copy would lose it.
                releasedCmdInfo.setFormatter(cmdInfo.getFormatter());
                commandMap.put(cmdId, releasedCmdInfo);
            } else {
                // Add a normal command - no modification required
                commandMap.put(cmdId, cmdInfo);
            }
        }
    }

    /**
     * Adds the namespace for a given service received from a remote module.
     * Updates the description only if it is empty.
     *
     * @param nsp remote namespace info.
     */
    protected void addRemoteNamespace(Info nsp) {
        Identity nsId = nsp.getIdentity();
        Info existingNsInfo = namespaceMap.get(nsId);
        String desc = nsp.getDescription();
        if (existingNsInfo == null) {
            addNamespace(nsp.getIdentity(), desc);
        } else {
            String existingDesc = existingNsInfo.getDescription();
            // Only namespaceMap is consulted. A description from metadata is kept, and only an
            // empty or generated one is replaced by the remote one.
            if (existingDesc.isEmpty() || existingDesc.equals(getStandardDesc(nsId))) {
                existingNsInfo.setDescription(desc);
                LOGGER.debug("Updating desc of existing nsp: " + fullName(nsId));
            }
        }
    }

    /**
     * Helper to add a new namespace. The method will add the namespace to the
     * appropriate map taking into account the filter.
     * It will rebuild part of the tree structure (for the rest of the namespaces
     * in the tree it will use namespaceMap or filteredNamespaceMap).
     *
     * @param nsId Service identity
     * @param desc Service description
     */
    protected void addNamespace(Identity nsId, String desc) {
        Info nsInfo = new NamespaceTypes.Info();
        nsInfo.setIdentity(nsId);
        if (desc.isEmpty()) {
            nsInfo.setDescription(getStandardDesc(nsId));
        } else {
            nsInfo.setDescription(desc);
        }
        nsInfo.setChildren(new ArrayList<NamespaceTypes.Identity>());
        Map<Identity, Info> destNsMap;
        if (merger.isFiltered(nsInfo)) {
            destNsMap = filteredNamespaceMap;
            LOGGER.debug("Building tree for nsp in filteredNamespaceMap: " + fullName(nsId));
        } else {
            destNsMap = namespaceMap;
        }
        // Build the tree
        Identity parent = buildNamespaceTree(nsId.getPath(), destNsMap);
        // After buildNamespaceTree the parent is always present in destNsMap, so this lookup does
        // not return null.
        Info parentNs = destNsMap.get(parent);
        if (!parentNs.getChildren().contains(nsId)) {
            parentNs.getChildren().add(nsId);
        }
        Info existingNsInfo = destNsMap.get(nsId);
        if (existingNsInfo == null) {
            destNsMap.put(nsId, nsInfo);
        } else {
            // The namespace may already exist as an intermediate node created by
            // buildNamespaceTree. Its children are kept and only the description is replaced, with
            // desc as given rather than the standard one.
            existingNsInfo.setDescription(desc);
        }
    }

    /**
     * Builds the tree for the given namespace, starting from the root.
     *
     * @param namespace String full name of the namespace
     * @param destNsMap Target map - namespaceMap or filteredNamespaceMap
     * @return Identity of current namespace
     */
    private Identity buildNamespaceTree(String namespace, Map<Identity, Info> destNsMap) {

        Identity nsId = buildNsId(namespace);
        Info nsInfo = destNsMap.get(nsId);
        if (nsInfo != null) {
            // Namespace already exists
            return nsId;
        }
        // Root is not split
        if (namespace.length() > 0) {
            // Get parent of current nsp
            Identity parent = buildNamespaceTree(nsId.getPath(), destNsMap);
            Info parentNs = destNsMap.get(parent);
            // Add current namespace to parent namespace
            if (!parentNs.getChildren().contains(nsId)) {
                parentNs.getChildren().add(nsId);
            }
        }
        // Create and add namespace info for the current namespace
        nsInfo = new NamespaceTypes.Info();
        nsInfo.setDescription(getStandardDesc(nsId));
        nsInfo.setIdentity(nsId);
        nsInfo.setChildren(new ArrayList<NamespaceTypes.Identity>());
        destNsMap.put(nsId, nsInfo);

        return nsId;
    }

    /**
     * Should be called after metadata is loaded. It will update the namespace
     * descriptions, remove empty namespaces and fix the filtered ns tree.
     * Method should be called only after all services are loaded.
     */
    protected void afterMetadataLoad() {
        // The order matters. Descriptions are reconciled while both trees are still complete.
        // Empty branches are pruned next. Only then are filtered children compared with the pruned
        // released children, so a namespace whose only difference was an empty branch loses its
        // filtered entry.
        fixNamespaceDescriptions();
        removeEmptyNamespaces();
        fixFilteredNamespaceMap();
    }

    /**
     * Fixes the descriptions of namespaces added to both trees (released and
     * filtered). Appropriate for domain view, where in a namespace several
     * services can participate.
     */
    private void fixNamespaceDescriptions() {
        for (Entry<Identity, Info> ns : namespaceMap.entrySet()) {
            Identity nsId = ns.getKey();
            Info releasedNs = ns.getValue();
            Info filteredNs = filteredNamespaceMap.get(nsId);
            if (filteredNs != null) {
                String releasedDesc = releasedNs.getDescription();
                String filteredDesc = filteredNs.getDescription();
                if (!releasedDesc.equals(filteredDesc)) {
                    // Prefer the released description unless it is empty or
                    // the standard one
                    String finalDesc = releasedDesc;
                    // When only one tree carries a real description, both entries get it; the
                    // comparison with getStandardDesc treats generated text as missing.
                    if (finalDesc.isEmpty()
                            || finalDesc.equals(getStandardDesc(releasedNs
                                    .getIdentity()))) {
                        finalDesc = filteredDesc;
                    }
                    filteredNs.setDescription(finalDesc);
                    releasedNs.setDescription(finalDesc);
                }
            }
        }
    }

    /**
     * Removes all namespaces that are leafs in the trees and don't contain
     * commands. This should be done when all metadata files are loaded.
     */
    private void removeEmptyNamespaces() {
        Set<String> namespacesWithCommands = new HashSet<String>();

        // collect the namespaces that contain commands
        for (CommandTypes.Identity commandId : commandMap.keySet()) {
            namespacesWithCommands.add(commandId.getPath());
        }

        Set<Identity> emptyNsps = new HashSet<Identity>();
        Set<String> emptyNsFullNames = new HashSet<String>();

        // Iterate through the namespaces and remove sequences of empty leaf
        // nodes in each branch of the tree
        for (Info nsInfo : namespaceMap.values()) {
            Info parentInfo;
            Identity currentId;
            String currentNsName;
            Info currentInfo = nsInfo;

            currentId = currentInfo.getIdentity();
            currentNsName = fullName(currentId);
            // Find the farthest removable leaf in the branch
            while (!currentNsName.isEmpty() && currentInfo.getChildren().isEmpty() && !namespacesWithCommands.contains(currentNsName)) {
                emptyNsps.add(currentId);
                emptyNsFullNames.add(currentNsName);
                parentInfo = namespaceMap.get(buildNsId(currentId.getPath()));
                parentInfo.getChildren().remove(currentId);
                currentInfo = parentInfo;
                currentId = currentInfo.getIdentity();
                currentNsName = fullName(currentId);
            }
        }
        if (!emptyNsFullNames.isEmpty()) {
            LOGGER.debug("Removing empty nsps: " + emptyNsFullNames);
        }
        // Perform the removal
        namespaceMap.keySet().removeAll(emptyNsps);
    }

    /**
     * Fixes the filtered namespace tree after building of the released tree.
     * <ul><li>If a namespace has the same children in both trees, its entry
     * in {@link #filteredNamespaceMap} is removed.</li>
     * <li>Otherwise the released children are added to its
     * {@link #filteredNamespaceMap} entry.</li></ul>
     */
    private void fixFilteredNamespaceMap() {
        for (Entry<Identity, Info> ns : namespaceMap.entrySet()) {
            Identity nsId = ns.getKey();
            Info releasedNs = ns.getValue();
            Info filteredNs = filteredNamespaceMap.get(nsId);
            if (filteredNs != null) {
                // Children are compared as sets, so order and duplicates do not matter; the
                // filtered entry then holds the union of both child lists.
                Set<Identity> releasedChildren = new HashSet<Identity>(releasedNs.getChildren());
                Set<Identity> filteredChildren = new HashSet<Identity>(filteredNs.getChildren());
                if (filteredChildren.equals(releasedChildren)) {
                    // No difference between the trees - drop the filtered
                    // entry.
                    filteredNamespaceMap.remove(nsId);
                } else {
                    // Add all released children to the filteredMap.
                    filteredChildren.addAll(releasedChildren);
                    filteredNs.setChildren(new ArrayList<Identity>(filteredChildren));
                }
            }
        }

    }

    private Identity buildNsId(String namespace) {
        String path = "";
        String name = "";
        // A dotted name is split by the tokenizer into path and name. A name without a dot is a
        // child of root, and the empty string yields the root identity with empty path and name.
        if (namespace.contains(".")) {
            ParserUtils.Tokenizer tokenizer = new ParserUtils.Tokenizer(namespace, CANNOT_PARSE_DATA_SOURCE, messageFactory);
            path = tokenizer.getPrefix();
            name = tokenizer.getSuffix();
        } else if (namespace.length() > 0) {
            name = namespace;
        }
        Identity nsId = new NamespaceTypes.Identity.Builder(path, name).build();
        return nsId;
    }

    /**
     * Returns a standard namespace description. Used only in the exceptional
     * cases when no description is present in the metadata.
     */
    private String getStandardDesc(Identity nsId) {
        String standardDesc;
        // These texts also mark descriptions as generated in addRemoteNamespace and
        // fixNamespaceDescriptions, so changing them changes which descriptions get replaced.
        // Example: name "vm" gives "vm namespace".
        if (nsId.getName().isEmpty()) {
            standardDesc = "Root namespace";
        } else {
            standardDesc = nsId.getName() + " namespace";
        }
        return standardDesc;
    }

    /**
     * @param nsId Identity of the namespace
     * @return String namespace name
     */
    protected String fullName(Identity nsId){
        if (nsId.getPath().isEmpty()) {
            return nsId.getName();
        } else {
            return nsId.getPath() + "." + nsId.getName();
        }
    }

    /**
     * This is the method for getting the name of the command,
     * given the {@link CommandTypes.Identity}.
     *
     * @param id the {@link CommandTypes.Identity}
     * @return String that represents the concatenation between the path,
     * and the name of the command.
     */
    protected static String fullName(CommandTypes.Identity id) {
        // Unlike the namespace variant, an empty path is not dropped: path "" and name "get" give
        // ".get". Only an all-empty identity gives an empty string.
        if (id.getPath().isEmpty() && id.getName().isEmpty()) {
            return "";
        }
        return id.getPath() + "." + id.getName();
    }

}
