package com.vmware.vapi.test.unions.test_suffix;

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
 * Test structure carrying virtual disk properties.
 */
public final class UnionWithCrudStruct implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1;

    /**
     * Enumeration indicating the format of a virtual disk.
     */
    public static final class DiskFormat extends ApiEnumeration<DiskFormat> {

        /**
         * Only FLAT and SE_SPARSE name real formats. _UNKNOWN stands for any name outside this
         * enum and is never put in $VALUES.
         */
        public static enum Values {

            FLAT,

            SE_SPARSE,

            _UNKNOWN;
        }

        public static final DiskFormat FLAT = new DiskFormat("FLAT");

        public static final DiskFormat SE_SPARSE = new DiskFormat("SE_SPARSE");

        private static final long serialVersionUID = 1;

        /**
         * This array is the one source for both values() and the name lookup. A constant left out
         * of it gets no shared instance from valueOf.
         */
        private static final DiskFormat[] $VALUES = {FLAT, SE_SPARSE};

        /**
         * Lookup is exact and case-sensitive. For example, "FLAT" returns the shared FLAT
         * constant, while "flat" does not match and falls through to a new instance.
         */
        private static final Map<String, DiskFormat> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

        /**
         * This constructor is private and takes no name. It creates an instance whose name is
         * "_UNKNOWN".
         */
        private DiskFormat() {
            super(Values._UNKNOWN.name());
        }

        private DiskFormat(String name) {
            super(name);
        }

        public static DiskFormat[] values() {
            return $VALUES.clone();
        }

        /**
         * A null name throws NullPointerException. A known name returns the shared constant. Any
         * other name returns a fresh instance on each call, so the text from the wire is kept
         * rather than dropped.
         */
        public static DiskFormat valueOf(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            DiskFormat predifined = $NAME_TO_VALUE_MAP.get(name);
            if (predifined != null) {
                return predifined;
            }
            // We get unknown value which is not formally part of the IDL.
            // In order to avoid data loss we create a string based
            // constant
            return new DiskFormat(name);
        }

        /**
         * This is true for every name not listed in Values, including names that valueOf accepted.
         * It is also true for the literal name "_UNKNOWN".
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Values.valueOf throws IllegalArgumentException for names outside the enum. That
         * exception is mapped to _UNKNOWN, so this method never throws for such names.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException e) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Deserialization goes through valueOf, so known names resolve back to the shared FLAT or
         * SE_SPARSE instances instead of duplicates.
         */
        private Object readResolve() {
            return valueOf(this.name());
        }
    }

    /**
     * Disk format.
     */
    private DiskFormat format;

    /**
     * Disk UUID.
     */
    private String uuid;

    /**
     * Virtual disk's change ID.
     */
    private String changeId;

    /**
     * Virtual disk's content ID.
     */
    private String contentId;

    /**
     * Whether a digest is enabled for the disk.
     */
    private Boolean digestEnabled;

    /**
     * Whether the disk is eagerly scrubbed.
     */
    private Boolean eagerlyScrub;

    /**
     * The grain size of the disk.
     */
    private Long grainSize;

    /**
     * Test field required for all operations.
     */
    private Long requiredForAll;

    /**
     * Whether the virtual disk is split into several files.
     */
    private Boolean split;

    /**
     * Whether the virtual disk is thin provisioned.
     */
    private Boolean thinProvisioned;

    /**
     * Whether disk writes go through the cache.
     */
    private Boolean writeThrough;

    /**
     * This holds the struct's canonical name and any dynamic fields. The typed fields above are
     * kept apart from it and are only merged in by _getDataValue.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Creates an empty/uninitialized {@link UnionWithCrudStruct} structure.
     */
    public UnionWithCrudStruct() {
        // The wrapped value starts empty and carries the name from
        // StructDefinitions.unionWithCrudStruct.
        this(createEmptyStructValue());
    }

    /**
     * A null value is rejected. The value is stored as given, and the typed fields are not filled
     * from it, so their getters return null until set.
     */
    protected UnionWithCrudStruct(StructValue value) {
        Validate.notNull(value);
        this.__dynamicStructureFields = value;
    }

    /**
     * Disk format.
     * @return {@link DiskFormat}
     */
    public DiskFormat getFormat() {
        return format;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#format} of the structure.
     * @param format format of type {@link DiskFormat}
     */
    public void setFormat(DiskFormat format) {
        this.format = format;
    }

    /**
     * Disk UUID.
     * @return {@link String}
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#uuid} of the structure.
     * @param uuid uuid of type {@link String}
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Virtual disk's change ID.
     * @return {@link String}
     */
    public String getChangeId() {
        return changeId;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#changeId} of the structure.
     * @param changeId changeId of type {@link String}
     */
    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    /**
     * Virtual disk's content ID.
     * @return {@link String}
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#contentId} of the structure.
     * @param contentId contentId of type {@link String}
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Whether a digest is enabled for the disk.
     * @return {@link Boolean}
     */
    public Boolean getDigestEnabled() {
        return digestEnabled;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#digestEnabled} of the structure.
     * @param digestEnabled digestEnabled of type {@link Boolean}
     */
    public void setDigestEnabled(Boolean digestEnabled) {
        this.digestEnabled = digestEnabled;
    }

    /**
     * Whether the disk is eagerly scrubbed.
     * @return {@link Boolean}
     */
    public Boolean getEagerlyScrub() {
        return eagerlyScrub;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#eagerlyScrub} of the structure.
     * @param eagerlyScrub eagerlyScrub of type {@link Boolean}
     */
    public void setEagerlyScrub(Boolean eagerlyScrub) {
        this.eagerlyScrub = eagerlyScrub;
    }

    /**
     * The grain size of the disk.
     * @return {@link Long}
     */
    public Long getGrainSize() {
        return grainSize;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#grainSize} of the structure.
     * @param grainSize grainSize of type {@link Long}
     */
    public void setGrainSize(Long grainSize) {
        this.grainSize = grainSize;
    }

    /**
     * Test field required for all operations.
     * @return {@link Long}
     */
    public Long getRequiredForAll() {
        return requiredForAll;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#requiredForAll} of the structure.
     * @param requiredForAll requiredForAll of type {@link Long}
     */
    public void setRequiredForAll(Long requiredForAll) {
        this.requiredForAll = requiredForAll;
    }

    /**
     * Whether the virtual disk is split into several files.
     * @return {@link Boolean}
     */
    public Boolean getSplit() {
        return split;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#split} of the structure.
     * @param split split of type {@link Boolean}
     */
    public void setSplit(Boolean split) {
        this.split = split;
    }

    /**
     * Whether the virtual disk is thin provisioned.
     * @return {@link Boolean}
     */
    public Boolean getThinProvisioned() {
        return thinProvisioned;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#thinProvisioned} of the structure.
     * @param thinProvisioned thinProvisioned of type {@link Boolean}
     */
    public void setThinProvisioned(Boolean thinProvisioned) {
        this.thinProvisioned = thinProvisioned;
    }

    /**
     * Whether disk writes go through the cache.
     * @return {@link Boolean}
     */
    public Boolean getWriteThrough() {
        return writeThrough;
    }

    /**
     * Set the value of the field
     * {@link UnionWithCrudStruct#writeThrough} of the structure.
     * @param writeThrough writeThrough of type {@link Boolean}
     */
    public void setWriteThrough(Boolean writeThrough) {
        this.writeThrough = writeThrough;
    }

    /**
     * Return the vAPI type used to represent this structure in vAPI runtime.
     */
    public StructType _getType() {
        return StructDefinitions.unionWithCrudStruct;
    }

    /**
     * Return the vAPI runtime representation of this structure.
     */
    public StructValue _getDataValue() {
        // The static fields are written onto the result of copy(), not onto
        // __dynamicStructureFields. This keeps the wrapped value holding only what was placed
        // there directly.
        StructValue v = __dynamicStructureFields.copy();
        _updateDataValue(v);
        return v;
    }

    /**
     * Update the wrapped struct value with data from this structure.
     */
    protected void _updateDataValue(StructValue v) {
        v.setField("format", BindingsUtil.toDataValue(this.format, _getType().getField("format")));
        v.setField("uuid", BindingsUtil.toDataValue(this.uuid, _getType().getField("uuid")));
        v.setField("change_id", BindingsUtil.toDataValue(this.changeId, _getType().getField("change_id")));
        v.setField("content_id", BindingsUtil.toDataValue(this.contentId, _getType().getField("content_id")));
        v.setField("digest_enabled", BindingsUtil.toDataValue(this.digestEnabled, _getType().getField("digest_enabled")));
        v.setField("eagerly_scrub", BindingsUtil.toDataValue(this.eagerlyScrub, _getType().getField("eagerly_scrub")));
        v.setField("grain_size", BindingsUtil.toDataValue(this.grainSize, _getType().getField("grain_size")));
        v.setField("required_for_all", BindingsUtil.toDataValue(this.requiredForAll, _getType().getField("required_for_all")));
        v.setField("split", BindingsUtil.toDataValue(this.split, _getType().getField("split")));
        v.setField("thin_provisioned", BindingsUtil.toDataValue(this.thinProvisioned, _getType().getField("thin_provisioned")));
        v.setField("write_through", BindingsUtil.toDataValue(this.writeThrough, _getType().getField("write_through")));
    }

    /**
     * Validate this structure.
     */
    public void _validate() {
        // Validation runs on the merged value, so the typed fields and the dynamic fields are
        // checked together against the type.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both delegate to BindingsUtil. They must stay paired so that equal
        // objects hash alike.
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        // The wrapped value is passed along with this object, so dynamic fields appear in the
        // output.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /*
     * Convenient methods to access dynamic fields
     */
    /**
     * Check if is possible to convert this structure to the desired
     * structure class.
     * @param clazz The class of the structure into which this structure
     *   should be converted.
     * @return True if it is possible to convert this structure to the desired
     *   structure class.
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Map this structure to the desired structure class.
     * @param clazz The class of the structure to which this structure
     *   should be converted.
     * @return A new object of the desired structure type.
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Set the value for dynamic field.
     * @param name String containing the name of the dynamic field.
     * @param value The new value of the dynamic field.
     */
    public void _setDynamicField(String name, DataValue value) {
        // A name that belongs to the type is refused. Such an entry would be overwritten by the
        // typed field in _updateDataValue anyway. The check uses the type's field names, such as
        // "change_id", not the Java names.
        if(_getType().getFieldNames().contains(name)) {
            throw new BindingsException("The structure contains static field with name " + name);
        }
        this.__dynamicStructureFields.setField(name, value);
    }

    /**
     * Get the value of a dynamic field.
     * @param name String containing the name of the dynamic field.
     * @return DataValue containing the value for the desired dynamic field.
     */
    public DataValue _getDynamicField(String name) {
        // An absent name throws BindingsException instead of returning null. Callers can check
        // _getDynamicFieldNames first.
        if(!this.__dynamicStructureFields.getFieldNames().contains(name)) {
            throw new BindingsException("The structure doesn't contain " +
                        "dynamic field with name " + name);
        }
        return this.__dynamicStructureFields.getField(name);
    }

    /**
     * Get the list of all dynamic fields.
     * @return The {@link Set} of all dynamic fields.
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the {@link StructType} for a {@link UnionWithCrudStruct}.
     * @return the {@link StructType} for {@link UnionWithCrudStruct}.
     */
    public static StructType _getClassType() {
        return StructDefinitions.unionWithCrudStruct;
    }

    /**
     * Get the canonical name for this instance of structure.
     * @return the canonical name for this instance of structure.
     */
    @Override
    public String _getCanonicalName() {
        // The name comes from the wrapped value, not from the type. After _newInstance with a
        // differently named value, it can differ from _getCanonicalTypeName.
        return this.__dynamicStructureFields.getName();
    }

    /**
     * Get the canonical name for the {@link UnionWithCrudStruct} structure class.
     * @return the canonical name for the {@link UnionWithCrudStruct} structure class.
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Create a new instance of the {@link UnionWithCrudStruct} from a {@link StructValue}.
     * @param value The {@link StructValue} containing the data of for the {@link UnionWithCrudStruct}.
     * @return A new instance of the {@link UnionWithCrudStruct}.
     */
    public static UnionWithCrudStruct _newInstance(StructValue value) {
        // The value's name and fields are not checked here. Any mismatch with the type surfaces
        // only in _validate.
        return new UnionWithCrudStruct(value);
    }

    /**
     * Helper method to created an empty {@link StructValue} with the expected name.
     * @return An empty {@link StructValue} with the expected name.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.unionWithCrudStruct.getName());
    }

    /**
     * Any field not set stays null in the built structure.
     */
    public final static class Builder {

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
         * Each call builds a new instance from an empty struct value, so the result has no dynamic
         * fields. The builder can be reused after build.
         */
        public UnionWithCrudStruct build() {
            UnionWithCrudStruct newInstance = new UnionWithCrudStruct();
            newInstance.setFormat(this.format);
            newInstance.setUuid(this.uuid);
            newInstance.setChangeId(this.changeId);
            newInstance.setContentId(this.contentId);
            newInstance.setDigestEnabled(this.digestEnabled);
            newInstance.setEagerlyScrub(this.eagerlyScrub);
            newInstance.setGrainSize(this.grainSize);
            newInstance.setRequiredForAll(this.requiredForAll);
            newInstance.setSplit(this.split);
            newInstance.setThinProvisioned(this.thinProvisioned);
            newInstance.setWriteThrough(this.writeThrough);
            return newInstance;
        }
    }
}
