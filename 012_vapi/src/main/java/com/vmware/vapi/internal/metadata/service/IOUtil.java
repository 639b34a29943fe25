package com.vmware.vapi.internal.metadata.service;

import com.vmware.vapi.internal.util.Validate;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * I/O and file utility methods.
 */
public class IOUtil {

    private static final Logger logger = LoggerFactory.getLogger(IOUtil.class);

    /**
     * Invoke the close() method on the {@code closeable}. If the close method
     * throws an IOException the exception is ignored but logged at debug level.
     * If the closeable is null no operation is performed.
     *
     * @param closeable
     *            A closeable
     */
    public static void silentClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException io) {
            logger.debug("Error while closing resource", io);
        }
    }

    /**
     * Returns a URL for the resource name {@code resourceName}.
     *
     * @param resourceName
     *            resource name to look for. Must not be null.
     * @return a URL for the resource or null if the resource cannot be found.
     */
    public static URL getResource(String resourceName) {
        Validate.notNull(resourceName);

        URL result = null;
        // Try classloader of current thread
        result = getResource(resourceName, Thread.currentThread()
                .getContextClassLoader());
        if (result != null) {
            return result;
        }

        // Fallbacks: the classloader that loaded this class, then this class
        // itself
        result = getResource(resourceName, IOUtil.class.getClassLoader());
        if (result != null) {
            return result;
        }

        return IOUtil.class.getResource(resourceName);
    }

    /**
     * Returns non closed stream for the resource name {@code resourceName}.
     *
     * @param resourceName
     *            resource name to look for. Must not be null.
     * @return an opened {@link InputStream} for the resource or null if the
     *         resource cannot be found.
     */
    public static InputStream getResourceAsStream(String resourceName) {
        Validate.notNull(resourceName);

        InputStream result = null;
        // Try classloader of current thread
        result = getResourceAsStream(resourceName, Thread.currentThread()
                .getContextClassLoader());
        if (result != null) {
            return result;
        }

        // Fallbacks: the classloader that loaded this class, then this class
        // itself
        result = getResourceAsStream(resourceName, IOUtil.class
                .getClassLoader());
        if (result != null) {
            return result;
        }

        return IOUtil.class.getResourceAsStream(resourceName);
    }

    private static URL getResource(String resourceName, ClassLoader cl) {
        return (cl != null) ? cl.getResource(resourceName) : null;
    }

    private static InputStream getResourceAsStream(String resourceName,
            ClassLoader cl) {
        return (cl != null) ? cl.getResourceAsStream(resourceName) : null;
    }
}
