// Stand-in for the managed-object protocol library: per-stub request settings.
package com.vmware.vim.vmomi.core;

/**
 * Settings applied to each request a stub sends.
 */
public interface RequestContext {
}
