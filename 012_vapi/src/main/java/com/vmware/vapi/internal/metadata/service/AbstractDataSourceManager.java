package com.vmware.vapi.internal.metadata.service;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.metadata.service.AlreadyExistsException;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.InvalidArgumentException;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang.Validate;

/**
 * This is an abstract implementation of {@link DataSourceManager} interface
 *
 */
public abstract class AbstractDataSourceManager<T> implements DataSourceManager {

    protected final MessageFactory messageFactory;
    protected final FilterRule filter;

    /**
     * Map that contains all the data source.
     * Keys - source ids
     * Values - instances of {@link SourceData}
     */
    private final ConcurrentHashMap<String, SourceData<T>> sources = new ConcurrentHashMap<String, SourceData<T>>();
    /**
     * Version counter rather than a content hash: add, remove and every reload that replaces data
     * each bump it by one, and fingerprintAll exposes its current value.
     */
    private final AtomicLong fingerprintsAll = new AtomicLong();
    private final FilenameResolver filenameResolver;
    private final ProtocolConnectionProvider connectionProvider;
    /**
     * When set, file sources are created so that components already present in this manager are
     * skipped.
     */
    private volatile boolean skipDuplicateElements = false;

    /**
     *
     * @param messageFactory used for creating corresponding errors
     * @param connectionProvider
     *            provider of {@link ProtocolConnection} instance used for
     *            * getting remote metadata
     */
    public AbstractDataSourceManager(final MessageFactory messageFactory,
            final ProtocolConnectionProvider connectionProvider) {
        this(messageFactory, null, connectionProvider, null);
    }

    /**
     *
     * @param messageFactory used for creating corresponding errors
     * @param filenameResolver
     *            the filename resolver
     * @param connectionProvider
     *            provider of {@link ProtocolConnection} instance used for
     *            * getting remote metadata
     */
    public AbstractDataSourceManager(final MessageFactory messageFactory,
            final FilenameResolver filenameResolver,
            final ProtocolConnectionProvider connectionProvider) {
        this(messageFactory, filenameResolver, connectionProvider, null);
    }

    /**
     *
     * @param messageFactory used for creating corresponding errors
     * @param connectionProvider
     *            provider of {@link ProtocolConnection} instance used for
     *            * getting remote metadata
     * @param fr
     *           the filter rule for the data source
     */
    public AbstractDataSourceManager(final MessageFactory messageFactory,
            final ProtocolConnectionProvider connectionProvider, FilterRule fr) {
        this(messageFactory, null, connectionProvider, fr);
    }

    /**
     *
     * @param messageFactory used for creating corresponding errors
     * @param filenameResolver
     *            the filename resolver
     * @param connectionProvider
     *            provider of {@link ProtocolConnection} instance used for
     *            * getting remote metadata
     */
    public AbstractDataSourceManager(final MessageFactory messageFactory,
            final FilenameResolver filenameResolver,
            final ProtocolConnectionProvider connectionProvider,
            FilterRule fiterRule) {
        Validate.notNull(messageFactory);
        Validate.notNull(connectionProvider);

        this.messageFactory = messageFactory;
        // A null rule falls back to the default rule, so filter is never null.
        if (fiterRule == null) {
            this.filter = FilterRule.getDefaultFilterRule();
        } else {
            this.filter = fiterRule;
        }
        this.fingerprintsAll.set(0L);
        this.filenameResolver = filenameResolver;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public void add(String sourceId, DataSourceSpec spec) {
        Validate.notEmpty(sourceId);
        Validate.notNull(spec);

        // Early rejection before the possibly slow load below. It does not stop two concurrent
        // adds of the same id; putIfAbsent decides that.
        if (this.sources.containsKey(sourceId)) {
            throw new AlreadyExistsException(this.messageFactory.buildMessage("datasource.sourceid.exists",
                    new String[] { sourceId }));
        }
        final SourceData<T> sourceData;
        if (spec.isRemote()) {
            sourceData = loadDataSourceFromRemoteAddress(spec, null);
        } else if (spec.isFromFile()) {
            sourceData = loadDataSourceFromFile(spec);
        } else {
            sourceData = loadDataSourceFromConnection(spec.getConnection(), spec, null);
        }

        // ensure the data source is contributed
        final SourceData<T> value = this.sources.putIfAbsent(sourceId, sourceData);

        if (value != null) {
            throw new AlreadyExistsException(this.messageFactory.buildMessage("datasource.sourceid.exists",
                    new String[] { sourceId }));
        }
        // Bumped only after the map actually changed.
        this.fingerprintsAll.addAndGet(1);
    }

    @Override
    public void addWholeComponent(DataSourceSpec spec) {
        Validate.notNull(spec);
        // Keyed by where the metadata comes from, so adding the same source again replaces its
        // earlier data instead of being rejected.
        final String sourceId = spec.isFromFile() ? spec.getFilepath()
                : spec.isRemote() ? spec.getRemoteAddress().toASCIIString() : spec.getDescription();
        // The old data goes first, so that duplicate skipping does not compare against it.
        final SourceData<T> oldData = this.sources.remove(sourceId);
        try {
            add(sourceId, spec);
        } catch (final RuntimeException e) {
            if (oldData != null) {
                this.sources.putIfAbsent(sourceId, oldData);
            }
            throw e;
        }
    }

    /**
     * Sets whether data sources created from files skip the components that this manager already
     * holds.
     *
     * @param skipDuplicateElements <code>true</code> to skip duplicates
     */
    public void setSkipDuplicateElements(boolean skipDuplicateElements) {
        this.skipDuplicateElements = skipDuplicateElements;
    }

    /**
     * @return the filter rule applied to the data sources of this manager
     */
    public FilterRule getFilterRule() {
        return this.filter;
    }

    @Override
    public void remove(String sourceId) {
        Validate.notEmpty(sourceId);
        final SourceData<T> removedValue = this.sources.remove(sourceId);
        if (removedValue == null) {
            throw new DataNotFound(this.messageFactory.buildMessage("metadata.general.id.notfound",
                    new String[] { sourceId }));
        }
        // Removing an unknown id throws instead of doing nothing, and leaves the counter alone.
        this.fingerprintsAll.addAndGet(1);
    }

    @Override
    public List<String> list() {
        // Copy of the keys, so callers never see later changes to the map.
        return new ArrayList<String>(this.sources.keySet());
    }

    @Override
    public DataSourceSpec get(String sourceId) {
        return getBySourceId(sourceId).spec;
    }

    @Override
    public void reload(String sourceId) {
        final SourceData<T> existingData = getBySourceId(sourceId);
        final DataSourceSpec spec = existingData.spec;

        final SourceData<T> sourceData;

        // For connection-backed sources, getting back the same instance means the fingerprint is
        // unchanged. Nothing is replaced and the counter stays put.
        if (spec.isRemote()) {
            sourceData = loadDataSourceFromRemoteAddress(spec, existingData);
            if (sourceData == existingData) {
                return;
            }
        } else if (spec.isFromFile()) {
            // For file sources, an unchanged modification-time string skips the load entirely. A
            // missing file reports lastModified 0, which differs from the stored value, so the
            // load runs and throws DataNotFound. The old data stays in place.
            if (existingData.fingerprint.equals(fingerprint(spec))) {
                return;
            }
            sourceData = loadDataSourceFromFile(spec);
        } else {
            sourceData = loadDataSourceFromConnection(spec.getConnection(), spec, existingData);
            if (sourceData == existingData) {
                return;
            }
        }

        // replace returns null when the id was removed while loading. The new data is then not
        // stored.
        final SourceData<T> result = this.sources.replace(sourceId, sourceData);
        if (result == null) {
            throw new DataNotFound(this.messageFactory.buildMessage("metadata.general.id.notfound",
                    new String[] { sourceId }));
        }
        this.fingerprintsAll.addAndGet(1);
    }

    @Override
    public void reloadAll() {
        // The key set is read live from the concurrent map. A source removed during the loop makes
        // reload throw DataNotFound, which ends the loop for the remaining ids.
        for (final String sourceId : this.sources.keySet()) {
            reload(sourceId);
        }
    }

    @Override
    public String fingerprint(String sourceId) {
        return ParserUtils.fingerprint(String.valueOf(getBySourceId(sourceId).fingerprint));
    }

    @Override
    public String fingerprintAll() {
        // String.valueOf on the AtomicLong gives its current value in decimal. For example, two
        // adds and one remove give "3".
        return ParserUtils.fingerprint(String.valueOf(this.fingerprintsAll));
    }

    protected abstract T createDataSource(Reader reader, boolean skipDuplicates);

    protected abstract T createRemoteDataSource(ProtocolConnection connection);

    protected abstract String getRemoteDataSourceFingerprint(ProtocolConnection connection);

    /**
     * Retrieves {@link #sources#data}
     *
     * @param sourceId
     *            The data source identifier
     */
    protected final T getDataSource(final String sourceId) {
        return getBySourceId(sourceId).data;
    }

    /**
     * Retrieves the contributed data sources
     */
    protected final List<T> getDataSources() {
        final List<T> result = new ArrayList<T>();
        for (final SourceData<T> data : this.sources.values()) {
            result.add(data.data);
        }
        return result;
    }

    /*
     * Load the data source from the file system
     */
    private SourceData<T> loadDataSourceFromFile(final DataSourceSpec spec) {
        final String filepath = spec.getFilepath();
        // A configured resolver takes precedence over both the classpath and the file system.
        if (this.filenameResolver != null) {
            return new SourceData<T>(createDataSource(this.filenameResolver.getReader(filepath), this.skipDuplicateElements), spec,
                    fingerprint(spec));
        }
        if (spec.isFileOnClasspath()) {
            final InputStream fileStream = IOUtil.getResourceAsStream(filepath);
            if (fileStream == null) {
                throw new DataNotFound(
                        this.messageFactory.buildMessage("datasource.spec.filenotfound", new String[] { filepath }));
            }
            return new SourceData<T>(createDataSource(new BufferedReader(new InputStreamReader(fileStream)), this.skipDuplicateElements), spec,
                    fingerprint(spec));
        } else {
            final FileReader fileReader;
            try {
                fileReader = new FileReader(new File(filepath));
            } catch (final FileNotFoundException e) {
                throw new DataNotFound(
                        this.messageFactory.buildMessage("datasource.spec.filenotfound", new String[] { filepath }), e);
            }
            // The fingerprint argument is evaluated after createDataSource has been called with
            // the reader.
            return new SourceData<T>(createDataSource(new BufferedReader(fileReader), this.skipDuplicateElements), spec, fingerprint(spec));
        }
    }

    /*
     * Returns the fingerprint of the data source file
     */
    private String fingerprint(final DataSourceSpec spec) {
        // The fingerprint is the last-modification time as a decimal string, compared as text on
        // reload.
        if (this.filenameResolver != null) {
            return String.valueOf(this.filenameResolver.getLastModificationTime(spec.getFilepath()));
        }
        if (spec.isFileOnClasspath()) {
            final URL fileUrl = IOUtil.getResource(spec.getFilepath());
            try {
                final URLConnection urlConnection = fileUrl.openConnection();
                urlConnection.connect();
                return String.valueOf(urlConnection.getLastModified());
            } catch (final IOException e) {
                // A random value never matches a stored fingerprint, so such a source is reloaded
                // on every reload call.
                return UUID.randomUUID().toString();
            }
        } else {
            final File file = new File(spec.getFilepath());
            // File.lastModified returns 0 for a file that does not exist.
            return String.valueOf(file.lastModified());
        }
    }

    /*
     * Load the data source from remote address
     */
    private SourceData<T> loadDataSourceFromRemoteAddress(final DataSourceSpec spec,
            final SourceData<T> existingData) {
        final String uriString = spec.getRemoteAddress().toASCIIString();
        // Every failure is reported as InvalidArgumentException carrying the address. This
        // includes failures from the connection load and from the subclass hooks.
        try {
            final ProtocolConnection connection = this.connectionProvider.getConnection(uriString);
            return loadDataSourceFromConnection(connection, spec, existingData);
        } catch (final Exception e) {
            throw new InvalidArgumentException(
                    this.messageFactory.buildMessage("metadata.sources.invalid.remote.metadata",
                            new String[] { uriString }),
                    e);
        }
    }

    /*
     * Create or update the data source
     *
     * Implementation may return the original data source if there's no need to create a
     * new instance.
     */
    private SourceData<T> loadDataSourceFromConnection(final ProtocolConnection connection, final DataSourceSpec spec,
            final SourceData<T> existingData) {
        final String fingerprint = getRemoteDataSourceFingerprint(connection);
        // The connection is closed only on this path. When new data is built, the connection is
        // handed to createRemoteDataSource.
        if (null != existingData && existingData.fingerprint.equals(fingerprint)) {
            connection.disconnect();
            // Callers rely on getting back the same reference to detect "unchanged".
            return existingData;
        }
        return new SourceData<T>(createRemoteDataSource(connection), spec, fingerprint);
    }

    /**
     * Retrieves {@link SourceData} instance by source identifier
     *
     * @param sourceId
     *            Source identifier
     */
    private SourceData<T> getBySourceId(final String sourceId) {
        Validate.notEmpty(sourceId);
        final SourceData<T> result = this.sources.get(sourceId);
        if (result == null) {
            throw new DataNotFound(
                    this.messageFactory.buildMessage("metadata.general.id.notfound", new String[] { sourceId }));
        }
        return result;
    }

    /**
     * Wrapper containing the actual data the data source specification and the
     * fingerprint.
     *
     */
    private final static class SourceData<T> {

        private final T data;
        private final DataSourceSpec spec;
        private final String fingerprint;

        private SourceData(final T data, final DataSourceSpec spec, final String fingerprint) {
            // All three fields are non-null and final, so fingerprint.equals is always safe to
            // call on a stored entry.
            Validate.notNull(data);
            Validate.notNull(spec);
            Validate.notNull(fingerprint);

            this.data = data;
            this.spec = spec;
            this.fingerprint = fingerprint;
        }
    }

}
