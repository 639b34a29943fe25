/*
 * Adapts a host's API metadata and calls so they can be served from an aggregating endpoint, by
 * implementing RoutingLogic. patchComponent and patchCliMetadata rewrite the host-side package
 * prefix (patchingPackageName) into the aggregator-side prefix (patchingPackageNameAtVcenter) and
 * add a required host_id parameter to every operation and CLI command. invoke does the reverse at
 * call time: it reads host_id, looks up the host URL through HostChecker, removes host_id from the
 * input and maps the interface name back to the host-side prefix. It then forwards the call over a
 * JSON protocol connection and turns failures into standard error results built from the
 * esx-routing resource bundle.
 */
package com.vmware.vapi.vcenter.esx;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.client.exception.ConnectionException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.internal.metadata.service.cli.MetadataCliDataSource;
import com.vmware.vapi.internal.util.async.StrictAsyncHandle;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.ErrorInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.converter.PackageInfoToMethodDefinitions;
import com.vmware.vapi.metadata.service.cli.DataSource;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.provider.aggregator.PatchableCliMetadata;
import com.vmware.vapi.provider.aggregator.PatchingUtilities;
import com.vmware.vapi.provider.aggregator.RoutingLogic;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vapi.std.errors.OperationNotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link RoutingLogic}. This class implements
 * the patching and invocation related logic to make ESX APIs
 * available at vCenter.
 */
public class EsxRoutingLogicImpl implements RoutingLogic {
    /**
     * Resource names handed back unchanged by getSeedingMetamodelFiles; the constructor rejects
     * null but does not check the contents.
     */
    final private Set<String> seedingMetamodelFiles;
    /**
     * CLI resource names handed back unchanged by getSeedingCliFiles; validated non-null in the
     * constructor.
     */
    final private Set<String> seedingCliFiles;
    /**
     * Names matched by isBlackListed during patchComponent; this is an immutable empty set.
     */
    final private Set<String> blacklistServices = Collections.<String>emptySet();

    // Error messages
    private final static String HOST_UNEXPECTED_ERROR_MESSAGE_ID = "esx.routing.host.unexpected_error";
    /**
     * Message ids from here down are keys into the esx-routing bundle, read through
     * ESX_MESSAGE_FACTORY by getErrorResult.
     */
    private final static String HOST_OLDER_VERSION_MESSAGE_ID = "esx.routing.host.older_version";
    private final static String HOST_INACCESSIBLE_MESSAGE_ID = "esx.routing.host.inaccessible";
    private final static String HOST_NOT_FOUND_MESSAGE_ID = "esx.routing.host.not_found";
    private final static String HOST_ID_PARAM_MISSING_MESSAGE_ID = "esx.routing.host.param.missing";
    private final static String HOST_ID_PARAM_INVALID_MESSAGE_ID = "esx.routing.host.param.invalid_type";

    // Standard errors
    private final static String STD_RESOURCE_INACCESSIBLE_ERROR_NAME = "com.vmware.vapi.std.errors.resource_inaccessible";

    // Name of the additonal paramter
    private final static String HOST_ID_PARAM_NAME = "host_id";
    /**
     * CLI spelling of host_id, passed to addParamToAllCommandsInNamespace as the long option.
     */
    private final static String HOST_ID_PARAM_CLI_LONG_OPTION = "host-id";
    private final static String HOST_ID_PARAM_DESC = "ID of ESX host to which the calls has to be routed";
    /**
     * Type name for the CLI parameter; the metamodel parameter instead uses a BUILTIN STRING Type
     * built in patchComponent.
     */
    private final static String HOST_ID_PARAM_TYPE = "string";

    /**
     * Only a component whose name equals this one is rewritten; any other is returned as is.
     */
    private final String patchingComponentName;
    /**
     * Host-side prefix, swapped for the next field when patching metadata and restored from it in
     * invoke.
     */
    private final String patchingPackageName;
    private final String patchingPackageNameAtVcenter;

    /**
     * Loaded with the default locale and passed to PatchableCliMetadata and MetadataCliDataSource.
     */
    private static final MessageFactory METADATA_MESSAGE_FACTORY =
        new MessageFactory(ResourceBundle.getBundle("metadataservice"));

    /**
     * Loaded with Locale.US, so every error message built by getErrorResult uses the US bundle.
     */
    private static final MessageFactory ESX_MESSAGE_FACTORY =
        new MessageFactory(ResourceBundle.getBundle("esx-routing", Locale.US));

    private final static Logger logger = LoggerFactory.getLogger(EsxRoutingLogicImpl.class);

    /**
     * componentName selects which component patchComponent rewrites; the two package names form
     * the prefix pair used in both directions.
     */
    public EsxRoutingLogicImpl(String componentName, String packageName,
                               String packageNameAtVcenter,
                               Set<String> seedingMetamodelFiles,
                               Set<String> seedingCliFiles) {
        Validate.notNull(seedingMetamodelFiles);
        Validate.notNull(seedingCliFiles);
        this.seedingMetamodelFiles = seedingMetamodelFiles;
        this.seedingCliFiles = seedingCliFiles;
        this.patchingComponentName = componentName;
        this.patchingPackageName = packageName;
        this.patchingPackageNameAtVcenter = packageNameAtVcenter;
    }

    /**
     * Rebuilds the component level by level (operations, then services, then packages) and keeps
     * structures, enumerations, constants and metadata as they were. Entries are keyed by their
     * renamed names, so if two old names map to the same new name the later one replaces the
     * earlier. Documentation strings are rewritten with String.replace, which changes every
     * literal occurrence of the prefix, not just a leading one.
     */
    @Override
    public ComponentData patchComponent(ComponentData componentData) {
        Validate.notNull(componentData);
        final ComponentInfo componentInfo = componentData.getInfo();
        // If there is a name mismatch, it means that the patching is related to 
        // a component for which the patcher logic was not implemented.
        if (!componentInfo.getName().equals(this.patchingComponentName)) {
            logger.info("Not patching component: " + componentInfo.getName());
            return componentData;
        }

        // Iterating the entry set but reading names from the PackageInfo itself means the map keys
        // are never used.
        final Set<Entry<String, PackageInfo>> oldPackages =
                componentInfo.getPackages().entrySet();
        final HashMap<String, PackageInfo> patchedPackages = new HashMap<String, PackageInfo>();

        // Traverse all the packages within the component
        for (Entry<String, PackageInfo> packInfoEntry : oldPackages) {
            final PackageInfo oldPackageInfo = packInfoEntry.getValue();
            final String oldPackageName = oldPackageInfo.getName();
            if (isBlackListed(oldPackageName)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Filtering out package: " + oldPackageName);
                }
                continue;
            }
            // For example, with prefixes "a.b" and "x.y", a package named "a.b.c" would become
            // "x.y.c".
            final String newPackageName = PatchingUtilities.replacePathPrefix(
                oldPackageName, this.patchingPackageName,
                this.patchingPackageNameAtVcenter);

            final Set<Entry<String, ServiceInfo>> oldServices =
                    oldPackageInfo.getServices().entrySet();
            final Map<String, ServiceInfo> patchedServices = new HashMap<String, ServiceInfo>();

            // Traverse the all the services within the package
            for (Entry<String, ServiceInfo> serviceInfoEntry : oldServices) {
                final ServiceInfo oldServiceInfo = serviceInfoEntry.getValue();
                final String serviceName = oldServiceInfo.getName();
                // Filter out the blacklisted services
                if (isBlackListed(serviceName)) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Filtering out service: " + serviceName);
                    }
                    continue;
                }
                final String newServiceName = PatchingUtilities.replacePathPrefix(
                    serviceName, this.patchingPackageName,
                    this.patchingPackageNameAtVcenter);
                final Set<Entry<String, OperationInfo>> oldOperations =
                        oldServiceInfo.getOperations().entrySet();
                final Map<String, OperationInfo> operations = new HashMap<String, OperationInfo>();

                // Traverse all the operations within the service
                for (Entry<String, OperationInfo> opInfoEntry : oldOperations) {
                    // The params and errors lists are copied into new ArrayLists before building,
                    // so the add calls below change only the new OperationInfo, never the source
                    // metadata.
                    final OperationInfo opInfo = opInfoEntry.getValue();
                    // Create a new OperationInfo with an additional parameter
                    // and additional errors.
                    OperationInfo newOpInfo = new OperationInfo.Builder(
                            opInfo.getName(),
                            new ArrayList<FieldInfo>(opInfo.getParams()),
                            opInfo.getOutput(),
                            new ArrayList<ErrorInfo>(opInfo.getErrors()),
                            new HashMap<>(opInfo.getMetadata()),
                            opInfo.getDocumentation().replace(this.patchingPackageName,
                                                              this.patchingPackageNameAtVcenter))
                    .build();
                    // Add an extra parameter as first parameter
                    newOpInfo.getParams().add(0,
                            new FieldInfo.Builder(
                                    HOST_ID_PARAM_NAME,
                                    new Type.Builder(Type.Category.BUILTIN).setBuiltinType(Type.BuiltinType.STRING).build(),
                                    Collections.emptyMap(),
                                    HOST_ID_PARAM_DESC)
                            .build());
                    // Add extra errors
                    newOpInfo.getErrors().add(new ErrorInfo.Builder(
                                        STD_RESOURCE_INACCESSIBLE_ERROR_NAME,
                                        "if a connection cannot be established with the "
                                        + "host machine that has ID, "
                                        + "{@param.name host_id}.")
                                    .build());
                    // Matches the not_found result invoke returns when HostChecker has no URL for
                    // the host_id.
                    newOpInfo.getErrors().add(new ErrorInfo.Builder(
                                        "com.vmware.vapi.std.errors.not_found",
                                        "if the host machine associated with {@param.name host_id} does not exist.")
                                    .build());
                    // Operation names are not renamed; only services, packages and documentation
                    // carry the prefix.
                    operations.put(newOpInfo.getName(), newOpInfo);
                }
                final ServiceInfo newServiceInfo = new ServiceInfo.Builder(newServiceName,
                        operations,
                        oldServiceInfo.getStructures(),
                        oldServiceInfo.getEnumerations(),
                        oldServiceInfo.getConstants(),
                        oldServiceInfo.getMetadata(),
                        oldServiceInfo.getDocumentation().replace(patchingPackageName,
                                patchingPackageNameAtVcenter))
                .build();
                patchedServices.put(newServiceName, newServiceInfo);
            }
            PackageInfo newPackageInfo = new PackageInfo.Builder(
                    newPackageName,
                    oldPackageInfo.getStructures(),
                    oldPackageInfo.getEnumerations(),
                    patchedServices,
                    oldPackageInfo.getMetadata(),
                    oldPackageInfo.getDocumentation().replace(
                            patchingPackageName,
                            patchingPackageNameAtVcenter))
            .build();
            // Packages that are filtered out are absent from this map rather than copied
            // unchanged.
            patchedPackages.put(newPackageName, newPackageInfo);
        }

        // Build the component data using the newly built component
        final ComponentInfo patchedComponent =
                new ComponentInfo.Builder(patchingPackageNameAtVcenter,
                        patchedPackages, componentInfo.getMetadata(),
                        componentInfo.getDocumentation().replace(
                                patchingPackageName,
                                patchingPackageNameAtVcenter))
        .build();
        // The fingerprint comes from the patched component's toString, so it reflects the renamed
        // content instead of reusing the original fingerprint.
        return new ComponentData.Builder(patchedComponent,
                ParserUtils.fingerprint(patchedComponent.toString()))
        .build();
    }

    /**
     * The order matters: namespaces are renamed before the parameter is added, which is why the
     * parameter is added under the aggregator-side name.
     */
    @Override
    public DataSource patchCliMetadata(DataSource cliDataSource) {
        Validate.notNull(cliDataSource);
        final NamespaceTypes.Identity targetIdentity = PatchableCliMetadata.getNamespaceIdentity(this.patchingPackageName);
        // If the data source has no namespace for the host-side package, it is returned unchanged
        // and no copy is made.
        if (!cliDataSource.listNamespaces(null).contains(
            targetIdentity)) {
            // patching of CLI metadata will be required only if root namespace
            // created from the service package name exists
            return cliDataSource;
        }

        final PatchableCliMetadata patchingCliMetadata = new PatchableCliMetadata(
                METADATA_MESSAGE_FACTORY, Collections.emptySet());
        // Add the the commands from all the data source
        patchingCliMetadata.addNamespacesAndCommands(cliDataSource);
        // Rename the namespaces having patchingPackageName as prefix
        patchingCliMetadata.renameNamespaces(this.patchingPackageName,
                                             this.patchingPackageNameAtVcenter);

        // Add an option parameter "host_id" to all the commands in the
        // namespace for the service
        patchingCliMetadata.addParamToAllCommandsInNamespace(this.patchingPackageNameAtVcenter,
                HOST_ID_PARAM_NAME,
                HOST_ID_PARAM_TYPE,
                HOST_ID_PARAM_DESC,
                HOST_ID_PARAM_CLI_LONG_OPTION);

        // The result is a new data source built from the patched namespaces and commands; the
        // input data source is left as it was.
        return new MetadataCliDataSource(patchingCliMetadata.getNamespaces(),
                                         patchingCliMetadata.getCommands(),
                                         METADATA_MESSAGE_FACTORY);
    }

    /**
     * Each early exit sets an error result on asyncHandle and returns, so the handle gets exactly
     * one result on those paths. The order of checks is: host_id present, host_id is a string,
     * host known. Only after all three pass is a connection opened.
     */
    @Override
    public void invoke(ExecutionContext ctx, MethodIdentifier methodId,
            DataValue input, final AsyncHandle<MethodResult> asyncHandle) {
        Validate.notNull(ctx);
        Validate.notNull(methodId);
        Validate.notNull(input);
        Validate.notNull(asyncHandle);

        // Find the value of the additional parameter
        final StructValue inputStructure = (StructValue) input;

        // A missing host_id yields invalid_argument with no message arguments.
        if (!inputStructure.hasField(HOST_ID_PARAM_NAME)) {
            // Missing value for additional parameter
            asyncHandle.setResult(getErrorResult(
                    HOST_ID_PARAM_MISSING_MESSAGE_ID,
                    "com.vmware.vapi.std.errors.invalid_argument"));
            return;
        }

        // Get the value of the host_id
        final String hostId;
        try {
            // getString throws CoreException when host_id exists but is not a string; that becomes
            // an invalid_argument error with a different message id.
            hostId = inputStructure.getString(HOST_ID_PARAM_NAME);
        } catch (CoreException ex) {
            // Invalid value for additional parameter
            asyncHandle.setResult(getErrorResult(
                    HOST_ID_PARAM_INVALID_MESSAGE_ID,
                    "com.vmware.vapi.std.errors.invalid_argument"));
            return;
        }

        // A new HostChecker is built on each call, and a null URL means the id is not in its
        // table.
        final String url = new HostChecker().getUrlOfHost(hostId);
        if (url == null) {
            // Host with the given ID is not registered
            asyncHandle.setResult(getErrorResult(
                    HOST_NOT_FOUND_MESSAGE_ID,
                    "com.vmware.vapi.std.errors.not_found",
                    hostId));
            return;
        }
        // Filter out the additional parameter from the input data value
        final StructValue hostInputStructure = new StructValue("operation-input");
        for (Map.Entry<String, DataValue> field : inputStructure.getFields().entrySet()) {
            if (!field.getKey().equals(HOST_ID_PARAM_NAME)) {
                hostInputStructure.setField(field.getKey(), field.getValue());
            }
        }

        // Restore the ESX specific name
        final String targetInterfaceName = PatchingUtilities.replacePathPrefix(
            methodId.getInterfaceIdentifier().getName(),
            this.patchingPackageNameAtVcenter,
            this.patchingPackageName);

        // Call the ESX API using json over http protocol
        logger.debug("Calling method on ESX: " + methodId);
        JsonProtocolConnectionFactory protocolFactory =  new JsonProtocolConnectionFactory();
        // A new connection is opened for each invocation and closed in either callback of the
        // wrapping handle.
        final ProtocolConnection connection = protocolFactory.getInsecureConnection("http", url);
        // This handle sits between the host call and the caller's handle: it forwards progress
        // unchanged and disconnects before translating the outcome.
        AsyncHandle<MethodResult> handle = new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
                asyncHandle.updateProgress(progress);
            }

            @Override
            public void setResult(MethodResult result) {
                connection.disconnect();
                if (result.getError() != null) {
                    ErrorValue error = result.getError();
                    // Names are compared after neutralizing, so an operation_not_found reported by
                    // the host matches OperationNotFound regardless of spelling. It is reported
                    // with the method's full name and the host id.
                    if (PackageInfoToMethodDefinitions.getNeutralizedName(error.getName()).equals(
                                PackageInfoToMethodDefinitions.getNeutralizedName(
                                    OperationNotFound.class.getName()))) {
                        asyncHandle.setResult(getErrorResult(
                                HOST_OLDER_VERSION_MESSAGE_ID,
                                "com.vmware.vapi.std.errors.operation_not_found",
                                methodId.getFullyQualifiedName(),
                                hostId));
                    } else {
                        // Any other host error is replaced by internal_server_error, so the host's
                        // own error details are not passed on.
                        asyncHandle.setResult(getErrorResult(
                                HOST_UNEXPECTED_ERROR_MESSAGE_ID,
                                "com.vmware.vapi.std.errors.internal_server_error", methodId.getFullyQualifiedName()));
                    }
                } else {
                    asyncHandle.setResult(result);
                }
            }

            @Override
            public void setError(RuntimeException error) {
                connection.disconnect();
                // ConnectionException is reported as resource_inaccessible with the URL and host
                // id as message arguments; any other exception becomes internal_server_error.
                if (error instanceof ConnectionException) {
                    asyncHandle.setResult(getErrorResult(
                            HOST_INACCESSIBLE_MESSAGE_ID,
                            STD_RESOURCE_INACCESSIBLE_ERROR_NAME,
                            url,
                            hostId));
                } else {
                    asyncHandle.setResult(getErrorResult(
                            HOST_UNEXPECTED_ERROR_MESSAGE_ID,
                            "com.vmware.vapi.std.errors.internal_server_error", methodId.getFullyQualifiedName()));
                }
            }
        };
        // The call goes to the host-side interface name with the operation name unchanged and the
        // filtered input, inside a StrictAsyncHandle wrapper.
        final ApiProvider provider = connection.getApiProvider();
        provider.invoke(targetInterfaceName, methodId.getName(),
                hostInputStructure, ctx, new StrictAsyncHandle<MethodResult>(
                        handle));
    }

    @Override
    public Set<String> getBlackistServices() {
        return blacklistServices;
    }

    @Override
    public Set<String> getSeedingMetamodelFiles() {
        return this.seedingMetamodelFiles;
    }

    @Override
    public Set<String> getSeedingCliFiles() {
        return seedingCliFiles;
    }

    /**
     * Return a method result indicating error
     *
     * @param messageId locale specific error string identifier
     * @param errorName standard error name
     * @param args Error arguments
     * @return Method result carrying error
     */
    private MethodResult getErrorResult(String messageId, String errorName,
                                        String... args) {
        // The args fill the message template for messageId; every error result is also logged at
        // error level.
        final Message msg = ESX_MESSAGE_FACTORY.buildMessage(messageId, args);
        final ErrorValue errVal = StandardDataFactory.createErrorValueForMessages(
            errorName, Arrays.asList(new Message[] {msg}));
        logger.error(errVal.getName() + " => " + msg);
        return MethodResult.newErrorResult(errVal);
    }

    /**
     * Return a method result indicating error
     *
     * @param messageId locale specific error string identifier
     * @param errorName standard error name
     * @return Method result carrying error
     */
    private MethodResult getErrorResult(String messageId, String errorName) {
        // Same as the overload above but with no message arguments, used by the host_id validation
        // errors.
        final Message msg = ESX_MESSAGE_FACTORY.buildMessage(messageId, new String[]{});
        final ErrorValue errVal = StandardDataFactory.createErrorValueForMessages(
            errorName, Arrays.asList(new Message[] { msg }));
        logger.error(errVal.getName() + " => " + msg);
        return MethodResult.newErrorResult(errVal);
    }

    /**
     * Check whether the given element name matches with any of the blacklisted
     * element name.
     *
     * @param elementName name of the element to check
     * @return true if the given element matches with a blacklisted element,
     * false otherwise
     */
    private boolean isBlackListed(String elementName) {
        // Both sides are neutralized before comparing, so names that differ only in naming style
        // still match.
        final String neutralElementName = PackageInfoToMethodDefinitions.getNeutralizedName(
            elementName);
        for (String blacklistedService : blacklistServices) {
            if (neutralElementName.equals(PackageInfoToMethodDefinitions
                    .getNeutralizedName(blacklistedService))) {
                return true;
            }
        }
        return false;
    }
}
