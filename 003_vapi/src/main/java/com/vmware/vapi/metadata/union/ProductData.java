/*
 * Binding structure for the value that get returns, holding product info and a checksum string.
 * Setters change only the Java fields. Those values are copied into the backing StructValue each
 * time _getDataValue runs, and _validate runs that copy first. Equality, hashing and conversion
 * are delegated to BindingsUtil.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public final class ProductData implements Serializable, com.vmware.vapi.bindings.StaticStructure {

    private static final long serialVersionUID = 1L;

    private com.vmware.vapi.metadata.union.ProductInfo info;
    private String checksum;

    /**
     * Never null, because the constructor validates it. It is either a fresh struct named after
     * productData or the struct given to _newInstance. The constructor does not read field values
     * out of it.
     */
    protected final com.vmware.vapi.data.StructValue __origStructValue;

    public ProductData() {
        this(createEmptyStructValue());
    }

    protected ProductData(com.vmware.vapi.data.StructValue __origStructValue) {
        Validate.notNull(__origStructValue);

        this.__origStructValue = __origStructValue;
    }

    public com.vmware.vapi.metadata.union.ProductInfo getInfo() {
        return info;
    }

    public void setInfo(com.vmware.vapi.metadata.union.ProductInfo info) {
        this.info = info;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.productData;
    }

    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Runs _updateDataValue first, so the returned struct reflects the current info and
        // checksum even if setters ran after construction.
        _updateDataValue();
        return __origStructValue;
    }

    protected void _updateDataValue() {
        // Each field is converted using the productData type and the field's name, so the
        // conversion follows that field's declared type.
        __origStructValue.setField("info",
                BindingsUtil.toDataValue(
                        info,
                        _getType(),
                        "info"));
        __origStructValue.setField("checksum",
                BindingsUtil.toDataValue(
                        checksum,
                        _getType(),
                        "checksum"));
    }

    @Override
    public void _validate() {
        // Validates the freshly synced data value against productData, so it checks the values the
        // setters hold now.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return StructDefinitions.productData;
    }

    public String _getCanonicalName() {
        // With the no-arg constructor this is productData's type name. After _newInstance it is
        // whatever name the given struct carries.
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static com.vmware.vapi.metadata.union.ProductData _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
        return new com.vmware.vapi.metadata.union.ProductData(structValue);
    }

    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(StructDefinitions.productData.getName());
    }
}
