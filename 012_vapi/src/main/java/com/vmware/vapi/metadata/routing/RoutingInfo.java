package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Routing information.
 */
public final class RoutingInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * The initial version of the routing info allowed routing by single parameter.
     */
    private String routingPath;
    /**
     * The routing strategy of the element.
     */
    private String routingStrategy;
    /**
     * The hints that describe the behaviour of the operation.
     */
    private List<String> operationHints;
    /**
     * Identifier types of the routing parameters.
     */
    private Map<String, String> idTypes;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public RoutingInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected RoutingInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code routingPath}". The initial version of the routing info allowed routing by single parameter.
     *
     * @return "{@code routingPath}" instance of {@link String}.
     */
    public String getRoutingPath() {
        return this.routingPath;
    }

    /**
     * Set "{@code routingPath}". The initial version of the routing info allowed routing by single parameter.
     *
     * @param routingPath "{@code routingPath}" instance of {@link String}.
     */
    public void setRoutingPath(final String routingPath) {
        this.routingPath = routingPath;
    }

    /**
     * Get "{@code routingStrategy}". The routing strategy of the element.
     *
     * @return "{@code routingStrategy}" instance of {@link String}.
     */
    public String getRoutingStrategy() {
        return this.routingStrategy;
    }

    /**
     * Set "{@code routingStrategy}". The routing strategy of the element.
     *
     * @param routingStrategy "{@code routingStrategy}" instance of {@link String}.
     */
    public void setRoutingStrategy(final String routingStrategy) {
        this.routingStrategy = routingStrategy;
    }

    /**
     * Get "{@code operationHints}". The hints that describe the behaviour of the operation.
     *
     * @return "{@code operationHints}" instance of {@link List}.
     */
    public List<String> getOperationHints() {
        return this.operationHints;
    }

    /**
     * Set "{@code operationHints}". The hints that describe the behaviour of the operation.
     *
     * @param operationHints "{@code operationHints}" instance of {@link List}.
     */
    public void setOperationHints(final List<String> operationHints) {
        this.operationHints = operationHints;
    }

    /**
     * Get "{@code idTypes}". Identifier types of the routing parameters.
     *
     * @return "{@code idTypes}" instance of {@link Map}.
     */
    public Map<String, String> getIdTypes() {
        return this.idTypes;
    }

    /**
     * Set "{@code idTypes}". Identifier types of the routing parameters.
     *
     * @param idTypes "{@code idTypes}" instance of {@link Map}.
     */
    public void setIdTypes(final Map<String, String> idTypes) {
        this.idTypes = idTypes;
    }

    /**
     * Get StructType of this {@link RoutingInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.routingInfo;
    }

    /**
     * Get the underlying struct value for this {@link RoutingInfo}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     *
     * @return {@link StructValue} corresponding to this binding type.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        __origStructValue.setField("routing_path", BindingsUtil.toDataValue(this.routingPath,
                                                                _getType(),
                                                                "routing_path"));
        __origStructValue.setField("routing_strategy", BindingsUtil.toDataValue(this.routingStrategy,
                                                                _getType(),
                                                                "routing_strategy"));
        __origStructValue.setField("operation_hints", BindingsUtil.toDataValue(this.operationHints,
                                                                _getType(),
                                                                "operation_hints"));
        __origStructValue.setField("id_types", BindingsUtil.toDataValue(this.idTypes,
                                                                _getType(),
                                                                "id_types"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static StructType _getClassType() {
        return StructDefinitions.routingInfo;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static RoutingInfo _newInstance(StructValue structValue) {
        return new RoutingInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.routingInfo.getName());
    }
}
