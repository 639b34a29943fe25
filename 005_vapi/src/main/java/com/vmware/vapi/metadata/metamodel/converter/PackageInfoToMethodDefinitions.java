package com.vmware.vapi.metadata.metamodel.converter;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.metadata.metamodel.ErrorInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.OperationResultInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converter from {@link PackageInfo} to {@link MethodDefinition}s.
 *
 */
public class PackageInfoToMethodDefinitions {
    private static final Logger logger = LoggerFactory
            .getLogger(PackageInfoToMethodDefinitions.class);

    private static final MessageFactory factory =
            new MessageFactory(Constants.DYNAMIC_PROVIDER_BUNDLE);

    private final UserDefinedDataDefinitions packageVisibleTypes;

    private final Map<String, Map<String, MethodDefinition>> services;
    /**
     * Names are compared in neutralized form, so differences in case or underscores do not matter.
     */
    private Set<String> servicesBlackList;

    private String packageName;

    /**
     * Return the neutralized form of the name (ID or Type). The neutralized name
     * has no underscores and is in lower case.
     *
     * @param name UserDefined type ID or Component ID
     * @return Neutralized name of the type
     */
    public static String getNeutralizedName(String name) {
        Validate.notNull(name);
        // For example, "pkg.My_Service" becomes "pkg.myservice".
        return name.replace("_", "").toLowerCase();
    }

    /**
     * Initialize this object.
     *
     * The object will contain:
     * 1) Map of {@link MethodDefinition}s for each service of this package
     * 2) IDL structs/enums directly visible by methods in
     *    this package. These are the ones included in the package node
     *    and component node (if applicable).
     *
     * @param packageInfo information gathered at metadata gathering and
     *                    which will be converted to method definition
     * @param componentLevelTypes {@link UserDefinedDataDefinitions},
     *                            non null, user defined data definitions
     *                            visible at component scope.
     * @param servicesBlackList names for services or packages that should be skipped
     */
    public PackageInfoToMethodDefinitions(PackageInfo packageInfo,
            UserDefinedDataDefinitions componentLevelTypes,
            Set<String> servicesBlackList) {
        Validate.notNull(packageInfo);
        Validate.notNull(componentLevelTypes);
        Validate.notNull(servicesBlackList);

        this.servicesBlackList = servicesBlackList;

        // Any failure, including a failure in one service, comes out as a CoreException naming the
        // package. No object is created in that case.
        try {
            this.packageName = packageInfo.getName();

            // Package enumerations and structures are layered over the component-level types. Each
            // service adds a further layer in toServiceMethodDefinitions.
            this.packageVisibleTypes = UserDefinedDataDefinitions.createExtendedContext(
                    componentLevelTypes,
                    packageInfo.getEnumerations(),
                    packageInfo.getStructures()
                    );

            // All services are converted here, and the getters only read the result.
            this.services = toServiceMethodDefinitions(packageInfo.getServices());

        } catch (Exception ex) {
            CoreException newException = new CoreException(factory.buildMessage(
                    "metamodel.runtime.type.converter.invalid",
                    new String[]{"package", packageInfo.getName()}), ex);

            logger.error("Conversion error", newException);
            throw newException;
        }
    }

    /**
     * All services and their MethodDefintion map created from this PackageInfo object.
     */
    public Map<String, Map<String, MethodDefinition>> getAllServices() {
        // Returns the internal map itself, so changes made by callers affect this object.
        return this.services;
    }

    /**
     * Get map of method definitions for one service.
     *
     * @param serviceName Name of the service for which to get method definitions
     */
    public Map<String, MethodDefinition> getMethodDefinitions(String serviceName) {
        Validate.notNull(serviceName);
        // Returns null for a blacklisted or unknown service. hasMethodDefinitionsFor tells the two
        // cases apart from a converted one.
        return this.services.get(serviceName);
    }

    /**
     * Returns true if the PackageInfoToMethodDefintions object contains a MethodDefinition for the service.
     *
     * @param serviceName The name of the service
     */
    public boolean hasMethodDefinitionsFor(String serviceName) {
        Validate.notNull(serviceName);

        // Returns false for a blacklisted service, and for every service when the package is
        // blacklisted.
        if (this.services.containsKey(serviceName)) {
            return true;
        }

        return false;
    }

    /**
     * Converts the services of this package to maps of {@link MethodDefinition}s.
     * Black listed services are skipped; if the package itself is black listed,
     * no service is converted.
     *
     * @param serviceInfoMap map containing services to convert to MethodDefinition objects
     * @return map of service names to maps of method names to method definitions
     */
    private Map<String, Map<String, MethodDefinition>> toServiceMethodDefinitions(Map<String, ServiceInfo> serviceInfoMap) {
        Map<String, Map<String, MethodDefinition>> servicesAndMethodsMap = new HashMap<String, Map<String, MethodDefinition>>();

        // When the package is blacklisted, the result is an empty map and no service is converted.
        if (isBlackListed(this.packageName)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Filtering out package: " + this.packageName);
            }
            return servicesAndMethodsMap;
        }

        for (Map.Entry<String, ServiceInfo> entry: serviceInfoMap.entrySet()) {
            String serviceName = entry.getKey();
            ServiceInfo serviceInfo = entry.getValue();

            if (isBlackListed(serviceName)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Filtering out service: " + serviceName);
                }
                continue;
            }

            try {

                // Service-level layer: types declared on one service are not visible to another.
                UserDefinedDataDefinitions serviceLevelTypes = UserDefinedDataDefinitions
                        .createExtendedContext(
                                this.packageVisibleTypes,
                                serviceInfo.getEnumerations(),
                                serviceInfo.getStructures());

                // Each service gets a new type converter, so its per-call state and local
                // enumeration context are not shared between services.
                Map<String, MethodDefinition> methodDefinitions = toMethodDefinition(
                        serviceName,
                        serviceInfo.getOperations(),
                        new MetamodelTypeToDataDefintion(serviceLevelTypes));

                servicesAndMethodsMap.put(serviceName, methodDefinitions);

            } catch (Exception ex) {
                // The first failing service aborts the package. The cause chain continues through
                // method and parameter.
                CoreException newException = new CoreException(factory.buildMessage(
                        "metamodel.runtime.type.converter.invalid",
                        new String[]{"service", serviceName}), ex);
                throw newException;
            }
        }

        return servicesAndMethodsMap;
    }

    /**
     * Checks if the element(service or package) is listed in the blackList.
     *
     * @param elementName Name of the package or service
     * @return If the element is black listed
     */
    private boolean isBlackListed(String elementName) {
        // Linear scan that neutralizes both names on every comparison.
        for (String blacklistedService : this.servicesBlackList) {
            if (getNeutralizedName(elementName).equals(getNeutralizedName(blacklistedService))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts {@link Map} of operations to a {@link Map} of
     * {@link MethodDefinition}.
     *
     * @param serviceName service for which to convert methods
     * @param operations  {@link Map} containing method names to
     *        {@link OperationInfo} objects to be converted
     * @param metamodelTypeConverter {@link MetamodelTypeToDataDefintion} converter
     * @return Map<String, MethodDefinition> map of method names to
     *         method definitions
     */
    private Map<String, MethodDefinition> toMethodDefinition(String serviceName,
            Map<String, OperationInfo> operations,
            MetamodelTypeToDataDefintion metamodelTypeConverter) {

        Map<String, MethodDefinition> methods = new HashMap<String, MethodDefinition>();

        for (Map.Entry<String, OperationInfo> entry : operations.entrySet()) {
            OperationInfo opInfo = entry.getValue();
            String methodName = entry.getKey();

            try {
                // Each parameter is converted by its own toDataDefinition call, so references are
                // resolved per parameter.
                DataDefinition input = getInputDataDefinition(opInfo.getParams(),
                        metamodelTypeConverter);

                DataDefinition output = getOutputDataDefinition(opInfo.getOutput(),
                        metamodelTypeConverter);

                // Errors are looked up, not built. Each one must name an ERROR structure already
                // among the service's visible types.
                Set<ErrorDefinition> errors = toErrorDefinitionSet(opInfo.getErrors(),
                        metamodelTypeConverter);

                // Method definition initialised from operation input parameters, output types
                // and set of errors.
                MethodDefinition methodDef = new MethodDefinition(new MethodIdentifier(
                        new InterfaceIdentifier(serviceName), methodName), input, output, errors);

                methods.put(methodName, methodDef);

            } catch (Exception ex) {
                CoreException newException = new CoreException(factory.buildMessage(
                        "metamodel.runtime.type.converter.invalid",
                        new String[]{"method", methodName}), ex);
                throw newException;
            }
        }

        return methods;
    }

    private StructDefinition getInputDataDefinition(
            List<FieldInfo> parameters,
            MetamodelTypeToDataDefintion metamodelTypeConverter) {
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();

        for (FieldInfo fInfo : parameters) {
            String fname = fInfo.getName();
            try {
                fields.put(fname,
                        metamodelTypeConverter.toDataDefinition(fInfo.getType()));
            } catch (Exception ex) {
                CoreException newException = new CoreException(factory.buildMessage(
                        "metamodel.runtime.type.converter.invalid",
                        new String[]{"parameter", fname}), ex);
                throw newException;
            }
        }

        // Parameters are bundled as an "operation-input" struct keyed by name. With no parameters
        // the struct has no fields, and a repeated name keeps the last type.
        return new StructDefinition("operation-input", fields);
    }

    private DataDefinition getOutputDataDefinition(
            OperationResultInfo operationResultInfo,
            MetamodelTypeToDataDefintion metamodelTypeConverter) {
        try {
            return metamodelTypeConverter.toDataDefinition(operationResultInfo.getType());
        } catch (Exception ex) {
            // The output has no name, so the message receives an empty string.
            CoreException newException = new CoreException(factory.buildMessage(
                    "metamodel.runtime.type.converter.invalid",
                    new String[]{"output", ""}), ex);
            throw newException;
        }
    }

    private Set<ErrorDefinition> toErrorDefinitionSet(List<ErrorInfo> errors,
            MetamodelTypeToDataDefintion metamodelTypeConverter) {
        Set<ErrorDefinition> errorDefintions = new HashSet<ErrorDefinition>();

        for (ErrorInfo error : errors) {
            try {
                errorDefintions.add(metamodelTypeConverter.toErrorDefinition(error));
            } catch (Exception ex) {
                CoreException newException = new CoreException(factory.buildMessage(
                "metamodel.runtime.type.converter.invalid",
                new String[]{"error", error.getStructureId()}), ex);
                throw newException;
            }
        }

        return errorDefintions;
    }
}
