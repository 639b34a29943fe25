package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains the metadata information of a package element.
 */
public final class PackageInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * The routing information assigned for all the operations of the package element.
     */
    private RoutingInfo routingInfo;
    /**
     * Metadata information of all the service elements of the package element.
     */
    private Map<String, ServiceInfo> services;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public PackageInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected PackageInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code routingInfo}". The routing information assigned for all the operations of the package element.
     *
     * @return "{@code routingInfo}" instance of {@link RoutingInfo}.
     */
    public RoutingInfo getRoutingInfo() {
        return this.routingInfo;
    }

    /**
     * Set "{@code routingInfo}". The routing information assigned for all the operations of the package element.
     *
     * @param routingInfo "{@code routingInfo}" instance of {@link RoutingInfo}.
     */
    public void setRoutingInfo(final RoutingInfo routingInfo) {
        this.routingInfo = routingInfo;
    }

    /**
     * Get "{@code services}". Metadata information of all the service elements of the package element.
     *
     * @return "{@code services}" instance of {@link Map}.
     */
    public Map<String, ServiceInfo> getServices() {
        return this.services;
    }

    /**
     * Set "{@code services}". Metadata information of all the service elements of the package element.
     *
     * @param services "{@code services}" instance of {@link Map}.
     */
    public void setServices(final Map<String, ServiceInfo> services) {
        this.services = services;
    }

    /**
     * Get StructType of this {@link PackageInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.packageInfo;
    }

    /**
     * Get the underlying struct value for this {@link PackageInfo}. The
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
        __origStructValue.setField("routing_info", BindingsUtil.toDataValue(this.routingInfo,
                                                                _getType(),
                                                                "routing_info"));
        __origStructValue.setField("services", BindingsUtil.toDataValue(this.services,
                                                                _getType(),
                                                                "services"));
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
        return StructDefinitions.packageInfo;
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
    public static PackageInfo _newInstance(StructValue structValue) {
        return new PackageInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.packageInfo.getName());
    }
}
