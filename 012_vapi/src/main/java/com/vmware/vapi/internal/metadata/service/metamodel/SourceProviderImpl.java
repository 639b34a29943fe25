/*
 * Serves create, delete, get, list, reload and fingerprint requests for metadata sources by
 * passing each one to a shared DataSourceManager and reporting the outcome through the caller's
 * AsyncContext instead of a return value. Checked exceptions from the manager become standard
 * errors: DataNotFound becomes NotFound, AlreadyExistsException becomes AlreadyExists, and
 * invalid-argument or parser failures become InvalidArgument. A null source id for reload or
 * fingerprint covers every source at once.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.metadata.metamodel.SourceProvider;
import com.vmware.vapi.metadata.metamodel.SourceTypes;
import com.vmware.vapi.metadata.service.AlreadyExistsException;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.InvalidArgumentException;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.std.errors.AlreadyExists;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of SourceProvider.
 */
public class SourceProviderImpl implements SourceProvider {

    /**
     * Registry of sources shared by every operation; this class keeps no source state of its own.
     */
    private final DataSourceManager dataSourceMgr;
    /**
     * Used only in create, to build the localized message for an unsupported source type.
     */
    private final MessageFactory messageFactory;

    /**
     * Shared log text for the invalid-argument, not-found and parser branches of create.
     */
    private static final String INVALID_INPUT = "Invalid input";
    private static final Logger logger = LoggerFactory.getLogger(SourceProviderImpl.class);

    /**
     * Constructor
     *
     * @param dataSourceMgr DataSourceManager responsible for keeping track of
     *   source input streams.
     * @param messageFactory Message factory for the locale
     */
    public SourceProviderImpl(DataSourceManager dataSourceMgr, MessageFactory messageFactory){
        // Both collaborators are required, and Validate.notNull throws IllegalArgumentException on
        // null, so a half-built provider cannot exist.
        Validate.notNull(dataSourceMgr);
        Validate.notNull(messageFactory);
        this.dataSourceMgr = dataSourceMgr;
        this.messageFactory = messageFactory;
    }

    /**
     * Implementation of create operation.
     *
     * @param sourceId source id
     * @param spec specification for the new source
     * @param asyncContext context to send results
     */
    @Override
    public void create(String sourceId, SourceTypes.CreateSpec spec, AsyncContext<Void> asyncContext) {
        try {
            // The spec's type decides which field locates the source: FILE passes the file path,
            // REMOTE the address. Both go into the same DataSourceSpec constructor along with the
            // description.
            switch (spec.getType().getEnumValue()) {
            case FILE:
                dataSourceMgr.add(sourceId, new DataSourceManager.DataSourceSpec(spec.getFilepath(), spec.getDescription()));
                // The result is set only after add returns, so a failed add reaches one of the
                // catch blocks below instead.
                asyncContext.setResult(null);
                break;

            case REMOTE:
                dataSourceMgr.add(sourceId, new DataSourceManager.DataSourceSpec(spec.getAddress(), spec.getDescription()));
                asyncContext.setResult(null);
                break;

            default:
                // Reached for any enum value other than FILE or REMOTE; the exception is caught
                // below and reported as InvalidArgument rather than thrown to the caller.
                throw new InvalidArgumentException(messageFactory.buildMessage(
                        "metadata.sources.invalid.source.type",
                        new String[]{spec.getType().getEnumValue().toString()}));
            }
        } catch (InvalidArgumentException e) {
            // Invalid input is an expected client error, so it is logged only at debug level
            // before being reported as InvalidArgument.
            logger.debug(INVALID_INPUT, e);
            asyncContext.setError(new InvalidArgument(e.getExceptionMessages(), null));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, INVALID_INPUT, e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        } catch (AlreadyExistsException e) {
            // An id already registered with the manager is reported as AlreadyExists.
            LoggingUtil.logException(logger, "Source already exists", e);
            asyncContext.setError(new AlreadyExists(e.getExceptionMessages(), null));
        } catch (ParserException e) {
            // A source whose content fails to parse is treated like any other bad argument and
            // reported as InvalidArgument.
            logger.debug(INVALID_INPUT, e);
            asyncContext.setError(new InvalidArgument(e.getExceptionMessages(), null));
        }
    }

    /**
     * Implementation of delete operation.
     *
     * @param sourceId source id
     * @param asyncContext context to send results
     */
    @Override
    public void delete(String sourceId, AsyncContext<Void> asyncContext) {
        try {
            // An unknown id makes remove throw DataNotFound, which skips setResult and reports
            // NotFound.
            dataSourceMgr.remove(sourceId);
            asyncContext.setResult(null);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Delete: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    /**
     * Implementation of get operation.
     *
     * @param sourceId source id
     * @param asyncContext context to send results
     */
    @Override
    public void get(String sourceId, AsyncContext<SourceTypes.Info> asyncContext) {
        try {
            DataSourceManager.DataSourceSpec spec = dataSourceMgr.get(sourceId);
            SourceTypes.Info result = new SourceTypes.Info();
            result.setDescription(spec.getDescription());

            // The source type is derived from the stored spec, so only one of address and filepath
            // is filled. A remote spec yields REMOTE with its address; otherwise FILE with its
            // path.
            if (spec.isRemote()) {
                result.setAddress(spec.getRemoteAddress());
                result.setType(SourceType.REMOTE);
            } else {
                result.setFilepath(spec.getFilepath());
                result.setType(SourceType.FILE);
            }
            asyncContext.setResult(result);

        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    /**
     * Implementation of list operation.
     *
     * @param asyncContext context to send results
     */
    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // No exceptions are caught here; the manager's list is passed straight to the context.
        asyncContext.setResult(dataSourceMgr.list());
    }

    /**
     * Implementation of reload operation.
     *
     * @param sourceId source id
     * @param asyncContext context to send results
     */
    @Override
    public void reload(String sourceId, AsyncContext<Void> asyncContext) {
        // A null id reloads every source with no error path. A non-null unknown id yields
        // NotFound.
        if (sourceId == null) {
            dataSourceMgr.reloadAll();
            asyncContext.setResult(null);
        } else {
            try {
                dataSourceMgr.reload(sourceId);
                asyncContext.setResult(null);
            } catch (DataNotFound e) {
                LoggingUtil.logException(logger, "Reload: data not found", e);
                asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
            }
        }
    }

    /**
     * Implementation of fingerprint operation.
     *
     * @param sourceId source id
     * @param asyncContext context to send results
     */
    @Override
    public void fingerprint(String sourceId, AsyncContext<String> asyncContext) {
        if (sourceId == null) {
            // A null id returns one combined fingerprint over all sources instead of a per-source
            // value.
            asyncContext.setResult(dataSourceMgr.fingerprintAll());
        } else {
            try {
                asyncContext.setResult(dataSourceMgr.fingerprint(sourceId));
            } catch (DataNotFound e) {
                LoggingUtil.logException(logger, "Fingerprint: data not found", e);
                asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
            }
        }
    }
}
