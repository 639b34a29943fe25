package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Field values live in the Java fields. The wrapped StructValue receives them only when
 * _getDataValue or _validate runs.
 */
public final class PackageData implements Serializable,StaticStructure {
    /**
     * Changing this breaks reading instances serialized with the current value.
     */
    private static final long serialVersionUID = 1L;


    private String name;
    private com.vmware.vapi.metadata.identifier.PackageInfo info;

// Structure's data value
    protected final StructValue __origStructValue;

    /**
     * Default constructor for PackageData
     */
    public PackageData() {
        // Starts from a value that carries only the packageData type name; both fields stay null
        // until set.
        this(createEmptyStructValue());
    }

    /**
     * Constructor for PackageData
     * @param __origStructValue Data value
     */
    protected PackageData(StructValue __origStructValue) {
        // The wrapped value is kept by reference, not copied, so later updates write into the
        // caller's StructValue. The fields are not read from it and start null.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Get the value of the field <tt>name</tt>
     * @return The field value
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set the value of the field <tt>name</tt>
     * @param name The field value
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get the value of the field <tt>info</tt>
     * @return The field value
     */
    public com.vmware.vapi.metadata.identifier.PackageInfo getInfo() {
        return this.info;
    }

    /**
     * Set the value of the field <tt>info</tt>
     * @param info The field value
     */
    public void setInfo(com.vmware.vapi.metadata.identifier.PackageInfo info) {
        this.info = info;
    }

    /**
     * Returns the Vapi class type of this Structure
     * @return Vapi class type
     */
    public StructType _getType() {
        return StructDefinitions.packageData;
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
        // Both fields are written on every update, so a null Java field replaces whatever the
        // wrapped value held.
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name, this._getType(), "name"));
        __origStructValue.setField("info", BindingsUtil.toDataValue(this.info, this._getType(), "info"));
    }

    /**
     * Validates the current Structure by invoking the underlying StructValue
     * validation.
     * <p>
     * Checks the field presence requirements and any defined validation
     * constraints.
     */
    public void _validate() {
        // Goes through _getDataValue, so the values checked are the ones set since the last
        // update.
        _getType().validate(this._getDataValue());
    }

    /**
     * Create an instance of {@link PackageData} with the
     * {@link StructValue} provided
     * @param structValue Value object
     * @return An instance of {@link PackageData} with the
     *         {@link StructValue} specified
     */
    public static PackageData _newInstance(StructValue structValue) {
        return new PackageData(structValue);
    }

    /**
     * Returns the Vapi class type of this Structure
     * @return Vapi class type
     */
    public static StructType _getClassType() {
        return StructDefinitions.packageData;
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
        // Prints the wrapped value as it stands, without first copying the fields into it.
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
        // name, not necessarily packageData.
        return this.__origStructValue.getName();
    }

    /**
     * {@inheritDoc}
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.packageData.getName());
    }

}
