package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * The ProductInfo is the list of packages in the product.
 */
public final class ProductInfo implements
                         Serializable,
                         StaticStructure {
    /**
     * Serial version UID required for a {@link Serializable} type.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held by reference: setPackages stores the caller's list and getPackages returns it, so
     * outside changes show up here. It reaches __origStructValue only through _updateDataValue.
     */
    private List<PackageData> packages;

    /**
     * Never null, checked in the constructor. _getDataValue returns this same instance after
     * refreshing it.
     */
    protected final StructValue __origStructValue;

    /**
     * Constructor which initializes the structure to empty. To create a valid
     * structure all required fields need to be set
     */
    public ProductInfo() {
        // Empty StructValue named after the productInfo type; packages stays null until set.
        this(createEmptyStructValue());
    }

    /**
     * Construct a com.vmware.vapi.metadata.identifier.ProductInfo from a
     * {@link com.vmware.vapi.data.StructValue}.
     *
     * @param vmwareVapiStructValue StructValue to be converted to the
     * representation of the structure
     */
    protected ProductInfo(StructValue vmwareVapiStructValue) {
        Validate.notNull(vmwareVapiStructValue);
        // Stores the value only; this constructor does not itself read packages from it.
        this.__origStructValue = vmwareVapiStructValue;
    }

    /**
     * Get the list of all the packages in product
     *
     * @return packages
     */
    public List<PackageData> getPackages() {
        return packages;
    }

    /**
     * Set the list of all the packages in product
     *
     * @param packages
     */
    public void setPackages(List<PackageData> packages) {
        this.packages = packages;
    }

    /**
     * Returns the type for this class
     *
     * @return Type describing this class
     */
    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.productInfo;
    }

    /**
     * Returns the {@link com.vmware.vapi.data.StructValue} representation of
     * this class
     *
     * @return StructValue representing this instance
     */
    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Refreshes first, so the returned value reflects the current packages list.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the data value representation of this class from the fields
     */
    protected void _updateDataValue() {

        // Written on every refresh, whether or not packages was set.
        this.__origStructValue.setField(
            "packages",
            com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                    packages,
                    this._getType(),
                    "packages"));
    }

    /**
     * Validate the structure
     *
     */
    @Override
    public void _validate() {
        // Validates after a refresh, so the checks see the current list.
        this._getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both go through BindingsUtil; change them together.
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
        // Reads __origStructValue without refreshing it first.
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(
                this,
                this.__origStructValue);
    }

    @Override
    public boolean _hasTypeNameOf(
            Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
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
        return StructDefinitions.productInfo;
    }

    /**
     * Returns name of the vAPI structure
     *
     * @return Canonical name of the vAPI Structure
     */
    public String _getCanonicalName() {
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
     * Construct a ProductInfo from a {@link com.vmware.vapi.data.StructValue}.
     *
     * @param vmwareVapiStructValue StructValue to be converted to the representation of the structure
     * @return Constructed instance of the type corresponding to the StructValue.
     */
    public static ProductInfo _newInstance(StructValue vmwareVapiStructValue) {
        // Wraps the given value without copying; the next refresh writes packages into it.
        return new ProductInfo(vmwareVapiStructValue);
    }

    /**
     * This utility method is used to initialize the jVAPI StructValue
     * when an empty structure has to created
     *
     * @return Empty StructValue named after this structure's type.
     */

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.productInfo.getName());
    }

}
