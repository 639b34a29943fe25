package com.vmware.vapi.internal.protocol.server.rpc.http.util;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Resolves the names of configuration files.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * @param filename an absolute path, a path relative to the working directory, or the
     *        name of a class path resource
     * @return the file; the class path resource if no such file exists and the resource does
     */
    public static File getAbsoluteFilename(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            return file.getAbsoluteFile();
        }
        String resource = filename.startsWith("/") ? filename.substring(1) : filename;
        URL url = Thread.currentThread().getContextClassLoader().getResource(resource);
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                return new File(url.toURI());
            } catch (URISyntaxException ex) {
                return new File(url.getFile());
            }
        }
        return file.getAbsoluteFile();
    }
}
