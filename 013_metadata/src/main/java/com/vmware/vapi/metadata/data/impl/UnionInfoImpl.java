package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.UnionCase;
import com.vmware.vapi.metadata.UnionInfo;

import java.util.Set;

/**
 * Base implementation of UnionInfo
 */
public class UnionInfoImpl implements UnionInfo {

    private String tag;
    private Set<UnionCase> cases;

    /**
     * @return name of the union tag field
     */
    @Override
    public String getTag() {
        return this.tag;
    }

    /**
     * @return cases of the union
     */
    @Override
    public Set<UnionCase> getCases() {
        return this.cases;
    }

    /**
     * Sets the name of the union tag field.
     *
     * @param tag name of the union tag field
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the cases of the union.
     *
     * @param cases cases of the union
     */
    public void setCases(Set<UnionCase> cases) {
        this.cases = cases;
    }
}
