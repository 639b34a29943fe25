// Stand-in for the managed-object protocol library: finds the types of loaded binding packages.
package com.vmware.vim.vmomi.core.types;

/**
 * Maps binding classes to their types.
 */
public final class VmodlTypeMap {

    private static final VmodlTypeMap INSTANCE = new VmodlTypeMap();

    private VmodlTypeMap() {
    }

    /**
     * @return the type of a binding class, or null when its package is not loaded
     */
    public VmodlType getEvdatixType(Class<?> typeClass) {
        return VmodlContext.loadedPackages().contains(typeClass.getPackage().getName())
                ? new VmodlType(typeClass) : null;
    }

    /** Access to the type map. */
    public static final class Factory {

        private Factory() {
        }

        public static VmodlTypeMap getTypeMap() {
            return INSTANCE;
        }
    }
}
