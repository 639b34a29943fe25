// Stand-in for the component manager's client bindings: data object implementing Folder.
package com.vmware.vim.binding.impl.cis.cm.site;

import com.vmware.vim.binding.cis.cm.site.Folder;

/**
 * Plain {@link Folder}: id, display name and the id of the parent folder.
 */
public class FolderImpl implements Folder {

    private final String id;
    private final String name;
    private final String parentId;

    public FolderImpl(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String toString() {
        return id;
    }
}
