// Stand-in for the component manager's client bindings: the folder (node) a service belongs to.
package com.vmware.vim.binding.cis.cm.site;

/**
 * A folder of the registry; services of one node share a folder.
 */
public interface Folder {

    String getId();
}
