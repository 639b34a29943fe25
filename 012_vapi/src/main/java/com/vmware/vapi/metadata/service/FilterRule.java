package com.vmware.vapi.metadata.service;

import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Filter rule to determine if certain APIs will be filtered from the metadata
 * service.
 * <p>
 * Some data is supposed to be unreleased, which is determined according to
 * the "Proposed" and "Changing" annotations. In addition, data with the
 * "TechPreview" annotation may be considered as unreleased depending on the
 * user preference.
 */
public class FilterRule {

    private static final String CHANGING_ANNOTATION = "Changing";
    private static final String PROPOSED_ANNOTATION = "Proposed";
    private static final String TECH_PREVIEW_ANNOTATION = "TechPreview";

    // CLI description indicators for the corresponding annotations
    private static final String UNRELEASED_API_INDICATOR = "new feature in development";
    private static final String TECH_PREVIEW_API_INDICATOR = "available as technical preview";

    /**
     * Both unreleased rules share this one set; isFiltered copies it before retainAll, so the
     * shared set is never changed.
     */
    private static final Set<String> UNRELEASED_ANNOTATIONS
        = new HashSet<String>(Arrays.asList(CHANGING_ANNOTATION, PROPOSED_ANNOTATION));

    /**
     * An empty annotation set makes isFiltered and isFilteredCliElement always return false.
     */
    public static final FilterRule FILTER_NONE_RULE = new FilterRule();

    public static final FilterRule FILTER_UNRELEASED_RULE = new FilterRule(UNRELEASED_ANNOTATIONS, false);

    public static final FilterRule FILTER_UNRELEASED_ALLOW_TECH_PREVIEW_RULE
        = new FilterRule(UNRELEASED_ANNOTATIONS, true);

    private Set<String> filteredAnnotations = new HashSet<String>();
    private boolean allowTechPreview = false;

    private FilterRule() {
    }

    private FilterRule(final Set<String> filteredAnnotations,
                       final boolean allowTechPreview) {
        this.filteredAnnotations = filteredAnnotations;
        this.allowTechPreview = allowTechPreview;
    }

    /**
     * Drops Changing and Proposed data, but keeps such data when it also carries TechPreview.
     */
    public static FilterRule getDefaultFilterRule() {
        return FILTER_UNRELEASED_ALLOW_TECH_PREVIEW_RULE;
    }

    // Returns true if any of the filtered annotations are present in the
    // specified metadata, unless tech preview is allowed and the metadata
    // carries the tech preview annotation.
    public boolean isFiltered(Map<String, ElementMap> metadata) {
        // Copied because retainAll changes its receiver. Example: keys {Proposed, TechPreview}
        // leave {Proposed}; the default rule keeps that element, while FILTER_UNRELEASED_RULE
        // drops it.
        Set<String> filteredAnnotationsInMetadata
            = new HashSet<String>(this.filteredAnnotations);
        filteredAnnotationsInMetadata.retainAll(metadata.keySet());
        if (!filteredAnnotationsInMetadata.isEmpty() &&
            !isAllowedTechPreview(metadata)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Internal elements are hidden by every rule that hides anything, so only FILTER_NONE_RULE
     * shows them.
     */
    public boolean isFilterInternal() {
        return !this.filteredAnnotations.isEmpty();
    }

    // CLI elements are checked by their descriptions for the indicators of
    // the corresponding annotations.
    public boolean isFilteredCliElement(final String desc) {

        // Only FILTER_NONE_RULE has an empty set; past this check desc must not be null, or
        // contains throws.
        if (this.filteredAnnotations.isEmpty()) {
            return false;
        } else if (desc.contains(UNRELEASED_API_INDICATOR) ||
                    (!allowTechPreview && desc.contains(TECH_PREVIEW_API_INDICATOR))) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isAllowedTechPreview(
                            Map<String, ElementMap> metadata) {

        // TechPreview only excuses an element when this rule allows it; on its own the annotation
        // never causes filtering.
        if (allowTechPreview && metadata.containsKey(TECH_PREVIEW_ANNOTATION)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FilterRule) {
            FilterRule other = (FilterRule) obj;
            return filteredAnnotations.equals(other.filteredAnnotations) && allowTechPreview == other.allowTechPreview;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "FilterRule: " +
            "filteredAnnotations = " + filteredAnnotations + "; " +
            "allowTechPreview = " + allowTechPreview;
    }
}
