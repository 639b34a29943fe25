package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * The ServiceData class describes a service Structure.
 *
 * This class is not thread safe.
 */
public final class ServiceData implements Serializable, StaticStructure {

    private final static long serialVersionUID = 1L;
    /**
     * name and info live only in these fields until _updateDataValue copies them into
     * __origStructValue.
     */
    private String name;
    private ServiceInfo info;
    /*
     * The internal StructValue representing this class
     */
    protected final StructValue __origStructValue;

    /**
     * This constructor creates a new instance of ServiceData with
     * no fields initialized. */
     public ServiceData() {
        // Wraps a fresh struct named after StructDefinitions.serviceData. For default-built
        // instances, _getCanonicalName therefore equals _getCanonicalTypeName.
        this(createEmptyStructValue());
    }

    /**
     * This constructor can be used internally by the VAPI runtime
     * to create new instances of the structure with an existing struct value.
     *
     * @param origStructValue The existing struct value to wrap in
     * the new instance. The new instance holds a reference to
     * the struct value.
     */
    protected ServiceData(StructValue  origStructValue) {
        // Every later _getDataValue, toString and _getCanonicalName call dereferences this struct,
        // so null is rejected up front.
        Validate.notNull(origStructValue);

        // The struct is held, not copied. Later _updateDataValue calls write into the caller's
        // struct value.
        this.__origStructValue = origStructValue;

    }

    /**
     * Retrieve name.
     *
     * When {@link #getName()} is invoked, it might return the value
     * that was passed to {@link #setName(String)} or the contents
     * of {@link #getName()} might be re-read from the underlying
     * {@link com.vmware.vapi.data.StructValue StructValue}.
     * The client code must not rely on any specific behavior and assume
     * that it is not tied to any specific instance.
     *
     * <p><i>Description of the name field:</i><br>
     * Identifier of the service.
     *
     *
     * @return the name
     */
    public String getName() {
        // Returns only the field. The protected constructor never reads the wrapped struct into
        // it, so this is null until setName is called.
        return this.name;
    }

    /**
     * Set name.
     *
     * When {@link #setName(String)} is invoked, the field
     * might changed immediately or later.
     *
     *
     * <p><i>Description of the name field:</i><br>
     * Identifier of the service.
     *
     *
     * @param name The new name value.
     */
    public void setName(
            String name) {
        // The struct value is not touched until _getDataValue or _validate runs.
        this.name = name;
    }

    /**
     * Retrieve info.
     *
     * When {@link #getInfo()} is invoked, it might return the value
     * that was passed to {@link #setInfo(ServiceInfo)} or the contents
     * of {@link #getInfo()} might be re-read from the underlying
     * {@link com.vmware.vapi.data.StructValue StructValue}.
     * The client code must not rely on any specific behavior and assume
     * that it is not tied to any specific instance.
     *
     * <p><i>Description of the info field:</i><br>
     * Information about the service.
     *
     *
     * @return the info
     */
    public ServiceInfo getInfo() {
        return this.info;
    }

    /**
     * Set info.
     *
     * When {@link #setInfo(ServiceInfo)} is invoked, the field
     * might changed immediately or later.
     *
     *
     * <p><i>Description of the info field:</i><br>
     * Information about the service.
     *
     *
     * @param info The new info value.
     */
    public void setInfo(
            ServiceInfo info) {
        this.info = info;
    }

    /**
     * Returns the {@link com.vmware.vapi.bindings.type.Type Type} of the
     * {@link ServiceData} instance.
     * @return The {@link com.vmware.vapi.bindings.type.Type Type} of the
     * {@link ServiceData} instance.
     */
    public StructType _getType() {
        return StructDefinitions.serviceData;
    }

    /**
     * Returns the {@link com.vmware.vapi.data.StructValue StructValue}
     * representing the current {@link ServiceData} instance.
     * @return The {@link com.vmware.vapi.data.StructValue StructValue}
     * representing the {@link ServiceData} instance.
     */
    public StructValue _getDataValue() {
        // Syncs the fields first, so the returned struct reflects every setter call made so far.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Populate the fields from the current {@link ServiceData}
     * instance in the underlying {@link com.vmware.vapi.data.StructValue StructValue}.
     */
    protected void _updateDataValue() {
        // Both fields are written on every call. Whatever they hold replaces the struct's existing
        // entries, including values it was wrapped with.
        __origStructValue.setField(
                "name",
                BindingsUtil.toDataValue(
                        this.name,
                        _getType(),
                        "name"));
        __origStructValue.setField(
                "info",
                BindingsUtil.toDataValue(
                        this.info,
                        _getType(),
                        "info"));
    }

    /**
     * Validates the current {@link ServiceData}
     * instance using its underlying {@link com.vmware.vapi.data.StructValue StructValue}.
     */
    public void _validate() {
        // Goes through _getDataValue, so validation sees the current field values, not a stale
        // struct.
        _getType().validate(_getDataValue());
    }

    /**
     * Compare the specified object with the current {@link ServiceData} instance
     * for equality and return the result.
     *
     * @param obj Object to be compared for equality.
     * @return <code>true</code> if the input parameter is of the same type
     *          and the value held by that instance is identical to the value
     *          held by this instance, <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object obj) {
        // Equality and hash code are both delegated to BindingsUtil, which keeps them consistent
        // with each other.
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * Returns the hash code value of the current {@link ServiceData}
     * instance.
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * Returns the string representation of the current {@link ServiceData}
     * instance.
     */
    @Override
    public String toString() {
        // Receives the struct as last synced; this method does not call _updateDataValue itself.
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    /**
     * Checks whether this structure has the name specified by the provided class
     *
     * @param clazz The Class reference to check against
     * @return {@code true} if the structure has the same name, {@code false} otherwise
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        // Checks the wrapped struct's own name, which for wrapped instances comes from the
        // caller's struct.
        return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    /**
     *  Converts the current instance to a {@link com.vmware.vapi.bindings.Structure Structure}
     * of the specified class.
     *
     * @param clazz Class that the current instance should be converted to
     * @return {@link com.vmware.vapi.bindings.Structure Structure} of type clazz containing the data of the current instance
     */
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }
    /**
     * Static counterpart of _getType, usable without an instance.
     */
    public static StructType _getClassType() {
        return StructDefinitions.serviceData;
    }

    /**
     * Name of the wrapped struct. It can differ from _getCanonicalTypeName when the instance wraps
     * a struct built for another type.
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Runtime factory. The result shares the given struct value, as the protected constructor
     * does.
     */
    public static ServiceData _newInstance(StructValue structValue) {
        return new ServiceData(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.serviceData.getName());
    }

}
