/*
 * Works out the default create or delete operation hints for one operation, using its own routing
 * strategy and its parent's routing strategy and hints. getDefaultOperationHints picks a case.
 * That case either returns an empty list or checks the operation's identifier and signature
 * through getDefafultCreateHints or getDefaultDeleteHints, which both test field types with
 * isFieldOfType. Nothing is kept between calls; the only shared state is the constant list of the
 * two hint names.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;

import java.util.ArrayList;
import java.util.List;

public class OperationHintsUtil {

    private static final String DELETE         = "delete";
    private static final String CREATE         = "create";
    private static final String STANDARD       = "STANDARD";
    // List with two elements: CREATE and DELETE
    private static final List<String> CREATE_DELETE_DEFAULT_HINTS;
    static {
        // Used only for membership tests in isDefaultHintDefinitionForCreateAndDelete, so the
        // order of its entries does not matter.
        CREATE_DELETE_DEFAULT_HINTS = new ArrayList<String>();
        CREATE_DELETE_DEFAULT_HINTS.add(CREATE);
        CREATE_DELETE_DEFAULT_HINTS.add(DELETE);
    }

    /**
     * Returns a new list on each call. methodInfo must be an OperationInfoImpl, otherwise the cast
     * below throws ClassCastException. With no parent, the parent strategy stays null and the
     * parent hints stay an empty list, so only the operation's own STANDARD strategy can yield
     * hints.
     */
    public List<String> getDefaultOperationHints(RoutingInfo parentRoutingInfo, OperationInfo methodInfo) {

        OperationInfoImpl methodInfoImpl = (OperationInfoImpl) methodInfo;

        String parentRoutingStrategy = null;
        List<String> parentOperationHints = new ArrayList<String>();
        if (parentRoutingInfo != null) {
            parentRoutingStrategy = parentRoutingInfo.getRoutingStrategy();
            parentOperationHints = parentRoutingInfo.getOperationHints();
        }

        RoutingInfo currentRoutingInfo = methodInfo.getRoutingInfo();
        String currentRoutingStrategy = null;
        if (currentRoutingInfo != null) {
            currentRoutingStrategy = currentRoutingInfo.getRoutingStrategy();
        }

        // The cases are tried in order: own strategy STANDARD; then parent strategy STANDARD or
        // parent hints naming both kinds; then parent hints naming one kind. Anything else falls
        // through to an empty list. Example: with parent hints ["delete"], an operation "delete"
        // that takes one ID and returns void gives ["delete"], while an operation "create" under
        // the same parent gives an empty list.
        if (isCurrentRoutingStrategyStandard(currentRoutingStrategy)) {
            return getOperationHintsStandardStrategy(methodInfoImpl);
        } else if (STANDARD.equalsIgnoreCase(parentRoutingStrategy)
                   || isDefaultHintDefinitionForCreateAndDelete(parentOperationHints)) {
            return getOperationHintsStandardStrategy(methodInfoImpl);
        } else if (isDefaultHintDefinitionForCreateOrDelete(parentOperationHints)) {
            // Reached only when the parent list has exactly one entry that is "create" or "delete"
            // in lower case, so get(0) is safe here.
            String defaultHintServiceLevel = parentOperationHints.get(0);
            if (CREATE.equalsIgnoreCase(defaultHintServiceLevel)
                && isCreateMethod(methodInfoImpl)) {
                return getDefafultCreateHints(methodInfoImpl);
            } else if (DELETE.equalsIgnoreCase(defaultHintServiceLevel)
                       && isDeleteMethod(methodInfoImpl)) {
                return getDefaultDeleteHints(methodInfoImpl);
            }
        }
        return new ArrayList<String>();
    }

    private boolean isCurrentRoutingStrategyStandard(String currentRoutingStrategy) {
        return currentRoutingStrategy != null
               && STANDARD.equalsIgnoreCase(currentRoutingStrategy);
    }

    /**
     * Matches case-sensitively, unlike the identifier checks, so a parent hint "Create" does not
     * count.
     */
    private boolean isDefaultHintDefinitionForCreateOrDelete(List<String> serviceLevelOperationHints) {
        return serviceLevelOperationHints.size() == 1
               && (CREATE.equals(serviceLevelOperationHints.get(0))
                   || DELETE.equals(serviceLevelOperationHints.get(0)));
    }

    /**
     * True for exactly two entries that are each "create" or "delete". Repeated entries such as
     * ["create", "create"] also pass, because each entry is tested on its own.
     */
    private boolean isDefaultHintDefinitionForCreateAndDelete(List<String> serviceLevelOperationHints) {
        return serviceLevelOperationHints.size() == 2
               && (CREATE_DELETE_DEFAULT_HINTS.contains(serviceLevelOperationHints.get(0))
                   && CREATE_DELETE_DEFAULT_HINTS.contains(serviceLevelOperationHints.get(1)));
    }

    /**
     * The hints depend only on the operation's identifier and signature. Only create and delete
     * are checked; any other identifier yields an empty list.
     */
    private List<String> getOperationHintsStandardStrategy(OperationInfoImpl methodInfoImpl) {
        if (isCreateMethod(methodInfoImpl)) {
            return getDefafultCreateHints(methodInfoImpl);
        } else if (isDeleteMethod(methodInfoImpl)) {
            return getDefaultDeleteHints(methodInfoImpl);
        } else {
            return new ArrayList<String>();
        }
    }

    /**
     * The identifier match ignores case, so "Create" and "CREATE" both count.
     */
    private boolean isCreateMethod(OperationInfoImpl methodInfo) {
        return CREATE.equalsIgnoreCase(methodInfo.getIdentifier());
    }

    private boolean isDeleteMethod(OperationInfoImpl methodInfo) {
        return DELETE.equalsIgnoreCase(methodInfo.getIdentifier());
    }

    /**
     * Creates hints for create method. Checks if return field for {@code methodInfo} is of type
     * {@link PrimitiveType#ID}. Returns list containing {@code CREATE}.
     */
    private List<String> getDefafultCreateHints(OperationInfoImpl methodInfo) {
        List<String> operationHints = new ArrayList<String>();
        FieldInfo returnedField = methodInfo.getReturnValue();
        // An optional ID return also passes, because isFieldOfType unwraps one optional level. Any
        // other return type leaves the list empty.
        if (isFieldOfType(returnedField, PrimitiveType.ID)) {
            operationHints.add(CREATE);
        }
        return operationHints;
    }

    /**
     * Creates hints for delete method. Checks if return field for {@code methodInfo} is of type
     * {@link PrimitiveType#VOID}. Checks if delete method has just one parameter and checks if it is
     * of type {@link PrimitiveType#ID}. Returns list containing {@code DELETE}.
     */
    private List<String> getDefaultDeleteHints(OperationInfoImpl methodInfo) {
        List<String> operationHints = new ArrayList<String>();
        FieldInfo returnedField = methodInfo.getReturnValue();
        if (isFieldOfType(returnedField, PrimitiveType.VOID)) {
            List<FieldInfo> methodParameters = methodInfo.getParameters();
            // A delete with zero parameters, or with two or more, gets no hint even when its
            // return type is void.
            if (methodParameters.size() == 1) {
                FieldInfo methodParameter = methodParameters.get(0);
                if (isFieldOfType(methodParameter, PrimitiveType.ID)) {
                    operationHints.add(DELETE);
                }
            }
        }
        return operationHints;
    }

    /**
     * Checks if a {@link FieldInfo} is of specific {@link PrimitiveType}
     * @param fieldInfo {@link FieldInfo} to be checked
     * @param primitiveType {@link PrimitiveType} for which {@code fieldInfo} should be checked
     */
    private boolean isFieldOfType(FieldInfo fieldInfo, PrimitiveType primitiveType) {
        TypeInfo fieldType = fieldInfo.getType();
        // Non optional type or elementType of Optional type
        if (fieldType instanceof GenericTypeInfo && ((GenericTypeInfo)fieldType).isOptional()) {
            // Only one optional level is unwrapped, so an optional of an optional never matches.
            // Any type that is not primitive after this step returns false.
            fieldType = ((GenericTypeInfo)fieldType).getElementType();
        }
        if (fieldType instanceof PrimitiveTypeInfo) {
            PrimitiveType type = ((PrimitiveTypeInfo)fieldType).getType();
            return primitiveType.equals(type);
        }
        return false;
    }
}
