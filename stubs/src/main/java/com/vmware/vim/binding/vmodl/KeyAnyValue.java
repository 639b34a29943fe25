// Stand-in for the managed-object client bindings: a key with a value of any type.
package com.vmware.vim.binding.vmodl;

/**
 * A key with a value of any type.
 */
public interface KeyAnyValue {

    String getKey();

    void setKey(String key);

    Object getValue();

    void setValue(Object value);
}
