// Stand-in for the feature switch library: which optional features are turned on.
package com.vmware.vim.featurestateswitch;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Feature states read from the properties file named by the system property
 * {@code featureState.file} ({@code FEATURE=true|false} lines). A feature missing from the file,
 * or with no file set, is off. The file is read by {@link #init()}, or on first use.
 */
public final class FeatureState {

    public static final String FILE = "featureState.file";

    private static volatile Properties states;

    private FeatureState() {
    }

    /** Reads the feature states anew. */
    public static synchronized void init() {
        Properties loaded = new Properties();
        String path = System.getProperty(FILE);
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                loaded.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read feature states from " + path, e);
            }
        }
        states = loaded;
    }

    /** Whether the management-server API shim is turned on. */
    public static boolean getVC_VAPI_Shim() {
        return isEnabled("VC_VAPI_Shim");
    }

    private static boolean isEnabled(String feature) {
        if (states == null) {
            init();
        }
        return Boolean.parseBoolean(states.getProperty(feature, "false").trim());
    }
}
