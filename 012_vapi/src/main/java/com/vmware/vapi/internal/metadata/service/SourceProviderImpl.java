/*
 * Manages metadata sources by passing each operation to a DataSourceManager. Exceptions the
 * manager raises for a missing source, a duplicate source or bad input are logged and rethrown as
 * the standard NotFound, AlreadyExists or InvalidArgument errors. Each AsyncContext overload runs
 * the synchronous method of the same name and reports its result, or any RuntimeException it
 * throws, through the context instead of throwing it. In reload and fingerprint, a null source id
 * means the call covers all sources.
 */
package com.vmware.vapi.internal.metadata.service;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.service.AlreadyExistsException;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.InvalidArgumentException;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.metadata.service.SourceCreateSpec;
import com.vmware.vapi.metadata.service.SourceInfo;
import com.vmware.vapi.metadata.service.SourceProvider;
import com.vmware.vapi.metadata.service.SourceType;
import com.vmware.vapi.std.errors.AlreadyExists;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Standard source provider implementation.
 */
public class SourceProviderImpl implements SourceProvider {
    /**
     * Shared log message for input rejected in create; it is also used when create gets a
     * data-not-found error.
     */
    private static final String INVALID_INPUT = "Invalid input";

    private static final Logger logger = LoggerFactory
            .getLogger(SourceProviderImpl.class);

    /**
     * Both collaborators are set once in the constructor and checked for null there, so the other
     * methods use them without further checks.
     */
    private final DataSourceManager dataSourceMgr;
    private final MessageFactory messageFactory;

    /**
     * Constructs SourceProviderImpl.
     *
     * @param dataSourceMgr
     *            data source manager
     * @param messageFactory
     *            message factory to build custom messages.
     */
    public SourceProviderImpl(DataSourceManager dataSourceMgr,
            MessageFactory messageFactory) {
        Validate.notNull(dataSourceMgr);
        Validate.notNull(messageFactory);
        this.dataSourceMgr = dataSourceMgr;
        this.messageFactory = messageFactory;
    }

    /**
     * A null result signals success. A NotFound thrown by delete(String) reaches the caller
     * through setError.
     */
    public void delete(String sourceId, AsyncContext<Void> asyncContext) {
        try {
            delete(sourceId);
            asyncContext.setResult(null);
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    public void list(AsyncContext<List<String>> asyncContext) {
        try {
            asyncContext.setResult(list());
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    public void reload(String sourceId, AsyncContext<Void> asyncContext) {
        try {
            reload(sourceId);
            asyncContext.setResult(null);
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    /**
     * Pass a null sourceId to get the combined fingerprint of all sources through the context.
     */
    public void fingerprint(String sourceId, AsyncContext<String> asyncContext) {
        try {
            asyncContext.setResult(fingerprint(sourceId));
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.metadata.service.SourceProvider#create(java.lang.String,
     * com.vmware.vapi.metadata.service.SourceCreateSpec)
     */
    @Override
    public void create(String sourceId, SourceCreateSpec spec) {
        try {
            // A null type makes the switch throw NullPointerException, which none of the catch
            // clauses below handle.
            switch (spec.getType()) {
                case FILE:
                    // For a FILE source, the file path is given to DataSourceSpec as the location.
                    // The REMOTE branch passes the address through the same two-argument
                    // constructor.
                    dataSourceMgr.add(sourceId, new DataSourceManager.DataSourceSpec(spec
                            .getFilepath(), spec.getDescription()));
                    break;
                case REMOTE:
                    dataSourceMgr.add(sourceId, new DataSourceManager.DataSourceSpec(spec
                            .getAddress(), spec.getDescription()));
                    break;
                // Reached only for a type other than FILE or REMOTE. The exception is caught below
                // and becomes InvalidArgument, with the type's name as the message argument.
                default:
                    throw new InvalidArgumentException(messageFactory
                            .buildMessage("metadata.sources.invalid.source.type",
                                    new String[] { spec.getType().toString() }));
            }
        } catch (InvalidArgumentException e) {
            // InvalidArgumentException and ParserException both map to InvalidArgument and log the
            // full stack trace at debug level. The other two cases use LoggingUtil, which logs the
            // stack trace only at trace level.
            logger.debug(INVALID_INPUT, e);
            throw new InvalidArgument(e.getExceptionMessages(), null);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, INVALID_INPUT, e);
            throw new NotFound(e.getExceptionMessages(), null);
        } catch (AlreadyExistsException e) {
            LoggingUtil.logException(logger, "Source already exists", e);
            throw new AlreadyExists(e.getExceptionMessages(), null);
        } catch (ParserException e) {
            logger.debug(INVALID_INPUT, e);
            throw new InvalidArgument(e.getExceptionMessages(), null);
        }
    }

    @Override
    public void delete(String sourceId) {
        try {
            dataSourceMgr.remove(sourceId);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Delete: data not found", e);
            throw new NotFound(e.getExceptionMessages(), null);
        }
    }

    @Override
    public SourceInfo get(String sourceId) {
        DataSourceManager.DataSourceSpec spec;
        try {
            spec = dataSourceMgr.get(sourceId);
            // SourceType is chosen from isRemote(). The builder receives both the remote address
            // and the file path whatever the type.
            return new SourceInfo.Builder(spec.getDescription(),
                    spec.isRemote() ? SourceType.REMOTE : SourceType.FILE)
                    .setAddress(spec.getRemoteAddress())
                    .setFilepath(spec.getFilepath()).build();
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            throw new NotFound(e.getExceptionMessages(), null);
        }
    }

    @Override
    public List<String> list() {
        // Passed straight through, so any exception from the manager reaches the caller
        // untranslated.
        return dataSourceMgr.list();
    }

    @Override
    public void reload(String sourceId) {
        // Reloading everything happens outside the try, so an exception from reloadAll is not
        // turned into NotFound.
        if (sourceId == null) {
            dataSourceMgr.reloadAll();
        } else {
            try {
                dataSourceMgr.reload(sourceId);
            } catch (DataNotFound e) {
                LoggingUtil.logException(logger, "Reload: data not found", e);
                throw new NotFound(e.getExceptionMessages(), null);
            }
        }
    }

    @Override
    public String fingerprint(String sourceId) {
        // As in reload, a null id selects the all-sources call. That call sits outside the
        // DataNotFound mapping.
        if (sourceId == null) {
            return dataSourceMgr.fingerprintAll();
        } else {
            try {
                return dataSourceMgr.fingerprint(sourceId);
            } catch (DataNotFound e) {
                LoggingUtil.logException(logger,
                        "Fingerprint: data not found", e);
                throw new NotFound(e.getExceptionMessages(), null);
            }
        }
    }

}
