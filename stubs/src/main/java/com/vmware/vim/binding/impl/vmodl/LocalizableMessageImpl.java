// Stand-in for the managed-object client bindings: data object implementing LocalizableMessage.
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.util.Arrays;

/**
 * Plain {@link LocalizableMessage}.
 */
public class LocalizableMessageImpl implements LocalizableMessage {

    private String key;
    private KeyAnyValue[] arg;
    private String message;

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public KeyAnyValue[] getArg() {
        return arg;
    }

    public void setArg(KeyAnyValue[] arg) {
        this.arg = arg;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return key + (arg == null ? "" : Arrays.toString(arg)) + ": " + message;
    }
}
