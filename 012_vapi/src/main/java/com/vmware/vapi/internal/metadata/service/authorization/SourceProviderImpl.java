/*
 * Manages the metadata sources held by a DataSourceManager: registering, removing, describing,
 * listing, reloading and fingerprinting them. Each method forwards to the manager and completes
 * the AsyncContext. Void operations complete with a null result, and checked lookup or validation
 * failures become the matching standard error. create is the only method that validates input. It
 * turns the spec's type into a file path or a remote address for a DataSourceSpec. get reverses
 * this and rebuilds the type from the spec. reload and fingerprint treat a null sourceId as a
 * request for every source.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.metadata.privilege.SourceProvider;
import com.vmware.vapi.metadata.privilege.SourceTypes;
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

public class SourceProviderImpl implements SourceProvider {
    /**
     * This message is shared by the debug logs for rejected input and by the LoggingUtil call for
     * DataNotFound in create.
     */
    private static final String INVALID_INPUT = "Invalid input";
    private static final Logger logger = LoggerFactory.getLogger(SourceProviderImpl.class);

    private final DataSourceManager dataSourceMgr;
    /**
     * Builds the localized message for an unsupported source type in create.
     */
    private final MessageFactory messageFactory;

    public SourceProviderImpl(DataSourceManager dataSourceMgr, MessageFactory messageFactory) {
        Validate.notNull(dataSourceMgr);
        Validate.notNull(messageFactory);
        this.dataSourceMgr = dataSourceMgr;
        this.messageFactory = messageFactory;
    }

    @Override
    public void create(String sourceId, SourceTypes.CreateSpec spec,
        AsyncContext<Void> asyncContext) {
        try {
            // Both supported kinds store a single location string in DataSourceSpec, so the type
            // only decides which field of the spec is read.
            switch (spec.getType().getEnumValue()) {
            case FILE:
                dataSourceMgr.add(sourceId,
                                  new DataSourceManager.DataSourceSpec(spec.getFilepath(), spec.getDescription()));
                asyncContext.setResult(null);
                break;
            case REMOTE:
                dataSourceMgr.add(sourceId,
                                  new DataSourceManager.DataSourceSpec(spec.getAddress(), spec.getDescription()));
                asyncContext.setResult(null);
                break;
            // Any enum value other than FILE or REMOTE is thrown here and caught just below, so it
            // reaches the caller as InvalidArgument. The unknown value's text is the message
            // argument.
            default:
                throw new InvalidArgumentException(
                        messageFactory.buildMessage(
                                "metadata.sources.invalid.source.type",
                                new String[] { spec.getType().getEnumValue().toString() }));
            }
        } catch (InvalidArgumentException e) {
            logger.debug(INVALID_INPUT, e);
            asyncContext.setError(new InvalidArgument(e.getExceptionMessages(), null));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, INVALID_INPUT, e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        } catch (AlreadyExistsException e) {
            LoggingUtil.logException(logger, "Source already exists", e);
            asyncContext.setError(new AlreadyExists(e.getExceptionMessages(), null));
        } catch (ParserException e) {
            logger.debug(INVALID_INPUT, e);
            asyncContext.setError(new InvalidArgument(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void delete(String sourceId, AsyncContext<Void> asyncContext) {
        try {
            dataSourceMgr.remove(sourceId);
            // This runs only if remove returns normally, so a failed removal never also sets a
            // result.
            asyncContext.setResult(null);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Delete: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void get(String sourceId, AsyncContext<SourceTypes.Info> asyncContext) {
        try {
            // The spec carries no type field, so isRemote decides the reported type. Only one of
            // address and filepath is filled in; a remote source, for example, gets its address
            // and the REMOTE type and no filepath.
            final DataSourceManager.DataSourceSpec spec = dataSourceMgr.get(sourceId);
            final SourceTypes.Info result = new SourceTypes.Info();
            result.setDescription(spec.getDescription());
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

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The manager's list is handed back as is, with no copy made here.
        asyncContext.setResult(dataSourceMgr.list());
    }

    @Override
    public void reload(String sourceId, AsyncContext<Void> asyncContext) {
        // A null id means reload everything. Only the single-id path handles DataNotFound.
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

    @Override
    public void fingerprint(String sourceId, AsyncContext<String> asyncContext) {
        // Like reload, a null id asks for the fingerprint of all sources, taken from
        // fingerprintAll. A given id that is not registered ends as NotFound.
        if (sourceId == null) {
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
