/*
 * Lets the metadata services read their files by name from the class path or the file system, with
 * class-path entries winning when both exist. Both the reader and the modification time look the
 * name up through this class's class loader first. Only when that finds nothing do they fall back
 * to a file path, which is relative to the working directory when the name is relative.
 */
package com.vmware.vapi.endpoint.metadata.util;

import com.vmware.vapi.metadata.service.DataSourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Resolves the metadata files of the metadata services: a name found on the class path (such as
 * the endpoint's own {@code metadata/*.json}) is read from there, any other name from the file
 * system.
 */
public class ClasspathFilenameResolver implements DataSourceManager.FilenameResolver {

    @Override
    public Reader getReader(String filename) {
        URL resource = resource(filename);
        try {
            if (resource != null) {
                // Class-path resources are decoded as UTF-8.
                return new BufferedReader(new InputStreamReader(resource.openStream(),
                        StandardCharsets.UTF_8));
            }
            // FileReader decodes with the platform default charset, unlike the UTF-8 used for
            // class-path resources.
            return new BufferedReader(new FileReader(new File(filename)));
        } catch (FileNotFoundException e) {
            // A missing file becomes an IllegalArgumentException naming it; any other read failure
            // is rethrown unchecked.
            throw new IllegalArgumentException("Metadata file " + filename + " not found", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public long getLastModificationTime(String filename) {
        URL resource = resource(filename);
        if (resource == null) {
            return new File(filename).lastModified();
        }
        try {
            URLConnection connection = resource.openConnection();
            try {
                return connection.getLastModified();
            } finally {
                connection.getInputStream().close();
            }
        } catch (IOException e) {
            // Any I/O failure gives 0, the same value File.lastModified returns for a missing
            // file.
            return 0;
        }
    }

    private static URL resource(String filename) {
        return ClasspathFilenameResolver.class.getClassLoader().getResource(filename);
    }
}
