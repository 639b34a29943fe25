package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * structure for test the basic struct operations
 * 
 * <p>
 * NOTE: This class is part of generated SDK and should not be modified.
 */
public final class FieldName
    implements Serializable, StaticStructure
{
    /**
     * Static fields are held in the Java fields below. Anything else carried by the wire struct
     * stays in __dynamicStructureFields, which is never null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each Java name maps to a different wire name. For example, vURLv travels as "v_UR_lv" and
     * VApp as "V_app". The mapping is fixed in _updateDataValue and in
     * StructDefinitions.fieldName.
     */
    private String vCloud;
    private String VApp;
    private String URL;
    private String vaPp;
    private String vURLv;
    private String _Underscore;
    private String _UnderscoreCap;
    private String __Double;
    private String __DoubleCap;
    protected final StructValue __dynamicStructureFields;

    /**
     * Instantiates {@link FieldName} class with default values of all fields.
     */
    public FieldName()
    {
        // Starts from an empty struct named after the field_name type, so a new instance has no
        // dynamic fields and every static field is null.
        this(createEmptyStructValue());
    }

    /**
     * Instantiates {@link FieldName} class with an explicit
     * dynamicStructureFields parameter.
     * 
     * @param __dynamicStructureFields Intended for internal usage only. If set,
     *            has to be used as the backing data structure of the new
     *            instance, not defaults. 
     */
    protected FieldName(StructValue __dynamicStructureFields)
    {
        // A null backing struct is rejected with IllegalArgumentException here, because every
        // other method dereferences it.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * {@link String} name.
     */
    public String getvCloud() {
        return this.vCloud;
    }

    /**
     * {@link String} name.
     *
     * @param vCloud {@link String} name.
     */
    public void setvCloud(String vCloud) {
        this.vCloud = vCloud;
    }

    /**
     * {@link String} name.
     */
    public String getVApp() {
        return this.VApp;
    }

    /**
     * {@link String} name.
     *
     * @param VApp {@link String} name.
     */
    public void setVApp(String VApp) {
        this.VApp = VApp;
    }

    /**
     * {@link String} name.
     */
    public String getURL() {
        return this.URL;
    }

    /**
     * {@link String} name.
     *
     * @param URL {@link String} name.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * {@link String} name.
     */
    public String getVaPp() {
        return this.vaPp;
    }

    /**
     * {@link String} name.
     *
     * @param vaPp {@link String} name.
     */
    public void setVaPp(String vaPp) {
        this.vaPp = vaPp;
    }

    /**
     * {@link String} name.
     */
    public String getvURLv() {
        return this.vURLv;
    }

    /**
     * {@link String} name.
     *
     * @param vURLv {@link String} name.
     */
    public void setvURLv(String vURLv) {
        this.vURLv = vURLv;
    }

    /**
     * {@link String} name.
     */
    public String get_Underscore() {
        return this._Underscore;
    }

    /**
     * {@link String} name.
     *
     * @param _Underscore {@link String} name.
     */
    public void set_Underscore(String _Underscore) {
        this._Underscore = _Underscore;
    }

    /**
     * {@link String} name.
     */
    public String get_UnderscoreCap() {
        return this._UnderscoreCap;
    }

    /**
     * {@link String} name.
     *
     * @param _UnderscoreCap {@link String} name.
     */
    public void set_UnderscoreCap(String _UnderscoreCap) {
        this._UnderscoreCap = _UnderscoreCap;
    }

    /**
     * {@link String} name.
     */
    public String get__Double() {
        return this.__Double;
    }

    /**
     * {@link String} name.
     *
     * @param __Double {@link String} name.
     */
    public void set__Double(String __Double) {
        this.__Double = __Double;
    }

    /**
     * {@link String} name.
     */
    public String get__DoubleCap() {
        return this.__DoubleCap;
    }

    /**
     * {@link String} name.
     *
     * @param __DoubleCap {@link String} name.
     */
    public void set__DoubleCap(String __DoubleCap) {
        this.__DoubleCap = __DoubleCap;
    }

    /**
     * {@inheritDoc}.
     */
    public StructType _getType()
    {
        return StructDefinitions.fieldName;
    }

    /**
     * {@inheritDoc}.
     */
    public StructValue _getDataValue()
    {
        // The backing struct is copied first so the static values written below never land in it.
        // Repeated calls therefore leave this instance unchanged. The result holds the dynamic
        // fields plus the current static values.
        StructValue dataValue =  __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * {@inheritDoc}
     */
    protected void _updateDataValue(StructValue structValue)
    {
        // Static values are written after the copy, so they overwrite any entry with the same wire
        // name in the backing struct. These wire names must match the keys of
        // StructDefinitions.fieldName that getField looks up.
        structValue.setField("v_cloud",
                BindingsUtil.toDataValue(vCloud, _getType().getField("v_cloud")));
        structValue.setField("V_app",
                BindingsUtil.toDataValue(VApp, _getType().getField("V_app")));
        structValue.setField("URL",
                BindingsUtil.toDataValue(URL, _getType().getField("URL")));
        structValue.setField("va_pp",
                BindingsUtil.toDataValue(vaPp, _getType().getField("va_pp")));
        structValue.setField("v_UR_lv",
                BindingsUtil.toDataValue(vURLv, _getType().getField("v_UR_lv")));
        structValue.setField("_underscore",
                BindingsUtil.toDataValue(_Underscore, _getType().getField("_underscore")));
        structValue.setField("_Underscore_cap",
                BindingsUtil.toDataValue(_UnderscoreCap, _getType().getField("_Underscore_cap")));
        structValue.setField("__double",
                BindingsUtil.toDataValue(__Double, _getType().getField("__double")));
        structValue.setField("__Double_cap",
                BindingsUtil.toDataValue(__DoubleCap, _getType().getField("__Double_cap")));
    }

    /**
     * {@inheritDoc}.
     */
    public void _validate()
    {
        // Validates the merged value, so static and dynamic fields are checked together against
        // the type.
        _getType().validate(_getDataValue());
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * {@inheritDoc}
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz)
    {
        // Decided by the backing struct's name. For instances made by _newInstance, that name
        // comes from the incoming value, not from this class.
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * {@inheritDoc}
     */
    public <T extends Structure> T _convertTo(Class<T> clazz)
    {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
     * {@inheritDoc}
     */
    public void _setDynamicField(String fieldName, DataValue fieldValue)
    {
        // Names are compared with wire names, so "v_cloud" is refused while "vCloud" is accepted
        // as a dynamic field. Without this check, a dynamic value under a static name would be
        // silently overwritten in _getDataValue.
        if (_getType().getFieldNames().contains(fieldName))
        {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * {@inheritDoc}
     */
    public DataValue _getDynamicField(String fieldName)
    {
        // Looks only in the backing struct. A name absent there throws BindingsException rather
        // than returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName))
        {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> _getDynamicFieldNames()
    {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * {@inheritDoc}.
     */
    public static StructType _getClassType()
    {
        return StructDefinitions.fieldName;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName()
    {
        // Returns the backing struct's name, which can differ from _getCanonicalTypeName for
        // instances built by _newInstance.
        return __dynamicStructureFields.getName();
    }

    /*
     * {@inheritDoc}.
     */
    public static String _getCanonicalTypeName()
    {
        return _getClassType().getName();
    }

    /**
     * {@inheritDoc}.
     */
    public static FieldName _newInstance(StructValue structValue)
    {
        // The given struct becomes the backing struct as it is. The static Java fields start null,
        // and a null struct is rejected.
        return new FieldName(structValue);
    }

    /**
     * Returns default {@link StructValue} data value. Underlying
     * {@link StructValue} must contain values for all of the fields of this
     * class, to be used as base {@link StructValue} in
     * {@link BindingsUtil#fromDataValue} which deserializes the incoming
     * {@link StructValue} over this base.
     *
     * @return The underlying {@link StructValue}.
     */
    private static StructValue createEmptyStructValue()
    {
        return new StructValue(StructDefinitions.fieldName.getName());
    }

    /**
     * A builder for {@link FieldName} instances.
     */
    public static final class Builder {
        private String vCloud;
        private String VApp;
        private String URL;
        private String vaPp;
        private String vURLv;
        private String _Underscore;
        private String _UnderscoreCap;
        private String __Double;
        private String __DoubleCap;
        /**
         * All nine arguments are positional Strings, so a swapped order still compiles and assigns
         * values to the wrong fields.
         */
        public Builder( String vCloud, String VApp, String URL, String vaPp, String vURLv, String _Underscore, String _UnderscoreCap, String __Double, String __DoubleCap) { this.vCloud = vCloud; this.VApp = VApp; this.URL = URL; this.vaPp = vaPp; this.vURLv = vURLv; this._Underscore = _Underscore; this._UnderscoreCap = _UnderscoreCap; this.__Double = __Double; this.__DoubleCap = __DoubleCap; }


        /**
         * Construct a {@link FieldName} instance based on contents of this builder.
         * 
         * @return newly created instance of {@link FieldName} based on contents of this builder.
         */
        public FieldName build() {
            // Each build creates a fresh instance with its own empty backing struct, so built
            // instances never share dynamic fields.
            FieldName result = new FieldName();
            result.setvCloud(vCloud);
            result.setVApp(VApp);
            result.setURL(URL);
            result.setVaPp(vaPp);
            result.setvURLv(vURLv);
            result.set_Underscore(_Underscore);
            result.set_UnderscoreCap(_UnderscoreCap);
            result.set__Double(__Double);
            result.set__DoubleCap(__DoubleCap);
            return result;
        }
    }
}
