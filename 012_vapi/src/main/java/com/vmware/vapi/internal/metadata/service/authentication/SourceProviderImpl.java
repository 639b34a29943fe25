/*
 * Exposes the create, delete, get, list, reload and fingerprint operations for metadata sources by
 * forwarding each call to a DataSourceManager and completing the AsyncContext. create turns the
 * requested type into a DataSourceSpec that holds either a file path or a remote address, and get
 * reverses this by asking the stored spec whether it is remote. Each method catches the manager's
 * exceptions and sets standard errors (InvalidArgument, NotFound, AlreadyExists) on the context.
 * For reload and fingerprint, a null source id means all sources.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.metadata.authentication.SourceProvider;
import com.vmware.vapi.metadata.authentication.SourceTypes;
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
 * Implements API methods for managing data sources.
 *
 */
public final class SourceProviderImpl implements SourceProvider {

    /**
     * Shared log text for the argument and parse failures in create; the DataNotFound path in
     * create uses it too.
     */
    private static final String INVALID_INPUT = "Invalid input";
    private static final Logger logger =
            LoggerFactory.getLogger(SourceProviderImpl.class);

    /**
     * Both collaborators are required: the constructor rejects null for either one with
     * Validate.notNull.
     */
    private final DataSourceManager dataSourceMgr;
    private final MessageFactory messageFactory;

    public SourceProviderImpl(DataSourceManager dataSourceMgr,
            MessageFactory messageFactory) {
        Validate.notNull(dataSourceMgr);
        Validate.notNull(messageFactory);
        this.dataSourceMgr = dataSourceMgr;
        this.messageFactory = messageFactory;
    }

    @Override
    public void create(String sourceId, SourceTypes.CreateSpec spec,
            AsyncContext<Void> asyncContext) {
        try {
            // The switch reads the enum value of the requested type. FILE and REMOTE each build
            // the spec from one string, the file path or the address, plus the description.
            switch (spec.getType().getEnumValue()) {
                case FILE:
                    dataSourceMgr.add(sourceId,
                            new DataSourceManager.DataSourceSpec(spec.getFilepath(),
                                               spec.getDescription()));
                    asyncContext.setResult(null);
                    break;
                case REMOTE:
                    dataSourceMgr.add(sourceId,
                            new DataSourceManager.DataSourceSpec(spec.getAddress(),
                                               spec.getDescription()));
                    asyncContext.setResult(null);
                    break;
                // Any other type becomes an InvalidArgumentException with a localized message
                // naming the type, and the catch below converts it like any other invalid input.
                default:
                    throw new InvalidArgumentException(
                            messageFactory.buildMessage(
                                "metadata.sources.invalid.source.type",
                                spec.getType().getEnumValue().toString()));
            }
        } catch (InvalidArgumentException e) {
            // Invalid arguments and parse errors are both reported as InvalidArgument and logged
            // only at debug level, while not-found and already-exists failures are logged through
            // LoggingUtil.
            logger.debug(INVALID_INPUT, e);
            asyncContext.setError(
                    new InvalidArgument(e.getExceptionMessages(), null));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, INVALID_INPUT, e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        } catch (AlreadyExistsException e) {
            // Adding an id that the manager already holds is reported to the caller as
            // AlreadyExists.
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
            // Success is set only after remove returns, so a missing id yields NotFound instead.
            dataSourceMgr.remove(sourceId);
            asyncContext.setResult(null);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Delete: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void get(String sourceId, AsyncContext<SourceTypes.Info> asyncContext) {
        try {
            DataSourceManager.DataSourceSpec spec = dataSourceMgr.get(sourceId);
            SourceTypes.Info result = new SourceTypes.Info();
            result.setDescription(spec.getDescription());
            // The stored spec decides which field is filled: a remote spec yields type REMOTE with
            // its address, and no file path is set on that path.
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
        // Returns the manager's identifiers unchanged; no error mapping is done here.
        asyncContext.setResult(dataSourceMgr.list());
    }

    @Override
    public void reload(String sourceId, AsyncContext<Void> asyncContext) {
        // A null id reloads every source, and that branch has no DataNotFound handling. A named id
        // that the manager does not know is reported as NotFound.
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
        // As with reload, null selects the combined fingerprint of all sources, while a given id
        // is fingerprinted alone and a missing id maps to NotFound.
        if (sourceId == null) {
            // report a fingerprint of all data sources
            asyncContext.setResult(dataSourceMgr.fingerprintAll());
        } else {
            try {
                asyncContext.setResult(dataSourceMgr.fingerprint(sourceId));
            } catch (DataNotFound e) {
                LoggingUtil.logException(
                        logger, "Fingerprint: data not found", e);
                asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
            }
        }
    }
}
