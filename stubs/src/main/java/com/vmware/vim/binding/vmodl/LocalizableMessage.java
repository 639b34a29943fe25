// Stand-in for the managed-object client bindings: a message with a key and arguments.
package com.vmware.vim.binding.vmodl;

/**
 * A message identified by a key, with its arguments and its text.
 */
public interface LocalizableMessage {

    String getKey();

    KeyAnyValue[] getArg();

    String getMessage();
}
