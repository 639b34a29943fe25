package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * The ProductData is a container of meta-data for the packages contained in the
 * product.
 */
public final class ProductData implements
                         Serializable,
                         StaticStructure {
    /**
     * Serial version UID required for a {@link Serializable} type.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Field values live here and reach __origStructValue only through _updateDataValue; the
     * setters alone leave the StructValue unchanged.
     */
    private ProductInfo info;
    private String checksum;

    /**
     * Never null, checked in the constructor. _getDataValue hands out this same instance, not a
     * copy.
     */
    protected final StructValue __origStructValue;

    /**
     * Constructor which initializes the structure to empty. To create a valid
     * structure all required fields need to be set
     */
    public ProductData() {
        // Starts from an empty StructValue named after the productData type, so _getCanonicalName
        // returns that type name.
        this(createEmptyStructValue());
    }

    /**
     * Construct a com.vmware.vapi.metadata.identifier.ProductData from a
     * {@link com.vmware.vapi.data.StructValue}.
     *
     * @param vmwareVapiStructValue StructValue to be converted to the
     * representation of the structure
     */
    protected ProductData(StructValue vmwareVapiStructValue) {
        Validate.notNull(vmwareVapiStructValue);
        // Stores the value only; this constructor does not itself read info or checksum from it.
        this.__origStructValue = vmwareVapiStructValue;
    }

    /**
     * Get the info field, which contains the package set
     *
     * @return product info
     */
    public ProductInfo getInfo() {
        return info;
    }

    /**
     * Set the info field, which contains the package set
     *
     * @param info
     */
    public void setInfo(ProductInfo info) {
        this.info = info;
    }

    /**
     * Get the checksum of the product
     *
     * @return checksum
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * Set the checksum of the product
     *
     * @param checksum
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Returns the type for this class
     *
     * @return Type describing this class
     */
    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.productData;
    }

    /**
     * Returns the {@link com.vmware.vapi.data.StructValue} representation of
     * this class
     *
     * @return StructValue representing this instance
     */
    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Refreshes the StructValue from the fields first, so the result reflects the latest
        // setter calls. Changing the returned StructValue changes this object's backing value.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the data value representation of this class from the fields
     */
    protected void _updateDataValue() {

        // Both fields are written on every refresh, whether or not they were set.
        this.__origStructValue.setField(
            "info",
            com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                    info,
                    this._getType(),
                    "info"));
        this.__origStructValue.setField(
            "checksum",
            com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                    checksum,
                    this._getType(),
                    "checksum"));
    }

    /**
     * Validate the structure
     *
     */
    @Override
    public void _validate() {
        // Validates the refreshed value, so the checks see the current field values.
        this._getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both delegate to BindingsUtil; keep them paired to hold the
        // equals/hashCode contract.
        return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Formats from __origStructValue without refreshing it first, unlike _getDataValue.
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(
                this,
                this.__origStructValue);
    }

    @Override
    public boolean _hasTypeNameOf(
            Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        // Checks the name carried by the backing StructValue, which for _newInstance is whatever
        // name the given value has.
        return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                this.__origStructValue, clazz);
    }

    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
            Class<T> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Returns the type for this class
     *
     * @return Type describing this class
     */
    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return StructDefinitions.productData;
    }

    /**
     * Returns name of the vAPI structure
     *
     * @return Canonical name of the vAPI Structure
     */
    public String _getCanonicalName() {
        // Per-instance name from the StructValue; _getCanonicalTypeName gives the static type
        // name.
        return this.__origStructValue.getName();
    }

    /**
     * Returns the name of the type of this class
     *
     * @return Canonical name of the vAPI Structure
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Construct a ProductData from a {@link com.vmware.vapi.data.StructValue}.
     *
     * @param vmwareVapiStructValue StructValue to be converted to the representation of the structure
     * @return Constructed instance of the type corresponding to the StructValue.
     */
    public static ProductData _newInstance(StructValue vmwareVapiStructValue) {
        // Wraps the given value without copying; the next refresh writes info and checksum into
        // it.
        return new ProductData(vmwareVapiStructValue);
    }

    /**
     * This utility method is used to initialize the jVAPI StructValue
     * when an empty structure has to created
     *
     * @return Empty StructValue named after this structure's type.
     */

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.productData.getName());
    }

}
