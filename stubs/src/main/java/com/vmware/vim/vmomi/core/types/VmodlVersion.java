// Stand-in for the managed-object protocol library: a version of a binding namespace.
package com.vmware.vim.vmomi.core.types;

/**
 * A namespace version; its class is the root interface of the namespace's package.
 */
public final class VmodlVersion {

    private final String namespace;
    private final String version;
    private final Class<?> versionClass;

    VmodlVersion(String namespace, String version, Class<?> versionClass) {
        this.namespace = namespace;
        this.version = version;
        this.versionClass = versionClass;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getVersion() {
        return version;
    }

    public Class<?> getVersionClass() {
        return versionClass;
    }
}
