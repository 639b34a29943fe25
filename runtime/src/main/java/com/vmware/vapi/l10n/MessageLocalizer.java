package com.vmware.vapi.l10n;

import java.util.Locale;
import java.util.MissingResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vmware.vapi.std.LocalizableMessage;

/**
 * Renders localizable messages in a requested locale: the template for the
 * message id comes from the bundle for that locale and is formatted with the
 * message arguments. A message without a template keeps its default text.
 */
public class MessageLocalizer {
    private static final Logger logger = LoggerFactory.getLogger(MessageLocalizer.class);

    private final TemplateFormatter formatter;
    private final SimpleBundleProvider bundleProvider;
    private final Locale defaultLocale;

    /**
     * @param formatter formats the templates
     * @param bundleProvider gives the bundles of templates
     * @param defaultLocale locale used when none is requested
     */
    public MessageLocalizer(TemplateFormatter formatter, SimpleBundleProvider bundleProvider,
            Locale defaultLocale) {
        this.formatter = formatter;
        this.bundleProvider = bundleProvider;
        this.defaultLocale = defaultLocale;
    }

    /**
     * @param message the message
     * @param locale requested locale, {@code null} for the default one
     * @return the text of the message in the locale
     */
    public String localize(LocalizableMessage message, Locale locale) {
        Locale target = locale == null ? defaultLocale : locale;
        String template;
        try {
            template = bundleProvider.getBundle(target).getString(message.getId());
        } catch (MissingResourceException ex) {
            logger.debug("No template for message {} in locale {}", message.getId(), target);
            return message.getDefaultMessage();
        }
        return formatter.format(template, message.getArgs(), target);
    }
}
