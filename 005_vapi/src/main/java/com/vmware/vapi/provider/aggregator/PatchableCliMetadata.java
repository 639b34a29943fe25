package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.internal.metadata.service.cli.AbstractCliSource;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.cli.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class that keeps track of namespaces and commands
 * that need to be patched.
 *
 */
public class PatchableCliMetadata {

    private Map<NamespaceTypes.Identity, NamespaceTypes.Info> namespaceMap = new HashMap<NamespaceTypes.Identity, com.vmware.vapi.metadata.cli.NamespaceTypes.Info>();

    private Map<CommandTypes.Identity, CommandTypes.Info> commandMap = new HashMap<CommandTypes.Identity, CommandTypes.Info>();

    protected final MessageFactory messageFactory;

    private final Set<String> internalServices;

    private static final Logger logger = LoggerFactory
            .getLogger(PatchableCliMetadata.class);
    private static final String CANNOT_PATCH_DATA_SOURCE = "cli.patcher.json.error";


    /**
     * Converts the namespace in the string format to a NamespaceIdentity
     * object.
     *
     * @param  namespaceName  A string namespace identity
     * @return A Namespace identity object
     */
    public static NamespaceTypes.Identity getNamespaceIdentity(String namespaceName) {
        String path = "";
        String name = "";

        // Without a dot the whole string is the name and the path stays empty. Empty input yields
        // the root identity. Null throws NullPointerException.
        if (namespaceName.contains(".")) {
            ParserUtils.Tokenizer tokenizer = new ParserUtils.Tokenizer(namespaceName,
                    CANNOT_PATCH_DATA_SOURCE, InstanceAggregator.MESSAGE_FACTORY);
            path = tokenizer.getPrefix();
            name = tokenizer.getSuffix();
        } else if (namespaceName.length() > 0) {
            name = namespaceName;
        }

        NamespaceTypes.Identity nsId = new NamespaceTypes.Identity();
        nsId.setName(name);
        nsId.setPath(path);
        return nsId;
    }

/**
     * Creates an empty instance.
     *
     * @param messageFactory  message factory
     * @param internalServices  used to filter out namespaces and commands which belong to those services
     */
    public PatchableCliMetadata(MessageFactory messageFactory, Set<String> internalServices) {
    	Validate.notNull(messageFactory);
    	Validate.notNull(internalServices);

        this.messageFactory = messageFactory;
        // The set is stored by reference, so later changes to it affect filtering.
        this.internalServices = internalServices;
    }

    /**
     * Adds the namespaces and commands from the given datasouce.
     *
     * @param cliDataSource  Data source to read the metadata from
     */
    public void addNamespacesAndCommands(DataSource cliDataSource) {
        Validate.notNull(cliDataSource);

        // A filtered namespace still has its commands listed; each command is then filtered on its
        // own path.
        for (NamespaceTypes.Identity nspIdentity : cliDataSource.listNamespaces(null)) {
            NamespaceTypes.Info nspInfo = cliDataSource.getNamespace(nspIdentity, null);
            addNamespace(nspIdentity, nspInfo);
            String namespaceString = AbstractCliSource.convertNamespaceIdentityToString(nspIdentity);

            try {
                for (CommandTypes.Identity cmdIdentity : cliDataSource.listCommands(namespaceString, null)) {
                    com.vmware.vapi.metadata.cli.CommandTypes.Info cmdInfo = cliDataSource.getCommand(cmdIdentity, null);
                    addCommand(cmdIdentity, cmdInfo);
                }
            } catch (DataNotFound ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug("No commands found for namespace: " + namespaceString);
                }
            }
        }
    }

    /**
     * Adds maps of namespaces and commands.
     *
     * @param newNamespaceMap  Namespace map to add
     * @param newCommandMap  Command map to add
     */
    public void addNamespacesAndCommands(Map<NamespaceTypes.Identity, NamespaceTypes.Info> newNamespaceMap,
                                         Map<CommandTypes.Identity, CommandTypes.Info> newCommandMap) {
    	Validate.notNull(newNamespaceMap);
    	Validate.notNull(newCommandMap);

        // Entries go through the same filtering and cloning as data-source entries; later entries
        // replace earlier ones with an equal identity.
        for (Map.Entry<NamespaceTypes.Identity, NamespaceTypes.Info> nsp :
                 newNamespaceMap.entrySet()) {
           addNamespace(nsp.getKey(), nsp.getValue());
        }

        for (Map.Entry<CommandTypes.Identity, CommandTypes.Info> cmd :
                 newCommandMap.entrySet()) {
           addCommand(cmd.getKey(), cmd.getValue());
        }
    }

    /**
     * Retrieves the list of namespaces.
     * @return The list of namespaces which this object keeps track of;
     */
    public Map<NamespaceTypes.Identity, NamespaceTypes.Info> getNamespaces() {
        // Returns the live map; changes made by callers alter this object's state.
        return namespaceMap;
    }

    /**
     * Retrieves the list of commands.
     * @return The list of commands which this object keeps track of;
     */
    public Map<CommandTypes.Identity, CommandTypes.Info> getCommands() {
        // Returns the live map, as getNamespaces does.
        return commandMap;
    }

    /**
     * Adds an option param to all commands in given namespace.
     *
     * @param namespaceName  Namespace to which the method should add the additional param
     * @param paramName  Field name of the new option param
     * @param type  Type of the new option param
     * @param paramDesc  description of the new option param
     * @param longOption  long option name of the new option param
     */
    public void addParamToAllCommandsInNamespace(String namespaceName, String paramName,
                                                 String type, String paramDesc, String longOption) {
        Validate.notNull(namespaceName);
        Validate.notEmpty(paramName);
        Validate.notEmpty(type);
        Validate.notNull(paramDesc);
        Validate.notEmpty(longOption);

        // One OptionInfo instance is shared by all matching commands.
        CommandTypes.OptionInfo routingParam = new CommandTypes.OptionInfo();
        routingParam.setFieldName(paramName);
        routingParam.setType(type);
        routingParam.setDescription(paramDesc);
        routingParam.setLongOption(longOption);
        routingParam.setShortOption("");
        routingParam.setGeneric(CommandTypes.GenericType.NONE);

        for (CommandTypes.Identity cmdIdentity : commandMap.keySet()) {
            // An empty namespaceName matches every command; "a.b" matches "a.b" and "a.b.c", not
            // "a.bc".
            if (!PatchingUtilities.isInNamespace(cmdIdentity.getPath(), namespaceName)) {
                continue;
            }

            CommandTypes.Info cmdInfo = commandMap.get(cmdIdentity);
            // Each call inserts at the front, so the option from the last call ends up first. The
            // list is the copy made in addCommand, so the source metadata is unchanged.
            cmdInfo.getOptions().add(0, routingParam); // add param at index 0 so it shows up in CLI the first
            //                                           in the needed order of routing params
        }
    }

    /**
     * Replaces all namespace identifiers that start with oldNspName with
     * new ones that replace oldNspName at the beginning of their paths with newNspName.
     * Also does all corresponding replacements in parent children lists and command info's serviceId.
     *
     * @param oldNspName  name of namepace to replace
     * @param newNspName  the new name with which the old one should be renamed
     */
    public void renameNamespaces(String oldNspName, String newNspName) {
        Validate.notNull(oldNspName);
        Validate.notNull(newNspName);

        NamespaceTypes.Identity oldNspIdentity = getNamespaceIdentity(oldNspName);

        if (!namespaceMap.containsKey(oldNspIdentity)) {
            return; // nothing to replace;
        }

        // Descendants are renamed first, while their paths still start with oldNspName; the
        // namespace itself is replaced afterwards.
        changeAllReferencesOf(oldNspName, newNspName);

        // replace and link to parents
        replaceNamespace(oldNspIdentity, buildNamespaceIdentity(newNspName));

        // remove oldNspName from all needed parents;
        // build namespace structures for parents of new if don't exist already
        buildNamespaceIdentity(newNspName);

        boolean onlyChildDeleted = true;

        // Pruning runs only when the old identity is gone from the map after the replacement.
        if (namespaceMap.containsKey(oldNspIdentity)) {
            onlyChildDeleted = false;
        }

        // Walks up from the old identity. Each pass drops the child from its parent's list and
        // deletes the parent only if it is left with no child namespaces and no commands of its
        // own; otherwise the walk stops. Renaming "a.b" where "a" held only "b" and no commands
        // also removes "a".
        NamespaceTypes.Identity deletedChild = oldNspIdentity;
        // remove all parents that are left with no namespace or command children after inner most one is removed
        while (onlyChildDeleted) {
            NamespaceTypes.Identity parent = getNamespaceIdentity(deletedChild.getPath());
            NamespaceTypes.Info parentInfo = namespaceMap.get(parent);

            List<NamespaceTypes.Identity> children = parentInfo.getChildren();
            // Removes by position, so deletedChild has to be listed in the parent's children.
            children.remove(children.indexOf(deletedChild));
            if (children.isEmpty() && !hasCommandsIn(parent)) {
                namespaceMap.remove(parent);
            } else {
                onlyChildDeleted = false;
            }

            deletedChild = parent;
        }

        // replace affected commands
        Set<CommandTypes.Identity> originalKeySet =
                new HashSet<CommandTypes.Identity>(commandMap.keySet());

        for (CommandTypes.Identity oldCmdIdentity : originalKeySet) {
            String oldCmdPath = oldCmdIdentity.getPath();

            // Commands in oldNspName and in all its descendants match.
            if (!PatchingUtilities.isInNamespace(oldCmdPath, oldNspName)) {
                continue;
            }

            CommandTypes.Identity newCmdIdentity = new CommandTypes.Identity.Builder(
                    PatchingUtilities.replacePathPrefix(oldCmdPath, oldNspName, newNspName),
                    oldCmdIdentity.getName()).build();

            CommandTypes.Info cmdInfo = commandMap.get(oldCmdIdentity);
            // The serviceId is rewritten with the same prefix rule as the path.
            cmdInfo.setServiceId(PatchingUtilities.replacePathPrefix(cmdInfo.getServiceId(), oldNspName, newNspName));

            // The same Info object moves to the new key, with its identity updated to match.
            commandMap.get(oldCmdIdentity).setIdentity(newCmdIdentity);
            commandMap.put(newCmdIdentity, cmdInfo);
            commandMap.remove(oldCmdIdentity);

        }

    }

    /**
     * Checks whether any command lives directly in the given namespace.
     *
     * @param nspIdentity  namespace to check
     * @return true if a command's path equals the namespace
     */
    private boolean hasCommandsIn(NamespaceTypes.Identity nspIdentity) {
        String nspPath = AbstractCliSource.convertNamespaceIdentityToString(nspIdentity);
        for (CommandTypes.Identity cmdIdentity : commandMap.keySet()) {
            if (cmdIdentity.getPath().equals(nspPath)) {
                return true;
            }
        }
        return false;
    }

    private void replaceNamespace(NamespaceTypes.Identity oldNspIdentity, NamespaceTypes.Identity newNspIdentity) {
        // The old identity has to be in the map, or getChildren throws NullPointerException.
        NamespaceTypes.Info oldNspInfo = namespaceMap.get(oldNspIdentity);

        List<NamespaceTypes.Identity> newNspChildren = new ArrayList<>();
        for (NamespaceTypes.Identity childNspIdentity : oldNspInfo.getChildren()) {

            // if old child doesn't start with oldNspName it is already converted
            NamespaceTypes.Identity newChildNspIdentity = new NamespaceTypes.Identity.Builder(
                    PatchingUtilities.replacePathPrefix(childNspIdentity.getPath(),
                            AbstractCliSource.convertNamespaceIdentityToString(oldNspIdentity),
                            AbstractCliSource.convertNamespaceIdentityToString(newNspIdentity)),
                    childNspIdentity.getName()).build();
            newNspChildren.add(newChildNspIdentity);
        }

        NamespaceTypes.Info newNspInfo = new NamespaceTypes.Info();
        // String.replace swaps every occurrence of the old simple name in the description, not
        // only a leading one.
        newNspInfo.setDescription(oldNspInfo.getDescription().replace(oldNspIdentity.getName(), newNspIdentity.getName()));
        newNspInfo.setIdentity(newNspIdentity);
        newNspInfo.setChildren(newNspChildren);

        // Parent children lists are not touched here; the caller links the new identity.
        namespaceMap.put(newNspIdentity, newNspInfo);
        namespaceMap.remove(oldNspIdentity);

    }

    /**
     * Replaces all namespace identifiers that start with oldNspName with
     * new ones that replace oldNspName at the beginning of their paths with newNspName.
     *
     * @param oldNspName  name of namepace to replace
     * @param newNspName  the new name with which the old one should be renamed
     */
    private void changeAllReferencesOf(String oldNspName, String newNspName) {
        // Keys are copied because replaceNamespace adds and removes entries during the loop. The
        // iteration order is arbitrary; the child rewriting in replaceNamespace works in either
        // order.
        Set<NamespaceTypes.Identity> originalKeySet =
                new HashSet<NamespaceTypes.Identity>(namespaceMap.keySet());
        for (NamespaceTypes.Identity oldNspIdentity : originalKeySet) {
            String oldNspPath = oldNspIdentity.getPath();

            // Matches on the identity's path, so only namespaces below oldNspName are renamed
            // here, not oldNspName itself.
            if (!PatchingUtilities.isInNamespace(oldNspPath, oldNspName)) {
                continue;
            }

            NamespaceTypes.Identity newNspIdentity = new NamespaceTypes.Identity.Builder(
                    PatchingUtilities.replacePathPrefix(oldNspPath, oldNspName, newNspName),
                    oldNspIdentity.getName()).build();

            replaceNamespace(oldNspIdentity, newNspIdentity);

        }
    }

    /**
     * Converts the namespaceName in the string format to a NamespaceIdentity
     * object and fills the parent children lists.
     *
     * @param  namespaceName  A string namespace identity
     * @return A Namespace identity object
     */
    private NamespaceTypes.Identity buildNamespaceIdentity(String namespaceName) {
        NamespaceTypes.Identity nsId = getNamespaceIdentity(namespaceName);
        if (namespaceName.length() > 0) {
            // Recurses on the path down to the empty root name, so ancestors are created and
            // linked before this namespace. The root itself gets no parent link.
            NamespaceTypes.Identity parent = buildNamespaceIdentity(nsId.getPath());
            NamespaceTypes.Info thisInfo = namespaceMap.get(parent);
            // Linking happens even when the entry already exists; contains keeps the list free of
            // duplicates.
            if (!thisInfo.getChildren().contains(nsId)) {
                thisInfo.getChildren().add(nsId);
            }
        }

        // fill its namespaceMap[nsId] if its not there
        NamespaceTypes.Info nsInfo = namespaceMap.get(nsId);
        // An existing info, with its description and children, is kept as it is.
        if (nsInfo != null) {
            return nsId; // it is already managed;
        }

        nsInfo = new NamespaceTypes.Info();

        if (nsId.getName().isEmpty()) {
            nsInfo.setDescription("Root namespace");
        } else {
            nsInfo.setDescription(nsId.getName() + " namespace");
        }

        nsInfo.setIdentity(nsId);
        nsInfo.setChildren(new ArrayList<NamespaceTypes.Identity>());
        namespaceMap.put(nsId, nsInfo);
        return nsId;
    }

    /**
     * Adds the namespace along with its parents unless
     * it is filtered.
     *
     * @param nspIdentity  identity of namespace to add
     * @param nspInfo  info about namespace to add
     */
    private void addNamespace(NamespaceTypes.Identity nspIdentity, NamespaceTypes.Info nspInfo) {
        // verify that namespace doesn't belong to an internal service
        if (isFiltered(nspIdentity)) {
            return; // this namespace is filtered out
        }

        // only children that are not filtered are kept
        ArrayList<NamespaceTypes.Identity> okedChildren = new ArrayList<NamespaceTypes.Identity>();
        for (NamespaceTypes.Identity childNsp : nspInfo.getChildren()) {
            if (!isFiltered(childNsp)) {
                okedChildren.add(new NamespaceTypes.Identity.Builder(childNsp.getPath(), childNsp.getName()).build());
            }
        }

        NamespaceTypes.Identity clonedNspIdentity = new NamespaceTypes.Identity.Builder(
                nspIdentity.getPath(),
                nspIdentity.getName())
                .build();

        // if it is new, add it to children lists and build parents
        NamespaceTypes.Identity parent = buildNamespaceIdentity(clonedNspIdentity.getPath());
        if (!namespaceMap.get(parent).getChildren().contains(clonedNspIdentity)) {
            namespaceMap.get(parent).getChildren().add(clonedNspIdentity);
        }

        NamespaceTypes.Info existingNspInfo = namespaceMap.get(clonedNspIdentity);
        if (existingNspInfo != null) {
            for (NamespaceTypes.Identity existingChild : existingNspInfo.getChildren()) {
                if (!okedChildren.contains(existingChild)) {
                    okedChildren.add(existingChild);
                }
            }
        }

        // clone new namespace info
        NamespaceTypes.Info clonedNspInfo = new NamespaceTypes.Info();
        clonedNspInfo.setIdentity(clonedNspIdentity);
        clonedNspInfo.setDescription(nspInfo.getDescription());
        clonedNspInfo.setChildren(okedChildren);

        // put replaces any existing entry for this identity, including a default one built earlier
        // as another namespace's parent; children it already listed are kept in okedChildren.
        namespaceMap.put(clonedNspIdentity, clonedNspInfo);
    }

    /**
     * Adds the command unless it is filtered.
     *
     * @param cmdIdentity  identity of command to add
     * @param cmdInfo  info about command to add
     */
    private void addCommand(CommandTypes.Identity cmdIdentity, CommandTypes.Info cmdInfo) {
        // verify that command doesn't belong to an internal service
        if (isFiltered(cmdIdentity)) {
            return; // this command is filtered out
        }

        // clone cmdIdentity and cmdInfo so later patching doesn't modify the originals
        CommandTypes.Identity clonedCmdIdentity =
                new CommandTypes.Identity.Builder(cmdIdentity.getPath(), cmdIdentity.getName()).build();

        // The option and output lists are new lists, but their elements are shared with the
        // source.
        CommandTypes.Info clonedCmdInfo =
                new CommandTypes.Info.Builder(
                        clonedCmdIdentity,
                        cmdInfo.getDescription(),
                        cmdInfo.getServiceId(),
                        cmdInfo.getOperationId(),
                        new ArrayList<>(cmdInfo.getOptions()),
                        new ArrayList<>(cmdInfo.getOutputFieldList())).build();

        // The formatter is not a Builder argument, so it is copied separately.
        clonedCmdInfo.setFormatter(cmdInfo.getFormatter());

        // A later command with an equal identity replaces this one.
        commandMap.put(clonedCmdIdentity, clonedCmdInfo);
    }

    /**
     * Checks if namespace should be filered as it belongs to an internal service.
     *
     * @param nsId identity to check
     */
    private boolean isFiltered(NamespaceTypes.Identity nsId) {
        // Exact match on the full dotted name; descendants of an internal namespace are not
        // matched by this check.
        if (internalServices.contains(AbstractCliSource.convertNamespaceIdentityToString(nsId))) {
            return true;
        }
        return false;
    }

    /**
     * Checks if command should be filered as it belongs to an internal service.
     *
     * @param cmdId identity to check
     */
    private boolean isFiltered(CommandTypes.Identity cmdId) {
        // it is sufficient to check if cmdId.getPath() belongs to internalServices;
        // it is impossible to have command in namespace we have filered

        if (internalServices.contains(cmdId.getPath())) {
            return true;
        }
        return false;
    }
}
