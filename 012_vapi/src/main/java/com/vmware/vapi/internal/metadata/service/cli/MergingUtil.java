package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.FilterRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MergingUtil {
    private final FilterRule filterRule;

    public MergingUtil(FilterRule filterRule) {
        this.filterRule = filterRule;
    }

    public boolean isFiltered(NamespaceTypes.Info nsInfo) {
        return this.filterRule.isFilteredCliElement(nsInfo.getDescription());
    }

    public boolean isFiltered(CommandTypes.Info cmdInfo) {
        return this.filterRule.isFilteredCliElement(cmdInfo.getDescription());
    }

    public boolean isFiltered(CommandTypes.OptionInfo optionInfo) {
        return this.filterRule.isFilteredCliElement(optionInfo.getDescription());
    }

    public boolean isFiltered(String desc) {
        return this.filterRule.isFilteredCliElement(desc);
    }

    public static String getFeatureName(NamespaceTypes.Info nsp) {
        return getFeatureName(nsp.getDescription());
    }

    public static String getFeatureName(CommandTypes.Info cmd) {
        return getFeatureName(cmd.getDescription());
    }

    public static String getFeatureName(CommandTypes.OptionInfo option) {
        return getFeatureName(option.getDescription());
    }

    /*
     * Returns the feature name written as FSS(featureName) in the description,
     * or null if there is none. More than one FSS in a description is an error.
     */
    public static String getFeatureName(String description) {
        // The reluctant group stops at the first closing parenthesis, so "FSS(a) FSS(b)" yields
        // "a" on the first find, and the second find then throws.
        Pattern fssPatternInDescription = Pattern.compile("FSS\\((.*?)\\)");
        Matcher m = fssPatternInDescription.matcher(description);
        if (m.find()) {
            String fssName = m.group(1);
            if (m.find()) {
                throw new IllegalArgumentException("Multiple FSS in description");
            }
            return fssName;
        } else {
            return null;
        }
    }

    public List<CommandTypes.OptionInfo> getFilteredOptions(CommandTypes.Info cmd) {
        // This checks the full toString text, not just the description. Line 74 then checks the
        // description alone, so options come back only when the text matches the filter but the
        // description does not.
        if (!isFiltered(cmd.toString())) {
            // not a filtered command
            return null;
        }
        if (isFiltered(cmd)) {
            // Filtered command
            return null;
        }
        List<CommandTypes.OptionInfo> filteredOptions = new ArrayList<>();
        for (CommandTypes.OptionInfo option : cmd.getOptions()) {
            if (isFiltered(option)) {
                filteredOptions.add(option);
            }
        }
        // No filtered options gives null rather than an empty list.
        if (filteredOptions.size() > 0) {
            return filteredOptions;
        } else {
            return null;
        }
    }

    /*
     *  Check if a namespace/command has to be merged:
     *  true if it was not filtered out, or if it was filtered out
     *  but the merge rule selects it; false otherwise.
     */

    public boolean hasToBeMerged(NamespaceTypes.Info ns, MergeRule mr) {
        return hasToBeMerged(ns.getDescription(), mr);
    }

    public boolean hasToBeMerged(CommandTypes.Info cmd, MergeRule mr) {
        // Commands are tested on their toString text, while namespaces are tested on their
        // description.
        return hasToBeMerged(cmd.toString(), mr);
    }

    public boolean hasToBeMerged(String desc, MergeRule mergeRule) {
        if (!isFiltered(desc)) {
            // did not filter out cmd/option
            return true;
        }
        if (mergeRule == null) {
            return false;
        }
        if (mergeRule.isMergeAll()) {
            return true;
        }
        Set<String> featuresToMerge = mergeRule.getFeaturesToMerge();
        // An empty feature set means no filtered element is merged.
        if (featuresToMerge.isEmpty()) {
            return false;
        }
        for (String f : featuresToMerge) {
            // This is a plain substring test, so a description with several FSS markers is
            // accepted here, though getFeatureName throws for it. Feature "a" matches only the
            // exact text "FSS(a)".
            if (desc.contains("FSS(" + f + ")")) {
                return true;
            }
        }
        return false;
    }


    /*
     * Getter for command to Merge:
     *
     * Depends on mergerule and the command.
     * If the command is filtered out, only the options that are
     * not filtered or whose feature is to be merged are kept.
     */
    public CommandTypes.Info getFilteredCommandToMerge(CommandTypes.Info cmd, MergeRule mergeRule) {
        // A null command is returned as null.
        if (cmd == null) {
            return cmd;
        }
        if (!isFiltered(cmd.toString())) {
            // did not filter out cmd/option
            return cmd;
        }
        if (mergeRule == null) {
            return null;
        }
        if (mergeRule.isMergeAll()) {
            return cmd;
        }
        final Set<String> featuresToMerge = mergeRule.getFeaturesToMerge();
        if (featuresToMerge.isEmpty()) {
            return null;
        }
        String featureOfCommand = getFeatureName(cmd);
        // With no FSS marker featureOfCommand is null, and the command falls through to the
        // per-option check below.
        if (featuresToMerge.contains(featureOfCommand)) {
            // If featurename of command desc is hit,
            // then whole cmd has to be merged
            return cmd;
        }
        // The command names a feature that is not selected, so it is dropped whole and its options
        // are never examined.
        if (featureOfCommand != null) {
            return null;
        }
        // featureOfCommand == null
        List<CommandTypes.OptionInfo> allOptions = cmd.getOptions();
        List<CommandTypes.OptionInfo> optionsToMerge = new ArrayList<>();
        for (CommandTypes.OptionInfo option : allOptions) {
            if (!isFiltered(option) || featuresToMerge.contains(getFeatureName(option))) {
                // Not filtered ==> merge option
                // Filtered && featureName is hit ==> merge option
                optionsToMerge.add(option);
            }
        }
        // The kept options are a subsequence of allOptions in the same order, so the lists are
        // equal only when nothing was dropped, and the original instance is returned.
        if (optionsToMerge.equals(allOptions)) {
            // since featureOfCommand == null,
            // if all options and their order do not change,
            // then entire cmd is merged
            return cmd;
        }
        // Some options are filtered out: build a reduced command
        CommandTypes.Info newFilteredCmdInfo = new CommandTypes.Info.Builder(cmd.getIdentity(),
                cmd.getDescription(),
                cmd.getServiceId(),
                cmd.getOperationId(),
                optionsToMerge,
                cmd.getOutputFieldList()
                        ).build();
        // The builder does not take the formatter, so it is copied separately. Without this the
        // reduced command would have no formatter.
        newFilteredCmdInfo.setFormatter(cmd.getFormatter());
        return newFilteredCmdInfo;
    }

    public NamespaceTypes.Info getFilteredNamespaceToMerge(NamespaceTypes.Identity id,
            Map<NamespaceTypes.Identity, NamespaceTypes.Info> filteredNspMap, MergeRule mergeRule) {
        NamespaceTypes.Info nsp = filteredNspMap.get(id);
        // Only namespaces present in filteredNspMap can be merged. A missing id or no merge rule
        // yields null.
        if (nsp == null || mergeRule == null) {
            return null;
        } else if (mergeRule.isMergeAll()) {
            return nsp;
        }
        final Set<String> featuresToMerge = mergeRule.getFeaturesToMerge();
        if (featuresToMerge.isEmpty()) {
            return null;
        }
        String featureOfNamespace = getFeatureName(nsp);
        if (featuresToMerge.contains(featureOfNamespace)) {
            // If featureOfNamespace is hit,
            // then whole ns has to be merged
            return nsp;
        }
        if (featureOfNamespace != null) {
            // Namespace desc has feature, but not a hit
            return null;
        }
        // featureOfNamespace == null

        List<NamespaceTypes.Identity> allChildren = nsp.getChildren();
        List<NamespaceTypes.Identity> childrenToMerge = new ArrayList<>();
        for (NamespaceTypes.Identity child : allChildren) {
            NamespaceTypes.Info childInfo = filteredNspMap.get(child);
            // A child missing from filteredNspMap is kept. Only filtered children whose feature is
            // not selected are dropped.
            if (childInfo != null && isFiltered(childInfo) && !featuresToMerge.contains(getFeatureName(childInfo))) {
                // Filtered && featureName not Hit==> not adding child to childrenToMerge
            } else {
                childrenToMerge.add(child);
            }
        }
        if (childrenToMerge.equals(allChildren)) {
            // if all children and their order do not change,
            // then entire ns is merged
            return nsp;
        }
        // Some children filtered out: build a reduced namespace
        NamespaceTypes.Info newFilteredNspInfo = new NamespaceTypes.Info.Builder(nsp.getIdentity(),
                nsp.getDescription(),
                childrenToMerge).build();
        return newFilteredNspInfo;
    }
}
