// Stand-in for the managed-object protocol library: finds versions of loaded binding namespaces.
package com.vmware.vim.vmomi.core.types;

/**
 * Finds namespace versions among the loaded binding packages. A namespace is the last segment
 * of a package name; its root interface is the package's {@code ServiceInstance}.
 */
public final class VmodlVersionMap {

    private static final VmodlVersionMap INSTANCE = new VmodlVersionMap();

    private VmodlVersionMap() {
    }

    /**
     * @return the version, or null when no loaded package has the namespace
     */
    public VmodlVersion findVersion(String namespace, String version) {
        for (String pkg : VmodlContext.loadedPackages()) {
            if (pkg.equals(namespace) || pkg.endsWith("." + namespace)) {
                try {
                    return new VmodlVersion(namespace, version, Class.forName(pkg + ".ServiceInstance"));
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Access to the version map. */
    public static final class Factory {

        private Factory() {
        }

        public static VmodlVersionMap getEvdatixVersionMap() {
            return INSTANCE;
        }
    }
}
