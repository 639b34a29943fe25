package com.vmware.vapi.l10n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the resource bundle of one base name for a locale, loaded from the
 * class path.
 */
public class SimpleBundleProvider {
    private final String baseName;

    /**
     * @param baseName base name of the bundle
     */
    public SimpleBundleProvider(String baseName) {
        this.baseName = baseName;
    }

    /**
     * @param locale the locale
     * @return the bundle for the locale
     * @throws java.util.MissingResourceException when there is no such bundle
     */
    public ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(baseName, locale);
    }
}
