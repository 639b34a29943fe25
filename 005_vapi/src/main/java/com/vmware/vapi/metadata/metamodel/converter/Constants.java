/*
 * Holds one shared resource bundle, loaded for the US locale, from which the converters build
 * messages.
 */
package com.vmware.vapi.metadata.metamodel.converter;

import java.util.Locale;
import java.util.ResourceBundle;

public class Constants {

    /**
     * Dynamic provider bundle.
     */
    public static final ResourceBundle DYNAMIC_PROVIDER_BUNDLE =
            ResourceBundle.getBundle("dynamic-provider", Locale.US);
}
