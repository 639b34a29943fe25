package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;

/**
 * Binding for the productData struct, which holds a ProductInfo and a checksum string. The typed
 * fields are kept apart from __origStructValue and are copied into it only by _updateDataValue.
 */
public final  class ProductData
        implements Serializable,
        StaticStructure {

    /**
     * Serial version UID for this class
     */
    private static final long serialVersionUID = 1L;

    private ProductInfo info;

    private String checksum;

    /**
     * Original StructValue used to create this instance
     */
    protected final StructValue __origStructValue;

    /**
     * Create an ProductData with no fields set.
     */
    public ProductData() {
        // The empty struct carries the productData type name, so a new instance reports that
        // canonical name.
        this(createEmptyStructValue());
    }

    /**
     * Create an ProductData instance with the provided
     * StructValue
     *
     * @param structValue StructValue to be used during serialization
     */
    protected ProductData(StructValue structValue) {
        // A null struct is rejected because every accessor below dereferences __origStructValue.
        org.apache.commons.lang.Validate.notNull(structValue);
        this.__origStructValue = structValue;
    }

    /**
     * Get the value of info
     *
     * @return com.vmware.vapi.metadata.enumeration.ProductInfo
     */
    public com.vmware.vapi.metadata.enumeration.ProductInfo getInfo() {
        return info;
    }

    /**
     * Set the value of info
     *
     * @param info com.vmware.vapi.metadata.enumeration.ProductInfo
     */
    public void setInfo(com.vmware.vapi.metadata.enumeration.ProductInfo info) {
        this.info = info;
    }

    /**
     * Get the value of checksum
     *
     * @return java.lang.String
     */
    public java.lang.String getChecksum() {
        return checksum;
    }

    /**
     * Set the value of checksum
     *
     * @param checksum java.lang.String
     */
    public void setChecksum(java.lang.String checksum) {
        this.checksum = checksum;
    }

    public StructType _getType() {
        return StructDefinitions.productData;
    }

    public StructValue _getDataValue() {
        // The fields are copied in on every call, and the same mutable struct is returned each
        // time. Setter calls reach it only at the next call.
        _updateDataValue();
        return this.__origStructValue;
    }

    protected void _updateDataValue() {
        // Both fields are written on each update, including ones never set.
        __origStructValue.setField(
                "info",
                com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                        info,
                        _getType(),
                        "info"));
        __origStructValue.setField(
                "checksum",
                com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(
                        checksum,
                        _getType(),
                        "checksum"));
    }

    public void _validate() {
        // Validation runs on the freshly updated struct, so it checks the current field values.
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
        // The check looks at the original struct's name, not at the static productData type.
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
     * Returns the StructType for ProductData
     *
     * @return StructType
     */
    public static StructType _getClassType() {
        return StructDefinitions.productData;
    }

    /**
     * Returns the canonical name for this structure
     *
     * @return Canonical name of the type
     */
    public String _getCanonicalName() {
        // This name comes from the backing struct. For an instance built by _newInstance it can
        // differ from _getCanonicalTypeName.
        return __origStructValue.getName();
    }

    /**
     * Returns the canonical type name for ProductData
     *
     * @return Canonical type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Constructs an instance of ProductData from
     * the provided StructValue
     *
     * @param structValue StructValue to be used to create
     * this instance
     * @return New ProductData instance
     */
    public static ProductData _newInstance(StructValue structValue) {
        // The struct is not copied. The new instance writes its fields back into the struct passed
        // in.
        return new ProductData(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.productData.getName());
    }
}
