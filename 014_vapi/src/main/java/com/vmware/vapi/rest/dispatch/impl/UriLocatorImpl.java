package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.UriLocator;
import com.vmware.vapi.rest.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

public class UriLocatorImpl<T> implements UriLocator<T> {

    class PatternTreeNode {
        private static final String MATCH_REMAINING_PATH = "/**";
        private static final String ERR = "UriLocatorImpl internal state is corrupt. Duplicate templates found in tree";

        String path;
        Map<String, PatternTreeNode> branches;
        Set<String> leaves;

        public PatternTreeNode(String path, Set<String> leaves) {
            this.path = path;
            this.leaves = leaves;
            this.branches = new HashMap<String, PatternTreeNode>();
        }

        /**
         * Placements are tried in a fixed order: descend into a branch the pattern already lies
         * under, else group it with an existing branch, else with an existing leaf, each under a
         * new branch with a longer shared prefix. The first that succeeds ends the insertion.
         */
        public void put(String wcTemplate) {

            if (addToExistingBranch(wcTemplate)) {
                return;
            }

            if (addToNewBranchWithOverlappingBranch(wcTemplate)) {
                return;
            }

            if (addToNewBranchWithOverlappingLeaf(wcTemplate)) {
                return;
            }

            // Nothing here shares a longer prefix than this node's path, so the pattern stays as a
            // leaf.
            leaves.add(wcTemplate);

        }

        private boolean addToNewBranchWithOverlappingLeaf(String wcTemplate) {
            for (String leaf : leaves) {
                PatternTreeNode newBranch = branchForSharedPath(leaf, wcTemplate, this.path);
                if (newBranch != null) {
                    // Removing during the for-each is followed at once by a return, so iteration
                    // never resumes over the changed set.
                    leaves.remove(leaf);
                    newBranch.leaves.add(leaf);
                    return true;
                }
            }
            return false;
        }

        private boolean addToNewBranchWithOverlappingBranch(String wcTemplate) {

            for (String branch : branches.keySet()) {
                PatternTreeNode newBranch = branchForSharedPath(branch, wcTemplate, this.path);
                if (newBranch != null) {
                    PatternTreeNode node = branches.remove(branch);
                    newBranch.branches.put(branch, node);
                    return true;
                }
            }

            return false;
        }

        private boolean addToExistingBranch(String wcTemplate) {
            PatternTreeNode result = null;
            for (PatternTreeNode branch : branches.values()) {
                String cpath = restUrlUtils.extractMaxCommonPath(wcTemplate, branch.path);
                // The common path equals the branch path only when the new pattern lies under that
                // branch; insertion recurses into it at once.
                if (branch.path.equals(cpath)) {
                    // A second matching branch means the branches are no longer disjoint, so
                    // insertion stops with IllegalStateException.
                    if (result != null) {
                        LOGGER.error(
                                "Internal state is corrupt. Multiple branches {0}, {1} match a new entry {2}",
                                branch.path, result, wcTemplate);
                        throw new IllegalStateException(ERR);
                    }
                    LOGGER.debug("Adding {0} into branch {1}", wcTemplate, branch.path);
                    result = branch;
                    result.put(wcTemplate);
                }
            }

            return (result != null);
        }

        /**
         * Returns null unless the two patterns share more than basePath; otherwise the new pattern
         * becomes the first leaf of the new branch and the caller moves the existing entry in.
         */
        private PatternTreeNode branchForSharedPath(String existingPattern, String newPattern,
                String basePath) {
            PatternTreeNode newBranch = null;
            String commonPath = restUrlUtils.extractMaxCommonPath(newPattern, existingPattern);
            if (commonPath.length() > basePath.length()) {
                Set<String> childLeafs = new HashSet<String>();
                childLeafs.add(newPattern);
                newBranch = new PatternTreeNode(commonPath, childLeafs);
                String branchPattern = commonPath + MATCH_REMAINING_PATH;

                // Refuse to overwrite an existing branch with the same pattern
                if( this.branches.containsKey(branchPattern)){
                    LOGGER.error("Trying to insert duplicate pattern {0}", branchPattern);
                    throw new IllegalStateException("Trying to insert duplicate pattern");
                }

                this.branches.put(branchPattern, newBranch);
            }
            return newBranch;
        }

        /**
         * Depth-first: a branch is searched only when the request matches its key, and this node's
         * own leaves are always tested after its branches.
         */
        private void findMatches(String uri, List<String> result) {
            for (Map.Entry<String, PatternTreeNode> entry : this.branches.entrySet()) {
                String template = entry.getKey();
                if (restUrlUtils.isRequestUriMatched(uri, template, true)) {
                    entry.getValue().findMatches(uri, result);
                }
            }

            // Check leafs
            List<String> leafMatches = restUrlUtils.findAllMatchingUriTemplates(uri, leaves, true);
            result.addAll(leafMatches);
        }
    }

    private final static Logger LOGGER = Logger.get(UriLocatorImpl.class);

    private RestUrlUtils restUrlUtils;
    private static final String QUERY_SEPARATOR = "?";

    /**
     * Keyed by wildcard pattern; registering the same pattern again replaces the earlier value.
     */
    private final Map<String, T> registeredUris;

    PatternTreeNode root = new PatternTreeNode("", new HashSet<String>());

    public UriLocatorImpl() {
        this.registeredUris = new HashMap<String, T>();
    }

    /**
     * Null and any template containing "?" are rejected with IllegalArgumentException before
     * normalizing, so query strings never reach the tree.
     */
    @Override
    public void registerUri(String uriTemplate, T value) throws IllegalStateException {

        LOGGER.debug("Trying to register uriTemplate = {0}...", uriTemplate);

        if (uriTemplate == null) {
            String errorMessage = "Cannot Register uri template with null value";
            LOGGER.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }

        // We do not support query strings being passed into the pattern.

        if (uriTemplate.indexOf(QUERY_SEPARATOR) > -1) {
            LOGGER.error("Cannot use query strings in pattern {0}", uriTemplate);
            String msg = "Cannot use query strings in pattern";
            throw new IllegalArgumentException(msg);
        }

        uriTemplate = restUrlUtils.canonicalize(uriTemplate);

        final String wcTemplate = restUrlUtils.convertToWildCardPattern(uriTemplate);

        LOGGER.trace("Registering uriTemplate = {0}...", wcTemplate);
        registeredUris.put(wcTemplate, value);
        root.put(wcTemplate);

    }

    /**
     * Exact lookup, not request matching: the same normalization as registerUri, then the stored
     * value or null if the pattern was never registered.
     */
    @Override
    public T find(String uriTemplate) {
        uriTemplate = restUrlUtils.canonicalize(uriTemplate);
        final String wcTemplate = restUrlUtils.convertToWildCardPattern(uriTemplate);
        return registeredUris.get(wcTemplate);
    }

    /**
     * Returns null rather than an empty list when nothing matches; otherwise the values follow the
     * order the matched patterns have after orderByBestMatch.
     */
    @Override
    public List<T> locateUris(String requestUri) {
        final String canonicalRequestUri = restUrlUtils.canonicalize(requestUri);

        List<String> matchedUriTemplates = new ArrayList<String>(10);
        root.findMatches(canonicalRequestUri, matchedUriTemplates);
        if (matchedUriTemplates.isEmpty()) {
            LOGGER.debug("Matched uriTemplates are not found for requesturi = {0}",
                    canonicalRequestUri);
            return null;
        }

        restUrlUtils.orderByBestMatch(canonicalRequestUri, matchedUriTemplates);

        List<T> allMatchedTemplates = new LinkedList<T>();
        for (String uri : matchedUriTemplates) {
            allMatchedTemplates.add(registeredUris.get(uri));
        }
        return allMatchedTemplates;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

}
