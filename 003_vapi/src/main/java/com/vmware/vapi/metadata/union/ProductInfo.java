/*
 * Binding structure for product info, whose only field is a map from String keys to PackageInfo.
 * As in ProductData, the setter changes only the Java field. The map is written into the backing
 * StructValue when _getDataValue runs, and _validate runs that first. Equality, hashing and
 * conversion are delegated to BindingsUtil.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public final class ProductInfo implements Serializable, com.vmware.vapi.bindings.StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the caller's map reference and the getter returns that same reference.
     * Changes made to the map after setPackages therefore appear in the next _getDataValue.
     */
    private java.util.Map<String, com.vmware.vapi.metadata.union.PackageInfo> packages;

    protected final com.vmware.vapi.data.StructValue __origStructValue;

    public ProductInfo() {
        this(createEmptyStructValue());
    }

    protected ProductInfo(com.vmware.vapi.data.StructValue __origStructValue) {
        Validate.notNull(__origStructValue);

        this.__origStructValue = __origStructValue;
    }

    public java.util.Map<String, com.vmware.vapi.metadata.union.PackageInfo> getPackages() {
        return packages;
    }

    public void setPackages(java.util.Map<String, com.vmware.vapi.metadata.union.PackageInfo> packages) {
        this.packages = packages;
    }

    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.productInfo;
    }

    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Syncs first, so the returned struct holds the current map.
        _updateDataValue();
        return __origStructValue;
    }

    protected void _updateDataValue() {
        // The map is converted using productInfo's declared type for "packages", so its
        // PackageInfo values are converted with that type as well.
        __origStructValue.setField("packages",
                BindingsUtil.toDataValue(
                        packages,
                        _getType(),
                        "packages"));
    }

    @Override
    public void _validate() {
        // Validates against productInfo after a fresh sync.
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
        return StructDefinitions.productInfo;
    }

    public String _getCanonicalName() {
        // With the no-arg constructor this is productInfo's type name. After _newInstance it is
        // the name of the given struct.
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static com.vmware.vapi.metadata.union.ProductInfo _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
        return new com.vmware.vapi.metadata.union.ProductInfo(structValue);
    }

    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(StructDefinitions.productInfo.getName());
    }
}
