package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Holds the structures and services of one package. The lists sit in Java fields and reach the
 * wrapped StructValue only when _getDataValue or _validate runs.
 */
public final class PackageInfo implements Serializable,StaticStructure {
    /**
     * Changing this breaks reading instances serialized with the current value.
     */
    private static final long serialVersionUID = 1L;


    private java.util.List<com.vmware.vapi.metadata.identifier.StructureData> structures;
    private java.util.List<com.vmware.vapi.metadata.identifier.ServiceData> services;

// Structure's data value
    protected final StructValue __origStructValue;

    /**
     * Default constructor for PackageInfo
     */
    public PackageInfo() {
        // Starts from a value that carries only the packageInfo type name; both lists stay null
        // until set.
        this(createEmptyStructValue());
    }

    /**
     * Constructor for PackageInfo
     * @param __origStructValue Data value
     */
    protected PackageInfo(StructValue __origStructValue) {
        // The wrapped value is kept by reference, not copied, so updates write into the caller's
        // StructValue. The lists are not read from it and start null.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Get the value of the field <tt>structures</tt>
     * @return The field value
     */
    public java.util.List<com.vmware.vapi.metadata.identifier.StructureData> getStructures() {
        return this.structures;
    }

    /**
     * Set the value of the field <tt>structures</tt>
     * @param structures The field value
     */
    public void setStructures(java.util.List<com.vmware.vapi.metadata.identifier.StructureData> structures) {
        // The list is stored as given, so later changes by the caller show up here and in the next
        // update.
        this.structures = structures;
    }

    /**
     * Get the value of the field <tt>services</tt>
     * @return The field value
     */
    public java.util.List<com.vmware.vapi.metadata.identifier.ServiceData> getServices() {
        return this.services;
    }

    /**
     * Set the value of the field <tt>services</tt>
     * @param services The field value
     */
    public void setServices(java.util.List<com.vmware.vapi.metadata.identifier.ServiceData> services) {
        this.services = services;
    }

    /**
     * Returns the Vapi class type of this Structure
     * @return Vapi class type
     */
    public StructType _getType() {
        return StructDefinitions.packageInfo;
    }

    /**
     * Returns the current Structure contents as a VAPI StructValue.
     * @return StructValue DataValue object constructed using the bindings value types
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the StructValue used for storing the Structure field's values
     */
    protected void _updateDataValue() {
        // Both fields are written on every update, so a null list replaces whatever the wrapped
        // value held.
        __origStructValue.setField("structures", BindingsUtil.toDataValue(this.structures, this._getType(), "structures"));
        __origStructValue.setField("services", BindingsUtil.toDataValue(this.services, this._getType(), "services"));
    }

    /**
     * Validates the current Structure by invoking the underlying StructValue
     * validation.
     * <p>
     * Checks the field presence requirements and any defined validation
     * constraints.
     */
    public void _validate() {
        // Goes through _getDataValue, so the lists checked are the current ones.
        _getType().validate(this._getDataValue());
    }

    /**
     * Create an instance of {@link PackageInfo} with the
     * {@link StructValue} provided
     * @param structValue Value object
     * @return An instance of {@link PackageInfo} with the
     *         {@link StructValue} specified
     */
    public static PackageInfo _newInstance(StructValue structValue) {
        return new PackageInfo(structValue);
    }

    /**
     * Returns the Vapi class type of this Structure
     * @return Vapi class type
     */
    public static StructType _getClassType() {
        return StructDefinitions.packageInfo;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public boolean equals(Object obj) {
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

    /**
    * {@inheritDoc}
    */
    @Override
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String _getCanonicalName() {
        // Read from the wrapped value, so an instance made by _newInstance reports that value's
        // name.
        return this.__origStructValue.getName();
    }

    /**
     * {@inheritDoc}
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.packageInfo.getName());
    }

}
