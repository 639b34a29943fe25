// Stand-in for the managed-object protocol library: the set of loaded binding packages.
package com.vmware.vim.vmomi.core.types;

import com.vmware.vim.vmomi.core.exception.VmodlAlreadyLoadedException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Records which binding packages are loaded; the type and version maps answer only for them.
 */
public final class VmodlContext {

    private static final Set<String> PACKAGES = new CopyOnWriteArraySet<>();

    private VmodlContext() {
    }

    /**
     * Loads binding packages.
     *
     * @throws VmodlAlreadyLoadedException if one of them is already loaded
     */
    public static synchronized void initContext(String[] packageNames) {
        for (String name : packageNames) {
            if (PACKAGES.contains(name)) {
                throw new VmodlAlreadyLoadedException("Package already loaded: " + name);
            }
        }
        for (String name : packageNames) {
            PACKAGES.add(name);
        }
    }

    static Set<String> loadedPackages() {
        return PACKAGES;
    }
}
