/*
 * Aggregates API interfaces behind one ApiProvider. At construction it reads the seeding metamodel
 * and CLI JSON resources named by the routing logic, lets the routing logic patch each, and stores
 * the results as data sources in a ComponentDataManager. It then registers the read-only metadata
 * services built from those sources, the core interfaces built from the component infos, and three
 * introspection services. All of these interfaces share that manager. invoke finds the interface
 * for a service id and forwards the call through a strict handle, turning reported errors into
 * internal-server-error results and unknown services into operation-not-found results.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.cli.JsonCliSource;
import com.vmware.vapi.internal.metadata.service.cli.MetadataCliDataSource;
import com.vmware.vapi.internal.metadata.service.metamodel.JsonMetamodelSource;
import com.vmware.vapi.internal.provider.introspection.OperationIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ProviderIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ServiceIntrospectionService;
import com.vmware.vapi.internal.util.async.StrictAsyncHandle;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.converter.ComponentInfosToApiInterfaces;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.std.StandardDataFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides an ApiProvider that aggregates other ApiProviders
 * <p>
 * The InstanceAggregator parses the metamodels and CLIInfo of the registered ComponentData
 * and builds appropriate services and operations.
 * All of these services and operations are dispatched through the
 * routing logic.
 */
public class InstanceAggregator implements ApiProvider
{
   /** The default name of the aggregator. Used if a null or blank name is used in the constructor */
   private static final String INSTANCE_AGGREGATOR_DEFAULT_NAME = "InstanceAggregator";

   /** Message for unexpected exception in {@link #invoke} */
   private static final String INVOKE_METHOD_ERROR_MESSAGE_ID = "vapi.provider.aggregator.invokemethod.exception";

   /** Message string name to entry mapping */
   public static MessageFactory MESSAGE_FACTORY = new MessageFactory(ResourceBundle.getBundle("instance-aggregator", Locale.US));
   /**
    * Uses the default locale, unlike MESSAGE_FACTORY, which is fixed to Locale.US.
    */
   private static MessageFactory METADATA_MESSAGE_FACTORY = new MessageFactory(ResourceBundle.getBundle("metadataservice"));

   private static final String INVALID_INTERFACE_MESSAGE_ID = "vapi.method.input.invalid.interface";

   /** Error Definitions */
   final static Set<ErrorDefinition> AGGREGATOR_ERROR_DEFS = Collections.unmodifiableSet(
      new HashSet<ErrorDefinition>(
          Arrays.asList(StandardDataFactory.createStandardErrorDefinition(
                            "com.vmware.vapi.std.errors.internal_server_error"),
                        StandardDataFactory.createStandardErrorDefinition(
                            "com.vmware.vapi.std.errors.operation_not_found"))));

   /**
    * Packages excluded from core interface generation; getCoreServiceInterfaces adds them to the
    * blacklist.
    */
   private static final Set<String> METADATA_SERVICE_PACKAGES = new HashSet<String>(Arrays.asList(new String[] {
       "com.vmware.vapi", "com.vmware.vapi.metadata",
       "com.vmware.vapi.metadata.authentication", "com.vmware.vapi.metadata.authentication.service",
       "com.vmware.vapi.metadata.cli", "com.vmware.vapi.metadata.metamodel",
       "com.vmware.vapi.metadata.metamodel.resource", "com.vmware.vapi.metadata.metamodel.service",
       "com.vmware.vapi.metadata.privilege", "com.vmware.vapi.metadata.privilege.service",
       "com.vmware.vapi.metadata.routing", "com.vmware.vapi.metadata.routing.service",
       "com.vmware.vapi.std", "com.vmware.vapi.std.activation", "com.vmware.vapi.std.errors",
       "com.vmware.vapi.std.interposition", "com.vmware.vapi.std.introspection"}));

    /**
     * The name of the aggregator
     */
    private final String aggregatorName;
    /**
     * Shared with introspectionImpl, so introspection sees every interface registered later in the
     * constructor.
     */
    private final ComponentDataManager componentManager;

    /**
     * Blacklist services
     */
    private final Set<String> servicesBlacklist;

    /**
     * Instance of aggregator introspection implementation
     */
    private final InstanceAggregatorIntrospection introspectionImpl;

    /**
     * Supplies the seeding file names and patches both the metamodel and CLI data before
     * interfaces are built.
     */
    private final RoutingLogic routingLogic;

    private static final Logger logger = LoggerFactory.getLogger(InstanceAggregator.class);

    /**
     * Constructs an instance aggregator
     *
     * @param name The name of the aggregator
     * @param blackList list of components which are to be blacklisted
     * @param routingLogicImpl routing logic used to seed and patch the metadata, should not be null
     */
    public InstanceAggregator(String name, Set<String> blackList, RoutingLogic routingLogicImpl) {
        Validate.notNull(routingLogicImpl);
        // A name of null or only whitespace falls back to the default; otherwise it is trimmed, so
        // " agg " becomes "agg".
        if (name == null || name.trim().isEmpty()) {
            this.aggregatorName = INSTANCE_AGGREGATOR_DEFAULT_NAME;
        } else {
            this.aggregatorName = name.trim();
        }
        // The blacklist is copied, so later changes to the caller's set have no effect here.
        if (blackList == null) {
            this.servicesBlacklist = Collections.emptySet();
        } else {
            this.servicesBlacklist = new HashSet<String>(blackList);
        }
        this.routingLogic = routingLogicImpl;
        componentManager = new ComponentDataManager();
        // The introspection provider name is derived from the aggregator name, for example
        // "agg-IntrospectionService".
        this.introspectionImpl = new InstanceAggregatorIntrospection(aggregatorName + "-IntrospectionService", componentManager);
        // Order matters: both data sources must be set in componentManager before
        // getMetadataServiceInterfaces reads them. Any duplicate interface id across the three
        // batches makes addApiInterfaces throw out of this constructor.
        final List<ComponentInfo> compInfos = processMetamodelJsonFiles();
        processCliJsonFiles();
        componentManager.addApiInterfaces(getMetadataServiceInterfaces());
        componentManager.addApiInterfaces(getCoreServiceInterfaces(compInfos));
        componentManager.addApiInterfaces(getIntrospectionServiceInterfaces());
    }

    /**
     * Read the component metamodel data from Json files
     */
    private List<ComponentInfo> processMetamodelJsonFiles() {
        Set<ComponentData> componentDatas = new HashSet<ComponentData>();
        List<ComponentInfo> compInfos = new ArrayList<ComponentInfo>();
        // Each resource named by the routing logic is opened from the classpath. A missing one
        // aborts construction with DataNotFound.
        for (String metamodelXml : this.routingLogic.getSeedingMetamodelFiles()) {
            InputStream fileStream = IOUtil.getResourceAsStream(metamodelXml);
            if (fileStream != null) {
                Reader metadataFileReader = new BufferedReader(new InputStreamReader(fileStream));
                JsonMetamodelSource metamodelSource = new JsonMetamodelSource(metadataFileReader, METADATA_MESSAGE_FACTORY);
                List<String> components = metamodelSource.listIdentifiers(DataSource.DataType.COMPONENT);

                // Only the first component identifier listed by each file is read.
                ComponentData compData = metamodelSource.getComponentData(components.get(0));

                // The patched component, not the original, is stored in the data source and used
                // to build the core interfaces.
                ComponentData patchedComponent = this.routingLogic.patchComponent(compData);
                componentDatas.add(patchedComponent);

                compInfos.add(patchedComponent.getInfo());
                // Logs the package names before patching (sorted) and after patching, so changes
                // made by the routing logic can be compared.
                if (logger.isDebugEnabled()) {
                    ArrayList<String> packages = new ArrayList<String>(compData.getInfo().getPackages().keySet());
                    Collections.sort(packages);
                    logger.debug(compData.getInfo().getName() + ": " + packages);
                    logger.debug("After metamodel patching....");
                    logger.debug(patchedComponent.getInfo().getName() + ": " + patchedComponent.getInfo().getPackages().keySet());
                }
            } else {
                throw new DataNotFound(METADATA_MESSAGE_FACTORY.buildMessage(
                        "datasource.spec.filenotfound", new String[] {metamodelXml}));
            }
        }
        // One in-memory source is built over every patched component and replaces any earlier
        // metamodel source in the manager.
        this.componentManager.setMetamodelSource(
               new JsonMetamodelSource(componentDatas, METADATA_MESSAGE_FACTORY));
        return compInfos;
    }

    /**
     * Read the CLI data from Json files
     */
    private void processCliJsonFiles() {
        // Collects namespaces and commands from every CLI file, applying the blacklist, before a
        // single data source is built.
        PatchableCliMetadata allCliMetadata = new PatchableCliMetadata(MESSAGE_FACTORY, servicesBlacklist);
        for (String cliXml : this.routingLogic.getSeedingCliFiles()) {
            InputStream fileStream = IOUtil.getResourceAsStream(cliXml);
            if (fileStream != null) {
                Reader metadataFileReader = new BufferedReader(new InputStreamReader(fileStream));
                JsonCliSource cliSource = new JsonCliSource(metadataFileReader, METADATA_MESSAGE_FACTORY, servicesBlacklist, null);
                allCliMetadata.addNamespacesAndCommands(cliSource);
            } else {
                throw new DataNotFound(METADATA_MESSAGE_FACTORY.buildMessage(
                        "datasource.spec.filenotfound", new String[] {cliXml}));
            }
        }
        // The merged data is wrapped first and then passed to the routing logic, and only the
        // patched result is stored.
        final MetadataCliDataSource unPatchedCliSource = new MetadataCliDataSource(allCliMetadata.getNamespaces(),
                allCliMetadata.getCommands(), METADATA_MESSAGE_FACTORY);
        this.componentManager.setCliDataSource(this.routingLogic.patchCliMetadata(unPatchedCliSource));
    }

    /**
     * Creates the metadataservice interfaces
     */
    private List<ApiInterface> getMetadataServiceInterfaces() {
        // Metamodel and CLI service interfaces are concatenated into one list.
        List<ApiInterface> metadataInterfaces = MetadataServiceBuilder
                .createReadOnlyMetamodelServices(this.componentManager.getMetamodelDataSource());
        metadataInterfaces.addAll(MetadataServiceBuilder.createReadOnlyCliServices(
                this.componentManager.getCliDataSource()));
        return metadataInterfaces;
    }

    /**
     * Creates the core service interfaces, skipping blacklisted and metadata service packages
     */
    private List<ApiInterface> getCoreServiceInterfaces(List<ComponentInfo> compInfos) {
        Validate.notNull(compInfos);
        // A copy of the blacklist is used, so adding the metadata packages leaves
        // servicesBlacklist unchanged.
        final Set<String> doNotGenerataInterfacesFor = new HashSet<String>(this.servicesBlacklist);
        doNotGenerataInterfacesFor.addAll(METADATA_SERVICE_PACKAGES);
        return ComponentInfosToApiInterfaces.buildInterfaces(compInfos, this.routingLogic, doNotGenerataInterfacesFor);
    }

    /**
     * Returns interfaces to handle the introspection APIs
     */
    private List<ApiInterface> getIntrospectionServiceInterfaces() {
        List<ApiInterface> introspectionInterfaces = new ArrayList<ApiInterface>();
        introspectionInterfaces.add(new ProviderIntrospectionService(introspectionImpl));
        introspectionInterfaces.add(new ServiceIntrospectionService(introspectionImpl));
        introspectionInterfaces.add(new OperationIntrospectionService(introspectionImpl));
        return introspectionInterfaces;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        // Runtime exceptions thrown synchronously, such as a null service or operation id rejected
        // by Validate, go straight to the caller's handle as errors. They are not turned into
        // result values.
        try {
            invokeMethodInternal(serviceId, operationId, input, ctx, asyncHandle);
        } catch (RuntimeException ex) {
            logger.error("Exception thrown in invoke method", ex);
            asyncHandle.setError(ex);
        }
    }

    private void invokeMethodInternal(String serviceId,
            String operationId,
            DataValue input,
            ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle) {
        Validate.notNull(serviceId);
        Validate.notNull(operationId);

        // A fresh identifier is built from the raw id string for the lookup.
        ApiInterface iface = this.componentManager.getApiInterface(
                new InterfaceIdentifier(serviceId));

        // An unknown service is reported as an operation_not_found error result, and the interface
        // is never called.
        if (iface == null) {
            Message message = MessageFactory.getMessage(
                    INVALID_INTERFACE_MESSAGE_ID, new String[] {serviceId});
            logger.error(message.toString());
            asyncHandle.setResult(MethodResult.newErrorResult(ErrorValueFactory.buildErrorValue(
                    "com.vmware.vapi.std.errors.operation_not_found", new Message[] {message})));
            return;
        }
        MethodIdentifier methodId = new MethodIdentifier(new InterfaceIdentifier(serviceId),
                operationId);

        // Wrap the handler so that errors reported by the interface are
        // turned into internal server error results
        AsyncHandle<MethodResult> handle = new AsyncHandle<MethodResult>() {

            // Progress and successful results pass through unchanged.
            @Override
            public void updateProgress(DataValue progress) {
                asyncHandle.updateProgress(progress);
            }

            @Override
            public void setResult(MethodResult result) {
                asyncHandle.setResult(result);
            }

            // An error reported by the interface becomes an internal_server_error result, so the
            // caller's setError is never called on this path.
            @Override
            public void setError(RuntimeException error) {
                asyncHandle.setResult(createInvokeMethodError(serviceId, operationId, error));
            }
        };

        // Assert that we are calling set* only once and calling setResult or
        // setError only after we call update* the correct number of times
        iface.invoke(ctx, methodId, input, new StrictAsyncHandle<MethodResult>(handle));
    }

    /**
     * Create the error when an exception is thrown in the invokeMethodInternal method
     *
     * @param serviceId service identifier of the method that threw exception
     * @param operationId operation identifier of the method that threw exception
     * @param ex Exception thrown by the call to {@link #invokeMethodInternal}
     * @return error result
     */
    private MethodResult createInvokeMethodError(String serviceId, String operationId, Exception ex) {
        // The method is named by joining the ids with a dot; for example, service "a.b" and
        // operation "get" give "a.b.get" in the message.
        final String methodId = serviceId + "." + operationId;
        final Message message = MessageFactory.getMessage(
                INVOKE_METHOD_ERROR_MESSAGE_ID, new String[] {methodId});
        logger.error(message.toString(), ex);
        return MethodResult.newErrorResult(StandardDataFactory.createErrorValueForMessages(
                "com.vmware.vapi.std.errors.internal_server_error", Arrays.asList(message)));
    }
}
