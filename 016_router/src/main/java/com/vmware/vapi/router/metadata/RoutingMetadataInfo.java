package com.vmware.vapi.router.metadata;

import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterOperationError;
import com.vmware.vapi.router.metadata.impl.HintParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Component containing information about a particular request type (operation).
 * It defines the routing methods (routing strategy) for the specified operation
 * and the information about its precalculated hints.
 * Hints are metadata-level constructs and therefore we precalculate them once
 * during loading of the metadata, then we use them during routing time.
 */
public class RoutingMetadataInfo {

    private static final Logger LOGGER = Logger.get(RoutingMetadataInfo.class);
    private static final String STANDARD = "STANDARD";

    /**
     * Instance field initializers run before the constructor body, so the parser exists when the
     * constructor precalculates hints.
     */
    private final HintParser hintParser = new HintParser();
    private final OperationInfo operationInfo;
    private final RoutingMethod routingMethod;
    private final Collection<OperationHint> operationHints;
    private final Map<String, List<FieldInfo>> structureToFieldInfos;

    /**
     * The routing method and the hints are computed once here, from operationInfo, and reused for
     * every request.
     */
    public RoutingMetadataInfo(OperationInfo operationInfo,
                               Map<String, List<FieldInfo>> structureToFieldInfos) {
        this.operationInfo = operationInfo;
        this.routingMethod = precalculateRoutingMethod(operationInfo);
        this.operationHints = precalculateOperationHints(operationInfo);
        this.structureToFieldInfos = structureToFieldInfos;
    }

    /**
     * Returns the metadata fields defined for the structure with the given
     * name.
     * @param structureFullyQualifiedName full name of the structure
     * @return the metadata fields in the structure
     */
    public List<FieldInfo> getMetadataFieldsForStructure(String structureFullyQualifiedName) {
        List<FieldInfo> metadataFieldsForStructure = structureToFieldInfos.get(structureFullyQualifiedName);
        if (metadataFieldsForStructure == null) {
            String msg = String.format(
                    "No metadata fields defined in structure %s",
                    structureFullyQualifiedName);
            // A structure name with no entry is an error, not an empty list.
            throw new RouterOperationError(msg);
        }
        return metadataFieldsForStructure;
    }

    /**
     * Returns the routing method.
     *
     * @return routing method
     */
    public RoutingMethod getRoutingMethod() {
        return routingMethod;
    }

    /**
     * Returns the operation information.
     *
     * @return operation information
     */
    public OperationInfo getMethodInfo() {
        return operationInfo;
    }

    /**
     * @return the operationHints
     */
    public Collection<OperationHint> getOperationHints() {
        return operationHints;
    }


    /**
     * No routing info or a null strategy gives LOCAL. STANDARD gives LOCAL or FIRSTIDROUTE, based
     * on the first parameter. Any other name must exactly match a RoutingMethod constant. An
     * unknown name is logged and gives null, which RoutingParameterResolver rejects later.
     */
    private RoutingMethod precalculateRoutingMethod(OperationInfo localMethodInfo) {
        RoutingInfo routingInfo = localMethodInfo.getRoutingInfo();
        if (routingInfo == null) {
            return RoutingMethod.LOCAL;
        }
        String routingStrategy = routingInfo.getRoutingStrategy();
        // STANDARD is not a RoutingMethod constant, so it must be mapped before valueOf is tried.
        if (STANDARD.equals(routingStrategy)) {
            return processStandardRoutingStrategy(localMethodInfo);
        }

        if (routingStrategy == null) {
            return RoutingMethod.LOCAL;
        }

        RoutingMethod tempRoutingMethod = null;
        try {
            // valueOf is case-sensitive: "IDROUTE" is accepted, "idroute" is not.
            tempRoutingMethod = Enum.valueOf(RoutingMethod.class,
                    routingStrategy);
        } catch (IllegalArgumentException ex) {
            LOGGER.warn(ex, "Routing strategy {0} is invalid",
                    routingStrategy);
        }

        return tempRoutingMethod;
    }

    /**
     * Never returns null: with no routing info or no hints, the list is empty. Hints keep their
     * declared order.
     */
    private Collection<OperationHint> precalculateOperationHints(
                                              OperationInfo mInfo) {
        List<OperationHint> operationHintsLocal = new ArrayList<>();

        RoutingInfo routingInfo = mInfo.getRoutingInfo();
        if (routingInfo == null) {
            return operationHintsLocal;
        }

        List<String> opHints = routingInfo.getOperationHints();
        if (opHints == null) {
            return operationHintsLocal;
        }

        for (String operationHint : opHints) {
            OperationHint operationHintImpl = hintParser.parseOperationHint(operationHint);
            operationHintsLocal.add(operationHintImpl);
        }
        return operationHintsLocal;
    }


    /**
     * Transform STANDARD routing type to either LOCAL or FIRSTIDROUTE
     * depending on first parameter type. In case when first parameter is ID,
     * the FIRSTIDROUTE type is then returned and otherwise the LOCAL routing
     * type.
     *
     * @param localMethodInfo method information
     * @return routing type
     */
    private RoutingMethod processStandardRoutingStrategy(OperationInfo localMethodInfo) {
        List<FieldInfo> methodFields = localMethodInfo.getParameters();

        // A null or empty parameter list falls back to LOCAL rather than failing.
        if (methodFields != null && !methodFields.isEmpty()) {
            FieldInfo firstField = methodFields.get(0);
            if (MetadataUtil.isParamIdentifier(firstField)) {
                return RoutingMethod.FIRSTIDROUTE;
            }
        }
        return RoutingMethod.LOCAL;
    }

    /**
     * Returns the routing paths from the routing info of the operation.
     * The routing attributes may be regular fields or regular fields, nested
     * in structures.
     * Example for regular fielsds:
     *      // ["string"]
     *      <routing-info>
     *        <routing-paths>
     *          <routing-path>string</routing-path>
     *        </routing-paths>
     *        <operation-hints>
     *          <operation-hint> cis.health </operation-hint>
     *        </operation-hints>
     *        <routing-strategy>IDROUTE</routing-strategy>
     * Example for regular fields, nested in structures:
     *    // ["ss"]
     *    <routing-info>
     *      <routing-paths>
     *        <routing-path>struct.ss</routing-path>
     *      </routing-paths>
     *     <operation-hints>
     *       <operation-hint>cis.health</operation-hint>
     *    </operation-hints>
     *    <routing-strategy>IDROUTE</routing-strategy>
     *
     * @return routing attributes
     */
    public List<String> getRoutingAttributes() {
        // Use this only when routing info is present. precalculateRoutingMethod shows
        // getRoutingInfo can return null, and then this call throws.
        RoutingInfo routingInfo = operationInfo.getRoutingInfo();
        return routingInfo.getRoutingPaths();
    }
}
