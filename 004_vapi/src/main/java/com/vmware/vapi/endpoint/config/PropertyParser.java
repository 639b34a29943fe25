package com.vmware.vapi.endpoint.config;

import com.vmware.vapi.endpoint.log.Logger;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Helper class to parse property values.
 */
public class PropertyParser {
	/**
	 * One shared instance is returned for every empty list. Its zero length makes it immutable in
	 * practice.
	 */
	private static final String[] EMPTY_STRING_ARRAY = new String[0];
	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.get(PropertyParser.class);

	/**
	 * Configuration to parse.
	 */
	private final Properties properties;

	public PropertyParser(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Parse names. Names are expected to be comma seperated values.
	 *
	 * @param p
	 *            Property name to parse.
	 * @return Array of parsed names. Names are in the order they were found in the
	 *         configuration.
	 */
	public String[] parseNames(String p) {
		String names = properties.getProperty(p);
		// A value of only spaces passes this check and yields a single empty name after trimming.
		if (names == null || names.length() == 0) {
			return EMPTY_STRING_ARRAY;
		}

		// TODO See if StringUtils can be used to retain ordering.
		String[] result = names.split(",");

		// Preserve the order the names are found in the configuration
		// file, dropping duplicates.
		Set<String> resultSet = new LinkedHashSet<>();
		// Names are trimmed before insertion, so " a" and "a" count as one name. For example, "a,
		// b ,a" gives [a, b]. String.split drops trailing empty entries, so "a,b," also gives [a,
		// b], but "a,,b" keeps an empty name.
		for (int i = 0; i < result.length; ++i) {
			resultSet.add(StringUtils.trim(result[i]));
		}

		result = resultSet.toArray(new String[resultSet.size()]);
		return result;
	}

	/**
	 * Parse integer value of specified property. Trim white space characters from
	 * ends.
	 *
	 * @param p
	 *            Property to parse.
	 * @return Integer value of the property.
	 * @throws IllegalArgumentException
	 *             Failed to find or parse number.
	 * @see #parseNonNullString(String)
	 * @see StringUtils#trim(String)
	 */
	public int parseInt(String p) {
		// Trimming first makes a value of only spaces count as missing.
		String result = StringUtils.trim(properties.getProperty(p));
		if (StringUtils.isBlank(result)) {
			LOGGER.error("Failed to find property {0}.", p);
			String message = String.format("Failed to find requred property '%s'. Check the configuration.", p);
			throw new IllegalArgumentException(message);
		}

		// NumberFormatException is wrapped so that every failure of this method is an
		// IllegalArgumentException naming the property.
		try {
			return Integer.parseInt(result);
		} catch (NumberFormatException e) {
			LOGGER.error(e, "Failed to parse property {0}; value={1}.", p, result);
			String message = String.format("Failed to parse property '%s'. Check the configuration.", p);
			throw new IllegalArgumentException(message, e);
		}
	}

	/**
	 * Parse string property. Trim the value at ends, but do not throw if property
	 * is not found.
	 *
	 * @param p
	 *            Property to parse.
	 * @return The value found in the configuration,
	 *         <code>null</code> if property was not found or is blank.
	 * @see StringUtils#trim(String)
	 */
	public String parseString(String p) {
		// Blank and missing values both become null, so callers only need a null check.
		String result = StringUtils.trim(properties.getProperty(p));
		if (StringUtils.isBlank(result)) {
			return null;
		}

		return result;
	}

	/**
	 * Parse specified property. Trim white space characters from ends. Throw if
	 * property was not found.
	 *
	 * @param p
	 *            Property to parse.
	 * @return The value found in the configuration.
	 * @throws IllegalArgumentException
	 *             Failed to find required property.
	 * @see StringUtils#trim(String)
	 */
	public String parseNonNullString(String p) {
		String result = StringUtils.trim(properties.getProperty(p));
		if (StringUtils.isBlank(result)) {
			LOGGER.error("Failed to find property {0}.", p);
			String message = String.format("Failed to find required property '%s'. Check the configuration.", p);
			throw new IllegalArgumentException(message);
		}

		return result;
	}

	/**
	 * Parse Url from properties.
	 *
	 * @param p
	 *            Property to parse.
	 * @return URL for the specified property.
	 * @throws RuntimeException
	 *             The value could not be interpreted as a URL.
	 */
	public URL parseUrl(String p) {
		try {
			// The value is not trimmed, and a missing key is also handed to the URL constructor.
			return new URL(properties.getProperty(p));
		} catch (MalformedURLException e) {
			// TODO Improve logging and error handling
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parse Integer value from properties.
	 *
	 * @param p
	 *            Property to parse.
	 * @return Integer value.
	 * @throws NumberFormatException
	 *             Configuration property could not be parsed.
	 */
	public Integer parsePositiveInteger(String p) {
		// The raw value is parsed as-is. Whitespace is not removed, and a missing key makes
		// Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(properties.getProperty(p));
	}

	/**
	 * Parse Integer value from properties, if the value is not found return 0.
	 *
	 * @param p
	 *            Property to parse.
	 * @return Integer value.
	 * @throws NumberFormatException
	 *             Configuration property could not be parsed.
	 */
	public int parseOptionalPositiveInt(String p) {
		String property = properties.getProperty(p);
		// A missing or blank value gives 0. Any other value is forwarded untrimmed to
		// parsePositiveInteger.
		if (StringUtils.isBlank(property)) {
			return 0;
		}
		return parsePositiveInteger(p);
	}

	/**
	 * Parse Boolean value from properties if the value is not found return false.
	 *
	 * @param p
	 *            Property to parse.
	 * @return Boolean value.
	 */
	public boolean parseOptionalBoolean(String p) {
		String property = properties.getProperty(p);
		if (StringUtils.isBlank(property)) {
			return false;
		}
		// Only "true", ignoring case, yields true. Anything else yields false without an error.
		return Boolean.parseBoolean(property);
	}

	/**
	 * Parse URI from configuration.
	 *
	 * @param p
	 *            Property to parse.
	 * @return URI representation of the specified property.
	 * @throws ConfigurationException
	 *             Invalid URI in the configuration.
	 */
	URI parseUri(String p) throws ConfigurationException {
		try {
			// new URI(null) throws NullPointerException, not URISyntaxException, so callers check
			// for a blank value first.
			return new URI(properties.getProperty(p));
		} catch (URISyntaxException e) {
			throw new ConfigurationException("Failed to set a URI.", e);
		}
	}
}
