// Stand-in for the managed-object client bindings: data object implementing KeyAnyValue.
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.KeyAnyValue;

/**
 * Plain {@link KeyAnyValue}.
 */
public class KeyAnyValueImpl implements KeyAnyValue {

    private String key;
    private Object value;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
