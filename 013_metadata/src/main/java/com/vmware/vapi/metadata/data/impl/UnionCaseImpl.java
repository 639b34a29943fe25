package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.UnionCase;

import java.util.Set;

/**
 * Base implementation of UnionCase
 */
public class UnionCaseImpl implements UnionCase {

    private String caseValue;
    private Set<String> fieldNames;

    /**
     * @return value of the union tag for this case
     */
    @Override
    public String getCaseValue() {
        return this.caseValue;
    }

    /**
     * @return names of the fields of this case
     */
    @Override
    public Set<String> getFieldNames() {
        return this.fieldNames;
    }

    /**
     * Sets the value of the union tag for this case.
     *
     * @param caseValue value of the union tag for this case
     */
    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }

    /**
     * Sets the names of the fields of this case.
     *
     * @param fieldNames names of the fields of this case
     */
    public void setFieldNames(Set<String> fieldNames) {
        this.fieldNames = fieldNames;
    }
}
