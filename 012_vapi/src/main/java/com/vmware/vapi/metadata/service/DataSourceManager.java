package com.vmware.vapi.metadata.service;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.Reader;
import java.net.URI;
import java.util.List;

/**
 * Manager for dealing with sources for service metadata. The data sources can be
 * from local files making up a whole component or just part of one, files on
 * the classpath that contain metadata, or a service / component loaded through
 * introspection.
 */
public interface DataSourceManager {

    /**
     * Add a data source to the manager. This is an alternative to introspection,
     * when the source is for some part of a service definition.
     * @param sourceId String ID for the source.
     * @param dataSourceSpec Specification of the data source where metadata is
     *      to come from.
     * @throws InvalidArgumentException If the data with given ID already exists.
     * @throws InvalidArgumentException If dataSourceSpec specifies an introspection source.
     */
    void add(final String sourceId, final DataSourceSpec dataSourceSpec);

    /**
     * Add a per-component data source (as opposed to those that only provide
     *  part of metadata for a service). The metadata file will contain metadata
     *  for the whole component and all the services in it. Any existing metadata for
     *  the same component will be overwritten.
     * @param dataSourceSpec Specification of the data source where metadata is
     *      to come from.
     * @throws InvalidArgumentException If dataSourceSpec specifies an introspection source.
     */
    void addWholeComponent(final DataSourceSpec dataSourceSpec);

    /**
     * Removes a data source.
     * @param dataSourceId Name of the service whose data has to be removed.
     * @throws InvalidArgumentException If there is no data associated with the service.
     */
    void remove(final String dataSourceId);

    /**
     * List the IDs for the currently available data sources.
     * @return List of IDs.
     */
    List<String> list();

    /**
     * Get an individual data source.
     * @param dataSourceId ID of the given data source.
     * @return Specification of the requested source.
     * @throws DataNotFound Thrown if the service does not exist.
     */
    DataSourceSpec get(final String dataSourceId);

    /**
     * Reload data for a service into the manager. This can be from a file or int
     * some cases it triggers dynamic introspection.
     * @param dataSourceId String ID for the source.
     * @throws DataNotFound If there is no data with the given ID.
     * @throws InvalidArgumentException If anything goes wrong when loading/adding.
     */
    void reload(final String dataSourceId);

    /**
     * Reload all the data sources. See reload(String dataSourceId) for details
     * on what this entails.
     * @throws InvalidArgumentException If anything goes wrong when loading/adding.
     */
    void reloadAll();

    /**
     * Computes a fingerprint for a specific data source. It doesn't require the
     * data source to be reloaded, only that it's been loaded at some previous
     * time.
     * @param dataSourceId ID of a data source previously added to the manager.
     * @return String fingerprint for the data gathered from the source.
     * @throws DataNotFound If there is no data with the given ID.
     */
    String fingerprint(final String dataSourceId);

    /**
     * Computes a fingerprint based on all data. See {@link #fingerprint(String)}
     * @return String fingerprint for the data gathered from the source.
     */
    String fingerprintAll();

    /**
     * The specification for a data source.
     */
    public static class DataSourceSpec {

        /**
         * Each constructor sets exactly one source kind: a file path (from disk or the classpath),
         * a remote URI, or a connection factory. The fields for the other kinds stay null.
         */
        private final String description;
        private final String filepath;
        private final URI remoteAddress;
        private final ProtocolConnectionFactory connectionFactory;
        /**
         * This is only ever true together with a non-null filepath.
         */
        private final boolean onClasspath;

        /**
         * Regular file based constructor. The filepath is local to disk.
         * @param filepath Path to the file.
         * @param desc Description of what these sources are.
         */
        public DataSourceSpec(final String filepath, final String desc) {
            // Defaults to reading from disk, not from the classpath.
            this(filepath, desc, false);
        }

        /**
         * Regular file based constructor.
         * @param filepath Path to the file.
         * @param desc Description of what these sources are.
         * @param onClasspath If the file should be read as a resource from the classpath.
         */
        public DataSourceSpec(final String filepath, final String desc, final boolean onClasspath) {
            // All checks run before any field is assigned, so a rejected argument leaves no
            // half-built spec.
            Validate.notEmpty(filepath);
            Validate.notNull(desc);
            this.filepath = filepath;
            this.description = desc;
            this.onClasspath = onClasspath;
            // These stay null, so isRemote() is false and getConnection() cannot be used on a file
            // spec.
            this.remoteAddress = null;
            this.connectionFactory = null;
        }

        /**
         * Remote data source constructor.
         * @param remoteAddress URI to where the data can be found.
         * @param desc Description of what these sources are.
         */
        public DataSourceSpec(final URI remoteAddress, final String desc) {
            Validate.notNull(remoteAddress);
            Validate.notNull(desc);
            this.filepath = null;
            this.onClasspath = false;
            this.description = desc;
            this.remoteAddress = remoteAddress;
            this.connectionFactory = null;
        }

        /**
         * Constructor for specifying a protocol connection directly. This is mostly
         * used internally for dealing with introspection in a certain way, but can
         * also be used externally as long as you can construct a connection.
         * @param connectionFactory Protocol connection.
         * @param desc Description of what the connection is for.
         */
        public DataSourceSpec(final ProtocolConnectionFactory connectionFactory, final String desc) {
            Validate.notNull(connectionFactory);
            Validate.notNull(desc);
            this.filepath = null;
            this.onClasspath = false;
            this.description = desc;
            this.remoteAddress = null;
            this.connectionFactory = connectionFactory;
        }

        /**
         * Returns true if the data source is from a remote URI.
         * @return true iff a remote URI.
         */
        public boolean isRemote() {
            // A spec built from a connection factory returns false here and from isFromFile(), so
            // no predicate identifies it directly.
            return this.remoteAddress != null;
        }

        /**
         * Returns true if the data source is a Java resource on the classpath.
         * @return true iff classpath file.
         */
        public boolean isFileOnClasspath() {
            return this.onClasspath;
        }

        /**
         * Returns true if the data source is from a local file.
         * @return true iff file is a local file on disk.
         */
        public boolean isFromFile() {
            // This is also true for classpath files, so check isFileOnClasspath() first when the
            // two must be told apart.
            return this.filepath != null;
        }

        /**
         * Returns the description for the data source, which should just indicate
         * what it is/where it's from.
         * @return String description.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Returns the file path of the data source.
         * @return Local path to the file
         */
        public String getFilepath() {
            return this.filepath;
        }

        /**
         * Returns the remote address for the data source.
         * @return URI for the remote address.
         */
        public URI getRemoteAddress() {
            return this.remoteAddress;
        }

        /**
         * Returns an actual protocol connection for reading the data.
         * @return A protocol connection for reading the data.
         */
        public ProtocolConnection getConnection() {
            // Call this only on specs built from a ProtocolConnectionFactory. For file or remote
            // specs the factory is null and this throws NullPointerException.
            return this.connectionFactory.getConnection();
        }

    }

    /**
     * For creating a connection.
     */
    public interface ProtocolConnectionFactory {
        /**
         * Implementations decide whether each call returns a new or a shared connection.
         * LocalConnectionFactory always returns the same one.
         */
        ProtocolConnection getConnection();
    }

    /**
     * For reading a file from a string specifier.
     */
    public interface FilenameResolver {
        Reader getReader(final String filename);
        /**
         * Declared for each filename, alongside getReader, so callers can compare modification
         * times between loads.
         */
        long getLastModificationTime(final String filename);
    }

}
