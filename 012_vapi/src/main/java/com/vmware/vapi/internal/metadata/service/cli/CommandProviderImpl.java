package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.cli.CommandProvider;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.cli.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Provides methods for retrieving CLI command meta
 * data information. {@link com.vmware.vapi.metadata.cli.CommandProvider}
 */
public final class CommandProviderImpl implements CommandProvider {

    private final DataSource dataProvider;

    /**
     * Creates an instance of CommandProvider
     *
     * @param dataProvider data source to fetch the data from
     */
    public CommandProviderImpl(DataSource dataProvider) {
        // The data source is required; a null value fails here instead of on the first request.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    /**
     * List identities of all commands in the given namespace.
     *
     * @param nspPath
     *            String The path of the namespace (the base path is the current
     *            namespace) The namespace path is a string composed by
     *            concatenation of the namespace's name and all its ancestors
     *            names, separated by a dot (e.g. vmware.vcenter.vm). For root
     *            namespace the path is an empty string.
     * @param asyncContext
     *            The {@link AsyncContext} indicating the successful completion
     *            of the method status.
     */
    @Override
    public void list(String nspPath, final AsyncContext<List<CommandTypes.Identity>> asyncContext) {
        try {
            // The merge rule comes from the caller's invocation context, so filtered commands
            // appear only for callers whose context selects them.
            asyncContext.setResult(dataProvider.listCommands(nspPath, MergeRule
                    .getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // DataNotFound from the source is reported as the standard NotFound error, carrying
            // the same messages.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    /**
     * Get metadata of a command.
     *
     * @param cmdId
     *            The command identity.
     * @param asyncContext
     *            The {@link AsyncContext} indicating the successful completion
     *            of the method status.
     */
    @Override
    public void get(CommandTypes.Identity cmdId, final AsyncContext<CommandTypes.Info> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getCommand(cmdId, MergeRule
                    .getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    /**
     * Get a checksum representing the state of the whole collection of
     * commands served by this backend. The collection may be filtered by a set
     * of filters passed to the backend. The checksum will be different in case
     * of changes in the command schemas or addition/removal of commands.
     *
     * @param asyncContext
     *            The {@link AsyncContext} with {@link String} result.
     */
    @Override
    public void fingerprint(AsyncContext<String> asyncContext) {
        StringBuilder compositeId = new StringBuilder();
        MergeRule merge = MergeRule.getMergeRule(asyncContext.getInvocationContext());
        try {
            // A null path lists the commands of every namespace. The info strings are concatenated
            // in the order listCommands returns them, and the merge rule is applied, so callers
            // with different rules get different fingerprints.
            for (CommandTypes.Identity cmdId : dataProvider.listCommands(null, merge)) {
                CommandTypes.Info cmdInfo = dataProvider.getCommand(cmdId, merge);
                compositeId.append(cmdInfo.toString());
            }
        } catch (DataNotFound e) {
            // No commands - fingerprint the empty content
        }
        // When no command is found, the fingerprint is taken of the empty string, so an empty
        // collection still yields a result instead of an error.
        asyncContext.setResult(ParserUtils.fingerprint(compositeId
                .toString()));
    }
}
