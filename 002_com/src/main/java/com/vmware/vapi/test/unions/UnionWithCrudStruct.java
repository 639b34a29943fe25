package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * {@link Structure} class representing the
 * <tt>com.vmware.vapi.test.unions.UnionWithCrudStruct</tt> type in the IDL
 * file.
 */

public final class UnionWithCrudStruct implements Serializable, StaticStructure {

    /**
     * @exclude
     */
    private static final long serialVersionUID = 1L;

    public static final class DiskFormat extends ApiEnumeration<DiskFormat> {
        public static enum Values {
            FLAT,
            SE_SPARSE,
            _UNKNOWN
        }        
        public static final DiskFormat
            FLAT = new DiskFormat("FLAT"),
            SE_SPARSE = new DiskFormat("SE_SPARSE")
            ;
    
        /**
         * _UNKNOWN has no shared constant here, so values() and the name map list only FLAT and
         * SE_SPARSE.
         */
        private static final DiskFormat[] $VALUES = {FLAT, SE_SPARSE};
        private static final Map<String, DiskFormat> $NAME_TO_VALUE_MAP = 
            ApiEnumeration.buildNameMap($VALUES);
        private static final long serialVersionUID = 1L;
        
        private DiskFormat() {
            // An instance built this way is named "_UNKNOWN", so isUnknown() is true for it.
            super(Values._UNKNOWN.name());
        }
    
        private DiskFormat(String enumValueName) {
            super(enumValueName);
        }
        
        public static DiskFormat[] values() {
            // Returns a copy so callers cannot overwrite the shared array that backs the name map.
            return $VALUES.clone();
        }
    
        public static DiskFormat valueOf(String enumName) {
            // Null is rejected up front, before the map lookup.
            if (enumName == null) {
                throw new NullPointerException();
            }
            DiskFormat result = $NAME_TO_VALUE_MAP.get(enumName);
            // Names without a predefined constant are not rejected: a fresh instance carries the
            // name, so values from a newer peer survive a round trip. For example,
            // valueOf("THICK") gives an instance named "THICK" whose getEnumValue() is _UNKNOWN.
            return (result != null) ? result : new DiskFormat(enumName);
        }
        
        /**
         * @exclude
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }
        
        /**
         * Get the {@link Values} object corresponding to this enum.
         *
         * @return Enum value corresponding to this enum. If the enum is not
         *         valid in the current runtime, _UNKNOWN is returned.
         */
        public Values getEnumValue()
        {
            try
            {
                // Any name that is not a constant of Values, including ones created by valueOf for
                // unrecognised input, falls back to _UNKNOWN below.
                return Values.valueOf(name());
            }
            catch (IllegalArgumentException ex)
            {
                return Values._UNKNOWN;
            }
        }
            
        /**
         * Deserialization passes through valueOf, so known names resolve back to the shared FLAT
         * and SE_SPARSE constants and identity comparison keeps working. Unknown names still get a
         * new instance.
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }    
    

    /**
     * The static fields use boxed types, so each one can hold null. They live only in these fields
     * and reach a StructValue only when _getDataValue builds one.
     */
    private DiskFormat format;
    private String uuid;
    private String changeId;
    private String contentId;
    private Boolean digestEnabled;
    private Boolean eagerlyScrub;
    private Long grainSize;
    private Long requiredForAll;
    private Boolean split;
    private Boolean thinProvisioned;
    private Boolean writeThrough;

    /**
     * {@link StructValue} holding the dynamic fields of this object.
     *
     * Note : Static structure fields should not be stored here.
     */
    final protected StructValue __dynamicStructureFields;

    /**
     * Default constructor. SDK use only.
     */
    public UnionWithCrudStruct() {
        // The default constructor starts from an empty value named after this type, so
        // _getCanonicalName() returns the type name until dynamic fields are added.
        this(createEmptyStructValue());
    }

    /**
     * Constructor using a backing value. SDK use only.
     *
     * @param structValue Backing value for this object.
     */
    protected UnionWithCrudStruct(final StructValue structValue) {
        // A null backing value is refused with IllegalArgumentException. This keeps
        // __dynamicStructureFields non-null for every method below.
        Validate.notNull(structValue);
        // The given value is stored, not copied. Dynamic fields set later through _setDynamicField
        // are therefore visible to whoever passed it in.
        this.__dynamicStructureFields = structValue;
    }

    /**
     * Get format
     *
     * @return field format in the structure
     */
    public DiskFormat getFormat() {
        return format;
    }

    /**
     * Set value for {@link #format}.
     *
     *
     * @param format format
     */
    public void setFormat(final DiskFormat format) {
        this.format = format;
    }

    /**
     * Get uuid
     *
     * @return field uuid in the structure
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Set value for {@link #uuid}.
     *
     *
     * @param uuid uuid
     */
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    /**
     * Get change_id
     *
     * @return field change_id in the structure
     */
    public String getChangeId() {
        return changeId;
    }

    /**
     * Set value for {@link #changeId}.
     *
     *
     * @param changeId change_id
     */
    public void setChangeId(final String changeId) {
        this.changeId = changeId;
    }

    /**
     * Get content_id
     *
     * @return field content_id in the structure
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Set value for {@link #contentId}.
     *
     *
     * @param contentId content_id
     */
    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    /**
     * Get digest_enabled
     *
     * @return field digest_enabled in the structure
     */
    public Boolean getDigestEnabled() {
        return digestEnabled;
    }

    /**
     * Set value for {@link #digestEnabled}.
     *
     *
     * @param digestEnabled digest_enabled
     */
    public void setDigestEnabled(final Boolean digestEnabled) {
        this.digestEnabled = digestEnabled;
    }

    /**
     * Get eagerly_scrub
     *
     * @return field eagerly_scrub in the structure
     */
    public Boolean getEagerlyScrub() {
        return eagerlyScrub;
    }

    /**
     * Set value for {@link #eagerlyScrub}.
     *
     *
     * @param eagerlyScrub eagerly_scrub
     */
    public void setEagerlyScrub(final Boolean eagerlyScrub) {
        this.eagerlyScrub = eagerlyScrub;
    }

    /**
     * Get grain_size
     *
     * @return field grain_size in the structure
     */
    public Long getGrainSize() {
        return grainSize;
    }

    /**
     * Set value for {@link #grainSize}.
     *
     *
     * @param grainSize grain_size
     */
    public void setGrainSize(final Long grainSize) {
        this.grainSize = grainSize;
    }

    /**
     * Get required_for_all
     *
     * @return field required_for_all in the structure
     */
    public Long getRequiredForAll() {
        return requiredForAll;
    }

    /**
     * Set value for {@link #requiredForAll}.
     *
     *
     * @param requiredForAll required_for_all
     */
    public void setRequiredForAll(final Long requiredForAll) {
        this.requiredForAll = requiredForAll;
    }

    /**
     * Get split
     *
     * @return field split in the structure
     */
    public Boolean getSplit() {
        return split;
    }

    /**
     * Set value for {@link #split}.
     *
     *
     * @param split split
     */
    public void setSplit(final Boolean split) {
        this.split = split;
    }

    /**
     * Get thin_provisioned
     *
     * @return field thin_provisioned in the structure
     */
    public Boolean getThinProvisioned() {
        return thinProvisioned;
    }

    /**
     * Set value for {@link #thinProvisioned}.
     *
     *
     * @param thinProvisioned thin_provisioned
     */
    public void setThinProvisioned(final Boolean thinProvisioned) {
        this.thinProvisioned = thinProvisioned;
    }

    /**
     * Get write_through
     *
     * @return field write_through in the structure
     */
    public Boolean getWriteThrough() {
        return writeThrough;
    }

    /**
     * Set value for {@link #writeThrough}.
     *
     *
     * @param writeThrough write_through
     */
    public void setWriteThrough(final Boolean writeThrough) {
       	this.writeThrough = writeThrough;
	}

    /**
    * {@inheritDoc}
    */
    public StructType _getType()
    {
        return StructDefinitions.unionWithCrudStruct;
    }

    /**
    * {@inheritDoc}
    *
    * @exclude
    */
    public StructValue _getDataValue()
    {
        // The backing value is copied first and the static fields are written after it, so a
        // same-named entry in the copy is overwritten. The backing value itself is never changed
        // by this call.
        final StructValue structValue = __dynamicStructureFields.copy();
        _updateDataValue(structValue);
        return structValue;
    }

    /**
    * @exclude
    */
    protected void _updateDataValue(final StructValue structValue)
    {
        // The string keys are the IDL field names, not the Java names, and must match the names in
        // the struct definition for getField to find them.
        structValue.setField("format", BindingsUtil.toDataValue(format, _getType().getField("format")));
        structValue.setField("uuid", BindingsUtil.toDataValue(uuid, _getType().getField("uuid")));
        structValue.setField("change_id", BindingsUtil.toDataValue(changeId, _getType().getField("change_id")));
        structValue.setField("content_id", BindingsUtil.toDataValue(contentId, _getType().getField("content_id")));
        structValue.setField("digest_enabled", BindingsUtil.toDataValue(digestEnabled, _getType().getField("digest_enabled")));
        structValue.setField("eagerly_scrub", BindingsUtil.toDataValue(eagerlyScrub, _getType().getField("eagerly_scrub")));
        structValue.setField("grain_size", BindingsUtil.toDataValue(grainSize, _getType().getField("grain_size")));
        structValue.setField("required_for_all", BindingsUtil.toDataValue(requiredForAll, _getType().getField("required_for_all")));
        structValue.setField("split", BindingsUtil.toDataValue(split, _getType().getField("split")));
        structValue.setField("thin_provisioned", BindingsUtil.toDataValue(thinProvisioned, _getType().getField("thin_provisioned")));
        structValue.setField("write_through", BindingsUtil.toDataValue(writeThrough, _getType().getField("write_through")));
    }

    /**
    * {@inheritDoc}
    */
    public void _validate()
    {
        // Validation runs on the merged copy, so both static fields and dynamic fields are
        // checked. Static fields that are still null are passed to the type check as well.
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both delegate to BindingsUtil. Change them together to keep them
        // consistent.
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
        // The dynamic fields are printed alongside the static ones.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
    * {@inheritDoc}
    */
    public boolean _hasTypeNameOf(Class<? extends Structure> c)
    {
        // The check uses the name of the backing value, not the static type of this class.
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, c);
    }

    /**
    * {@inheritDoc}
    */
    public <T extends Structure> T _convertTo(Class<T> clazz)
    {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * {@inheritDoc}
     */
    public void _setDynamicField(String name, DataValue value)
    {
        // Dynamic field names may not reuse a static field name. Such an entry would be
        // overwritten in _getDataValue, so it is refused here with a BindingsException.
        if (_getType().getFieldNames().contains(name)) {
            throw new BindingsException(
                "The structure contains static field with name " + name);
        }
        __dynamicStructureFields.setField(name, value);
    }   

    /**
     * {@inheritDoc}
     */
    public DataValue _getDynamicField(String name)
    {
        // An absent name throws a BindingsException instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(name)) {
            throw new BindingsException(
                "The structure doesn't contain dynamic field with name " + name);
        }
        return __dynamicStructureFields.getField(name);
    } 

    /**
     * {@inheritDoc}
     */
    public Set<String> _getDynamicFieldNames()
    {
        return __dynamicStructureFields.getFieldNames();
    }
    
    
    /**
     * Provides the actual type representation.
     *
     * @return the {@link StructType} type representation.
     */
    public static StructType _getClassType()
    {
        // This returns the same definition as _getType(), but without needing an instance.
        return StructDefinitions.unionWithCrudStruct;
    }

    /**
     * Returns the canonical name of the backing dynamic value.
     *
     * @return the name of the backing {@link StructValue}.
     */
    public String _getCanonicalName()
    {
        return __dynamicStructureFields.getName();
    }

    /**
     * Returns the actual type name.
     *
     * @return the canonical name of the {@link StructType}.
     */
    public static String _getCanonicalTypeName()
    {
        return _getClassType().getName();
    }

    /**
     * Constructs an instance of this class given a dynamic value.
     *
     * @param structValue dynamic value to be used.
     * @return new instance constructed using given <tt>structValue</tt>.
     */
    public static UnionWithCrudStruct _newInstance(final StructValue structValue) {
        return new UnionWithCrudStruct(structValue);
    }

    /**
     * An empty dynamic value.
     *
     * @return empty structure value.
     */
    private static StructValue createEmptyStructValue()
    {
        return new StructValue(StructDefinitions.unionWithCrudStruct.getName());
    }

    /**
     * The builder keeps its own copies of the field references, so setting values on it after
     * build() does not change instances already built.
     */
    public static final class Builder
    {

        private DiskFormat format;
        private String uuid;
        private String changeId;
        private String contentId;
        private Boolean digestEnabled;
        private Boolean eagerlyScrub;
        private Long grainSize;
        private Long requiredForAll;
        private Boolean split;
        private Boolean thinProvisioned;
        private Boolean writeThrough;

        public Builder setFormat(DiskFormat format) {
            this.format = format;
            return this;
        }        
        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }        
        public Builder setChangeId(String changeId) {
            this.changeId = changeId;
            return this;
        }        
        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }        
        public Builder setDigestEnabled(Boolean digestEnabled) {
            this.digestEnabled = digestEnabled;
            return this;
        }        
        public Builder setEagerlyScrub(Boolean eagerlyScrub) {
            this.eagerlyScrub = eagerlyScrub;
            return this;
        }        
        public Builder setGrainSize(Long grainSize) {
            this.grainSize = grainSize;
            return this;
        }        
        public Builder setRequiredForAll(Long requiredForAll) {
            this.requiredForAll = requiredForAll;
            return this;
        }        
        public Builder setSplit(Boolean split) {
            this.split = split;
            return this;
        }        
        public Builder setThinProvisioned(Boolean thinProvisioned) {
            this.thinProvisioned = thinProvisioned;
            return this;
        }        
        public Builder setWriteThrough(Boolean writeThrough) {
            this.writeThrough = writeThrough;
            return this;
        }        

        /**
         * Each call makes a new instance with its own empty backing value. Fields that were never
         * set stay null, and nothing is validated here; call _validate on the result to check it.
         */
        public UnionWithCrudStruct build()
        {
            final UnionWithCrudStruct result = new UnionWithCrudStruct();
            result.setFormat(format);
            result.setUuid(uuid);
            result.setChangeId(changeId);
            result.setContentId(contentId);
            result.setDigestEnabled(digestEnabled);
            result.setEagerlyScrub(eagerlyScrub);
            result.setGrainSize(grainSize);
            result.setRequiredForAll(requiredForAll);
            result.setSplit(split);
            result.setThinProvisioned(thinProvisioned);
            result.setWriteThrough(writeThrough);
            return result;
        }
    }
}
