package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;
import java.util.Map;

/**
 * Binding for the productInfo struct, whose single field maps String keys to PackageInfo.
 */
public final  class ProductInfo
        implements Serializable,
        StaticStructure {

    /**
     * Serial version UID for this class
     */
    private static final long serialVersionUID = 1L;

    /**
     * The map is held by reference. The getter and setter neither copy nor wrap it, so caller
     * changes show up at the next _getDataValue.
     */
    private Map<String, PackageInfo> packages;

    /**
     * Original StructValue used to create this instance
     */
    protected final StructValue __origStructValue;

    /**
     * Create an ProductInfo with no fields set.
     */
    public ProductInfo() {
        // The empty struct carries the productInfo type name.
        this(createEmptyStructValue());
    }

    /**
     * Create an ProductInfo instance with the provided
     * StructValue
     *
     * @param structValue StructValue to be used during serialization
     */
    protected ProductInfo(StructValue structValue) {
        // A null struct is rejected because every accessor below dereferences __origStructValue.
        org.apache.commons.lang.Validate.notNull(structValue);
        this.__origStructValue = structValue;
    }

    /**
     * Get the value of packages
     *
     * @return java.util.Map<java.lang.String,
     *com.vmware.vapi.metadata.enumeration.PackageInfo>
     */
    public java.util.Map<java.lang.String, com.vmware.vapi.metadata.enumeration.PackageInfo> getPackages() {
        return packages;
    }

    /**
     * Set the value of packages
     *
     * @param packages java.util.Map<java.lang.String,
     *com.vmware.vapi.metadata.enumeration.PackageInfo>
     */
    public void setPackages(java.util.Map<java.lang.String, com.vmware.vapi.metadata.enumeration.PackageInfo> packages) {
        this.packages = packages;
    }

    public StructType _getType() {
        return StructDefinitions.productInfo;
    }

    public StructValue _getDataValue() {
        // The field is copied in on every call, and the same mutable struct is returned each time.
        _updateDataValue();
        return this.__origStructValue;
    }

    protected void _updateDataValue() {
        // The field is written on each update, even when it was never set.
        __origStructValue.setField(
                "packages",
                com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                        packages,
                        _getType(),
                        "packages"));
    }

    public void _validate() {
        // Validation runs on the freshly updated struct.
        _getType().validate(_getDataValue());
    }

    public boolean equals(Object other) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, other);
    }

    public int hashCode() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
    }

    public String toString() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __origStructValue);
    }

    /**
     * Check if the structure contains a given type
     *
     * @param clazz Structure class
     * @return true if the original data value is of type
     * specified by clazz parameter. false otherwise
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    /**
     * Convert this structure to another structure. Data type
     * represented by this structure must be the same as
     * data represented in the target structure
     *
     * @param clazz Target structure class
     * @return Instance of the target structure type
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Returns the StructType for ProductInfo
     *
     * @return StructType
     */
    public static StructType _getClassType() {
        return StructDefinitions.productInfo;
    }

    /**
     * Returns the canonical name for this structure
     *
     * @return Canonical name of the type
     */
    public String _getCanonicalName() {
        // This name comes from the backing struct and can differ from _getCanonicalTypeName for an
        // instance built by _newInstance.
        return __origStructValue.getName();
    }

    /**
     * Returns the canonical type name for ProductInfo
     *
     * @return Canonical type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Constructs an instance of ProductInfo from
     * the provided StructValue
     *
     * @param structValue StructValue to be used to create
     * this instance
     * @return New ProductInfo instance
     */
    public static ProductInfo _newInstance(StructValue structValue) {
        // The struct is not copied. The new instance writes its field back into the struct passed
        // in.
        return new ProductInfo(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.productInfo.getName());
    }
}
